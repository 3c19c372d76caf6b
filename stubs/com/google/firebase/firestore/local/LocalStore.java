// Stand-in for Firestore's local store.
package com.google.firebase.firestore.local;

public class LocalStore {
    public final IndexManager indexManager;
    public final LocalDocumentsView localDocuments;

    public LocalStore(IndexManager indexManager, LocalDocumentsView localDocuments) {
        this.indexManager = indexManager;
        this.localDocuments = localDocuments;
    }
}
