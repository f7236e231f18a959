// Stand-in for SuperTextView of com.allen.library (not served here): a row with its text; the
// app only shows, hides and taps it.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
