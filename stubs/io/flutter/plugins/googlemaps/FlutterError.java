// Stand-in for Flutter's error reply.
package io.flutter.plugins.googlemaps;

public class FlutterError extends RuntimeException {
    public final String code;

    /**
     * Details are discarded here.
     */
    public FlutterError(String code, String message, Object details) {
        super(message);
        this.code = code;
    }
}
