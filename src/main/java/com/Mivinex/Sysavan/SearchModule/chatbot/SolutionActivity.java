/*
 * Shows one chatbot answer as a generated HTML page in a WebView and collects the user's verdict
 * on it. onCreate reads the user's id, board, email and phone from shared preferences, takes the
 * ChatModel passed under the "allVal" extra, and renders its question, answer and explanation
 * through questionData. The connect-mentor button sends that message to
 * SendFreshDeskFeedbackServer, which calls back onFinishData to open the mentor dialog. Leaving
 * always goes through a feedback sheet: like or dislike posts a rating with SendUserFeedback, and
 * the screen closes on skip or when the server accepts the rating.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.db.ChatModel;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class SolutionActivity extends AppCompatActivity implements View.OnClickListener, FreshDeskLinstener {

    private TextView tvTitle;
    private ImageView ivBack;
    private Button btnConnectMentor;
    Dialog dialog;
    private Dialog feedbackDialog;
    /**
     * Rating code shared between the feedback dialog and SendUserFeedback: "1" for like, "0" for
     * dislike, "2" for skip. The background task reads whatever value was set last before it runs.
     */
    private String feedbackStatus = "";
    private PackageInfo pInfo;
    /**
     * Raw server reply written by the background tasks and returned from doInBackground; it stays
     * empty until a request completes.
     */
    String responseData = "";
    private boolean isLoaderShow = false;

    private String description_user_query = "";
    private String subject = "";
    private String emai = "";
    private String Phone = "";
    private String subject_name = "";
    private String subject_id = "";
    private String board_name = "";
    private String board_id = "";
    private String chapter_name = "";
    private String chapter_id = "";
    private String product_id = "";
    private String source = "";
    private String tags = "";
    private String user_id;
    private String userId = "";
    private String image_path = "";
    private WebView webView;
    /**
     * Message shown on this screen, deserialized from the "allVal" intent extra; it stays null
     * when the extra is absent, and then nothing is loaded into the WebView.
     */
    private ChatModel allVal;

    SharedPreferences pref;
    SharedPreferences sharedPrefrences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(SolutionActivity.this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_solution);
        initView();
        // initView must run first, because initialpageSetup uses the tvTitle and webView
        // references it finds.
        initialpageSetup();
        pref = SharedPrefrences.getPreferences(this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        emai = pref.getString(PPUConstants.USER_EMAIL, "");
        Phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");

        Bundle extras = this.getIntent().getExtras();
        if (extras.containsKey("allVal")) {
            allVal = (ChatModel) extras.getSerializable("allVal");
        }
        if (allVal != null) {
            LogEm.e("EM", ":::::::::::::::have value:::::::::" + allVal.getExtraData1());
            // The argument order matters: extra data 1 is the question, extra data 3 the answer
            // and extra data 2 the explanation. The base URL lets relative links and resources in
            // the generated page resolve against the content domain.
            webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this),
                    questionData(allVal.getExtraData1(), allVal.getExtraData3(), allVal.getExtraData2()),
                    "text/html", "UTF-8", "");
        }
        pref = SharedPrefrences.getPreferences(this);
        user_id = pref.getString(PPUConstants.USERID, "");
        LogEm.e("EM", ":::::::::::::::User Id:::::::::" + user_id);
        sharedPrefrences = SharedPrefrences.getPreferences(this);
    }

    private void initialpageSetup() {
        // Replaces the Constants.Solution title set in initView, since this runs after it.
        tvTitle.setText(Constants.solution);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // A transparent page background lets the activity layout show through behind the content.
        webView.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        //for scrollbar
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // This later call overrides the earlier setScrollbarFadingEnabled(true), so fading ends up
        // off.
        webView.setScrollbarFadingEnabled(false);
    }

    private void initView() {

        tvTitle = findViewById(R.id.txtHeader);
        ivBack = findViewById(R.id.button_back);

        btnConnectMentor = findViewById(R.id.btn_connect_mentor);
        btnConnectMentor.setText(Constants.still_have_doubt);
        webView = findViewById(R.id.webView);
        tvTitle.setText(Constants.Solution);
        ivBack.setOnClickListener(this);
        btnConnectMentor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_back:
                // The back arrow behaves like the system back key: both open the feedback sheet
                // instead of closing the screen.
                openDialog();
                break;

            case R.id.btn_connect_mentor:
                // Nothing is sent offline; a toast asks the user to check the connection instead.
                if (Check_Connection.checkingMyNetworkConncetion(this)) {
                    String path = "";
                    // A media attachment takes priority as the query path; for example, a message
                    // with an empty media URL sends its extra data 1, the question text, instead.
                    if (allVal.getMediaUrl() != null && allVal.getMediaUrl().length() > 0) {
                        path = allVal.getMediaUrl();
                    } else {
                        path = allVal.getExtraData1();
                    }
                    image_path = allVal.getMediaUrlThumb();
                    // The activity itself is passed as the final listener, so the task's
                    // completion reaches onFinishData. The subject name fills both the subject and
                    // subject-name positions; subject id, board id and class id come from the
                    // message, while email and phone come from preferences.
                    SendFreshDeskFeedbackServer sendFreshDeskFeedback = new SendFreshDeskFeedbackServer(this, allVal.getUserId(),
                            path, allVal.getSubject_name(), emai, Phone, allVal.getSubject_name(),
                            allVal.getSubject_id(), board_name, allVal.getBoard_id(), chapter_name, chapter_id,
                            image_path, allVal.getClass_id(), this);
                    sendFreshDeskFeedback.execute();

                } else {
                    Toast.makeText(this, Constants.checking_internet_conn, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        openDialog();
    }

    /**
     * Builds a fresh dialog on every call. With outside touches and cancel both disabled, only its
     * skip, like and dislike controls can close it.
     */
    public void openDialog() {
        feedbackDialog = new Dialog(this, R.style.Theme_Dialog);
        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        feedbackDialog.setCanceledOnTouchOutside(false);
        feedbackDialog.setCancelable(false);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.dialog_back_chatbot, null);
        // The window is made full-screen with bottom gravity before the content is set, so the
        // inflated sheet sits at the bottom of a transparent full-screen window.
        feedbackDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        feedbackDialog.getWindow().setGravity(Gravity.BOTTOM);
        feedbackDialog.setContentView(rootView);

        TextView dShipMentor = feedbackDialog.findViewById(R.id.tv_skip);
        TextView tvTItel2 = feedbackDialog.findViewById(R.id.tv_title_two);
        TextView tvTitle = feedbackDialog.findViewById(R.id.tv_title);

        ImageView ivLike = feedbackDialog.findViewById(R.id.iv_like);
        ImageView ivDislike = feedbackDialog.findViewById(R.id.iv_dislike);


        tvTItel2.setText(Constants.find_solution_looking_for);
        tvTitle.setText(Constants.your_feedback_help);
        dShipMentor.setText(Constants.skip_step);

        dShipMentor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip records "2" but sends nothing to the server; it only closes the dialog and
                // the activity.
                feedbackStatus = "2";
                feedbackDialog.dismiss();
                finish();
            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes before the network check, so the pressed state shows even when
                // offline and no request is made.
                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.like_chatboat));
                feedbackStatus = "1";
                if (Check_Connection.checkingMyNetworkConncetion(SolutionActivity.this)) {
                    // The dialog stays open here; SendUserFeedback dismisses it and finishes the
                    // activity only when the server answers with status "1".
                    hitApiFeedback();
                } else {
                    Toast.makeText(SolutionActivity.this, Constants.checking_internet_conn, Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDislike.setImageDrawable(getResources().getDrawable(R.drawable.dislike_red));
                feedbackStatus = "0";
                if (Check_Connection.checkingMyNetworkConncetion(SolutionActivity.this)) {
                    hitApiFeedback();
                } else {
                    Toast.makeText(SolutionActivity.this, Constants.checking_internet_conn, Toast.LENGTH_SHORT).show();
                }
            }
        });
        feedbackDialog.show();
    }

    /**
     * A new task per tap, since an AsyncTask instance can run only once; repeated taps can start
     * several requests.
     */
    private void hitApiFeedback() {
        SendUserFeedback sendUserFeedback = new SendUserFeedback();
        sendUserFeedback.execute();
    }

    /**
     * Posts the rating for the current message, using its container id as question_id, and handles
     * the reply on the UI thread.
     */
    private class SendUserFeedback extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                JSONObject reportsObject = new JSONObject();
                reportsObject.put("question_id", allVal.getContainer_id());
                reportsObject.put("user_feedback", feedbackStatus);


                // The checksum input is the user id, API key and salt joined by colons, hashed
                // with Util.md5; the same user id and key travel alongside it in the payload.
                String str = user_id + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                Log.e("Em", "::::::Checksum Data 1:::::::");
                String checksum = Util.md5(str);

                JSONObject jsonSend = new JSONObject();
                jsonSend.put("user_id", user_id);
                jsonSend.put("app_type", "Learning App");
                jsonSend.put("platform_type", "android");
                jsonSend.put("log_type", "user_feedback_doubt_nut");
                jsonSend.put("checksum", checksum);
                jsonSend.put("apikey", "YOUR_API_KEY");
                jsonSend.put("reports_data", reportsObject);
                LogEm.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonSend);

                HttpConnectorSendJsonDataLatest json = new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_domain_WithoutVersion(SolutionActivity.this) + "/api/v1.0/userlogstatus");
                // The request goes through the static postData with the activity as context; the
                // reply is kept in responseData and returned to onPostExecute.
                responseData = HttpConnectorSendJsonDataLatest.postData(jsonSend, SolutionActivity.this);

                LogEm.e("Em", "::::::::::::MasteryModel Data:::::::::::6666666666666666" + responseData);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON error it returns "". onPostExecute then fails to parse that and tells
                // the user with a toast.
                return "";
            }
            return responseData;
        }

        @Override
        protected void onPostExecute(String response_obj) {
            super.onPostExecute(response_obj);
            try {
                // A null or non-JSON reply throws here and falls into the catch, which shows the
                // connection toast.
                JSONObject response_status = new JSONObject(response_obj);
                if (response_status.getString("status").equals("1")) {
                    Toast.makeText(SolutionActivity.this, Constants.for_valuable_feedback, Toast.LENGTH_SHORT).show();
                    feedbackDialog.dismiss();
                    finish();
                } else if (response_status.getString("status").equals("0")) {
                    // Status "0" with session_out "0" means the session expired. The static
                    // SESSION_POP_UP_SHOWN flag limits this to one popup while SESSION_ENABLED is
                    // on; any other "0" reply does nothing and leaves the dialog open.
                    if (response_status.has("session_out") && response_status.optString("session_out").equals("0")) {
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SolutionActivity.this, Constants.checking_internet_conn, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class SendFreshDeskFeedback extends AsyncTask<Void, Void, String> {
        Dialog progress;

        @Override
        protected void onPreExecute() {
            try {
                progress = Util.CustomIndoProgress(Constants.context);

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject reportsObject = new JSONObject();
                reportsObject.put("description_user_query", description_user_query);
                reportsObject.put("subject", subject);
                reportsObject.put("emai", "");
                reportsObject.put("priority", "");
                reportsObject.put("status", "");
                reportsObject.put("Phone", "");

                JSONObject jsonObjectCustom = new JSONObject();
                jsonObjectCustom.put("subject_name", subject_name);
                jsonObjectCustom.put("subject_id", subject_id);

                jsonObjectCustom.put("board_name", sharedPrefrences.getString(PPUConstants.USER_BOARD_NAME, ""));

                jsonObjectCustom.put("board_id", "");

                jsonObjectCustom.put("chapter_name", sharedPrefrences.getString(PPUConstants.USER_CHAPTER_NAME, ""));

                jsonObjectCustom.put("chapter_id", "");

                reportsObject.put("custom_fields", jsonObjectCustom);
                reportsObject.put("product_id", product_id);
                reportsObject.put("source", source);
                reportsObject.put("tags", tags);
                String str = user_id + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                Log.e("Em", "::::::Checksum Data 1:::::::");
                String checksum = Util.md5(str);

                JSONObject jsonSend = new JSONObject();
                jsonSend.put("user_id", user_id);
                jsonSend.put("app_type", "Learning App");
                jsonSend.put("platform_type", "android");
                jsonSend.put("log_type", "user_feedback_doubt_nut");
                jsonSend.put("checksum", checksum);
                jsonSend.put("apikey", "YOUR_API_KEY");
                jsonSend.put("reports_data", reportsObject);
                LogEm.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonSend);

                HttpConnectorSendJsonDataLatest json = new HttpConnectorSendJsonDataLatest(PPUConstants.Fetch_domain_WithoutVersion(SolutionActivity.this) + "/api/v1.0/userlogstatus");
                responseData = HttpConnectorSendJsonDataLatest.postData(jsonSend, SolutionActivity.this);

                LogEm.e("Em", "::::::::::::MasteryModel Data:::::::::::55555555555555" + responseData);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response_obj) {
            super.onPostExecute(response_obj);
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a self-contained HTML document: inline CSS and the Util.getMathMlData() block in the
     * head, then the question, the right answer and an explanation section. All three values are
     * inserted as raw HTML, so any markup in them is rendered.
     */
    public String questionData(String question, String answer, String explaination) {

        // When the explanation is null or empty, its div gets the hide class (display:none); for
        // example "" yields class "explainationContent  hide". A null explanation is still
        // concatenated as the text null, but inside the hidden div.
        String str = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "\n" +
                "<style>\n" +
                " body { padding:0; margin:0; box-sizing:border-box;}\n" +
                ".optionBlock{ padding: 15px; box-sizing: border-box;}\n" +
                ".ppContainer {border-radius: 4px; color: #000000; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif; font-size: 16px; margin-bottom: 15px; width: 100%; float: left; box-sizing: border-box; }"
                + ".ppHead{cursor: pointer;padding:15px;font-size:16px;font-weight:bold;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{padding: 15px;width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #6c6d71; font-size: 15px; line-height: 20px;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #c1bbbb; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}\n" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}\n" +
                "@media(max-width:480px){\n" +
                "}\n" +
                "</style>\n" +
                "\n" +
                "\n" +
                "\n" + Util.getMathMlData() + "</head>\n" +
                "\n" +
                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div ><b><font size=\"4\">" + Constants.Ques + ".:<br> </font> </b>" + question + " <div class=\"attempt align-right\" id=\"attempId1\"></div>\n" +
                "    </div>\n" +
                "    <div class=\"ppContent\">\n" +
                "\n" +
                "<h3>" + Constants.right_answer + "</h3>" +
                "        <div>" + answer + "</div>\n" +
                "<br>\n" +
                "     \n" +
                "\n" +
                "      <!--Explain-->\n" +
                "      <div class=\"explainationContent  " + ((explaination != null && explaination.length() > 0) ? "" : "hide") + "\">\n" +
                "      <h3>" + Constants.explanation + "</h3>\n" +
                "      <p>\n" + explaination + "</p>\n" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "</div>\n" +
                "</html>";

        return str;
    }

    /**
     * Reached through FreshDeskLinstener after SendFreshDeskFeedbackServer finishes. The status
     * argument is ignored, and the mentor dialog always receives "1".
     */
    @Override
    public void onFinishData(int status) {
        Chatbot_Dialog_Dout chatbot_dialog = new Chatbot_Dialog_Dout();
        chatbot_dialog.show_Dialog_For_Mentor(this, String.valueOf(1));
    }
}
