// Backend stand-in (stubs/server): one school's details (info, tags, score lines per subject group,
// enrolment plan, recommended majors and schools) from data/schools.json, and the token's
// favourites (collection/action, type 1 school / 2 major, kept as user "favourites": {"1":[ids],"2":[ids]}).
// data/details.json lists the schools that admit the science group only.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(Backend b) {
        b.route("school/getSchoolInfo", r -> {
            JsonObject user = r.user() == null ? null : UserRoutes.user(r);
            JsonObject s = ListRoutes.school(b, r.str("school_id"));
            String province = province(user, s);
            String provinceName = Json.s(GradeRoutes.province(b, province, false), "province");
            // Score lines of the province: one group per subject type, one line per batch, one point per year.
            JsonArray groups = new JsonArray();
            for (int type : subjectTypes(b, s, province)) {
                List<JsonObject> lines = RateRoutes.rows(s, "score_lines", province, type);
                lines.sort(Comparator.comparingInt(l -> Json.i(l, "year")));
                JsonArray batches = new JsonArray();
                for (String batch : Json.sorted(lines, l -> Json.s(l, "batch"))) {
                    JsonArray years = new JsonArray();
                    for (JsonObject l : Json.filter(lines, l -> Json.s(l, "batch").equals(batch))) {
                        years.add(Json.obj("year", Json.s(l, "year"), "score_min", Json.i(l, "min_score"),
                                "enroll", enrolled(s, province, type, Json.i(l, "year")), "province", provinceName));
                    }
                    batches.add(Json.obj("name", batch, "list", years));
                }
                groups.add(Json.obj("name", groupName(b, province, type), "list", batches));
            }
            // The latest enrolment plan for the province.
            List<JsonObject> plans = Json.filter(Json.list(s.get("plans")), p -> Json.s(p, "province_id").equals(province));
            int year = Json.max(plans, "year");
            JsonArray planList = new JsonArray();
            for (JsonObject p : plans) {
                if (Json.i(p, "year") == year) {
                    planList.add(Json.obj("major_name", Json.s(p, "major_name"), "tuition", Json.s(p, "tuition"),
                            "major_demand", groupName(b, province, Json.i(p, "subject_type")), "plan_num", Json.s(p, "count")));
                }
            }
            // The school's majors, then the others of the same classes (专业类).
            List<String> classes = new ArrayList<>();
            JsonArray majors = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("majors")) {
                JsonObject m = MajorRoutes.major(b, id.getAsString());
                classes.add(Json.s(m, "sub_id"));
                majors.add(Json.s(m, "name"));
            }
            for (JsonObject m : MajorRoutes.majors(b)) {
                if (classes.contains(Json.s(m, "sub_id")) && !majors.contains(m.get("name"))) {
                    majors.add(Json.s(m, "name"));
                }
            }
            JsonArray labels = s.getAsJsonArray("tags").deepCopy();
            for (String key : new String[]{"level", "nature", "type"}) {
                labels.add(Json.s(s, key));
            }
            JsonObject info = Json.obj("id", Json.s(s, "id"), "school_name", Json.s(s, "name"), "description", Json.s(s, "intro"),
                    "collection_status", saved(user, "1").contains(s.get("id")) ? 1 : 0, "enroll_plan_list", planList,
                    "enroll_plan_list_year", year == 0 ? "" : String.valueOf(year), "summary_label", labels,
                    "image", Json.s(s, "logo"), "website", Json.s(s, "website"), "tel", Json.s(s, "tel"),
                    "recommended_major", majors, "recommendSchoolList", recommended(b, s), "shift_line", groups);
            return Json.obj("school_info", info);
        });
        // Saves the school (type 1) or major (type 2), or removes it when saved; collection_status 1 = saved now.
        b.route("collection/action", r -> {
            JsonObject user = UserRoutes.user(r);
            String type = r.str("type");
            String id = r.str("object_id");
            if ("1".equals(type)) {
                ListRoutes.school(b, id);
            } else if ("2".equals(type)) {
                MajorRoutes.major(b, id);
            } else {
                throw new Backend.ApiError(400, "收藏类型错误");
            }
            JsonArray ids = saved(user, type);
            boolean was = ids.remove(new JsonPrimitive(id));
            if (!was) {
                ids.add(id);
            }
            return Json.obj("collection_status", was ? 0 : 1);
        });
    }

    /** The user's exam province, else the school's own. */
    static String province(JsonObject user, JsonObject school) {
        String id = user == null ? "" : Json.s(user, "province_id");
        return id.isEmpty() ? Json.s(school, "province_id") : id;
    }

    /** The subject types the school has lines for in the province (science only where details.json says so). */
    private static TreeSet<Integer> subjectTypes(Backend b, JsonObject s, String province) {
        JsonArray scienceOnly = b.data("details").getAsJsonObject().getAsJsonArray("science_only");
        List<JsonObject> lines = Json.filter(Json.list(s.get("score_lines")), l -> Json.s(l, "province_id").equals(province)
                && (Json.i(l, "subject_type") == 1 || !scienceOnly.contains(s.get("id"))));
        return Json.sorted(lines, l -> Json.i(l, "subject_type"));
    }

    /** 理科/文科, or 物理类/历史类 where the province's grade card picks three subjects. */
    static String groupName(Backend b, String province, int type) {
        JsonObject types = b.data("grade").getAsJsonObject().getAsJsonObject("types");
        boolean picks = types.has(province) && types.get(province).getAsInt() == 2;
        return type == 1 ? (picks ? "物理类" : "理科") : (picks ? "历史类" : "文科");
    }

    /** Places planned in the province for the subject type and year. */
    static int enrolled(JsonObject s, String province, int type, int year) {
        int n = 0;
        for (JsonObject p : Json.list(s.get("plans"))) {
            if (Json.s(p, "province_id").equals(province) && Json.i(p, "subject_type") == type && Json.i(p, "year") == year) {
                n += Json.i(p, "count");
            }
        }
        return n;
    }

    /** Up to four other schools of the same level, closest in rank first. */
    private static JsonArray recommended(Backend b, JsonObject s) {
        List<JsonObject> others = Json.filter(ListRoutes.schools(b),
                o -> !Json.s(o, "id").equals(Json.s(s, "id")) && Json.s(o, "level").equals(Json.s(s, "level")));
        others.sort(Comparator.comparingInt(o -> Math.abs(Json.i(o, "rank") - Json.i(s, "rank"))));
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.page(others, 1, 4)) {
            out.add(ListRoutes.item(o));
        }
        return out;
    }

    /** The user's saved ids of a type, created on first use; empty when signed out. */
    static JsonArray saved(JsonObject user, String type) {
        if (user == null) {
            return new JsonArray();
        }
        if (!user.has("favourites")) {
            user.add("favourites", new JsonObject());
        }
        JsonObject favourites = user.getAsJsonObject("favourites");
        if (!favourites.has(type)) {
            favourites.add(type, new JsonArray());
        }
        return favourites.getAsJsonArray(type);
    }
}
