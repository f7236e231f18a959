package common.support.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours every occurrence of a word inside the text a TextView shows.
 */
public class TextColorizer {

    public static void highlight(TextView view, String word, int colorRes) {
        String text = view.getText().toString();
        if (word == null || word.isEmpty()) {
            return;
        }
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + word.length())) {
            span.setSpan(new ForegroundColorSpan(color), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }
}
