/*
 * Ties a Flutter surface producer's cleanup to the camera: when Flutter cleans up its surface, the
 * held SurfaceRequest is invalidated, which the tests check by releasing the producer.
 */
package producers;

import cameracore.SurfaceRequest;

import io.flutter.view.TextureRegistry;

/**
 * Invalidates the camera's request when the Flutter surface is gone.
 */
public final class SurfaceRequestCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public SurfaceRequestCallback(SurfaceRequest request, int kind) {
        this.kind = kind;
        this.target = request;
    }

    @Override
    public void onSurfaceCleanup() {
        ((SurfaceRequest) this.target).invalidate();
    }
}
