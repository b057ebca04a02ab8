/*
 * Builds and shows a non-cancelable counselling dialog from its constructor, with a caller-given
 * description and a title and action label taken from Constants. The action button dismisses the
 * dialog, opens Activity_HomeDemo with a request_type extra and finishes the calling screen. The
 * close icon only dismisses. Context must be an Activity, since both click paths and the show step
 * cast it. No instance state is kept; the dialog lives on only through its listeners.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.HomeDemo.Activity_HomeDemo;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class Dialog_FreeCounselling {


    public Dialog_FreeCounselling(final Context context, String description_text) {
        final Dialog dialog = new Dialog(context);
        if (dialog.getWindow() != null) {
            // Title removal is requested before setContentView, while Android still accepts window
            // features.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        dialog.setContentView(R.layout.dialog_free_counselling_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView description = dialog.findViewById(R.id.description);
        TextView action_button = dialog.findViewById(R.id.action_button);
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog);

        TextView tvMCQTestDialogTitle = dialog.findViewById(R.id.tv_free_counselling);
        tvMCQTestDialogTitle.setText(Constants.Request_for_free_counselling_session);
        GenericFontManager.setFontFamily(context, tvMCQTestDialogTitle, 3);

        // Back presses and outside touches do not close it, so the action button and close icon
        // are the only ways out.
        dialog.setCancelable(false);
        action_button.setText(Constants.request_free_counselling_session);
        description.setText(description_text);

        action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The new screen gets request_type set to the fixed text shown, then the calling
                // activity is finished with a slide-right transition.
                Intent intent = new Intent(context, Activity_HomeDemo.class);
                intent.putExtra("request_type", "Request a free home demo");
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                ((Activity) context).finish();
            }
        });

        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
