// Stand-in for Firestore's snapshot version.
package model;

public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    public static final SnapshotVersion NONE = new SnapshotVersion(0);
    /**
     * One long, where Firestore holds a Timestamp of seconds and nanoseconds.
     */
    public final long timestamp;

    public SnapshotVersion(long timestamp) {
        this.timestamp = timestamp;
    }

    public int compareTo(SnapshotVersion other) {
        return Long.compare(timestamp, other.timestamp);
    }

    public boolean equals(Object other) {
        return other instanceof SnapshotVersion && timestamp == ((SnapshotVersion) other).timestamp;
    }

    public int hashCode() {
        return Long.hashCode(timestamp);
    }

    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
