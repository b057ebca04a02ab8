/*
 * Shows a user's referral summary and runs the reward redemption flow. A GetReferralDetailResponse
 * handed to newInstance is stored in the arguments, read back in onViewCreated, and drawn in
 * onActivityCreated once userId has been loaded. A Redeem tap asks the ReferFriendManager
 * singleton for reward details. That callback opens RedeemNowDialogFragment, whose result, routed
 * through onActivityResult by request code, starts either next-subscription redemption or an OTP
 * flow shown in GenerateOtpDialogFragment. The fields redeemAmount, mobileNumber and
 * generateOtpDialogFragment carry state between these asynchronous steps, so each step relies on
 * an earlier one having stored its value.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.ReferredFriendsAdapter;
import com.Mivinex.Sysavan.Adapters.RewardDetailsAdapter;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpResponse;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmResponse;
import com.Mivinex.Sysavan.Models.webservice.ReferralDetail;
import com.Mivinex.Sysavan.Models.webservice.RewardDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.networkmanager.ReferFriendManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for its own views and as the listener that ReferFriendManager calls
 * back with each API result.
 */
public class TrackYourFriendFragment extends Fragment implements View.OnClickListener,
        ReferFriendManager.ReferFriendListener {

    private RecyclerView rvFriendsReferred;
    private ImageView ivTotalRewardsArrow;
    private LinearLayout llRewardDetails;
    private RecyclerView rvRewardDetails;
    private Button buttonRedeem;
    /**
     * True while the reward breakdown is collapsed; each tap on rlTotalRewards flips it.
     */
    private boolean isTotalRewardsArrowDown = true;
    private String totalRewardsAmount;
    private RelativeLayout rlTotalRewards;
    private GetReferralDetailResponse referralDetailResponse;
    /**
     * The handlers treat 0 as success.
     */
    private int apiStatus;
    private Context context;
    /**
     * Shared by the network calls; the show sites only build a new dialog when none is showing, so
     * repeated taps do not stack dialogs.
     */
    private Dialog progressDialog;
    private String userId;
    private TextView tvTotalRewards;
    private TextView tvTotalRewardsValue;
    private TextView tvReferralAccepted;
    private TextView tvReferralAcceptedValue;
    private TextView tvFriendsSignedUp;
    private TextView tvFriendsSignedUpValue;
    private TextView tvSummary;
    /**
     * Filled by handleGetRewardDetailResponse and sent by both redemption calls, so they always
     * send the last amount fetched.
     */
    private String redeemAmount;
    /**
     * Assigned only when option 1 is chosen; the OTP and wallet-redeem callbacks call into this
     * instance.
     */
    private GenerateOtpDialogFragment generateOtpDialogFragment;
    /**
     * Filled from the request code 2 result before the generate-OTP call uses it.
     */
    private String mobileNumber;
    private SharedPreferences sharedPreferences;

    /**
     * Empty public constructor so the framework can recreate the fragment; state travels in the
     * arguments instead.
     */
    public TrackYourFriendFragment() {
    }

    /**
     * Putting both values in the arguments lets them survive recreation; the response must be
     * Serializable for putSerializable to accept it.
     */
    public static TrackYourFriendFragment newInstance(GetReferralDetailResponse getReferralDetailResponse, int apiStatus) {

        TrackYourFriendFragment fragment = new TrackYourFriendFragment();
        Bundle args = new Bundle();
        args.putSerializable("referralDetailResponse", getReferralDetailResponse);
        args.putInt("apiStatus", apiStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the API callbacks, adapters and toasts that run after onAttach.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_your_friend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read without a check, so the fragment must be built through newInstance.
        referralDetailResponse = (GetReferralDetailResponse) getArguments().getSerializable("referralDetailResponse");
        apiStatus = getArguments().getInt("apiStatus");
        initializeViews(view);
        setTextsAndListeners();

         // Assigned here so the click handlers, which can only fire after the views exist, have
         // preferences for their event logging.
         sharedPreferences = SharedPrefrences.getPreferences(getActivity());
        // Logging is wrapped so that a failure there cannot stop view setup.
        try {
           UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"visited_track_your_friend_tab","","","");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initializeViews(View view) {
        rvFriendsReferred = view.findViewById(R.id.rvFriendsReferred);
        ivTotalRewardsArrow = view.findViewById(R.id.ivTotalRewardsArrow);
        llRewardDetails = view.findViewById(R.id.llRewardDetails);
        rvRewardDetails = view.findViewById(R.id.rvRewardDetails);
        buttonRedeem = view.findViewById(R.id.buttonRedeem);
        rlTotalRewards = view.findViewById(R.id.rlTotalRewards);
        tvTotalRewards = view.findViewById(R.id.tvTotalRewards);
        tvTotalRewardsValue = view.findViewById(R.id.tvTotalRewardsValue);
        tvReferralAccepted = view.findViewById(R.id.tvReferralAccepted);
        tvReferralAcceptedValue = view.findViewById(R.id.tvReferralAcceptedValue);
        tvFriendsSignedUp = view.findViewById(R.id.tvFriendsSignedUp);
        tvFriendsSignedUpValue = view.findViewById(R.id.tvFriendsSignedUpValue);
        tvSummary = view.findViewById(R.id.tvSummary);
    }

    private void setTextsAndListeners() {

        // Label texts come from Constants rather than string resources.
        tvTotalRewards.setText(Constants.total_rewards);
        tvReferralAccepted.setText(Constants.referral_accepted);
        tvFriendsSignedUp.setText(Constants.friends_signed_up);
        buttonRedeem.setText(Constants.redeem_txt);
        tvSummary.setText(Constants.referral_history_txt);

        buttonRedeem.setOnClickListener(this);

        rlTotalRewards.setOnClickListener(this);

        // Headings use style 1, the counter labels style 2, and the values plus the button style
        // 3, so changing one group's number restyles all its views.
        GenericFontManager.setFontFamily(context, tvTotalRewards, 1);
        GenericFontManager.setFontFamily(context, tvSummary, 1);
        GenericFontManager.setFontFamily(context, tvReferralAccepted, 2);
        GenericFontManager.setFontFamily(context, tvFriendsSignedUp, 2);
        GenericFontManager.setFontFamily(context, tvTotalRewardsValue, 3);
        GenericFontManager.setFontFamily(context, tvReferralAcceptedValue, 3);
        GenericFontManager.setFontFamily(context, tvFriendsSignedUpValue, 3);
        GenericFontManager.setFontFamily(context, buttonRedeem, 3);


    }

    /**
     * Runs after onViewCreated, so the views and the argument fields are ready; userId falls back
     * to "" when no value is stored.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final SharedPreferences appPrefs = SharedPrefrences.getPreferences(context);
        userId = appPrefs.getString(PPUConstants.USERID, "");

        // The same handler serves as the network callback, so the preloaded response is drawn
        // through one code path.
        handleGetReferralDetailResponse(apiStatus, referralDetailResponse);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rlTotalRewards:

                // Only the expand tap is logged; collapsing is not.
                if (isTotalRewardsArrowDown) {
                    try {
                    UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"tap_total_rewards","","","");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    onTotalRewardsDownArrowClicked();
                } else {
                    onTotalRewardsUpArrowClicked();
                }

                break;

            case R.id.buttonRedeem:
                try {
                UtilCommon.logFireBaseEvents(getActivity(),sharedPreferences,"tap_redeem","","","");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                onRedeemButtonPressed();
                break;
        }
    }

    /**
     * The result arrives in handleGetRewardDetailResponse, which hides this progress dialog.
     */
    private void onRedeemButtonPressed() {

        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Util.CustomIndoProgress(context);
        }

        ReferFriendManager.getInstance().hitGetRewardDetailApi(context, this, userId);
    }

    private void onTotalRewardsUpArrowClicked() {
        isTotalRewardsArrowDown = true;
        // A rotation of 360 looks the same as 0, giving the arrow its resting direction.
        ivTotalRewardsArrow.setRotation(360);
        llRewardDetails.setVisibility(View.GONE);
    }

    private void onTotalRewardsDownArrowClicked() {
        isTotalRewardsArrowDown = false;
        ivTotalRewardsArrow.setRotation(180);
        llRewardDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Any value other than 1 or 2, such as the 0 default from onActivityResult, does nothing;
     * option 2 calls the API without showing a progress dialog.
     */
    public void onRedeemOptionSelected(int selectedOption) {

        // 1: redeem via Paytm (OTP flow), 2: redeem against next subscription
        if (selectedOption == 1) {
            generateOtpDialogFragment = new GenerateOtpDialogFragment();
            // Request code 2 sends this dialog's result back to onActivityResult case 2.
            generateOtpDialogFragment.setTargetFragment(this, 2);
            generateOtpDialogFragment.show(getFragmentManager(), "GenerateOtpDialogFragment");
        } else if (selectedOption == 2) {
            ReferFriendManager.getInstance().hitRedeemRewardNextSubscriptionApi(context, this, userId, redeemAmount);
        }

    }

    /**
     * Uses the mobileNumber just stored from the dialog result; handleGenerateOtpResponse gets the
     * reply.
     */
    public void onGenerateOtpButtonClicked() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Util.CustomIndoProgress(context);
        }

        ReferFriendManager.getInstance().hitGenerateOtpApi(context, this, userId, mobileNumber);
    }

    /**
     * Sends the stored redeemAmount and mobileNumber with the entered OTP; the reply goes to
     * handleRedeemRewardWithPaytmResponse.
     */
    public void onOtpEntered(String otp) {

        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = Util.CustomIndoProgress(context);
        }
        ReferFriendManager.getInstance().hitRedeemRewardWithPaytmApi(context, this, userId, redeemAmount, mobileNumber, otp);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK, such as a dismissed dialog, are ignored.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // Redeem now dialog dismissed with a mode selected
                case 1:

                    // A missing extra gives 0, which onRedeemOptionSelected ignores.
                    int selectedOption = data.getIntExtra("MODE_SELECTED", 0);
                    onRedeemOptionSelected(selectedOption);

                    break;

                // Generate OTP clicked in the Paytm dialog
                case 2:
                    mobileNumber = data.getStringExtra("MOBILE_NUMBER");
                    onGenerateOtpButtonClicked();

                    break;

                // OTP entered in the Paytm dialog
                case 3:
                    String otp = data.getStringExtra("OTP_ENTERED");
                    onOtpEntered(otp);
                    break;
            }
        }

    }

    /**
     * The breakdown list is a name-and-amount view of the same referral entries shown in the
     * friends list.
     */
    private void setRewardDetailsAdapter(List<ReferralDetail> referralDetails) {

        List<RewardDetail> rewardDetailList = prepareRewardDetailList(referralDetails);
        RewardDetailsAdapter rewardDetailsAdapter = new RewardDetailsAdapter(context, rewardDetailList);
        rvRewardDetails.setLayoutManager(new LinearLayoutManager(context));
        rvRewardDetails.setAdapter(rewardDetailsAdapter);

    }

    /**
     * Returns an empty list for null or empty input, so the adapter always gets a list; order
     * follows the response.
     */
    private List<RewardDetail> prepareRewardDetailList(List<ReferralDetail> referralDetails) {

        List<RewardDetail> rewardDetailsList = new ArrayList<>();

        if (Utils.doesCollectionContainData(referralDetails)) {

            for (ReferralDetail referralDetail : referralDetails) {
                String friendsUsername = referralDetail.getFriendsName();
                String referralAmount = referralDetail.getReferralAmount();
                RewardDetail rewardDetail = new RewardDetail(friendsUsername, referralAmount);
                rewardDetailsList.add(rewardDetail);
            }

        }

        return rewardDetailsList;
    }

    /**
     * The adapter gets the response's list as is, which may be null or empty.
     */
    private void setReferredFriendsAdapter(GetReferralDetailResponse getReferralDetailResponse) {

        ReferredFriendsAdapter padera = new ReferredFriendsAdapter(context, getReferralDetailResponse.getReferralDetail());
        rvFriendsReferred.setLayoutManager(new LinearLayoutManager(context));
        rvFriendsReferred.setAdapter(padera);

    }

    @Override
    public void handleGetReferralDetailResponse(int apiStatus, GetReferralDetailResponse getReferralDetailResponse) {

        // Failed or null responses return silently and leave the default texts in place.
        if (apiStatus != 0) {
            return;
        }

        if (getReferralDetailResponse == null) {
            return;
        }

        // The session popup appears only when status and session_out are both "0", sessions are
        // enabled and no popup has been shown yet; the flag is set first, so later responses do
        // not show it again.
        if (getReferralDetailResponse.getStatus() != null && !getReferralDetailResponse.getStatus().isEmpty() &&
                getReferralDetailResponse.getSession_out() != null && !getReferralDetailResponse.getStatus().isEmpty() &&
                getReferralDetailResponse.getStatus().equalsIgnoreCase("0") && getReferralDetailResponse.getSession_out().equalsIgnoreCase("0") &&
                PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
            LogEm.e("EM", "Session Out called from TrackYourFriendFragment - Refer a friend Module");
            PPUConstants.SESSION_POP_UP_SHOWN = true;
             SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
        }

        // Drawing continues after the session popup, so the screen still fills behind it.
        totalRewardsAmount = getReferralDetailResponse.getTotalRewards();

        // Prefixes the rupee sign, so "150" shows as "₹ 150"; an empty value leaves the layout's
        // default text.
        if (StringHandler.doesStringContainData(totalRewardsAmount)) {
            tvTotalRewardsValue.setText("\u20B9 " + totalRewardsAmount);
        }

        if (StringHandler.doesStringContainData(getReferralDetailResponse.getFriendsReferred())) {
            tvReferralAcceptedValue.setText(getReferralDetailResponse.getFriendsReferred());
        }

        if (StringHandler.doesStringContainData(getReferralDetailResponse.getFriendsSignUp())) {
            tvFriendsSignedUpValue.setText(getReferralDetailResponse.getFriendsSignUp());
        }


        // The rewards row can only expand when there are entries; without entries the arrow's
        // visibility is left as the layout sets it.
        if (Utils.doesCollectionContainData(getReferralDetailResponse.getReferralDetail())) {
            rlTotalRewards.setClickable(true);
            ivTotalRewardsArrow.setVisibility(View.VISIBLE);
        } else {
            rlTotalRewards.setClickable(false);
        }

        setReferredFriendsAdapter(getReferralDetailResponse);
        setRewardDetailsAdapter(getReferralDetailResponse.getReferralDetail());
    }

    @Override
    public void handleRedeemRewardNextSubscriptionResponse(int apiStatus, RedeemRewardNextSubscriptionResponse redeemRewardNextSubscriptionResponse) {

        // Any non-zero status or null body shows a toast and stays on this screen.
        if (apiStatus != 0) {
            Toast.makeText(context, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        if (redeemRewardNextSubscriptionResponse == null) {
            Toast.makeText(context, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        // On success the buy screen opens and the host activity finishes, so back does not return
        // here.
        Intent buyIntent = new Intent(context, Buy_Pager.class);
        context.startActivity(buyIntent);
        getActivity().finish();

    }

    @Override
    public void handleGenerateOtpResponse(int apiStatus, GenerateOtpResponse generateOtpResponse) {

        // The dialog is hidden before the status check so it closes on both success and failure.
        Util.hideProgressDialog(progressDialog);

        if (apiStatus != 0) {
            Toast.makeText(context, "Couldn't generate OTP! Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        // Hands the number back so the dialog can move on to OTP entry.
        generateOtpDialogFragment.handleGenerateOtpResponse(mobileNumber);

    }

    @Override
    public void handleGetRewardDetailResponse(int apiStatus, GetRewardDetailResponse getRewardDetailResponse) {

        // Hidden first, for the same reason as in the OTP callback.
        Util.hideProgressDialog(progressDialog);

        if (apiStatus != 0) {
            Toast.makeText(context, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
            return;
        }

        // Stored for the later redemption calls whatever the dialog outcome.
        redeemAmount = getRewardDetailResponse.getAmount();
        RedeemNowDialogFragment redeemNowDialogFragment = new RedeemNowDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("REDEEM_AMOUNT_VALUE", redeemAmount);

        // An empty or "0" amount makes the dialog show the server's failure message; an amount
        // such as "250" sends an empty message. Short-circuiting means valueOf is reached only
        // when the amount is non-empty.
        if (StringHandler.isStringEmptyOrNull(redeemAmount) || Integer.valueOf(redeemAmount) == 0) {
            bundle.putString("FAILURE_MESSAGE", getRewardDetailResponse.getFailureMessage());
        } else {
            bundle.putString("FAILURE_MESSAGE", "");
        }

        redeemNowDialogFragment.setArguments(bundle);
        // Request code 1 routes the chosen mode to onActivityResult case 1.
        redeemNowDialogFragment.setTargetFragment(this, 1);
        redeemNowDialogFragment.show(getFragmentManager(), "RedeemNowDialogFragment");

    }

    @Override
    public void handleRedeemRewardWithPaytmResponse(int apiStatus, RedeemRewardWithPaytmResponse redeemRewardWithPaytmResponse) {

        Util.hideProgressDialog(progressDialog);

        // The OTP dialog is told every outcome with the server message before the status is
        // checked.
        generateOtpDialogFragment.handleRedeemRewardWithPaytmResponse(apiStatus, redeemRewardWithPaytmResponse.getMessage());

        // Only status 5006 goes on to the success dialog; any other status ends after the OTP
        // dialog has been told.
        if (apiStatus != 5006) {
            return;
        }

        // The success dialog takes its image and message from the response.
        PaytmSuccessDialogFragment paytmSuccessDialogFragment = new PaytmSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PAYTM_SUCCESS_IMAGE", redeemRewardWithPaytmResponse.getPaytmThumb());
        bundle.putString("PAYTM_SUCCESS_MESSAGE", redeemRewardWithPaytmResponse.getMessage());
        paytmSuccessDialogFragment.setArguments(bundle);
        paytmSuccessDialogFragment.show(getFragmentManager(), "PaytmSuccessDialogFragment");

    }

}
