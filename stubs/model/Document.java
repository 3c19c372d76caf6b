// Stand-in for Firestore's mutable document.
package model;

import java.util.HashMap;
import java.util.Map;

public final class Document {
    /**
     * Lacks Firestore's unknown-document state.
     */
    public enum State { INVALID, FOUND, MISSING }

    public final DocumentKey key;
    public SnapshotVersion version;
    public Map data;
    public State state;
    /**
     * Only the local flag exists; Firestore also tracks committed mutations.
     */
    public boolean localMutations;

    public Document(DocumentKey key, SnapshotVersion version, Map data, State state) {
        this.key = key;
        this.version = version;
        this.data = new HashMap(data);
        this.state = state;
    }

    public static Document newInvalidDocument(DocumentKey key) {
        return new Document(key, SnapshotVersion.NONE, Map.of(), State.INVALID);
    }

    public static Document newFoundDocument(DocumentKey key, SnapshotVersion version, Map data) {
        return new Document(key, version, data, State.FOUND);
    }

    public static Document newNoDocument(DocumentKey key, SnapshotVersion version) {
        return new Document(key, version, Map.of(), State.MISSING);
    }

    public boolean isFoundDocument() {
        return state == State.FOUND;
    }

    public boolean isNoDocument() {
        return state == State.MISSING;
    }

    public boolean hasLocalMutations() {
        return localMutations;
    }

    public String toString() {
        return "Document{" + key + ", " + version + ", " + state + ", " + data + "}";
    }
}
