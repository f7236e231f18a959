// Stand-in for SuperButton of com.allen.library (not served here): a button whose solid shape
// colour is set in code; only the members this app calls.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    private int solidColor;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    /**
     * Applies the shape settings as the background; with no solid colour set, the background the
     * layout gives (a selector of the enabled and disabled states) stays.
     */
    public void setUseShape() {
        if (solidColor == 0) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setBackground(shape);
    }
}
