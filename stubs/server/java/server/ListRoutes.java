// Backend stand-in (stubs/server): the school lists with filter panels (查大学, 投档档案, 排行).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListRoutes {

    /** The screens take a page shorter than this as the last one. */
    static final int PAGE_SIZE = 20;

    private ListRoutes() {
    }

    static void register(Backend b) {
        // The filter options (drawn from the schools) and the first page, unfiltered.
        b.route("schoolChoose/lists", r -> {
            List<JsonObject> schools = schools(b);
            Map<String, String> provinces = new LinkedHashMap<>();
            for (JsonObject s : schools) {
                provinces.put(Json.s(s, "province_id"), Json.s(s, "province_name"));
            }
            Map<String, String> levels = new LinkedHashMap<>();
            for (JsonObject s : schools) {
                for (JsonElement tag : s.getAsJsonArray("tags")) {
                    levels.put(tag.getAsString(), tag.getAsString());
                }
            }
            JsonObject reply = Json.obj("cityList", options(provinces), "schoolLevel", options(levels),
                    "degreeLevel", options(values(schools, "degree")), "attribNature", options(values(schools, "nature")),
                    "schoolAgency", options(values(schools, "agency")), "schoolTypeList", options(values(schools, "type")));
            reply.add("schoolList", page(schools, r.integer("page", 1)));
            return reply;
        });
        // Comma-joined choices: any one of a filter's choices matches; every filter sent must match.
        b.route("schoolChoose/search", r -> {
            List<JsonObject> hits = Json.filter(schools(b), s -> chosen(r, "area", Json.s(s, "province_id"))
                    && chosen(r, "edutype", Json.s(s, "degree")) && chosen(r, "private", Json.s(s, "nature"))
                    && chosen(r, "schoolagency", Json.s(s, "agency")) && chosen(r, "schooltype", Json.s(s, "type"))
                    && anyTag(r.str("schoollevel"), s.getAsJsonArray("tags")));
            return Json.obj("schoolList", page(hits, r.integer("page", 1)));
        });
    }

    /** The schools in rank order. */
    static List<JsonObject> schools(Backend b) {
        List<JsonObject> schools = Json.list(b.data("schools").getAsJsonObject().get("schools"));
        schools.sort(Comparator.comparingInt(s -> Json.i(s, "rank")));
        return schools;
    }

    /** The school of the id; 400 for an unknown id. */
    static JsonObject school(Backend b, String id) {
        return Json.byId(schools(b), id, "学校不存在");
    }

    /** One school as the list screens and their beans read it. */
    static JsonObject item(JsonObject s) {
        String name = Json.s(s, "name");
        return Json.obj("id", Json.s(s, "id"), "name", name, "name_cn", name, "school", name, "school_name", name,
                "province", Json.s(s, "province_name"), "image", Json.s(s, "logo"), "tag", s.get("tags").deepCopy());
    }

    static JsonArray page(List<JsonObject> schools, int page) {
        JsonArray out = new JsonArray();
        for (JsonObject s : Json.page(schools, page, PAGE_SIZE)) {
            out.add(item(s));
        }
        return out;
    }

    private static Map<String, String> values(List<JsonObject> schools, String key) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject s : schools) {
            out.put(Json.s(s, key), Json.s(s, key));
        }
        return out;
    }

    private static JsonArray options(Map<String, String> idToName) {
        JsonArray out = new JsonArray();
        idToName.forEach((id, name) -> out.add(Json.obj("id", id, "name", name)));
        return out;
    }

    private static boolean chosen(Backend.Request r, String key, String value) {
        String sent = r.str(key);
        return sent.isEmpty() || Arrays.asList(sent.split(",")).contains(value);
    }

    private static boolean anyTag(String sent, JsonArray tags) {
        if (sent.isEmpty()) {
            return true;
        }
        List<String> wanted = Arrays.asList(sent.split(","));
        for (JsonElement tag : tags) {
            if (wanted.contains(tag.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
