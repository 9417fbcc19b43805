package dateutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the bindings (push times of subjects and videos): a day as yyyy-MM-dd, or "" when
 * there is no date.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        // A new format per call, since SimpleDateFormat keeps state and is not thread-safe to
        // share.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
