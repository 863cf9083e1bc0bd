package app.model;

public final class User$Builder {
}
