// Stand-in for Firestore's overlayed documents.
package com.google.firebase.firestore.local;

import immutable.DocumentMap;

public class g_2 {
    public final int a;
    public final DocumentMap b;

    public g_2(int a, DocumentMap b) {
        this.a = a;
        this.b = b;
    }

    public static g_2 a(int batchId, DocumentMap documents) {
        return new g_2(batchId, documents);
    }
}
