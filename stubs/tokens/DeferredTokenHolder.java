// Stand-in for Firestore's deferred app-check token provider.
package tokens;

public class DeferredTokenHolder {
}
