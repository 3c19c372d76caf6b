/*
 * One class stands in for many callback interfaces, so a single object type can be passed as a
 * component factory, task continuation, listener, supplier, surface provider and so on. Each
 * instance carries an immutable kind and target. Every method casts target to the type it needs
 * and delegates to it. Methods with a switch use kind to pick a branch, and the rest ignore it.
 * Whoever builds an instance must pair each kind with a target of the type that branch casts to,
 * or the call fails with ClassCastException.
 */
package app.camera;

import model.Document;
import model.DocumentKey;
import model.IndexOffset;
import model.SnapshotVersion;

import callbacks.SurfaceConsumer;

import cameracore.CameraAvailability;
import cameracore.ImageProxy;
import cameracore.Messages;
import cameracore.SurfaceProvider;
import cameracore.SurfaceRequest;

import deferred.DeferredValue;

import util.DebugLog;
import util.Function;
import util.Supplier;

import imaging.ImageReaderProxy;
import imaging.OnImageAvailableListener;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;

import futures.Completer;
import futures.Resolver;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import producers.SurfaceRequestCallback;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.local.CredentialsListener;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.local.LocalDocumentsResult;
import com.google.firebase.firestore.local.LocalDocumentsView;
import com.google.firebase.firestore.local.LocalStore;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.plugins.googlemaps.FlutterError;
import io.flutter.view.TextureRegistry;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import components.ComponentContainer;
import components.ComponentFactory;

import messaging.ErrorReporter;
import messaging.Messenger;

import common.Assert;
import common.Logger;

import kotlin.jvm.internal.Intrinsics;

import core.DocumentFilter;
import core.ViewSnapshot;

import zsl.ZslControl;

import inputmethod.ImeContent;
import inputmethod.InputContentInfoCompat;

import content.ContentBuilder;
import content.ContentReceivers;
import content.LegacyContentBuilder;
import content.PlatformContentBuilder;
import content.ReceivedContent;

import views.EditorView;

import characteristics.CharacteristicsCompat;

import snapshots.SnapshotReply;

import runnables.TaskRunnable;

import mutation.Mutation;
import mutation.Overlay;
import mutation.PatchMutation;

import immutable.DocumentMap;

import inject.DeferredHandler;
import inject.Provider;

import tokens.DeferredCredentialsHolder;
import tokens.DeferredTokenHolder;

import resources.CloseableResource;

import listeners.ValueListener;

/**
 * One callback object for many interfaces; {@code kind} selects what the shared methods do with {@code target}.
 */
