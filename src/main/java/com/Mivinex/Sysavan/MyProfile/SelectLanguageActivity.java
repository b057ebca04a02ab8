/*
 * Shows a list of languages read from an encrypted options file on storage and saves the tapped
 * one to shared preferences. After saving, it moves to one of two screens chosen by license
 * status. onCreate binds the views, then initialpageSEtup fills the list through optionData, finds
 * the saved language's row and sets up the adapter and tap handler. A tap updates selectedLang,
 * strFileNaME and langPosition and rebuilds the adapter with that row highlighted. It then calls
 * saveLanguage, which writes preferences and hands off to onProfileComplete for the delayed
 * navigation.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.R;
import com.com.em.adapters.LanguageAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.SchedulerCalenderBean;
import com.com.em.emannotate.HomeActivity;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectLanguageActivity extends AppCompatActivity implements View.OnClickListener, LicenseActivationListener {


    RecyclerView.Adapter scheduleAdapter;
    /**
     * Each bean is one language row: subjectName holds the display name, superSubjectName the
     * language file name, and rackId the row index.
     */
    ArrayList<SchedulerCalenderBean> arrScheduleDataBean;
    private RecyclerView rvLanguageList;
    private ImageView backBtnProfileSettings;
    private TextView tvTitle;
    private TextView tvSelectLanguage;
    private String selectedLang = "";
    private String strFileNaME = "lang_eng";
    /**
     * Stays -1 when no row matches the saved language, so the adapter gets no highlighted row.
     */
    private int langPosition = -1;

    Dialog progress;
    /**
     * Static editor assigned in initialpageSEtup; saveLanguage uses it, so it must not run before
     * that setup.
     */
    public static SharedPreferences.Editor editinfoLanguagePreferance;
    SharedPreferences infoLanguagePreferance;

    /**
     * Compared with 2 in saveLanguage to decide whether isFirstLaunch is also written.
     */
    private int screenCode = 0;
    Fragment fragment = null;

    private Intent intent = null;
    private LicenseActivationService licenseActivationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // initView must come first because initialpageSEtup writes to the views it looks up.
        initView();
        initialpageSEtup();

    }

    private void initialpageSEtup() {
        tvTitle.setText(Constants.Language_preferences);
        tvSelectLanguage.setText(Constants.Select_language);
        // The list must exist before optionData appends rows to it.
        arrScheduleDataBean = new ArrayList<>();
        optionData();
        infoLanguagePreferance = getSharedPreferences("app_data_temp", Context.MODE_PRIVATE);
        editinfoLanguagePreferance = infoLanguagePreferance.edit();

        selectedLang = infoLanguagePreferance.getString("language_data", "");
        strFileNaME = infoLanguagePreferance.getString("language_file_name_data","");
        LogEm.e("EM", ":::::::::::::::Save Lanuage::::::::::" + selectedLang);
        // An empty default means nothing was saved yet, so English is assumed.
        if (selectedLang.equalsIgnoreCase("")) {
            selectedLang = "English";
        }
        // Case-insensitive search that stops at the first match; with rows [Hindi, English] and
        // saved "english", langPosition ends at 1, and with no match every pass leaves it at -1.
        for (int i = 0; i < arrScheduleDataBean.size(); i++) {
            if (arrScheduleDataBean.get(i).getSubjectName().equalsIgnoreCase(selectedLang)) {
                langPosition = i;
                break;
            } else {
                langPosition = -1;
            }
        }

        // When the list holds only an English row, as with the fallback row, that row is always
        // selected.
        if(arrScheduleDataBean!=null && arrScheduleDataBean.size()==1 && arrScheduleDataBean.get(0).getSubjectName().equalsIgnoreCase("English")){
            langPosition = 0;
            selectedLang  = "English";
        }

        LogEm.e("EM", ":::::::::::::::Select Lanuage Position::::::::::" + langPosition);

        rvLanguageList.setHasFixedSize(true);

        // A one-column vertical grid lays the languages out as a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvLanguageList.setLayoutManager(layoutManager);
        scheduleAdapter = new LanguageAdapter(arrScheduleDataBean, this, langPosition);
        rvLanguageList.setAdapter(scheduleAdapter);

        setAdaptordata(langPosition, arrScheduleDataBean);

        rvLanguageList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, rvLanguageList, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        LogEm.e("EM", ":::::::Click Position:::::" + position);
                        // The choice is saved as soon as a row is tapped; there is no separate
                        // confirm step.
                        selectedLang = arrScheduleDataBean.get(position).getSubjectName();
                        langPosition = position;
                        strFileNaME = arrScheduleDataBean.get(position).getSuperSubjectName();
                        setAdaptordata(langPosition, arrScheduleDataBean);
                        saveLanguage();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                })
        );
    }

    private void saveLanguage() {
        // commit writes both keys synchronously, so they are stored before Util.getLanguageDate
        // runs with the same file name.
        editinfoLanguagePreferance.putString("language_data", selectedLang);
        editinfoLanguagePreferance.putString("language_file_name_data",strFileNaME);
        editinfoLanguagePreferance.commit();

        Util.getLanguageDate(strFileNaME,SelectLanguageActivity.this);
        if (screenCode == 2) {
            editinfoLanguagePreferance.putBoolean("isFirstLaunch", true);
            editinfoLanguagePreferance.commit();
            Intent i = new Intent();
        }
        onProfileComplete();
    }

    private void onProfileComplete() {

        licenseActivationService = new LicenseActivationService(this);
        // The status is stored in the shared Constants field; the value 1 later selects
        // HomeActivity, and any other value selects the dashboard.
        Constants.isLicenseActivated = licenseActivationService.checkActivationStatus();
        // If creating the progress dialog throws, the error is ignored and the delayed task still
        // runs.
        try {
            progress = Util.CustomIndoProgress(this);
        } catch (Exception e) {
        }
        // The handler binds to the calling thread's looper, which here is the UI thread. After
        // 3000 ms it hides the dialog, shows the toast and opens the next screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.hideProgressDialog(progress);
                Toast.makeText(SelectLanguageActivity.this, Constants.language_submitted_successfully, Toast.LENGTH_LONG).show();
                if(Constants.isLicenseActivated==1)
                {
                    intent = new Intent(SelectLanguageActivity.this, HomeActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(SelectLanguageActivity.this, BaseActivity_Dashboard.class);
                    startActivity(intent);
                }

                // Finishing removes this screen from the back stack once the next one starts.
                finish();
            }
        }, 3000);
    }

    private void initView() {
        rvLanguageList = (RecyclerView) findViewById(R.id.rv_language_list);
        backBtnProfileSettings = (ImageView) findViewById(R.id.back_btn_profile_settings);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSelectLanguage = (TextView) findViewById(R.id.tv_select_language_title);
        backBtnProfileSettings.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The back button closes the screen without saving anything.
        if (viewId == R.id.back_btn_profile_settings) {
            finish();
        }
    }

    /**
     * Expects a JSON array of objects with lang_name and lang_file_name. For example,
     * [{"lang_name":"English","lang_file_name":"lang_eng"}] yields one row with rackId "0". If the
     * file is missing, or decryption or parsing throws, a single English row with rackId "1" is
     * appended. On a throw, rows already parsed stay in the list ahead of it.
     */
    public void optionData() {
        String optionData = "";
        try {

            File applanguage_option = new File(Constants.sdCard_Path_App_Res
                    + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/language/language_option.pl");
            if (applanguage_option.exists()) {

                optionData = EmCryptoService.decryptStringFromFilePath(Constants.sdCard_Path_App_Res
                        +"/"+Constants.SDCARD_ADDITIONAL_FILES_PATH + "/language/language_option.pl").toString();
                LogEm.e("Em", "::::::::::::::::::::Language JsonData:::::::::::::::" + optionData);
                // Empty decrypted text adds no rows, so the list stays empty.
                if (optionData!=null && optionData.length() > 0) {
                    JSONArray js = new JSONArray(optionData);

                    for (int i = 0; i < js.length(); i++) {
                        // Each element is read as a string and parsed again as its own object; a
                        // missing key throws and leads to the English fallback.
                        JSONObject json = new JSONObject(js.getString(i));
                        String lang_name = json.getString("lang_name");
                        String lang_file_name = json.getString("lang_file_name");

                        SchedulerCalenderBean objSchedulerCalenderBean = new SchedulerCalenderBean();
                        objSchedulerCalenderBean.setRackId(String.valueOf(i));
                        objSchedulerCalenderBean.setSubjectName(lang_name);
                        objSchedulerCalenderBean.setSuperSubjectName(lang_file_name);
                        arrScheduleDataBean.add(objSchedulerCalenderBean);
                    }
                }
            } else {
                // No language file on storage: fall back to English only
                SchedulerCalenderBean objSchedulerCal = new SchedulerCalenderBean();
                objSchedulerCal.setRackId(String.valueOf(1));
                objSchedulerCal.setSubjectName("English");
                objSchedulerCal.setSuperSubjectName("lang_eng");
                arrScheduleDataBean.add(objSchedulerCal);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SchedulerCalenderBean objSchedulerCal = new SchedulerCalenderBean();
            objSchedulerCal.setRackId(String.valueOf(1));
            objSchedulerCal.setSubjectName("English");
            objSchedulerCal.setSuperSubjectName("lang_eng");
            arrScheduleDataBean.add(objSchedulerCal);
        }
    }

    /**
     * Lines are joined with no separator, so input "a\nb" returns "ab".
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = null;
        StringBuilder sb = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            reader.close();
        }

        return sb.toString();
    }

    /**
     * A new adapter is built each time so the highlighted row matches rackPosition; callers pass
     * the same list the screen shows.
     */
    public void setAdaptordata(int rackPosition, ArrayList<SchedulerCalenderBean> arrData) {
        scheduleAdapter = new LanguageAdapter(arrData, this, rackPosition);
        rvLanguageList.setAdapter(scheduleAdapter);
    }

    @Override
    public void onLicenseActivated() {

    }
}
