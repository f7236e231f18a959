package core.app.common.util;

import java.text.DateFormat;
import java.util.Date;

public class DateFormatter {

    public static String format(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
