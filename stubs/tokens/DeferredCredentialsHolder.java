// Stand-in for Firestore's deferred credentials provider.
package tokens;

import com.google.firebase.firestore.local.CredentialsListener;

public class DeferredCredentialsHolder {
    public CredentialsListener listener;
}
