// Stand-in for the B4A runtime's DateTime keyword: only the members this app calls, written from its callers.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

import anywheresoftware.b4a.BA;

public class DateTime {
    /** The process-wide date format used by Date. */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern, BA.cul);
    }

    public static String Date(long ticks) {
        return dateFormat.format(new Date(ticks));
    }
}
