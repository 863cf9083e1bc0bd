// Stand-in for Firebase Crashlytics: a registered component that reports nothing.
package crash;

public class CrashReporter {
}
