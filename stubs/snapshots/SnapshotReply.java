// Stand-in for Flutter's reply, which the caller hands in.
package snapshots;

public interface SnapshotReply {
    void success(Object value);

    void error(Throwable error);
}
