// Stand-in for CameraX's zero-shutter-lag control.
package zsl;

import buffers.RingBuffer;

public class ZslControl {
    public final RingBuffer ringBuffer = new RingBuffer(3);
}
