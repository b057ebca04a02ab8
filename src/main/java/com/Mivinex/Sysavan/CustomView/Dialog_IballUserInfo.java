/*
 * Shows one of two promotional dialogs for iball customers, chosen by constructor. The
 * one-argument form shows a free-access notice whose OK button stores "1" under IBALL_POPUPCOUNT
 * in the subscription preferences and cancels. The four-argument form builds an activation dialog
 * from the saved profile. Its continue button starts ActivateIballPackage with the stored board,
 * class and contact values, the change-class link dismisses and opens Profile_New_Activity, and
 * close only dismisses. While that dialog is showing it can also be reached through the static
 * dialog field. Context must be an Activity for the activation and profile paths, which cast it.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Mivinex.Sysavan.BuyModel.ActivateIballPackage;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.com.em.util.LogEm;

public class Dialog_IballUserInfo {
    /**
     * Set only by the four-argument constructor and cleared by that dialog's own dismiss listener;
     * the one-argument form never writes it.
     */
    public static Dialog dialog;

    public Dialog_IballUserInfo(final Context context) {
        // This local shadows the static field, so the notice dialog is never published there.
        Dialog dialog = new Dialog(context);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.dailog_iball_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        TextView txtcreate=dialog.findViewById(R.id.txtcreate);
        TextView btnOK=dialog.findViewById(R.id.btn_ok);

        txtcreate.setText(Html.fromHtml("As a privileged iball customer, Brightlearn is pleased to offer you free access to learning solutions for "+"<font color='#3679EA'> 7</font>"+" Days."));

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor mPreferences = SharedPrefrences.setPreferences__SubscritionInfo(context);
                mPreferences.putString(PPUConstants.IBALL_POPUPCOUNT, "1");
                // commit writes synchronously, so the value is stored before the dialog closes.
                mPreferences.commit();
                dialog.cancel();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public Dialog_IballUserInfo(final Context context, String liveClass, String recordedClass, String packageDuration) {
        // Also published in the shared static field while showing; the click handlers below act on
        // this dialog only.
        final Dialog dialog = new Dialog(context);
        Dialog_IballUserInfo.dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Identity check so a newer dialog is not cleared: if A is shown and then B
                // replaces the field, dismissing A leaves B in place, and only B's dismissal sets
                // the field to null.
                if (Dialog_IballUserInfo.dialog == dialog) {
                    Dialog_IballUserInfo.dialog = null;
                }
            }
        });
        // Profile values are read here for the labels and again at click time for the activation
        // arguments; missing keys read as empty strings.
        SharedPreferences prefrences = SharedPrefrences.getPreferences(context);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.dialog_iball_package_exipary);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt_info2 = dialog.findViewById(R.id.txt_info2);
        TextView user_name = dialog.findViewById(R.id.user_name);
        TextView btn_continue = dialog.findViewById(R.id.btn_continue);
        TextView txt_chng_class = dialog.findViewById(R.id.txt_chng_class);
        ImageView btn_close = dialog.findViewById(R.id.btn_close);
        final ProgressBar progress_bar = dialog.findViewById(R.id.progress_bar);

        // With name N, board B and class C this reads "N( B- C)"; with no stored profile it reads
        // "( - )".
        user_name.setText(prefrences.getString(PPUConstants.USERNAME, "") + "( " + prefrences.getString(PPUConstants.USER_BOARD_NAME, "") + "- " + prefrences.getString(PPUConstants.USER_CLASS_NAME, "") + ")");

        SpannableString content = new SpannableString("I want to change my class");
        // The underline covers the whole text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txt_chng_class.setText(content);

        txt_info2.setText(Html.fromHtml("As a privileged iball customer you are now entitled for free access to your class content for next "+"<font color='#3679EA'> 3 months</font>"+""));
        btn_continue.setText("Activate with " + prefrences.getString(PPUConstants.USER_BOARD_NAME, "") + "- " + prefrences.getString(PPUConstants.USER_CLASS_NAME, ""));

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The same bar is passed to ActivateIballPackage; nothing in this class hides
                    // it again.
                    progress_bar.setVisibility(View.VISIBLE);
                    new ActivateIballPackage(
                            (Activity) context,
                            0,
                            "0",
                            prefrences.getString(PPUConstants.USER_BOARD_ID, ""),
                            prefrences.getString(PPUConstants.USER_CLASS_ID, ""),
                            "",
                            progress_bar,
                            prefrences.getString(PPUConstants.USER_MOBILE_NUMBER, ""),
                            prefrences.getString(PPUConstants.USER_EMAIL, ""),
                            prefrences.getString(PPUConstants.USERID, ""),
                            "",
                            "",
                            "",
                            false
                    );

                } catch (Exception e) {
                    // A failure to start activation is only logged; the dialog stays open, with
                    // the bar still visible if it was already shown.
                    LogEm.e("EM", e.getMessage());
                }
            }
        });

        txt_chng_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    if (dialog.isShowing()) {
                        // Dismissing here also fires the listener above, which clears the static
                        // field.
                        dialog.dismiss();
                    }
                }

                // The profile screen opens over the current activity, which is not finished.
                Intent intent = new Intent(context, Profile_New_Activity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
