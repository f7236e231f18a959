// Backend stand-in (stubs/server): the grade card's choices. Provinces (with their score range)
// come from schools.json; each province's subject card (type 1 = pick one of 理科/文科, type 2 =
// pick three of six) from grade.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class GradeRoutes {

    private GradeRoutes() {
    }

    static void register(Backend b) {
        b.route("area/getGradeCardProvinceList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : provinces(b)) {
                String id = Json.s(p, "province_id");
                list.add(Json.obj("id", id, "province_id", id, "province", Json.s(p, "province")));
            }
            return Json.obj("list", list);
        });
        b.route("school/getGradeCardSubjectList", r -> card(b, province(b, r.str("province_id"), false)));
    }

    static List<JsonObject> provinces(Backend b) {
        return Json.list(b.data("schools").getAsJsonObject().get("provinces"));
    }

    /** The province of the id, with min_score and max_score; for an unknown id the first one if `orFirst`, else 400. */
    static JsonObject province(Backend b, String id, boolean orFirst) {
        List<JsonObject> provinces = provinces(b);
        for (JsonObject p : provinces) {
            if (Json.s(p, "province_id").equals(id)) {
                return p;
            }
        }
        if (orFirst) {
            return provinces.get(0);
        }
        throw new Backend.ApiError(400, "请选择高考省份");
    }

    /** {"type", "list": [{subject_id, subject_name}]} for the province. */
    static JsonObject card(Backend b, JsonObject province) {
        JsonObject grade = b.data("grade").getAsJsonObject();
        int type = Json.i(grade.getAsJsonObject("types"), Json.s(province, "province_id"));
        return Json.obj("type", type, "list", Json.array(Json.list(grade.getAsJsonObject("subjects").get(String.valueOf(type)))));
    }
}
