/*
 * Static helpers that rewrite date text: formatDate and formatLongDate produce "dd-MM-yyyy",
 * getDMY produces "day MonthName year", and converToMillis turns a date and time into epoch
 * milliseconds. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormat {

    /**
     * Reads "yyyy-MM-dd hh:mm:ss" and writes "dd-MM-yyyy". On a parse failure date is null, and
     * the final format call throws instead of returning text.
     */
    public static String formatDate(String dateString) {
        Date date;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        SimpleDateFormat formatterOut = new SimpleDateFormat("dd-MM-yyyy");
        return formatterOut.format(date);
    }

    /**
     * Splits at the first space, then splits the date part on "-" in year-month-day order. For
     * example, pieces "Y", "07", "D" give "D July Y". Null input returns two spaces. A non-numeric
     * month is caught after day and raw month are set, leaving year empty, and month 13 keeps
     * "13".
     */
    public static String getDMY(String dateString) {
        String time="", month="", year="";
        if (dateString != null) {
            try {
                String[] com = dateString.split(" ");
                if (com[0] != null) {
                    String[] set = com[0].split("-");
                    time = set[2];
                    month = set[1];
                    switch (Integer.parseInt(set[1])) {
                        case 1:
                            month = "January";
                            break;
                        case 2:
                            month = "February";
                            break;
                        case 3:
                            month = "March";
                            break;
                        case 4:
                            month = "April";
                            break;
                        case 5:
                            month = "May";
                            break;
                        case 6:
                            month = "June";
                            break;
                        case 7:
                            month = "July";
                            break;
                        case 8:
                            month = "August";
                            break;
                        case 9:
                            month = "September";
                            break;
                        case 10:
                            month = "October";
                            break;
                        case 11:
                            month = "November";
                            break;
                        case 12:
                            month = "December";
                            break;
                    }
                    year = set[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time + " " + month + " " + year;
    }

    /**
     * The text is first read as epoch milliseconds, and non-numeric text throws
     * NumberFormatException to the caller. Digit-only text then fails the pattern parse, which is
     * caught, so the millisecond-based Date is formatted in the default time zone.
     */
    public static String formatLongDate(String dateString)
    {
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date= new Date(Long.parseLong(dateString));
        try {
            date	= format.parse(dateString);
        } catch ( ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatterOut = new SimpleDateFormat("dd-MM-yyyy");
        return formatterOut.format(date);
    }

    /**
     * Dashes become slashes so a "yyyy-MM-dd" date fits the 24-hour "yyyy/MM/dd HH:mm:ss" pattern.
     * The result starts as the current time, so a ParseException returns now. A null date throws
     * NullPointerException, which is not caught.
     */
    public static long converToMillis(String date, String time) {
        long convertedDate = System.currentTimeMillis();
        try {
            date = date.replace("-", "/");
            String strCurrentDate = date+" "+time;
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date newDate = format.parse(strCurrentDate);

            if(newDate != null)
                convertedDate = newDate.getTime();
            convertedDate = newDate.getTime();
            // Logs at error level after every successful parse.
            Log.e("Parsed Complete Date ","setFragmentChangeListener: " +"Parsed Data "+date +" converted date "+convertedDate+" time "+time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }
}
