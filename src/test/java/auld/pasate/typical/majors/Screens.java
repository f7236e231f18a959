package auld.pasate.typical.majors;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** View steps the majors, favourites and rate tests share. */
public final class Screens {

    private Screens() {
    }

    /** Lets the clock run on, so delayed work (a search's pause, scrolling, layout) happens. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a row of a list. */
    public static void tapRow(RecyclerView list, int position) {
        pass(100);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        row.itemView.performClick();
        pass(0);
    }

    /** Taps the TextView showing this text (a tab title). */
    public static void tapText(View root, String text) {
        TextView view = byText(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        pass(0);
    }

    private static TextView byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the app asked for last (not started: only its intent is checked). */
    public static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }
}
