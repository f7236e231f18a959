// Backend stand-in (stubs/server): a province's control lines (省控线) and the schools' enrolment
// plans (招生计划), from schools.json. An unknown province id (the app's default is "1") means the
// first province of the data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LineRoutes {

    private LineRoutes() {
    }

    static void register(Backend b) {
        // One entry per subject, one column per year (latest first, three at most), one row per
        // batch (highest line first; 本科 batches blue, others yellow).
        b.route("schoolScoreLine/lists", r -> {
            String province = Json.s(GradeRoutes.province(b, r.str("cityid"), true), "province_id");
            List<JsonObject> lines = Json.filter(controlLines(b),
                    l -> Json.s(l, "province_id").equals(province));
            lines.sort(Comparator.comparingInt((JsonObject l) -> Json.i(l, "score")).reversed());
            JsonArray data = new JsonArray();
            for (int subject : Json.sorted(lines, l -> Json.i(l, "subject_type"))) {
                List<JsonObject> ofSubject = Json.filter(lines, l -> Json.i(l, "subject_type") == subject);
                JsonArray years = new JsonArray();
                for (int year : Json.sorted(ofSubject, l -> Json.i(l, "year")).descendingSet()) {
                    if (years.size() == 3) {
                        break;
                    }
                    JsonArray rows = new JsonArray();
                    for (JsonObject l : Json.filter(ofSubject, l -> Json.i(l, "year") == year)) {
                        JsonArray cell = new JsonArray();
                        cell.add(Json.obj("batch", Json.s(l, "batch"), "score", Json.s(l, "score")));
                        rows.add(Json.obj("color_index", Json.s(l, "batch").startsWith("本科") ? 1 : 2, "list", cell));
                    }
                    years.add(Json.obj("name", year + "年", "list", rows));
                }
                data.add(Json.obj("name", Json.s(ofSubject.get(0), "subject_name"), "list", years));
            }
            return Json.obj("data", data);
        });
        // search_type 1: school names holding the keyword, 2: major names; subject_type 1 any,
        // 2 文科, 3 理科; school_type 1 本科, 2 专科. "update": the plans of the coming exam are in.
        b.route("school/getEnrollPlanList", r -> {
            String province = Json.s(GradeRoutes.province(b, r.str("province_id"), true), "province_id");
            String keyword = r.str("search_keyword").trim();
            boolean bySchool = r.integer("search_type", 1) == 1;
            int subject = r.integer("subject_type", 1);
            String level = r.integer("school_type", 1) == 2 ? "专科" : "本科";
            int latest = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : ListRoutes.schools(b)) {
                for (JsonObject p : Json.list(s.get("plans"))) {
                    latest = Math.max(latest, Json.i(p, "year"));
                    int type = Json.i(p, "subject_type");
                    if (Json.s(p, "province_id").equals(province) && level.equals(Json.s(s, "level"))
                            && (subject == 1 || subject == 2 && type == 2 || subject == 3 && type == 1)
                            && Json.s(bySchool ? s : p, bySchool ? "name" : "major_name").contains(keyword)) {
                        rows.add(Json.obj("school_id", Json.s(s, "id"), "school_name", Json.s(s, "name"),
                                "major_id", Json.s(p, "major_id"), "major", Json.s(p, "major_name"),
                                "batch", batch(s, p), "plan_num", Json.s(p, "count")));
                    }
                }
            }
            int examYear = LocalDate.parse(Json.s(b.data("data").getAsJsonObject(), "exam_date")).getYear();
            return Json.obj("year", String.valueOf(latest), "update", latest >= examYear,
                    "list", Json.array(r.page(rows)));
        });
        b.route("school/getMajorListBySearch", r -> {
            String keyword = r.str("keyword").trim();
            JsonArray list = new JsonArray();
            for (JsonObject m : SearchRoutes.named(MajorRoutes.majors(b), keyword)) {
                list.add(Json.obj("id", Json.s(m, "id"), "name", Json.s(m, "name")));
            }
            return Json.obj("list", list);
        });
    }

    static List<JsonObject> controlLines(Backend b) {
        return Json.list(b.data("schools").getAsJsonObject().get("control_lines"));
    }

    /** The batch of the school's score line for the plan's province, subject and year. */
    private static String batch(JsonObject school, JsonObject plan) {
        for (JsonObject l : Json.list(school.get("score_lines"))) {
            if (Json.s(l, "province_id").equals(Json.s(plan, "province_id"))
                    && Json.i(l, "subject_type") == Json.i(plan, "subject_type") && Json.i(l, "year") == Json.i(plan, "year")) {
                return Json.s(l, "batch");
            }
        }
        return Json.s(school, "level") + "批";
    }
}
