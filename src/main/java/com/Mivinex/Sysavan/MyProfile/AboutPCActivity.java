/*
 * Shows a read-only screen of device and app details. onCreate inflates the layout, initView binds
 * the label views, and initialpageSEtup fills those labels from Build fields, the package manager
 * and the default display metrics. The back button's click then closes the activity. initView must
 * run before initialpageSEtup and before the listener is set, because both use the fields it
 * assigns. Any exception in that sequence is only printed, which can leave the screen partly
 * filled.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

public class AboutPCActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView backBtnProfileSettings;

    /**
     * Label views are assigned once in initView and stay null until then.
     */
    private TextView tvDeviceName;
    private TextView tvOSName;
    private TextView tvManufacturer;
    private TextView tvModel;
    private TextView tvAppVersion;
    private TextView tvResolution;
    private TextView tvBuildNo;
    private TextView tvSQLDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_about_pc);

            initView();
            initialpageSEtup();
            backBtnProfileSettings.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills each label from values read on the device, with no network call. The OS label and the
     * database label show fixed Constants strings rather than values read at run time.
     */
    private void initialpageSEtup() {

        tvDeviceName.setText(Build.HARDWARE);
        tvOSName.setText(Constants.txt_android);
        tvManufacturer.setText(Build.MANUFACTURER);
        tvModel.setText(Build.MODEL);

        try {
            // Reads the versionName of this app's own package. If the lookup throws
            // NameNotFoundException, the label falls back to Constants.test_na.
            String appVersionName = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            tvAppVersion.setText(appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            tvAppVersion.setText(Constants.test_na);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Resolution is the width and height in pixels from the default display, joined with " X
        // ", for example 1080 X 2340.
        tvResolution.setText(metrics.widthPixels + " X " + metrics.heightPixels);

        tvBuildNo.setText(Build.DISPLAY);
        tvSQLDatabase.setText(Constants.test_na);


        Log.e("Em", "onCreateView!!");
    }

    private void initView() {

        backBtnProfileSettings = (ImageView) findViewById(R.id.back_btn_profile_settings);

        tvDeviceName = (TextView) findViewById(R.id.text_aboutdevice);
        tvOSName = (TextView) findViewById(R.id.textview_aboutdevice);
        tvManufacturer = (TextView) findViewById(R.id.textview_aboutdevice_2);
        tvModel = (TextView) findViewById(R.id.textview_aboutdevice_3);
        tvAppVersion = (TextView) findViewById(R.id.textview_aboutdevice_4);
        tvResolution = (TextView) findViewById(R.id.textview_aboutdevice_5);
        tvBuildNo = (TextView) findViewById(R.id.textview_aboutdevice_6);
        tvSQLDatabase = (TextView) findViewById(R.id.textview_aboutdevice_7);


    }

    /**
     * Only the back button is handled, and it closes this activity with finish. Clicks from any
     * other view fall to the default case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_profile_settings:
                finish();
                break;
            default:
                break;
        }
    }
}
