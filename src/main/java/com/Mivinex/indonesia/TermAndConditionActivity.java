/*
 * Shows a policy page in a WebView, chosen by the "TITLE" intent extra and by the app-wide
 * language code. onCreate first styles the status bar and applies the screen-capture guard. It
 * then binds the views, logs an analytics event, builds the page URL from the title and language,
 * and loads it with JavaScript and pinch zoom on. The back button and system back both close the
 * screen with a slide animation. showSessionView shows a non-cancelable session dialog only while
 * the shared static flag is still false.
 */
package com.Mivinex.indonesia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.HomeDemo.ApiInteractor;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.IOException;

public class TermAndConditionActivity extends AppCompatActivity implements View.OnClickListener, ApiInteractor.ResultCallback {
    Context context;
    @BindView(R.id.bck_img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.txt_heading)
    WebView txt_heading;
    @BindView(R.id.txt_request_type)
    TextView txt_request_type;


    private  String sma_title,subscriptionSubjects,worksheetServiceId;
    SharedPreferences pref;
    private String titleString = "";
    private String loadUrldata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the window flags and background are in place before the
        // layout is attached.
        setStatusBarGradiant(this);
        new PreventScreenCapture(this) ;
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.term_and_condition);

        // bind must come before IntView, which sets a listener on the bound back button.
        ButterKnife.bind(this);
        try {
            IntView();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("TITLE")) {
                titleString = b.getString("TITLE");
                // Titles match in any letter case. Codes "02" and "03" pick the hindi and bengali
                // pages and take the header text from Constants; any other code picks the english
                // page and shows the title as given. For example, code "03" loads
                // <domain>/terms-conditions/learningapp-bengali.html.
                if (titleString.equalsIgnoreCase("Terms and Conditions")) {
                    String langCode="english";;
                    if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
                        txt_request_type.setText(Constants.terms_n_conditions);
                        langCode="hindi";
                    } else if (PPUConstants.languageCode_new.equalsIgnoreCase("03")) {
                        txt_request_type.setText(Constants.terms_n_conditions);
                        langCode="bengali";

                    }else {
                        langCode="english";
                        txt_request_type.setText(titleString);
                    }
                    loadUrldata = PPUConstants.Fetch_domain_WithoutVersion(TermAndConditionActivity.this) + "/terms-conditions/learningapp-"+langCode+".html";
                } else if (titleString.equalsIgnoreCase("Privacy Policy")) {
                    String langCode="english";;
                    if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
                        txt_request_type.setText(Constants.privacy_policy);
                        langCode="hindi";
                    } else if (PPUConstants.languageCode_new.equalsIgnoreCase("03")) {
                        txt_request_type.setText(Constants.privacy_policy);
                        langCode="bengali";

                    }else {
                        langCode="english";
                        txt_request_type.setText(titleString);
                    }

                    loadUrldata = PPUConstants.Fetch_domain_WithoutVersion(TermAndConditionActivity.this) + "/privacy-policy/learningapp-"+langCode+".html";
                }
                else if(titleString.equalsIgnoreCase("Google Policy")){
                    txt_request_type.setText(titleString);
                    loadUrldata = "https://play.google.com/about/developer-content-policy/";
                }

            }
        }




        txt_heading.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = txt_heading.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page width to the screen. Zoom works by pinch,
        // while the on-screen zoom buttons are hidden.
        txt_heading.getSettings().setUseWideViewPort(true);
        txt_heading.getSettings().setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        txt_heading.loadUrl(loadUrldata);
    }


    /**
     * Needs the views already bound, since mBackButton is read here; the preferences loaded here
     * are passed on to the analytics call.
     */
    private void IntView() throws IOException {
        context = this;
        mBackButton.setOnClickListener(this);

        pref = SharedPrefrences.getPreferences(context);

        UtilCommon.logFireBaseEvents(context,pref,"generate_lead",subscriptionSubjects,worksheetServiceId,sma_title);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // overridePendingTransition after finish replaces the default closing transition with
            // the slide animations.
            case R.id.bck_img_btn_back:
                this.finish();
                this.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                break;
            default:
                break;

        }
    }

    /**
     * Results from ApiInteractor are not acted on here; of the callbacks, only showSessionView has
     * an effect.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        this.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    @Override
    public void showSessionView() {
        // The flag is static and set before the dialog is shown, so later calls skip the dialog
        // while it stays true. setCancelable(false) keeps the dialog up on back press or an
        // outside touch.
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("NewApi")
    public static void setStatusBarGradiant(Activity activity) {
        // Below Lollipop the window is left unchanged. Otherwise the status bar is made
        // transparent and the gradient becomes the window background, so it shows behind the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Returning null means no dialog is created for any id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }


}
