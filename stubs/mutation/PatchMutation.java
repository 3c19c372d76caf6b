// Stand-in for Firestore's patch mutation.
package mutation;

import java.util.Map;
import model.Document;
import model.DocumentKey;

public class PatchMutation extends Mutation {
    public PatchMutation(DocumentKey key, Map value) {
        super(key, value);
    }

    /**
     * Merges every field, without Firestore's field mask.
     */
    public void applyToLocalView(Document document) {
        if (document.isFoundDocument()) {
            document.data.putAll(value);
            document.localMutations = true;
        }
    }
}
