/*
 * Immutable holder for a single log text that implements the LogEntryBase accessor; equality,
 * hashing and the text form all come from that one string. The Builder passed to the constructor
 * is not read.
 */
package app.model;

import crash.model.LogEntryBase;

public final class LogEntry extends LogEntryBase {

    public final String content;

    public LogEntry(String content, Builder builder) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LogEntryBase with the same getContent() value counts as equal, not only another LogEntry.
        if (obj instanceof LogEntryBase) {
            return this.content.equals(((LogEntryBase) obj).getContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the content's own hash XORed with 1000003, so two entries with equal content
        // always hash alike.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return new StringBuilder("Log{content=").append(this.content).append("}").toString();
    }

    public static final class Builder {
    }
}
