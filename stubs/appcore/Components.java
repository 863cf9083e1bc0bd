// Stand-in for the Firebase app's component registry.
package appcore;

import java.util.HashMap;
import java.util.Map;

public class Components {
    final Map<Class<?>, Object> registered = new HashMap<>();

    /** The component registered under type, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(registered.get(type));
    }
}
