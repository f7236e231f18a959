/*
 * Gives Robolectric activity tests a way to open screens from intents, follow the screen the app
 * started, pass activity results back, and lay out and tap RecyclerView rows on a surface 1080
 * pixels wide. Each controller that open builds is kept in a list, and closeScreens pauses, stops
 * and destroys it after the test. Subclasses should therefore open screens through open, home or
 * next rather than building controllers themselves. Most steps end by idling the main looper, so
 * posted work such as click handlers and adapter updates has run before the test reads any views.
 */
package auld.pasate.typical.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import auld.pasate.typical.AppTestCase;
import auld.pasate.typical.ui.activity.MainActivity;

import com.google.gson.JsonArray;

import core.app.common.util.CacheUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Json;

/** Screens opened by a test are closed after it, so none stays on EventBus for the next test. */
public abstract class ScreenCase extends AppTestCase {

    /**
     * Holds every controller built by open, in opening order. JUnit 4 creates a new instance for
     * each test method, so the list starts empty for every test.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // settle runs before any screen is torn down, so teardown starts only after it returns.
        settle();
        for (ActivityController<? extends Activity> screen : screens) {
            // The lifecycle is walked down in Android's order: pause, then stop, then destroy.
            // setup left each screen resumed.
            screen.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives create, start, resume and visible, so the activity handed back is resumed
        // and attached to a window.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        // Runs whatever the lifecycle callbacks posted to the main thread before the caller
        // touches the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected MainActivity home() {
        // The agree flag is stored before MainActivity is created, so it is already in the cache
        // when that screen starts.
        CacheUtil.put("agree", true);
        return open(MainActivity.class, intent(MainActivity.class));
    }

    /** The screen the app asked for last, opened from that intent. */
    protected <T extends Activity> T next(Class<T> type) {
        // The shadow application consumes the intent it returns, so a later call sees a different
        // started intent or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // Matches the component class against type, so a screen of another class fails here
        // instead of being opened as the wrong type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Hands the result `from` finished with to the screen that asked for it. */
    protected static void returnResult(Activity from, Activity to) {
        // from.getIntent() is passed as the request intent. The result code and data are whatever
        // from set through setResult before it finished.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the number in and saves a grade card, as the grade screen does. */
    protected static String scored(String mobile, String province, int score, int... subjects) {
        String token = signIn(mobile);
        JsonArray ids = new JsonArray();
        for (int id : subjects) {
            ids.add(id);
        }
        // Subject ids go as a JSON array and the score as a string. For example, score 600 with
        // subjects 1 sends "score":"600" and "subject_list":[1].
        backend.call("user/editUserInfo", Json.obj("token", token, "province_id", province, "subject_list", ids,
                "score", String.valueOf(score)));
        return token;
    }

    /** Lays the whole list out (up to a tall screen), so its rows can be read and tapped. */
    protected static void layout(RecyclerView list) {
        // AT_MOST lets the list grow with its content up to 1920 pixels, so rows within that
        // height are bound and laid out.
        layout(list, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    }

    private static void layout(RecyclerView list, int heightSpec) {
        // The width is fixed at 1080 pixels, and the layout uses the measured height, so no row
        // lies beyond the measured area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), heightSpec);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Taps row `position` of a list (or its child view `childId` when not 0). */
    protected static void tap(RecyclerView list, int position, int childId) {
        // The list scrolls first so the target row falls inside the laid-out window.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // .itemView would then throw.
        list.scrollToPosition(position);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Lets the click handler's posted work finish before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list filling a small screen to its end, as a user flinging down does. */
    protected static void scrollToEnd(RecyclerView list) {
        // An exact height of 300 pixels fits only a few rows, so reaching the last item needs a
        // real scroll instead of a single layout pass.
        int screen = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        layout(list, screen);
        // Advances the clock by 100 ms so delayed work posted after the first layout runs before
        // the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // An empty adapter makes this position -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A second layout at the same height binds the rows around the new scroll position.
        layout(list, screen);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
