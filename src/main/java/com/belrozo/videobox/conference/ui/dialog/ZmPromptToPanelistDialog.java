/*
 * Prompts a webinar attendee to join as panelist or stay an attendee, and confirms the choice with
 * the conference instance. Coordination uses static state: a shared fragment manager, a 25-second
 * countdown timer and a timedOut flag. startCountDownTimer restarts the timer. When it finishes it
 * sets timedOut and queues dismissal of the shown prompt through the event task manager. From then
 * on, show() and onCreateDialog refuse to show the prompt until stopCountDownTimer clears the
 * flag. Either button confirms the role choice and stops the timer.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class ZmPromptToPanelistDialog extends ZMDialogFragment {
    private static final String TAG = "ZmPromptToPanelistDialog";
    /**
     * The last manager set by show() or onResume; dismissMyself searches it, and does nothing
     * while it is still null.
     */
    private static FragmentManager fragmentManager = null;
    /**
     * At most one timer exists; starting a new one cancels the previous one first.
     */
    private static CountDownTimer countDownTimer = null;
    // Set once the timer has finished; no prompt is shown until the timer is stopped again.
    private static boolean timedOut = false;

    public static void stopCountDownTimer() {
        ZMLog.i(TAG, "stopCountDownTimerForChangeWebinarRole");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        timedOut = false;
    }

    public static void show(FragmentManager fragmentManager) {
        // After a timeout no prompt is shown until stopCountDownTimer resets the flag.
        if (timedOut)
            return;
        ZmPromptToPanelistDialog.fragmentManager = fragmentManager;
        ZMDialogFragment dialog = new ZmPromptToPanelistDialog();
        // The instance is created before shouldShow is checked; if showing is declined it is
        // simply discarded.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            dialog.showNow(fragmentManager, TAG);
        }
    }

    public static void dismissMyself() {
        ZMLog.d(TAG, "dismissMyself: ");
        if (fragmentManager == null)
            return;
        // Only a fragment under TAG that is of this class is dismissed.
        Fragment f = fragmentManager.findFragmentByTag(TAG);
        if (f instanceof ZmPromptToPanelistDialog) {
            ((ZmPromptToPanelistDialog) f).dismissFromTask();
        }
    }

    private void dismissFromTask() {
        // Dismissal is queued as an event action rather than called directly; when it runs, it
        // dismisses only if the listener it receives is this dialog type.
        if(getEventTaskManager() == null) {
            return;
        }
        getEventTaskManager().push(new EventAction("sinkStopChangeWebinarRole") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (listener instanceof ZmPromptToPanelistDialog) {
                    ((ZmPromptToPanelistDialog) listener).dismiss();
                }
            }
        });
    }

    public static void startCountDownTimer() {
        // Stopping first cancels any running timer and clears timedOut, so a restart gives a fresh
        // 25 s window even after an earlier timeout.
        stopCountDownTimer();
        ZMLog.d(TAG, "startCountDownTimerForChangeWebinarRole, timer = " + countDownTimer);
        // 25000 ms total with 1000 ms ticks: about 25 onTick log lines, then onFinish.
        countDownTimer = new CountDownTimer(25000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                ZMLog.i(TAG, "mCountDownTimer onTick");
            }

            @Override
            public void onFinish() {
                ZMLog.i(TAG, "mCountDownTimer onFinish");
                // The reference is dropped and the flag set before dismissing, so any later show()
                // call is rejected.
                countDownTimer = null;
                timedOut = true;
                dismissMyself();
            }
        };
        countDownTimer.start();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Checking timedOut here covers a dialog recreated after the timer finished: it gets an
        // empty dialog instead of the prompt.
        if (activity == null || timedOut) {
            return createEmptyDialog();
        }
        Dialog alertDialog = new ZoomAlertDialog.Builder(activity)
                .setNegativeButtonText(R.string.zm_alert_remind_promote_title_267230)
                .setMessageRes(R.string.zm_alert_remind_promote_content_267230)
                .setCancelable2(false)
                .setScrollable(true)
                .setPositiveButton(R.string.zm_btn_join_as_panelist_267230, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        // true accepts the panelist role and the negative button sends false; both
                        // stop the timer, so no timeout follows a choice.
                        ConfInstMgr.getInstance().getConfInst().confirmChangeWebinarRole(true);
                        stopCountDownTimer();
                    }
                })
                .setNegativeButton(R.string.zm_btn_stay_as_attendee_267230, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        ConfInstMgr.getInstance().getConfInst().confirmChangeWebinarRole(false);
                        stopCountDownTimer();
                    }
                }).create();
        // Touches outside the dialog cannot dismiss it; it stays until a button is chosen or the
        // timer dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the static manager on each resume, for example after the activity is
        // recreated, so dismissMyself searches the current one.
        if (getActivity() != null)
            fragmentManager = getActivity().getSupportFragmentManager();
    }
}
