/*
 * Exercises MultiCallback one interface method at a time. Each test wraps a target in a
 * MultiCallback with a kind number, calls the method under test, and checks the returned value or
 * the effect on the target. The same class serves as factory, filter, listener and task
 * continuation over different targets. The last test covers TraceUtil's name shortening through
 * Robolectric's trace shadow.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.*;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import cameracore.*;
import characteristics.CharacteristicsCompat;
import com.google.firebase.firestore.*;
import components.ComponentContainer;
import core.DocumentFilter;
import core.ViewSnapshot;
import deferred.DeferredValue;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import futures.Completer;
import inputmethod.*;
import io.flutter.plugins.googlemaps.*;
import io.flutter.view.TextureRegistry;
import java.io.IOException;
import java.util.*;
import model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import snapshots.SnapshotReply;
import tasks.Task;
import tokens.*;
import views.EditorView;
import zsl.ZslControl;

/** MultiCallback and TraceUtil; the index backfill is in BackfillTest. */
@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    /**
     * A shared sink for listeners and lambdas. JUnit makes a new instance for each test method, so
     * it starts empty every time.
     */
    final List<Object> seen = new ArrayList<>();
    final FirebaseFirestore firestore = new FirebaseFirestore();
    final DocumentKey key = new DocumentKey("rooms/r1");
    /**
     * found and missing share one key at versions 4 and 5, so the transaction tests can make a
     * second read disagree with the first.
     */
    final Document found = Document.newFoundDocument(key, new SnapshotVersion(4), Map.of("name", "r1"));
    final Document missing = Document.newNoDocument(key, new SnapshotVersion(5));
    final EditorView editor = new EditorView(RuntimeEnvironment.getApplication());
    final InputContentInfo info = new InputContentInfo(Uri.parse("content://images/1"),
            new ClipDescription("image", new String[] {"image/png"}));

    /**
     * Runs then() for the given kind on a task already completed with this result and no
     * exception.
     */
    static Object then(Object target, int kind, Object result) {
        return new MultiCallback(target, kind).then(new Task(result, null));
    }

    @Test
    public void createGivesEveryContainerTheSameTarget() {
        // The container is an empty anonymous one, and the very list given as target comes back.
        MultiCallback factory = new MultiCallback(seen, 0);
        assertSame(seen, factory.create(new ComponentContainer() {}));
    }

    @Test
    public void applyMatchesFiltersAndQueries() {
        DocumentFilter filter = new DocumentFilter("name", "r1");
        // Kind 6 wraps a single field filter. Kind 0 wraps a core query, which matches the found
        // document, rejects the deleted one and throws on null.
        assertEquals(true, new MultiCallback(filter, 6).apply(found));
        MultiCallback query = new MultiCallback(new core.Query(List.of(filter)), 0);
        assertEquals(List.of(true, false), List.of(query.apply(found), query.apply(missing)));
        assertThrows(NullPointerException.class, () -> query.apply(null));
    }

    @Test
    public void fetchDataHandsOnTheCompleter() throws Exception {
        BackgroundWorker worker = new BackgroundWorker();
        Completer completer = new Completer();
        // Kind 11 returns null and only stores the completer on the worker.
        assertNull(new MultiCallback(worker, 11).fetchData(completer));
        assertSame(completer, worker.completer);
        // Runnable::run executes each task on the calling thread, so work posted to this executor
        // is finished before the posting call returns.
        CameraAvailability availability = new CameraAvailability(Runnable::run);
        availability.available = true;
        // The returned string only describes the fetch; the completer then holds the availability
        // flag, which is true here.
        assertEquals("FetchData for CameraAvailability", new MultiCallback(availability, 0).fetchData(completer));
        assertEquals(true, completer.get());
    }

    @Test
    public void getReadsTheFlashAvailability() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The Robolectric shadow supplies the value for the flash key, and kind 0's get() returns
        // it.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        assertEquals(true, new MultiCallback(new CharacteristicsCompat(characteristics), 0).get());
    }

    @Test
    public void onCommitContentInsertsTheUriOnBothBuilders() {
        Bundle bundle = new Bundle();
        MultiCallback callback = new MultiCallback(editor, 0);
        InputContentInfoCompat content = new InputContentInfoCompat(new ImeContent(info));
        // Flag 1 asks for read permission on the URI. The URI text is inserted, and the caller's
        // opts bundle stays empty.
        assertTrue(callback.onCommitContent(content, 1, bundle));
        assertEquals("content://images/1", editor.getText().toString());
        assertTrue(bundle.isEmpty());
        ImeContent refused = new ImeContent(info) {
            public void requestPermission() {
                throw new SecurityException();
            }
        };
        // If requestPermission throws SecurityException, the commit reports failure and nothing is
        // inserted, as the final text shows.
        assertFalse(callback.onCommitContent(new InputContentInfoCompat(refused), 1, bundle));
        // Lowering SDK_INT to 30 covers the pre-31 builder path with flags 0 and a null bundle.
        // The finally block restores 35 even if the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            assertTrue(callback.onCommitContent(content, 0, null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // There are two copies, one from the SDK 35 commit and one from the SDK 30 commit, and
        // none from the refused commit. Both strings are equal, so the check holds wherever the
        // second insert landed.
        assertEquals("content://images/1content://images/1", editor.getText().toString());
    }

    @Test
    public void matchesInstancesOfTheTargetsClasses() {
        MultiCallback matcher = new MultiCallback(new Class[] {EditText.class}, 0);
        // EditorView counts as an instance of the listed EditText class, but a plain View does
        // not.
        assertTrue(matcher.matches(editor));
        assertFalse(matcher.matches(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void onImageAvailableFillsTheRingBuffer() {
        ZslControl control = new ZslControl();
        MultiCallback callback = new MultiCallback(control, 0);
        ImageProxy image = new ImageProxy();
        // Three readers: one yields a frame, one yields null and one throws. Only the frame
        // reaches the ring buffer, and neither failure escapes the callback.
        callback.onImageAvailable(() -> image);
        callback.onImageAvailable(() -> null);
        callback.onImageAvailable(() -> {
            throw new IllegalStateException("closed");
        });
        assertEquals(List.of(image), List.copyOf(control.ringBuffer.frames));
    }

    @Test
    public void onResultCallsTheCredentialsListener() {
        // Kind 21 over a token holder accepts a null result without throwing.
        new MultiCallback(new DeferredTokenHolder(), 21).onResult(() -> null);
        DeferredCredentialsHolder holder = new DeferredCredentialsHolder();
        holder.listener = () -> seen.add("changed");
        // The listener has already run when the NullPointerException is thrown, as "changed" in
        // seen shows.
        assertThrows(NullPointerException.class, () -> new MultiCallback(holder, 0).onResult(() -> null));
        assertEquals(List.of("changed"), seen);
    }

    @Test
    public void onSuccessReachesTheListenerOrTheDeferredValue() throws Exception {
        // Kind 13 passes the value to a method reference. Kind 0 completes a DeferredValue, which
        // is read back through get().
        new MultiCallback((listeners.ValueListener) seen::add, 13).onSuccess("v");
        DeferredValue deferred = new DeferredValue();
        new MultiCallback(deferred, 0).onSuccess("w");
        assertEquals(List.of("v", "w"), List.of(seen.get(0), deferred.get()));
    }

    @Test
    public void thenMakesDocumentAndQuerySnapshots() {
        // With local mutations set, the kind-1 snapshot reports pending writes and is also marked
        // as coming from cache.
        found.localMutations = true;
        DocumentSnapshot document = (DocumentSnapshot) then(new DocumentReference(key, firestore), 1, found);
        assertSame(found, document.document);
        assertTrue(document.isFromCache && document.hasPendingWrites);
        Query query = new Query(new core.Query(List.of()), firestore);
        ViewSnapshot view = new ViewSnapshot(List.of(found));
        // Kind 2 wraps the view snapshot in a QuerySnapshot that keeps the same core query and the
        // same Firestore instance.
        QuerySnapshot snapshot = (QuerySnapshot) then(query, 2, view);
        assertSame(query.query, snapshot.query.query);
        assertSame(view, snapshot.snapshot);
        assertSame(firestore, snapshot.firestore);
    }

    @Test
    public void thenLooksUpOneDocument() {
        Transaction lookup = new Transaction(firestore);
        // Kind 3 expects exactly one document. A missing one gives a snapshot with a null
        // document, a failed task rethrows its own exception, and two documents fail an assertion.
        assertSame(found, ((DocumentSnapshot) then(lookup, 3, List.of(found))).document);
        assertNull(((DocumentSnapshot) then(lookup, 3, List.of(missing))).document);
        IOException failure = new IOException("offline");
        assertSame(failure, assertThrows(IOException.class,
                () -> new MultiCallback(lookup, 3).then(new Task(null, failure))));
        assertThrows(AssertionError.class, () -> then(lookup, 3, List.of(found, missing)));
    }

    @Test
    public void thenRecordsReadVersionsAndAbortsOnAChange() {
        core.Transaction transaction = new core.Transaction();
        Task failed = new Task(null, new IOException());
        // A failed task comes back as the same task object and records no read versions.
        assertSame(failed, new MultiCallback(transaction, 0).then(failed));
        assertTrue(transaction.readVersions.isEmpty());
        // Reading the same found document twice leaves a single entry, mapping the key to version
        // 4.
        then(transaction, 0, List.of(found, found));
        assertEquals(Map.of(key, new SnapshotVersion(4)), transaction.readVersions);
        // Reading the key again, now missing at version 5, conflicts with the recorded version 4
        // and aborts.
        FirebaseFirestoreException aborted = assertThrows(FirebaseFirestoreException.class,
                () -> then(transaction, 0, List.of(missing)));
        assertEquals(FirebaseFirestoreException.Code.ABORTED, aborted.code);
    }

    @Test
    public void onSnapshotTakenRepliesWithPngOrAnError() {
        MultiCallback callback = new MultiCallback(new SnapshotReply() {
            public void success(Object value) {
                seen.add(value);
            }

            public void error(Throwable error) {
                seen.add(error);
            }
        }, 0);
        // A 2x2 bitmap is replied as PNG bytes, which begin with the PNG signature 0x89 P N G.
        callback.onSnapshotTaken(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf((byte[]) seen.get(0), 4));
        // A null bitmap produces a FlutterError with the code "Snapshot failure" instead.
        callback.onSnapshotTaken(null);
        assertEquals("Snapshot failure", ((FlutterError) seen.get(1)).code);
    }

    @Test
    public void provideSurfaceAttachesTheProducersSurface() {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        // The producer ends up sized to the request's 640x480 resolution, and the producer's own
        // surface is attached to the request.
        new MultiCallback(null, producer).provideSurface(request);
        assertSame(producer.getSurface(), request.surface);
        assertTrue(request.surface.isValid());
        assertEquals("640x480", producer.width + "x" + producer.height);
        // Releasing the request runs the consumer attached with the surface, after which the
        // surface is invalid. Releasing the producer then invalidates the request.
        request.release();
        assertFalse(request.surface.isValid());
        producer.release();
        assertTrue(request.invalidated);
    }

    @Test
    public void onFailureReportsTheMessageOrToString() {
        MultiCallback callback = new MultiCallback((messaging.ErrorReporter) seen::add, 0);
        callback.onFailure(new Exception("lost"));
        // An exception without a message is reported through toString, which here is just its
        // class name.
        callback.onFailure(new IllegalStateException());
        assertEquals(List.of("lost", "java.lang.IllegalStateException"), seen);
    }

    @Test
    public void closeOnCompleteClosesAfterCheckingTheTask() {
        MultiCallback callback = new MultiCallback((resources.CloseableResource) () -> seen.add("closed"), 0);
        // A null task throws before anything is closed, so the task is checked first; a failed
        // task still leads to a close.
        assertThrows(NullPointerException.class, () -> callback.closeOnComplete(null));
        assertTrue(seen.isEmpty());
        callback.closeOnComplete(new Task(null, new Exception()));
        assertEquals(List.of("closed"), seen);
    }

    @Test
    public void traceSectionNamesAreCut() {
        String name = "t".repeat(130);
        // 130 characters are cut to 124 plus "...", 127 in all, which is the limit the trace-name
        // helper allows.
        assertEquals("t".repeat(124) + "...", TraceUtil.truncateTraceName(name));
        TraceUtil.beginTraceSection(name);
        assertEquals("t".repeat(124) + "...", ShadowTrace.getCurrentSections().peek());
        // Ends the section so the shadow's section stack is left balanced.
        Trace.endSection();
    }
}
