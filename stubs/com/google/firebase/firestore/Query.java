// Stand-in for Firestore's query reference.
package com.google.firebase.firestore;

public class Query {
    public final core.Query query;
    public final FirebaseFirestore firestore;

    public Query(core.Query query, FirebaseFirestore firestore) {
        // No null checks, unlike Firestore.
        this.query = query;
        this.firestore = firestore;
    }
}
