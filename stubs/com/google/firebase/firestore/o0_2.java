// Stand-in for Firestore's transaction handle.
package com.google.firebase.firestore;

public class o0_2 {
    public final FirebaseFirestore b;

    public o0_2(FirebaseFirestore b) {
        this.b = b;
    }
}
