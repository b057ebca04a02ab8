package com.Mivinex.Sysavan.MyProfile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment.CustomBottomSheetBoardClassProfile;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.chnagelanguage.AdapterChooseLanguage;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageMasterBean;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageParseProfile;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * The user's profile: name, board and class, and three tabs (profile details, parent details,
 * account details). The board and class are changed in the board-and-class sheet and the app
 * language in the language list; both are saved on the server and reload the dashboard.
 */
public class Profile_New_Activity extends AppCompatActivity implements View.OnClickListener, LanguageParseProfile,
        PPUConstants.MasterDataScreen, Fragment_Profile_Detatil.ProfileDetailListener,
        Fragment_Profile_Account_Detatil.AccountDetailListener {

    /**
     * 1 while the city typed in the profile details could not be matched with a known city.
     */
    public static int geo_city_not_verified = 0;

    private TextView txt_user_name, txt_board_class, txt_language, txt_edit;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Dialog languageDialog, progress;
    private CustomBottomSheetBoardClassProfile boardClassSheet;
    private Fragment_Profile_Detatil profileDetails;
    private String schoolName = "";
    private String languageFilePath = "", languageName = "", languageCode = "";
    private String boardId = "", boardName = "", classId = "", className = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_profile_new);
        PPUConstants.profile_new_activity = this;

        ImageView img_back = findViewById(R.id.img_back);
        ImageView img_settings = findViewById(R.id.img_settings);
        txt_user_name = findViewById(R.id.txt_user_name);
        txt_board_class = findViewById(R.id.txt_board_class);
        txt_language = findViewById(R.id.txt_language);
        txt_edit = findViewById(R.id.txt_edit);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        img_back.setOnClickListener(this);
        img_settings.setOnClickListener(this);
        txt_board_class.setOnClickListener(this);
        txt_language.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        Singleton.getInstance().edit_profile_btn_click = false;
        txt_edit.setText(Constants.txt_edit);
        GenericFontManager.setFontFamily(this, txt_user_name, 1);

        viewPager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        showUser();
    }

    private void showUser() {
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        txt_user_name.setText(pref.getString(PPUConstants.USERNAME, ""));
        txt_board_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
        txt_language.setText(Constants.change_language);
        schoolName = pref.getString(PPUConstants.SCHOOL_NAME, "");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.img_settings) {
            startActivity(new Intent(this, ProfileSettingsActivity.class));
        } else if (id == R.id.txt_board_class) {
            boardClassSheet = new CustomBottomSheetBoardClassProfile();
            boardClassSheet.show(getSupportFragmentManager(), boardClassSheet.getTag());
        } else if (id == R.id.txt_language) {
            openLanguageDialog();
        } else if (id == R.id.txt_edit) {
            editProfile();
        }
    }

    /**
     * Edit opens the profile details' rows for changes; save keeps what was typed when it is valid
     * (the details tab says what is not) and closes them again.
     */
    private void editProfile() {
        Singleton singleton = Singleton.getInstance();
        if (singleton.edit_profile_btn_click && profileDetails != null && !profileDetails.fetch_edit_data()) {
            Toast.makeText(this, getSharedPreferences(PPUConstants.TEMP_PREFERENCES, MODE_PRIVATE).getString("EMPTY_FIELD", ""),
                    Toast.LENGTH_LONG).show();
            return;
        }
        singleton.edit_profile_btn_click = !singleton.edit_profile_btn_click;
        txt_edit.setText(singleton.edit_profile_btn_click ? Constants.txt_save_profile : Constants.txt_edit);
        if (profileDetails != null) {
            profileDetails.update_fragment();
        }
    }

    private void openLanguageDialog() {
        ArrayList<LanguageMasterBean> languages = new ArrayList<>();
        try {
            LicenseDbManager licenseDbManager = new LicenseDbManager(this);
            licenseDbManager.openDatabase();
            languages = licenseDbManager.getLanguageInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        languageDialog = new Dialog(this);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.activity_select_languag);
        RecyclerView list_language = languageDialog.findViewById(R.id.recycler_language_select);
        list_language.setLayoutManager(new LinearLayoutManager(this));
        list_language.setAdapter(new AdapterChooseLanguage(this, languages, "profile_dialog"));
        languageDialog.show();
    }

    /** The country dialling code of the signed-in user, e.g. "+91". */
    public String getCountryCode() {
        return SharedPrefrences.getPreferences(this).getString(PPUConstants.COUNTY_CODE, "");
    }

    /**
     * The profile tabs' mobile number, e-mail and country rows open the profile update dialog.
     */
    @Override
    public void openCountryPopup() {
        if (profileDetails != null && profileDetails.isAdded()) {
            profileDetails.showProfileUpdateDialog(SharedPrefrences.getPreferences(this).getString(PPUConstants.USER_MOBILE_NUMBER, ""),
                    Constants.UDATE_YOUR_PROFILE, new ArrayList<>());
        }
    }

    /** Called by the profile details tab when a school was picked. */
    @Override
    public void updateSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Called by the language list with the chosen language.
     */
    public void activateButton(String languageFilePath, String languageName, String languageCode, int position) {
        this.languageFilePath = languageFilePath;
        this.languageName = languageName;
        this.languageCode = languageCode;
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        this.boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        this.boardName = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        this.classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        this.className = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
        }
        new UpdateBoardClassLanguage().execute();
    }

    /**
     * Called by the board-and-class sheet with the user's choice.
     */
    public void setMasterData(String languageFilePath, String languageName, String languageCode, String boardId, String boardName,
                              String classId, String className, boolean classChanged) {
        if (boardClassSheet != null) {
            boardClassSheet.dismiss();
        }
        if (!classChanged && languageCode.equalsIgnoreCase(PPUConstants.languageCode_new)) {
            return;
        }
        this.languageFilePath = languageFilePath;
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.boardId = boardId;
        this.boardName = boardName;
        this.classId = classId;
        this.className = className;
        new UpdateBoardClassLanguage().execute();
    }

    /**
     * The account tab starts the camera from this activity (getActivity().startActivityForResult),
     * so its result is handed on to the tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLanguageParseProfile() {
        showUser();
        viewPager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        if (PPUConstants.profile_new_activity == this) {
            PPUConstants.profile_new_activity = null;
        }
        super.onDestroy();
    }

    /**
     * Saves language, board and class on the server ("language_update" of the profile API), then
     * stores them, applies the language file and reloads the dashboard.
     */
    private class UpdateBoardClassLanguage extends AsyncTask<Void, Void, String> {
        private String languageData = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = Util.CustomIndoProgress(Profile_New_Activity.this);
        }

        @Override
        protected String doInBackground(Void... voids) {
            if (languageFilePath != null && languageFilePath.length() > 0) {
                languageData = new JsonParser(Profile_New_Activity.this).getJSONArrayFromUrl(languageFilePath);
            }
            String userId = SharedPrefrences.getPreferences(Profile_New_Activity.this).getString(PPUConstants.USERID, "");
            JSONObject json = new JSONObject();
            try {
                json.put("action", "language_update");
                JSONObject language = new JSONObject();
                language.put("language_code", languageCode);
                language.put("language_app_name", PPUConstants.app_tag_name);
                json.put("language_details", language);
                JSONObject userinfo = new JSONObject();
                userinfo.put("user_id", userId);
                userinfo.put("board_id", boardId);
                userinfo.put("class_id", classId);
                userinfo.put("school_name", schoolName);
                json.put("userinfo", userinfo);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString(userId + ":::::::::" + boardId + ":" + classId + ":" + schoolName
                        + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT));
                json.put("api_details", apiDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponse(Profile_New_Activity.this, json, PPUConstants.Fetch_Prefixdomainname(Profile_New_Activity.this) + "api/v1.1/profileupdate",
                    "Profile", "Profile page");
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Util.hideProgressDialog(progress);
            try {
                JSONObject result = new JSONObject(response);
                if (!result.optString("status").equalsIgnoreCase("1")) {
                    Toast.makeText(Profile_New_Activity.this, result.optString("message"), Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(Profile_New_Activity.this, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
                return;
            }
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Profile_New_Activity.this);
            editor.putString(PPUConstants.USER_BOARD_ID, boardId);
            editor.putString(PPUConstants.USER_BOARD_NAME, boardName);
            editor.putString(PPUConstants.USER_CLASS_ID, classId);
            editor.putString(PPUConstants.USER_CLASS_NAME, className);
            editor.commit();
            GlobalAppClass.studentObjSessionBean.setSelected_board_id(boardId);
            GlobalAppClass.studentObjSessionBean.setSelected_board_name(boardName);
            GlobalAppClass.studentObjSessionBean.setSelected_class_id(classId);
            GlobalAppClass.studentObjSessionBean.setSelected_class_name(className);
            Toast.makeText(Profile_New_Activity.this, Constants.Profile_Update_Successfully, Toast.LENGTH_SHORT).show();
            try {
                if (PPUConstants.baseActivitydashboardGlobal != null) {
                    PPUConstants.baseActivitydashboardGlobal.setStream();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (languageData != null && languageData.length() > 0) {
                PPUConstants.langCode = languageCode;
                PPUConstants.languageCode_new = languageCode;
                SharedPreferences.Editor languagePrefs = SharedPrefrences.setLanguagePreferences(Profile_New_Activity.this);
                languagePrefs.putString("languageData", languageData);
                languagePrefs.putString("languageCode", languageCode);
                languagePrefs.commit();
                try {
                    OutputStreamWriter writer = new OutputStreamWriter(openFileOutput(languageName + ".txt", Context.MODE_PRIVATE));
                    writer.write(languageData);
                    writer.close();
                } catch (IOException e) {
                    Log.e("Exception", "File write failed: " + e);
                }
                PPUConstants.alreadyParse = true;
                Util.parseLanguageDataOnline(languageName + ".txt", Profile_New_Activity.this, "profileActivity");
            } else {
                showUser();
            }
        }
    }

    private class ProfilePagerAdapter extends FragmentPagerAdapter {
        ProfilePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    profileDetails = Fragment_Profile_Detatil.newInstance();
                    return profileDetails;
                case 1:
                    return new Fragment_Profile_Parent_Detatil();
                default:
                    return Fragment_Profile_Account_Detatil.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return Constants.PROFILE_DETAILS;
                case 1:
                    return Constants.PARENT_DETAILS;
                default:
                    return Constants.ACCOUNT_DETAILS;
            }
        }
    }
}
