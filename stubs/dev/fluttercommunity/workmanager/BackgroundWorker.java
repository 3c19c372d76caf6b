// Stand-in for the Flutter workmanager plugin's background worker.
package dev.fluttercommunity.workmanager;

import futures.Completer;

public class BackgroundWorker {
    public Completer completer;
}
