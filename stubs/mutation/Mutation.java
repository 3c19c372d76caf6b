// Stand-in for Firestore's set mutation.
package mutation;

import java.util.HashMap;
import java.util.Map;
import model.Document;
import model.DocumentKey;

public class Mutation {
    public final DocumentKey key;
    public final Map value;

    public Mutation(DocumentKey key, Map value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Ignores preconditions and transforms, unlike Firestore's set mutation.
     */
    public void applyToLocalView(Document document) {
        document.state = Document.State.FOUND;
        document.data = new HashMap(value);
        document.localMutations = true;
    }
}
