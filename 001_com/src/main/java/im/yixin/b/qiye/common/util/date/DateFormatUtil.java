package im.yixin.b.qiye.common.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the older app, given as milliseconds since the epoch, in the device's time zone. A time line shows the
 * hour of today, the day and hour of this year, or the full date and hour; a date is year-month-day; a voice clip's
 * length is whole seconds (rounded), -1 when unknown.
 */
public class DateFormatUtil {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** The start of today (00:00:00.000). */
    public static long getTodayStartTime() {
        return dayStart(0);
    }

    /** The end of today (23:59:59.999). */
    public static long getTodayEndTime() {
        return dayStart(1) - 1;
    }

    /** The end of the seventh day from today: what is due before it is due within 7 days. */
    public static long getIn7DaysEndTime() {
        return dayStart(7);
    }

    public static boolean isCurrentYear(long millis) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == year;
    }

    private static long dayStart(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return c.getTimeInMillis();
    }

    public static String formatTime(long millis) {
        if (isSameDay(millis, System.currentTimeMillis())) {
            return format(millis, "HH:mm");
        }
        return format(millis, isCurrentYear(millis) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(long millis) {
        return dateFormat.format(new Date(millis));
    }

    public static long formatDuration(long millis) {
        if (millis < 0) {
            return -1;
        }
        return (millis + 500) / 1000;
    }
}
