/*
 * Asks the user to confirm logout and reports the choice through
 * LogoutCallbackListener.proceedtologout. Yes closes the dialog and passes true, while No closes
 * it, resets Singleton's isFromLogoutAct and passes false. If building the dialog throws, the
 * listener gets false at once, so the caller hears back on each of these paths but not when back
 * press dismisses the dialog.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.Sysavan.MyProfile.LogoutCallbackListener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

public class DailogLogout {


    /**
     * listener may be null; each of the three callbacks checks it first.
     */
    public void logOut_Dialog(final Activity context, final LogoutCallbackListener listener) {

        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_logout_indo);

            TextView txt_Dialog_title = (TextView) dialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView btn_txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);


            btn_buy.setText(Constants.YES_SMALL);
            btn_txt_title.setText(Constants.EXIT_MSG);
            txt_Dialog_title.setText(Constants.txt_logout + "?");
            btn_cancel.setText(Constants.NO_SMALL);

            // The message and both buttons share one font setting and the title uses another.
            GenericFontManager.setFontFamily(context,btn_txt_title, 2);
            GenericFontManager.setFontFamily(context,btn_buy, 2);
            GenericFontManager.setFontFamily(context,btn_cancel, 2);
            GenericFontManager.setFontFamily(context,txt_Dialog_title, 1);

            dialog.setCanceledOnTouchOutside(false);
            btn_buy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }

                    if (listener != null) {
                        listener.proceedtologout(true);
                    }
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }
                    // Only No resets isFromLogoutAct; Yes leaves it for the logout flow to handle.
                    Singleton.getInstance().isFromLogoutAct = false;
                    if (listener != null) {
                        listener.proceedtologout(false);
                    }
                }
            });

            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
            if (listener != null) {
                listener.proceedtologout(false);
            }
        }

    }
}
