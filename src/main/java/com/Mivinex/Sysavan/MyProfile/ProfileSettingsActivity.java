/*
 * Shows the profile settings screen. It locks orientation to landscape on tablets and portrait
 * elsewhere, and shows only the tablet settings section or only the Alex row to match. The Alex
 * checkbox mirrors the "alex" preference string, where "0" means checked and "1" means unchecked,
 * and each toggle writes the new value straight back. Clicks on the back button and the language
 * row go through onClick, which either closes the screen with a slide animation or opens the
 * language list.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.language.LanguageListActivity;

import java.util.Objects;

public class ProfileSettingsActivity extends AppCompatActivity implements View.OnClickListener {

	private RelativeLayout rlAddBarCodeLayout;
	private ImageView backBtnProfileSettings;
	private RelativeLayout rlChangeLanguage;
	private CheckBox chkAlexSetting;
	private RelativeLayout rlAlexSetting;
	private LinearLayout lnrTabSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreventScreenCapture preventScreenCapture= new PreventScreenCapture(this);

		// initializeUI repeats this same isTablet check to pick which settings section to hide, so
		// orientation and visible section come from one test.
		if (Device_info.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.profile_settings_activity);
		initializeUI();
		rlChangeLanguage.setOnClickListener(this);
	}

	private void initializeUI() {
		backBtnProfileSettings = (ImageView) findViewById(R.id.back_btn_profile_settings);
		rlAddBarCodeLayout = (RelativeLayout) findViewById(R.id.rlAddBarCodeLayout);
		rlChangeLanguage = (RelativeLayout) findViewById(R.id.rlLanguagePreferenceLayout);
		lnrTabSetting = (LinearLayout) findViewById(R.id.lnrTabSetting);
		rlAlexSetting = (RelativeLayout) findViewById(R.id.rlAlexSetting);
		chkAlexSetting = (CheckBox) findViewById(R.id.chkAlex);



		if (Device_info.isTablet(this)) {
			rlAlexSetting.setVisibility(View.GONE);
		} else {
			lnrTabSetting.setVisibility(View.GONE);
		}

		backBtnProfileSettings.setOnClickListener(this);
		rlAddBarCodeLayout.setOnClickListener(this);
		// A missing "alex" entry reads as "0", so the checkbox starts checked until the user first
		// unchecks it.
		String priviatChk = SharedPrefrences.getPreferencesAlex(ProfileSettingsActivity.this).getString("alex", "0");
		Objects.requireNonNull(priviatChk);

		// A stored value other than "0" or "1" leaves the checkbox in whatever state the layout
		// gives it.
		if (priviatChk.equals("0")) {
			chkAlexSetting.setChecked(true);
		} else {
			priviatChk = SharedPrefrences.getPreferencesAlex(ProfileSettingsActivity.this).getString("alex", "0");
			Objects.requireNonNull(priviatChk);
			if (priviatChk.equals("1")) {
				chkAlexSetting.setChecked(false);
			}
		}

		chkAlexSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Checked stores "0" and unchecked stores "1", the reverse of a plain boolean.
				// commit writes synchronously, so the next read of "alex" already sees the new
				// value.
				if (b) {
					SharedPreferences.Editor editor = SharedPrefrences.setPreferencesAlex(ProfileSettingsActivity.this);
					editor.putString("alex", "0");
					editor.commit();
				} else {
					SharedPreferences.Editor editor = SharedPrefrences.setPreferencesAlex(ProfileSettingsActivity.this);
					editor.putString("alex", "1");
					editor.commit();
				}
			}
		});


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the shared isImageUpdate flag each time this screen is left by back, including
		// the on-screen back button routed here from onClick.
		Singleton.getInstance().isImageUpdate = false;
		finish();
		// Runs after finish so the left/right slide replaces the default exit transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn_profile_settings:
				onBackPressed();
				break;
			case R.id.rlLanguagePreferenceLayout:
				Intent languageListIntent = new Intent(this, LanguageListActivity.class);
				startActivity(languageListIntent);
				break;
		}
	}

}
