// Stand-in for a supplier interface.
package util;

public interface Supplier {
    Object get();
}
