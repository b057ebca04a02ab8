/*
 * Shows a modal success dialog with a message and an animated GIF, both read from the fragment
 * arguments in onCreate before any view exists. onViewCreated then removes the title, makes the
 * window background transparent, binds the views, sets the texts and starts the image load, in
 * that order.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.R;
import com.bumptech.glide.Glide;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class PaytmSuccessDialogFragment extends DialogFragment {

	private Context context;
	private ImageView ivPaytmSuccess;
	private TextView tvMessage;
	private Button buttonFeelingLucky;
	private String successMessage,imageThumb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the font manager calls that style the message and button.
		context = getActivity();
		getBundleData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_fragment_paytm_success, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back press and outside touches no longer close the dialog, so the button is the only way
		// out.
		setCancelable(false);
		initializeViews(view);
		setTextsAndListeners();
		setPaytmSuccessImage();
	}

	private void setTextsAndListeners(){
		tvMessage.setText(successMessage);
		buttonFeelingLucky.setText(Constants.feeling_lucky);
		buttonFeelingLucky.setOnClickListener(v -> dismiss());
		GenericFontManager.setFontFamily(context, tvMessage,3);
		GenericFontManager.setFontFamily(context, buttonFeelingLucky,3);
	}

	private void initializeViews(View view){
		ivPaytmSuccess = view.findViewById(R.id.ivPaytmSuccess);
		tvMessage = view.findViewById(R.id.tvMessage);
		buttonFeelingLucky = view.findViewById(R.id.buttonFeelingLucky);
	}

	private void getBundleData(){
		// getArguments() is null unless a Bundle was supplied, so callers must always pass one
		// with both keys.
		imageThumb = getArguments().getString("PAYTM_SUCCESS_IMAGE");
		successMessage = getArguments().getString("PAYTM_SUCCESS_MESSAGE");
	}

	private void setPaytmSuccessImage(){
		// If building or starting the Glide request throws, the image view is hidden instead.
		try {
			Glide
					.with(this)
					.asGif()
					.load(imageThumb)
					.into(ivPaytmSuccess);
		}catch (Exception e){
			ivPaytmSuccess.setVisibility(View.GONE);
		}

	}
}
