// Stand-in for Firestore's exception with its error code.
package com.google.firebase.firestore;

public class I_2 extends Exception {
    public final H_2 code;

    public I_2(String message, H_2 code) {
        super(message);
        this.code = code;
    }
}
