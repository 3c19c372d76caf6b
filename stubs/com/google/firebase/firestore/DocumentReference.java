// Stand-in for Firestore's document reference.
package com.google.firebase.firestore;

import model.DocumentKey;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        // Null key accepted, unlike Firestore.
        this.key = key;
        this.firestore = firestore;
    }
}
