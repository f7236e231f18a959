/*
 * Folds a text to four lines ending in an ellipsis, and toggles to unlimited lines on each tap.
 */
package auld.pasate.typical.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines and opens to the whole text on a tap (a second tap folds it).
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the limit; the ellipsis setting stays but has nothing to
            // cut.
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }
}
