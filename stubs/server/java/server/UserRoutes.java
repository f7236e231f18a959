// Backend stand-in (stubs/server): sign-in and the user's own record. Sign-in services are not
// rebuilt: a phone number alone signs in, and each sign-in issues a new token (an older token of
// the same user then answers 10002, logged in elsewhere). editUserInfo keeps the grade card
// (province, subjects, score, rank) that getUserInfo then returns.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Backend b) {
        b.route("user/login", r -> {
            String mobile = r.str("mobile").trim();
            if (mobile.isEmpty()) {
                throw new Backend.ApiError(400, "请输入手机号");
            }
            JsonObject user = b.byMobile.get(mobile);
            if (user == null) {
                user = Json.obj("id", String.valueOf(b.byMobile.size() + 1), "mobile", mobile, "vip", false,
                        "vip_valid_period", 0, "remaining_times", 5, "score", "", "province_id", "",
                        "province_name", "", "subject_text", "", "rank", "");
                user.add("subject_list", new JsonArray());
                user.add("vipInfo", Json.obj("level", 0));
                b.byMobile.put(mobile, user);
            }
            String old = Json.s(user, "token");
            if (!old.isEmpty()) {
                b.users.put(old, Json.obj("elsewhere", true));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("token", token);
            b.users.put(token, user);
            return Json.obj("token", token);
        });
        b.route("user/getUserInfo", r -> {
            JsonObject user = user(r);
            JsonObject out = user.deepCopy();
            out.remove("token");
            return out;
        });
        b.route("user/editUserInfo", r -> {
            JsonObject user = user(r);
            JsonObject province = GradeRoutes.province(b, r.str("province_id"), false);
            String provinceId = Json.s(province, "province_id");
            if (!Json.s(user, "province_id").isEmpty() && !Json.s(user, "province_id").equals(provinceId)) {
                throw new Backend.ApiError(400, "高考省份已确认，不可修改");
            }
            int score = r.integer("score", -1);
            if (score < Json.i(province, "min_score") || score > Json.i(province, "max_score")) {
                throw new Backend.ApiError(400, "请填写正确的成绩分数");
            }
            // The chosen ids must be subjects of the province's card, as many as its type asks.
            JsonObject card = GradeRoutes.card(b, province);
            JsonArray chosen = r.array("subject_list");
            List<String> names = new ArrayList<>();
            for (JsonElement id : chosen) {
                for (JsonObject subject : Json.list(card.get("list"))) {
                    if (Json.s(subject, "subject_id").equals(id.getAsString())) {
                        names.add(Json.s(subject, "subject_name"));
                    }
                }
            }
            if (names.size() != chosen.size() || names.size() != (Json.i(card, "type") == 1 ? 1 : 3)) {
                throw new Backend.ApiError(400, "请选择科目");
            }
            // Changing a saved score uses up one of the remaining edits.
            String old = Json.s(user, "score");
            if (!old.isEmpty() && !old.equals(String.valueOf(score))) {
                int left = Json.i(user, "remaining_times");
                if (left <= 0) {
                    throw new Backend.ApiError(400, "总分数修改次数已用尽");
                }
                user.addProperty("remaining_times", left - 1);
            }
            user.addProperty("province_id", provinceId);
            user.addProperty("province_name", Json.s(province, "province"));
            user.add("subject_list", chosen.deepCopy());
            user.addProperty("subject_text", String.join("/", names));
            user.addProperty("score", String.valueOf(score));
            user.addProperty("rank", r.str("rank"));
            return new JsonObject();
        });
    }

    /** The signed-in user; 10002 when the token was replaced by a newer sign-in. */
    static JsonObject user(Backend.Request r) {
        JsonObject user = r.requireUser();
        if (user.has("elsewhere")) {
            throw new Backend.ApiError(10002, "账号已在其他设备登录");
        }
        return user;
    }
}
