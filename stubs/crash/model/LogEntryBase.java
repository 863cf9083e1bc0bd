// Stand-in for the Firebase crash-report model base of a log entry.
package crash.model;

public abstract class LogEntryBase {
    public abstract String getContent();
}
