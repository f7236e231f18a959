package auld.pasate.typical.details;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** View steps the details and compare tests share. */
public final class Steps {

    private Steps() {
    }

    /** Lets the clock run on, so delayed work (a search's pause, layout frames) happens. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a row of a list (scrolled to it first). */
    public static void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = row(list, position);
        row.itemView.performClick();
        pass(0);
    }

    /** Taps a view inside a row of a list. */
    public static void tapInRow(RecyclerView list, int position, int id) {
        row(list, position).itemView.findViewById(id).performClick();
        pass(0);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        pass(100);
        list.scrollToPosition(position);
        pass(100);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        return row;
    }

    /** The shown TextView with this text. */
    public static TextView byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the app asked for last (not started: only its intent). */
    public static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** The drawable resource an ImageView shows. */
    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
