/*
 * Shared string-keyed map of arbitrary values; a put on an existing key replaces its value.
 */
package request;

import java.util.HashMap;
import java.util.Map;

public class SessionStore {
    public final Map<String, Object> values = new HashMap<>();
}
