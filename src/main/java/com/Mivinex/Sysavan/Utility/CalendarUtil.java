package com.Mivinex.Sysavan.Utility;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** Month names and subject colours of the class calendars. */
public class CalendarUtil {

    private static final String[] COLOR_CODES = {
            "#7F2FD9", "#E14190", "#4EB212", "#F5A623", "#3F51B5", "#009688", "#FF5722", "#795548"};

    /** Short name of a Calendar month (0 is January); months outside 0..11 wrap round the year. */
    public static String getMonthName(int month) {
        int index = ((month % 12) + 12) % 12;
        return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[index];
    }

    /** Colour of the n-th subject (from 1), repeating after the last colour. */
    public static String getColorCode(int code) {
        int index = ((code - 1) % COLOR_CODES.length + COLOR_CODES.length) % COLOR_CODES.length;
        return COLOR_CODES[index];
    }
}
