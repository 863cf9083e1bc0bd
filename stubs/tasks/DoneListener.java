// Stand-in for Firebase's task completion listener.
package tasks;

/** Told when a task is done, success or not. */
public interface DoneListener {
    void onDone(Task task);
}
