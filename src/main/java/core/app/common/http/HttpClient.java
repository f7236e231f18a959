package core.app.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import core.app.common.callback.JsonCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Posts a JSON body to the backend and calls back on the main thread. The reply is one JSON
 * object {"code":200,"msg":...,payload...}: code 200 hands the whole object to onSuccess, any
 * other code goes to onFailure(code, msg). The system property "api.base" (for example
 * http://127.0.0.1:18080), when set, replaces the scheme and host of every URL.
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Context context, String url, JSONObject params, final JsonCallback callback) {
        callback.onStart();
        RequestBody body = RequestBody.create(params == null ? "{}" : params.toString(), JSON);
        Request request = new Request.Builder().url(resolve(url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, -1, null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                try {
                    JSONObject reply = new JSONObject(text);
                    deliver(callback, reply.optInt("code", response.code()), reply, reply.optString("msg"));
                } catch (Exception e) {
                    deliver(callback, response.code(), null, text);
                }
            }
        });
    }

    private static void deliver(final JsonCallback callback, final int code, final JSONObject reply, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 200 && reply != null) {
                    callback.onSuccess(code, reply, msg);
                } else {
                    callback.onFailure(code, msg);
                }
                callback.onFinish();
            }
        });
    }

    static String resolve(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
