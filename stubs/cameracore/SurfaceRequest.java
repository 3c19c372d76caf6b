// Plain stand-in for the camera's surface request; release() means the camera is done with it.
package cameracore;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public Consumer consumer;
    public boolean invalidated;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void attachSurface(Surface surface, Executor executor, Consumer consumer) {
        this.surface = surface;
        this.executor = executor;
        this.consumer = consumer;
    }

    public void release() {
        // Passes the request itself to the consumer, where CameraX gives the consumer a
        // SurfaceRequest.Result.
        executor.execute(() -> consumer.accept(this));
    }

    public void invalidate() {
        invalidated = true;
    }
}
