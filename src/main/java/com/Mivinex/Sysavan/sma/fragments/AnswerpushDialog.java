/*
 * Shows a centred, untitled modal dialog inflated from a layout, applies fonts to three of its
 * text views, and wires the close icon and the confirm button to the same handler. Either tap
 * reports true through the callback's proceedtobuy and then cancels the dialog, so the caller gets
 * the same signal whichever control is used, and the dialog can be left only through these two
 * controls.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;

public class AnswerpushDialog {
    public void ShowOnSubmissionDialog(Context mContext, DialogCallbackListener callbackListener) {
        final Dialog mDialog = new Dialog(mContext, R.style.Theme_Dialog_home);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Both flags are off, so the back key and taps outside the card cannot close the dialog;
        // the callback fires only from the two click handlers below.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // Inflated with no parent, so the root's own layout parameters are not applied; instead
        // the window is sized to wrap this content on the next line.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer_push, null);
        mDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setContentView(mView);
        TextView confirm_now = mDialog.findViewById(R.id.confirm_now);
        TextView tv_access_text3 = mDialog.findViewById(R.id.tv_access_text3);
        ImageView im_close = mDialog.findViewById(R.id.im_close);
        TextView tv_access_text2 = mDialog.findViewById(R.id.tv_access_text2);

        GenericFontManager.setFontFamily(mContext, confirm_now, 2);
        GenericFontManager.setFontFamily(mContext, tv_access_text3, 3);
        GenericFontManager.setFontFamily(mContext, tv_access_text2, 2);

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callbackListener != null) {
                    callbackListener.proceedtobuy(true);
                }

                // The isShowing check leaves cancel uncalled once the dialog is no longer shown.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        });
        confirm_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callbackListener != null) {
                    callbackListener.proceedtobuy(true);
                }

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.cancel();
                }
            }
        });
        mDialog.show();
    }
}
