/*
 * Shows a two-panel rating dialog, collects a star rating plus optional per-item feedback scores,
 * and posts them to the server before switching to a thank-you state. The constructor does all the
 * work: it inflates the dialog into the static Dialog_IballUserInfo.dialog, finds every view, sets
 * texts and fonts, attaches all listeners and finally shows it. Ratings of 3 or more lead to a
 * submit button. Ratings of 1 or 2 move to a feedback panel whose list is backed by the shared
 * DashBoardIndiaFragementTheme.dashboardsFeedback. The submit buttons start a SubmitRating task,
 * which builds the request off the UI thread and updates the dialog in onPostExecute. The button
 * labels themselves act as state, since several click handlers branch on the current text.
 */
package com.Mivinex.Sysavan.Activity_;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_IballUserInfo;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Dashboard.DashBoardIndiaFragementTheme;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.india_new_jan_2019.boardpaper.AdapterFeedback;
import com.Mivinex.india_new_jan_2019.boardpaper.Service_BoardPaper;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends RecyclerView.Adapter but holds no items; it is used for the dialog its constructor
 * builds and shows, with the adapter overrides below left inert.
 */
public class SubmitPlaystore_Rating_content extends RecyclerView.Adapter {
    /**
     * Context used for preferences, drawables, fonts and activity launches; the close handler also
     * checks its runtime type to decide which host activity to finish.
     */
    private Context cn;
    private SharedPreferences prefrences;
    /**
     * Package info read once in the constructor; only versionName is used, as app_version in the
     * request.
     */
    private PackageInfo pInfo;
    private String content_id = "";
    /**
     * rating_val is the star count sent as user_rating: 0 until a star or bar is chosen, then 1 to
     * 5. rating_val_feedback is set only by the second RatingBar's listener and gates the
     * non-submit branch of btn_feedback_fedbck.
     */
    private int rating_val, rating_val_feedback;
    private String service_id;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the UI thread;
     * doInBackground returns null, so this field is how the response reaches the UI step.
     */
    private String server_result = null;
    private RatingBar rating, rating_feedback;
    private TextView txt_status;
    private TextView tvTitle;
    private TextView tvInstruction_one;
    private TextView tvInstructionTwo, thank;
    private ImageButton imgCross;
    /**
     * star1 to star5 belong to the rating panel and star11 to star15 to the feedback panel; every
     * star click repaints all ten images so both rows always show the same count.
     */
    private ImageView star1, star2, star3, star4, star5, star11, star12, star13, star14, star15, circle_img;
    private LinearLayout linearone;
    private TextView tvTitleTwo, tvInstructionFeedback, btn_nt_nw, btn_feedback,btn_nt_nw_fedback,btn_feedback_fedbck;
    private RecyclerView edt_feedback;
    private RelativeLayout lay_feedback, lay_rating;
    /**
     * Created in onPreExecute and hidden in onPostExecute; a second submission replaces the
     * reference before the first one's dialog is hidden.
     */
    private Dialog progressDialog;
    /**
     * Sent verbatim as feedback_never and feedback_later; each flips from "0" to "1" once and
     * stays "1" for any later submission from this instance.
     */
    private String feeedback_never = "0", feeedback_later = "0";

    /**
     * Zero items means RecyclerView never asks this adapter to create or bind a holder, so the two
     * methods below are never reached through a RecyclerView.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Posts the current rating and feedback scores; a new instance is created on every click
     * because an AsyncTask can execute only once. execute() is called with no arguments and params
     * is not read.
     */
    public class SubmitRating extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Checksum over action, API key, user id and salt
                String current = "submit_content_feedback" + ":" + "YOUR_API_KEY" + ":" + prefrences.getString(PPUConstants.USERID, "") + ":" + PPUConstants.SALT;
                // The hash input is the colon-joined string action:key:userId:salt, for example
                // with user id "42" it is "submit_content_feedback:" + key + ":42:" + salt;
                // changing the order or separator changes the digest sent as checksum.
                String encrypted = WebUtils.getMD5EncryptedString(current);


                // Starts empty and stays empty if the shared feedback list is null or has no
                // entries, so user_feedbacks is always present in the request.
                JSONArray array = new JSONArray();

