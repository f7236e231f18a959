// Stand-in for MPAndroidChart's IDataSet (library not served here): what a chart reads from a
// data set. Only the members this app and the stand-in charts use.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    void setValueFormatter(ValueFormatter f);

    ValueFormatter getValueFormatter();

    /** Size of the value labels, in dp. */
    void setValueTextSize(float size);

    float getValueTextSize();

    boolean isDrawValuesEnabled();
}
