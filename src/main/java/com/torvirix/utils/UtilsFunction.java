package com.torvirix.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers of the test engine: network state, device kind, the server's date format
 * ("yyyy-MM-dd HH:mm:ss"), durations, the MathJax head of question pages, row animation.
 */
public class UtilsFunction {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** True when the device has a network that is connected or connecting. */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /** A large or x-large screen counts as a tablet. */
    public static boolean isTabletDevice(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's zone to milliseconds; null or empty gives 0. */
    public static long dateToMillis(String dateTime) throws ParseException {
        if (dateTime == null || dateTime.isEmpty()) {
            return 0;
        }
        Date date = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).parse(dateTime);
        return date.getTime();
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /** A number of seconds as "HH:mm:ss" (hours may pass 24). */
    public static String formatSeconds(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /** A paper duration in minutes ("30") to milliseconds; empty or not a number gives 0. */
    public static long convertMinToMilliSec(String minutes) {
        try {
            return TimeUnit.MINUTES.toMillis(Long.parseLong(minutes.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The "Your Answer" block of a review card: the chosen answer's text, or "NA" when the
     * question was not answered.
     */
    public static String checkAnswerAvalibility(String answer) {
        if (answer == null || answer.trim().isEmpty()) {
            answer = "NA";
        }
        return "\t<div class=\"font15 font-bold mt18\">Your Answer:</div>\n"
                + "\t<p class=\"mt5 font14 bluecolor2 mb0\">" + answer + "</p>\n";
    }

    /**
     * The MathJax set-up (bundled in the assets) that question pages put in their head, so
     * "$...$" and "$$...$$" formulas are typeset.
     */
    public static String getMathMlData() {
        return "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n"
                + "    messageStyle: 'none',\n"
                + "    \"HTML-CSS\": {\n"
                + "      linebreaks: { automatic: true, width: \"container\" }\n"
                + "    },\n"
                + "    tex2jax: {\n"
                + "      inlineMath: [ ['$','$'] ],\n"
                + "      displayMath: [ ['$$','$$'] ],\n"
                + "      processEscapes: true\n"
                + "    }\n"
                + "});</script><script type=\"text/javascript\" async "
                + "src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>";
    }

    /** Slides a row in when it is bound past the last animated position. */
    public static void setAnimation(View viewToAnimate, int position, int lastPosition, Context context) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
        }
    }
}