public final class MultiCallback implements ViewMatcher, Continuation, Supplier, Function, ComponentFactory, Resolver,
        SurfaceProvider, OnSuccessListener, OnFailureListener, OnCompleteListener, OnImageAvailableListener,
        DeferredHandler {
    /**
     * Read by the switches in apply, fetchData, get, onResult, onSuccess and then. The values
     * tested are 1, 2, 3, 5, 6, 11, 13 and 21, and any other value falls to the default branch of
     * that method.
     */
    public final int kind;
    /**
     * Receiver of every delegated call, set once in a constructor. Its runtime type must match
     * what the chosen branch casts it to.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores the container and returns the same target each time, so every request for this
     * component gets one shared instance.
     */
    @Override
    public Object create(ComponentContainer container) {
        return this.target;
    }

    /**
     * Returns a Boolean. Kind 6 asks the DocumentFilter directly. Any other kind wraps the
     * document in a one-element list, runs it through the query's filter, and answers true when
     * that document survives.
     */
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 6:
                return ((DocumentFilter) this.target).matches((Document) value);
            default:
                {
                    core.Query query = (core.Query) this.target;
                    Document document = (Document) value;
                    // A null document fails here, before the query is touched.
                    Intrinsics.checkNotNullParameter(document, "doc");
                    // For example, a document the query rejects leaves an empty list, giving
                    // false.
                    return !query.filter(CollectionsKt.listOf(document)).isEmpty();
                }
        }
    }

    /**
     * Kind 11 only stores the completer on the worker, which completes it later, and returns null.
     * Otherwise a TaskRunnable built with kind 17 is queued on the availability's executor, which
     * is handed the completer, and the returned string is only a label for the pending future.
     */
    @Override
    public Object fetchData(Completer completer) {
        switch (this.kind) {
            case 11:
                {
                    ((BackgroundWorker) this.target).completer = completer;
                    return null;
                }
            default:
                {
                    CameraAvailability availability = (CameraAvailability) this.target;
                    availability.executor.execute(new TaskRunnable(availability, 17, completer));
                    return "FetchData for CameraAvailability";
                }
        }
    }

    /**
     * Kind 5 runs one index backfill pass and returns how many documents it processed. Otherwise
     * it returns the flash-availability value from the characteristics wrapper.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 5:
                {
                    // Processes one collection group after another until the document budget is used up.
                    IndexBackfiller backfiller = (IndexBackfiller) this.target;
                    // The supplier is itself a MultiCallback whose target is a LocalStore, and the
                    // index manager is reached through it.
                    MultiCallback persistenceHolder = backfiller.indexManagerSupplier;
                    IndexManager indexManager = ((LocalStore) persistenceHolder.target).indexManager;
                    // Groups handled in this pass. The loop stops once nextCollectionGroup returns
                    // null or returns a group seen before, even with budget left, so a manager
                    // that cycles through groups cannot cause endless looping.
                    HashSet<String> processed = new HashSet<>();
                    int remaining;
                    // The starting budget is kept so the result can be computed as budget minus
                    // what is left.
                    int maxToProcess = remaining = backfiller.maxDocumentsToProcess;
                    while (remaining > 0) {
                        String collectionGroup = indexManager.nextCollectionGroup();
                        if (collectionGroup == null || processed.contains(collectionGroup)) {
                            break;
                        }
                        DebugLog.debug("IndexBackfiller", "Processing collection: %s", collectionGroup);
                        IndexManager currentIndexManager = ((LocalStore) persistenceHolder.target).indexManager;
                        LocalDocumentsView localDocuments =
                                ((LocalStore) backfiller.localDocumentsSupplier.target).localDocuments;
                        // The stored offset marks where the last backfill of this group stopped.
                        // At most the remaining budget of documents after it is read.
                        IndexOffset existingOffset = currentIndexManager.getOffset(collectionGroup);
                        Map documents = localDocuments.documentCache.getAll(collectionGroup, existingOffset, remaining);
                        Map overlays;
                        // Overlays are only fetched while the documents left room. For example,
                        // with 50 remaining and 30 documents read, up to 20 overlays newer than
                        // the offset's batch id are loaded. If the documents filled the budget, an
                        // empty map is used.
                        if (remaining - documents.size() > 0) {
                            int existingBatchId = existingOffset.largestBatchId;
                            int count = remaining - documents.size();
                            overlays = localDocuments.overlayCache.getOverlays(collectionGroup, existingBatchId, count);
                        } else {
                            overlays = new HashMap<>();
                        }
                        // Starting at -1 means a group with no overlays yields batch id -1, and
                        // the max taken when building the new offset then keeps the existing batch
                        // id.
                        int largestBatchId = -1;
                        for (Overlay overlay : (Collection<Overlay>) overlays.values()) {
                            // An overlay whose document was not read is given a base document. A
                            // patch starts from the cached document, and any other mutation starts
                            // from an invalid placeholder document.
                            if (!documents.containsKey(overlay.mutation.key)) {
                                Mutation mutation = overlay.mutation;
                                boolean isPatch = mutation instanceof PatchMutation;
                                DocumentKey key = mutation.key;
                                documents.put(key, isPatch
                                        ? localDocuments.documentCache.get(key)
                                        : Document.newInvalidDocument(key));
                            }
                            // Taken over every overlay, including those whose document was already
                            // loaded.
                            largestBatchId = Math.max(largestBatchId, overlay.largestBatchId);
                        }
                        localDocuments.populateOverlays(overlays, documents.keySet());
                        LocalDocumentsResult result = LocalDocumentsResult.of(
                                largestBatchId, localDocuments.computeViews(documents, overlays, Collections.EMPTY_SET));
                        DocumentMap changed = result.documents;
                        // Index entries are written before the offset is advanced, so the stored
                        // offset never passes documents that were not indexed in this step.
                        currentIndexManager.updateIndexEntries(changed);
                        Iterator iterator = changed.iterator();
                        // Starting from the existing offset and keeping only larger ones means the
                        // offset can never move backwards.
                        IndexOffset latestOffset = existingOffset;
                        while (iterator.hasNext()) {
                            IndexOffset offset = IndexOffset.fromDocument((Document) ((Map.Entry) iterator.next()).getValue());
                            if (offset.compareTo(latestOffset) > 0) {
                                latestOffset = offset;
                            }
                        }
                        // Read time and key come from the latest document. The batch id is the
                        // larger of the two. For example, a result batch id of -1 and an existing
                        // 7 give 7.
                        IndexOffset newOffset = new IndexOffset(latestOffset.readTime, latestOffset.documentKey,
                                Math.max(result.batchId, existingOffset.largestBatchId));
                        DebugLog.debug("IndexBackfiller", "Updating offset: %s", newOffset);
                        currentIndexManager.updateOffset(collectionGroup, newOffset);
                        // The budget shrinks by the documents actually changed. A group yielding
                        // none leaves it unchanged, and the processed set then ends the loop if
                        // that group comes round again.
                        remaining -= changed.size();
                        processed.add(collectionGroup);
                    }
                    // For example, a budget of 100 with groups yielding 40 and 25 returns 65.
                    return maxToProcess - remaining;
                }
            default:
                {
                    CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
                    return ((CharacteristicsCompat) this.target).get(key);
                }
        }
    }

    /**
     * Turns IME-committed content into a clip payload and hands it to the editor's content
     * receivers. Returns true only when nothing is left over, and false when the permission
     * request fails.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From N_MR1 on, when flag bit 1 is set, read permission is requested before anything is
        // delivered, and a failure returns false.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.impl.unwrap();
            // The caller's bundle is copied rather than modified, and a fresh one is made when it
            // is null, before the content info is added under the extra key.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ImeContent content = inputContent.impl;
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentBuilder builder;
        // Both builders receive the same clip and source value 2. From S on the platform builder
        // is used, and below that the fields of the legacy builder are set directly.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new PlatformContentBuilder(clip, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        ReceivedContent payload = builder.build();
        // A null remainder means the receivers consumed all of the content.
        return ContentReceivers.performReceiveContent((EditorView) this.target, payload) == null;
    }

    /**
     * Target is an array of classes. A view matches when it is an instance of any of them, and an
     * empty array never matches.
     */
    @Override
    public boolean matches(View view) {
        for (int i = 0; i < ((Class[]) this.target).length; i++) {
            if (((Class[]) this.target)[i].isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes only the newest image into the control's ring buffer. A null image means none is
     * ready.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        ZslControl control = (ZslControl) this.target;
        try {
            ImageProxy image = imageReader.acquireLatestImage();
            if (image == null) {
                return;
            }
            control.ringBuffer.enqueue(image);
        } catch (IllegalStateException e) {
            Logger.warn("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    /**
     * Kind 21 locks the token holder, and any other kind locks the credentials holder. In both, a
     * non-null value from the provider ends in ClassCastException.
     */
    @Override
    public void onResult(Provider provider) {
        switch (this.kind) {
            case 21:
                synchronized ((DeferredTokenHolder) this.target) {
                    if (provider.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            default:
                {
                    DeferredCredentialsHolder holder = (DeferredCredentialsHolder) this.target;
                    synchronized (holder) {
                        if (provider.get() != null) {
                            throw new ClassCastException();
                        }
                        synchronized (holder) {
                            CredentialsListener listener = holder.listener;
                            // The listener is read under the holder's lock and notified only when
                            // one is registered.
                            if (listener != null) {
                                synchronized (holder) {
                                }
                                listener.onChange();
                            }
                        }
                        throw null;
                    }
                }
        }
    }

    /**
     * Kind 13 passes the value to the listener, and any other kind resolves the deferred value
     * with it.
     */
    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            case 13:
                ((ValueListener) this.target).accept(value);
                return;
            default:
                ((DeferredValue) this.target).resolve(value);
                return;
        }
    }

    /**
     * Any throwable, checked ones included, leaves through sneakyThrow unchanged, so the resulting
     * task fails with the original exception rather than a wrapper.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 1:
                    {
                        DocumentReference reference = (DocumentReference) this.target;
                        Document document = (Document) task.getResult();
                        // A missing document (null) never reports pending writes.
                        boolean hasPendingWrites = document != null && document.hasLocalMutations();
                        return new DocumentSnapshot(reference.firestore, reference.key, document, true, hasPendingWrites);
                    }
                case 2:
                    {
                        Query query = (Query) this.target;
                        // The snapshot gets a new public Query wrapping the same core query and
                        // Firestore instance.
                        return new QuerySnapshot(new Query(query.query, query.firestore),
                                (ViewSnapshot) task.getResult(), query.firestore);
                    }
                case 3:
                    {
                        Transaction transaction = (Transaction) this.target;
                        // A failed lookup rethrows its own exception instead of building a
                        // snapshot.
                        if (!task.isSuccessful()) {
                            throw task.getException();
                        }
                        List list = (List) task.getResult();
                        // A single-document lookup must return exactly one entry, and any other
                        // count fails the assertion.
                        if (list.size() != 1) {
                            Assert.fail("Mismatch in docs returned from document lookup.");
                            throw null;
                        }
                        Document document = (Document) list.get(0);
                        FirebaseFirestore firestore = transaction.firestore;
                        DocumentSnapshot snapshot;
                        // A found document gives a snapshot with data, and a confirmed missing
                        // document gives one with null data. Any other document type fails the
                        // assertion.
                        if (document.isFoundDocument()) {
                            snapshot = new DocumentSnapshot(firestore, document.key, document, false, false);
                        } else {
                            if (!document.isNoDocument()) {
                                Assert.fail(Messages.appendClassName(Document.class,
                                        new StringBuilder("BatchGetDocumentsRequest returned unexpected document type: ")));
                                throw null;
                            }
                            snapshot = new DocumentSnapshot(firestore, document.key, null, false, false);
                        }
                        return snapshot;
                    }
                default:
                    {
                        core.Transaction transaction = (core.Transaction) this.target;
                        // A failed task is returned as is, with no read versions recorded.
                        if (task.isSuccessful()) {
                            for (Document document : (List<Document>) task.getResult()) {
                                SnapshotVersion version;
                                // A document that does not exist is recorded with
                                // SnapshotVersion.NONE.
                                if (document.isFoundDocument()) {
                                    version = document.version;
                                } else {
                                    if (!document.isNoDocument()) {
                                        Assert.fail("Unexpected document type in transaction: " + document);
                                        throw null;
                                    }
                                    version = SnapshotVersion.NONE;
                                }
                                HashMap readVersions = transaction.readVersions;
                                DocumentKey key = document.key;
                                // On a repeated read of a key, the stored version is compared with
                                // document.version, and a mismatch aborts the transaction with
                                // code ABORTED. A matching read stores nothing new, and only the
                                // first read of a key is stored.
                                if (readVersions.containsKey(key)) {
                                    if (!readVersions.get(key).equals(document.version)) {
                                        throw new FirebaseFirestoreException("Document version changed between two reads.",
                                                FirebaseFirestoreException.Code.ABORTED);
                                    }
                                    continue;
                                }
                                readVersions.put(key, version);
                            }
                        }
                        return task;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null bitmap is reported as a snapshot failure. Otherwise the bitmap is encoded as PNG and
     * recycled before the bytes are sent, so it cannot be used after this call.
     */
    public void onSnapshotTaken(Bitmap bitmap) {
        SnapshotReply reply = (SnapshotReply) this.target;
        if (bitmap == null) {
            reply.error(new FlutterError("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        bitmap.recycle();
        reply.success(byteArray);
    }

    @Override
    public void provideSurface(SurfaceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The callback is registered on the producer before it is resized and before the surface
        // is obtained.
        SurfaceRequestCallback requestCallback = new SurfaceRequestCallback(request, 19);
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.target;
        producer.setCallback(requestCallback);
        Size size = request.resolution;
        // The producer is sized to the requested resolution before its surface is taken, so the
        // surface matches what the request asked for.
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
        // The consumer only releases the surface, so it runs on the thread that ends the request.
        request.attachSurface(surface, Runnable::run, new SurfaceConsumer(surface, 4));
    }

    /**
     * The message reported falls back to toString when the exception has no localized message.
     */
    @Override
    public void onFailure(Exception exc) {
        String localizedMessage = exc.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = exc.toString();
        }
        ((ErrorReporter) this.target).reportError(localizedMessage);
    }

    /**
     * The resource is closed whether the task succeeded or failed.
     */
    @Override
    public void closeOnComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        ((CloseableResource) this.target).close();
    }

    /**
     * The messenger is not stored. This constructor always sets kind 12 with the producer as
     * target.
     */
    public MultiCallback(Messenger messenger, TextureRegistry.SurfaceProducer producer) {
        this.kind = 12;
        this.target = producer;
    }

    // Rethrows checked exceptions from the continuation without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
