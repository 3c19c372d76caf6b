// Stand-in for Firestore's credentials-change listener.
package com.google.firebase.firestore.local;

public interface CredentialsListener {
    void onChange();
}
