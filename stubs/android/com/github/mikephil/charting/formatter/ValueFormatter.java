// Stand-in for MPAndroidChart's ValueFormatter (library not served here): turns values into label
// texts. The stand-in charts ask getFormattedValue(float) for axis labels and value labels alike.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
