// Stand-in for Firebase's deferred-provider handler.
package inject;

public interface DeferredHandler {
    void onResult(Provider provider);
}
