// Stand-in for a one-argument function interface.
package util;

public interface Function {
    Object apply(Object value);
}
