package com.Mivinex.Sysavan.Dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Dashboard_Subject_List;
import com.Mivinex.Sysavan.Adapters.Adapter_Dashboard_watchedVideo;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Dashboard.tasks.GetEplDashboardMini;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.CongratulationsRewardDialogFragment;
import com.Mivinex.Sysavan.Fragment.GenerateOtpDialogFragment;
import com.Mivinex.Sysavan.Fragment.PaytmSuccessDialogFragment;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Models.ModelMost_WatchedVideos;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpResponse;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.indo_dashboard.model.Indo_Model_LPTStatus;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.indo_dashboard.adapter.Indo_Adapter_LPTStatus;
import com.Mivinex.india_new_jan_2019.epl.activity.EplDashboardActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.Model_Dashboard;
import com.Mivinex.Sysavan.networkmanager.ReferFriendManager;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Home content of the dashboard: the subjects of the user's class (opening their chapters), the
 * chapters recently studied (the home's answer also gives the content feedback titles), the most
 * watched videos and the EPL card (opening the EPL dashboard). A reward notification
 * ("REWARD_NOTIFICATION_STATUS") shows the reward dialog once, with its redeem choices (Paytm or
 * the next subscription).
 */
public class DashBoardIndiaFragementTheme extends Fragment implements ConnectionTimeOutListener, ReferFriendManager.ReferFriendListener {

    /**
     * Feedback parameters offered when the user rates content.
     */
    public static ArrayList<ModelFeedbackParamsList> dashboardsFeedback = new ArrayList<>();

    private Context context;
    private RecyclerView rv_subjects, rv_watched_videos, rv_recently_studied;
    private TextView txt_subjects_heading, txt_watched_heading, txt_no_data, txt_recent_heading, txt_epl_title;
    private View epl_mini_card;
    private Dialog progressDialog;
    private GenerateOtpDialogFragment generateOtpDialogFragment;
    private String userId, redeemAmount, mobileNumber;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_india, container, false);
        rv_subjects = view.findViewById(R.id.rv_subjects);
        rv_watched_videos = view.findViewById(R.id.rv_watched_videos);
        txt_subjects_heading = view.findViewById(R.id.txt_subjects_heading);
        txt_watched_heading = view.findViewById(R.id.txt_watched_heading);
        txt_no_data = view.findViewById(R.id.txt_no_data);
        rv_recently_studied = view.findViewById(R.id.rv_recently_studied);
        txt_recent_heading = view.findViewById(R.id.txt_recent_heading);
        epl_mini_card = view.findViewById(R.id.epl_mini_card);
        txt_epl_title = view.findViewById(R.id.txt_epl_title);
        epl_mini_card.setOnClickListener(v -> startActivity(new Intent(context, EplDashboardActivity.class)));
        rv_recently_studied.setLayoutManager(new LinearLayoutManager(context));
        rv_subjects.setLayoutManager(new GridLayoutManager(context, Device_info.isTablet(context) ? 4 : 3));
        rv_watched_videos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        txt_subjects_heading.setText(Constants.subjects);
        txt_recent_heading.setText(R.string.recently_studied);
        txt_watched_heading.setText(R.string.most_watched_videos);
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
        loadDashboard();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        if (pref.getInt("REWARD_NOTIFICATION_STATUS", 0) == 1) {
            SharedPrefrences.setPreferences(context).putInt("REWARD_NOTIFICATION_STATUS", 0).commit();
            progressDialog = Util.CustomIndoProgress(context);
            ReferFriendManager.getInstance().hitGetRewardDetailApi(context, this, userId);
        }
    }

    /**
     * Fetches the subjects of the stored class and refreshes both lists.
     */
    public void loadDashboard() {
        new LoadSubjects().execute();
        new GetEplDashboardMini(context, new SuccessResponseDialog() {
            @Override
            public void onSuccess(String message, String s) {
            }

            @Override
            public void onSuccess(String message) {
                JSONObject epl = new JSONObject();
                try {
                    epl = new JSONObject(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isAdded()) {
                    epl_mini_card.setVisibility(epl.optString("status").equals("1") ? View.VISIBLE : View.GONE);
                    txt_epl_title.setText(epl.optString("message"));
                }
            }
        });
    }

    @Override
    public void onConnectionTimeout() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> PPUConstants.noConnection(getActivity()));
        }
    }

    private class LoadSubjects extends AsyncTask<Void, Void, ArrayList<Model_Dashboard>> {
        private Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = Util.CustomIndoProgress(context);
        }

        @Override
        protected ArrayList<Model_Dashboard> doInBackground(Void... voids) {
            SharedPreferences pref = SharedPrefrences.getPreferences(context);
            String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String checksum = WebUtils.getMD5EncryptedString("0" + ":" + classId + ":" + userId + ":" + "class" + ":" + "0" + ":" + "50"
                    + ":" + "YOUR_WEBGATE_CODE" + ":" + PPUConstants.SALT);
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(context) + "boardclasslists?all_board_id=0&parent_id=" + classId
                    + "&user_id=" + userId + "&parent=class&start=0&offset=50" + PPUConstants.Post_fix_url + "&checksum=" + checksum;
            return new ModelSubjectList().getSubjectData2(url, context, classId, userId, boardId, DashBoardIndiaFragementTheme.this, true);
        }

        @Override
        protected void onPostExecute(ArrayList<Model_Dashboard> dashboard) {
            super.onPostExecute(dashboard);
            Util.hideProgressDialog(progress);
            if (!isAdded()) {
                return;
            }
            Model_Dashboard home = dashboard.isEmpty() ? new Model_Dashboard() : dashboard.get(0);
            ArrayList<ModelSubjectList> subjects = home.getContent() == null ? new ArrayList<>() : home.getContent();
            ArrayList<Indo_Model_LPTStatus> recent = home.getRecentlyStudied() == null ? new ArrayList<>() : home.getRecentlyStudied();
            dashboardsFeedback = home.getFeedbackParameter() == null ? new ArrayList<>() : home.getFeedbackParameter();
            txt_recent_heading.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);
            rv_recently_studied.setAdapter(new Indo_Adapter_LPTStatus(context, recent));
            txt_no_data.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
            txt_no_data.setText(Constants.no_data_found);
            rv_subjects.setAdapter(new Adapter_Dashboard_Subject_List(context, subjects, "0"));
            ArrayList<ModelMost_WatchedVideos> watched = FetachDataByDataBase.getMWV_Data(context, SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_ID, ""));
            txt_watched_heading.setVisibility(watched.isEmpty() ? View.GONE : View.VISIBLE);
            rv_watched_videos.setAdapter(new Adapter_Dashboard_watchedVideo(context, watched, txt_watched_heading));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Redeem mode chosen in the reward dialog: 1 Paytm, 2 the next subscription.
            case 4:
                int mode = data.getIntExtra("MODE_SELECTED", 0);
                if (mode == 1) {
                    generateOtpDialogFragment = new GenerateOtpDialogFragment();
                    generateOtpDialogFragment.setTargetFragment(this, 2);
                    generateOtpDialogFragment.show(getFragmentManager(), "GenerateOtpDialogFragment");
                } else if (mode == 2) {
                    ReferFriendManager.getInstance().hitRedeemRewardNextSubscriptionApi(context, this, userId, redeemAmount);
                }
                break;
            case 2:
                mobileNumber = data.getStringExtra("MOBILE_NUMBER");
                progressDialog = Util.CustomIndoProgress(context);
                ReferFriendManager.getInstance().hitGenerateOtpApi(context, this, userId, mobileNumber);
                break;
            case 3:
                progressDialog = Util.CustomIndoProgress(context);
                ReferFriendManager.getInstance().hitRedeemRewardWithPaytmApi(context, this, userId, redeemAmount, mobileNumber,
                        data.getStringExtra("OTP_ENTERED"));
                break;
        }
    }

    @Override
    public void handleGetRewardDetailResponse(int apiStatus, GetRewardDetailResponse response) {
        Util.hideProgressDialog(progressDialog);
        if (apiStatus != 0 || response == null) {
            return;
        }
        redeemAmount = response.getAmount();
        CongratulationsRewardDialogFragment dialogFragment = new CongratulationsRewardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("REWARD_DETAIL_RESPONSE", response);
        dialogFragment.setArguments(bundle);
        dialogFragment.setTargetFragment(this, 4);
        dialogFragment.show(getFragmentManager(), "CongratulationsRewardDialogFragment");
    }

    @Override
    public void handleRedeemRewardNextSubscriptionResponse(int apiStatus, RedeemRewardNextSubscriptionResponse response) {
        if (apiStatus != 0 || response == null) {
            Toast.makeText(context, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        context.startActivity(new Intent(context, Buy_Pager.class));
    }

    @Override
    public void handleGenerateOtpResponse(int apiStatus, GenerateOtpResponse response) {
        Util.hideProgressDialog(progressDialog);
        if (apiStatus != 0) {
            Toast.makeText(context, "Couldn't generate OTP! Please try again.", Toast.LENGTH_LONG).show();
            return;
        }
        generateOtpDialogFragment.handleGenerateOtpResponse(mobileNumber);
    }

    @Override
    public void handleRedeemRewardWithPaytmResponse(int apiStatus, RedeemRewardWithPaytmResponse response) {
        Util.hideProgressDialog(progressDialog);
        generateOtpDialogFragment.handleRedeemRewardWithPaytmResponse(apiStatus, response.getMessage());
        if (apiStatus != 5006) {
            return;
        }
        PaytmSuccessDialogFragment paytmSuccessDialogFragment = new PaytmSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PAYTM_SUCCESS_IMAGE", response.getPaytmThumb());
        bundle.putString("PAYTM_SUCCESS_MESSAGE", response.getMessage());
        paytmSuccessDialogFragment.setArguments(bundle);
        paytmSuccessDialogFragment.show(getFragmentManager(), "PaytmSuccessDialogFragment");
    }

    @Override
    public void handleGetReferralDetailResponse(int apiStatus, GetReferralDetailResponse response) {
    }
}
