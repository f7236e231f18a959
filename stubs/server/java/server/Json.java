// Backend stand-in (stubs/server): small helpers for building replies from the data files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;

public final class Json {

    private Json() {
    }

    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    public static void put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value == null ? null : String.valueOf(value));
        }
    }

    public static List<JsonObject> list(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (keep.test(item)) {
                out.add(item);
            }
        }
        return out;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e.deepCopy());
        }
        return a;
    }

    /** Page `page` (from 1) of `limit` items. */
    public static <T> List<T> page(List<T> items, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= items.size() ? new ArrayList<T>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    /** The distinct values `value` reads off the items, in their natural order. */
    public static <T> TreeSet<T> sorted(List<JsonObject> items, Function<JsonObject, T> value) {
        TreeSet<T> out = new TreeSet<>();
        for (JsonObject item : items) {
            out.add(value.apply(item));
        }
        return out;
    }

    /** The item of the id; a 400 reply saying `missing` when there is none. */
    public static JsonObject byId(List<JsonObject> items, String id, String missing) {
        for (JsonObject item : items) {
            if (s(item, "id").equals(id)) {
                return item;
            }
        }
        throw new Backend.ApiError(400, missing);
    }

    /** The largest int under the key (0 for none), e.g. the latest year. */
    public static int max(List<JsonObject> items, String key) {
        int max = 0;
        for (JsonObject item : items) {
            max = Math.max(max, i(item, key));
        }
        return max;
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
