package com.Mivinex.Sysavan.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ParentInfoModel;
import com.Mivinex.Sysavan.Models.UserInfoModel;
import com.adjust.sdk.AdjustAttribution;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Used for Shared Preferences
 * 
 */
public class SharedPrefrences {

    /**
     * Every getter and setter below overwrites this field, so it holds whichever file was opened
     * last. Read it only straight after the call that set it.
     */
    public static SharedPreferences prefs;
    /**
     * This is overwritten by each setter. Use the editor a setter returns, because a later setter
     * call elsewhere replaces this one.
     */
    public static Editor editor;

    /**
     * Function for save login preferences.
     * 
     * @param context
     * @param isLogin
     * @param userinfo
     */
    public static void saveLoginPrefrences(Context context, boolean isLogin, UserInfoModel userinfo) {
        // Opens the login file and writes every field in one batch. Nothing is visible to readers
        // until the commit below.
        Editor login_editor = setPreferences(context);
        login_editor.putString(PPUConstants.USERNAME, userinfo.getUsername());
        login_editor.putString(PPUConstants.USERID, userinfo.getUser_id());
        login_editor.putString(PPUConstants.USER_BOARD_ID, userinfo.getBoard_id());
        login_editor.putString(PPUConstants.USER_BOARD_NAME, userinfo.getBorad_name());
        login_editor.putString(PPUConstants.USER_CLASS_ID, userinfo.getClass_id());
        login_editor.putString(PPUConstants.USER_CLASS_NAME, userinfo.getClass_name());

        login_editor.putString(PPUConstants.USER_EMAIL, userinfo.getEmail());
        login_editor.putString(PPUConstants.USER_GENDER, userinfo.getGender());
        login_editor.putString(PPUConstants.USER_IMAGE, userinfo.getUser_photo());
        login_editor.putBoolean(PPUConstants.IS_LOGIN, isLogin);
        // commit() blocks until the values are written, so a read of the login file right after
        // this call sees them.
        login_editor.commit();
    }

