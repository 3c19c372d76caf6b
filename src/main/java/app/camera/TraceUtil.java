/*
 * Starts Android trace sections, first cutting long names down to a fixed maximum length.
 */
package app.camera;

import android.os.Trace;

import common.TraceNames;

public abstract class TraceUtil implements AutoCloseable {
    // Names of 124 characters or more are cut to 124 characters followed by "...".
    public static String truncateTraceName(String name) {
        if (name.length() < 124) {
            return name;
        }
        // For example, a 130-character name becomes its first 124 characters plus "...", which is
        // 127 characters.
        StringBuilder sb = new StringBuilder();
        sb.append(name.substring(0, 124));
        sb.append("...");
        return sb.toString();
    }

    public static void beginTraceSection(String name) {
        Trace.beginSection(TraceNames.format(truncateTraceName(name)));
    }
}
