package core.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import auld.pasate.typical.App;

/**
 * Starts screens from anywhere, from the activity in front (tracked by App).
 */
public class ActivityNavigator {

    public static void start(Class<? extends Activity> clazz) {
        Activity current = App.getInstance().getCurrentActivity();
        Context context = current != null ? current : App.getInstance();
        Intent intent = new Intent(context, clazz);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns to a screen already on the stack, closing the ones above it.
     */
    public static void backTo(Class<? extends Activity> clazz) {
        Context context = App.getInstance();
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
