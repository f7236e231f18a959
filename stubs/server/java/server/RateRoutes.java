// Backend stand-in (stubs/server): the admission-chance test of one school for the signed-in user,
// computed from the school's score lines and plans in data/schools.json. The chance and the
// forecast are for VIP users only; everyone gets the school and the recommended schools.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RateRoutes {

    private static final String[] TITLES = {"", "可冲击", "较稳妥", "可保底", "不建议填报"};
    private static final String[] ADVICE = {"", "可作为冲刺院校", "可作为稳妥院校", "可作为保底院校", "录取希望较小，不建议填报"};

    private RateRoutes() {
    }

    static void register(Backend b) {
        b.route("school/getEnrollProportionInfo", r -> {
            JsonObject user = UserRoutes.user(r);
            if (Json.s(user, "score").isEmpty()) {
                throw new Backend.ApiError(400, "请先填写成绩");
            }
            int score = Integer.parseInt(Json.s(user, "score"));
            String province = Json.s(user, "province_id");
            int type = subjectType(user);
            JsonObject school = ListRoutes.school(b, r.str("school_id"));
            JsonObject info = Json.obj("school_name", Json.s(school, "name"), "image", Json.s(school, "logo"),
                    "tag", school.get("tags").deepCopy());
            int[] line = forecast(school, province, type);
            if (user.get("vip").getAsBoolean()) {
                int level = 4;
                double chance = 0;
                String detail = "该校近年在你所在省份和科类没有录取分数线，暂无法预测。";
                if (line != null) {
                    chance = chance(score, line[0]);
                    level = chance < 10 ? 4 : chance < 50 ? 1 : chance < 80 ? 2 : 3;
                    int gap = score - line[0];
                    detail = String.format("你的成绩%d分，该校近%d年在你省同科类的最低录取分平均为%d分，你%s%d分，%s。",
                            score, line[2], line[0], gap >= 0 ? "高出" : "低了", Math.abs(gap), ADVICE[level]);
                }
                info.addProperty("enroll_proportion", line == null ? "-" : String.valueOf(chance));
                info.addProperty("forecast_score", line == null ? "-" : String.valueOf(line[0]));
                info.addProperty("forecast_score_diff", line == null ? "0" : String.valueOf(line[1]));
                info.add("forecast_result", Json.obj("level", level, "title", TITLES[level], "detail", detail));
                info.add("recommend_major", majors(school, province, type, score));
            }
            // Other schools the score reaches (chance 50% or more), the best first.
            List<JsonObject> reached = new ArrayList<>();
            for (JsonObject s : ListRoutes.schools(b)) {
                int[] l = forecast(s, province, type);
                if (!Json.s(s, "id").equals(Json.s(school, "id")) && l != null && chance(score, l[0]) >= 50) {
                    reached.add(s);
                }
            }
            reached.sort(Comparator.comparingInt((JsonObject s) -> forecast(s, province, type)[0]).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject s : Json.page(reached, 1, 5)) {
                list.add(ListRoutes.item(s));
            }
            int year = Json.max(Json.list(school.get("score_lines")), "year");
            return Json.obj("year", String.valueOf(year), "info", info, "list", list);
        });
    }

    /** 2 (文科 group) for 文科, or 历史 without 物理; else 1 (理科 group). */
    static int subjectType(JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("subject_list")) {
            ids.add(e.getAsInt());
        }
        return ids.contains(2) || (ids.contains(14) && !ids.contains(11)) ? 2 : 1;
    }

    /** The school's rows under the key (score_lines, plans) for the province and subject type. */
    static List<JsonObject> rows(JsonObject school, String key, String province, int type) {
        return Json.filter(Json.list(school.get(key)),
                o -> Json.s(o, "province_id").equals(province) && Json.i(o, "subject_type") == type);
    }

    /** {mean minimum score, half its spread, years} of the school's lines for the group; null if none. */
    static int[] forecast(JsonObject school, String province, int type) {
        List<JsonObject> lines = rows(school, "score_lines", province, type);
        if (lines.isEmpty()) {
            return null;
        }
        int sum = 0;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (JsonObject l : lines) {
            int s = Json.i(l, "min_score");
            sum += s;
            min = Math.min(min, s);
            max = Math.max(max, s);
        }
        return new int[]{Math.round((float) sum / lines.size()), Math.round((max - min) / 2f), lines.size()};
    }

    /** Chance in percent (one decimal, 1..99) of a score against a minimum score: 50 when equal. */
    static double chance(int score, int line) {
        double p = 100 / (1 + Math.exp(-(score - line) / 8.0));
        return Math.round(Math.max(1, Math.min(99, p)) * 10) / 10.0;
    }

    /** The school's majors in its latest plan for the group, by chance. */
    private static JsonArray majors(JsonObject school, String province, int type, int score) {
        List<JsonObject> plans = rows(school, "plans", province, type);
        int year = Json.max(plans, "year");
        // A major planned twice counts with its higher minimum score.
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (JsonObject p : plans) {
            if (Json.i(p, "year") == year) {
                lines.merge(Json.s(p, "major_name"), Json.i(p, "min_score"), Math::max);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            out.add(Json.obj("major_name", e.getKey(), "majorEnrollProportion", (int) Math.round(chance(score, e.getValue()))));
        }
        out.sort(Comparator.comparingInt((JsonObject m) -> Json.i(m, "majorEnrollProportion")).reversed());
        return Json.array(out);
    }
}
