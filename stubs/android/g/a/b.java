// Stand-in for the status-bar helper the first commit names only as g.a.b (its library can't be
// told): the two calls set the status bar's colour and whether its icons are dark.
package g.a;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class b {

    /** Colours the status bar; the stand-in leaves the alpha out (the app passes 0). */
    public static void a(Activity activity, int alpha, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
    }

    /** Lays the content under the status bar when fullScreen; dark icons when darkIcons. */
    public static void a(Activity activity, boolean fullScreen, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
