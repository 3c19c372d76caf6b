// Stand-in for Firestore's local store.
package com.google.firebase.firestore.local;

public class q_2 {
    public final f b;
    public final Z_2 f;

    public q_2(f b, Z_2 f) {
        this.b = b;
        this.f = f;
    }
}
