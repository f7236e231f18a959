/*
 * Base for the sign-in tests. `main` builds MainActivity through its full start lifecycle and
 * records each controller, so `closeScreens` can destroy every screen a test opened. The remaining
 * helpers find a tab's fragment, read the intents the app asked to start, and tap list rows after
 * laying the list out.
 */
package auld.pasate.typical.signin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;

import core.app.common.util.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the app does and closes it after each test (so its tabs leave EventBus). */
abstract class SigninCase extends AppTestCase {

    /**
     * Holds one entry per `main` call, since one test may start MainActivity more than once.
     */
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    /** MainActivity; with agreed, the consent was given on an earlier start. */
    protected MainActivity main(boolean agreed) {
        if (agreed) {
            // The flag is only ever set here, never cleared. A `main(false)` after an earlier
            // agreement in the same test therefore still sees the flag.
            CacheUtil.put("agree", true);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(controller);
        // Idling runs the work posted during start-up, such as the consent dialog, before the
        // activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void closeScreens() {
        // `settle` comes first so pending replies are handled before the screens they would update
        // are destroyed.
        settle();
        for (ActivityController<MainActivity> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Searches the fragments attached to MainActivity and returns the first instance of `type`. An
     * AssertionError is thrown when no such tab is attached.
     */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The intent of the screen the app asked for last (without starting it). */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns. It returns null once nothing more was started,
        // which makes `started` throw.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Taps row `position` of a list, laying it out first. */
    protected static void clickItem(RecyclerView list, int position) {
        tapItem(list, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row `position` of a list and lets no reply in before the next step. */
    protected static void tapItem(RecyclerView list, int position) {
        // The width is fixed at 1080 and the height capped at 1920. Rows past that height get no
        // view holder, and `findViewHolderForAdapterPosition` then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
