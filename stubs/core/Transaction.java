// Stand-in for Firestore's transaction, with the versions it has read.
package core;

import java.util.HashMap;

public class Transaction {
    public final HashMap readVersions = new HashMap();
}
