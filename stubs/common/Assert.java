// Stand-in for Firestore's assertion helper.
package common;

public final class Assert {
    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
