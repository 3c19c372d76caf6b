// Stand-in for Firestore's local documents view.
package com.google.firebase.firestore.local;

import immutable.DocumentMap;
import java.util.Map;
import java.util.Set;
import model.Document;
import model.DocumentKey;
import mutation.Overlay;

public class LocalDocumentsView {
    public final RemoteDocumentCache documentCache;
    public final DocumentOverlayCache overlayCache;

    public LocalDocumentsView(RemoteDocumentCache documentCache, DocumentOverlayCache overlayCache) {
        this.documentCache = documentCache;
        this.overlayCache = overlayCache;
    }

    public void populateOverlays(Map<DocumentKey, Overlay> overlays, Set<DocumentKey> keys) {
        for (DocumentKey key : keys) {
            if (overlayCache.overlays.containsKey(key)) {
                overlays.putIfAbsent(key, overlayCache.overlays.get(key));
            }
        }
    }

    /**
     * existenceChanged is never read here, while Firestore's view recalculates overlays for keys
     * whose existence changed.
     */
    public DocumentMap computeViews(Map<DocumentKey, Document> documents, Map<DocumentKey, Overlay> overlays,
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
