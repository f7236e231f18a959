package core.app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import auld.pasate.typical.App;

/**
 * Small values kept across starts in the app's SharedPreferences.
 */
public class CacheUtil {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
