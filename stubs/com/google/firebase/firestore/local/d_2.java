// Stand-in for Firestore's index backfiller.
package com.google.firebase.firestore.local;

import app.camera.MultiCallback;

public class d_2 {
    public final MultiCallback c;
    public final MultiCallback d;
    public final int e;

    public d_2(MultiCallback c, MultiCallback d, int e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
