// Stand-in for CameraX's preview surface provider.
package cameracore;

public interface SurfaceProvider {
    void provideSurface(SurfaceRequest request);
}
