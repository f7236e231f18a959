package core.app.common.callback;

import org.json.JSONObject;

/**
 * Result of one backend call, delivered on the main thread: onStart, then onSuccess or
 * onFailure, then onFinish.
 */
public abstract class JsonCallback {

    public void onStart() {
    }

    public abstract void onSuccess(int code, JSONObject data, String msg);

    public void onFailure(int code, String msg) {
    }

    public void onFinish() {
    }
}
