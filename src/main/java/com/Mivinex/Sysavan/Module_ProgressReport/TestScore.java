/*
 * Shows a per-question analysis of one test, identified by the "set_id" intent extra, as a table
 * of answers and times. onCreate fixes the orientation, sets up the views, database, preferences
 * and extras in IntView, and renders any cached analysis for this user and set. When online,
 * DownloadTask shows a progress dialog and fetches the analysis. A status "1" reply replaces the
 * cached row and the list, and a status "0" reply can open a session-expired pop-up once.
 * Adapter_TestScore is an inner class that reads the activity's list_data field directly, so
 * replacing that field changes what the table shows on its next bind.
 */
package com.Mivinex.Sysavan.Module_ProgressReport;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Explanation_dailog;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Test_Analyscis;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class TestScore extends AppCompatActivity {

    RecyclerView recycler_view_list;
    Bundle bundle;
    MyDataBaseManager_PPU dbhlpr;
    TextView show_mess;
    LinearLayout lay_tablur_view;
    LinearLayout lay_progress;
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private Dialog dialog;
    private ArrayList<Model_Test_Analyscis> list_data = new ArrayList<>();
    SharedPreferences pref;
    /**
     * Non-zero only when the cache produced rows; onPostExecute renders only while it is 0.
     */
    int list_size = 0;

    ImageView button_back;
    Context _context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape, every other device to portrait.
        if (Device_info.isTablet(TestScore.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Created against this activity before the content view is set.
        new PreventScreenCapture(this);
        setContentView(R.layout.test_score);

        // Must come before the query, since dbhlpr, pref and bundle stay null until IntView
        // assigns them.
        IntView();

        // The cache lookup is keyed by user id and set_id; each row's test_score_data is parsed in
        // turn, so the last row's list is kept.
        Cursor cc = dbhlpr.getTestScore(pref.getString(PPUConstants.USERID, ""), bundle.getString("set_id"));
        cc.moveToFirst();
        while (!cc.isAfterLast()) {
            list_data = new Model_Test_Analyscis().getTestReport(cc.getString(cc.getColumnIndex("test_score_data")), _context);
            cc.moveToNext();
        }
        if (list_data != null && list_data.size() > 0) list_size = list_data.size();
        // Cached rows render immediately; with none, the empty message is shown only offline,
        // otherwise the screen waits for the download.
        if (list_size > 0) {
            PostOnUi();
        } else {
            if (!Check_Connection.checkingMyNetworkConncetion(_context)) {
                PostOnUi();
            }
        }
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            new DownloadTask().execute();
        } else {
            show_mess.setVisibility(View.VISIBLE);
            show_mess.setText(PPUConstants.errtitle_internet_not_available);
            recycler_view_list.setVisibility(View.GONE);
        }

        // Closes with the same slide transition as onBackPressed.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Binds views and configures the list, then creates the database helper, preferences and
     * extras used by onCreate and DownloadTask.
     */
    private void IntView() {
        _context=TestScore.this;
        lay_tablur_view = (LinearLayout) findViewById(R.id.lay_tablur_view);
        lay_progress = (LinearLayout) findViewById(R.id.lay_progress);
        show_mess = (TextView) findViewById(R.id.show_mess);
        recycler_view_list = (RecyclerView) findViewById(R.id.list);
        button_back = (ImageView) findViewById(R.id.button_back);
//Recycler View
        recycler_view_list.setHasFixedSize(true);
        recycler_view_list.setLayoutManager(new LinearLayoutManager(_context));
        recycler_view_list.setItemAnimator(new DefaultItemAnimator());
//DB
        dbhlpr = new MyDataBaseManager_PPU(_context);
        pref = SharedPrefrences.getPreferences(_context);
        // The extras must carry "set_id"; it keys the cache, the checksum and the request URL.
        bundle = getIntent().getExtras();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    private void PostOnUi() {
        if (list_data != null && list_data.size() > 0) {
            lay_progress.setVisibility(View.GONE);
            show_mess.setVisibility(View.GONE);
            recycler_view_list.setVisibility(View.VISIBLE);
            // The table header layout is shown only when there are rows to put under it.
            lay_tablur_view.setVisibility(View.VISIBLE);
            // The adapter is given no list; getItemCount and onBindViewHolder read list_data from
            // the activity.
            Adapter_TestScore adapter_testScore = new Adapter_TestScore(R.layout.inflt_tabular_view, _context);
            recycler_view_list.setAdapter(adapter_testScore);
        } else {
            recycler_view_list.setVisibility(View.GONE);
            show_mess.setVisibility(View.VISIBLE);
            show_mess.setText(PPUConstants.no_result_fount);
        }
    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(TestScore.this);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // MD5 of "test_analysis:<set_id>:<user_id>:YOUR_API_KEY:" followed by SALT; for
                // set "7" and user "42" the input begins "test_analysis:7:42:".
                String ckek_sum = WebUtils.getMD5EncryptedString("test_analysis" + ":" + bundle.getString("set_id") + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname(_context) + "mcqquestionlist" + "?action=test_analysis" + "&set_id=" + bundle.getString("set_id") + "&user_id=" + pref.getString(PPUConstants.USERID, "") + "&apikey=YOUR_API_KEY&checksum=" + ckek_sum;
                Custom_Toast.PrintlnLog("url" + url, _context);
                String json = new HttpConnector(url.trim()).fetchData(_context, "Progress Module", "Study Progress");
                // Only a status "1" reply touches the cache; the delete before the insert keeps
                // one stored row per user and set.
                if (new JSONObject(json).optString("status").equalsIgnoreCase("1")) {
                    dbhlpr.deleteTestScore(pref.getString(PPUConstants.USERID, ""), bundle.getString("set_id"));
                    dbhlpr.insertTestScore(json, pref.getString(PPUConstants.USERID, ""), bundle.getString("set_id"));
                    list_data = new Model_Test_Analyscis().getTestReport(json, _context);
                } else if (new JSONObject(json).optString("status") != null && new JSONObject(json).optString("status").equalsIgnoreCase("0")) {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("session_out")) {
                        // The pop-up needs session_out "0", the session feature enabled and no
                        // pop-up shown yet; the static flag is set first so later replies do not
                        // open another.
                        if (jsonObject.optString("session_out").equals("0") && PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            // Session Expired pop up
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment session = new SessionFragment();
                            session.setCancelable(false);
                            session.show(getSupportFragmentManager(), session.getTag());
                        }
                    }
                }
            } catch (Exception e) {
                // On any exception list_data keeps its previous contents, and onPostExecute still
                // runs.
                System.out.println(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog is closed before rendering, and rendering happens only if nothing came
            // from the cache.
            Util.hideProgressDialog(dialog);
            super.onPostExecute(s);
            if (list_size == 0) PostOnUi();
        }
    }

    public class Adapter_TestScore extends RecyclerView.Adapter<Adapter_TestScore.ViewHolder> {

        private int rowLayout;
        private Context mContext;
        /**
         * Starts at -1 so the row at position 0 counts as new and animates.
         */
        int lastPosition = -1;
        public ArrayList<String> option_text = new ArrayList<>();

        public Adapter_TestScore(int rowLayout, Context mContext) {
            this.rowLayout = rowLayout;
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Numbers are 1-based: position 0 shows "1".
            holder.txt_question_nu.setText("" + (position + 1));
            holder.txt_correct_ans.setText(list_data.get(position).getRight_answer_char());
            System.out.println("abc-" + list_data.get(position).getYour_answer_char());
            // An empty answer is shown as "N/A".
            if (list_data.get(position).getYour_answer_char().length() > 0 & list_data.get(position).getYour_answer_char() != null) {
                holder.txt_your_ans.setText(list_data.get(position).getYour_answer_char());
            } else {
                System.out.println("else" + list_data.get(position).getYour_answer_char());
                holder.txt_your_ans.setText("N/A");
            }
            holder.txt_time_taken.setText(list_data.get(position).getTime_taken() + "s");

            // Compares the displayed texts, trimmed and case-insensitive, so the answer text takes
            // one color when it equals the correct answer and another color otherwise.
            if (holder.txt_your_ans.getText().toString().trim().equalsIgnoreCase(holder.txt_correct_ans.getText().toString().trim()))
                holder.txt_your_ans.setTextColor(Color.parseColor("#39CA59"));
            else
                holder.txt_your_ans.setTextColor(Color.parseColor("#ADBDCA"));

            // Rows alternate background: odd positions get the first color and even positions,
            // including 0, get the second.
            if (position % 2 == 1) holder.lay_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
            else holder.lay_row.setBackgroundColor(Color.parseColor("#E0E5E9"));

            // The click listener in ViewHolder reads this tag to find the row's data.
            holder.lay_row.setTag(position);

            setAnimation(holder.itemView, position);
            // lastPosition is set on every bind, so setAnimation animates whenever the bound
            // position is higher than the previous one, which means while scrolling down, even
            // after scrolling back up.
            lastPosition = position;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return list_data != null ? list_data.size() : 0;
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            // Stops any running slide-in so a recycled view does not carry it into its next bind.
            holder.clearAnimation();
        }

        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_question_nu, txt_your_ans, txt_correct_ans, txt_time_taken;
            LinearLayout lay_row;

            public ViewHolder(View itemView) {
                super(itemView);
                txt_question_nu = (TextView) itemView.findViewById(R.id.txt_question_nu);
                txt_your_ans = (TextView) itemView.findViewById(R.id.txt_your_ans);
                txt_correct_ans = (TextView) itemView.findViewById(R.id.txt_correct_ans);
                txt_time_taken = (TextView) itemView.findViewById(R.id.txt_time_taken);
                lay_row = (LinearLayout) itemView.findViewById(R.id.lay_row);
                lay_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = Integer.parseInt(v.getTag().toString());
                        // Only questions whose options contain '#' open the dialog; the first four
                        // '#'-separated parts are taken as options, so "a#b#c#d" yields a, b, c
                        // and d, and at least four parts are needed.
                        if (list_data.get(position).getQuestion_option().contains("#")) {
                            option_text = new ArrayList<>();
                            String[] tempoption1 = list_data.get(position).getQuestion_option().split("#");
                            option_text.add(tempoption1[0]);
                            option_text.add(tempoption1[1]);
                            option_text.add(tempoption1[2]);
                            option_text.add(tempoption1[3]);
                            // Passes the chosen and correct answer letters, the question, options,
                            // chapter and explanation, with the 1-based question number as a
                            // string.
                            new Explanation_dailog(mContext, list_data.get(position).getYour_answer_char(), "", list_data.get(position).getQuestion(), option_text, list_data.get(position).getChapter_name(), list_data.get(position).getExplanation(), list_data.get(position).getRight_answer_char(), position + 1 + "", "");
                        }
                    }
                });
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view each time the activity resumes, not only on first creation.
        GlobalAppClass.getInstance().trackScreenView("MyProgress Test Analysis Screen");

    }
}
