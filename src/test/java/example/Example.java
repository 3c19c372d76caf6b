/*
 * Runs one backfill end to end and prints the charged count and each group's stored offset. The
 * setup is four cached documents (two rooms, two nested messages), a patch overlay on rooms/r2 in
 * batch 1, and a budget of three.
 */
package example;

import app.camera.MultiCallback;
import com.google.firebase.firestore.local.*;
import java.util.Map;
import model.*;
import mutation.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Backfills the index of an in-memory local store; run with mvn -q test -Dtest=Example. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void backfill() {
        var cache = new RemoteDocumentCache();
        for (String path : new String[] {"rooms/r1", "rooms/r2", "rooms/r1/messages/m1", "rooms/r2/messages/m2"}) {
            var key = new DocumentKey(path);
            // Each read version is the map's size before the put plus one, so the documents get
            // versions 1 to 4 in array order.
            cache.documents.put(key, Document.newFoundDocument(key, new SnapshotVersion(cache.documents.size() + 1),
                    Map.of("text", path)));
        }
        var overlays = new DocumentOverlayCache();
        var edited = new DocumentKey("rooms/r2");
        overlays.overlays.put(edited, new Overlay(1, new PatchMutation(edited, Map.of("topic", "news"))));
        var index = new IndexManager();
        // rooms is registered first, so it is the group that nextCollectionGroup offers first.
        index.updateOffset("rooms", IndexOffset.NONE);
        index.updateOffset("messages", IndexOffset.NONE);
        var store = new MultiCallback(new LocalStore(index, new LocalDocumentsView(cache, overlays)), 0);
        System.out.println("documents charged: " + new MultiCallback(new IndexBackfiller(store, store, 3), 5).get());
        System.out.println("rooms: " + index.getOffset("rooms"));
        System.out.println("messages: " + index.getOffset("messages"));
    }
}
