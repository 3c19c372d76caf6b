// Plain stand-in for the Flutter engine's surface producer.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        public Callback callback;
        public int width;
        public int height;
        public Surface surface;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Surface getSurface() {
            // Built once, so a later setSize leaves its buffers unchanged, unlike the engine's
            // producer.
            if (surface == null) {
                SurfaceTexture texture = new SurfaceTexture(0);
                texture.setDefaultBufferSize(width, height);
                surface = new Surface(texture);
            }
            return surface;
        }

        public void release() {
            callback.onSurfaceCleanup();
        }

        public interface Callback {
            void onSurfaceCleanup();
        }
    }
}
