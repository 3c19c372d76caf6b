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
        I_2 cache = new I_2();
        for (String path : new String[] {"rooms/r1", "rooms/r2", "rooms/r1/messages/m1", "rooms/r2/messages/m2"}) {
            DocumentKey key = new DocumentKey(path);
            cache.documents.put(key, Document.newFoundDocument(key, new SnapshotVersion(cache.documents.size() + 1),
                    Map.of("text", path)));
        }
        b_2 overlays = new b_2();
        DocumentKey edited = new DocumentKey("rooms/r2");
        overlays.overlays.put(edited, new Overlay(1, new PatchMutation(edited, Map.of("topic", "news"))));
        f index = new f();
        index.b("rooms", IndexOffset.NONE);
        index.b("messages", IndexOffset.NONE);
        MultiCallback store = new MultiCallback(new q_2(index, new Z_2(cache, overlays)), 0);
        System.out.println("documents charged: " + new MultiCallback(new d_2(store, store, 3), 5).get());
        System.out.println("rooms: " + index.i("rooms"));
        System.out.println("messages: " + index.i("messages"));
    }
}
