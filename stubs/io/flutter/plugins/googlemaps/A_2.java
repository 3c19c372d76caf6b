// Stand-in for Flutter's error reply.
package io.flutter.plugins.googlemaps;

public class A_2 extends RuntimeException {
    public final String code;

    public A_2(String code, String message, Object details) {
        super(message);
        this.code = code;
    }
}
