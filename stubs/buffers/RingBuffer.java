// Stand-in for CameraX's frame ring buffer.
package buffers;

import cameracore.ImageProxy;
import java.util.ArrayDeque;

public class RingBuffer {
    public final int capacity;
    public final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();

    public RingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public void enqueue(ImageProxy image) {
        if (frames.size() == capacity) {
            frames.removeFirst().close();
        }
        frames.addLast(image);
    }
}
