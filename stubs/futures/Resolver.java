// Stand-in for AndroidX's CallbackToFutureAdapter.Resolver.
package futures;

public interface Resolver {
    Object fetchData(Completer completer);
}
