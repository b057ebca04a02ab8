package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd") and as the
 * screens show them.
 */
public class DateUtils2 {
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    /**
     * Example: "2024-03-05 14:30:00" gives "Tue, 05 Mar 2024 02:30 PM" and "1970-01-01" gives
     * "Thu, 01 Jan 1970 12:00 AM". Text in neither form comes back unchanged.
     */
    public static String formatDateTimeWithDay(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        for (String pattern : new String[]{SERVER_DATE_TIME, SERVER_DATE}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.US).parse(dateTime);
                return new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a", Locale.US).format(date);
            } catch (ParseException ignored) {
            }
        }
        return dateTime;
    }

    /**
     * Now, in the server's form.
     */
    public static String currentDateTime() {
        return new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).format(new Date());
    }

    /**
     * The server's date and time ("yyyy-MM-dd HH:mm:ss", or a bare date), or null for text in
     * neither form.
     */
    public static Date parseDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        for (String pattern : new String[]{SERVER_DATE_TIME, SERVER_DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(dateTime);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Same as parseDateTime; a date no form reads is the epoch, so lists sort it first.
     */
    public static Date parseDate(String date) {
        Date parsed = parseDateTime(date);
        return parsed != null ? parsed : new Date(0);
    }

    /**
     * Server date and time shown in the given pattern; text in neither server form comes back
     * unchanged.
     */
    private static String reformat(String dateTime, String pattern) {
        Date date = parseDateTime(dateTime);
        return date == null ? (dateTime == null ? "" : dateTime) : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * "05 Mar 2024"
     */
    public static String formatDate(String dateTime) {
        return reformat(dateTime, "dd MMM yyyy");
    }

    /**
     * "05 Mar 2024, 02:30 PM"
     */
    public static String formatDateTime(String dateTime) {
        return reformat(dateTime, "dd MMM yyyy, hh:mm a");
    }

    /**
     * "02:30 PM"
     */
    public static String formatTime(String dateTime) {
        return reformat(dateTime, "hh:mm a");
    }

    /**
     * The time of day of a date and time: "02:30 PM".
     */
    public static String formatTimeOfDayFromDateTime(String dateTime) {
        return formatTime(dateTime);
    }

    /**
     * The day and time without the year: "Tue, 05 Mar 02:30 PM".
     */
    public static String formatDateTimeDayOnly(String dateTime) {
        return reformat(dateTime, "EEE, dd MMM hh:mm a");
    }

    /**
     * "Tue, 05 Mar 2024"
     */
    public static String formatDateWithDay(String dateTime) {
        return reformat(dateTime, "EEE, dd MMM yyyy");
    }

    /**
     * When a lecture was held: "Tue, 05 Mar 2024 02:30 PM".
     */
    public static String formatLectureTime(String dateTime) {
        return reformat(dateTime, "EEE, dd MMM yyyy hh:mm a");
    }

    /**
     * When a flipped lecture was published: "05 Mar 2024".
     */
    public static String formatFlippedTime(String dateTime) {
        return formatDate(dateTime);
    }

    /**
     * The time of day of a moment given in milliseconds since the epoch: "02:30 PM".
     */
    public static String formatEpochTime(long epochMillis) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(epochMillis));
    }

    /**
     * A length in milliseconds as "m:ss", or "h:mm:ss" from one hour on: 65000 gives "1:05".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
