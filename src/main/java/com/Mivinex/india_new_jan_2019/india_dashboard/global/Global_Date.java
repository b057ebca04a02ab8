/*
 * Static helpers that turn date-time strings in "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" form, and
 * epoch values, into display text with English ordinal day suffixes ("1st", "22nd"), month names
 * and 12-hour times. The methods share no state: each call builds its own SimpleDateFormat or
 * Calendar, so they work in the device's default locale and time zone unless a zone or locale is
 * set explicitly. Ordinal suffixes come from two helper families: getDayOfMonthSuffix, which takes
 * an int day, and the string-based suffix methods, which take a two-digit day and whose result is
 * spliced into a SimpleDateFormat pattern as a quoted literal. Epoch inputs differ by method: some
 * are multiplied by 1000 as seconds and others go straight to setTimeInMillis. Failures are
 * handled per method: some print the stack trace and return "" or 0, while others let
 * ParseException reach the caller.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Global_Date
{



    /**
     * Returns Constants.TODAY or Constants.yesterday when timeStamp (milliseconds) falls on the
     * current or previous calendar day in the default zone. Any other day is rendered from the
     * commentTime string, not from timeStamp, as "dd MMM yyyy" via convertDateTimeYearLastSeen,
     * and both year branches give that same result.
     */
    public static String getFormattedDateStudies(long timeStamp,String commentTime)
    {
        Calendar commentDate=Calendar.getInstance();
        commentDate.setTimeInMillis(timeStamp);
        Calendar curentDate=Calendar.getInstance();
        Calendar yesterdayDate=Calendar.getInstance();
        // Subtracting one DATE lets the calendar roll the year, so on January 1 the "yesterday"
        // check below compares against December 31 of the previous year.
        yesterdayDate.add(Calendar.DATE,-1);
        // Year and DAY_OF_YEAR are compared together because a day-of-year number alone repeats
        // every year.
        if(curentDate.get(Calendar.YEAR)==commentDate.get(Calendar.YEAR) && curentDate.get(Calendar.DAY_OF_YEAR)==commentDate.get(Calendar.DAY_OF_YEAR))
            return Constants.TODAY;
        if(yesterdayDate.get(Calendar.YEAR)==commentDate.get(Calendar.YEAR) && yesterdayDate.get(Calendar.DAY_OF_YEAR)==commentDate.get(Calendar.DAY_OF_YEAR))
            return Constants.yesterday;
        if(curentDate.get(Calendar.YEAR) == commentDate.get(Calendar.YEAR))
        {

            return Global_Date.convertDateTimeYearLastSeen(commentTime);

        }
        else
        {
            return Global_Date.convertDateTimeYearLastSeen(commentTime);
        }

    }
    /**
     * Formats a millisecond timestamp as "dd MMMM yyyy" and swaps the zero-padded day for an
     * ordinal, e.g. "05 March 2019" becomes "5th March 2019".
     */
    public static String getFormattedDatePJ(long timeStamp)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        String reminderDate = Global_Date.convertDateTime(timeStamp, "dd MMMM yyyy");
        if(reminderDate != null && !reminderDate.equalsIgnoreCase(""))
        {
            // The pattern always starts with two day digits, so substring(0,2) is the day and
            // substring(3) skips those digits and the following space.
            int day = Integer.parseInt(reminderDate.substring(0,2));
            reminderDate = day + Global_Date.getDayOfMonthSuffix(day) + " " + reminderDate.substring(3);
        }
        else
        {
            reminderDate = "";
        }
        return reminderDate;
    }

    /**
     * Like getFormattedDatePJ but with a caller-supplied pattern that must begin with the day
     * number. E.g. "dd MMM" gives "07 Jan", then "7th Jan". If the formatted text starts with no
     * digit, sp stays 0 and Integer.parseInt("") throws NumberFormatException.
     */
    public static String getFormattedDate(long timeStamp,String formate)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        String reminderDate = Global_Date.convertDateTime(timeStamp, formate);
        if(reminderDate != null && !reminderDate.equalsIgnoreCase(""))
        {
            // sp ends at the first non-digit, so this works for both "d" and "dd" patterns. The
            // remainder after the digits, including its leading separator, is appended unchanged.
            int sp = 0;
            while (sp < reminderDate.length() && Character.isDigit(reminderDate.charAt(sp))) sp++;
            int day = Integer.parseInt(reminderDate.substring(0,sp));
            reminderDate = day + Global_Date.getDayOfMonthSuffix(day) + reminderDate.substring(sp);
        }
        else
        {
            reminderDate = "";
        }
        return reminderDate;
    }

    /**
     * timeStamp is treated as seconds (times 1000). The pattern leaves a trailing space, e.g. "21
     * Mar 2019 ".
     */
    public static String getFormattedDate2(long timeStamp)
    {


        java.util.Date time=new java.util.Date(timeStamp*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy ");

        // The output zone is fixed to "GMT-4" rather than the device zone, so the same timestamp
        // can show a different day than the other helpers here.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4"));
        String dateAsText = sdf.format(time);

        return dateAsText;

    }
    /**
     * Splits a "yyyy-MM-dd" string into day, short month and year joined by spaces, e.g.
     * "2019-03-21" gives "21 Mar 2019". Every exception is caught inside, so ParseException never
     * reaches the caller.
     */
    public static String DMY(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = null;
        Date d1 = null;
        String strDay="";
        String strMonth="";
        String strYear="";
        try
        {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            d1 = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("dd");
            strDay = formatter.format(d1);

            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM");

            strMonth = formatter1.format(d1);

            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");

            strYear = formatter2.format(d1);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // On a parse failure all three parts stay empty and the result is two spaces, not "".
        return strDay+" "+strMonth+" "+strYear;
    }
    /**
     * Returns just the two-digit day of a "yyyy-MM-dd" string, e.g. "2019-03-05" gives "05", or ""
     * if parsing fails.
     */
    public static String returnDayOnly(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = null;
        Date d1 = null;
        String strDay="";

        try
        {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            d1 = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("dd");
            strDay = formatter.format(d1);


        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return strDay;
    }
    /**
     * Returns the full month name in the default locale, e.g. "2019-03-05" gives "March", or "" on
     * any failure.
     */
    public static String returnMonthOnly(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = null;
        Date d1 = null;
        String strMonth="";

        try
        {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            d1 = simpleDateFormat.parse(date);

            SimpleDateFormat formatter1 = new SimpleDateFormat("MMMM");

            strMonth = formatter1.format(d1);



        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return strMonth;
    }
    /**
     * Returns the four-digit year of a "yyyy-MM-dd" string, or "" on any failure.
     */
    public static String returnYearOnly(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = null;
        Date d1 = null;
        String strYear="";

        try
        {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            d1 = simpleDateFormat.parse(date);



            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");

            strYear = formatter2.format(d1);



        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return strYear;
    }
    /**
     * Expects space-separated tokens whose first token is a day number and adds its ordinal, e.g.
     * "5 March 2019" gives "5th March 2019". Tokens past the third are dropped.
     */
    public static String millsecondsToPrefixDate(String millsecondsDate) {

        String result = "";
        String time = "";
        String strprifixDate = "";
        if (millsecondsDate != null && millsecondsDate.length() > 0) {
            // A non-empty string always splits into at least one token, so arrDate[0] exists here.
            String arrDate[] = millsecondsDate.split(" ");
            if (arrDate != null && arrDate.length > 0) {
                String strDay = arrDate[0];

                if (strDay != null && strDay.length() > 0) {

                    // A non-numeric first token throws NumberFormatException, which is not caught
                    // here.
                    int dayInNumber = Integer.parseInt(strDay);
                    String strPrifix = Global_Date.getDayOfMonthSuffix(dayInNumber);
                    // result is only set when a second token exists, so a single token such as "5"
                    // returns "".
                    if (arrDate.length > 1 ) {
                        time = arrDate[1];
                        result = strDay + strPrifix + " " + time;
                    }
                    if (arrDate.length > 2) {
                        strprifixDate = arrDate[2];
                        result = strDay + strPrifix + " " + time + " " + strprifixDate;
                    }

                }
            }
        }
        return result;
    }

    /**
     * Formats a millisecond timestamp as "dd MMM yyyy, hh:mm a" with an ordinal day, e.g. "09 Aug
     * 2019, 03:15 PM" becomes "9th Aug 2019, 03:15 PM" (the AM/PM text follows the default
     * locale).
     */
    public static  String getFormattedDatePJWithoutMonth(long timeStamp)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        String reminderDate = Global_Date.convertDateTime(timeStamp, "dd MMM yyyy, hh:mm a");
        if(reminderDate != null && !reminderDate.equalsIgnoreCase(""))
        {
            // As in getFormattedDatePJ, the first two characters are the padded day and
            // substring(3) drops them plus the space.
            int day = Integer.parseInt(reminderDate.substring(0,2));
            reminderDate = day + Global_Date.getDayOfMonthSuffix(day) + " " + reminderDate.substring(3);
        }
        else
        {
            reminderDate = "";
        }
        return reminderDate;
    }

    /**
     * Returns the English ordinal suffix for an int day. E.g. 1 gives "st", 22 gives "nd", 13
     * gives "th".
     */
    public static String getDayOfMonthSuffix(int n)
    {
        // 11, 12 and 13 must be caught before the last-digit switch, otherwise they would get
        // "st", "nd" and "rd".
        if (n >= 11 && n <= 13)
        {
            return "th";
        }
        // Only the last digit decides the rest: 21 % 10 = 1 gives "st", 30 % 10 = 0 falls to "th".
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Despite the parameter name, the value is used as milliseconds. The result is in the default
     * zone and locale.
     */
    public static String convertDateTime(long seconds,String format)
    {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds);
        String formattedDate = simpleDateFormat.format(calendar.getTime());
        return formattedDate;
    }

    // Parses a date with its time shown in brackets

    public static String parseDateWithBracketTime(String inputPattern) throws ParseException {
        SimpleDateFormat inputFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat(
                "dd MMM yyyy (hh:mm a)", java.util.Locale.getDefault());
        java.util.Date sdate = inputFormat.parse(inputPattern);
        String day = format.format(sdate);

        // The pattern puts the ordinal and the full month name inside one quoted literal, so only
        // dd, yyyy and the time are still formatted. E.g. "2019-03-21 14:05:00" gives day "21", so
        // suffix "st" and month index 2 "March", then "dd'st March' yyyy (hh:mm a)", then "21st
        // March 2019 (02:05 PM)". The day keeps its leading zero, as in "05th".
        SimpleDateFormat calculate = new SimpleDateFormat("dd'"
                + addDateSuffix(day.substring(0, 2)) + " "
                + getMonthForInt(sdate.getMonth()) + "' yyyy (hh:mm a)",
                java.util.Locale.getDefault());
        return calculate.format(inputFormat.parse(inputPattern));
    }
    /**
     * Same ordinal construction as parseDateWithBracketTime for a plain "yyyy-MM-dd" input, e.g.
     * "2019-03-21" gives "21st March 2019".
     */
    public static String parseDateformate(String inputPattern) throws ParseException {
        SimpleDateFormat inputFormat = new SimpleDateFormat(
                "yyyy-MM-dd", java.util.Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat(
                "dd MMM yyyy", java.util.Locale.getDefault());
        java.util.Date sdate = inputFormat.parse(inputPattern);
        String day = format.format(sdate);

        SimpleDateFormat calculate = new SimpleDateFormat("dd'"
                + addDateSuffix(day.substring(0, 2)) + " "
                + getMonthForInt(sdate.getMonth()) + "' yyyy",
                java.util.Locale.getDefault());
        return calculate.format(inputFormat.parse(inputPattern));
    }
    /**
     * Formats "yyyy-MM-dd" as day, short month and two-digit year with an apostrophe, e.g.
     * "2019-03-21" gives "21 Mar' 19".
     */
    public static String parseDateformate2(String inputPattern) throws ParseException {



        SimpleDateFormat inputFormat = new SimpleDateFormat(
                "yyyy-MM-dd", java.util.Locale.getDefault());

        // Inside a SimpleDateFormat pattern, two single quotes stand for one literal apostrophe.
        SimpleDateFormat calculate = new SimpleDateFormat("dd MMM''"
                + " yy",
                java.util.Locale.getDefault());
        return calculate.format(inputFormat.parse(inputPattern));
    }


    /**
     * Takes a two-character day such as "21" and checks its second character. "1", "2" and "3"
     * give "st", "nd" and "rd" unless the day is "11", "12" or "13", and every other digit keeps
     * the default "th". E.g. "02" gives "nd" and "12" gives "th".
     */
    private static String addDateSuffix(String day) {
        String suffix = "th";
        // substring(1) assumes a two-digit day. For a one-character day it is empty, so the result
        // is "th".
        if (day.substring(1).equals("1") && !day.equals("11")) {
            suffix = "st";
        } else if (day.substring(1).equals("2") && !day.equals("12")) {
            suffix = "nd";
        } else if (day.substring(1).equals("3") && !day.equals("13")) {
            suffix = "rd";
        } else if (day.substring(1).equals("0")) {
        } else if (day.substring(1).equals("4")) {
        } else if (day.substring(1).equals("5")) {
        } else if (day.substring(1).equals("6")) {
        } else if (day.substring(1).equals("7")) {
        } else if (day.substring(1).equals("8")) {
        } else if (day.substring(1).equals("9")) {
        } else {
            suffix = "th";
        }
        return suffix;
    }

    /**
     * num is a zero-based month index, as returned by Date.getMonth(), e.g. 2 gives the
     * default-locale name for March. Values outside 0..11 return the literal "wrong".
     */
    private static String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }
    /**
     * Builds a start-to-end range from two "yyyy-MM-dd HH:mm:ss" strings. Years are read by
     * splitting text on space and dash, not from the parsed dates. The output has ordinal day and
     * short month, and times come from ModifyDateToTime. Same day: "21st Mar , 2019 (10:00 AM to
     * 12:00 PM) ". Otherwise: "21st Mar , 2019 10:00 AM to 22nd Mar , 2019 01:00 PM". The space
     * before each comma comes from the trailing space in the day pattern. Parse failures throw
     * ParseException to the caller.
     */
    public static String ModifiedUpcomingDateForCAFoundation(String startDate,String endDate) throws ParseException {


        //year name extract

        String[] arrstartDate;
        String startyear="",EndYear="";
        // For "2019-03-21 10:00:00" the first token is "2019-03-21" and its first dash part "2019"
        // becomes startyear.
        if (startDate != null && startDate.length() > 0) {
           arrstartDate = startDate.split(" ");
            if (arrstartDate != null && arrstartDate.length > 0) {
                String[] firstDate = arrstartDate[0].split("-");
                startyear = firstDate[0];
            }
        }
        if (endDate != null && endDate.length() > 0) {

            String arrEndDate[] = endDate.split(" ");
            if (arrEndDate != null && arrEndDate.length > 0) {
                String[] secondDate = arrEndDate[0].split("-");
                EndYear = secondDate[0];
            }
        }


        SimpleDateFormat inputFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat(
                "dd MMM yyyy, hh:mm aa", java.util.Locale.getDefault());
        SimpleDateFormat inputFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat(
                "dd MMM yyyy, hh:mm aa", java.util.Locale.getDefault());

        java.util.Date sdate = inputFormat.parse(startDate);


        String startDateString = format.format(sdate);


        SimpleDateFormat format2 = new SimpleDateFormat(
                "dd MMM", java.util.Locale.getDefault());
        // "Same day" means equal day and short month text only, so two dates one year apart with
        // the same day and month also take the single-day branch.
        boolean areDatesEqualToDayNoted = format2.format(inputFormat.parse(startDate)).equalsIgnoreCase(format2.format(inputFormat.parse(endDate)));
        java.util.Date edate = inputFormat1.parse(endDate);
        String endDateString = format1.format(edate);


        String monthsname="";
        String monthName="";
        if (startDateString != null && endDateString != null) {
            // The ordinal comes from the two-digit day at the start of the "dd MMM yyyy" string
            // and is quoted into the pattern, e.g. "dd'st' MMM " for the 21st.
            SimpleDateFormat calculate = new SimpleDateFormat("dd'"
                    + getDayNumberWithoutSuffix(startDateString.substring(0, 2)) + "' MMM ", java.util.Locale.getDefault());
            SimpleDateFormat calculate1 = new SimpleDateFormat("dd'"
                    + getDayNumberWithoutSuffix(endDateString.substring(0, 2)) + "' MMM ", java.util.Locale.getDefault());


            monthsname = calculate.format(inputFormat.parse(startDate));
            monthName = calculate1.format(inputFormat1.parse(endDate));
            // Same-day ranges show the date once with both times in parentheses. Other ranges
            // repeat the date and year for each end.
            if(areDatesEqualToDayNoted)
            {
                return monthsname+", "+startyear+" (" + ModifyDateToTime(startDate) + " to " + ModifyDateToTime(endDate) + ") ";

            }
            else
            {
                return   monthsname+", "+startyear+" "+ModifyDateToTime(startDate)+" to "+monthName+", "+EndYear+" "+ModifyDateToTime(endDate);
            }
        } else {
            return "";
        }
    }

    /**
     * Produces "21st Mar   2019  (10:00 AM to 12:00 PM )" for a same-day range (day and month
     * equal, year ignored) and "From 21st Mar   2019  10:00 AM to 22nd Mar  2019  01:00 PM"
     * otherwise. The runs of spaces come from the quoted pattern pieces. strpaperid "6" and any
     * other value lead to identical strings, and a null strpaperid throws NullPointerException.
     */
    public static String ModifiedUpcomingDateForCAFoundationlatest(String startDate,String endDate,String strpaperid) throws ParseException {


        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.getDefault());
        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.getDefault());
        SimpleDateFormat format3 = new SimpleDateFormat("hh:mm a", java.util.Locale.getDefault());
        java.util.Date sdate = inputFormat.parse(startDate);

        String startDateString = format.format(sdate);
        String startTime = format3.format(sdate);

        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM", java.util.Locale.getDefault());
        // As in ModifiedUpcomingDateForCAFoundation, equality of the "dd MMM" text picks the
        // single-day layout.
        boolean areDatesEqualToDayNoted = format2.format(inputFormat.parse(startDate)).equalsIgnoreCase(format2.format(inputFormat.parse(endDate)));
        java.util.Date edate = inputFormat1.parse(endDate);
        String endDateString = format1.format(edate);
        String endTime = format3.format(edate);
        String monthsname="";
        String monthName="";
        if (startDateString != null && endDateString != null) {
            // The start pattern has one more space before yyyy than the end pattern, so start and
            // end texts differ in spacing.
            SimpleDateFormat calculate = new SimpleDateFormat("dd'" + getDayNumberWithoutSuffix(startDateString.substring(0, 2)) + "' MMM " + "  yyyy ", java.util.Locale.getDefault());
            SimpleDateFormat calculate1 = new SimpleDateFormat("dd'" + getDayNumberWithoutSuffix(endDateString.substring(0, 2)) + "' MMM " + " yyyy ", java.util.Locale.getDefault());
            monthsname = calculate.format(inputFormat.parse(startDate));
            monthName = calculate1.format(inputFormat1.parse(endDate));

            // replaceAll upper-cases a locale's lower-case "am"/"pm" markers so the output reads
            // "AM"/"PM".
            if (strpaperid.equalsIgnoreCase("6")) {
                if(areDatesEqualToDayNoted)
                {
                    return   (monthsname+" ("+ startTime+" to "+ endTime+" )").replaceAll("am", "AM").replaceAll("pm","PM");
                }
                else
                {
                    return  ("From "+monthsname+" "+ startTime+" to "+monthName+" "+ endTime).replaceAll("am", "AM").replaceAll("pm","PM");
                }
            } else {
                if(areDatesEqualToDayNoted)
                {
                    return    (monthsname+" ("+startTime+" to "+ endTime+" )").replaceAll("am", "AM").replaceAll("pm","PM");

                }
                else
                {
                    return   ( "From "+monthsname+" "+startTime+" to "+monthName+" "+ endTime).replaceAll("am", "AM").replaceAll("pm","PM");
                }
            }
        } else {
            return "";
        }
    }
    /**
     * Formats a start/end pair with the same date text as the "latest" variant. With strpaperid
     * "6" only the start date and time are shown, e.g. "21st Mar   2019  ,10:00 AM". Otherwise the
     * start date is followed by "(start to end)" times. The end date is still parsed, so a
     * malformed end date throws ParseException even when only the start is shown.
     */
    public static String ModifiedUpcomingDateForCAFoundationattempter(String startDate,String endDate,String strpaperid) throws ParseException {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.getDefault());
        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.getDefault());
        SimpleDateFormat format3 = new SimpleDateFormat("hh:mm a", java.util.Locale.getDefault());
        java.util.Date sdate = inputFormat.parse(startDate);

        String startDateString = format.format(sdate);
        String startTime = format3.format(sdate);
        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM", java.util.Locale.getDefault());
        boolean areDatesEqualToDayNoted = format2.format(inputFormat.parse(startDate)).equalsIgnoreCase(format2.format(inputFormat.parse(endDate)));
        java.util.Date edate = inputFormat1.parse(endDate);
        String endDateString = format1.format(edate);
        String endTime = format3.format(edate);
        if (startDateString != null && endDateString != null) {
            SimpleDateFormat calculate = new SimpleDateFormat("dd'" + getDayNumberWithoutSuffix(startDateString.substring(0, 2)) + "' MMM " + "  yyyy ", java.util.Locale.getDefault());
            SimpleDateFormat calculate1 = new SimpleDateFormat("dd'" + getDayNumberWithoutSuffix(endDateString.substring(0, 2)) + "' MMM " + " yyyy ", java.util.Locale.getDefault());


            String   monthsname = calculate.format(inputFormat.parse(startDate));
            calculate1.format(inputFormat1.parse(endDate));

            // Both inner branches of each paper-id case return the same string, so same-day
            // detection has no effect on this method's output.
            if (strpaperid.equalsIgnoreCase("6")) {
                if(areDatesEqualToDayNoted)
                {
                    return (monthsname+" ,"+startTime).replaceAll("am", "AM").replaceAll("pm", "PM");
                }
                else
                {
                    return  (monthsname+" ,"+startTime).replaceAll("am", "AM").replaceAll("pm", "PM");
                }
            } else {
                if(areDatesEqualToDayNoted)
                {
                    return (monthsname+" ("+startTime+" to "+endTime+")").replaceAll("am", "AM").replaceAll("pm", "PM");
                }
                else
                {
                    return ( monthsname+" ("+startTime+" to "+endTime+")").replaceAll("am", "AM").replaceAll("pm", "PM");
                }
            }
        } else {
            return "";
        }
    }
    /**
     * Same ordinal rule as addDateSuffix, but the suffix is wrapped in an HTML superscript element
     * for display in HTML-capable text, e.g. "22" gives the superscript form of "nd".
     */
    public static String getDayNumberSuffix(String day)
    {
        String suffex = "<sup>th</sup>";
        if (day.substring(1).equals("1") && !day.equals("11")) {
            suffex = "<sup>st</sup>";
        } else if (day.substring(1).equals("2") && !day.equals("12")) {
            suffex = "<sup>nd</sup>";
        } else if (day.substring(1).equals("3") && !day.equals("13")) {
            suffex = "<sup>rd</sup>";
        } else if (day.substring(1).equals("0")) {
        } else if (day.substring(1).equals("4")) {
        } else if (day.substring(1).equals("5")) {
        } else if (day.substring(1).equals("6")) {
        } else if (day.substring(1).equals("7")) {
        } else if (day.substring(1).equals("8")) {
        } else if (day.substring(1).equals("9")) {
        } else {
            suffex = "<sup>th</sup>";
        }
        return suffex;
    }
    /**
     * Same two-digit ordinal rule as addDateSuffix, public. Despite its name it returns the suffix
     * alone, e.g. "03" gives "rd".
     */
    public static String getDayNumberWithoutSuffix(String day)
    {
        String suffex = "th";
        if (day.substring(1).equals("1") && !day.equals("11")) {
            suffex = "st";
        } else if (day.substring(1).equals("2") && !day.equals("12")) {
            suffex = "nd";
        } else if (day.substring(1).equals("3") && !day.equals("13")) {
            suffex = "rd";
        } else if (day.substring(1).equals("0")) {
        } else if (day.substring(1).equals("4")) {
        } else if (day.substring(1).equals("5")) {
        } else if (day.substring(1).equals("6")) {
        } else if (day.substring(1).equals("7")) {
        } else if (day.substring(1).equals("8")) {
        } else if (day.substring(1).equals("9")) {
        } else {
            suffex = "th";
        }
        return suffex;
    }
    /**
     * Identical ordinal rule to getDayNumberWithoutSuffix, e.g. "21" gives "st". ModifiedDateEPl
     * uses it to build its pattern.
     */
    public static String getDayNumberSuffixFormat(String day) {
        String suffex = "th";
        if (day.substring(1).equals("1") && !day.equals("11")) {
            suffex = "st";
        } else if (day.substring(1).equals("2") && !day.equals("12")) {
            suffex = "nd";
        } else if (day.substring(1).equals("3") && !day.equals("13")) {
            suffex = "rd";
        } else if (day.substring(1).equals("0")) {
        } else if (day.substring(1).equals("4")) {
        } else if (day.substring(1).equals("5")) {
        } else if (day.substring(1).equals("6")) {
        } else if (day.substring(1).equals("7")) {
        } else if (day.substring(1).equals("8")) {
        } else if (day.substring(1).equals("9")) {
        } else {
            suffex = "th";
        }
        return suffex;
    }

    /**
     * Extracts the 12-hour time and upper-cases it, e.g. "2019-03-21 14:05:00" gives "02:05 PM".
     */
    private static String ModifyDateToTime(String date) throws ParseException {
        SimpleDateFormat inputFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format9 = new SimpleDateFormat("hh:mm aa", java.util.Locale.getDefault());
        String startTime = format9.format(inputFormat3.parse(date)).toUpperCase();
        return startTime;
    }
    /**
     * Keeps only the date part, e.g. "2019-03-21 14:05:00" gives "2019-03-21".
     */
    private static String ModifyDateToDate(String date) throws ParseException {
        SimpleDateFormat inputFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        SimpleDateFormat format9 = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
        String startTime = format9.format(inputFormat3.parse(date)).toUpperCase();
        return startTime;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default zone to epoch milliseconds, and returns 0 if the
     * text does not parse.
     */
    public static long millisfromdate(String date)
    {
        SimpleDateFormat inputFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        long date_time = 0;
        //parse the string date using format
        try {
            Date dtDate = inputFormat3.parse(date);
            date_time = dtDate.getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date_time;
    }
    /**
     * Date-only variant of millisfromdate: the result is midnight of that day in the default zone,
     * or 0 on parse failure.
     */
    public static long millisFromDate(String date)
    {
        SimpleDateFormat inputFormat3 = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
        long date_time = 0;
        //parse the string date using format
        try {
            Date dtDate = inputFormat3.parse(date);
            date_time = dtDate.getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date_time;
    }

    /**
     * Formats "yyyy-MM-dd HH:mm:ss" as e.g. "21st Mar 2019 | 02:05 PM (IST)". The " (IST)" label
     * is fixed text, while the clock time is in the default zone. null or "" returns "".
     */
    public static String ModifiedDateEPl(String date) {
        String finalDate="";
        try {

            if (date != null && !date.isEmpty()) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", java.util.Locale.getDefault());

                String startDateString = null;
                try {
                    startDateString = format.format(inputFormat.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If the first parse failed, startDateString is null, so substring throws
                // NullPointerException. The outer catch then returns the still-empty finalDate.
                SimpleDateFormat calculate = new SimpleDateFormat("dd'" + getDayNumberSuffixFormat(startDateString.substring(0, 2)) + "' MMM yyyy | hh:mm aa", java.util.Locale.getDefault());
                try {
                    finalDate = calculate.format(inputFormat.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // replace (not replaceAll) changes every literal "am"/"pm", turning lower-case
                // markers into "AM"/"PM".
                finalDate=finalDate.replace("am","AM").replace("pm","PM")+" (IST)";
            } else {
                finalDate = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Same flow as ModifiedDateEPl without the label and with a comma layout, e.g. "2019-03-21
     * 14:05:00" gives "21st Mar 2019, 02:05 PM". An unparseable date ends in the outer catch and
     * returns "".
     */
    public static String ModifiedDate(String date) {
        String finalDate="";
        try {

            if (date != null && !date.isEmpty()) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.getDefault());

                String startDateString = null;
                try {
                    startDateString = format.format(inputFormat.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat calculate = new SimpleDateFormat("dd'" + getDayNumberWithoutSuffix(startDateString.substring(0, 2)) + "' MMM yyyy, hh:mm a", java.util.Locale.getDefault());
                try {

                    finalDate = calculate.format(inputFormat.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                finalDate=finalDate.replaceAll("am","AM").replaceAll("pm","PM");
            } else {
                finalDate = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    // Converts a timestamp string in seconds to a date string like "2017 Aug, 15"
    public static String convertDateTime(String date)
    {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy MMM, dd");
            // The string is epoch seconds, so it is scaled to milliseconds. Non-numeric text
            // throws NumberFormatException, which is caught and gives "".
            long ts = Long.parseLong(date)*1000;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ts);
            String formattedDate = simpleDateFormat.format(calendar.getTime());
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDate(long seconds) {
        // Convert the timestamp in seconds to a calendar and format it as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Seconds are scaled to milliseconds, e.g. 86400 is one day after the epoch. The day shown
        // depends on the default zone.
        calendar.setTimeInMillis(seconds * 1000);
        return android.text.format.DateFormat.format("yyyy-MM-dd", calendar).toString();
    }

    /**
     * Drops the time part, e.g. "2019-03-21 14:05:00" gives "2019-03-21". Any failure, including
     * null, returns "".
     */
    public static String convertDateTimeYear(String date) {
        String formattedDate="";

        try {
            SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());

             formattedDate = format1.format(inputFormat1.parse(date));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return formattedDate;
    }
    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" as "dd MMM yyyy", e.g. "21 Mar 2019". It returns "" on any
     * failure, and getFormattedDateStudies relies on it for dates older than yesterday.
     */
    public static String convertDateTimeYearLastSeen(String date) {
        String formattedDate="";

        try {
            SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
            SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault());

            formattedDate = format1.format(inputFormat1.parse(date));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * null or empty input returns 0, but a non-empty unparseable string throws ParseException to
     * the caller, unlike millisfromdate.
     */
    public static long dateToMillis(String date) throws ParseException {
        long milis = 0;
        if(date != null && !date.isEmpty())
        {
            SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
             Date d = inputFormat1.parse(date);
             milis = d.getTime();
        }

        return milis;
    }

    // Formats a number of seconds as 00:00:00

    public static final String formatTime(long seconds) {
        // Hours are not wrapped at 24, e.g. 3725 gives "01:02:05" and 90000 gives "25:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Maps the strings "1" to "7" to the seven txt_day_* constants in case order. Any other value,
     * null or empty returns Constants.txt_day_week.
     */
    public static String getDayName(String DayNumberOld) {
        String Result ="";
        if(DayNumberOld != null && !DayNumberOld.isEmpty()) {
            switch (DayNumberOld) {
                case "1":
                    Result = Constants.txt_day_sun;
                    break;
                case "2":
                    Result = Constants.txt_day_mon;
                    break;
                case "3":
                    Result = Constants.txt_day_tues;
                    break;
                case "4":
                    Result = Constants.txt_day_wed;
                    break;
                case "5":
                    Result = Constants.txt_day_thur;
                    break;
                case "6":
                    Result = Constants.txt_day_fri;
                    break;
                case "7":
                    Result = Constants.txt_day_sat;
                    break;
                default:
                    Result = Constants.txt_day_week;

            }
        }else
        {
            Result = Constants.txt_day_week;
        }
        return Result;
    }

    /**
     * Today's date as "yyyy-MM-dd" in the default zone. This is the form IsDemoBatchActive
     * compares against.
     */
    public static  String getCurrentDate(){
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = formate.format(new Date());
        return currentDate;
    }

    /**
     * Returns true only when batchEndDate sorts strictly after currentDate as a string. Equal or
     * earlier gives false, as do null, empty or an exception.
     */
    public static boolean IsDemoBatchActive(String batchEndDate, String currentDate)
    {
        boolean Result = false;
        try
        {
            if(null != batchEndDate && !batchEndDate.isEmpty()
                    && null != currentDate && !currentDate.isEmpty())
            {
                // Any time part after the first space in currentDate is dropped, e.g. "2019-03-20
                // 10:00:00" becomes "2019-03-20".
                if(currentDate .contains(" "))
                {
                    String CD [] = currentDate.split(" ");
                    if (null != CD && CD.length>0)
                    {
                        currentDate = CD[0];
                    }
                    else
                    {
                        currentDate = "";
                    }
                }

                LogEm.e("EM", "IsDemoBatchActive - current date  " + currentDate);
                LogEm.e("EM", "IsDemoBatchActive - batch End date " + batchEndDate);

                // compareTo is lexicographic, which orders dates correctly only for same-width
                // "yyyy-MM-dd" strings. E.g. "2019-03-21" vs "2019-03-20" is positive, so the
                // result is true. A batchEndDate carrying a time part, like "2019-03-21 00:00:00"
                // vs "2019-03-21", is also positive because the longer string sorts after.
                if (batchEndDate.compareTo(currentDate) <= 0)
                {
                    LogEm.e("EM", "IsDemoBatchActive -  currentDate is older ");
                    Result = false;
                }else
                {
                    LogEm.e("EM", "IsDemoBatchActive  Batch End date older than currentDate ");
                    Result = true;
                }

            }

        }catch (Exception e)
        {
            LogEm.e("ËM", "IsDemoBatchActive error " +e.getMessage());
        }

        return Result;

    }

    /**
     * Rearranges "yyyy-MM-dd ..." into "dd Mon yyyy" with a short month, e.g. "2019-03-21
     * 10:00:00" gives "21 Mar 2019". The day keeps its leading zero, and a null date throws
     * NullPointerException.
     */
    public static String getWebinarDate(String date)
    {

        String formattedDate="";
            String arrStrDate[] = date.split(" ");
            if(null != arrStrDate && arrStrDate.length>0) {
                String[] startDate = arrStrDate[0].split("-");
                if (startDate.length > 1) {
                    String  month = getShortMonth(startDate[1],false);
                    formattedDate = startDate[2]+" "+month+" "+startDate[0];
                }
            }


        return formattedDate;
    }
    /**
     * Builds a webinar slot from two "yyyy-MM-dd HH:mm:ss" strings, e.g. "2019-03-21 10:00:00" and
     * "2019-03-21 14:00:00" give "Thursday, 21st March 10 am  to 2 pm ". Only the hour of date2 is
     * used. If date1 has no time part, the text is just " to " plus the end hour.
     */
    public static String getWebinarDate(String date1,String date2)
    {

        String month1="";
        String Hour1="";
        String Hour2="";
        String formattedDate="";
        String arrStrDate1[] = date1.split(" ");
        String arrStrDate2[] = date2.split(" ");
        if(null != arrStrDate1 && arrStrDate1.length>1) {
            String[] startDate = arrStrDate1[0].split("-");
            if (null != startDate && startDate.length > 2) {
                month1 = getShortMonth(startDate[1], true);
                String suffix = getDayOfMonthSuffix(Integer.parseInt(startDate[2]));
                String[] startTime = arrStrDate1[1].split(":");
                // 12-hour conversion: 14 becomes 2 pm and 12 stays 12 pm, 0 becomes 12 am, and
                // other morning hours keep their original text, so "09" stays "09 am".
                int hr = Integer.parseInt(startTime[0]);
                if (hr >= 12) {
                    Hour1 = (hr > 12 ? hr - 12 : hr) + " " + "pm" + " ";
                } else {
                    Hour1 = (hr == 0 ? "12" : startTime[0]) + " " + "am" + " ";
                }

                // The day is reparsed as dd/MM/yyyy only to find its weekday. A failed parse
                // leaves date null, which getDayOfMonth hands on to Calendar.setTime.
                String date_ = startDate[2]+"/"+startDate[1]+"/"+startDate[0];//dd/MM/yyyy
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date date = null;
                try {
                    date = sdf.parse(date_);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String dayOfTheWeek = getDayOfMonth(date);
                formattedDate = dayOfTheWeek + ", " +startDate[2]+ suffix + " " + month1 + " "+Hour1;
            }

        }


        // For date2 only Hour2 is kept. The month and suffix calls here do not change the result.
        if(null != arrStrDate2 && arrStrDate2.length>1) {
            String[] startDate = arrStrDate2[0].split("-");
            if (null != startDate && startDate.length > 2) {
                getShortMonth(startDate[1], true);
                getDayOfMonthSuffix(Integer.parseInt(startDate[2]));
                String[] startTime = arrStrDate2[1].split(":");
                int hr = Integer.parseInt(startTime[0]);
                if (hr >= 12) {
                    Hour2 = (hr > 12 ? hr - 12 : hr) + " " + "pm" + " ";
                } else {
                    Hour2 = (hr == 0 ? "12" : startTime[0]) + " " + "am" + " ";
                }
            }

        }

        // The " to " separator is appended even when either part is empty.
        formattedDate=formattedDate+" to "+Hour2;

        return formattedDate;
    }

    /**
     * Turns the time part of "yyyy-MM-dd HH:mm:ss" into 12-hour form with a trailing space, e.g.
     * "14:05:00" gives "2:05 PM " and "09:30:00" gives "09:30 AM ". Input without a space gives
     * "", and an exception also returns "".
     */
    public static String getTimeFormat(String date) {
        String Hour2="";
        try {
            String arrStrDate[] = date.split(" ");


            if(null != arrStrDate && arrStrDate.length>1) {

                String[] startTime = arrStrDate[1].split(":");
                int hr = Integer.parseInt(startTime[0]);

                // Afternoon hours are printed as ints without padding, while morning hours keep
                // the original text, so 0 is the only morning hour rewritten, to "12".
                if (hr >= 12) {
                    Hour2 = (hr > 12 ? hr - 12 : hr) + ":" + startTime[1] + " " + "PM" + " ";
                } else {
                    Hour2 = (hr == 0 ? "12" : startTime[0]) + ":" + startTime[1] + " " + "AM" + " ";
                }

            }
            return Hour2;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Converts the weekday number from getDayNumberOld (1 = Sunday … 7 = Saturday, per
     * Calendar.DAY_OF_WEEK) to a fixed English name, whatever the device locale.
     */
    private static String getDayOfMonth(Date date) {
        String day ="";
        switch (getDayNumberOld(date))
        {
            case 1:
                day= "Sunday";
                break;
            case 2:
                day= "Monday";
                break;
            case 3:
                day ="Tuesday";
                break;
            case 4:
                day ="Wednesday";
                break;
            case 5:
                day ="Thursday";
                break;
            case 6:
                day ="Friday";
                break;
            case 7:
                day ="Saturday";
                break;
            default:
                day ="";
                break;
        }
        return day;
    }

    /**
     * Maps a month number to "Jan" or "January" style names depending on isFull. Both "3" and "03"
     * are accepted, and "10" to "12" only in two-digit form. Any other value gives "" in both
     * modes, and null throws NullPointerException from the string switch.
     */
    public static String getShortMonth(String month,boolean isFull)
    {
        String shortMonth ="";
        String fullMonth ="";
        switch (month)
        {
            case "1":
                shortMonth= "Jan";
                fullMonth ="January";
                break;
            case "2":
                shortMonth = "Feb";
                fullMonth ="February";
                break;
            case "3":
                shortMonth = "Mar";
                fullMonth ="March";
                break;
            case "4":
                shortMonth = "Apr";
                fullMonth ="April";
                break;
            case "5":
                shortMonth = "May";
                fullMonth ="May";
                break;
            case "6":
                shortMonth = "Jun";
                fullMonth ="June";
                break;
            case "7":
                shortMonth = "Jul";
                fullMonth ="July";
                break;
            case "8":
                shortMonth = "Aug";
                fullMonth ="August";
                break;
            case "9":
                shortMonth = "Sep";
                fullMonth ="September";
                break;
            case "10":
                shortMonth = "Oct";
                fullMonth ="October";
                break;
            case "11":
                shortMonth = "Nov";
                fullMonth ="November";
                break;
            case "12":
                shortMonth = "Dec";
                fullMonth ="December";
                break;
            case "01":
                shortMonth= "Jan";
                fullMonth ="January";
                break;
            case "02":
                shortMonth = "Feb";
                fullMonth ="February";
                break;
            case "03":
                shortMonth = "Mar";
                fullMonth ="March";
                break;
            case "04":
                shortMonth = "Apr";
                fullMonth ="April";
                break;
            case "05":
                shortMonth = "May";
                fullMonth ="May";
                break;
            case "06":
                shortMonth = "Jun";
                fullMonth ="June";
                break;
            case "07":
                shortMonth = "Jul";
                fullMonth ="July";
                break;
            case "08":
                shortMonth = "Aug";
                fullMonth ="August";
                break;
            case "09":
                shortMonth = "Sep";
                fullMonth ="September";
                break;
            default:
                shortMonth ="";
                break;
        }

        if(isFull)
        {
            return  fullMonth;
        }else {
            return shortMonth;
        }

    }

    /**
     * Returns Calendar.DAY_OF_WEEK for the date in the default zone, where 1 is Sunday and 7 is
     * Saturday. getDayOfMonth depends on this numbering.
     */
    public static int getDayNumberOld(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int DayNumberOld = calendar.get(Calendar.DAY_OF_WEEK);
        return DayNumberOld;
    }

}
