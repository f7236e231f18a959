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
                schools.add(found(s, false));
            }
            JsonArray chick = new JsonArray();
            for (JsonObject s : named(CompareRoutes.chick(b), keyword)) {
                chick.add(found(s, true));
            }
            JsonArray majors = new JsonArray();
            for (JsonObject m : named(MajorRoutes.majors(b), keyword)) {
                majors.add(Json.obj("id", Json.s(m, "id"), "name", Json.s(m, "name"), "type", MajorRoutes.levelName(m)));
            }
            return Json.obj("school_list", schools, "chick_school_list", chick, "major_list", majors);
        });
        // Schools whose names hold the keyword, page `page` (from 1) of `limit`.
        b.route("school/getSchoolListBySearch", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : r.page(named(ListRoutes.schools(b), r.str("keyword").trim()))) {
                list.add(found(s, false));
            }
            return Json.obj("list", list);
        });
    }

    static List<JsonObject> named(List<JsonObject> items, String keyword) {
        return Json.filter(items, item -> Json.s(item, "name").contains(keyword));
    }

    /** A school as a search result: accredited (from the school list) or not ("chicken"). */
    static JsonObject found(JsonObject s, boolean chicken) {
        JsonObject item = chicken ? Json.obj("id", Json.s(s, "id"), "name", Json.s(s, "name"),
                "school_name", Json.s(s, "name"), "image", "") : ListRoutes.item(s);
        item.addProperty("chicken", chicken);
        return item;
    }
}
