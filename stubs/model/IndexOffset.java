// Stand-in for Firestore's index offset: read time, then key, then batch id.
package model;

public final class IndexOffset implements Comparable<IndexOffset> {
    public static final IndexOffset NONE = new IndexOffset(SnapshotVersion.NONE, new DocumentKey(""), -1);

    public final SnapshotVersion readTime;
    public final DocumentKey documentKey;
    public final int largestBatchId;

    public IndexOffset(SnapshotVersion readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public static IndexOffset fromDocument(Document document) {
        // Takes the version where Firestore takes the document's read time.
        return new IndexOffset(document.version, document.key, -1);
    }

    public int compareTo(IndexOffset other) {
        int order = readTime.compareTo(other.readTime);
        order = order != 0 ? order : documentKey.compareTo(other.documentKey);
        return order != 0 ? order : Integer.compare(largestBatchId, other.largestBatchId);
    }

    public String toString() {
        return "IndexOffset{" + readTime + ", " + documentKey + ", " + largestBatchId + "}";
    }
}
