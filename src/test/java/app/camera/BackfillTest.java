/*
 * Drives the kind-5 backfill over in-memory caches. Each test seeds cached documents and overlays,
 * registers collection groups, runs one backfill with a document budget, and checks the returned
 * count, each group's stored offset and the documents written to the index. Offsets are compared
 * through their string form, and index entries hold the overlayed data, so a merged patch shows up
 * as extra fields.
 */
package app.camera;

import static org.junit.Assert.*;

import com.google.firebase.firestore.local.*;
import java.util.Map;
import model.*;
import mutation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** get() of kind 5 backfills the index from the in-memory local store. */
@RunWith(RobolectricTestRunner.class)
public class BackfillTest {
    final RemoteDocumentCache cache = new RemoteDocumentCache();
    final DocumentOverlayCache overlays = new DocumentOverlayCache();
    final IndexManager index = new IndexManager();

    static DocumentKey key(String path) {
        return new DocumentKey(path);
    }

    /**
     * The data is {"n": version} with the version boxed as a Long, which is why expectations write
     * 3L.
     */
    void put(String path, long version) {
        Document document = Document.newFoundDocument(key(path), new SnapshotVersion(version), Map.of("n", version));
        cache.documents.put(document.key, document);
    }

    void overlay(int batchId, Mutation mutation) {
        overlays.overlays.put(mutation.key, new Overlay(batchId, mutation));
    }

    /**
     * Registering a group with NONE adds it to the index manager. The same kind-0 store wrapper
     * serves as both suppliers, and kind 5's get() returns the number of documents charged.
     */
    int backfill(int budget, String... groups) {
        for (String group : groups) {
            index.updateOffset(group, IndexOffset.NONE);
        }
        MultiCallback store = new MultiCallback(new LocalStore(index, new LocalDocumentsView(cache, overlays)), 0);
        return (Integer) new MultiCallback(new IndexBackfiller(store, store, budget), 5).get();
    }

    static String offset(long version, String path, int batchId) {
        return new IndexOffset(new SnapshotVersion(version), key(path), batchId).toString();
    }

    @Test
    public void backfillsEachGroupAndStoresItsOffset() {
        put("a/1", 1);
        put("a/2", 2);
        put("b/1", 3);
        overlay(5, new PatchMutation(key("b/1"), Map.of("p", true)));
        // Three documents give three charged, so the patch on the cached b/1 adds no extra charge;
        // b's offset takes batch 5 from that patch.
        assertEquals(3, backfill(10, "a", "b"));
        assertEquals(offset(2, "a/2", -1), index.getOffset("a").toString());
        assertEquals(offset(3, "b/1", 5), index.getOffset("b").toString());
        assertEquals(Map.of("n", 3L, "p", true), index.entries.get(key("b/1")).data);
        assertEquals(3, index.entries.size());
    }

    @Test
    public void budgetRunsOutInsideTheSecondGroup() {
        put("a/1", 1);
        put("b/1", 2);
        put("b/2", 3);
        // Budget 2 covers a/1 and then b/1, so b's offset stops at b/1 and b/2 is left; a later
        // run with budget 0 charges nothing.
        assertEquals(2, backfill(2, "a", "b"));
        assertEquals(offset(2, "b/1", -1), index.getOffset("b").toString());
        assertEquals(0, backfill(0));
    }

    @Test
    public void overlayOfAnUncachedKeyIsFoundForASetAndInvalidForAPatch() {
        overlay(2, new Mutation(key("a/set"), Map.of("s", 1)));
        overlay(3, new PatchMutation(key("a/patch"), Map.of("s", 1)));
        // Both overlay-only keys are charged, but only the set makes a found document; the patch
        // has nothing to patch, so its key gets no entry.
        assertEquals(2, backfill(5, "a"));
        assertEquals(Map.of("s", 1), index.entries.get(key("a/set")).data);
        assertFalse(index.entries.containsKey(key("a/patch")));
        assertEquals(3, index.getOffset("a").largestBatchId);
    }

    @Test
    public void storedBatchIdLargerThanTheOverlaysStays() {
        put("a/1", 1);
        overlay(4, new Mutation(key("a/1"), Map.of()));
        index.updateOffset("a", new IndexOffset(SnapshotVersion.NONE, key(""), 7));
        // No groups are passed, so only the preset a runs. The overlay's batch 4 is below the
        // stored 7, so 7 stays while the version and key move to a/1, and the overlay's empty data
        // still reaches the entry.
        assertEquals(1, backfill(5));
        assertEquals(offset(1, "a/1", 7), index.getOffset("a").toString());
        assertEquals(Map.of(), index.entries.get(key("a/1")).data);
    }
}
