package com.Mivinex.india_new_jan_2019.chnagelanguage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Language choice before the board and class (when the language dialog is on), and from the
 * settings' language entry. The languages are those stored with their boards in the
 * boardClassInfo table. Picking one downloads its label file and applies it; then the onboarding
 * flow ("isVisibleText" true) goes on to the board and class, and the settings flow returns.
 */
public class BoardingLanguageActivity extends AppCompatActivity implements ParseComlete {
    private boolean isVisibleText;
    private String languageFilePath = "", languageName = "", languageCode = "";
    private Dialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_boarding_language);
        isVisibleText = getIntent().getBooleanExtra("isVisibleText", false);

        TextView txt_header = findViewById(R.id.txt_header);
        TextView txt_info = findViewById(R.id.txt_info);
        TextView txt_skip = findViewById(R.id.txt_skip);
        txt_header.setText(Constants.txt_msg_choose_your_pref_lang);
        txt_info.setText(Constants.txt_tap_to_select_language);
        txt_skip.setText(Constants.txt_skip_lang);
        txt_skip.setVisibility(isVisibleText ? View.VISIBLE : View.GONE);
        GenericFontManager.setFontFamily(this, txt_header, 1);
        GenericFontManager.setFontFamily(this, txt_info, 3);

        ArrayList<LanguageMasterBean> languages = new ArrayList<>();
        try {
            LicenseDbManager licenseDbManager = new LicenseDbManager(this);
            licenseDbManager.openDatabase();
            languages = licenseDbManager.getLanguageInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView rv_language = findViewById(R.id.rv_language);
        rv_language.setLayoutManager(new LinearLayoutManager(this));
        rv_language.setAdapter(new AdapterChooseLanguage(this, languages, "boarding"));
    }

    /**
     * Called by the language rows with the chosen language.
     */
    public void activateButton(String languageFilePath, String languageName, String languageCode, int position) {
        this.languageFilePath = languageFilePath;
        this.languageName = languageName;
        this.languageCode = languageCode;
        new DownloadLanguage().execute();
    }

    @Override
    public void onLanguageParse() {
        if (isVisibleText) {
            Intent intent = new Intent(this, Activity_SelectBoard_Class.class);
            intent.putExtra("open_olimpiad", false);
            intent.putExtra("fromback", "0");
            startActivity(intent);
        }
        finish();
    }

    private class DownloadLanguage extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = Util.CustomIndoProgress(BoardingLanguageActivity.this);
        }

        @Override
        protected String doInBackground(Void... voids) {
            String data = new JsonParser(BoardingLanguageActivity.this).getJSONArrayFromUrl(languageFilePath);
            SharedPreferences.Editor editor = SharedPrefrences.setLanguagePreferences(BoardingLanguageActivity.this);
            editor.putString("languageData", data);
            editor.putString("languageCode", languageCode);
            editor.commit();
            SharedPreferences.Editor prefs = SharedPrefrences.setPreferences(BoardingLanguageActivity.this);
            prefs.putString("language_data", data);
            prefs.putString("language_file_name_data", languageName);
            prefs.commit();
            return data;
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            Util.hideProgressDialog(progress);
            PPUConstants.langCode = languageCode;
            PPUConstants.languageCode_new = languageCode;
            try {
                OutputStreamWriter writer = new OutputStreamWriter(openFileOutput(languageName + ".txt", Context.MODE_PRIVATE));
                writer.write(data == null ? "" : data);
                writer.close();
            } catch (IOException e) {
                Log.e("Exception", "File write failed: " + e);
            }
            Util.parseLanguageDataOnline(languageName + ".txt", BoardingLanguageActivity.this, "boardingLanguage");
        }
    }
}
