package app.model;

import a0_2.e_2.d_2.d_3;
import format.Text;
import util.Strings;

/**
 * Equality and hashing use only content; content must be non-null, or equals and hashCode throw.
 */
public final class LogEntry extends d_3 {

    public final String content;

    public LogEntry(String content, LogEntry$Builder builder) {
        this.content = content;
    }

    @Override
    public String a() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any d_3 with the same a() value counts as equal, not only another LogEntry.
        if (obj instanceof d_3) {
            return this.content.equals(((d_3) obj).a());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return Text.concat(Strings.builder("Log{content="), this.content, "}");
    }
}
