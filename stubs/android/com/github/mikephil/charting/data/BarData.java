// Stand-in for MPAndroidChart's BarData (library not served here): bar data sets plus the bar
// width (in x units, 0.85 by default) and the grouping of several sets side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Puts the sets' bars side by side: group i starts at fromX + i * group width, and set s's bar
     * of entry i sits s bars (plus bar spaces) into it, after half the group space.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Unlike the library, which throws when fewer than two sets are held, this stub groups any
        // number of sets, even one.
        float groupWidth = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int s = 0; s < mDataSets.size(); s++) {
            IBarDataSet set = mDataSets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2f
                        + s * (mBarWidth + barSpace) + (barSpace + mBarWidth) / 2f);
            }
        }
    }
}
