/*
 * Collects static helpers for ids, screen metrics, rounding, roman-numeral parsing, decryption and
 * dialogs, along with global mutable flags and lookup arrays of month and weekday names. The
 * decryption path Base64-decodes its input and decrypts it with AES, using a key and IV that
 * deriveUsingPBKDF2 produces from fixed inputs. setLanguageCanstant is the one method that changes
 * state outside this class: it overwrites the public static fields of Constants_Hindi from a
 * decrypted JSON file. The months and weekDays arrays copy those fields once, when Utility is
 * first loaded, so they keep the values from before that update.
 */
package com.mellaren.sun.mivinex.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.app.AlertDialog;

import com.mellaren.sun.mivinex.backgroundtask.EmCryptoService;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.security.spec.KeySpec;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class Utility
{
	/**
	 * Returns a new random UUID in its 36-character hyphenated text form, so repeated calls are
	 * practically never equal.
	 */
	public static String getUUID()
	{
		return UUID.randomUUID().toString();
	}

	/**
	 * Public mutable flags shared through the class; nothing in this class reads or writes them,
	 * so their meaning lies with their callers.
	 */
	public static boolean isOnFragment = false;
	public static boolean isSchedulerFrag = false;
	public static boolean isScheduleFrag = false;
	/**
	 * Twelve entries in order from txt_jan to txt_dec, at the same indices as daysOfMonth and
	 * monthsShortName.
	 */
	public final static String[] months =
			{ Constants_Hindi.txt_jan, Constants_Hindi.txt_feb, Constants_Hindi.txt_mar, Constants_Hindi.txt_apr, Constants_Hindi.txt_may, Constants_Hindi.txt_jun, Constants_Hindi.txt_jul, Constants_Hindi.txt_aug, Constants_Hindi.txt_sept, Constants_Hindi.txt_oct, Constants_Hindi.txt_nov, Constants_Hindi.txt_dec };
	/**
	 * Day counts per month index; February is stored as 28, with no leap-year variant.
	 */
	public final static int[] daysOfMonth =
	{ 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	/**
	 * Uppercase abbreviations at the same indices as months; SEPT is the only four-letter entry,
	 * so a fixed three-character width does not hold.
	 */
	public static String[] monthsShortName = {"JAN", "FEB", "MAR",
		"APR", "MAY", "JUN", "JUL", "AUG", "SEPT", "OCT", "NOV", "DEC"};
	/**
	 * Seven entries in order from txt_day_one to txt_day_seven, captured once at class
	 * initialisation like months.
	 */
	public static String[] weekDays = new String[] { Constants_Hindi.txt_day_one, Constants_Hindi.txt_day_two, Constants_Hindi.txt_day_three, Constants_Hindi.txt_day_four,
			Constants_Hindi.txt_day_five, Constants_Hindi.txt_day_six, Constants_Hindi.txt_day_seven };

	/*
	 * This method will return you device height and width based on the device display metrics object.
	 */
	public static int[] getDeviceHeightWidth(Activity activity)
	{
		// Index 0 receives heightPixels and index 1 widthPixels, both in pixels as reported for
		// the activity's default display, so callers must read height first.
		int[] deviceDimmension = new int[2];
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		deviceDimmension[0] = height;
		deviceDimmension[1] = width;
		return deviceDimmension;
	}

	/**
	 * Static method just to provide the rounding to the number to provide the same number of digits after the decimal point.
	 */

	public static double round(double unrounded, int roundingMode, int precision)
	{
		try
		{
			Log.d("utility--", "unrounded--" + unrounded);

			// new BigDecimal(double) keeps the exact binary value, and setScale then applies the
			// given rounding mode constant; for example, unrounded 2.5 with
			// BigDecimal.ROUND_HALF_UP and precision 0 gives 3, returned as 3.0.
			BigDecimal bd = new BigDecimal(unrounded);
			BigDecimal rounded = bd.setScale(precision, roundingMode);
			// With precision 0 the result goes through intValue, so a rounded value outside the
			// int range keeps only its low 32 bits.
			if (precision == 0)
			{
				Log.d("utility--", "rounded-int value-" + rounded.intValue());
				return rounded.intValue();
			} else
			{

				Log.d("utility--", "rounded- double-" + rounded.doubleValue());
				return rounded.doubleValue();
			}

		} catch (Exception e)
		{

			// An unknown rounding mode, or a NaN or infinite input that BigDecimal cannot
			// represent, lands here, and the input comes back unchanged.
			e.printStackTrace();
			return unrounded;
		}
	}

	public static float Round(float Rval, int Rpl)
	{
		// Scales by 10 to the power Rpl, rounds to the nearest whole number with halves going up,
		// then scales back: Round(3.14159f, 2) multiplies to about 314.159, rounds to 314 and
		// returns 3.14.
		float p = (float) Math.pow(10, Rpl);
		Rval = Rval * p;
		// Math.round(float) returns an int, so scaled values outside the int range clamp to
		// Integer.MIN_VALUE or Integer.MAX_VALUE before dividing.
		float tmp = Math.round(Rval);
		return (float) tmp / p;
	}

	/**
	 * Maps the roman numerals i to xii, compared case-insensitively, to 1 through 12; anything
	 * else, including surrounding spaces or numerals past xii, returns 0, and a null name throws
	 * NullPointerException.
	 */
	public static int getNumberClassNameFromRoman(String className)
	{

		if (className.equalsIgnoreCase("i"))
		{
			return 1;
		} else if (className.equalsIgnoreCase("ii"))
		{
			return 2;
		} else if (className.equalsIgnoreCase("iii"))
		{
			return 3;
		} else if (className.equalsIgnoreCase("iv"))
		{
			return 4;
		} else if (className.equalsIgnoreCase("v"))
		{
			return 5;
		} else if (className.equalsIgnoreCase("vi"))
		{
			return 6;
		} else if (className.equalsIgnoreCase("vii"))
		{
			return 7;
		} else if (className.equalsIgnoreCase("viii"))
		{
			return 8;
		} else if (className.equalsIgnoreCase("ix"))
		{
			return 9;
		} else if (className.equalsIgnoreCase("x"))
		{
			return 10;
		} else if (className.equalsIgnoreCase("xi"))
		{
			return 11;
		} else if (className.equalsIgnoreCase("xii"))
		{
			return 12;
		}
		return 0;
	}

	/**
	 * Expects Base64 text of AES-CBC ciphertext with PKCS7 padding over UTF-16LE plaintext. A
	 * 256-bit key and a 128-bit IV both come from deriveUsingPBKDF2 with the same password, salt
	 * and 1000 iterations, so the encrypting side must derive them the same way for the output to
	 * be readable.
	 */
	public static String decryptString(String encryptedString)
	{
		String decryptedString = "";
		try
		{
			// The salt is turned into bytes as UTF-16LE, and those exact bytes feed the
			// derivation, so encoding it any other way yields a different key.
			byte[] keyLength32 = deriveUsingPBKDF2("PBKDF2_PASSWORD_PLACEHOLDER", "PBKDF2_SALT_PLACEHOLDER".getBytes("UTF-16LE"), 1000, 256);
			byte[] keyLength16 = deriveUsingPBKDF2("PBKDF2_PASSWORD_PLACEHOLDER", "PBKDF2_SALT_PLACEHOLDER".getBytes("UTF-16LE"), 1000, 128);
			SecretKeySpec skeySpec = new SecretKeySpec(keyLength32, "AES");

			// Text that is not valid Base64 makes decode throw IllegalArgumentException, which
			// ends in the catch branch.
			byte[] encrypted = Base64.decode(encryptedString, Base64.DEFAULT);
			// With CBC and PKCS7 padding, a wrong key, a wrong IV or truncated ciphertext usually
			// shows up as a padding exception from doFinal, caught below.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			IvParameterSpec ivSpec = new IvParameterSpec(keyLength16);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
			byte[] original = cipher.doFinal(encrypted);
			// The decrypted bytes are read as UTF-16LE, two bytes per character, so the plaintext
			// must have been encoded that way before encryption.
			decryptedString = new String(original, "UTF-16LE");

		} catch (Exception e)
		{
			Log.e(e.getMessage().toString(), "Error");
			// Failures that reach this line return the empty string, the same value an empty
			// plaintext would produce.
			decryptedString = "";
		}
		return decryptedString;
	}

	/**
	 * Runs PBKDF2 with HMAC-SHA1 over the password characters and the salt; keyLengthInBits sets
	 * the output size, so 256 gives 32 bytes and 128 gives 16. Wrapping the result in an AES
	 * SecretKeySpec only labels the bytes, and getEncoded hands them back as derived. Any caught
	 * failure returns null, so callers must check for null before use.
	 */
	public static byte[] deriveUsingPBKDF2(String pwd, byte[] salt, int iterations, int keyLengthInBits)
	{
		byte[] derivedKey = null;
		try
		{
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			KeySpec keyspec = new PBEKeySpec(pwd.toCharArray(), salt, iterations, keyLengthInBits);
			SecretKey key = factory.generateSecret(keyspec);
			SecretKey secretKey = new SecretKeySpec(key.getEncoded(), "AES");
			derivedKey = secretKey.getEncoded();
		} catch (Exception e)
		{
			Log.e(e.getMessage().toString(), "Error");
			derivedKey = null;
		}
		return derivedKey;
	}

	/**
	 * Returns 0 only when the SDK level is below Lollipop (API 21) and the lower-cased
	 * manufacturer string does not contain the checked name; every other case returns 1. For
	 * example, API 19 from another maker gives 0, API 19 from the named maker gives 1, and API 21
	 * or later always gives 1.
	 */
	public static int Osname(){
		  Log.e("EM", "MANUFACTURER:::::XX::::"+Build.MANUFACTURER.toLowerCase().contains("samsung"));
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
		  return 0;
		}else{
		  return 1;
		}
	}
	
	
	/**
	 * Builds and shows a dialog with a title, a message and two buttons. The positive button
	 * closes it with dismiss and the negative one with cancel, and neither reports back to the
	 * caller. Like any dialog, it must be shown on the UI thread from a live activity.
	 */
	public static void showAlertMessageOnly(Activity activity,
			String title, String message, String okButton, String cancelButton)
	{
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);

		builderSingle.setTitle(title).setMessage(message);
		builderSingle.setPositiveButton(okButton,
				new DialogInterface.OnClickListener()
				{   
					public void onClick(DialogInterface dialog, int id)
					{
						try
						{
							// Any exception from dismiss is swallowed, so the positive button
							// never raises an error.
							dialog.dismiss();
						} catch (Exception e)
						{

						}

					}
				});
		builderSingle.setNegativeButton(cancelButton,
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});

		AlertDialog alert = builderSingle.create();
		alert.show();
		// Colouring has to follow show(), because the dialog creates its buttons only then and
		// getButton returns null before that.
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
				activity.getResources().getColor(android.R.color.black));
		alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
				activity.getResources().getColor(android.R.color.black));
	}

	/**
	 * Loads display strings into the public static fields of Constants_Hindi. It reads the storage
	 * root and the language file name from the app_data_temp preferences, decrypts the .pl file
	 * under Additional Files/language through EmCryptoService, parses the text as one JSON object,
	 * and copies each listed key into the field of the same name. The language_data value read
	 * from preferences is replaced by the decrypted text before it is used.
	 */
	public static void setLanguageCanstant(
			Context context) {

		Log.e("Em",
				":::Constants_Hindi.txt_jun::: "
						+ Constants_Hindi.txt_jun);
		SharedPreferences prefs = context.getSharedPreferences(
				"app_data_temp", Context.MODE_PRIVATE);
		// A missing sdcard_path stays null, and the string concatenation below turns it into the
		// literal text null at the start of the path.
		String sdcard_path = prefs.getString("sdcard_path", null);
		String project_name = prefs.getString("project_name", null);

		String language_data = prefs.getString("language_data",
				"");

		String Language_filename = prefs.getString("language_file_name_data",
				"");

		try {
			File Jsonfile_Language = new File(sdcard_path
					+ "/Additional Files/language/"
					+ Language_filename + ".txt");
			// If decryptStringFromFilePath returns null, the toString call throws
			// NullPointerException, which the outer catch logs, leaving every field unchanged.
			language_data = EmCryptoService.decryptStringFromFilePath(
							sdcard_path
							+ "/Additional Files/language/"
							+ Language_filename + ".pl").toString();

			Log.e("Em",
					"::::::::::::::::::::Language JsonData length:::::::::::::::"
							+ language_data.length());

			// Empty decrypted text skips every assignment, so the fields keep whatever values they
			// held before the call.
			if (language_data != null && language_data.length() > 0) {

				// Each getString below throws JSONException when its key is absent, jumping to the
				// catch. Fields assigned before the missing key hold new values and all later ones
				// keep their old values, so the order of these lines decides which strings get
				// updated.
				JSONObject jsonObject = new JSONObject(
						language_data.toString());

				// Each key is matched exactly and case-sensitively, and each field is overwritten
				// with that key's value converted to text.
				Constants_Hindi.title_select_class = jsonObject
						.getString("title_select_class");
				Constants_Hindi.title_class = jsonObject
						.getString("title_class");
				Constants_Hindi.txt_quick_access = jsonObject
						.getString("txt_quick_access");
				Constants_Hindi.txt_subjects = jsonObject
						.getString("txt_subjects");
				Constants_Hindi.txt_learn = jsonObject.getString("txt_learn");
				Constants_Hindi.txt_practice = jsonObject
						.getString("txt_practice");
				Constants_Hindi.txt_test = jsonObject.getString("txt_test");

				Constants_Hindi.title_message = jsonObject
						.getString("title_message");
				Constants_Hindi.title_home = jsonObject.getString("title_home");
				Constants_Hindi.title_notes = jsonObject
						.getString("title_notes");
				Constants_Hindi.title_reports = jsonObject
						.getString("title_reports");
				Constants_Hindi.title_shedule = jsonObject
						.getString("title_shedule");
				Constants_Hindi.title_mentor = jsonObject
						.getString("title_mentor");
				Constants_Hindi.title_parent = jsonObject
						.getString("title_parent");
				Constants_Hindi.title_settings = jsonObject
						.getString("title_settings");
				Constants_Hindi.title_select_subject = jsonObject
						.getString("title_select_subject");
				Constants_Hindi.title_select_sub_subject = jsonObject
						.getString("title_select_sub_subject");
				Constants_Hindi.title_no_subject = jsonObject
						.getString("title_no_subject");
				Constants_Hindi.title_select_chapter = jsonObject
						.getString("title_select_chapter");
				Constants_Hindi.title_select_topic = jsonObject
						.getString("title_select_topic");
				Constants_Hindi.title_select_service = jsonObject
						.getString("title_select_service");
				Constants_Hindi.title_service = jsonObject
						.getString("title_service");
				Constants_Hindi.title_time = jsonObject.getString("title_time");
				Constants_Hindi.title_sitting = jsonObject
						.getString("title_sitting");
				Constants_Hindi.title_select_overall_report = jsonObject
						.getString("title_select_overall_report");
				Constants_Hindi.title_select_chapterwise_report = jsonObject
						.getString("title_select_chapterwise_report");
				Constants_Hindi.title_select_detaild_report = jsonObject
						.getString("title_select_detaild_report");
				Constants_Hindi.title_myaccount = jsonObject
						.getString("title_myaccount");
				Constants_Hindi.title_upgrade = jsonObject
						.getString("title_upgrade");
				Constants_Hindi.title_abouttab = jsonObject
						.getString("title_abouttab");
				Constants_Hindi.title_help = jsonObject.getString("title_help");
				Constants_Hindi.title_ebookUpdate = jsonObject
						.getString("title_ebookUpdate");
				Constants_Hindi.title_renewanddeactive = jsonObject
						.getString("title_renewanddeactive");
				Constants_Hindi.title_sync = jsonObject.getString("title_sync");
				Constants_Hindi.title_mentor_details = jsonObject
						.getString("title_mentor_details");
				Constants_Hindi.title_my_profile = jsonObject
						.getString("title_my_profile");
				Constants_Hindi.nav_item_home = jsonObject
						.getString("nav_item_home");
				Constants_Hindi.nav_item_notes = jsonObject
						.getString("nav_item_notes");
				Constants_Hindi.nav_item_reports = jsonObject
						.getString("nav_item_reports");
				Constants_Hindi.nav_item_schedule = jsonObject
						.getString("nav_item_schedule");
				Constants_Hindi.nav_item_mentor = jsonObject
						.getString("nav_item_mentor");
				Constants_Hindi.nav_item_parent = jsonObject
						.getString("nav_item_parent");
				Constants_Hindi.nav_item_settings = jsonObject
						.getString("nav_item_settings");
				Constants_Hindi.action_search = jsonObject
						.getString("action_search");
				Constants_Hindi.actionsettings = jsonObject
						.getString("actionsettings");
				Constants_Hindi.action_notification = jsonObject
						.getString("action_notification");
				Constants_Hindi.title_edit_title = jsonObject
						.getString("title_edit_title");

				Constants_Hindi.txt_day_one = jsonObject
						.getString("txt_day_one");
				Constants_Hindi.txt_day_two = jsonObject
						.getString("txt_day_two");
				Constants_Hindi.txt_day_three = jsonObject
						.getString("txt_day_three");
				Constants_Hindi.txt_day_four = jsonObject
						.getString("txt_day_four");
				Constants_Hindi.txt_day_five = jsonObject
						.getString("txt_day_five");
				Constants_Hindi.txt_day_six = jsonObject
						.getString("txt_day_six");
				Constants_Hindi.txt_day_seven = jsonObject
						.getString("txt_day_seven");
				Constants_Hindi.txt_jan = jsonObject.getString("txt_jan");
				Constants_Hindi.txt_feb = jsonObject.getString("txt_feb");
				Constants_Hindi.txt_mar = jsonObject.getString("txt_mar");
				Constants_Hindi.txt_apr = jsonObject.getString("txt_apr");
				Constants_Hindi.txt_may = jsonObject.getString("txt_may");
				Constants_Hindi.txt_jun = jsonObject.getString("txt_jun");
				Constants_Hindi.txt_jul = jsonObject.getString("txt_jul");
				Constants_Hindi.txt_aug = jsonObject.getString("txt_aug");
				Constants_Hindi.txt_sept = jsonObject.getString("txt_sept");
				Constants_Hindi.txt_oct = jsonObject.getString("txt_oct");
				Constants_Hindi.txt_nov = jsonObject.getString("txt_nov");
				Constants_Hindi.txt_dec = jsonObject.getString("txt_dec");

				Constants_Hindi.txt_start_date = jsonObject
						.getString("txt_start_date");
				Constants_Hindi.txt_end_date = jsonObject
						.getString("txt_end_date");
				Constants_Hindi.txt_start_time = jsonObject
						.getString("txt_start_time");
				Constants_Hindi.txt_end_time = jsonObject
						.getString("txt_end_time");
				Constants_Hindi.title_add_schedule = jsonObject
						.getString("title_add_schedule");
				Constants_Hindi.title_edit_schedule = jsonObject
						.getString("title_edit_schedule");
				Constants_Hindi.wifi_gprs = jsonObject.getString("wifi_gprs");
				Constants_Hindi.wifi_status = jsonObject
						.getString("wifi_status");
				Constants_Hindi.sim_ntwrk = jsonObject.getString("sim_ntwrk");

				Constants_Hindi.WITHOUT_SAVE_Schedule = jsonObject
						.getString("WITHOUT_SAVE_Schedule");

				Constants_Hindi.sch_str_schedular_end_time_must_be_greater_than_start_time = jsonObject
						.getString("sch_str_schedular_end_time_must_be_greater_than_start_time");
				Constants_Hindi.sch_str_schedular_should_end_on_today_and_after = jsonObject
						.getString("sch_str_schedular_should_end_on_today_and_after");
				Constants_Hindi.sch_str_event_has_been_created_successfully = jsonObject
						.getString("sch_str_event_has_been_created_successfully");
				Constants_Hindi.starttime_msg = jsonObject
						.getString("starttime_msg");
				Constants_Hindi.startdate_msg = jsonObject
						.getString("startdate_msg");
				Constants_Hindi.tital_msg = jsonObject.getString("tital_msg");

				Constants_Hindi.txt_msg_ok = jsonObject.getString("txt_msg_ok");
				Constants_Hindi.txt_msg_exit = jsonObject
						.getString("txt_msg_exit");

				Constants_Hindi.txt_select_schedule = jsonObject
						.getString("txt_select_schedule");
				Constants_Hindi.txt_all_schedule = jsonObject
						.getString("txt_all_schedule");
				Constants_Hindi.txt_todays_schedule = jsonObject
						.getString("txt_todays_schedule");
				Constants_Hindi.txt_overdue_schedule = jsonObject
						.getString("txt_overdue_schedule");
				Constants_Hindi.txt_suggestions = jsonObject
						.getString("txt_suggestions");

				Constants_Hindi.txt_toast_select_start_date = jsonObject
						.getString("txt_toast_select_start_date");
				Constants_Hindi.txt_toast_select_start_time = jsonObject
						.getString("txt_toast_select_start_time");
				Constants_Hindi.txt_toast_select_end_date = jsonObject
						.getString("txt_toast_select_end_date");
				Constants_Hindi.txt_toast_select_end_time = jsonObject
						.getString("txt_toast_select_end_time");

				Constants_Hindi.txt_schedule_update = jsonObject
						.getString("txt_schedule_update");
				Constants_Hindi.txt_schedule_service_toast = jsonObject
						.getString("txt_schedule_service_toast");
				Constants_Hindi.delete_schedule_toast = jsonObject
						.getString("delete_schedule_toast");
				Constants_Hindi.txt_yes = jsonObject.getString("txt_yes");
				Constants_Hindi.txt_no = jsonObject.getString("txt_no");
				Constants_Hindi.txt_reshedule = jsonObject
						.getString("txt_reshedule");
				Constants_Hindi.txt_schedule_error = jsonObject
						.getString("txt_schedule_error");

				Constants_Hindi.txt_select_schedule_lpt = jsonObject
						.getString("txt_select_schedule_lpt");
				Constants_Hindi.txt_select_chapter_add_event = jsonObject
						.getString("txt_select_chapter_add_event");

				Constants_Hindi.txt_delete_schedule_successful = jsonObject
						.getString("txt_delete_schedule_successful");

				Constants_Hindi.txt_breadcrumb_report = jsonObject
						.getString("txt_breadcrumb_report");
				Constants_Hindi.txt_breadcrumb_overall_report = jsonObject
						.getString("txt_breadcrumb_overall_report");
				Constants_Hindi.txt_mcq_report = jsonObject
						.getString("txt_mcq_report");

				Constants_Hindi.text_S_No = jsonObject.getString("text_S_No");
				Constants_Hindi.text_test_level = jsonObject
						.getString("text_test_level");
				Constants_Hindi.text_Result = jsonObject
						.getString("text_Result");
				Constants_Hindi.text_Percentage = jsonObject
						.getString("text_Percentage");
				Constants_Hindi.text_date_time = jsonObject
						.getString("text_date_time");
				Constants_Hindi.text_good = jsonObject.getString("text_good");
				Constants_Hindi.text_very_good = jsonObject
						.getString("text_very_good");
				Constants_Hindi.text_excellent = jsonObject
						.getString("text_excellent");
				Constants_Hindi.text_poor = jsonObject.getString("text_poor");
				Constants_Hindi.txt_difficulty_level = jsonObject
						.getString("txt_difficulty_level");

				Constants_Hindi.txt_test_details = jsonObject
						.getString("txt_test_details");
				Constants_Hindi.txt_questions = jsonObject
						.getString("txt_questions");
				Constants_Hindi.txt_response = jsonObject
						.getString("txt_response");
				Constants_Hindi.txt_result = jsonObject.getString("txt_result");
				Constants_Hindi.txt_correct_answer = jsonObject
						.getString("txt_correct_answer");
				Constants_Hindi.txt_marks = jsonObject.getString("txt_marks");
				Constants_Hindi.txt_view_detail_format = jsonObject
						.getString("txt_view_detail_format");
				Constants_Hindi.txt_details = jsonObject
						.getString("txt_details");
				Constants_Hindi.txt_stats = jsonObject.getString("txt_stats");
				Constants_Hindi.txt_my_performance = jsonObject
						.getString("txt_my_performance");

				Constants_Hindi.txt_total_question = jsonObject
						.getString("txt_total_question");
				Constants_Hindi.txt_attempted_question = jsonObject
						.getString("txt_attempted_question");
				Constants_Hindi.txt_CorrectAnswer = jsonObject
						.getString("txt_CorrectAnswer");
				Constants_Hindi.txt_WrongAnswer = jsonObject
						.getString("txt_WrongAnswer");
				Constants_Hindi.txt_textview_SkippedQuestions = jsonObject
						.getString("txt_textview_SkippedQuestions");
				Constants_Hindi.txt_total_result = jsonObject
						.getString("txt_total_result");
				Constants_Hindi.txt_skipped = jsonObject.getString("txt_skipped");
				Constants_Hindi.txt_knowledge_proficiency = jsonObject
						.getString("txt_knowledge_proficiency");

				Constants_Hindi.txt_skill_application_proficiency = jsonObject
						.getString("txt_skill_application_proficiency");
				Constants_Hindi.txt_bad_performance = jsonObject
						.getString("txt_bad_performance");
				Constants_Hindi.txt_u_can_Do_better = jsonObject
						.getString("txt_u_can_Do_better");
				Constants_Hindi.txt_excellent_performance = jsonObject
						.getString("txt_excellent_performance");
				Constants_Hindi.txt_view_tabular = jsonObject
						.getString("txt_view_tabular");
				Constants_Hindi.txt_no_schedule_found = jsonObject
						.getString("txt_no_schedule_found");
				 
				Constants_Hindi.txt_sync_with_server = jsonObject
						.getString("txt_sync_with_server");
				
				Constants_Hindi.txt_rack_name = jsonObject
						.getString("txt_rack_name");
				Constants_Hindi.txt_rack_type = jsonObject
						.getString("txt_rack_type");
				
				Constants_Hindi.txt_no_notification = jsonObject
						.getString("txt_no_notification");
				Constants_Hindi.txt_network_prblm = jsonObject
						.getString("txt_network_prblm");
				Constants_Hindi.txt_no_pending_notification = jsonObject
						.getString("txt_no_pending_notification");
				Constants_Hindi.txt_no_event = jsonObject
						.getString("txt_no_event");
				Constants_Hindi.txt_at = jsonObject
						.getString("txt_at");
				Constants_Hindi.txt_completed = jsonObject
						.getString("txt_completed");
				Constants_Hindi.txt_overdue = jsonObject
						.getString("txt_overdue");
				Constants_Hindi.txt_pending = jsonObject
						.getString("txt_pending");
				Constants_Hindi.txt_attempt = jsonObject
						.getString("txt_attempt");
				Constants_Hindi.txt_edit = jsonObject
						.getString("txt_edit");
				Constants_Hindi.txt_delete = jsonObject
						.getString("txt_delete");
				
				Constants_Hindi.txt_no_sub_subject = jsonObject
						.getString("txt_no_sub_subject");
				Constants_Hindi.test_notes_subject = jsonObject
						.getString("test_notes_subject");
				Constants_Hindi.test_notes_chapter = jsonObject
						.getString("test_notes_chapter");
				Constants_Hindi.test_notes_SubSubject = jsonObject
						.getString("test_notes_SubSubject");
				
				Constants_Hindi.test_notes_Topic = jsonObject
						.getString("test_notes_Topic");
				Constants_Hindi.test_History = jsonObject
						.getString("test_History");
				
				Constants_Hindi.test_na = jsonObject
						.getString("test_na");
				Constants_Hindi.loading = jsonObject
						.getString("loading");
				Constants_Hindi.schedule_wait = jsonObject
						.getString("schedule_wait");
				
				Constants_Hindi.schedule_for = jsonObject
						.getString("schedule_for");
				Constants_Hindi.suggested = jsonObject
						.getString("suggested");

				Log.e("Em", ":::::::::::::::please wait::::::::::: "
						+ Constants_Hindi.schedule_wait);
				Log.e("Em",
						"::::::::::::::Constants_Hindi.txt_select_schedule::::::::::::::::::::;");

			}

		} catch (Exception ex) {
			// Any exception from decryption or parsing is only logged, and the method returns
			// normally, so callers cannot tell whether any strings were updated.
			Log.e("Em", "ex " + ex);

		}

	}
	
	/**
	 * Reads the stream line by line and joins the lines with no separator, so two lines a and b
	 * come back as ab, and an empty stream gives the empty string. Bytes are decoded with the
	 * platform default charset, read errors propagate to the caller, and this method never closes
	 * the stream.
	 */
	public static String convertStreamToString(InputStream is) throws Exception
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		
		while ((line = reader.readLine()) != null)
		{
			sb.append(line);
		}
		return sb.toString();
	}
}
