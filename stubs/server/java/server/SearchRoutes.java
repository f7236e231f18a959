// Backend stand-in (stubs/server): search by keyword in the names of schools, majors and
// unaccredited schools.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(Backend b) {
        // Schools, unaccredited ("chick") schools and majors whose names hold the keyword.
        b.route("school/search", r -> {
            String keyword = r.str("keyword").trim();
            JsonArray schools = new JsonArray();
            for (JsonObject s : named(ListRoutes.schools(b), keyword)) {
                schools.add(found(ListRoutes.item(s), false));
            }
            JsonArray chick = new JsonArray();
            for (JsonObject s : named(Json.list(b.data("schools").getAsJsonObject().get("unaccredited")), keyword)) {
                chick.add(found(Json.obj("id", Json.s(s, "id"), "name", Json.s(s, "name"),
                        "school_name", Json.s(s, "name"), "image", ""), true));
            }
            JsonArray majors = new JsonArray();
            for (JsonObject m : named(Json.list(b.data("majors").getAsJsonObject().get("majors")), keyword)) {
                majors.add(Json.obj("id", Json.s(m, "id"), "name", Json.s(m, "name"),
                        "type", "1".equals(Json.s(m, "level")) ? "本科" : "专科"));
            }
            return Json.obj("school_list", schools, "chick_school_list", chick, "major_list", majors);
        });
        // Schools whose names hold the keyword, page `page` (from 1) of `limit`.
        b.route("school/getSchoolListBySearch", r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> hits = named(ListRoutes.schools(b), r.str("keyword").trim());
            for (JsonObject s : Json.page(hits, r.integer("page", 1), Math.max(1, r.integer("limit", 10)))) {
                list.add(found(ListRoutes.item(s), false));
            }
            return Json.obj("list", list);
        });
    }

    private static List<JsonObject> named(List<JsonObject> items, String keyword) {
        return Json.filter(items, item -> Json.s(item, "name").contains(keyword));
    }

    private static JsonObject found(JsonObject item, boolean chicken) {
        item.addProperty("chicken", chicken);
        return item;
    }
}
