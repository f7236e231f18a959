// Backend stand-in (stubs/server): VIP products, orders and the share discount, from data/vip.json.
// Payment is a billing service that is not rebuilt: an order is created but never paid, so no
// path here makes a user VIP (only the test hook Backend.makeVip does).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.UUID;

final class VipRoutes {

    private VipRoutes() {
    }

    static void register(Backend b) {
        b.route("vip/getOnlineProductList", r -> {
            JsonObject user = UserRoutes.user(r);
            boolean shared = user.has("shared");
            boolean silver = user.get("vip").getAsBoolean() && Json.i(user.getAsJsonObject("vipInfo"), "level") == 1;
            JsonArray list = new JsonArray();
            for (JsonObject p : products(b)) {
                int price = Json.i(p, "price");
                if (silver && p.has("upgrade_price")) {
                    price = Json.i(p, "upgrade_price");
                } else if (shared) {
                    price -= Json.i(p, "share_price");
                }
                list.add(Json.obj("id", Json.i(p, "id"), "level", Json.i(p, "level"), "count", Json.s(p, "count"),
                        "selling_price", String.valueOf(price), "original_price", Json.s(p, "original_price"),
                        "share_price", Json.s(p, "share_price"), "shared", shared));
            }
            return Json.obj("list", list);
        });
        b.route("pay/genVip", r -> {
            JsonObject user = UserRoutes.user(r);
            int id = r.integer("vipProId", 0);
            List<JsonObject> found = Json.filter(products(b), p -> Json.i(p, "id") == id);
            if (found.isEmpty()) {
                throw new Backend.ApiError(404, "没有这个产品");
            }
            if (!user.has("orders")) {
                user.add("orders", new JsonArray());
            }
            String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
            user.getAsJsonArray("orders").add(Json.obj("prepayid", prepayId, "vipProId", id, "paid", false));
            JsonObject req = Json.obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepayId,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is an uppercase MD5 of this object's JSON text, with no merchant key.
            // WeChat Pay's APP signature is different: it hashes the fields sorted as key=value
            // pairs joined by "&", with the merchant key appended. So WeChat would refuse a
            // payment started with this request.
            req.addProperty("sign", md5(req.toString()));
            return req;
        });
        b.route("misc/vipShared", r -> {
            UserRoutes.user(r).addProperty("shared", true);
            return new JsonObject();
        });
    }

    private static List<JsonObject> products(Backend b) {
        return Json.list(b.data("vip").getAsJsonObject().get("products"));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
