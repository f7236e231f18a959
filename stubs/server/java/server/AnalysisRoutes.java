// Backend stand-in (stubs/server): the grade analysis (冲稳保) and its area and major filters. The
// user's score is set against each school's latest score line in the user's province: a line up
// to REACH points above the score is a reach (冲, level one), one up to SAFE points below it a
// match (稳, two), one further below a safety (保, three). Areas are provinces (by id) and hot
// cities (by area_id); majors go by name.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class AnalysisRoutes {

    static final int REACH = 20;
    static final int SAFE = 20;

    /** The user of the last analysis: the count and list calls carry no token. */
    private static JsonObject analysed;

    private AnalysisRoutes() {
    }

    static void register(Backend b) {
        b.route("school/analysisSimp", r -> {
            JsonObject user = UserRoutes.user(r);
            if (Json.s(user, "score").isEmpty()) {
                throw new Backend.ApiError(400, "请先输入成绩");
            }
            analysed = user;
            int score = Json.i(user, "score");
            String province = Json.s(user, "province_id");
            int subject = RateRoutes.subjectType(user);
            // The province's control lines of the latest year, highest first: the batch reached.
            List<JsonObject> lines = Json.filter(LineRoutes.controlLines(b),
                    l -> Json.s(l, "province_id").equals(province) && Json.i(l, "subject_type") == subject);
            int year = Json.max(lines, "year");
            lines = Json.filter(lines, l -> Json.i(l, "year") == year);
            lines.sort(Comparator.comparingInt((JsonObject l) -> Json.i(l, "score")).reversed());
            JsonObject batch = Json.obj("batch", "批次线下", "score", lines.isEmpty() ? 0 : Json.i(lines.get(lines.size() - 1), "score"));
            for (JsonObject l : lines) {
                if (Json.i(l, "score") <= score) {
                    batch = l;
                    break;
                }
            }
            long[] rank = rank(b, province, subject, score);
            String given = Json.s(user, "rank");
            return Json.obj("user", Json.obj("province", Json.s(user, "province_name"), "subject_text",
                            Json.s(user, "subject_text"), "score", Json.s(user, "score")),
                    "year", year, "batch", Json.s(batch, "batch"), "batch_score", Json.i(batch, "score"),
                    "ranking", given.isEmpty() ? String.valueOf(rank[0]) : given, "same_score", rank[1]);
        });
        b.route("school/getRecommendedSchoolCount", r -> {
            int[] n = new int[4];
            for (JsonObject s : candidates(b, r)) {
                n[Json.i(s, "level")]++;
            }
            return Json.obj("list", Json.obj("level_one_number", String.valueOf(n[1]), "level_two_number",
                    String.valueOf(n[2]), "level_three_number", String.valueOf(n[3]),
                    "total_number", String.valueOf(n[1] + n[2] + n[3])));
        });
        b.route("school/getRecommendedSchoolList", r -> {
            int level = 1 + Arrays.asList("one", "two", "three").indexOf(r.str("level"));
            List<JsonObject> hits = Json.filter(candidates(b, r), s -> Json.i(s, "level") == level);
            JsonArray list = new JsonArray();
            for (JsonObject s : r.page(hits)) {
                JsonObject item = ListRoutes.item(s);
                item.addProperty("enrollProportion", RateRoutes.chance(Json.i(user(r), "score"), Json.i(s, "line")));
                list.add(item);
            }
            return Json.obj("year", String.valueOf(latestYear(b, user(r))), "list", list);
        });
        b.route("misc/getHotAreaList", r -> Json.obj("list", hotCities(b)));
        b.route("area/getProvinceList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : GradeRoutes.provinces(b)) {
                String id = Json.s(p, "province_id");
                data.add(Json.obj("id", id, "province_id", id, "alias_name", Json.s(p, "province")));
            }
            return Json.obj("data", data);
        });
        // The major tree: 本科 categories (level 1), then 专科 categories (level 2).
        b.route("schoolMajor/listsM2", r -> {
            JsonArray data = new JsonArray();
            for (String level : new String[]{"1", "2"}) {
                JsonArray categories = new JsonArray();
                for (JsonObject c : Json.list(b.data("majors").getAsJsonObject().get("categories"))) {
                    if (!level.equals(Json.s(c, "level"))) {
                        continue;
                    }
                    JsonArray subs = new JsonArray();
                    for (JsonObject sub : Json.list(c.get("children"))) {
                        JsonArray majors = new JsonArray();
                        for (JsonElement id : sub.getAsJsonArray("majors")) {
                            JsonObject m = MajorRoutes.major(b, id.getAsString());
                            majors.add(Json.obj("major_name", Json.s(m, "name"), "tag", MajorRoutes.levelName(m)));
                        }
                        subs.add(Json.obj("major_name", Json.s(sub, "name"), "lists", majors));
                    }
                    categories.add(Json.obj("major_name", Json.s(c, "name"), "lists", subs));
                }
                data.add(Json.obj("list", categories));
            }
            return Json.obj("data", data);
        });
    }

    private static JsonObject user(Backend.Request r) {
        JsonObject user = r.str("token").isEmpty() ? analysed : UserRoutes.user(r);
        if (user == null) {
            throw new Backend.ApiError(10001, "请先登录");
        }
        return user;
    }

    /** The latest year of the score lines in the user's province. */
    private static int latestYear(Backend b, JsonObject user) {
        int year = 0;
        for (JsonObject s : ListRoutes.schools(b)) {
            for (JsonObject l : Json.list(s.get("score_lines"))) {
                if (Json.s(l, "province_id").equals(Json.s(user, "province_id"))) {
                    year = Math.max(year, Json.i(l, "year"));
                }
            }
        }
        return year;
    }

    /**
     * The schools within the chosen areas and majors that the score reaches, in rank order, each
     * with its "line" (the latest min_score for the user) and "level" (1 to 3).
     */
    private static List<JsonObject> candidates(Backend b, Backend.Request r) {
        JsonObject user = user(r);
        int score = Json.i(user, "score");
        int subject = RateRoutes.subjectType(user);
        int year = latestYear(b, user);
        List<String> provinces = strings(r, "province_list");
        List<String> cityIds = strings(r, "city_list");
        List<String> cities = new ArrayList<>();
        for (JsonObject city : Json.list(hotCities(b))) {
            if (cityIds.contains(Json.s(city, "area_id"))) {
                cities.add(Json.s(city, "area_name"));
            }
        }
        List<String> majors = strings(r, "major_list");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : ListRoutes.schools(b)) {
            boolean inArea = provinces.isEmpty() && cities.isEmpty()
                    || provinces.contains(Json.s(s, "province_id")) || cities.contains(Json.s(s, "city"));
            boolean offers = majors.isEmpty();
            for (JsonElement id : s.getAsJsonArray("majors")) {
                offers |= majors.contains(Json.s(MajorRoutes.major(b, id.getAsString()), "name"));
            }
            for (JsonObject l : Json.list(s.get("score_lines"))) {
                if (inArea && offers && Json.s(l, "province_id").equals(Json.s(user, "province_id"))
                        && Json.i(l, "subject_type") == subject && Json.i(l, "year") == year) {
                    int diff = score - Json.i(l, "min_score");
                    if (diff >= -REACH) {
                        JsonObject hit = s.deepCopy();
                        hit.addProperty("line", Json.i(l, "min_score"));
                        hit.addProperty("level", diff < 0 ? 1 : diff < SAFE ? 2 : 3);
                        out.add(hit);
                    }
                }
            }
        }
        return out;
    }

    /** {rank, candidates per point} for the score, read off the schools' (min_score, min_rank) pairs. */
    private static long[] rank(Backend b, String province, int subject, int score) {
        Map<Integer, Integer> byScore = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject s : ListRoutes.schools(b)) {
            for (JsonObject l : RateRoutes.rows(s, "score_lines", province, subject)) {
                if (l.has("min_rank")) {
                    byScore.put(Json.i(l, "min_score"), Json.i(l, "min_rank"));
                }
            }
        }
        List<Map.Entry<Integer, Integer>> points = new ArrayList<>(byScore.entrySet());
        if (points.size() < 2) {
            return new long[]{1, 1};
        }
        // The two neighbouring points around the score (or the two at that end), joined by a line.
        int i = 0;
        while (i < points.size() - 2 && points.get(i + 1).getKey() > score) {
            i++;
        }
        Map.Entry<Integer, Integer> hi = points.get(i);
        Map.Entry<Integer, Integer> lo = points.get(i + 1);
        double perPoint = (double) (lo.getValue() - hi.getValue()) / (hi.getKey() - lo.getKey());
        return new long[]{Math.max(1, Math.round(hi.getValue() + perPoint * (hi.getKey() - score))),
                Math.max(1, Math.round(perPoint))};
    }

    /** The cities that have schools, most schools first: {area_id (province id + index), area_name}. */
    private static JsonArray hotCities(Backend b) {
        Map<String, Integer> count = new TreeMap<>();
        Map<String, String> names = new TreeMap<>();
        List<JsonObject> schools = ListRoutes.schools(b);
        for (JsonObject p : GradeRoutes.provinces(b)) {
            JsonArray cities = p.getAsJsonArray("cities");
            for (int i = 0; i < cities.size(); i++) {
                String city = cities.get(i).getAsString();
                String id = Json.s(p, "province_id") + String.format("%02d", i + 1);
                for (JsonObject s : schools) {
                    if (city.equals(Json.s(s, "city"))) {
                        count.merge(id, 1, Integer::sum);
                        names.put(id, city);
                    }
                }
            }
        }
        List<String> ids = new ArrayList<>(count.keySet());
        ids.sort(Comparator.comparing((String id) -> -count.get(id)));
        JsonArray out = new JsonArray();
        for (String id : ids) {
            out.add(Json.obj("area_id", id, "area_name", names.get(id)));
        }
        return out;
    }

    private static List<String> strings(Backend.Request r, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement item : r.array(key)) {
            out.add(item.getAsString());
        }
        return out;
    }
}
