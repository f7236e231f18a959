// Backend stand-in (stubs/server): the majors tree, one major's details and the token's favourites,
// from data/majors.json (levels: "1" 本科, "2" 专科) and data/schools.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class MajorRoutes {

    private MajorRoutes() {
    }

    static void register(Backend b) {
        // Categories of one level with their sub-categories; type is the tab index (0 本科, 1 专科).
        b.route("schoolMajor/lists", r -> {
            String level = r.integer("type", 0) == 1 ? "2" : "1";
            JsonArray data = new JsonArray();
            List<JsonObject> categories = Json.list(b.data("majors").getAsJsonObject().get("categories"));
            for (JsonObject c : Json.filter(categories, c -> level.equals(Json.s(c, "level")))) {
                JsonArray lists = new JsonArray();
                for (JsonObject sub : Json.list(c.get("children"))) {
                    lists.add(Json.obj("id", Json.s(sub, "id"), "major_name", Json.s(sub, "name")));
                }
                data.add(Json.obj("id", Json.s(c, "id"), "major_name", Json.s(c, "name"), "lists", lists));
            }
            return Json.obj("data", data);
        });
        // The majors of one sub-category (pid).
        b.route("schoolMajor/listInfo", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject m : Json.filter(majors(b), m -> Json.s(m, "sub_id").equals(r.str("pid")))) {
                data.add(Json.obj("major_name", Json.s(m, "name"), "info", Json.obj("id", Json.s(m, "id"),
                        "type", levelName(m), "level_name1", Json.s(m, "category"), "school_system", Json.s(m, "years"))));
            }
            return Json.obj("data", data);
        });
        b.route("school/getMajorInfo", r -> {
            JsonObject m = major(b, r.str("major_id"));
            // A major with no "courses" in the data is sent without a course list.
            JsonArray courses = m.has("courses") ? m.get("courses").deepCopy().getAsJsonArray() : null;
            if (m.has("more_courses")) {
                courses.addAll(m.getAsJsonArray("more_courses"));
            }
            JsonArray similar = new JsonArray();
            for (JsonObject o : majors(b)) {
                if (Json.s(o, "sub_id").equals(Json.s(m, "sub_id")) && !Json.s(o, "id").equals(Json.s(m, "id"))) {
                    similar.add(Json.obj("id", Json.s(o, "id"), "name", Json.s(o, "name")));
                }
            }
            JsonArray schools = new JsonArray();
            for (JsonObject s : ListRoutes.schools(b)) {
                if (s.getAsJsonArray("majors").contains(m.get("id"))) {
                    schools.add(ListRoutes.item(s));
                }
            }
            JsonObject info = Json.obj("name", Json.s(m, "name"), "degree", Json.s(m, "degree"),
                    "school_system", Json.s(m, "years"), "type", levelName(m),
                    "collection_status", DetailRoutes.saved(r.user(), "2").contains(m.get("id")) ? 1 : 0,
                    "describe", "<p>" + Json.s(m, "intro") + "</p><p><strong>专业代码：</strong>" + Json.s(m, "code") + "</p>",
                    "subject_type", Json.s(m, "category"), "major_type", Json.s(m, "sub_name"), "offerCourse", courses,
                    "position", m.get("positions").deepCopy(), "similar_major_list", similar, "school_list", schools,
                    "area", shares(m.getAsJsonArray("areas"), "employment_area"),
                    "industry", shares(m.getAsJsonArray("industries"), "employment_industry"));
            return Json.obj("major_info", info);
        });
        // The token's saved schools (type 1) or majors (type 2), as collection/action keeps them.
        b.route("collection/lists", r -> {
            JsonObject user = UserRoutes.user(r);
            String type = r.str("type");
            JsonArray list = new JsonArray();
            for (JsonElement id : DetailRoutes.saved(user, type)) {
                if ("1".equals(type)) {
                    JsonObject s = ListRoutes.school(b, id.getAsString());
                    JsonObject item = ListRoutes.item(s);
                    item.add("summary_label", s.get("tags").deepCopy());
                    list.add(item);
                } else {
                    JsonObject m = major(b, id.getAsString());
                    list.add(Json.obj("id", Json.s(m, "id"), "major_name", Json.s(m, "name"),
                            "tag", levelName(m) + " | " + Json.s(m, "sub_name")));
                }
            }
            return Json.obj("list", list);
        });
    }

    static List<JsonObject> majors(Backend b) {
        return Json.list(b.data("majors").getAsJsonObject().get("majors"));
    }

    static JsonObject major(Backend b, String id) {
        return Json.byId(majors(b), id, "专业不存在");
    }

    static String levelName(JsonObject m) {
        return "1".equals(Json.s(m, "level")) ? "本科" : "专科";
    }

    /** [{name, percent}] as [{<key>, <key>_proportion}]. */
    private static JsonArray shares(JsonArray items, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.list(items)) {
            out.add(Json.obj(key, Json.s(o, "name"), key + "_proportion", Json.i(o, "percent")));
        }
        return out;
    }
}
