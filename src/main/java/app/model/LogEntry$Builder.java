package app.model;

public final class LogEntry$Builder {
}
