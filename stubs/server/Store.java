// Stand-in of the app's backend: its records in memory, loaded from data.json, with shared list/find/insert/update/delete helpers.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Named lists of records (Map<String,Object>); every read and write goes through here. */
public class Store {
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    public Store(String json) { data = (Map<String, Object>) Json.parse(json); }

    /** data.json from the class path (/server/data.json), else from stubs/server/data.json. */
    public static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/server/data.json");
        if (in == null) return new Store(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return new Store(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String name) {
        Object l = data.get(name);
        if (l == null) { l = new ArrayList<Object>(); data.put(name, l); }
        return (List<Map<String, Object>>) l;
    }

    /** Records whose fields equal the given field/value pairs (values compared as text). */
    public synchronized List<Map<String, Object>> where(String name, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : list(name)) if (matches(r, kv)) out.add(r);
        return out;
    }

    public synchronized Map<String, Object> find(String name, Object... kv) {
        for (Map<String, Object> r : list(name)) if (matches(r, kv)) return r;
        return null;
    }

    /** Adds the record; when idField is given and the record has none, it gets the next number. */
    public synchronized Map<String, Object> insert(String name, String idField, Map<String, Object> r) {
        if (idField != null && (r.get(idField) == null || text(r.get(idField)).isEmpty())) r.put(idField, nextId(name, idField));
        list(name).add(r);
        return r;
    }

    public synchronized Map<String, Object> update(Map<String, Object> r, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    public synchronized int delete(String name, Object... kv) {
        int n = 0;
        for (Map<String, Object> r : new ArrayList<>(list(name))) if (matches(r, kv)) { list(name).remove(r); n++; }
        return n;
    }

    public synchronized long nextId(String name, String idField) {
        long max = 0;
        for (Map<String, Object> r : list(name)) {
            try { max = Math.max(max, Long.parseLong(text(r.get(idField)))); } catch (NumberFormatException e) { /* not a number */ }
        }
        return max + 1;
    }

    private static boolean matches(Map<String, Object> r, Object[] kv) {
        for (int k = 0; k < kv.length; k += 2) if (!text(r.get((String) kv[k])).equals(text(kv[k + 1]))) return false;
        return true;
    }

    /** A value as text: null is "", whole numbers have no ".0". */
    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    public static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try { return Double.parseDouble(text(v).trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** A new record from field/value pairs. */
    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** A copy of the record, optionally keeping only the named fields. */
    public static Map<String, Object> copy(Map<String, Object> r, String... fields) {
        if (fields.length == 0) return new LinkedHashMap<>(r);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, r.get(f));
        return m;
    }
}
