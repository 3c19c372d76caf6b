// Stand-in for Firestore's document key: a slash-separated path.
package model;

public final class DocumentKey implements Comparable<DocumentKey> {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    public String collectionGroup() {
        String[] segments = path.split("/");
        return segments[segments.length - 2];
    }

    /**
     * Compares whole strings, not segment by segment as Firestore does.
     */
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    public int hashCode() {
        return path.hashCode();
    }

    public String toString() {
        return path;
    }
}
