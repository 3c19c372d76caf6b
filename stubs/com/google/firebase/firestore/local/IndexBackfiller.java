// Stand-in for Firestore's index backfiller.
package com.google.firebase.firestore.local;

import app.camera.MultiCallback;

/**
 * Holds inputs only; Firestore's IndexBackfiller performs backfills itself.
 */
public class IndexBackfiller {
    public final MultiCallback indexManagerSupplier;
    public final MultiCallback localDocumentsSupplier;
    public final int maxDocumentsToProcess;

    public IndexBackfiller(MultiCallback indexManagerSupplier, MultiCallback localDocumentsSupplier,
            int maxDocumentsToProcess) {
        this.indexManagerSupplier = indexManagerSupplier;
        this.localDocumentsSupplier = localDocumentsSupplier;
        this.maxDocumentsToProcess = maxDocumentsToProcess;
    }
}
