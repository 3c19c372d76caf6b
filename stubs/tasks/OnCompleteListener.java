// Stand-in for Play services' completion listener.
package tasks;

public interface OnCompleteListener {
    void closeOnComplete(Task task);
}
