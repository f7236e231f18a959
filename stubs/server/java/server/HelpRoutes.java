// Backend stand-in (stubs/server): the help centre (categories and their questions) and articles,
// from data/help.json.
package server;

import com.google.gson.JsonObject;

import java.util.List;

final class HelpRoutes {

    private HelpRoutes() {
    }

    static void register(Backend b) {
        b.route("help/getCategoryList", r -> Json.obj("list", help(b).get("categories").deepCopy()));
        b.route("help/getItemList", r -> {
            int category = r.integer("category", 0);
            if (Json.filter(Json.list(help(b).get("categories")), c -> Json.i(c, "id") == category).isEmpty()) {
                throw new Backend.ApiError(404, "没有这个分类");
            }
            return Json.obj("list", Json.array(Json.filter(Json.list(help(b).get("items")),
                    item -> Json.i(item, "category") == category)));
        });
        b.route("articles/show", r -> {
            List<JsonObject> found = Json.filter(Json.list(help(b).get("articles")),
                    a -> Json.s(a, "id").equals(r.str("id")));
            if (found.isEmpty()) {
                throw new Backend.ApiError(404, "文章不存在");
            }
            return found.get(0).deepCopy();
        });
    }

    private static JsonObject help(Backend b) {
        return b.data("help").getAsJsonObject();
    }
}
