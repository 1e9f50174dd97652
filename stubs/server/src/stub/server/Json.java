/*
 * Part of the backend stand-in (see StubServer): small helpers to build JSON objects.
 */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** {"status":"ok"} plus every field of fields. */
    public static Map<String, Object> okWith(Map<String, Object> fields) {
        Map<String, Object> map = obj("status", "ok");
        map.putAll(fields);
        return map;
    }

    /** A new map with just these keys of row (an absent one as null). */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, row.get(key));
        }
        return map;
    }

    /** The rows that the request's start and limit query select (all of them by default). */
    public static <T> List<T> page(List<T> rows, Request request) {
        int start = Math.min(Math.max(request.intParam("start", 0), 0), rows.size());
        int limit = request.intParam("limit", rows.size());
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + Math.max(limit, 0))));
    }

    /** A deep copy of value in which every text starting with "/" (a seed's link or image) is made absolute on base. */
    @SuppressWarnings("unchecked")
    public static Object absolute(Object value, String base) {
        if (value instanceof String && ((String) value).startsWith("/")) {
            return base + value;
        } else if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> copy.put(k, absolute(v, base)));
            return copy;
        } else if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            ((List<Object>) value).forEach(v -> copy.add(absolute(v, base)));
            return copy;
        }
        return value;
    }
}
