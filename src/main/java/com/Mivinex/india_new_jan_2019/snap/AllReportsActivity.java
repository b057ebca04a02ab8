/*
 * Shows a fixed list of five report types and, when online, asks a status service for the
 * pre-assessment assignment id, caching it in shared preferences for the report screen. onCreate
 * wires the views through IntView, loads board, class and user ids through getSharedPrefrencedata,
 * then, if a network is available, fills the list with PostOnUi and starts apiCall. The adapter
 * calls back into launchPreAssessmentReportsActivity, which reads the cached id and opens
 * EntryTestReportActivity. The connectivity and timeout callbacks hide or flag the list, and a
 * retry runs apiCall again.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Reports_Validity;
import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Interface.InterfaceBuyUpdate;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.Mivinex.india_new_jan_2019.snap.entrytest.EntryTestReportActivity;
import com.Mivinex.india_new_jan_2019.snap.model.SnaapActivity;
import com.Mivinex.india_new_jan_2019.snap.model.SnapStatus;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.paytm.pgsdk.easypay.manager.PaytmAssist;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's callback target and as listener for connectivity changes, timeouts,
 * retry clicks and the phone back button.
 */
public class AllReportsActivity extends AppCompatActivity implements InternetConnectionReceiver.ConnectionReceiverListener, ConnectionTimeOutListener, ConnectivityIndicatorView.TryAgainListener, View.OnClickListener, Adapter_Reports_Validity.AdaptersReportValidityInterface {

    RecyclerView recyclerView;
    ConnectivityIndicatorView connectivityView;

    LinearLayout lay_progress;
    TextView show_mess_free, btn_retry;
    InterfaceBuyUpdate interfc_buy;
    Intent intent;
    private Context _context;
    /**
     * Replaced with the parsed package list each time DownloadTask runs in the background.
     */
    private ArrayList<Model_Buy_ValidityList> list_packageContetnt = new ArrayList<>();
    private ArrayList<Model_Buy_ValidityList> list_packageContetntdup = new ArrayList<Model_Buy_ValidityList>();
    private Dialog buyDialog;

