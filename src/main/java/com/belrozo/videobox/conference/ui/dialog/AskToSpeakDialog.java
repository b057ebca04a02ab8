/*
 * Builds a reminder alert that asks a muted user whether to unmute or stay muted, and leaves the
 * unmute action to subclasses through onUnmuteClicked. In a view-only meeting whose audio status
 * reports type 2, the default message is replaced by text chosen from whether VoIP and telephony
 * are available. With no host activity it returns an empty dialog; if the local user or the
 * conference context is missing, it returns the dialog with the default message.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.utils.meeting.MeetingUtils;

import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public abstract class AskToSpeakDialog extends ZMDialogFragment {
    private void onStayMutedClicked() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a host activity no builder can be made, so an empty placeholder dialog is
        // returned to meet the non-null return contract.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        ZoomAlertDialog.Builder builder = new ZoomAlertDialog.Builder(activity);
        builder.setNegativeButtonText(R.string.zm_alert_remind_ask_speak_title_267230);
        builder.setMessageRes(R.string.zm_alert_remind_ask_speak_content_267230);
        builder.setPositiveButton(R.string.zm_btn_unmute
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onUnmuteClicked();
                    }
                });
        builder.setNegativeButton(R.string.zm_btn_stay_muted_15294, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onStayMutedClicked();
            }
        });
        // The tailored message is only considered in view-only meetings; elsewhere the message
        // resource set above stays.
        if (ConfInstMgr.getInstance().getConfInst().isViewOnlyMeeting()) {
            CmmUser myself = ConfInstMgr.getInstance().getUserList().getMyself();
            // If the local user or the conference context is unavailable, the dialog keeps the
            // default message instead of failing.
            if (myself == null) {
                return builder.create();
            }
            IDefaultConfContext confInst = ConfInstMgr.getInstance().getConfContext();
            if (confInst == null) {
                return builder.create();
            }
            // VoIP counts as available unless the context says otherwise, while dial-in must be
            // shown: at least one view-only telephony user and telephony supported.
            boolean hasVoip = true;
            boolean hasCall = false;
            ConfAppProtos.CmmAudioStatus audioStatus = MeetingUtils.getAudioStatus(0);
            if (audioStatus != null && audioStatus.getAudiotype() == 2) {
                String message1 = getString(R.string.zm_alert_remind_ask_speak_content_1_267230);
                // The second message is formatted with the local user's attendee ID.
                String message2 = getString(R.string.zm_alert_remind_ask_speak_content_2_267230, myself.getAttendeeID());
                if (confInst.notSupportVoIP()) {
                    hasVoip = false;
                }
                if (ConfInstMgr.getInstance().getConfInst().getViewOnlyTelephonyUserCount() > 0 && !confInst.notSupportTelephony()) {
                    hasCall = true;
                }

                // Example: VoIP supported and a telephony count of 3 with telephony supported
                // gives message1, a blank line, then message2; if neither holds, the message
                // becomes an empty string.
                StringBuilder tip = new StringBuilder();
                if (hasVoip && hasCall) {
                    tip.append(message1).append("\n\n").append(message2);
                } else if (hasVoip) {
                    tip.append(message1);
                } else if (hasCall) {
                    tip.append(message2);
                }
                builder.setMessage(tip.toString());
            }
        }

        return builder.create();
    }

    /**
     * Called from the positive button; subclasses decide what unmuting does.
     */
    protected abstract void onUnmuteClicked();
}
