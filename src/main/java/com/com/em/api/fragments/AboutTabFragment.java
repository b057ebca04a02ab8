/*
 * Builds a read-only device and app information screen from the about_device layout. Label views
 * take fixed texts from Constants. The paired value views take the hardware name, a fixed Android
 * label, the manufacturer, the model, the app's version name, the display size in pixels and the
 * build display id. Views are looked up first, then fonts are applied, then texts are set.
 * onResume sets the action bar title each time the fragment becomes visible.
 */
package com.com.em.api.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class AboutTabFragment extends Fragment {

    /**
     * Value views, filled in onCreateView in this order: hardware, Android label, manufacturer,
     * model, app version, resolution, build display, database version.
     */
    TextView text_about_tab_1, text_about_tab_2, text_about_tab_3, text_about_tab_4
            , text_about_tab_5, text_about_tab_6, text_about_tab_7, text_about_tab_8;
    TextView project_name,resolutionTxt,buildNumber,sqldataBasever;
    /**
     * Despite their names, these show plain captions: LicenseId holds the operating-system label,
     * LicenseKey the manufacturer label, LicenseStatus the model label and LicenseStartDate the
     * app-version label.
     */
    TextView LicenseId, LicenseKey, LicenseStatus, LicenseStartDate;

    public AboutTabFragment() {
        Log.e("Em", "Settings constructor called!!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("Em", "onCreate!!");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about_device, container, false);

        text_about_tab_1 = (TextView) rootView.findViewById(R.id.text_aboutdevice);
        text_about_tab_2 = (TextView) rootView.findViewById(R.id.textview_aboutdevice);
        text_about_tab_3 = (TextView) rootView.findViewById(R.id.textview_aboutdevice_2);
        text_about_tab_4 = (TextView) rootView.findViewById(R.id.textview_aboutdevice_3);
        text_about_tab_5 = (TextView) rootView.findViewById(R.id.textview_aboutdevice_4);
        text_about_tab_6 = (TextView) rootView.findViewById(R.id.textview_aboutdevice_5);
        text_about_tab_7 = (TextView) rootView.findViewById(R.id.textview_aboutdevice_6);
        text_about_tab_8 = (TextView) rootView.findViewById(R.id.textview_aboutdevice_7);

        project_name = (TextView) rootView.findViewById(R.id.Project_name);
        LicenseId = (TextView) rootView.findViewById(R.id.LicenseId);
        LicenseKey = (TextView) rootView.findViewById(R.id.LicenseKey);
        LicenseStatus = (TextView) rootView.findViewById(R.id.LicenseStatus);
        LicenseStartDate = (TextView) rootView.findViewById(R.id.LicenseStartDate);
        resolutionTxt = (TextView) rootView.findViewById(R.id.resolutionTxt);
        buildNumber = (TextView) rootView.findViewById(R.id.buildNumber);
        sqldataBasever = (TextView) rootView.findViewById(R.id.sqldataBasever);

        // Must follow the findViewById calls, because setCustomFont reads these fields and would
        // otherwise pass null views.
        setCustomFont();

        project_name.setText(Constants.txt_msg_device_name);
        LicenseId.setText(Constants.txt_msg_operating_system);
        LicenseKey.setText(Constants.txt_msg_manufacturer);
        LicenseStatus.setText(Constants.txt_msg_model);
        LicenseStartDate.setText(Constants.txt_msg_application_version);
        resolutionTxt.setText(Constants.txt_msg_resolution);
        buildNumber.setText(Constants.txt_msg_build_number);
        sqldataBasever.setText(Constants.txt_msg_sql_database);

        text_about_tab_1.setText(Build.HARDWARE);
        text_about_tab_2.setText(Constants.txt_android);
        text_about_tab_3.setText(Build.MANUFACTURER);
        text_about_tab_4.setText(Build.MODEL);
        // The version comes from the app's own PackageInfo; if the package name cannot be
        // resolved, the value falls back to Constants.test_na.
        try {
            String pkgName = getActivity().getPackageName();
            PackageInfo pkgInfo = getActivity().getPackageManager().getPackageInfo(pkgName, 0);
            String versionName = pkgInfo.versionName;
            text_about_tab_5.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            text_about_tab_5.setText(Constants.test_na);
        }
        // Pixel size of the default display as reported by getMetrics, shown as width then height,
        // e.g. "1080 X 1920".
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        text_about_tab_6.setText(width + " X " + height);
        text_about_tab_7.setText(Build.DISPLAY);
        // The database-version value is always the not-available text; nothing here reads a
        // database.
        text_about_tab_8.setText(Constants.test_na);

        Log.e("Em", "onCreateView!!");

        return rootView;

    }

    /**
     * Applies font style 3 from GenericFontManager to every label and value view looked up in
     * onCreateView.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getContext(),project_name,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_1,3);
        GenericFontManager.setFontFamily(getContext(),LicenseId,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_2,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_3,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_4,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_5,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_6,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_7,3);
        GenericFontManager.setFontFamily(getContext(),text_about_tab_8,3);
        GenericFontManager.setFontFamily(getContext(),LicenseKey,3);
        GenericFontManager.setFontFamily(getContext(),LicenseStatus,3);
        GenericFontManager.setFontFamily(getContext(),LicenseStartDate,3);
        GenericFontManager.setFontFamily(getContext(),resolutionTxt,3);
        GenericFontManager.setFontFamily(getContext(),buildNumber,3);
        GenericFontManager.setFontFamily(getContext(),sqldataBasever,3);
    }

    /**
     * Casts the host to AppCompatActivity and expects a support action bar to be present. Setting
     * the title here restores it whenever the user returns to this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Constants.title_abouttab);

    }
}