                JSONObject obj_main = new JSONObject();
                // Scope ids come from preferences and default to "" when missing; title_id is
                // always sent empty.
                obj_main.put("action", "submit_content_feedback");
                obj_main.put("user_id", prefrences.getString(PPUConstants.USERID, ""));
                obj_main.put("board_id", prefrences.getString(PPUConstants.USER_BOARD_ID, ""));
                obj_main.put("class_id", prefrences.getString(PPUConstants.USER_CLASS_ID, ""));
                obj_main.put("subject_id", prefrences.getString(PPUConstants.USER_SUBJECT_ID, ""));
                obj_main.put("chapter_id", prefrences.getString(PPUConstants.USER_CHAPTER_ID, ""));
                obj_main.put("topic_id", prefrences.getString(PPUConstants.USER_TOPIC_ID, ""));
                obj_main.put("title_id", "");
                obj_main.put("service_id", service_id);
                obj_main.put("content_id", content_id);
                obj_main.put("user_rating", rating_val);

                // Reads the same static list object that setAdapter hands to AdapterFeedback, so
                // whatever feedback_title and score values it holds at submit time are what gets
                // sent, one JSON object per entry in list order.
                if (DashBoardIndiaFragementTheme.dashboardsFeedback != null && DashBoardIndiaFragementTheme.dashboardsFeedback.size() > 0) {
                    for (int i = 0; i < DashBoardIndiaFragementTheme.dashboardsFeedback.size(); i++) {
                        JSONObject obj = new JSONObject();

                        obj.put("feedback_title", DashBoardIndiaFragementTheme.dashboardsFeedback.get(i).feedback_title);
                        obj.put("score", DashBoardIndiaFragementTheme.dashboardsFeedback.get(i).score);
                        array.put(obj);

                    }
                }

                // The closing fields tie the request to the checksum: apikey must match the key
                // used in the hash at the top of this method.
                obj_main.put("user_feedbacks", array);
                obj_main.put("others", "This is feedback of student");
                obj_main.put("feedback_never", feeedback_never);
                obj_main.put("feedback_later", feeedback_later);
                obj_main.put("apikey", "YOUR_API_KEY");
                obj_main.put("checksum", encrypted);
                // pInfo is filled in the constructor; if the package lookup there failed it stays
                // null.
                obj_main.put("app_version", pInfo.versionName);

                System.out.println("obj_main" + obj_main);

                // Blocking network POST to the getdashboarddata endpoint under the configured
                // domain prefix; runs here because doInBackground is on a worker thread, and its
                // result goes to the shared field rather than the return value.
                server_result = WebUtils.getPostResponse(cn, obj_main, PPUConstants.Fetch_Prefixdomainname(cn)  + "api/v1.0/getdashboarddata", "Review Rating", "Review Rating");

                System.out.println("server_result" + server_result);

