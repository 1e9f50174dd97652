/*
 * Part of the backend stand-in (see StubServer): the server's data, in memory. Each table is a
 * list of JSON objects; a table starts from the seed file /seed/<table>.json on the class path
 * (stubs/server/data/seed) when there is one, otherwise empty.
 */
package stub.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();
    private long nextId = 100000;

    public static Store seeded() {
        return new Store();
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, Store::load);
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> findAll(String table, String field, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Removes every row whose field equals value (compared as text); answers how many went. */
    public synchronized int remove(String table, String field, Object value) {
        List<Map<String, Object>> rows = findAll(table, field, value);
        table(table).removeAll(rows);
        return rows.size();
    }

    /** A new numeric id, as text, never handed out before by this store. */
    public synchronized String nextId() {
        return String.valueOf(++nextId);
    }

    /** Issues a new token for the account with this uid. */
    public synchronized String issueToken(Object uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(uid));
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The account (table "accounts") a token belongs to, or null. */
    public synchronized Map<String, Object> accountByToken(String token) {
        Object uid = token == null ? null : tokens.get(token);
        return uid == null ? null : find("accounts", "uid", uid);
    }

    private static List<Map<String, Object>> load(String name) {
        InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json");
        if (in == null) {
            return new ArrayList<>();
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<Map<String, Object>> rows = StubServer.GSON.fromJson(reader, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            rows.forEach(Store::wholeNumbers);
            return rows;
        } catch (Exception e) {
            throw new IllegalStateException("bad seed file " + name, e);
        }
    }

    /** Gson reads every JSON number as a double; whole ones become longs so they print as 7, not 7.0. */
    @SuppressWarnings("unchecked")
    private static Object wholeNumbers(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        } else if (value instanceof Map) {
            ((Map<String, Object>) value).replaceAll((k, v) -> wholeNumbers(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(Store::wholeNumbers);
        }
        return value;
    }
}
