// Stand-in for CameraX's image reader, which the camera hands in.
package imaging;

import cameracore.ImageProxy;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();
}
