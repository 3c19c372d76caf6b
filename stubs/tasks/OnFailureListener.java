// Stand-in for Play services' failure listener.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
