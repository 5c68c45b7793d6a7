/*
 * The backend stand-in's data (stand-in for the backend's database): named collections of JSON
 * objects, seeded from stubs/backend/data/*.json and changed by the app's writes; also the SMS codes
 * the stand-in "sends" and the pictures uploaded to it. Tests read it through Backend.store().
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {

    private final JsonObject db = new JsonObject();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long seq = 100000;

    private final File dir;

    Store(File dir) throws IOException {
        this.dir = dir;
        reset();
    }

    /** Back to the seed data: what the app wrote, the codes and the pictures are gone. */
    public synchronized void reset() throws IOException {
        for (String name : new ArrayList<>(db.keySet())) db.remove(name);
        codes.clear();
        files.clear();
        File[] seeds = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) throw new IOException("no data in " + dir);
        Arrays.sort(seeds);
        for (File f : seeds) {
            try (Reader in = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) db.add(e.getKey(), e.getValue());
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The named collection, made empty when there is none. */
    public synchronized JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The named single object (weather, settings...), made empty when there is none. */
    public synchronized JsonObject one(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    /** The items of a collection whose key equals the value (all of them when key is null). */
    public synchronized List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(String.valueOf(value))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public synchronized List<JsonObject> all(String name) {
        return where(name, null, null);
    }

    public synchronized JsonObject find(String name, String key, Object value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds an item; it gets a fresh "id" when it has none. */
    public synchronized JsonObject add(String name, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", nextId());
        list(name).add(item);
        return item;
    }

    public synchronized int remove(String name, String key, Object value) {
        int n = 0;
        for (Iterator<JsonElement> it = list(name).iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), key).equals(String.valueOf(value))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public synchronized JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", "mobilePhone", phone);
    }

    /** Issues a new six-digit SMS code to the phone (the stand-in's SMS gateway). */
    synchronized String sendCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last SMS code sent to the phone and not used yet, as its owner would read it. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one sent to the phone; a right code is used up. */
    synchronized boolean useCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }
}
