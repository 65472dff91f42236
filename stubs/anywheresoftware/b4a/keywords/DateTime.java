/*
 * B4A runtime replacement (stubs/): the DateTime keyword. Ticks are milliseconds since the epoch;
 * dates are "MM/dd/yyyy" in the default time zone.
 */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String Date(long ticks) {
        return dateFormat().format(new java.util.Date(ticks));
    }

    /** The ticks at the start of that day. */
    public static long DateParse(String date) throws ParseException {
        return dateFormat().parse(date).getTime();
    }

    /** A new format each time, so it follows the current default time zone. */
    private static SimpleDateFormat dateFormat() {
        // The format is fixed here; B4A lets DateTime.DateFormat change it.
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    }
}
