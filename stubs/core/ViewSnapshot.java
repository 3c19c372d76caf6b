// Stand-in for Firestore's view snapshot.
package core;

import java.util.List;

public class ViewSnapshot {
    public final List documents;

    public ViewSnapshot(List documents) {
        this.documents = documents;
    }
}