    /**
     * Function to set Login Preferences
     * 
     * @param context
     * @return
     */
    public static Editor setPreferences(Context context) {
        // This and every set* method only return an editor; nothing is saved until the caller
        // calls commit() or apply().
        prefs = context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get Login Preferences
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getPreferences(Context context) {
        // With a null context the field is not refreshed. The result is then whatever file was
        // opened last, or null if none was opened yet.
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to Set Notice Preferences.
     * 
     * @param context
     * @return
     */
    public static Editor setNoticePreferences(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.NOTICE_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get Notice Preferences
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getNoticePreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.NOTICE_PREFEREANCES, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to set New Logo Space.
     * 
     * @param context
     * @return
     */
    public static Editor setNewLogoPreferences(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.NEW_LOGO_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get New Logo Space.
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getNewLogoPreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.NEW_LOGO_PREFEREANCES, Context.MODE_PRIVATE);
        }
        return prefs;
    }


    /**
     * Function to save parent information.
     * 
     * @param context
     * @param modelList
     */

    public static void saveParentInfo(Context context, ArrayList<ParentInfoModel> modelList) {

        // Gson turns a null list into the text "null", which reads back as null below, so null
        // round-trips.
        String allParent = new Gson().toJson(modelList);
        // The parent list is kept in the login file under its own key. apply() writes
        // asynchronously.
        SharedPrefrences.getPreferences(context).edit().putString(PPUConstants.PARENT_DETAIL_INFO, allParent)
                .apply();

    }

    /**
     * Function to get parent information.
     * 
     * @param context
     * @return
     */

    public static ArrayList<ParentInfoModel> getparentInfoModel(Context context) {
        // Stays null when nothing was saved, so callers get null rather than an empty list.
        ArrayList<ParentInfoModel> parentInfoModelsList = null;
        String allParentJson =
                SharedPrefrences.getPreferences(context).getString(PPUConstants.PARENT_DETAIL_INFO, null);
        if (allParentJson == null) {
            return parentInfoModelsList;
        } else {
            // The TypeToken keeps the element type. Without it Gson would fill the list with
            // generic maps instead of ParentInfoModel objects.
            Type policeItemType = new TypeToken<ArrayList<ParentInfoModel>>() {
            }.getType();
            parentInfoModelsList = new Gson().fromJson(allParentJson, policeItemType);
            return parentInfoModelsList;
        }
    }

    /**
     * Function to Set Alex Information.
     * 
     * @param context
     * @return
     */
    public static Editor setPreferencesAlex(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.ALEXDETAILS, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get Alex Information.
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getPreferencesAlex(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.ALEXDETAILS, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to Update avtar.
     * 
     * @param context
     * @return editor.
     */
    public static Editor setRecentAvatar(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.TEMP_AVATAR, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get recent avtar.
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getRecentAvatar(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.TEMP_AVATAR, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to get Location Information.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getPreferences_LocationInfo(Context context) {
        // Unlike the null-checked getters, this one throws on a null context.
        prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Funtion to Set Location Information.
     * 
     * @param context
     * @return editor
     */
    public static Editor setPreferences__LocationInfo(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Funtion to get Otp Information.
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getPreferences__ForOtpAction(Context context) {
        // OTP data shares the location file with the location methods, so keys written by the two
        // must not collide.
        prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Funtion to Set Otp Information.
     * 
     * @param context
     * @return editor.
     */
    public static Editor setPreferences__ForOtpAction(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get mobile number..
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getPreferences__MobileNucurrent(Context context) {
        // The same constant names both the file and the key stored in it.
        prefs = context.getSharedPreferences(PPUConstants.MOBILE_NUMBER, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Function to set mobile number.
     * 
     * @param context
     * @return editor
     */
    public static Editor setPreferences__MobileNucurrent(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.MOBILE_NUMBER, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Save temprary mobile number.
     * 
     * @param mobilenuber
     * @param context
     */
    public static void StoreTempMobile(String mobilenuber, Context context) {
        // A null number throws here. Only a length of exactly 10 is saved; for example "98765"
        // (length 5) is ignored and earlier values stay.
        int mobileNumLength = mobilenuber.length();
        if (mobileNumLength == 10) {
            Editor editor = setPreferences__MobileNucurrent(context);
            editor.putString(PPUConstants.MOBILE_NUMBER, mobilenuber);
            editor.commit();

            // The number is also copied into the login file under USER_MOBILE_NUMBER, so it is
            // kept in two places.
            Editor editor2 = setPreferences(context);
            editor2.putString(PPUConstants.USER_MOBILE_NUMBER, mobilenuber);
            editor2.commit();
        }
    }

    /**
     * Get temprary mobile number.
     * 
     * @param context
     * @return
     */

    public static String GetTempMobile(Context context) {
        SharedPreferences sharedPref;
        sharedPref = getPreferences__MobileNucurrent(context);
        // The default is "", so this returns "" when no number has been stored.
        if (sharedPref.getString(PPUConstants.MOBILE_NUMBER, "") != null) {
            return sharedPref.getString(PPUConstants.MOBILE_NUMBER, "");
        }
        return "";
    }

    /**
     * Function to get Subscrition Information.
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getPreferences_SubscritionInfo(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.SUBSCRIPTION_PREFEREANCES, 0);
        return prefs;
    }

    /**
     * Function to Set Subscrition Information.
     * 
     * @param context
     * @return editor.
     */
    public static Editor setPreferences__SubscritionInfo(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.SUBSCRIPTION_PREFEREANCES, 0);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get is user first time preferences.
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getIsUserFirstTime(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.ISUSERFIRSTTIME, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Function to set is user first time preferences.
     * 
     * @param context
     * @return editor
     */
    public static Editor setIsUserFirstTime(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.ISUSERFIRSTTIME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get Version Information.
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getPreferences_VersionInfo(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.VERSION_PREFEREANCES, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Function to Set Version Information.
     * 
     * @param context
     * @return editor.
     */
    public static Editor setPreferences__VersionInfo(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.VERSION_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get Temprary Preferences.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getPreferences_temp_Info(Context context) {
        // This reads the version file, the same one used by the version info methods.
        prefs = context.getSharedPreferences(PPUConstants.VERSION_PREFEREANCES, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Function to set Test Report Information.
     * 
     * @param context
     * @return editor
     */
    public static Editor setPreferences_ReportScrore(Context context) {
        // Paired with getPreferences_ReportScror; despite the different spelling both use the test
        // report file.
        prefs = context.getSharedPreferences(PPUConstants.TEST_REPORT_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get Test Report Information.
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getPreferences_ReportScror(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.TEST_REPORT_PREFEREANCES, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Function to Refer A Friend Information.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getPreferencesReferAfriend(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.REFER_FRIEND, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to set refer a friend preferences.
     * 
     * @param context
     * @return editor
     */
    public static Editor setPreferencesPre(Context context) {
        // Writes the refer-a-friend file read by getPreferencesReferAfriend.
        prefs = context.getSharedPreferences(PPUConstants.REFER_FRIEND, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get eyes screen information.
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getPreferenceEducative(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.EYSE_EDUCATIVE_SCR, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to set eyes screen information.
     * 
     * @param context
     * @return editor
     */
    public static Editor setPreferenceEducative(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.EYSE_EDUCATIVE_SCR, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get show case Preferences.
     * 
     * @param context
     * @return prefs.
     */
    public static SharedPreferences getPreferencesShowCase(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.SHOW_CASE, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to set show case preferences.
     * 
     * @param context
     * @return editor
     */
    public static Editor setPreferencesShowCase(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.SHOW_CASE, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to set language preferences.
     * 
     * @param context
     * @return editor
     */
    public static Editor setLanguagePreferences(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.LANGUAGE_DATA, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get language preferences.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getLanguagePreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.LANGUAGE_DATA, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to set app durartion preferences.
     * 
     * @param context
     * @return editor
     */
    public static Editor setAppDurartionPreferences(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.APP_DURATION_DATA, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get app durartion preferences.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getAppDurartionPreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.APP_DURATION_DATA, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to set digital discount general preferences.
     * 
     * @param context
     * @return editor
     */
    public static Editor setDigitalDiscountPreferences(Context context) {
        prefs = context.getSharedPreferences(PPUConstants.DIGITALDISCOUNT_DATA, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to get digitial discount general preferences.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getDigitalDiscountPreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.DIGITALDISCOUNT_DATA, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Function to get click preference
     * 
     * @param context
     * @return
     */
    public static SharedPreferences getPreferencesClickPref(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.CLICK_PREFEREANCES, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * This is an instance method, unlike the rest, so it needs an object. It still replaces the
     * shared static prefs and editor.
     */
    public void saveReferrerData(Context context, String referrerUrl, long clickTime, long installTime) {
        prefs = context.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Store values into SharedPreferences
        editor.putString("referrer_url", referrerUrl);
        editor.putLong("referrer_click_time", clickTime);
        // The URL and both times go to "referrer_prefs" with apply(), so the write finishes
        // asynchronously.
        editor.putLong("referrer_install_time", installTime);
        editor.apply();
    }

    /**
     * Shares "referrer_prefs" with saveReferrerData, and the keys of the two do not overlap.
     */
    public void saveAttributionData(Context context, AdjustAttribution attribution) {
        prefs = context.getSharedPreferences("referrer_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Store values into SharedPreferences
        editor.putString("referrer_source", attribution.network);
        // Adjust fields map to referrer keys: network to source, adgroup to content, creative to
        // term. A null field removes its key, because putString with null acts as remove.
        editor.putString("referrer_campaign", attribution.campaign);
        editor.putString("referrer_content", attribution.adgroup);
        editor.putString("referrer_term", attribution.creative);
        editor.putString("adjust_ref_tag", attribution.trackerToken);
        editor.putString("adjust_device_id", attribution.adid);
        editor.apply();
    }


    /**
     * Function to setSamplePaper preferences.
     * 
     * @param context
     * @return editor
     */


    public static Editor setSamplePaperPreferences(Context context) {
        // Paired with getSamplePaperPreferences on the same sample paper file.
        prefs = context.getSharedPreferences(PPUConstants.SAMPLE_PAPER_PREFEREANCES, Context.MODE_PRIVATE);
        editor = prefs.edit();
        return editor;
    }

    /**
     * Function to getSamplePaper preferences.
     * 
     * @param context
     * @return prefs
     */
    public static SharedPreferences getSamplePaperPreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences(PPUConstants.SAMPLE_PAPER_PREFEREANCES, Context.MODE_PRIVATE);
        }
        return prefs;
    }


}
