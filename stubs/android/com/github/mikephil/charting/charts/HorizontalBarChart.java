// Stand-in for MPAndroidChart's HorizontalBarChart (library not served here): a BarChart with x
// running up the left side (labels from the x axis's formatter there) and bars growing to the right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
