package core.app.common.util;

import android.util.Log;

public class LogUtil {

    public static void log(String message) {
        Log.d("app", message);
    }
}