                Log.d("feedback_postdata", String.valueOf(obj_main));


            } catch (JSONException e) {
                // Only JSONException is handled; if it is thrown before the POST, server_result
                // keeps its previous value (null on the first run) and onPostExecute still runs.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread once the POST returns, so it is the only place the dialog
            // views are changed after a submission.
            super.onPostExecute(result);
            try {
                JSONObject json = null;
                // An unparsable response leaves json null and is caught by this inner block, so
                // the dialog still moves to the thank-you state below.
                try {
                    json = new JSONObject(server_result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println("SERVER RESPONSEEEEE  " + server_result);
                if (json != null)
                    json.optString("status");

                // Null when onPreExecute could not create it; hiding is skipped in that case.
                if (progressDialog != null)
                    Util.hideProgressDialog(progressDialog);
                // Thank-you state: the rating panel is shown and the feedback panel hidden, both
                // action buttons and the star row are removed, and only the close button is left
                // so the user can leave. thank gets its text but stays hidden.
                lay_rating.setVisibility(RelativeLayout.VISIBLE);
                lay_feedback.setVisibility(RelativeLayout.GONE);
                tvInstructionTwo.setText(Constants.thank_you_valuable_feedback);
                btn_feedback.setVisibility(TextView.GONE);
                btn_nt_nw.setVisibility(TextView.GONE);
                thank.setVisibility(TextView.GONE);
                thank.setText(Constants.thank_you);
                imgCross.setVisibility(ImageButton.VISIBLE);
                // Swaps the circle image for the thank-you drawable, which is the visual cue that
                // submission finished, whatever status the server returned.
                circle_img.setBackground(ContextCompat.getDrawable(cn,R.drawable.thankyou));
                linearone.setVisibility(LinearLayout.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the UI thread before doInBackground, so the progress dialog is visible for the
         * whole network call.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = Util.CustomIndoProgress(cn);
        }

    }


    /**
     * Builds, wires and shows the dialog in one pass. The context should be an Activity: showing a
     * Dialog needs a window token, and the close handler finishes the host only when the context
     * is one of the listed activity types.
     */
    public SubmitPlaystore_Rating_content(final Context context, final String title, final String content_id, final String service_id) {

        try {
            this.cn = context;
            prefrences = SharedPrefrences.getPreferences(cn);
            try {
                // On lookup failure pInfo stays null and setup continues.
                pInfo = cn.getPackageManager().getPackageInfo(cn.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Both ids are stored as given and sent unchanged as content_id and service_id on
            // every submission.
            this.content_id = content_id;
            this.service_id = service_id;


            // The dialog lives in a static field of Dialog_IballUserInfo; a new instance
            // overwrites it, so every dismiss in this class acts on the most recently created
            // dialog.
            Dialog_IballUserInfo.dialog = new Dialog(context);
            Dialog_IballUserInfo.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Clears the default window background so only the layout's own drawing is visible
            // around the content.
            if (Dialog_IballUserInfo.dialog.getWindow() != null)
                Dialog_IballUserInfo.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Dialog_IballUserInfo.dialog.setContentView(R.layout.dialog_content_feedback);
            // Touches outside the window do not close it; cancelability by the back key is left at
            // its default.
            Dialog_IballUserInfo.dialog.setCanceledOnTouchOutside(false);

            // Views must be looked up after setContentView, since findViewById searches the
            // inflated dialog layout.
            rating = (RatingBar) Dialog_IballUserInfo.dialog.findViewById(R.id.rating);
            rating_feedback = (RatingBar) Dialog_IballUserInfo.dialog.findViewById(R.id.rating_feedback);

            txt_status = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.txt_status);
            tvTitle = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.txt_heading);
            tvInstruction_one = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.txtcreate);
            tvInstructionTwo = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.show_txt);
            thank = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.thank);
            imgCross = (ImageButton) Dialog_IballUserInfo.dialog.findViewById(R.id.imgCross);


            star1 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star1);
            star2 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star2);
            star3 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star3);
            star4 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star4);
            star5 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star5);

            star11 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star11);
            star12 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star12);
            star13 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star13);
            star14 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star14);
            star15 = (ImageView) Dialog_IballUserInfo.dialog.findViewById(R.id.star15);
            circle_img=(ImageView)Dialog_IballUserInfo.dialog.findViewById(R.id.circle_img);
            linearone=(LinearLayout)Dialog_IballUserInfo.dialog.findViewById(R.id.linearone);

            tvTitleTwo = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.show_txt_22);
            tvInstructionFeedback = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.show_txt_2);
            btn_nt_nw = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.btn_nt_nw);
            btn_feedback = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.btn_feedback);
            btn_nt_nw_fedback = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.btn_nt_nw_fedback);
            btn_feedback_fedbck = (TextView) Dialog_IballUserInfo.dialog.findViewById(R.id.btn_feedback_fedbck);
            edt_feedback = (RecyclerView) Dialog_IballUserInfo.dialog.findViewById(R.id.edt_feedback);

            lay_feedback = (RelativeLayout) Dialog_IballUserInfo.dialog.findViewById(R.id.lay_feedback);
            lay_rating = (RelativeLayout) Dialog_IballUserInfo.dialog.findViewById(R.id.lay_rating);
            // Only the rating panel is set visible here; the feedback panel keeps whatever
            // visibility the layout declares until a low rating switches panels.
            lay_rating.setVisibility(RelativeLayout.VISIBLE);

            // Titles, instructions and the thank-you text share one family code, buttons and the
            // status text another; the codes are passed straight to GenericFontManager.
            GenericFontManager.setFontFamily(context, tvTitle, (short) 1);
            GenericFontManager.setFontFamily(context, tvInstruction_one, (short) 3);
            GenericFontManager.setFontFamily(context, thank, (short) 1);
            GenericFontManager.setFontFamily(context, tvInstructionTwo, (short) 1);
            GenericFontManager.setFontFamily(context, txt_status, (short) 2);
            GenericFontManager.setFontFamily(context, btn_nt_nw, (short) 2);
            GenericFontManager.setFontFamily(context, btn_feedback, (short) 2);
            GenericFontManager.setFontFamily(context, tvTitleTwo, (short) 1);
            GenericFontManager.setFontFamily(context, tvInstructionFeedback, (short) 1);
            GenericFontManager.setFontFamily(context, btn_nt_nw_fedback, (short) 2);
            GenericFontManager.setFontFamily(context, btn_feedback_fedbck, (short) 2);

            // Both panels start with matching title text and a never / maybe-later button pair;
            // the click handlers compare these labels, so changing any of these strings changes
            // which branch a click takes.
            tvTitle.setText(Constants.your_exp_matters);
            txt_status.setText(Constants.FEEDBACK_THANKS);
            tvTitleTwo.setText(Constants.your_exp_matters);
            tvInstructionFeedback.setText(Constants.rate_us_instruction_two_new);
            tvInstructionTwo.setText(Constants.how_was_your_exp_with_us);
            btn_nt_nw.setText(Constants.never);
            btn_feedback.setText(Constants.may_be_later);
            btn_nt_nw_fedback.setText(Constants.never);
            btn_feedback_fedbck.setText(Constants.may_be_later);

            // On tablets every branch sets the same size. Phones keep the size from the layout.
            // The instruction text also differs by device type.
            if (Device_info.isTablet(cn)) {
                if (BaseActivity_Dashboard.screenInches > 6.5) {
                    if (BaseActivity_Dashboard.screenInches > 8)
                        Dialog_IballUserInfo.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    else
                        Dialog_IballUserInfo.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else
                    Dialog_IballUserInfo.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvInstruction_one.setText(Constants.rate_us_instruction_one);
            } else {

                tvInstruction_one.setText(Constants.rate_us_instruction_one_alex);
            }

            // First-panel bar. The float rating is truncated, so 2.5 stars gives 2 and takes the
            // feedback branch, while 3.0 gives 3 and shows the submit button. The parameter named
            // rating shadows the rating field inside this method.
            rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                    rating_val = (int) ratingBar.getRating();
                    System.out.println("Rate for Module is" + rating_val);
                    // Ratings 3 to 5 stay on this panel and relabel btn_feedback as submit, which
                    // makes its click handler mark the app as rated before submitting.
                    if (rating_val > 2) {
                        txt_status.setVisibility(TextView.GONE);
                        btn_feedback.setVisibility(TextView.VISIBLE);
                        btn_nt_nw.setVisibility(TextView.GONE);
                        btn_feedback.setText(Constants.txt_submit);

                    } else {
                        btn_feedback_fedbck.setVisibility(TextView.GONE);
                        btn_nt_nw_fedback.setText(Constants.txt_submit);
                        lay_feedback.setVisibility(RelativeLayout.VISIBLE);
                        lay_rating.setVisibility(RelativeLayout.GONE);

                        setAdapter(true);
                    }

                    // Mirrors the value into the second panel's bar; when the value changes this
                    // fires that bar's listener, which sets rating_val_feedback, toggles the
                    // feedback list and copies the value back into rating_val.
                    rating_feedback.setRating(Float.parseFloat(String.valueOf(rating_val)));
                }
            });
            // Image stars on the rating panel follow the same split as the bar: star1 and star2
            // switch to the feedback panel, star3 to star5 keep the user here with a submit
            // button.
            star1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These handlers set rating_val directly and do not touch either RatingBar, so
                    // rating_val_feedback keeps its last bar value.
                    rating_val = 1;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));

                    btn_feedback_fedbck.setVisibility(TextView.GONE);
                    btn_nt_nw_fedback.setText(Constants.txt_submit);
                    lay_feedback.setVisibility(RelativeLayout.VISIBLE);
                    lay_rating.setVisibility(RelativeLayout.GONE);

                    setAdapter(true);
                }
            });
            star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 2;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    btn_feedback_fedbck.setVisibility(TextView.GONE);
                    btn_nt_nw_fedback.setText(Constants.txt_submit);
                    lay_feedback.setVisibility(RelativeLayout.VISIBLE);
                    lay_rating.setVisibility(RelativeLayout.GONE);
                    setAdapter(true);
                }
            });
            // Rating 3 is the lowest value that stays on the rating panel, matching the bar's
            // greater-than-2 threshold.
            star3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 3;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    txt_status.setVisibility(TextView.GONE);
                    btn_feedback.setVisibility(TextView.VISIBLE);
                    btn_nt_nw.setVisibility(TextView.GONE);
                    btn_feedback.setText(Constants.txt_submit);

                }
            });
            star4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 4;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    txt_status.setVisibility(TextView.GONE);
                    btn_feedback.setVisibility(TextView.VISIBLE);
                    btn_nt_nw.setVisibility(TextView.GONE);
                    btn_feedback.setText(Constants.txt_submit);

                }
            });
            star5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 5;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    txt_status.setVisibility(TextView.GONE);
                    btn_feedback.setVisibility(TextView.VISIBLE);
                    btn_nt_nw.setVisibility(TextView.GONE);
                    btn_feedback.setText(Constants.txt_submit);

                }
            });

            // Second-panel bar. A value of 3 or more hides the feedback list and labels
            // btn_feedback_fedbck submit, which makes that button open the store listing; 1 or 2
            // shows the list and labels it send_feedback.
            rating_feedback.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating_feedback, boolean fromUser) {

                    rating_val_feedback = (int) ratingBar.getRating();
                    System.out.println("Rate for Module is" + rating_val);
                    if (rating_val_feedback > 2) {
                        edt_feedback.setVisibility(RecyclerView.GONE);
                        btn_feedback_fedbck.setText(Constants.txt_submit);
                    } else {
                        edt_feedback.setVisibility(RecyclerView.VISIBLE);
                        btn_feedback_fedbck.setText(Constants.send_feedback);
                    }
                    // Copying into rating_val keeps the value sent as user_rating in step with
                    // whichever bar changed last.
                    rating_val = rating_val_feedback;
                }
            });
            // Feedback-panel image stars use the same threshold: star11 and star12 show the list
            // with the send_feedback label, star13 to star15 hide it and use the submit label.
            star11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rating_val changes here; the non-submit branch of btn_feedback_fedbck
                    // checks rating_val_feedback, which these image stars leave as it was.
                    rating_val = 1;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    edt_feedback.setVisibility(RecyclerView.VISIBLE);
                    btn_feedback_fedbck.setText(Constants.send_feedback);

                }
            });
            star12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 2;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    edt_feedback.setVisibility(RecyclerView.VISIBLE);
                    btn_feedback_fedbck.setText(Constants.send_feedback);
                }
            });
            star13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 3;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    edt_feedback.setVisibility(RecyclerView.GONE);
                    btn_feedback_fedbck.setText(Constants.txt_submit);
                }
            });
            star14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 4;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimage));
                    edt_feedback.setVisibility(RecyclerView.GONE);
                    btn_feedback_fedbck.setText(Constants.txt_submit);
                }
            });
            star15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating_val = 5;
                    star1.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star2.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star3.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star4.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star5.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star11.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star12.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star13.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star14.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    star15.setBackground(ContextCompat.getDrawable(context, R.drawable.starimagefill));
                    edt_feedback.setVisibility(RecyclerView.GONE);
                    btn_feedback_fedbck.setText(Constants.txt_submit);
                }
            });


            // Resets the stored video-count attempt to "0" on every click, then submits with
            // feedback_never set only while the label is still the never text; once a rating of 3
            // or more hides this button it cannot be clicked.
            btn_nt_nw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor edit_prefrance = SharedPrefrences.setPreferences(cn);
                    edit_prefrance.putString(PPUConstants.RATING_ATTEMPT_VIDEOCOUNT, "0");
                    edit_prefrance.commit();

                    if (btn_nt_nw.getText().toString().equalsIgnoreCase(Constants.never)) {
                        feeedback_never = "1";
                        new SubmitRating().execute();
                    }
                }
            });

            // Starts labelled never and does nothing on click until a low rating relabels it
            // submit; then it marks the app as rated and posts the rating with the feedback list.
            btn_nt_nw_fedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_nt_nw_fedback.getText().toString().equalsIgnoreCase(Constants.txt_submit)) {
                        SharedPreferences.Editor edit_prefrance = SharedPrefrences.setPreferences(cn);
                        edit_prefrance.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        edit_prefrance.commit();

                        new SubmitRating().execute();
                    }
                }
            });

            // Three-way choice by label and bar value. A submit label marks the app as rated,
            // closes the dialog and opens the store listing. Otherwise a bar rating above zero
            // closes the dialog with a thank-you toast and no network call. With no bar rating the
            // user is asked to give feedback.
            btn_feedback_fedbck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_feedback_fedbck.getText().toString().equalsIgnoreCase(Constants.txt_submit)) {
                        SharedPreferences.Editor edit_prefrance = SharedPrefrences.setPreferences(cn);
                        edit_prefrance.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        edit_prefrance.commit();
                        Dialog_IballUserInfo.dialog.dismiss();

                        // The market scheme opens this package's store page. NO_HISTORY keeps the
                        // launched activity out of the back stack once the user leaves it, and
                        // NEW_DOCUMENT with MULTIPLE_TASK starts it in a separate task each time.
                        Uri uri = Uri.parse("market://details?id=" + cn.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        cn.startActivity(intent);
                    } else if (rating_val_feedback > 0) {
                        Dialog_IballUserInfo.dialog.dismiss();
                        SharedPreferences.Editor edit_prefrance = SharedPrefrences.setPreferences(cn);
                        edit_prefrance.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        edit_prefrance.commit();
                        Toast.makeText(cn, Constants.thanks_for_feedback, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(cn, Constants.please_enter_feedback, Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Labelled maybe-later until a rating of 3 or more relabels it submit. With submit it
            // marks the app as rated and posts; otherwise it sets feedback_later to "1" and posts,
            // leaving the rated flag unchanged.
            btn_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn_feedback.getText().toString().equalsIgnoreCase(Constants.txt_submit)) {
                        SharedPreferences.Editor edit_prefrance = SharedPrefrences.setPreferences(cn);
                        edit_prefrance.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        edit_prefrance.commit();
                        new SubmitRating().execute();
                    } else {
                        feeedback_later = "1";
                        new SubmitRating().execute();
                    }
                }
            });

            // Close button, made visible by onPostExecute. It sets the two shared flags before
            // dismissing so other screens see the closed state. It then finishes the host if it is
            // one of three listed activities; for the video player it only raises feedbackDismiss,
            // and only in learning mode 1.
            imgCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PPUConstants.feedback_status = "false";
                    PPUConstants.showDialogOnce=true;
                    try {
                        Dialog_IballUserInfo.dialog.dismiss();

                        // Any other context type, including a non-Activity context, matches no
                        // branch, so the dialog closes and the host is left running.
                        if (cn instanceof Service_BoardPaper) {
                            ((Service_BoardPaper) cn).finish();
                        } else if (cn instanceof Service_QNA) {
                            ((Service_QNA) cn).finish();
                        } else if (cn instanceof VideoPlayerForDetail) {
                            if (PPUConstants.LEARNING_MODE == 1)
                                PPUConstants.feedbackDismiss = true;
                        } else if (cn instanceof WebView_Custom) {
                            ((WebView_Custom) cn).finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Shown last so every listener is attached before the user can interact.
            if (Dialog_IballUserInfo.dialog != null)
                Dialog_IballUserInfo.dialog.show();

        } catch (Exception e) {
            // Any failure during setup lands here and dismisses the static dialog. The nested try
            // is needed because dismiss itself can throw, for example a NullPointerException if
            // the dialog field was never assigned.
            try {
                Dialog_IballUserInfo.dialog.dismiss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Called on every low-rating choice; each call installs a new vertical layout manager and a
     * new AdapterFeedback over the shared dashboardsFeedback list, replacing the previous pair.
     * The boolean argument is not read.
     */
    private void setAdapter(boolean isFeedbackForWeak) {
        LinearLayoutManager layoutManager2;
        layoutManager2 = new LinearLayoutManager(cn, LinearLayoutManager.VERTICAL, false);
        edt_feedback.setLayoutManager(layoutManager2);
        // Keeps the list out of nested scrolling so an enclosing scroll container in the dialog
        // handles the scrolling.
        edt_feedback.setNestedScrollingEnabled(false);
        AdapterFeedback adapterFeedback = new AdapterFeedback(cn, DashBoardIndiaFragementTheme.dashboardsFeedback);
        edt_feedback.setAdapter(adapterFeedback);
    }
}
