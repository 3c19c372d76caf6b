// Stand-in for an error reporter that the caller hands in.
package messaging;

public interface ErrorReporter {
    void reportError(String message);
}
