/*
 * Wraps one app-private SharedPreferences file opened under a fixed name, pairing each save method
 * with a getter that reads the same key. The editor is created once in the constructor and reused
 * by every save. Each save commits synchronously, so the value can be read back, through this
 * instance or another one, as soon as the call returns.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {

    // Shared Pref file name
    private static final String PREF_NAME = "pref";
    private static final String SCORES = "scores";
    private static final String APP_FREEMIUM = "app_freemium";
    private static final String BOARD = "board_class";
    private static final String ALLLANGUAGE = "ALL_LANGUAGE";
    private static final String SIGNUPMODE = "sign_up_mode";
    private static final String RAGISTRATIONLEVEL = "registrationlevel";
    private static final String GOOGLE_PLACE_API_VER = "google_place_api_ver";
    /**
     * 0 is the value of Context.MODE_PRIVATE, which limits the file to this app.
     */
    int PRIVATE_MODE = 0;
    private SharedPreferences pref;
    // Context
    private Context _context;
    // Editor
    private SharedPreferences.Editor editor;

    /**
     * constructor of preference class
     **/
    public MySharedPreference(Context context) {
        this._context = context;
        // Every instance opens the same named file, so a value saved through one instance is
        // visible through any other.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void saveHighScoreList(String HighScoreList) {
        editor.putString(SCORES, HighScoreList);
        // commit writes to storage on the calling thread before returning, which is why each
        // getter sees the new value immediately; its boolean result is not used.
        editor.commit();

    }

    public void saveAppPremiumList(String AppPremiumList) {
        editor.putString(APP_FREEMIUM, AppPremiumList);
        editor.commit();
    }

    public void saveBoardClassList(String BoardClassList) {
        editor.putString(BOARD, BoardClassList);
        editor.commit();
    }

    public void saveAllLanguage(String AllLanguage) {
        editor.putString(ALLLANGUAGE, AllLanguage);
        editor.commit();
    }

    public void saveSignupMode(String siginupmode) {
        editor.putString(SIGNUPMODE, siginupmode);
        editor.commit();
    }

    public void saveGooglePlaceAPiVer(String google_ver) {
        editor.putString(GOOGLE_PLACE_API_VER, google_ver);
        editor.commit();
    }

    public void saveRegistrationLevel(String registrationlevel) {
        editor.putString(RAGISTRATIONLEVEL, registrationlevel);
        editor.commit();
    }


    public String getGooglePlaceApiVer() {
        return pref.getString(GOOGLE_PLACE_API_VER, "");

    }

    public String getHighScoreList() {
        return pref.getString(SCORES, "");

    }

    public String getAppFreemiumList() {
        return pref.getString(APP_FREEMIUM, "");

    }

    public String getBoardClassList() {
        return pref.getString(BOARD, "");

    }

    public String getAllLanguageList() {
        return pref.getString(ALLLANGUAGE, "");

    }

    public String getSignupmode() {
        // The other getters default to an empty string, but signup mode reads as "1" until a value
        // has been saved.
        return pref.getString(SIGNUPMODE, "1");

    }

    public String getRegistrationLevel() {
        return pref.getString(RAGISTRATIONLEVEL, "");

    }

}
