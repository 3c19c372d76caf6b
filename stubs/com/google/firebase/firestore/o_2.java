// Stand-in for Firestore's document reference.
package com.google.firebase.firestore;

import model.DocumentKey;

public class o_2 {
    public final DocumentKey a;
    public final FirebaseFirestore b;

    public o_2(DocumentKey a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }
}
