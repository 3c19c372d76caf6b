// Stand-in for Firestore's query snapshot.
package com.google.firebase.firestore;

import core.ViewSnapshot;

public class QuerySnapshot {
    public final Query query;
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query query, ViewSnapshot snapshot, FirebaseFirestore firestore) {
        // Nulls stored; Firestore's constructor rejects any null.
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
