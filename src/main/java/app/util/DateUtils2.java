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
}
