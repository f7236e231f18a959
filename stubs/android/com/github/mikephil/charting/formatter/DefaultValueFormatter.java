// Stand-in for MPAndroidChart's DefaultValueFormatter (library not served here): the formatter a
// chart uses when the app sets none; up to the given number of decimals, no trailing zeros.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    public DefaultValueFormatter(int digits) {
        mFormat = new DecimalFormat("###,###,###,##0");
        // Trailing zeros drop here: 3.5 at 2 digits gives "3.5", where the library prints "3.50".
        mFormat.setMaximumFractionDigits(Math.max(0, digits));
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
