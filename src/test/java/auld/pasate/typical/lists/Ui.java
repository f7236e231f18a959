package auld.pasate.typical.lists;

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

/** View steps the list and search tests share. */
public final class Ui {

    private Ui() {
    }

    /** Lets the clock run on, so delayed work (a search's pause, layout frames) happens. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a row of a list (scrolled to it first). */
    public static void tapRow(RecyclerView list, int position) {
        pass(100);
        list.scrollToPosition(position);
        pass(100);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        row.itemView.performClick();
        pass(0);
    }

    /** Scrolls a list to its last row, as a user flinging to the end. */
    public static void scrollToEnd(RecyclerView list) {
        pass(100);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pass(100);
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

    /** The activity the app asked to start last (not started: only its intent is checked). */
    public static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }
}
