// Stand-in for Firestore's local documents view.
package com.google.firebase.firestore.local;

import immutable.DocumentMap;
import java.util.Map;
import java.util.Set;
import model.Document;
import model.DocumentKey;
import mutation.Overlay;

public class Z_2 {
    public final I_2 L;
    public final b_2 Q;

    public Z_2(I_2 L, b_2 Q) {
        this.L = L;
        this.Q = Q;
    }

    public void i(Map<DocumentKey, Overlay> overlays, Set<DocumentKey> keys) {
        for (DocumentKey key : keys) {
            if (Q.overlays.containsKey(key)) {
                overlays.putIfAbsent(key, Q.overlays.get(key));
            }
        }
    }

    public DocumentMap b(Map<DocumentKey, Document> documents, Map<DocumentKey, Overlay> overlays,
            Set existenceChanged) {
        DocumentMap result = new DocumentMap();
        for (Document document : documents.values()) {
            Overlay overlay = overlays.get(document.key);
            if (overlay != null) {
                overlay.mutation.applyToLocalView(document);
            }
            result.put(document.key, document);
        }
        return result;
    }
}
