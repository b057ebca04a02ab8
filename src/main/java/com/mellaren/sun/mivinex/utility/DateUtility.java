/*
 * Parses date and time strings in a few fixed text patterns and turns them into display text, such
 * as English ordinal day suffixes, month names, 12-hour times and start-to-end ranges, or into
 * comparison results. Every method builds its own SimpleDateFormat objects, so calls share no
 * formatter; the only shared values are the three pattern constants. The display methods share one
 * path: parse the input, render it as "dd MMM yyyy", take the first two characters as the
 * zero-padded day, and pass them to addDateSuffix or getDayNumberSuffix. The suffix, and sometimes
 * a month name, is then embedded as a quoted literal in a new pattern. Some methods let a
 * ParseException reach the caller, while others print it and return a fallback such as 0, "" or
 * the current date.
 */
package com.mellaren.sun.mivinex.utility;

import android.util.Log;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class DateUtility {

	/**
	 * HH is the 0-23 hour, so the date-time and time patterns read 24-hour text; the comparison
	 * methods and DateInRange parse with these constants.
	 */
	public static final String datePattern = "yyyy-MM-dd";
	public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
	public static final String timePattern = "HH:mm";

	/**
	 * Date Format
	 * 
	 * @param dteString
	 *            as String
	 * @return String
	 */
	public static String getFormatedDate(String dteString) {
		// The formatter is lenient by default, so an out-of-range day such as 32 rolls into the
		// next month rather than failing; the method therefore also normalises its input.
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
		Calendar now = Calendar.getInstance();
		try {
			now.setTime(dateFormat.parse(dteString));
		} catch (ParseException e) {
			// On a parse failure the Calendar still holds the current time, so the method returns
			// today's date instead of an error.
			e.printStackTrace();
		}
		return dateFormat.format(now.getTime());
	}

	public static String dateFormatOnlyDate(String oldstringDate,
			String oldstringDate2) throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		// Both strings must parse as "yyyy-MM-dd HH:mm:ss" or a ParseException reaches the caller,
		// even though only the first date appears in the result.
		Date oldDate = sdf2.parse(oldstringDate);
		Date oldDate2 = sdf.parse(oldstringDate2);
		oldstringDate = sdf3.format(oldDate);
		oldstringDate2 = sdf1.format(oldDate2);
		String dayNumberSuffix = "";
		if (oldstringDate != null && oldstringDate2 != null) {
			// Characters 0-1 of "dd MMM yyyy, hh:mm aa" are the zero-padded day, e.g. "21" gives
			// "st" and "11" gives "th".
			dayNumberSuffix = addDateSuffix(oldstringDate.substring(0, 2));
			// The suffix sits inside single quotes so SimpleDateFormat prints it literally instead
			// of reading its letters as pattern fields; the joined pattern has two spaces before
			// the year.
			sdf2 = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMMM "
					+ " yyyy", Locale.getDefault());
			oldstringDate = sdf2.format(oldDate);
			return oldstringDate;
		} else {
			return "";
		}

	}

	public static String dateFormatTime(String oldstringDate,
			String oldstringDate2) throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		Date oldDate2 = sdf.parse(oldstringDate2);
		String formattedDate = sdf3.format(oldDate);
		String formattedDate2 = sdf1.format(oldDate2);
		String msg;
		if (formattedDate != null && formattedDate2 != null) {
			// ModifyDateToTime re-parses the raw inputs, giving text such as "09:30 AM to 11:00
			// AM".
			msg = ModifyDateToTime(oldstringDate);
			msg = msg.concat(" to ").concat(ModifyDateToTime(oldstringDate2));
			return msg;
		} else {
			return "";
		}

	}

	public static String dateFormatTimeMonthBridgeCourse(String oldstringDate,
			String oldstringDate2) throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		Date oldDate2 = sdf.parse(oldstringDate2);
		String formattedDate = sdf3.format(oldDate);
		SimpleDateFormat sdf4 = new SimpleDateFormat("dd MMM",
				Locale.getDefault());
		String dateChexk1 = sdf4.format(sdf2.parse(oldstringDate));
		String dateChexk2 = sdf4.format(sdf.parse(oldstringDate2));
		boolean newDate = dateChexk1.equalsIgnoreCase(dateChexk2);
		String formattedDate2 = sdf1.format(oldDate2);
		String msg;
		String firstDate = "";
		String secondDate = "";
		String dayNumberSuffix = "";
		if (formattedDate != null && formattedDate2 != null) {
			// The first date's day supplies the suffix for the "dd'xx' MMM  yyyy" pattern, and the
			// second date's day supplies the suffix for the year-less pattern built next.
			dayNumberSuffix = addDateSuffix(formattedDate.substring(0, 2));
			sdf2 = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMM "
					+ " yyyy", Locale.getDefault());
			dayNumberSuffix = addDateSuffix(formattedDate2.substring(0, 2));
			sdf = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMM ",
					Locale.getDefault());
			firstDate = sdf2.format(oldDate);
			secondDate = sdf.format(oldDate2);
			// Result shape: first date with suffix, " | ", start time, " to ", end time, e.g.
			// "21st Mar  <year> | 09:30 AM to 11:00 AM".
			msg = firstDate.concat(" | ").concat(
					ModifyDateToTime(oldstringDate));
			msg = msg.concat(" to ").concat(ModifyDateToTime(oldstringDate2));
			return msg;
		} else {
			return "";
		}

	}

	public static String dateFormatTimeMonthBridgeCourse2(String oldstringDate,
			String oldstringDate2) throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		Date oldDate2 = sdf.parse(oldstringDate2);
		String formattedDate = sdf3.format(oldDate);
		SimpleDateFormat sdf4 = new SimpleDateFormat("dd MMM",
				Locale.getDefault());
		String dateChexk1 = sdf4.format(sdf2.parse(oldstringDate));
		String dateChexk2 = sdf4.format(sdf.parse(oldstringDate2));
		boolean newDate = dateChexk1.equalsIgnoreCase(dateChexk2);
		String formattedDate2 = sdf1.format(oldDate2);
		String msg;
		String firstDate = "";
		String secondDate = "";
		String dayNumberSuffix = "";
		if (formattedDate != null && formattedDate2 != null) {
			dayNumberSuffix = addDateSuffix(formattedDate.substring(0, 2));
			sdf2 = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMM "
					+ " yyyy", Locale.getDefault());
			dayNumberSuffix = addDateSuffix(formattedDate2.substring(0, 2));
			sdf = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMM ",
					Locale.getDefault());
			firstDate = sdf2.format(oldDate);
			secondDate = sdf.format(oldDate2);
			// ModifyDateToTime2 gives upper-case "dd MMM" and ModifyDateToTime3 gives only the
			// hour and marker, so the text reads like "21 MAR | 09 AM to 11 AM" and minutes are
			// dropped.
			msg = ModifyDateToTime2(oldstringDate).concat(" | ").concat(
					ModifyDateToTime3(oldstringDate));
			msg = msg.concat(" to ").concat(ModifyDateToTime3(oldstringDate2));
			return msg;
		} else {
			return "";
		}

	}

	public static String parseDateformate(String inputDate)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy",
				Locale.getDefault());
		String dayNumberSuffix = "";
		Date date = sdf.parse(inputDate);
		// Date.getMonth returns a zero-based month, which getMonthForInt maps to a default-locale
		// full month name.
		dayNumberSuffix = addDateSuffix(sdf1.format(date).substring(0, 2));

		// Suffix and month name go into one quoted literal, so only "dd" and "yyyy" remain pattern
		// fields; day 3 of month index 2 gives "03rd March <year>".
		sdf = new SimpleDateFormat("dd'" + dayNumberSuffix + " "
				+ getMonthForInt(date.getMonth()) + "' yyyy",
				Locale.getDefault());
		return sdf.format(date);
	}

	public static String parseDateformate2(String inputDate)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		// The doubled quote emits a single apostrophe, giving text like "05 Mar '<four-digit
		// year>".
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM ''yyyy",
				Locale.getDefault());
		return sdf1.format(sdf.parse(inputDate));
	}

	public static String getCurrentDate() {
		// Uses the device's default time zone, as getCurrentTimeStamp does.
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
		Calendar now = Calendar.getInstance();
		return dateFormat.format(now.getTime());
	}

	public static String getTimeZone() {
		// Returns the zone ID string of the default time zone, not an offset.
		return Calendar.getInstance().getTimeZone().getID();
	}

	public static String getCurrentTimeStamp() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Calendar now = Calendar.getInstance();
		return dateFormat.format(now.getTime());
	}

	// comparison between is before or after
	public static int compareDate(String oldDateString, String newDateString) {
		// Stays 0 when either string fails to parse, so a parse failure cannot be told apart from
		// equal dates.
		int i = 0;
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
		try {
			// Date.compareTo gives -1, 0 or 1 depending on whether the first date is earlier,
			// equal or later.
			i = dateFormat.parse(oldDateString).compareTo(
					dateFormat.parse(newDateString));
			/* i=-1 before compare is less */
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return i;
	}

	public static int compareTime(String oldTimeString, String newTimeString) {
		int i = 0;
		// Times parse onto the same base day, so only hour and minute are compared, e.g. "09:15"
		// against "14:00" gives -1.
		SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);
		try {
			i = timeFormat.parse(oldTimeString).compareTo(
					timeFormat.parse(newTimeString));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return i;
	}

	public static int compareTimeStamp(String oldTimeStampString,
			String newTimeStampString) {
		int i = 0;
		// Compares full timestamps to the second; as with the other comparisons, 0 is returned on
		// a parse failure.
		SimpleDateFormat stampFormat = new SimpleDateFormat(dateTimePattern);
		try {
			i = stampFormat.parse(oldTimeStampString).compareTo(
					stampFormat.parse(newTimeStampString));

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return i;
	}

	// Convert 24hour to 12hour format

	public static String convert24To12hourFormate(String time24) {
		// "kk" is the 1-24 hour field, so "24:00" parses as midnight; "h" drops the leading zero
		// and toLowerCase lowers the marker, e.g. "14:05" becomes "2:05pm".
		final String OLD_FORMAT = "kk:mm";
		final String NEW_FORMAT = "h:mma";
		String newTime = "";
		SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
		Date d = null;
		try {
			d = sdf.parse(time24);
			sdf = new SimpleDateFormat(NEW_FORMAT);
			newTime = sdf.format(d).toLowerCase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		{
			// Returns "" when the input did not parse.
			return newTime;
		}
	}

	public static String dateBeforMonth(int i) {

		Calendar cal = Calendar.getInstance();
		// Negating i moves the date back i months, and a negative i moves it forward; Calendar
		// clamps the day, so going back from a 31st into a 30-day month lands on the 30th.
		cal.add(Calendar.MONTH, (i * (-1)));
		Date Date1 = cal.getTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(Date1);

	}

	/**
	 * Returns 0 when the two timestamps are less than a minute apart in either direction, or when
	 * either fails to parse, and 1 otherwise.
	 */
	public static int getDifferentTwoDateTime(String firstDate, String secondDate) {
		long seconds;
		long minutes;
		long hours;
		long days;
		SimpleDateFormat format = new SimpleDateFormat(dateTimePattern);

		try {
			Date date1 = format.parse(firstDate);
			Date date2 = format.parse(secondDate);
			System.out.println(date1);
			// in milliseconds
			long diff = date2.getTime() - date1.getTime();
			/* 1 millisecond = 1* 1/1000 1 sec */
			seconds = diff / 1000;
			minutes = seconds / 60;
			hours = minutes / 60;
			days = hours / 24;

			// An exact match returns early; the minute check below also covers it.
			if (diff == 0) {
				return 0;// equal date

			} else if (date1.before(date2)) {
				Log.e("oldDate", "is previous date");
				Log.e("Difference: ", " seconds: " + seconds + " minutes: "
						+ minutes + " hours: " + hours + " days: " + days);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}

		// Division truncates toward zero and hours and days come from minutes, so this is a
		// minutes == 0 test: 59 s gives 0, while 90 s or -90 s gives 1.
		if (days == 0 && hours == 0 && minutes == 0) {
			return 0; // equal date
		} else {
			return 1;
		}
	}

	// @format of 10:02
	public static int mmSSToSec(String time) {
		// Expects "m:s" text; with no colon units[1] is out of range, and non-digit parts throw
		// NumberFormatException; "10:02" gives 602.
		String[] units = time.split(":"); // will break the string up into an
											// array
		int minutes = Integer.parseInt(units[0]); // first element
		int seconds = Integer.parseInt(units[1]); // second element
		int duration = 60 * minutes + seconds; // add up our values
		return duration;
	}

	public static String dateFormatChange(String inputDate)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy",
				Locale.getDefault());
		String dayNumberSuffix = "";
		Date date = sdf.parse(inputDate);
		// Same day and suffix step as parseDateformate.
		dayNumberSuffix = addDateSuffix(sdf1.format(date).substring(0, 2));

		// Uses the fixed English names of getMonthlanguage instead of locale names and adds a
		// comma before the year, e.g. "03rd March, <year>".
		String dayNumberSuffix2 = "dd'" + dayNumberSuffix + " "
				+ getMonthlanguage(date.getMonth()) + "', yyyy";

		System.out.println("date" + dayNumberSuffix2);
		sdf = new SimpleDateFormat(dayNumberSuffix2, Locale.getDefault());
		return sdf.format(date);
	}

	/**
	 * Returns the epoch milliseconds of endDate read as "yyyy-MM-dd hh:mm aa" (12-hour with a
	 * marker in the default locale), or 0 when endDate is null or does not parse.
	 */
	public static long checkOpenSlotIsLive(String endDate) {
		long currentTime = 0;
		if (endDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa",
					Locale.getDefault());
			try {
				currentTime = (sdf.parse(endDate).getTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return currentTime;

	}

	/**
	 * Takes a zero-based month index; values outside 0-11 return the text "wrong".
	 */
	private static String getMonthForInt(int num) {
		String month = "wrong";
		// Names come from the default locale, so the output language follows the device setting.
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();
		if (num >= 0 && num <= 11) {
			month = months[num];
		}
		return month;
	}

	/**
	 * Upper-case "dd MMM", e.g. "05 MAR"; the input must be "yyyy-MM-dd HH:mm:ss".
	 */
	private static String ModifyDateToTime2(String oldstringDate)
			throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM", Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		oldstringDate = sdf3.format(oldDate);
		return oldstringDate.toUpperCase();
	}

	/**
	 * 12-hour time with an upper-cased marker, e.g. "09:30 AM".
	 */
	private static String ModifyDateToTime(String oldstringDate)
			throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm aa",
				Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		oldstringDate = sdf3.format(oldDate);
		return oldstringDate.toUpperCase();
	}

	/**
	 * Hour and marker only, e.g. "09 AM"; minutes are not included.
	 */
	private static String ModifyDateToTime3(String oldstringDate)
			throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("hh aa", Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		oldstringDate = sdf3.format(oldDate);
		return oldstringDate.toUpperCase();
	}

	/**
	 * Expects a two-character day; only the second character is tested, with 11, 12 and 13
	 * excluded so they get "th". Any other ending, including a one-character input whose
	 * substring(1) is empty, falls through to "th".
	 */
	private static String addDateSuffix(String day) {
		String dateSuffix = "";
		if (day.substring(1).equals("1") && !day.equals("11")) {
			dateSuffix = "st";
		} else if (day.substring(1).equals("2") && !day.equals("12")) {
			dateSuffix = "nd";
		} else if (day.substring(1).equals("3") && !day.equals("13")) {
			dateSuffix = "rd";
		} else if ((day.substring(1).equals("0"))
				|| (day.substring(1).equals("4"))
				|| (day.substring(1).equals("5"))
				|| (day.substring(1).equals("6"))
				|| (day.substring(1).equals("7"))
				|| (day.substring(1).equals("8"))
				|| (day.substring(1).equals("9"))) {
			dateSuffix = "th";
		} else {
			dateSuffix = "th";
		}
		return dateSuffix;
	}

	/**
	 * The switch adds 1, so it takes the zero-based index from Date.getMonth; any value outside
	 * 0-11 returns "".
	 */
	public static String getMonthlanguage(int num) {
		String month = "";
		Log.e("date", "num " + num);
		switch (num + 1) {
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
		return month;
	}

	/**
	 * January to July are full names, and August to December use the abbreviations Aug, Sept, Oct,
	 * Nov and Dec.
	 */
	public static String getMonthlanguageShort(int num) {
		String month = "";
		Log.e("date", "num " + num);
		switch (num + 1) {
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
			month = "Aug";

			break;
		case 9:
			month = "Sept";

			break;
		case 10:
			month = "Oct";
			break;
		case 11:
			month = "Nov";

			break;
		case 12:
			month = "Dec";
			break;
		}
		return month;
	}

	/**
	 * Checks whether a "yyyy-MM-dd" date lies in a range that includes both ends; any exception
	 * while parsing returns false.
	 */
	public static boolean DateInRange(String inputDate, String start_date,
			String end_date) {
		boolean after;
		boolean before;
		boolean between = false;

		SimpleDateFormat formatter = new SimpleDateFormat(datePattern);

		try {

			// Parse the string
			Date date = formatter.parse(inputDate);
			Date test1 = formatter.parse(start_date);
			Date test2 = formatter.parse(end_date);

			// Date to test
			if (date.compareTo(test1) == 0) {
				Log.e("EM", "Date equal to start date");
				return true;
			}

			if (date.compareTo(test2) == 0) {
				Log.e("EM", "Date End date");
				return true;
			}
			// Check to the right
			after = date.after(test1);

			// Check to the left
			before = date.before(test2);

			// If start is later than end, this is never true, so only exact matches with an end
			// return true.
			if (after == true && before == true) {
				// Date is within range
				between = true;
			}
		} catch (Exception e) {
			Log.e("EM", "Date "+ e.getMessage());
			return false;

		}
		return between;
	}

	public static String dateFormatTimeMonth(String oldstringDate,
			String oldstringDate2) throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa",
				Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		Date oldDate2 = sdf.parse(oldstringDate2);
		String formattedDate = sdf3.format(oldDate);
		SimpleDateFormat sdf4 = new SimpleDateFormat("dd MMM",
				Locale.getDefault());
		String dateChexk1 = sdf4.format(sdf2.parse(oldstringDate));
		String dateChexk2 = sdf4.format(sdf.parse(oldstringDate2));
		// True when both timestamps share the same day and month text, ignoring the year.
		boolean newDate = dateChexk1.equalsIgnoreCase(dateChexk2);
		String formattedDate2 = sdf1.format(oldDate2);
		String msg;
		String firstDate = "";
		String secondDate = "";
		String dayNumberSuffix = "";
		if (formattedDate != null && formattedDate2 != null) {
			dayNumberSuffix = addDateSuffix(formattedDate.substring(0, 2));
			sdf2 = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMMM "
					+ " yyyy", Locale.getDefault());
			dayNumberSuffix = addDateSuffix(formattedDate2.substring(0, 2));
			sdf = new SimpleDateFormat("dd'" + dayNumberSuffix + "' MMM ",
					Locale.getDefault());
			firstDate = sdf2.format(oldDate);
			secondDate = sdf.format(oldDate2);
			// Same day: the times come first, then the full date, e.g. "09:30 AM to 11:00 AM 21st
			// March  <year>".
			if (newDate) {
				msg = ModifyDateToTime(oldstringDate);
				msg = msg.concat(" to ").concat(
						ModifyDateToTime(oldstringDate2));

				msg = msg.concat(" ").concat(firstDate);
				return msg;
			} else {
				// Different days: each date comes before its time; firstDate ends with the year
				// and has no trailing space, while secondDate's pattern ends in a space, e.g.
				// "...<year>09:30 AM to 22nd Mar 11:00 AM".
				msg = firstDate.concat(
						ModifyDateToTime(oldstringDate)).concat(" to ");
				msg = msg.concat(secondDate)
						.concat(ModifyDateToTime(oldstringDate2));
				return msg;
			}
		} else {
			return "";
		}

	}

	public static String crashCourseDayWithDate(String inputDate)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy",
				Locale.getDefault());
		String dayNumberSuffix = "";
		Date date = sdf.parse(inputDate);
		dayNumberSuffix = addDateSuffix(sdf1.format(date).substring(0, 2));
		// Same as parseDateformate but with a comma before the year, and month names from the
		// default locale.
		sdf = new SimpleDateFormat("dd'" + dayNumberSuffix + " "
				+ getMonthForInt(date.getMonth()) + "', yyyy",
				Locale.getDefault());
		return sdf.format(date);
	}

	/**
	 * Returns 1 when the current time is before the start or its string equals startDate, 2 when
	 * strictly between start and end, and 3 when at or past the end.
	 */
	public static int checkDateStatus(String startDate, String endDate,
			String currentDate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		Date startD = sdf.parse(startDate);
		Date endD = sdf.parse(endDate);
		Date curD = sdf.parse(currentDate);

		// A current time equal to the start, given as the identical string, counts as status 1,
		// not 2.
		if (curD.getTime() >= startD.getTime() && !startDate.equals(currentDate)) {
			if (curD.getTime() > startD.getTime()
					&& curD.getTime() < endD.getTime()) {
				// Current time lies between start and end
				return 2;
			} else {
				// Current time is at or past the end
				return 3;
			}
		} else {
			// Current time is before or exactly at the start
			return 1;
		}
	}

	public static boolean isDateBeforeStartDate(String startDate,
			String endDate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		Date startD = sdf.parse(startDate);

		// True only when the second argument is strictly earlier than the first; equal times give
		// false.
		return sdf.parse(endDate).getTime() < startD.getTime();
	}

	public static String getTimeFromDate(String oldstringDate)
			throws ParseException {
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm aa",
				Locale.getDefault());
		Date oldDate = sdf2.parse(oldstringDate);
		// Unlike ModifyDateToTime, the marker is not upper-cased.
		return sdf3.format(oldDate);
	}

	public static String noticeWithDate(String inputDate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy",
				Locale.getDefault());
		String dayNumberSuffix = "";
		Date date = sdf.parse(inputDate);
		// getDayNumberSuffix wraps the suffix in HTML tags, so the result is meant to be rendered
		// as HTML, e.g. "03<sup><small>rd</small></sup> March <year>".
		dayNumberSuffix = getDayNumberSuffix(sdf1.format(date).substring(0, 2));
		sdf = new SimpleDateFormat("dd'" + dayNumberSuffix + " "
				+ getMonthForInt(date.getMonth()) + "' yyyy",
				Locale.getDefault());
		return sdf.format(date);
	}

	/**
	 * Same suffix rules as addDateSuffix, but each suffix is wrapped in sup and small tags.
	 */
	private static String getDayNumberSuffix(String day) {
		String dateSuffix = "";
		if (day.substring(1).equals("1") && !day.equals("11")) {
			dateSuffix = "<sup><small>st</small></sup>";
		} else if (day.substring(1).equals("2") && !day.equals("12")) {
			dateSuffix = "<sup><small>nd</small></sup>";
		} else if (day.substring(1).equals("3") && !day.equals("13")) {
			dateSuffix = "<sup><small>rd</small></sup>";
		} else if ((day.substring(1).equals("0"))
				|| (day.substring(1).equals("4"))
				|| (day.substring(1).equals("5"))
				|| (day.substring(1).equals("6"))
				|| (day.substring(1).equals("7"))
				|| (day.substring(1).equals("8"))
				|| (day.substring(1).equals("9"))) {
			dateSuffix = "<sup><small>th</small></sup>";
		} else {
			dateSuffix = "<sup><small>th</small></sup>";
		}

		return dateSuffix;
	}

	public static String timeAmPm(String date) {
		// Expects a "date time" string; the first token is skipped, and fewer than two tokens
		// throws NoSuchElementException.
		StringTokenizer st = new StringTokenizer(date);
		st.nextToken();
		String timePart = st.nextToken();
		SimpleDateFormat simpleDate = new SimpleDateFormat("hh:mm:ss");
		SimpleDateFormat simpleDateF = new SimpleDateFormat("hh:mm a");
		Date _24fHourDate = null;
		try {
			_24fHourDate = simpleDate.parse(timePart);
			System.out.println("Time Display: " + simpleDateF.format(_24fHourDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Returns "" when the time part did not parse.
		return _24fHourDate != null ? simpleDateF.format(_24fHourDate) : "";
	}

	public static String time24to12(String time) {

		final String PATTERN_24 = "HH:mm";
		final String PATTERN_12 = "hh:mm a";
		// "HH:mm" to "hh:mm a", e.g. "14:05" becomes "02:05 PM" with a marker in the default
		// locale; returns "" on failure.
		SimpleDateFormat simpleDate = new SimpleDateFormat(PATTERN_24);
		SimpleDateFormat simpleDateF = new SimpleDateFormat(PATTERN_12);

		Date _24fHourDate = null;
		try {
			_24fHourDate = simpleDate.parse(time);
			Log.e("EM", "" + _24fHourDate);
			Log.e("EM", "" + simpleDateF.format(_24fHourDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (_24fHourDate != null)
			return simpleDateF.format(_24fHourDate);
		else
			return "";
	}

	public static String getCurrentTimeUsingDate(String completionDate,String fromFormat,String toFormat) {

		final String PATTERN_24 = fromFormat;
		final String PATTERN_12 = toFormat;

		// Both formats use English, so month and marker names do not depend on the device locale;
		// any parse failure returns "".
		SimpleDateFormat simpleDate = new SimpleDateFormat(PATTERN_24, Locale.ENGLISH);
		SimpleDateFormat simpleDateF = new SimpleDateFormat(PATTERN_12, Locale.ENGLISH);

		Date _24fHourDate = null;
		try {
			_24fHourDate = simpleDate.parse(completionDate);



		} catch (ParseException e) {
			e.printStackTrace();
		}

		return _24fHourDate != null ? simpleDateF.format(_24fHourDate) : "";

	}

}
