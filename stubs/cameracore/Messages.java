// Stand-in for a message helper.
package cameracore;

public final class Messages {
    public static String appendClassName(Class cls, StringBuilder builder) {
        return builder.append(cls.getName()).toString();
    }
}
