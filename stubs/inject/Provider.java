// Stand-in for Firebase's injected provider.
package inject;

public interface Provider {
    Object get();
}
