package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.kofigyan.stateprogressbar.StateProgressBar;

/**
 * Step three of the three-step sign-up, parent details: the parent's mobile number and e-mail.
 * Continue saves them with the school chosen in step two and opens the dashboard.
 */
public class ParentInfo extends AppCompatActivity implements View.OnClickListener {
    private CoordinatorLayout coordinatorLayout;
    private EditText et_parent_mobile, et_parent_email;
    private Button btn_continue;
    private String schoolName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_parent_info);
        schoolName = getIntent().getStringExtra("school_name");
        if (schoolName == null) {
            schoolName = PPUConstants.school_name;
        }
        StateProgressBar stateProgressBar = findViewById(R.id.stepview);
        stateProgressBar.setStateDescriptionData(new String[]{Constants.personalDetails, Constants.schoolDetails, Constants.parentDetails});
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        TextView txt_header = findViewById(R.id.txt_header);
        txt_header.setText(Constants.create_account);
        et_parent_mobile = findViewById(R.id.et_parent_mobile);
        et_parent_email = findViewById(R.id.et_parent_email);
        et_parent_mobile.setHint(Constants.enter_parent_mobile_no);
        et_parent_email.setHint(Constants.enter_parents_email_id);
        btn_continue = findViewById(R.id.btn_continue);
        btn_continue.setText(Constants.txt_continue);
        GenericFontManager.setFontFamily(this, txt_header, 1);
        GenericFontManager.setFontFamily(this, btn_continue, 2);
        btn_continue.setOnClickListener(this);
        LinearLayout lin_step2 = findViewById(R.id.lin_step2);
        lin_step2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_step2) {
            // Back to the school step, which keeps its choices.
            finish();
            return;
        }
        String parentMobile = et_parent_mobile.getText().toString().trim();
        String parentEmail = et_parent_email.getText().toString().trim();
        if (parentMobile.length() > 0 && !parentMobile.matches("\\d{10}")) {
            Custom_Toast.showCustomAlert(Constants.enterValidMobile, this, coordinatorLayout);
        } else if (parentEmail.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(parentEmail).matches()) {
            Custom_Toast.showCustomAlert(Constants.please_enter_valid_email, this, coordinatorLayout);
        } else {
            PPUConstants.complete_step = "3";
            new SignUp_With_City_new_ProfileUpdte(this, SharedPrefrences.getPreferences(this).getString(PPUConstants.USERID, ""),
                    coordinatorLayout, schoolName, parentMobile, parentEmail).execute();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getStringExtra("school_name") != null) {
            schoolName = intent.getStringExtra("school_name");
        }
    }
}
