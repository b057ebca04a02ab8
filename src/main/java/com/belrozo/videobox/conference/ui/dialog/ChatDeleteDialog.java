/*
 * Shows a one-button alert built from fixed title and message string resources: the static show
 * method creates and attaches the fragment, and onCreateDialog builds the alert.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class ChatDeleteDialog extends ZMDialogFragment {
    private static final String TAG = "ZmChatDeleteDialog";

    public static void show(FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        // An empty bundle is always attached, so a dialog opened through show never takes the
        // null-arguments branch below; nothing is created when shouldShow declines for this tag.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, bundle)) {
            ChatDeleteDialog chatDeleteDialog = new ChatDeleteDialog();
            chatDeleteDialog.setArguments(bundle);
            chatDeleteDialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // With no host activity or no arguments, a placeholder from createEmptyDialog is returned
        // instead of the alert.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        if (getArguments() == null) {
            return createEmptyDialog();
        }
        // setCancelable(false) stops back presses and outside taps from closing it, so the OK
        // button is the only way out.
        return new ZoomAlertDialog.Builder(activity).setTitle(R.string.zm_chat_dlp_msg_delete_title_344217).setMessageRes(R.string.zm_chat_dlp_msg_delete_content_344217).setCancelable(false).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Nothing to do; the button only closes the dialog.
            }
        }).create();
    }
}
