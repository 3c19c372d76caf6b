// Stand-in for a closeable resource that the caller hands in.
package resources;

public interface CloseableResource {
    void close();
}
