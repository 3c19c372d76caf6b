// Stand-in for Firestore's document overlay cache, in memory.
package com.google.firebase.firestore.local;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import model.DocumentKey;
import mutation.Overlay;

public class DocumentOverlayCache {
    public final Map<DocumentKey, Overlay> overlays = new HashMap<>();

    /**
     * limit() may split a batch; Firestore's version returns whole batches, even past count.
     */
    public Map getOverlays(String collectionGroup, int sinceBatchId, int count) {
        return overlays.values().stream()
                .filter(o -> o.mutation.key.collectionGroup().equals(collectionGroup) && o.largestBatchId > sinceBatchId)
                .sorted(Comparator.comparingInt(o -> o.largestBatchId)).limit(count)
                .collect(Collectors.toMap(o -> o.mutation.key, o -> o, (a, b) -> a, HashMap::new));
    }
}
