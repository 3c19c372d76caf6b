// Stand-in for Firestore's index manager, in memory: least recently updated group first.
package com.google.firebase.firestore.local;

import immutable.DocumentMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import model.Document;
import model.DocumentKey;
import model.IndexOffset;

public class IndexManager {
    public final LinkedHashMap<String, IndexOffset> offsets = new LinkedHashMap<>();
    public final Map<DocumentKey, Document> entries = new HashMap<>();

    public String nextCollectionGroup() {
        return offsets.isEmpty() ? null : offsets.keySet().iterator().next();
    }

    public IndexOffset getOffset(String collectionGroup) {
        return offsets.getOrDefault(collectionGroup, IndexOffset.NONE);
    }

    public void updateOffset(String collectionGroup, IndexOffset offset) {
        offsets.remove(collectionGroup);
        offsets.put(collectionGroup, offset);
    }

    /**
     * Stores whole documents per key, where Firestore writes per-field index entries for each
     * configured index.
     */
    public void updateIndexEntries(DocumentMap documents) {
        for (Map.Entry<DocumentKey, Document> entry : documents) {
            if (entry.getValue().isFoundDocument()) {
                entries.put(entry.getKey(), entry.getValue());
            } else {
                entries.remove(entry.getKey());
            }
        }
    }
}
