// Stand-in for MPAndroidChart's ChartData (library not served here): the data sets of one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        // An index out of range throws from the list here; the library returns null instead.
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return extreme(true, false);
    }

    public float getXMax() {
        return extreme(true, true);
    }

    public float getYMin() {
        return extreme(false, false);
    }

    public float getYMax() {
        return extreme(false, true);
    }

    /** The smallest or largest x or y value of all entries. */
    private float extreme(boolean x, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float value = x ? e.getX() : e.getY();
                result = max ? Math.max(result, value) : Math.min(result, value);
            }
        }
        return result;
    }

    /** Sets the value-label formatter of every data set. */
    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) {
            // A null formatter is passed on to every set here; the library ignores null and leaves
            // the sets' formatters as they were.
            set.setValueFormatter(f);
        }
    }

    /** Sets the value-label size (dp) of every data set. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }
}
