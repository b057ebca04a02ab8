/*
 * Shows a title-less confirmation dialog with a transparent window background for cancelling a
 * subscription order, and passes the user's yes or no answer to a listener supplied by the caller.
 * newInstance puts the order id and the listener, which must be Parcelable, into the arguments
 * bundle. onViewCreated then binds the views, fills their texts from Constants, reads the listener
 * back and wires the clicks, in that order. The cross icon dismisses the dialog, while the yes and
 * no areas call the listener with true or false.
 */
package com.Mivinex.Sysavan.my_subscription_new.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

public class CancelPopupDialogFragment extends DialogFragment {
    /**
     * Bundle key under which newInstance stores the listener and bindIdsAndSetUi reads it back.
     */
    public static String LISTENER = "LISTENER";
    public static String ORDER_ID = "ORDER_ID";

    /**
     * The listener travels in the arguments bundle instead of a field, so it is read back only
     * once the view is built.
     */
    public static CancelPopupDialogFragment newInstance(String orderId, CancelDialogListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, orderId);
        bundle.putParcelable(LISTENER, listener);
        CancelPopupDialogFragment cancelPopupDialogFragment = new CancelPopupDialogFragment();
        cancelPopupDialogFragment.setArguments(bundle);
        return cancelPopupDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    /**
     * Set only in bindIdsAndSetUi, so it stays null until onViewCreated has run, and the yes and
     * no handlers depend on that.
     */
    private CancelDialogListener cancelDialogListener;

    private ImageView imageViewCross;
    private RelativeLayout relativeLayoutNo;
    private RelativeLayout relativeLayoutYes;
    private TextView textViewDescription;
    private TextView textViewConfirmCancle;
    private TextView textViewYesText;
    private TextView textViewNoText;
    private CardView cardViewYes;
    private CardView cardViewNo;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it happens
        // here, before the layout is inflated.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.cancle_subscription, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before texts and click listeners touch them, and the listener field
        // is also filled in this step.
        bindIdsAndSetUi(view);
        setLanguageConstatns();
        setListener();
    }

    private void setListener() {
        // The yes and no clicks are registered on the RelativeLayouts, not on the CardViews.
        imageViewCross.setOnClickListener(v->handleCloseDialog());
        relativeLayoutYes.setOnClickListener(v->handleYes());
        relativeLayoutNo.setOnClickListener(v->handleNo());
    }

    private void handleNo() {
        // Passes false to the listener; this method does not dismiss the dialog itself.
        cancelDialogListener.handleYesOrNoCLick(false);
    }

    private void handleYes() {
        // Passes true to the listener, again without dismissing here.
        cancelDialogListener.handleYesOrNoCLick(true);
    }

    private void handleCloseDialog() {
        dismiss();
    }

    private void setLanguageConstatns() {
        textViewConfirmCancle.setText(Constants.confirm_cancellation);
        textViewDescription.setText(Constants.CANCLE_POPUP_DESCRIPTION);
        textViewYesText.setText(Constants.YES_SMALL);
        textViewNoText.setText(Constants.txt_no);
    }

    private void bindIdsAndSetUi(View view) {
        imageViewCross=view.findViewById(R.id.imageViewCross);
        relativeLayoutNo =view.findViewById(R.id.relativeLayoutNo);
        relativeLayoutYes=view.findViewById(R.id.relativeLayoutYes);
        textViewDescription=view.findViewById(R.id.textViewDescription);
        textViewConfirmCancle=view.findViewById(R.id.textViewConfirmCancle);
        textViewYesText=view.findViewById(R.id.textViewYesText);
        textViewNoText=view.findViewById(R.id.textViewNoText);
        cardViewYes=view.findViewById(R.id.cardViewYes);
        cardViewNo=view.findViewById(R.id.cardViewNo);

        // The cards are made non-interactive, so the yes and no answers reach this code only
        // through the RelativeLayout handlers.
        cardViewYes.setClickable(false);
        cardViewYes.setEnabled(false);
        cardViewNo.setEnabled(false);
        cardViewNo.setEnabled(false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own shapes
            // show.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back presses and outside taps close the dialog without calling the listener, just
            // like the cross icon.
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

       // Requires the arguments set by newInstance; the unparcelled object is typed as
       // CancelDialogListener by inference.
       cancelDialogListener = getArguments().getParcelable(LISTENER);
    }

    /**
     * Extends Parcelable so that implementations can be stored in the arguments bundle.
     */
    interface CancelDialogListener extends Parcelable {
        void handleYesOrNoCLick(boolean isYes);
    }
}
