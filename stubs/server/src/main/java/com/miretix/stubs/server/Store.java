// Stand-in for the app's backend, for tests and tries: the in-memory state, one JSON array per
// collection (the top-level keys of seed.json), plus small helpers to query and build JSON.
package com.miretix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Store {
    private static final Gson GSON = new Gson();

    private final JsonObject data;
    /** The server's own URL, which "{backend}" in a seed file stands for (the files it serves). */
    private final String base;
    /** The seed files read so far, in order, for reset(). */
    private final List<String> seeds = new ArrayList<>();
    /** Ids handed out for new records; the seed keeps its ids below this. */
    private long nextId = 100000;

    private Store(JsonObject data, String base) {
        this.data = data;
        this.base = base;
    }

    /** Forgets every change: the collections as the seed files give them, ids counted afresh. */
    synchronized void reset() {
        data.entrySet().clear();
        List<String> files = List.copyOf(seeds);
        seeds.clear();
        files.forEach(this::seed);
        nextId = 100000;
    }

    /** Reads a fresh copy of the seed from the classpath, e.g. "/seed.json", for the server at base. */
    static Store load(String resource, String base) {
        Store store = new Store(new JsonObject(), base);
        store.seed(resource);
        return store;
    }

    private JsonObject read(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing resource " + resource);
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{backend}", base);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Adds the collections of another seed file (a feature's own data), e.g. "/seed/unlock.json";
     * "{backend}" in it becomes the server's URL.
     */
    public void seed(String resource) {
        seeds.add(resource);
        read(resource).entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
    }

    /** The records of a collection; an unknown collection starts empty. */
    public List<JsonObject> all(String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(collection)) list.add(e.getAsJsonObject());
        return list;
    }

    /** The records whose field equals value (compared as text, so 10001 matches "10001"). */
    public List<JsonObject> where(String collection, String field, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(collection)) if (same(o.get(field), value)) list.add(o);
        return list;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String collection, String field, Object value) {
        List<JsonObject> list = where(collection, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Like find, but a missing record fails the call with the given message. */
    public JsonObject get(String collection, String field, Object value, String missing) {
        JsonObject o = find(collection, field, value);
        if (o == null) throw new Fail(missing);
        return o;
    }

    public void add(String collection, JsonObject record) {
        array(collection).add(record);
    }

    /** Removes the matching records and tells how many went. */
    public int remove(String collection, Predicate<JsonObject> which) {
        JsonArray array = array(collection);
        int removed = 0;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (which.test(array.get(i).getAsJsonObject())) {
                array.remove(i);
                removed++;
            }
        }
        return removed;
    }

    public long nextId() {
        return nextId++;
    }

    private JsonArray array(String collection) {
        if (!data.has(collection)) data.add(collection, new JsonArray());
        return data.getAsJsonArray(collection);
    }

    // ---- helpers for reading and building records ----

    public static boolean same(JsonElement e, Object value) {
        return e != null && !e.isJsonNull() && value != null && e.isJsonPrimitive()
                && e.getAsString().equals(String.valueOf(value));
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    public static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A JSON object from name/value pairs: obj("id", 1, "name", "x"). Null values are left out. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** A copy of the named fields of a record (the shape of a bean the app reads). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (record.has(f)) o.add(f, record.get(f).deepCopy());
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
