// Stand-in for CameraX's image frame.
package cameracore;

public class ImageProxy {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
