/*
 * Builds a non-cancelable confirmation alert for ending all breakout rooms and leaves the actual
 * ending to subclasses through performEndAll. The message includes a countdown in minutes when
 * ZmBoHelper reports one. Only the positive button leads to performEndAll.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.ZmBoHelper;
import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public abstract class EndAllBoBaseDialog extends ZMDialogFragment {

    /**
     * Runs on the positive button and hands off to the subclass; the dialog interface and button
     * index are not used.
     */
    private void onConfirmClick(DialogInterface dialogInterface, int i) {
        performEndAll();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without a host activity the alert builder can't be created, so the base class's
            // empty dialog is returned instead.
            return createEmptyDialog();
        }

        String msgText;
        int minutes = ZmBoHelper.getEndAllBoCountdown();
        // For example, a countdown of 3 gives the message formatted with 3 minutes, while 0 or a
        // negative value gives the message without a time.
        if (minutes > 0) {
            msgText = getResources().getString(R.string.zm_bo_btn_end_all_bo_dialog_msg_with_time_331718, minutes);
        } else {
            msgText = getResources().getString(R.string.zm_bo_btn_end_all_bo_dialog_msg_331718);
        }
        return new ZoomAlertDialog.Builder(activity)
                .setTitle(getResources().getString(R.string.zm_bo_close_dialog_title_331718))
                .setMessage(msgText)
                .setCancelable(false)
                .setScrollable(false)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_bo_btn_end_all_bo_331718, (dialogInterface, which) -> EndAllBoBaseDialog.this.onConfirmClick(dialogInterface, which))
                .create();
    }

    /**
     * Subclass should implement this.
     */
    abstract void performEndAll();
}
