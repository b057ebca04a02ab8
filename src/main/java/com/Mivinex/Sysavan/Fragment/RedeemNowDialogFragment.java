/*
 * Shows a redeem dialog for an amount passed in the arguments, and reports the user's chosen
 * payout mode back to a TrackYourFriendFragment set as the target fragment. A non-empty failure
 * message switches the dialog to a message-only view. Otherwise the Paytm row and redeem button
 * depend on a permission check and the stored country code. modeSelected is shared by the click
 * handlers: 0 means nothing chosen, 1 means the Paytm box is checked, and 2 means adjust-in-next.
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

import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class RedeemNowDialogFragment extends DialogFragment implements View.OnClickListener {

	private Button buttonRedeemAmount,buttonRedeemNow;
	private TextView tvAmountLabel,tvAdjustInNext,tvRedeemMessage,tvHeader;
	private LinearLayout llPaytm,llAdjustInNext;
	private View cbPaytm;
	private Context context;
	private ImageView ivCancelDialog;
	private String redeemAmount,fai1ureMessage;
	private int modeSelected;
	private TrackYourFriendFragment redeemClickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the target fragment to be a TrackYourFriendFragment, because setResult
		// calls back into it.
		redeemClickListener = (TrackYourFriendFragment) getTargetFragment();
		context = getActivity();
		redeemAmount = getArguments().getString("REDEEM_AMOUNT_VALUE");
		fai1ureMessage = getArguments().getString("FAILURE_MESSAGE");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_fragment_redeem_now, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setCancelable(false);
		initializeViews(view);
		setTextsAndListeners();
		// The failure path replaces the normal layout, so the Paytm visibility logic is skipped
		// there.
		if (StringHandler.doesStringContainData(fai1ureMessage)){
			hanleFailureCase();
		}else{
			handlePaytmOptionVisibility();
		}
	}

	private void setTextsAndListeners(){
		tvHeader.setText(Constants.redeem_txt);
		tvAmountLabel.setText(Constants.amount_txt);
		tvRedeemMessage.setText(Constants.redeem_msg);
		buttonRedeemNow.setText(Constants.redeem_now_txt);
		// Puts the rupee sign before the raw amount, so "500" shows as "₹ 500".
		buttonRedeemAmount.setText("\u20b9 "+redeemAmount);
		cbPaytm.setOnClickListener(this);
		buttonRedeemNow.setOnClickListener(this);
		tvAdjustInNext.setOnClickListener(this);
		ivCancelDialog.setOnClickListener(this);
		tvAdjustInNext.setClickable(true);
		// LinkMovementMethod lets the anchor built below be tapped inside the label.
		tvAdjustInNext.setMovementMethod(LinkMovementMethod.getInstance());
		String text = Constants.redeem_amount_with_package + "  "+ "<a href>" + Constants.buyNow + " </a>";
		tvAdjustInNext.setText(Html.fromHtml(text));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The window can be null, so it is checked before the animation style is set.
		if (getDialog().getWindow() != null){
			getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Report;
		}
	}

	private void initializeViews(View view){
		ivCancelDialog = view.findViewById(R.id.ivCancelDialog);
		buttonRedeemNow = view.findViewById(R.id.buttonRedeemNow);
		cbPaytm = view.findViewById(R.id.cbPaytm);
		llPaytm = view.findViewById(R.id.llPaytm);
		llAdjustInNext = view.findViewById(R.id.llAdjustInNext);
		buttonRedeemAmount = view.findViewById(R.id.buttonRedeemAmount);
		tvRedeemMessage = view.findViewById(R.id.tvRedeemMessage);
		tvAmountLabel = view.findViewById(R.id.tvAmountLabel);
		tvAdjustInNext = view.findViewById(R.id.tvAdjustInNext);
		tvHeader = view.findViewById(R.id.tvHeader);
	}

	private void hanleFailureCase(){
		tvAmountLabel.setVisibility(View.GONE);
		buttonRedeemAmount.setVisibility(View.GONE);
		buttonRedeemNow.setVisibility(View.GONE);
		llAdjustInNext.setVisibility(View.GONE);
		tvRedeemMessage.setText(fai1ureMessage);
	}

	private void handlePaytmOptionVisibility(){
		// When this check fails, the Paytm row and redeem button keep their layout defaults.
		if (Util.checkWebGatePermission(537,"RedeemNowDialogFragment")) {
			String countryCode = SharedPrefrences.getPreferences(context).getString(PPUConstants.COUNTY_CODE, "");
			// Accepts the code with or without a plus. For example, "+44" or the empty default
			// hides the Paytm row and button, while "91" shows them.
			if (!"91".equals(countryCode) && !"+91".equals(countryCode)) {
				llPaytm.setVisibility(View.GONE);
				buttonRedeemNow.setVisibility(View.GONE);
			}else{
				llPaytm.setVisibility(View.VISIBLE);
				buttonRedeemNow.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tvAdjustInNext:
				handleAdjustInNextModeSelection();
				break;
			case R.id.ivCancelDialog:
				dismiss();
				break;
			case R.id.cbPaytm:
				handlePaytmModeSelection();
				break;
			case R.id.buttonRedeemNow:
				// With no mode chosen, pressing redeem only shows a toast and leaves the dialog
				// open.
				if (modeSelected == 0){
					Toast.makeText(context,Constants.select_option_txt,Toast.LENGTH_LONG).show();
				}else{
					setResult();
				}
				break;
		}
	}

	private void setResult(){
		Intent intent = new Intent();
		intent.putExtra("MODE_SELECTED",modeSelected);
		// Delivers the result directly to the target with request code 1 and RESULT_OK. The mode
		// travels in the MODE_SELECTED extra.
		redeemClickListener.onActivityResult(1, Activity.RESULT_OK, intent);
		dismiss();
	}

	private void handleAdjustInNextModeSelection(){
		// Tapping adjust-in-next sends mode 2 at once, without needing the redeem button.
		modeSelected = 2;
		setResult();
	}

	private void handlePaytmModeSelection(){
		// Works as a toggle. The first tap sets mode 1 and greys out and disables adjust-in-next
		// so the two modes cannot mix. A second tap resets to 0 and enables it again.
		if (modeSelected != 1){
			tvAdjustInNext.setEnabled(false);
			tvAdjustInNext.setClickable(false);
			tvAdjustInNext.setTextColor(getResources().getColor(R.color.gray_color));
			modeSelected = 1;
			cbPaytm.setBackgroundResource(R.drawable.check_box_selected);
		}else{
			tvAdjustInNext.setEnabled(true);
			tvAdjustInNext.setClickable(true);
			tvAdjustInNext.setTextColor(getResources().getColor(R.color.black));
			modeSelected = 0;
			cbPaytm.setBackgroundResource(R.drawable.check_box_unselected);
		}
	}
}
