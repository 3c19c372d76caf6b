// Stand-in for a deferred value, on the JDK's CompletableFuture.
package deferred;

import java.util.concurrent.CompletableFuture;

public class DeferredValue extends CompletableFuture {
    public boolean resolve(Object value) {
        return complete(value);
    }
}
