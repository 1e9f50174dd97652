/*
 * Part of the backend stand-in (see StubServer): small helpers to build JSON objects.
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Json {
    /** An ordered map from alternating keys and values. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** {"status":"ok"} plus the given pairs. */
    public static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> map = obj("status", "ok");
        map.putAll(obj(keyValues));
        return map;
    }
}
