// Stand-in for a value listener that the caller hands in.
package listeners;

public interface ValueListener {
    void accept(Object value);
}