    View rootView;
    private Adapter_Reports_Validity rAdapter;
    MyDataBaseManager_PPU dbhlpr;
    private SharedPreferences pref;
    /**
     * boardId and classId stay "0" unless preferences hold non-empty values; DownloadTask treats
     * the pair "0","0" as unset.
     */
    String boardId = "0";
    String classId = "0";
    String user_id = "";
    int list_size;
    int count = 1;
    TextView txtHeader;
    private ImageView back_btn, back_img_btn;
    /**
     * Set to "1" only when a non-empty user id was found in preferences.
     */
    String _is_login = "0";
    String cache_id = "0";
    String db_responce = "";
    /**
     * Report keys handed to the adapter; their order here is the order of the rows.
     */
    private ArrayList<String> smaReportList;
    private String auto_assign_id;
    /**
     * Progress dialog for the status request, hidden on response, failure or exception.
     */
    private Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sma_all_reports);
        Util.setOrientation(this);
        // IntView must come first because it sets _context, which the connection check and later
        // steps use. Any exception skips the remaining steps, including the back button wiring
        // below.
        try {
            IntView();
            getSharedPrefrencedata();
            if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                PostOnUi();
                apiCall();
            } else {
                Util.hideProgressDialog(buyDialog);
            }
            back_img_btn = findViewById(R.id.back_img_btn);
            back_img_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the snaap status only when no pre-assessment id is cached yet, so at most one stored
     * id is written until that preference is cleared.
     */
    private void apiCall(){
        try {
            pref = SharedPrefrences.getPreferences(AllReportsActivity.this);
            auto_assign_id = pref.getString("pre_assessment_auto_assign_id", "");
            // With an id already stored nothing is requested; launchPreAssessmentReportsActivity
            // reuses the cached value.
            if (StringHandler.doesStringContainData(auto_assign_id)) {
            }else{
                dialog = Util.CustomIndoProgress(AllReportsActivity.this);

                ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);

                final String userid = pref.getString(PPUConstants.USERID, "");

                String board = pref.getString(PPUConstants.USER_BOARD_ID, "");
                String classID = pref.getString(PPUConstants.USER_CLASS_ID, "");

                // The digest input joins, with colons, the action name, board id, class id, user
                // id, API key and salt, in that order, then takes its MD5. Board and user are read
                // again from preferences and equal the locals.
                final String checksumOLD = WebUtils.getMD5EncryptedString("snaap_status:" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + classID + ":" + pref.getString(PPUConstants.USERID, "") + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);

                String session_id = pref.getString(PPUConstants.SESSION_ID, "");

                // Retrofit runs the call asynchronously and delivers both callbacks on the main
                // thread, so the UI work inside them needs no extra posting.
                apiInterface.getSnapStatus("snaap_status", board, classID, userid, "YOUR_API_KEY", checksumOLD).enqueue(new Callback<SnapStatus>() {
                    @Override
                    public void onResponse(Call<SnapStatus> call, Response<SnapStatus> response) {
                        // Hidden first so the dialog closes on every response, including one with
                        // a null body.
                        Util.hideProgressDialog(dialog);
                        if (response.body() != null) {
                            Log.e("test", "all reports activity *******************************" + response.body().getMessage());
                            // Index 3 is read, so the list must hold at least four entries: with
                            // four, the fourth activity's id is stored; with three or fewer, the
                            // session check below runs instead.
                            if (response.body().getSnaapActivities() != null && response.body().getSnaapActivities().size() > 3) {
                                SnaapActivity snaapActivity = response.body().getSnaapActivities().get(3);
                                String auto_assign_id = snaapActivity.getAuto_assign_id();

                                // commit writes synchronously, so the id is in place before the
                                // user can open the report.
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(AllReportsActivity.this);
                                editor.putString("pre_assessment_auto_assign_id", auto_assign_id);
                                editor.commit();
                            }else if (response.body().getStatus()!= null && response.body().getStatus() == 0 && response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                                if(PPUConstants.SESSION_ENABLED){
                                    // The shared flag is set before the non-cancelable dialog is
                                    // shown, so later session-out responses do not stack further
                                    // dialogs.
                                    if(!PPUConstants.SESSION_POP_UP_SHOWN){
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment sessionFragment = new SessionFragment();
                                        sessionFragment.setCancelable(false);
                                        sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                                    }
                                }
                            }
                        }
                        Log.e("mysubscription ", "url::::::::" + response.raw().request().url());
                    }

                    @Override
                    public void onFailure(Call<SnapStatus> call, Throwable t) {
                        System.out.println("SnapBoardingActivity.onFailure " + call.request().url());
                        // Shows the throwable's localized message directly to the user before
                        // hiding the dialog.
                        Toast.makeText(AllReportsActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                        Util.hideProgressDialog(dialog);
                    }
                });
            }
        } catch (Exception e) {
            // Hides the dialog if building or enqueuing the request throws, so no spinner is left
            // on screen.
            Util.hideProgressDialog(dialog);
            e.printStackTrace();
        }
    }

    /**
     * Tablets get a horizontal, reversed layout; phones get the default vertical one.
     */
    private void IntView() {
        _context = AllReportsActivity.this;
        recyclerView = (RecyclerView) findViewById(R.id.tab_validity_recycler);
        if (Device_info.isTablet(AllReportsActivity.this)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(PaytmAssist.getContext(), LinearLayoutManager.HORIZONTAL, true));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(PaytmAssist.getContext()));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        lay_progress = (LinearLayout) findViewById(R.id.lay_progress);
        show_mess_free = (TextView) findViewById(R.id.show_message);
        btn_retry = (TextView) findViewById(R.id.btn_retry);


        txtHeader = (TextView) findViewById(R.id.txtHeader);
        // img_back is looked up and wired only on non-tablets.
        if (!Device_info.isTablet(AllReportsActivity.this)) {
            back_btn = (ImageView) findViewById(R.id.img_back);
            back_btn.setOnClickListener(this);
        }

        txtHeader.setText(Constants.all_report);
        GenericFontManager.setFontFamily(_context, txtHeader, 2);
        GenericFontManager.setFontFamily(_context, show_mess_free, 2);
        GenericFontManager.setFontFamily(_context, btn_retry, 2);
        // The dialog created here is hidden again by PostOnUi, or by onCreate when offline.
        buyDialog = Util.CustomIndoProgress(_context);
    }


    /**
     * Each id replaces its default only when the stored string is non-empty; any exception is
     * swallowed and leaves the defaults ("0" for board and class, "" for user).
     */
    private void getSharedPrefrencedata() {
        try {
            SharedPreferences pref_get = SharedPrefrences.getPreferences(AllReportsActivity.this);

            if (pref_get.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref_get.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase(""))
                boardId = pref_get.getString(PPUConstants.USER_BOARD_ID, "");

            if (pref_get.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref_get.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase(""))
                classId = pref_get.getString(PPUConstants.USER_CLASS_ID, "");

            if (pref_get.getString(PPUConstants.USERID, "") != null & !pref_get.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref_get.getString(PPUConstants.USERID, "");
                _is_login = "1";
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the startup dialog, shows the list and builds a fresh adapter on each call, so
     * repeated calls replace rather than append rows.
     */
    private void PostOnUi() {
        Util.hideProgressDialog(buyDialog);
        recyclerView.setVisibility(View.VISIBLE);

        smaReportList = new ArrayList<>();
        smaReportList.add("pre_achieve_assessment");
        smaReportList.add("weekly_test_report");
        smaReportList.add("adaptive_test_report");
        smaReportList.add("mcq_report");
        smaReportList.add("quick_test");

        rAdapter = new Adapter_Reports_Validity(AllReportsActivity.this, smaReportList);
        recyclerView.setAdapter(rAdapter);


    }

    /**
     * Fetches the package list off the main thread and then rebuilds the report list through
     * PostOnUi. doInBackground always returns null, so onPostExecute always receives null.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        String response = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... data) {

            try {

                // When neither id came from preferences, fixed ids are substituted; they overwrite
                // the activity fields, so later uses see them too.
                if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                    boardId = "124";
                    classId = "33";
                }
                list_packageContetnt = new ArrayList<>();
                String counter_name = PPUConstants.FetchCounterName(_context);
                String checksum;
                String url_main = null;
                String currency = "";

                // A counter name of "ZA" (any case) selects ZAR; every other value selects INR.
                if (counter_name.equalsIgnoreCase("ZA")) {
                    currency = "ZAR";
                } else {
                    currency = "INR";
                }

                // Digest input order: API key, board, class, flag, user, currency, salt, joined
                // with colons; the URL below sends the same values as query parameters.
                checksum = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + boardId + ":" + classId + ":" + "is_recurring_la_new" + ":" + user_id + ":" + currency + ":" + PPUConstants.SALT);
                url_main = PPUConstants.Fetch_domainname(_context) + "allpackagelist?apikey=" + "YOUR_API_KEY" + "&checksum=" +
                        checksum + "&board_id=" + boardId + "&class_id="
                        + classId + "&flag_id=" + "is_recurring_la_new" + "&user_id=" + user_id + "&currency=" + currency;

                Custom_Toast.PrintlnLog("url_main hai" + url_main, _context);
                HttpConnector urlConnect = new HttpConnector(url_main.trim());


                response = urlConnect.fetchData(AllReportsActivity.this, "Buy Module",
                        "validity based");
                Model_Buy_ValidityList Obj_model_buyValidity = new Model_Buy_ValidityList();
                list_packageContetnt = Obj_model_buyValidity.getPackageInfo(response,
                        _context, "subject");

            } catch (Exception e) {
                // A failed fetch or parse is only logged; onPostExecute still rebuilds the report
                // list.
                Log.d("Exception", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            PostOnUi();
            super.onPostExecute(s);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only loss of connection is acted on; regaining it does nothing here.
        if (!isConnected) {
            PPUConstants.noConnection(AllReportsActivity.this);
        }
    }

    /**
     * Hides the list and switches the connectivity view to its server-not-responding state; each
     * step is skipped when its view is null.
     */
    @Override
    public void onConnectionTimeout() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (connectivityView != null) {
            connectivityView.setServerNotRespondingView(AllReportsActivity.this);
            Animation slide_in_bottom = AnimationUtils.loadAnimation(AllReportsActivity.this, R.anim.slide_in);
            // Animates only when the view was hidden, so repeated timeouts do not replay the
            // slide-in.
            if (connectivityView.getVisibility() == View.GONE) {
                connectivityView.setVisibility(View.VISIBLE);
                connectivityView.startAnimation(slide_in_bottom);
            }
        }
    }

    @Override
    public void onTryAgainClicked() {
        // A retry repeats only the status request; the report list built in onCreate is kept.
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            apiCall();
        } else {
            PPUConstants.noConnection(AllReportsActivity.this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Lets the adapter refresh its rows each time the screen returns to the foreground, for
        // example after a report screen closes.
        if (rAdapter != null) {
            rAdapter.NotifyList();
        }
    }

    @Override
    public void onClick(View v) {
        // Only img_back is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    // Opens the entry test report for the stored pre-assessment assignment id
    @Override
    public void launchPreAssessmentReportsActivity() {
        // Re-reads the preference so an id saved by a status response after onCreate is used; if
        // none was saved, the empty string is sent as "week_auto_id".
        auto_assign_id = pref.getString("pre_assessment_auto_assign_id", "");
        Intent intent = new Intent(this, EntryTestReportActivity.class);
        intent.putExtra("week_auto_id", auto_assign_id);
        startActivity(intent);
    }
}
