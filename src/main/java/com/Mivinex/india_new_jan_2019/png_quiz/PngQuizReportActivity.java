/*
 * Shows a quiz score screen: onCreate fills a score line and a total from the launching Intent's
 * extras, and the OK button just finishes the activity. getReportForServer builds a signed request
 * from the stored user id and the week_auto_id extra, shows a progress dialog and posts the
 * request through GlobalAppClass.apiManager. On reply it hides the dialog and either raises the
 * session pop-up once or only logs the result. The two parts share only the Intent extras.
 */
package com.Mivinex.india_new_jan_2019.png_quiz;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyAnalysis;
import com.Mivinex.indonesia.api.ApiClientOverallReport;
import com.Mivinex.indonesia.api.OverallProgres;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PngQuizReportActivity extends AppCompatActivity {
    private TextView yourscore,totalscore,ok_btn;

    private SharedPreferences preferences;
    private ApiClientOverallReport apiManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.procter_quiz_rewards);
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        yourscore = findViewById(R.id.yourscore);
        totalscore = findViewById(R.id.totalscore);
        ok_btn = findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();

        // your_score is read as a String, and an empty one is shown as 0, so an empty extra gives
        // the text You scored -0.
        if(bundle!=null){
            if(bundle.containsKey("your_score")){
                yourscore.setText("You scored -"+((bundle.getString("your_score").length())>0?bundle.getString("your_score"):"0"));
            }
        }

        if(bundle!=null){
            if(bundle.containsKey("total_score")){
               // Bundle.getInt returns 0 when the key holds a value of another type, so a score
               // sent as a String shows as /0.
               int totalscr=bundle.getInt("total_score");
               totalscore.setText("/"+totalscr);
            }
        }
    }

    private void getReportForServer(){

        ApiClientOverallReport.getInstance(this);

        final Dialog progressDialog = Util.CustomIndoProgress(this);
        preferences= SharedPrefrences.getPreferences(PngQuizReportActivity.this);

        String userId=preferences.getString(PPUConstants.USERID,"");
        Bundle bundle=getIntent().getExtras();
        String auto_id="";
        if(bundle!=null){
            if(bundle.containsKey("week_auto_id")){
                auto_id=bundle.getString("week_auto_id");
            }
        }

        LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
        // The signature input joins the week id, the user id, the literals 2, test_wise_analysis
        // and 10, and two salts with colons; it is upper-cased and passed to
        // WebUtils.getMD5EncryptedString. The same 2, test_wise_analysis and 10 also go into the
        // OverallProgres body below.
        String input2 = auto_id + ":" + userId +
                ":" + 2 + ":" + "test_wise_analysis" + ":" + 10 + ":" +
                PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_API_SALT";

        input2 = WebUtils.getMD5EncryptedString(input2.toUpperCase());

        String board_id="10";


        ApiClientOverallReport.getInstance(this);


        OverallProgres overallProgres =new OverallProgres(userId,
                "2",
                "test_wise_analysis",
                board_id,
                input2,
                auto_id,
                PPUConstants.languageCode_new);

        Gson gson=new Gson();
        String json=gson.toJson(overallProgres);
        LogEm.e("Json url body",json);


        GlobalAppClass.apiManager.getPngReport(overallProgres, new Callback<WeeklyAnalysis>() {
            @Override
            public void onResponse(Call<WeeklyAnalysis> call, Response<WeeklyAnalysis> response) {
                LogEm.e("before parse","22222222222");
                Util.hideProgressDialog(progressDialog);

                // Retrofit gives a null body for an HTTP error code, so such a reply skips all
                // handling and only the progress dialog is hidden.
                if (response.body() != null) {

                    if (response.body().getStatus().equals("0")) {
                        // SESSION_POP_UP_SHOWN is a shared static flag, so once any screen has
                        // shown the non-cancelable session pop-up, a later status 0 here shows
                        // nothing.
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                        }
                    } else {

                    LogEm.e("Json url",response.raw().request().url().toString());

                    LogEm.e("before parse","22222222222");
                    if(response.body().getScoreInfo()!=null){
                        LogEm.e("before parse","22222222222");
                    }


                }
                }
            }
            @Override
            public void onFailure(Call<WeeklyAnalysis> call, Throwable t) {
                // A network failure only hides the progress dialog; no message is shown.
                Util.hideProgressDialog(progressDialog);
            }
        });



    }
}
