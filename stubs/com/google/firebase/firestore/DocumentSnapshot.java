// Stand-in for Firestore's document snapshot.
package com.google.firebase.firestore;

import model.Document;
import model.DocumentKey;

public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    public final Document document;
    public final boolean isFromCache;
    public final boolean hasPendingWrites;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document document, boolean isFromCache,
            boolean hasPendingWrites) {
        // Stores nulls; Firestore rejects a null firestore or key.
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.isFromCache = isFromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
