// Stand-in for Firestore's sorted document map.
package immutable;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import model.Document;
import model.DocumentKey;

/**
 * Mutable here, unlike Firestore's immutable map.
 */
public class DocumentMap extends TreeMap<DocumentKey, Document> implements Iterable<Map.Entry<DocumentKey, Document>> {
    public Iterator<Map.Entry<DocumentKey, Document>> iterator() {
        return entrySet().iterator();
    }
}
