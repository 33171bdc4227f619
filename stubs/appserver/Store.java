/*
 * Stand-in for the app's server (see Main): the one store that every module works on. Tables of
 * JSON rows, kept in memory while the program runs; the admin-made content is read once from
 * data.json beside this file, one section a module.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    /** The data file, one object a module ("settings", "user", "circle", ...). */
    public final JSONObject seed;
    /** Where uploaded files are kept. */
    public final File files;
    /** The address that URLs of uploads and seeded pictures start with. */
    public final String base;

    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
    private int lastId = 1000;

    public Store(File dataFile, File files, String base) throws Exception {
        this.seed = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8),
                Feature.OrderedField);
        this.files = files;
        this.base = base;
        files.mkdirs();
        // Every array of a module's section is a table of the same name, loaded as given
        for (String module : seed.keySet()) {
            Object section = seed.get(module);
            if (!(section instanceof JSONObject)) {
                continue;
            }
            for (Map.Entry<String, Object> entry : ((JSONObject) section).entrySet()) {
                if (entry.getValue() instanceof JSONArray) {
                    List<JSONObject> rows = table(entry.getKey());
                    for (Object row : (JSONArray) entry.getValue()) {
                        JSONObject copy = fill((JSONObject) row);
                        rows.add(copy);
                        lastId = Math.max(lastId, copy.getIntValue("id"));
                    }
                }
            }
        }
    }

    /** A module's section of the data file (never null). */
    public JSONObject seed(String module) {
        JSONObject section = seed.getJSONObject(module);
        return section == null ? new JSONObject() : section;
    }

    /** Seeded pictures name "placeholder.png" or a path; they are served from this program. */
    private JSONObject fill(JSONObject row) {
        String text = row.toJSONString().replace("{base}", base);
        return JSON.parseObject(text, Feature.OrderedField);
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    /** The rows of a table, made empty on first use; callers hold the store's lock to change them. */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds a row, giving it an id and a create time (seconds) when it has none; newest first. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            row.put("id", nextId());
        }
        if (!row.containsKey("create_time")) {
            row.put("create_time", now());
        }
        table(table).add(0, row);
        return row;
    }

    public synchronized JSONObject byId(String table, Object id) {
        if (id == null) {
            return null;
        }
        for (JSONObject row : table(table)) {
            if (String.valueOf(id).equals(row.getString("id"))) {
                return row;
            }
        }
        return null;
    }

    /** The first row that matches, or null. */
    public synchronized JSONObject first(String table, Predicate<JSONObject> test) {
        for (JSONObject row : table(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** A copy of the rows that match, in table order. */
    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject row : table(table)) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Removes the rows that match; how many went. */
    public synchronized int remove(String table, Predicate<JSONObject> test) {
        int before = table(table).size();
        table(table).removeIf(test);
        return before - table(table).size();
    }

    /** The user whose token this is, or null. */
    public JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject session = first("tokens", row -> token.equals(row.getString("token")));
        return session == null ? null : byId("users", session.get("user_id"));
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
