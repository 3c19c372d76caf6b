// Stand-in for the Firestore client instance, carried and never called.
package com.google.firebase.firestore;

public class FirebaseFirestore {
}
