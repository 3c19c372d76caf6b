// Stand-in for Firestore's deferred credentials provider.
package tokens;

import com.google.firebase.firestore.local.m_2;

public class DeferredCredentialsHolder {
    public m_2 listener;
}
