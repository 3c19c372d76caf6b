// Stand-in for Firestore's query snapshot.
package com.google.firebase.firestore;

import core.ViewSnapshot;

public class g0_2 {
    public final d0_2 query;
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public g0_2(d0_2 query, ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }
}
