// Stand-in for AndroidX's future completer.
package futures;

import java.util.concurrent.CompletableFuture;

public class Completer extends CompletableFuture {
    public boolean set(Object value) {
        return complete(value);
    }
}
