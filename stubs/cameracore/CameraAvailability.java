// Stand-in for CameraX's camera availability, which the camera side sets.
package cameracore;

import java.util.concurrent.Executor;

public class CameraAvailability {
    public final Executor executor;
    public boolean available;

    public CameraAvailability(Executor executor) {
        this.executor = executor;
    }
}
