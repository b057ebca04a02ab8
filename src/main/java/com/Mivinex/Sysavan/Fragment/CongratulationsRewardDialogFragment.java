/*
 * Shows a reward dialog that the user cannot cancel, lets them choose how to redeem the reward,
 * and reports the choice to the fragment that opened it. onCreate reads the reward response from
 * the arguments and takes the target fragment. onViewCreated then binds views, sets texts and
 * listeners, and fills the message, banner and Paytm row from the response. The field modeSelected
 * holds the choice: 0 for none, 1 when the Paytm box is ticked, 2 for the adjust-in-next link.
 * Proceed with a choice, or a tap on the link, sends the choice back through setResult, while
 * Redeem Later only dismisses.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.DashBoardIndiaFragementTheme;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CongratulationsRewardDialogFragment extends DialogFragment implements View.OnClickListener {

    private GetRewardDetailResponse rewardDetailResponse;
    private Button buttonProceed, buttonRedeemLater;
    private TextView tvResponseMessage, tvCongratulations, tvRedeemOptionsText, tvPaytm, tvAdjustInNext;
    private Context context;
    private View cbPaytm, viewSeparator;
    private LinearLayout llPaytm, llAdjustInNext;
    private ImageView ivCongratulationsBanner;
    private DashBoardIndiaFragementTheme rewardDialogClickListener;
    private int modeSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must be shown with a target fragment of type DashBoardIndiaFragementTheme;
        // any other type throws ClassCastException here, and with no target this stays null, so
        // setResult would fail.
        rewardDialogClickListener = (DashBoardIndiaFragementTheme) getTargetFragment();
        context = getActivity();
        // getArguments() must be non-null; a missing key leaves rewardDetailResponse null, and
        // renderUI then skips filling the dialog.
        rewardDetailResponse = getArguments().getParcelable("REWARD_DETAIL_RESPONSE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_congratulations, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // dismiss calls in the click handlers.
        setCancelable(false);
        // Views must be bound first, since the next two calls use the fields it sets.
        initializeViews(view);
        setTextsAndListeners();
        renderUI();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            // The window exists by now, and this style supplies its enter and exit animations.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Report;
        }
    }

    private void renderUI() {
        // With no response, the message, banner and Paytm row stay as the layout inflated them.
        if (rewardDetailResponse != null) {
            showVisibility();
            tvResponseMessage.setText(rewardDetailResponse.getMessageWithRewardAmount());
            setCongratulationsBannerImage();
            // Must run after showVisibility, since it may hide buttonProceed again.
            handlePaytmOptionVisibility();
        }
    }

    private void showVisibility() {
        llAdjustInNext.setVisibility(View.VISIBLE);
        tvCongratulations.setVisibility(View.VISIBLE);
        tvRedeemOptionsText.setVisibility(View.VISIBLE);
        viewSeparator.setVisibility(View.VISIBLE);
        buttonProceed.setVisibility(View.VISIBLE);
        buttonRedeemLater.setVisibility(View.VISIBLE);
    }

    private void initializeViews(View view) {
        buttonProceed = (Button) view.findViewById(R.id.buttonProceed);
        buttonRedeemLater = (Button) view.findViewById(R.id.buttonRedeemLater);
        cbPaytm = view.findViewById(R.id.cbPaytm);
        llPaytm = (LinearLayout) view.findViewById(R.id.llPaytm);
        ivCongratulationsBanner = (ImageView) view.findViewById(R.id.ivCongratulationsBanner);
        tvResponseMessage = (TextView) view.findViewById(R.id.tvResponseMessage);
        tvCongratulations = (TextView) view.findViewById(R.id.tvCongratulations);
        tvRedeemOptionsText = (TextView) view.findViewById(R.id.tvRedeemOptionsText);
        tvPaytm = (TextView) view.findViewById(R.id.tvPaytm);
        tvAdjustInNext = (TextView) view.findViewById(R.id.tvAdjustInNext);
        viewSeparator = view.findViewById(R.id.viewSeparator);
        tvAdjustInNext = (TextView) view.findViewById(R.id.tvAdjustInNext);
        llAdjustInNext = (LinearLayout) view.findViewById(R.id.llAdjustInNext);
    }

    private void setTextsAndListeners() {
        tvCongratulations.setText(Constants.congratulations_txt);
        buttonRedeemLater.setText(Constants.DO_IT_LATER);
        tvRedeemOptionsText.setText(Constants.redeem_msg);
        buttonProceed.setText(Constants.proceed_txt);
        cbPaytm.setOnClickListener(this);
        buttonProceed.setOnClickListener(this);
        buttonRedeemLater.setOnClickListener(this);
        tvAdjustInNext.setOnClickListener(this);
        setAdjustInNextTextWithLink();
        GenericFontManager.setFontFamily(context, tvCongratulations, 1);
        GenericFontManager.setFontFamily(context, buttonProceed, 3);
        GenericFontManager.setFontFamily(context, buttonRedeemLater, 3);
        GenericFontManager.setFontFamily(context, tvResponseMessage, 2);
        GenericFontManager.setFontFamily(context, tvRedeemOptionsText, 2);
        GenericFontManager.setFontFamily(context, tvPaytm, 2);
        GenericFontManager.setFontFamily(context, tvAdjustInNext, 2);
    }

    private void setAdjustInNextTextWithLink() {
        // LinkMovementMethod makes the anchor in the HTML text respond to touch; the view also
        // carries this fragment's click listener.
        tvAdjustInNext.setClickable(true);
        tvAdjustInNext.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the anchor around the buy-now text into a link span placed after the
        // redeem message.
        String adjustInNextTxtWithLink = Constants.redeem_amount_with_package + "  <a href" + ">" + Constants.buyNow + " </a>";
        tvAdjustInNext.setText(Html.fromHtml(adjustInNextTxtWithLink));
    }

    private void setCongratulationsBannerImage() {
        try {
            // Writes the density name into the static PPUConstants.SCREEN_SIZE, then inserts it as
            // a folder after ess_icons.
            PPUConstants.SCREEN_SIZE = Device_info.getDensityName(context);
            // For a thumb host/ess_icons/a.png and density xhdpi, the parts are host/ and /a.png,
            // giving host/ess_icons/xhdpi/a.png. A thumb without ess_icons splits into one part,
            // so strSplit[1] throws and the catch skips loading any image.
            String strSplit[] = rewardDetailResponse.getRewardThumb().split("ess_icons");
            String imageURL = "";
            // A density reported as unknown keeps the thumb URL unchanged.
            if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                imageURL = strSplit[0] + "ess_icons" + "/" + PPUConstants.SCREEN_SIZE + strSplit[1];
            } else {
                imageURL = rewardDetailResponse.getRewardThumb();
            }
            LogEm.e("EM", ":::::::::Image Url:::::" + imageURL);
            // Picasso shows the placeholder while loading and the same image on error; the
            // callback takes no action.
            Picasso.with(context)
                    .load(imageURL)
                    .placeholder(R.mipmap.img_placeholder_alonegirl)
                    .error(R.mipmap.img_placeholder_alonegirl)
                    .into(ivCongratulationsBanner, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        } catch (Exception e) {
            // Any failure, including a null thumb, is only printed, and the banner stays as the
            // layout set it.
            e.printStackTrace();
        }
    }

    private void handlePaytmOptionVisibility() {
        // The Paytm row is decided only when the web-gate check passes; otherwise llPaytm keeps
        // its layout visibility and buttonProceed stays visible from showVisibility.
        if (Util.checkWebGatePermission(537, "CongratulationsRewardDialogFragment")) {
            // An absent country code reads as an empty string, which hides the Paytm row.
            String mobilePrefix = SharedPrefrences.getPreferences(context).getString(PPUConstants.COUNTY_CODE, "");
            // Both the 91 and +91 forms match; when Paytm is hidden, Proceed is hidden too, since
            // only the Paytm box sets a mode without submitting at once.
            if ("91".equals(mobilePrefix) || "+91".equals(mobilePrefix)) {
                llPaytm.setVisibility(View.VISIBLE);
                buttonProceed.setVisibility(View.VISIBLE);
            } else {
                llPaytm.setVisibility(View.GONE);
                buttonProceed.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonProceed:
                // Zero means the Paytm box is not ticked, so the user is asked to choose instead
                // of submitting.
                if (modeSelected == 0) {
                    Toast.makeText(context, Constants.select_option_txt, Toast.LENGTH_LONG).show();
                } else {
                    setResult();
                }
                break;
            case R.id.buttonRedeemLater:
                dismiss();
                break;
            case R.id.cbPaytm:
                handlePaytmModeSelection();
                break;
            case R.id.tvAdjustInNext:
                handleAdjustInNextModeSelection();
                break;
        }
    }

    private void setResult() {
        Intent intent = new Intent();
        // The choice travels as the MODE_SELECTED extra; the receiver gets request code 4 and
        // RESULT_OK.
        intent.putExtra("MODE_SELECTED", modeSelected);
        // onActivityResult is called directly on the target fragment rather than through the
        // framework, so the result arrives before dismiss.
        rewardDialogClickListener.onActivityResult(4, Activity.RESULT_OK, intent);
        dismiss();
    }

    private void handleAdjustInNextModeSelection() {
        // Choosing adjust-in-next submits at once, without Proceed.
        modeSelected = 2;
        setResult();
    }

    private void handlePaytmModeSelection() {
        // Toggles the box: ticking it greys out and disables the adjust-in-next link so both modes
        // cannot be chosen, and unticking restores the link and resets the mode to 0.
        if (modeSelected != 1) {
            tvAdjustInNext.setEnabled(false);
            tvAdjustInNext.setClickable(false);
            tvAdjustInNext.setTextColor(getResources().getColor(R.color.gray_color));
            modeSelected = 1;
            cbPaytm.setBackgroundResource(R.drawable.check_box_selected);
        } else {
            tvAdjustInNext.setEnabled(true);
            tvAdjustInNext.setClickable(true);
            tvAdjustInNext.setTextColor(getResources().getColor(R.color.black));
            modeSelected = 0;
            cbPaytm.setBackgroundResource(R.drawable.check_box_unselected);
        }
    }
}
