/*
 * Shows a request-submitted confirmation whose message depends on is_home_demo and on whether the
 * device is a tablet. Pressing its button finishes the calling activity. Context must be an
 * Activity, since the button handler and the show check cast it.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class Dialog_SucessHomeDemo
 {

    /**
     * Copy of the constructor flag; the constructor itself branches on the parameter.
     */
    boolean is_home_demo;


    public Dialog_SucessHomeDemo(final Context context,  String message, boolean is_home_demo) {
        this.is_home_demo = is_home_demo;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sucess_home_demo);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final TextView msg = dialog.findViewById(R.id.message);
        TextView btnCancel = dialog.findViewById(R.id.end);
        TextView tv_end_test = dialog.findViewById(R.id.tv_title);

        GenericFontManager.setFontFamily(context, tv_end_test, 2);
        GenericFontManager.setFontFamily(context, btnCancel, 2);
        GenericFontManager.setFontFamily(context, msg, 2);

        if (is_home_demo) {
            msg.setText(Constants.call_expert_free_home_demo);
        }
        // The button and title texts come from Constants whatever the flag or device.
        btnCancel.setText(Constants.ok_caps);
        tv_end_test.setText(Constants.request_submitted);

        // Tablets get a full-screen window and phones a wrap-content one. Unless this is a home
        // demo, each branch sets its own message text.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            if (!is_home_demo) msg.setText(Constants.get_in_touch_call_back);

        } else {
            dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (!is_home_demo) msg.setText(Constants.get_in_touch_call_back_alex);


        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog, then the activity finishes with a slide-right
                // transition.
                dialog.cancel();
                ((Activity)context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                ((Activity)context).finish();
            }
        });
        // Showing a dialog on a finishing activity can fail with a window token error, so show is
        // skipped in that case.
        if (!dialog.isShowing() && !((Activity)context).isFinishing()) {
            dialog.show();
        }
    }
}
