package callbacks;

import android.view.Surface;

import java.util.function.Consumer;

/**
 * Releases the surface once the camera has finished with it.
 */
public final class SurfaceConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SurfaceConsumer(Surface surface, int kind) {
        this.kind = kind;
        this.target = surface;
    }

    @Override
    public void accept(Object result) {
        ((Surface) this.target).release();
    }
}
