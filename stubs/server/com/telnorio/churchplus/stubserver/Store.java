/*
 * Stand-in for the app's API server (test code only): the in-memory tables behind ApiServer. The
 * admin-made tables come from stubs/seed.json; the others fill up as the app creates rows.
 */
package com.telnorio.churchplus.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Ids of new rows, above every seeded id. */
    private int nextId = 1000;

    /**
     * Loads each array of the seed as a table and its "config" object as a one-row table; values
     * starting with "/files/" become absolute URLs under base, and "{today}" becomes the day the
     * server starts.
     */
    void load(File seed, String base) throws Exception {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        JSONObject s = new JSONObject(text.replace("\"/files/", "\"" + base + "/files/").replace("{today}", now().substring(0, 10)));
        for (Iterator<String> i = s.keys(); i.hasNext(); ) {
            String name = i.next();
            JSONArray rows = s.optJSONArray(name) != null ? s.getJSONArray(name) : new JSONArray().put(s.get(name));
            for (int r = 0; r < rows.length(); r++)
                t(name).add(rows.getJSONObject(r));
        }
    }

    List<JSONObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows whose fields equal the given key/value pairs, compared as strings. */
    List<JSONObject> where(String table, Object... kv) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : t(table))
            if (matches(r, kv))
                out.add(r);
        return out;
    }

    JSONObject find(String table, Object... kv) {
        List<JSONObject> rows = where(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    void delete(String table, Object... kv) {
        t(table).removeIf(r -> matches(r, kv));
    }

    /** Stores row under a new id named idKey, stamping created_at unless it has one. */
    JSONObject add(String table, String idKey, JSONObject row) throws JSONException {
        row.put(idKey, String.valueOf(nextId++));
        if (!row.has("created_at"))
            row.put("created_at", now());
        t(table).add(row);
        return row;
    }

    private static boolean matches(JSONObject r, Object[] kv) {
        for (int i = 0; i < kv.length; i += 2)
            if (!String.valueOf(kv[i + 1]).equals(r.optString((String) kv[i])))
                return false;
        return true;
    }

    /** Newest first by created_at; rows of the same second keep newest-added first. */
    static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort((a, b) -> b.optString("created_at").compareTo(a.optString("created_at")));
        return out;
    }

    static JSONObject obj(Object... kv) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2)
            o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The given keys of from, each as a string ("" when missing). */
    static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys)
            o.put(k, from.optString(k));
        return o;
    }

    /** Copies the keys that from has onto to. */
    static void copyKeys(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String k : keys)
            if (from.has(k))
                to.put(k, from.get(k));
    }

    static JSONObject copy(JSONObject row) throws JSONException {
        return new JSONObject(row.toString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
