// Backend stand-in (stubs/server): sign-in and the user's own record. Sign-in services are not
// rebuilt: a phone number alone signs in, and each sign-in issues a new token (an older token of
// the same user then answers 10002, logged in elsewhere).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
