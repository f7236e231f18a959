// Backend stand-in (stubs/server): unaccredited ("chick") schools of data/schools.json (by city, by
// keyword among all schools, one with similar accredited schools) and the school comparison
// (recommended schools for the token, 2 or 3 schools side by side in the user's province and group).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CompareRoutes {

    private CompareRoutes() {
    }

    static void register(Backend b) {
        // The unaccredited schools grouped by city, and how many there are.
        b.route("school/getChickSchoolListByGroup", r -> {
            Map<String, JsonArray> byCity = new LinkedHashMap<>();
            List<JsonObject> chick = chick(b);
            for (JsonObject c : chick) {
                byCity.computeIfAbsent(Json.s(c, "city"), k -> new JsonArray())
                        .add(Json.obj("school_id", Json.s(c, "id"), "school_name", Json.s(c, "name")));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byCity.entrySet()) {
                list.add(Json.obj("province_name", e.getKey(), "list", e.getValue()));
            }
            return Json.obj("list", list, "number", String.valueOf(chick.size()));
        });
        // Unaccredited (chicken true) and accredited schools whose names hold the keyword.
        b.route("school/getAllSchoolListBySearch", r -> {
            String keyword = r.str("keyword").trim();
            JsonArray list = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonObject c : SearchRoutes.named(chick(b), keyword)) {
                    list.add(SearchRoutes.found(c, true));
                }
                for (JsonObject s : SearchRoutes.named(ListRoutes.schools(b), keyword)) {
                    list.add(SearchRoutes.found(s, false));
                }
            }
            return Json.obj("list", list);
        });
        // One unaccredited school: its facts and the accredited schools it is mistaken for.
        b.route("school/getChickSchoolInfo", r -> {
            JsonObject c = Json.byId(chick(b), r.str("school_id"), "学校不存在");
            JsonArray similar = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("similar")) {
                similar.add(SearchRoutes.found(ListRoutes.school(b, id.getAsString()), false));
            }
            return Json.obj("school_name", Json.s(c, "name"), "similar_school_list", similar,
                    "description", "地址：" + Json.s(c, "address") + "。" + Json.s(c, "description"));
        });
        // The token's saved schools, then the schools nearest the user's score (or the best ranked); five at most.
        b.route("school/getRecommendSchoolListByCompared", r -> {
            JsonObject user = r.user() == null ? null : UserRoutes.user(r);
            List<JsonObject> schools = ListRoutes.schools(b);
            if (user != null && !Json.s(user, "score").isEmpty() && !Json.s(user, "province_id").isEmpty()) {
                int score = Json.i(user, "score");
                String province = Json.s(user, "province_id");
                int type = RateRoutes.subjectType(user);
                schools = Json.filter(schools, s -> RateRoutes.forecast(s, province, type) != null);
                schools.sort(Comparator.comparingInt(s -> Math.abs(RateRoutes.forecast(s, province, type)[0] - score)));
            }
            JsonArray saved = DetailRoutes.saved(user, "1");
            List<JsonObject> picked = new ArrayList<>(Json.filter(ListRoutes.schools(b), s -> saved.contains(s.get("id"))));
            for (JsonObject s : schools) {
                if (picked.size() < 5 && !picked.contains(s)) {
                    picked.add(s);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : Json.page(picked, 1, 5)) {
                list.add(ListRoutes.item(s));
            }
            return Json.obj("list", list);
        });
        // 2 or 3 schools side by side: the latest minimum score (with the gap to the user's score) and
        // planned places in the user's province and group, else each school's own province.
        b.route("school/schoolComparison", r -> {
            JsonObject user = r.user() == null ? null : UserRoutes.user(r);
            JsonArray ids = r.array("school_list");
            if (ids.size() < 2 || ids.size() > 3) {
                throw new Backend.ApiError(400, "请选择2到3所学校进行对比");
            }
            int type = user == null ? 1 : RateRoutes.subjectType(user);
            String score = user == null ? "" : Json.s(user, "score");
            int lineYear = 0;
            int planYear = 0;
            JsonArray list = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject s = ListRoutes.school(b, id.getAsString());
                String province = DetailRoutes.province(user, s);
                JsonObject line = null;
                for (JsonObject l : Json.list(s.get("score_lines"))) {
                    if (Json.s(l, "province_id").equals(province) && Json.i(l, "subject_type") == type
                            && (line == null || Json.i(l, "year") > Json.i(line, "year"))) {
                        line = l;
                    }
                }
                String minScore = "-";
                if (line != null) {
                    lineYear = Math.max(lineYear, Json.i(line, "year"));
                    int min = Json.i(line, "min_score");
                    int gap = score.isEmpty() ? 0 : Integer.parseInt(score) - min;
                    minScore = min + (score.isEmpty() ? "" : gap >= 0 ? "\n高" + gap + "分" : "\n低" + -gap + "分");
                }
                List<JsonObject> plans = Json.filter(Json.list(s.get("plans")), p -> Json.s(p, "province_id").equals(province));
                int year = Json.max(plans, "year");
                int places = 0;
                for (int t = 1; t <= 2; t++) {
                    places += DetailRoutes.enrolled(s, province, t, year);
                }
                planYear = Math.max(planYear, year);
                JsonArray tags = s.getAsJsonArray("tags");
                list.add(Json.obj("school_id", Json.s(s, "id"), "school_name", Json.s(s, "name"), "min_score", minScore,
                        "plan_number", String.valueOf(places), "education_type", Json.s(s, "level"),
                        "is_985", tags.contains(new JsonPrimitive("985")) ? 1 : 0,
                        "is_211", tags.contains(new JsonPrimitive("211")) ? 1 : 0,
                        "is_double_top", tags.contains(new JsonPrimitive("双一流")) ? 1 : 0,
                        "school_nature", "民办".equals(Json.s(s, "nature")) ? 1 : 0, "school_type", Json.s(s, "type") + "类",
                        "rank", Json.s(s, "rank")));
            }
            return Json.obj("list", list, "year_enroll_count", String.valueOf(planYear),
                    "year_enroll_score_min", String.valueOf(lineYear));
        });
    }

    static List<JsonObject> chick(Backend b) {
        return Json.list(b.data("schools").getAsJsonObject().get("unaccredited"));
    }
}
