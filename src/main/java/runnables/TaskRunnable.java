package runnables;

import cameracore.CameraAvailability;

import futures.Completer;

/**
 * Completes the completer with the camera's current availability; kind 17 is the only kind used.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Completer completer;

    public TaskRunnable(Object target, int kind, Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        this.completer.set(((CameraAvailability) this.target).available);
    }
}
