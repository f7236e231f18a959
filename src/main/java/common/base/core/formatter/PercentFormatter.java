package common.base.core.formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Chart values that are percentages: 30 shows as "30%", 12.5 as "12.5%".
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + "%";
    }
}
