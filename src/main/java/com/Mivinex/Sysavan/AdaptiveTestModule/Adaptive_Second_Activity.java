/*
 * Shows the recently attempted adaptive tests for the chapter held in the user's preferences, and
 * lets the user start a new test or open the help dialog. onCreate locks the orientation,
 * registers a receiver for the "OnUpdateHistory" action and calls initView, which binds the views
 * and starts one of two fetch paths. If IS_FROM_ADAPTIVE_TEST is false it runs the
 * Download_Adaptive_text_count AsyncTask; if it is true it sends the broadcast, and the receiver
 * fetches on a plain thread. Both paths build the same checksummed URL, load the list through
 * Model_For_Recent_Attempted_Adaptive_Test into the shared arrayList field, and switch the views
 * on the UI thread. The back image and the back key both set a Singleton flag and finish.
 * onDestroy unregisters the receiver.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import java.util.ArrayList;

import static com.Mivinex.Sysavan.Constants.PPUConstants.Fetch_domainname;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USERID;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USER_BOARD_ID;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USER_CHAPTER_ID;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USER_CHAPTER_NAME;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USER_CLASS_ID;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USER_SUBJECT_ID;
import static com.Mivinex.Sysavan.Constants.PPUConstants.USER_TOPIC_ID;
import static com.Mivinex.Sysavan.Constants.PPUConstants.errtitle_internet_not_available;
import static com.com.em.util.Util.hideProgressDialog;

public class Adaptive_Second_Activity extends Activity implements View.OnClickListener, InstructionDialog {

    TextView chapter_name_txt, show_mess, adaptive_txt, adaptive_test_txt1;
    TextView progress_btn;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerview;
    ImageView bck_img;
    SharedPreferences pref_user;
    /**
     * Written by whichever fetch path last ran, always on a background thread, and read by
     * onPostExecute on the UI thread.
     */
    ArrayList<Model_For_Recent_Attempted_Adaptive_Test> arrayList;

    /**
     * Progress dialog created in initView and hidden when a fetch finishes.
     */
    private Dialog dialog;
    /**
     * Stays null until the first non-empty result arrives; the receiver checks it to choose
     * between refreshing the existing adapter and building the list screen.
     */
    Adapter_New_Second_Adaptive adapter;
    LinearLayout basic_layout, lay_progress, liner_layout_for_zero_pos1;
    RelativeLayout help_btn;
    CardView card_view_first;
    /**
     * Must stay equal to the literal sent in initView and to the filter registered in onCreate, or
     * the receiver never fires.
     */
    final String BROADCAST_ACTION = "OnUpdateHistory";
    /**
     * Each received broadcast starts its own thread, so two quick broadcasts run two fetches;
     * results reach the views only through runOnUiThread.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Checksum over the request parameters, the action, the API key and the salt
                        String checksum_inner_string = pref_user.getString(USER_BOARD_ID, "") + ":" + pref_user.getString(USERID, "") + ":" + pref_user.getString(USER_CLASS_ID, "") + ":" + getIntent().getExtras().getString("service_id") + ":" + pref_user.getString(USER_SUBJECT_ID, "") + ":" + pref_user.getString(USER_CHAPTER_ID, "") + ":" + pref_user.getString(USER_TOPIC_ID, "") + ":" + "" + "recent_attempted_test" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                        // The URL below carries the same values in the same order as the checksum
                        // string, so a parameter added or changed in one must also change in the
                        // other.
                        String md5check = WebUtils.getMD5EncryptedString(checksum_inner_string);
                        Log.e("checksum Adaptive ", md5check);
                        // Missing preferences default to the empty string, so the URL is still
                        // built, for example "&topic_id=&action=..." when no topic is stored.
                        String url = Fetch_domainname(Adaptive_Second_Activity.this) +
                                "adaptivetest?custom_board_id=" + pref_user.getString(USER_BOARD_ID, "") +
                                "&user_id=" + pref_user.getString(USERID, "") +
                                "&class_id=" + pref_user.getString(USER_CLASS_ID, "") +
                                "&service_id=" + getIntent().getExtras().getString("service_id") +
                                "&subject_id=" + pref_user.getString(USER_SUBJECT_ID, "") +
                                "&chapter_id=" + pref_user.getString(USER_CHAPTER_ID, "") +
                                "&topic_id=" + pref_user.getString(USER_TOPIC_ID, "") +
                                "&action=" + "recent_attempted_test" +
                                "&apikey=" + "YOUR_API_KEY" +
                                "&checksum=" + md5check;

                        System.out.println("Adaptive recent attempted url " + url);
                        // The field is replaced here and again by the returned list, while the UI
                        // code below uses its own final reference, fetched.
                        arrayList = new ArrayList<>();
                        // The returned list replaces the field; the UI runnable below reads this
                        // thread's own reference to it.
                        final ArrayList<Model_For_Recent_Attempted_Adaptive_Test> fetched = new Model_For_Recent_Attempted_Adaptive_Test().getAttempted_AdaptiveTestData(url,Adaptive_Second_Activity.this);
                        arrayList = fetched;
                        System.out.println("Adaptive arraylist size " + fetched.size());
                        Adaptive_Second_Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On an empty result this path changes nothing on screen, unlike
                                // onPostExecute, which shows the no-data message.
                                if (fetched.size() > 0 && fetched != null) {
                                    // A second broadcast after a successful load only swaps the
                                    // adapter's data; the first successful load switches the views
                                    // to the list state and creates the adapter.
                                    if (adapter != null) {
                                        adapter.updateListAdaptive(fetched, getIntent().getExtras().getString("service_id"));
                                    } else {

                                        lay_progress.setVisibility(View.GONE);
                                        hideProgressDialog(dialog);
                                        show_mess.setVisibility(View.GONE);
                                        recyclerview.setVisibility(View.VISIBLE);
                                        progress_btn.setVisibility(View.VISIBLE);
                                        card_view_first.setVisibility(View.VISIBLE);
                                        adaptive_test_txt1.setText("TAKE TEST ");
                                        adapter = new Adapter_New_Second_Adaptive(Adaptive_Second_Activity.this, fetched, getIntent().getExtras().getString("service_id"),recyclerview);
                                        recyclerview.setAdapter(adapter);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any failure, including a missing service_id extra, is logged and
                        // reported in the message view.
                        e.printStackTrace();
                        // Posted to the UI thread because this catch runs on the worker thread.
                        Adaptive_Second_Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog(dialog);
                                show_mess.setVisibility(View.VISIBLE);
                                show_mess.setText("Sorry,no data found");
                            }
                        });
                    }
                }
            }).start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are fixed to landscape and phones to portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.adaptive_second_layout);
        // Registered before initView, because initView may send the broadcast straight away and
        // the receiver must already be in place.
        registerReceiver(broadcastReceiver, new IntentFilter(BROADCAST_ACTION));
        initView();
    }

    private void initView() {
        // Must be set before either fetch starts, since both read every request parameter from it.
        pref_user = SharedPrefrences.getPreferences(Adaptive_Second_Activity.this);
        bck_img = (ImageView) findViewById(R.id.bck_img);
        help_btn = (RelativeLayout) findViewById(R.id.help_btn);
        progress_btn = (TextView) findViewById(R.id.progress_btn);
        chapter_name_txt = (TextView) findViewById(R.id.chapter_name_txt);
        show_mess = (TextView) findViewById(R.id.show_mess);
        adaptive_test_txt1 = (TextView) findViewById(R.id.adaptive_test_txt1);
        adaptive_txt = (TextView) findViewById(R.id.adaptive_txt);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        basic_layout = (LinearLayout) findViewById(R.id.basic_layout);
        lay_progress = (LinearLayout) findViewById(R.id.lay_progress);
        liner_layout_for_zero_pos1 = (LinearLayout) findViewById(R.id.liner_layout_for_zero_pos1);
        card_view_first = (CardView) findViewById(R.id.card_view_first);
        dialog = Util.CustomIndoProgress(Adaptive_Second_Activity.this);
        // Starting state: progress layout and message shown; list, progress button and card hidden
        // until data arrives.
        lay_progress.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        progress_btn.setVisibility(View.GONE);
        show_mess.setVisibility(View.VISIBLE);
        bck_img.setOnClickListener(this);
        progress_btn.setOnClickListener(this);
        help_btn.setOnClickListener(this);
        liner_layout_for_zero_pos1.setOnClickListener(this);
        card_view_first.setVisibility(View.GONE);
        // Requires the launching intent to carry extras; chapter_name, service_id and
        // IS_FROM_ADAPTIVE_TEST are all read from them.
        chapter_name_txt.setText(getIntent().getExtras().getString("chapter_name"));

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Resets the shared flag each time this screen is built.
        Singleton.getInstance().isAdaptive_taken_isZero = false;

        try {
            // Offline, no fetch runs and only the message is shown; any exception raised inside
            // this block is printed and the screen stays in its starting state.
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                if (!getIntent().getExtras().getBoolean("IS_FROM_ADAPTIVE_TEST")) {
                    new Download_Adaptive_text_count().execute();
                } else {
                    sendBroadcast(new Intent("OnUpdateHistory"));
                }
            } else {
                show_mess.setVisibility(View.VISIBLE);
                show_mess.setText(errtitle_internet_not_available);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; all four listeners were set in initView.
        switch (view.getId()) {
            case R.id.bck_img:
                System.out.println("IS_FROM_ADAPTIVE_TEST BCKBTN " + getIntent().getExtras().getBoolean("IS_FROM_ADAPTIVE_TEST"));


                // Both branches do the same thing: set isfromAdaptiveLoadAssesm, apply the slide
                // animation and finish.
                if (getIntent().getExtras().getBoolean("IS_FROM_ADAPTIVE_TEST")) {
                    Singleton.getInstance().isfromAdaptiveLoadAssesm = true;
                    Adaptive_Second_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                } else {
                    Singleton.getInstance().isfromAdaptiveLoadAssesm = true;
                    Adaptive_Second_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                }

                break;
            // This layout and progress_btn open the assessment screen with identical extras: the
            // chapter id and name from preferences and the service id from this intent.
            case R.id.liner_layout_for_zero_pos1:
                Intent in = new Intent(Adaptive_Second_Activity.this, Adaptive_LaodAssessment_new.class);
                in.putExtra("chapter_id", "" + pref_user.getString(USER_CHAPTER_ID, ""));
                in.putExtra("service_id", getIntent().getExtras().getString("service_id"));
                in.putExtra("chapter_name", "" + pref_user.getString(USER_CHAPTER_NAME, ""));
                startActivity(in);
                Adaptive_Second_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.progress_btn:
                Intent intent = new Intent(Adaptive_Second_Activity.this, Adaptive_LaodAssessment_new.class);
                intent.putExtra("chapter_id", "" + pref_user.getString(USER_CHAPTER_ID, ""));
                intent.putExtra("service_id", getIntent().getExtras().getString("service_id"));
                intent.putExtra("chapter_name", "" + pref_user.getString(USER_CHAPTER_NAME, ""));
                startActivity(intent);
                Adaptive_Second_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            // Opens the instructions dialog for the chapter stored in preferences, with this
            // activity passed as the context.
            case R.id.help_btn:
                Adaptive_Dialog_Class adaptive_dialog_calss = new Adaptive_Dialog_Class();
                adaptive_dialog_calss.adaptive_instructions_Dialog(Adaptive_Second_Activity.this, "", "Adaptive_Analysis", getIntent().getExtras().getString("service_id"), pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""), pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * doInBackground stores the result in the arrayList field and returns null; onPostExecute
     * ignores its argument and reads that field instead.
     */
    public class Download_Adaptive_text_count extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paramss) {
            try {
                // Checksum over the request parameters, the action, the API key and the salt
                String checksum_inner_string = pref_user.getString(USER_BOARD_ID, "") + ":" + pref_user.getString(USERID, "") + ":" + pref_user.getString(USER_CLASS_ID, "") + ":" + getIntent().getExtras().getString("service_id") + ":" + pref_user.getString(USER_SUBJECT_ID, "") + ":" + pref_user.getString(USER_CHAPTER_ID, "") + ":" + pref_user.getString(USER_TOPIC_ID, "") + ":" + "" + "recent_attempted_test" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                String md5check = WebUtils.getMD5EncryptedString(checksum_inner_string);
                Log.e("checksum Adaptive ", md5check);
                String url = Fetch_domainname(Adaptive_Second_Activity.this) +
                        "adaptivetest?custom_board_id=" + pref_user.getString(USER_BOARD_ID, "") +
                        "&user_id=" + pref_user.getString(USERID, "") +
                        "&class_id=" + pref_user.getString(USER_CLASS_ID, "") +
                        "&service_id=" + getIntent().getExtras().getString("service_id") +
                        "&subject_id=" + pref_user.getString(USER_SUBJECT_ID, "") +
                        "&chapter_id=" + pref_user.getString(USER_CHAPTER_ID, "") +
                        "&topic_id=" + pref_user.getString(USER_TOPIC_ID, "") +
                        "&action=" + "recent_attempted_test" +
                        "&apikey=" + "YOUR_API_KEY" +
                        "&checksum=" + md5check;

                System.out.println("Adaptive recent attempted url " + url);
                arrayList = new ArrayList<>();
                // If this call throws, arrayList keeps the empty list assigned just above, so
                // onPostExecute shows "Sorry,no data found"; if an earlier line throws, the field
                // keeps its previous value, which is null on first use.
                arrayList = new Model_For_Recent_Attempted_Adaptive_Test().getAttempted_AdaptiveTestData(url, Adaptive_Second_Activity.this);
                System.out.println("Adaptive arraylist size " + arrayList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideProgressDialog(dialog);
            // The null check covers a fetch that failed before arrayList was assigned.
            if (arrayList != null && arrayList.size() > 0) {

                lay_progress.setVisibility(View.GONE);
                show_mess.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                progress_btn.setVisibility(View.VISIBLE);
                card_view_first.setVisibility(View.VISIBLE);
                adaptive_test_txt1.setText("TAKE TEST ");
                // Unlike the receiver path, a new adapter is always built here, even if one
                // already exists.
                adapter = new Adapter_New_Second_Adaptive(Adaptive_Second_Activity.this, arrayList, getIntent().getExtras().getString("service_id"),recyclerview);
                recyclerview.setAdapter(adapter);

            } else {
                // In the no-data state the progress layout stays visible along with the message.
                lay_progress.setVisibility(View.VISIBLE);
                show_mess.setVisibility(View.VISIBLE);
                show_mess.setText("Sorry,no data found");
                recyclerview.setVisibility(View.GONE);
                progress_btn.setVisibility(View.GONE);
                card_view_first.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Required by InstructionDialog; it has no effect on this screen.
     */
    @Override
    public void onTimerStart() {

    }

    /**
     * Behaves like the back image: both branches set isfromAdaptiveLoadAssesm, animate and finish.
     */
    @Override
    public void onBackPressed() {
        System.out.println("IS_FROM_ADAPTIVE_TEST " + getIntent().getExtras().getBoolean("IS_FROM_ADAPTIVE_TEST") + ", " + Singleton.getInstance().isfromAdaptiveLoadAssesm);

        if (getIntent().getExtras().getBoolean("IS_FROM_ADAPTIVE_TEST")) {

            Singleton.getInstance().isfromAdaptiveLoadAssesm = true;
            Adaptive_Second_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        } else {
            Singleton.getInstance().isfromAdaptiveLoadAssesm = true;
            Adaptive_Second_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
        }
    }
}
