// Stand-in for Firestore's overlayed documents.
package com.google.firebase.firestore.local;

import immutable.DocumentMap;

public class LocalDocumentsResult {
    public final int batchId;
    public final DocumentMap documents;

    public LocalDocumentsResult(int batchId, DocumentMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static LocalDocumentsResult of(int batchId, DocumentMap documents) {
        return new LocalDocumentsResult(batchId, documents);
    }
}
