// Stand-in for the Flutter workmanager plugin's background worker.
package dev.fluttercommunity.workmanager;

import futures.Completer;
import workers.BackgroundWorkerCompanion;

public class BackgroundWorker {
    public static final BackgroundWorkerCompanion k_2 = new BackgroundWorkerCompanion();
    public Completer i;
}
