// Stand-in for AndroidX's trace-name helper: a section name holds at most 127 characters.
package common;

public final class TraceNames {
    public static String format(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
