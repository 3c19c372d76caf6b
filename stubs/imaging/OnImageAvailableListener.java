// Stand-in for CameraX's image-available listener.
package imaging;

public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
