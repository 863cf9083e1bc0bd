// Stand-in for Firebase's task continuation.
package tasks;

/** Work that follows a task; its return value (or exception) is the outcome of the next task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
