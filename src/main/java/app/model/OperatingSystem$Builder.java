package app.model;

public final class OperatingSystem$Builder {
}
