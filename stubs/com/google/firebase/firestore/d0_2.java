// Stand-in for Firestore's query reference.
package com.google.firebase.firestore;

public class d0_2 {
    public final h0_2 a;
    public final FirebaseFirestore b;

    public d0_2(h0_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
