/*
 * Turns conference events into dialogs, tips and toasts on the current activity. observeAll
 * registers groups of LiveData observers with helpers from the base proxy, keyed by integer
 * command IDs or by enum types. Most observers check the value and the activity, report a null
 * through LogUtil, and then call one private show or dismiss method here. Dialogs that must later
 * be replaced or closed are tracked in the alertDialogs and dialogFragments maps or in single
 * fields, so a new request of the same kind first dismisses the old one. Most methods look up the
 * activity through getActivity and return early when it is null.
 */
package com.belrozo.videobox.conference.ui.proxy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.broadcast.model.conf.ConfCallBackEvent;
import com.belrozo.videobox.broadcast.model.pt.PtCommonEvent;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.DeviceTestActionSheet;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMSwitchCallConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.helper.ReclaimHostHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.ZmDialogFragmentType;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmAlertDialogType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.ui.bottomsheet.VerifyCodeSheet;
import com.belrozo.videobox.conference.ui.dialog.ConfReminderDialog;
import com.belrozo.videobox.conference.ui.dialog.ConfTipDialog;
import com.belrozo.videobox.conference.ui.dialog.ConfAllowTalkDialog;
import com.belrozo.videobox.conference.ui.dialog.InvitationDialog;
import com.belrozo.videobox.conference.ui.dialog.LiveStreamDialog;
import com.belrozo.videobox.conference.ui.dialog.RealNameAuthDialog;
import com.belrozo.videobox.conference.ui.dialog.ShareWebviewDialog;
import com.belrozo.videobox.conference.ui.dialog.SwitchCallDialog;
import com.belrozo.videobox.conference.ui.dialog.ZmPromptToPanelistDialog;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.AudioSelectionModel;
import com.belrozo.videobox.conference.viewmodel.model.ToolbarViewModel;
import com.belrozo.videobox.conference.viewmodel.model.TranscriptionModel;
import com.belrozo.videobox.conference.viewmodel.model.VideoModel;
import com.belrozo.videobox.conference.viewmodel.model.pip.PipAudioControl;
import com.belrozo.videobox.conference.viewmodel.model.pip.PipVideoControl;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.SceneUiInfoHolder;
import com.belrozo.videobox.conference.viewmodel.model.ui.ArchiveErrorInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.CallRoomFailInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.NormalMessageTip;
import com.belrozo.videobox.dialog.CannotStartVideoDialog;
import com.belrozo.videobox.dialog.CannotUnmuteDialog;
import com.belrozo.videobox.dialog.PayerReminderDialog;
import com.belrozo.videobox.dialog.RecordingReminderDialog;
import com.belrozo.videobox.dialog.RealNameConfirmDialog;
import com.belrozo.videobox.dialog.ArchiveErrorDialog;
import com.belrozo.videobox.dialog.ShareStartFailedDialog;
import com.belrozo.videobox.dialog.ArchiveReminderDialog;
import com.belrozo.videobox.dialog.NdiBroadcastDialog;
import com.belrozo.videobox.dialog.SharePronounsDialog;
import com.belrozo.videobox.dialog.UpgradeFreeMeetingDialog;
import com.belrozo.videobox.dialog.conf.CloseOtherMeetingDialog;
import com.belrozo.videobox.dialog.conf.ConfJoinDialog;
import com.belrozo.videobox.dialog.conf.LoginRequiredDialog;
import com.belrozo.videobox.conference.ui.dialog.RealNameBaseDialog;
import com.belrozo.videobox.dialog.conf.TranscriptionRequestDialog;
import com.belrozo.videobox.fragment.UserInfoDialog;
import com.belrozo.videobox.fragment.SimpleMessageDialog;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.utils.AnalyticsUtil;
import com.belrozo.videobox.utils.meeting.MeetingUtils;
import com.belrozo.videobox.view.LanguageInterpretationHelper;
import com.belrozo.videobox.view.ZmVerifyCodeHelper;
import com.belrozo.videobox.view.tips.TipDisplayHelper;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.LogUtil;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.proguard.AlertDialogInfo;
import us.zoom.proguard.BackstageResult;
import us.zoom.proguard.CallOutDialog;
import us.zoom.proguard.CmrFullStorageDialog;
import us.zoom.proguard.CmrStorageFullParam;
import us.zoom.proguard.ConfTipHelper;
import us.zoom.proguard.DialogFragmentRequest;
import us.zoom.proguard.FocusModeDialog;
import us.zoom.proguard.FreeMeetingDialog;
import us.zoom.proguard.HostBindTelParam;
import us.zoom.proguard.PermissionHelper;
import us.zoom.proguard.PtBroadcastMessage;
import us.zoom.proguard.RecordControlDialog;
import us.zoom.proguard.SceneState;
import us.zoom.proguard.ThirdTimePayRemindDialog;
import us.zoom.proguard.ToastTipInfo;
import us.zoom.proguard.TranscriptionRequest;
import us.zoom.proguard.UserEventParam;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.uicommon.fragment.TipStateUtil;
import us.zoom.uicommon.fragment.WaitingDialogFragment;
import us.zoom.uicommon.widget.ZMToast;
import us.zoom.videomeetings.R;

public class ZmConfDialogUIProxy extends ZmBaseConfUIProxy {
    /**
     * Built on the first unable-to-record request and then reused. It is set back to null only
     * when onViewModeChanged closes it while it is showing, so a hidden instance stays here and is
     * shown again next time.
     */
    private ZoomAlertDialog unableRecordDialog;
    /**
     * Ask-to-start-video dialog, built lazily by showAskStartVideoDialog and reused while
     * non-null. It is protected, so subclasses share it. onViewModeChanged dismisses and clears it
     * when silent view starts while it is showing.
     */
    protected ZoomAlertDialog startVideoDialog;
    /**
     * Non-null while a host key verification progress has been opened and not yet cleared. It is
     * cleared by dismissProgressDialog or by the user cancelling, and only a null value lets
     * showVerifyHostKeyProgress open a new one.
     */
    private ProgressDialog verifyHostKeyProgress = null;

    /**
     * Holds at most one alert dialog per ZmAlertDialogType. showAlertDialog dismisses and replaces
     * the entry of the same type, and dismissAlertDialog removes it. An entry is not removed when
     * its dialog closes through its own buttons, so a stored dialog may already be hidden.
     */
    protected HashMap<ZmAlertDialogType, ZoomAlertDialog> alertDialogs = new HashMap<>();
    /**
     * Holds at most one tracked fragment per ZmDialogFragmentType, filled by showDialogFragment. A
     * new request for a type dismisses the tracked one first. onViewModeChanged also removes the
     * recording reminder. LanguageInterpretationDialog is never stored here.
     */
    protected HashMap<ZmDialogFragmentType, BaseDialogFragment> dialogFragments = new HashMap<>();

    /**
     * Dispatches on the event type. Type 1 shows an incoming-call dialog and type 2 reports a
     * declined call, both using an InvitationItem parsed from the event bytes; every other type is
     * ignored. If parsing fails, the error is logged and item stays null. Both targets return
     * without showing anything for a null item, so a bad payload ends quietly after the log.
     */
    private void onPtCommonEvent(PtCommonEvent event) {
        ZMLog.d(getTag(), "onPtCommonEvent ptCommonEventParam=%s ", event.toString());
        PTAppProtos.InvitationItem item = null;
        switch (event.getEventType()) {
            case 1:
                try {
                    item = PTAppProtos.InvitationItem.parseFrom(event.getData());
                } catch (InvalidProtocolBufferException e) {
                    ZMLog.e(getTag(), e, "parse InvitationItem failed!");
                }
                showIncomingCallDialog(item);
                return;
            case 2:
                try {
                    item = PTAppProtos.InvitationItem.parseFrom(event.getData());
                } catch (InvalidProtocolBufferException e2) {
                    ZMLog.e(getTag(), e2, "parse InvitationItem failed!");
                }
                onCallDeclined(item);
                return;
            default:
                return;
        }
    }

    /**
     * Acts only on SILENT_VIEW and only with an activity. It closes the unable-to-record dialog,
     * the tracked recording reminder fragment, the ask-to-start-video dialog and any
     * CannotStartVideoDialog. The two field dialogs are cleared only when they were showing; a
     * hidden instance stays for reuse.
     */
    private void onViewModeChanged(ZmConfViewMode viewMode) {
        FragmentActivity activity = getActivity();
        if (activity != null && viewMode == ZmConfViewMode.SILENT_VIEW) {
            if (this.unableRecordDialog != null && this.unableRecordDialog.isShowing()) {
                this.unableRecordDialog.dismiss();
                this.unableRecordDialog = null;
            }
            // The entry is removed whether or not the fragment is showing, so the map no longer
            // refers to it after silent view starts.
            BaseDialogFragment recordingReminderDialog = dialogFragments.remove(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG);
            if (recordingReminderDialog != null && recordingReminderDialog.isShowing()) {
                recordingReminderDialog.dismiss();
            }
            if (this.startVideoDialog != null && this.startVideoDialog.isShowing()) {
                this.startVideoDialog.dismiss();
                this.startVideoDialog = null;
            }
            // Closed through the fragment manager because this dialog is not held in a field or in
            // either map.
            CannotStartVideoDialog.dismiss(activity.getSupportFragmentManager());
        }
    }

    /**
     * Removes the tracked dialog of this type and dismisses it if it is still on screen. The entry
     * is dropped even when the dialog was already hidden, and a type with no entry is a no-op.
     */
    private void dismissAlertDialog(final ZmAlertDialogType type) {
        ZoomAlertDialog dialog = alertDialogs.remove(type);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Offers a call back after a failed call-out to a room. Any CallOutDialog is dismissed first,
     * so it does not remain under this alert. The alert is not cancelable, so the user must pick
     * call back or cancel. Call back shows the waiting-to-join toast with the room's display name
     * and broadcasts a ConfCallBackEvent carrying the room address and call type. Cancel only
     * closes the alert.
     */
    private void showCallRoomFailDialog(final CallRoomFailInfo callRoomFailInfo) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CallOutDialog.dismiss(activity.getSupportFragmentManager());
            new ZoomAlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.zm_sip_callout_failed_27110).setMessage(R.string.zm_msg_call_back_103311).setPositiveButton(R.string.zm_lbl_context_menu_call_back, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // onInvitationSent shows nothing for an empty or null display name, but the
                    // broadcast on the next line is still sent.
                    ZmConfDialogUIProxy.this.onInvitationSent(callRoomFailInfo.getRoomItem().getDisplayName());
                    ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new PtBroadcastMessage(2, new ConfCallBackEvent(callRoomFailInfo.getRoomItem().getAddress(), callRoomFailInfo.getCallType())));
                }
            }).setNegativeButton(R.string.zm_btn_cancel, null).create().show();
        }
    }

    /**
     * A null item, such as one left by a failed parse in onPtCommonEvent, or a missing activity
     * shows nothing.
     */
    private void showIncomingCallDialog(PTAppProtos.InvitationItem inv) {
        ZMActivity activity = getActivity();
        if (activity != null && inv != null) {
            InvitationDialog.show(activity, inv);
        }
    }

    /**
     * Pairs with showWaitingDialog: the tag given there is the one looked up here.
     * dismissAllowingStateLoss lets the dialog close even after the activity state has been saved,
     * where a plain dismiss would throw. If no fragment has that tag, or the fragment is not a
     * BaseDialogFragment, nothing is closed.
     */
    private void dismissWaitingDialog(String tag) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment instanceof BaseDialogFragment) {
                    ((BaseDialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    // Replaces any dialog of the same type that is still showing.
    private void showAlertDialog(final AlertDialogInfo dialogInfo) {
        // The old entry is removed before the new dialog is stored under the same type, so
        // dismissAlertDialog and the next call for this type reach the dialog created here. No
        // activity check is made because the builder already carries its context.
        ZoomAlertDialog alertDialog = this.alertDialogs.remove(dialogInfo.getType());
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        ZoomAlertDialog dialog = dialogInfo.getBuilder().create();
        dialog.show();
        this.alertDialogs.put(dialogInfo.getType(), dialog);
    }

    /**
     * Shows the dialog fragment named by the request type and records it in dialogFragments. Any
     * tracked fragment of that type is dismissed first, even when the branches below then show
     * nothing. RecordControl, LiveStreamDialog, NDI_BROADCAST_STATUS_CHANGED,
     * RECORDING_REMINDER_DIALOG and ARCHIVE_REMINDER are shown and stored.
     * LanguageInterpretationDialog is shown but not stored. Any other type returns early.
     */
    private void showDialogFragment(DialogFragmentRequest request) {
        BaseDialogFragment dialogFragment;
        ZMActivity activity = getActivity();
        if (activity == null) {
            LogUtil.reportNull("showDialogFragment");
            return;
        }
        ZmDialogFragmentType type = request.getType();
        BaseDialogFragment tipDialog = dialogFragments.remove(type);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (type == ZmDialogFragmentType.RecordControl) {
            dialogFragment = RecordControlDialog.show(activity.getSupportFragmentManager());
        } else if (type == ZmDialogFragmentType.LiveStreamDialog) {
            dialogFragment = LiveStreamDialog.show(activity);
        } else if (type == ZmDialogFragmentType.LanguageInterpretationDialog) {
            // The helper returns no fragment, so nothing is stored and a later request cannot
            // dismiss this dialog through the map.
            LanguageInterpretationHelper.show(activity);
            return;
        } else if (type == ZmDialogFragmentType.NDI_BROADCAST_STATUS_CHANGED) {
            dialogFragment = NdiBroadcastDialog.show(activity);
        } else if (type == ZmDialogFragmentType.RECORDING_REMINDER_DIALOG) {
            // When prompts are suppressed nothing is shown, and the reminder dismissed above stays
            // closed.
            if (!ConfHelper.isPromptSuppressed()) {
                BaseDialogFragment recordingReminderDialog = dialogFragments.remove(type);
                if (recordingReminderDialog != null && recordingReminderDialog.isShowing()) {
                    recordingReminderDialog.dismiss();
                }
                BaseDialogFragment recordingReminderDialog2 = RecordingReminderDialog.newInstance();
                recordingReminderDialog2.show(activity.getSupportFragmentManager(), RecordingReminderDialog.class.getName());
                dialogFragment = recordingReminderDialog2;
            } else {
                return;
            }
        } else if (type != ZmDialogFragmentType.ARCHIVE_REMINDER) {
            return;
        } else {
            // ARCHIVE_REMINDER needs a String payload. Any other payload, including null, returns
            // without showing anything. A null result from ArchiveReminderDialog.show is not
            // stored either.
            if (!(request.getData() instanceof String)) {
                return;
            }
            BaseDialogFragment fragment = ArchiveReminderDialog.show(activity, (String) request.getData());
            if (fragment == null) {
                return;
            }
            dialogFragment = fragment;
        }
        // Reached only by the branches that produced a fragment; every early return above leaves
        // the type without an entry.
        dialogFragments.put(type, dialogFragment);
    }

    /**
     * Tells the local user that a host or co-host merged or separated their audio. It acts only
     * when the bound user is the local user. The operator's role picks the key and text. Host is
     * checked before co-host, so an operator with both roles gets the host text. An operator with
     * neither role gets no message, and nothing is shown. A tip whose key TipStateUtil reports as
     * already shown is not shown again.
     */
    private void showSelfAudioTip(HostBindTelParam bindTelParam) {
        ZMActivity activity = getActivity();
        if (activity != null) {
            // Both users are built from handles carried in the parameter. Only the bound user's
            // node ID decides whether the tip concerns the local user; the operator supplies the
            // role and the screen name used in the co-host texts.
            CmmUser actUser = new CmmUser(bindTelParam.getOperatorHandle());
            CmmUser boundUser = new CmmUser(bindTelParam.getBoundUserHandle());
            boolean isMyself = ConfHelper.isMyself(1, boundUser.getNodeId());
            String strTipMsg = "";
            String strTipKey = "";
            if (isMyself) {
                if (bindTelParam.isMerged() && actUser.isHost()) {
                    strTipKey = TipMessageType.TIP_AUDIO_MERGED_BY_HOST.name();
                    strTipMsg = activity.getString(R.string.zm_msg_audio_merged_by_host_116180);
                } else if (bindTelParam.isMerged() && actUser.isCoHost()) {
                    strTipKey = TipMessageType.TIP_AUDIO_MERGED_BY_COHOST.name();
                    strTipMsg = activity.getString(R.string.zm_msg_audio_merged_by_cohost_116180, actUser.getScreenName());
                } else if (!bindTelParam.isMerged() && actUser.isHost()) {
                    strTipKey = TipMessageType.TIP_AUDIO_SEPARATED_BY_HOST.name();
                    strTipMsg = activity.getString(R.string.zm_msg_audio_separate_by_host_116180);
                } else if (!bindTelParam.isMerged() && actUser.isCoHost()) {
                    strTipKey = TipMessageType.TIP_AUDIO_SEPARATED_BY_COHOST.name();
                    strTipMsg = activity.getString(R.string.zm_msg_audio_separate_by_cohost_116180, actUser.getScreenName());
                }
                if (!"".equals(strTipMsg) && !TipStateUtil.isTipShown(strTipKey)) {
                    TipDisplayHelper.show(activity.getSupportFragmentManager(), new NormalMessageTip.Builder(strTipKey).setMessage(strTipMsg).build());
                }
            }
        }
    }

    /**
     * While a remote admin is present, shows the real-name dialog tagged admin. When the admin is
     * gone, closes that dialog and shows the leave tip, unless the tip was already shown or GRMgr
     * reports being in GR. Users in silent mode get neither. A null conference status counts as no
     * admin. With no admin and isWebSignedOn false nothing happens; the only caller here passes
     * true.
     */
    private void onRemoteAdminExistChanged(boolean isWebSignedOn) {
        CmmUser mySelf = ConfInstMgr.getInstance().getConfInst().getMyself();
        boolean isE2EInSilentMode = false;
        if (mySelf != null && mySelf.inSilentMode()) {
            isE2EInSilentMode = true;
        }
        if (!isE2EInSilentMode) {
            ZMActivity activity = getActivity();
            if (activity != null) {
                IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus();
                if (confStatus != null ? confStatus.isRemoteAdminExisting() : false) {
                    RealNameBaseDialog.showDialog(activity.getSupportFragmentManager(), "admin");
                } else if (isWebSignedOn) {
                    RealNameBaseDialog.dismiss(activity.getSupportFragmentManager(), "admin");
                    TipMessageType tipMessageType = TipMessageType.TIP_REMOTE_ADMIN_LEFT;
                    if (!TipStateUtil.isTipShown(tipMessageType.name()) && !GRMgr.getInstance().isInGR()) {
                        TipDisplayHelper.show(activity.getSupportFragmentManager(), new NormalMessageTip.Builder(tipMessageType.name()).setMessage(activity.getString(R.string.zm_msg_meeting_remote_admin_leave_113385)).build());
                    }
                }
            }
        }
    }

    /**
     * Closes the archive description tip first, then shows the error dialog only if archiving has
     * failed. For example, with checkOwner true and a user who is not the archive owner, nothing
     * is shown. With checkOwner false the dialog appears for any user, and isOwner is passed along
     * together with the error message built for that user.
     */
    private void showArchiveErrorDialog(boolean checkOwner, long userId) {
        ZMActivity activity = getActivity();
        if (activity != null) {
            ConfTipHelper.dismissTip(activity.getSupportFragmentManager(), TipMessageType.TIP_ARCHIVE_DES.name());
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus();
            if (confStatus != null && confStatus.isMeetingArchivingFailed()) {
                boolean isOwner = MeetingUtils.isArchiveOwner(confStatus, userId);
                if (isOwner || !checkOwner) {
                    ArchiveErrorDialog.show(activity, userId, isOwner, MeetingUtils.getArchiveErrorMessage(activity, confStatus, userId));
                }
            }
        }
    }

    /**
     * The error type is formatted into the message; for example, 5 gives the failed-to-fetch text
     * with 5 in it. The dialog is routed through showAlertDialog under
     * POLLING_RETRIEVE_DOC_FAILED, so a second failure replaces the first dialog instead of
     * stacking on it. The OK button only closes it.
     */
    private void showPollingRetrieveDocFailed(int errorType) {
        Activity activity = getActivity();
        if (activity == null) {
            LogUtil.reportNull("showPollingReadDocFailed");
            return;
        }
        ZoomAlertDialog.Builder builder = new ZoomAlertDialog.Builder(activity).setMessageText((CharSequence) activity.getString(R.string.zm_polling_msg_failed_to_fetch_poll, Integer.valueOf(errorType))).setCancelable(true).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        showAlertDialog(new AlertDialogInfo(builder, ZmAlertDialogType.POLLING_RETRIEVE_DOC_FAILED));
    }

    /**
     * Logs the new host's user ID and hands it to ReclaimHostHelper, which shows the reclaim host
     * dialog in this activity's fragment manager.
     */
    private void sinkReclaimHost(long newHostId) {
        ZMLog.i(getTag(), "sinkReclaimHost, userId=%d", Long.valueOf(newHostId));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ReclaimHostHelper.showReclaimHostDialog(newHostId, activity.getSupportFragmentManager());
        }
    }

    /**
     * For false, shows the user info form. For true, login is checked: if the conference context
     * exists and neither isConfUserLogin nor isPTLogin is true, a login-required dialog is shown.
     * Otherwise, including when the context is null, the join dialog opens.
     */
    private void onWebinarNeedRegister(boolean result) {
        if (!result) {
            showUserInfoDialog();
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getConfContext();
        if (confContext != null && !confContext.isConfUserLogin() && !confContext.isPTLogin()) {
            LoginRequiredDialog.show(activity);
            return;
        }
        showJoinDialog();
    }

    /**
     * Creates a new ConfJoinDialog on each call and tags it with its class name.
     */
    private void showJoinDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                new ConfJoinDialog().show(fragmentManager, ConfJoinDialog.class.getName());
            }
        }
    }

    // Falls back to the stored screen name and email when the conference has none.
    private void showUserInfoDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getConfContext();
                String screenName = null;
                String email = null;
                if (confContext != null) {
                    screenName = confContext.getMyScreenName();
                    email = confContext.getMyEmail();
                }
                // Each field falls back on its own. For example, an empty conference email uses
                // the stored email even when the screen name came from the conference. A missing
                // stored value becomes an empty string.
                UserInfoDialog.show(fragmentManager,
                        StringUtils.isEmptyOrNull(screenName) ? PreferenceUtil.readStringValue("screen_name", "") : screenName,
                        StringUtils.isEmptyOrNull(email) ? PreferenceUtil.readStringValue("email", "") : email);
            }
        }
    }

    /**
     * Works like onRemoteAdminExistChanged for the assistant admin, with the tag assistant, but
     * without a sign-on condition. Whenever no assistant is present, the dialog is dismissed and
     * the leave tip is shown, unless it was already shown or GRMgr reports being in GR. A null
     * conference status counts as no assistant. Users in silent mode and a missing activity get
     * nothing.
     */
    private void onAssistantAdminChanged() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus();
        boolean isAssistantExisting = false;
        if (confStatus != null) {
            isAssistantExisting = confStatus.isAssistantAdminExisting();
        }
        ZMActivity activity = getActivity();
        if (activity != null) {
            CmmUser mySelf = ConfInstMgr.getInstance().getConfInst().getMyself();
            boolean isE2EInSilentMode = false;
            if (mySelf != null && mySelf.inSilentMode()) {
                isE2EInSilentMode = true;
            }
            if (!isE2EInSilentMode) {
                if (isAssistantExisting) {
                    RealNameBaseDialog.showDialog(activity.getSupportFragmentManager(), "assistant");
                    return;
                }
                RealNameBaseDialog.dismiss(activity.getSupportFragmentManager(), "assistant");
                TipMessageType tipMessageType = TipMessageType.TIP_ASSISTANT_LEFT;
                if (!TipStateUtil.isTipShown(tipMessageType.name()) && !GRMgr.getInstance().isInGR()) {
                    TipDisplayHelper.show(activity.getSupportFragmentManager(), new NormalMessageTip.Builder(tipMessageType.name()).setMessage(activity.getString(R.string.zm_remote_assistant_leave_304234)).build());
                }
            }
        }
    }

    /**
     * Shows a toast that the invitee is waiting to join, with the name as format argument. An
     * empty or null name shows nothing, as does a missing scene view model. The scene's
     * isInSpecialScene flag and a duration of 0 are passed to showToastTip.
     */
    private void onInvitationSent(String item) {
        ZMActivity activity = getActivity();
        if (activity != null && !StringUtils.isEmptyOrNull(item)) {
            SceneUiInfoHolder sceneUiInfoViewModel = (SceneUiInfoHolder) ConfViewModelProvider.getInstance().getViewModel(activity, SceneUiInfoHolder.class.getName());
            if (sceneUiInfoViewModel == null) {
                LogUtil.reportNull("PT_INVITATION_SENT");
                return;
            }
            ConfTipHelper.showToastTip(activity.getSupportFragmentManager(), sceneUiInfoViewModel.getSceneState().isInSpecialScene(), activity.getString(R.string.zm_msg_conf_waiting_to_join, item), false, 0);
        }
    }

    /**
     * Null info shows nothing. The dialog is not tracked, so each call opens a new one, which the
     * user closes with OK or back.
     */
    private void showSelfTelephoneInfo(String info) {
        if (info != null) {
            ZMActivity activity = getActivity();
            if (activity != null) {
                new ZoomAlertDialog.Builder(activity).setTitle(R.string.zm_title_audio_conference).setMessage(info).setCancelable(true).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        }
    }

    /**
     * Shown under the TIP_NEW_RAISE_HAND key, the same key that dismissRaiseHandTip closes, so a
     * newer tip and its dismissal refer to one tip.
     */
    private void showRaiseHandTip(String tipContent) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            TipType tipTypeName = TipType.TIP_NEW_RAISE_HAND;
            ConfTipHelper.showTip(fragmentManager, tipTypeName.name(), new NormalMessageTip.Builder(tipTypeName.name()).setMessage(tipContent).build());
        }
    }

    /**
     * Closes the free-meeting, third-time pay and upgrade dialogs, then picks one message. When
     * the context is null or the meeting cannot be upgraded, isHost selects the host or the
     * non-host paid reminder. Otherwise the upgrade-success text is shown. Each message has its
     * own tag, so the fragment manager tells the three apart.
     */
    private void onConfMeetingUpgraded(boolean isHost) {
        ZMLog.i(getTag(), "onConfMeetingUpgraded isOriginalHost=%b", Boolean.valueOf(isHost));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FreeMeetingDialog.dismiss(fragmentManager);
                ThirdTimePayRemindDialog.dismiss(fragmentManager);
                UpgradeFreeMeetingDialog.dismiss(fragmentManager);
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getConfContext();
                BaseDialogFragment fragment = null;
                String tag = null;
                if (confContext == null || !confContext.canUpgradeThisFreeMeeting()) {
                    if (isHost) {
                        fragment = SimpleMessageDialog.newInstance(R.string.zm_msg_conf_paid_meeting_start_reminder, R.string.zm_msg_host_paid_title);
                        tag = "SimpleMessageDialog.msg_conf_paid_meeting_start_reminder";
                    } else {
                        fragment = SimpleMessageDialog.newInstance(R.string.zm_msg_conf_host_paid_reminder, R.string.zm_msg_host_paid_title);
                        tag = "SimpleMessageDialog.msg_conf_host_paid_reminder";
                    }
                } else {
                    fragment = SimpleMessageDialog.newInstance(R.string.zm_msg_upgrade_free_meeting_success_15609, R.string.zm_msg_host_paid_title);
                    tag = "SimpleMessageDialog.msg_conf_free_meeting_start_reminder";
                }
                fragment.show(fragmentManager, tag);
            }
        }
    }

    /**
     * Tagged with its class name, with isHost passed to newInstance. The payer-reminder LiveData
     * uses it with its own value, and the third-time pay command uses it with false.
     */
    private void showPayerReminderDialog(boolean isHost) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PayerReminderDialog.newInstance(isHost).show(activity.getSupportFragmentManager(), PayerReminderDialog.class.getName());
        }
    }

    /**
     * Closes the share webview, share-start-failed and conference tip dialogs together, each
     * through the fragment manager.
     */
    private void dismissTempTips() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            ShareWebviewDialog.dismiss(fragmentManager);
            ShareStartFailedDialog.dismiss(fragmentManager);
            ConfTipDialog.dismiss(fragmentManager);
        }
    }

    /**
     * Clearing the field lets showVerifyHostKeyProgress build a new progress dialog next time.
     * Without it, the null check there would block any later verification progress.
     */
    private void dismissProgressDialog() {
        if (this.verifyHostKeyProgress != null) {
            this.verifyHostKeyProgress.dismiss();
            this.verifyHostKeyProgress = null;
        }
    }

    /**
     * Throws ClassCastException when the activity is not a ZmBaseConfPermissionActivity, including
     * when it is null. Without CAMERA permission, requestPermission is called with 1015 and 500.
     * If the permission is already granted, the failure did not come from the permission, so a
     * start-camera-failed alert is shown instead.
     */
    private void requestCameraPermission() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZmBaseConfPermissionActivity) {
            ZmBaseConfPermissionActivity confPermissionActivity = (ZmBaseConfPermissionActivity) activity;
            String permission = "android.permission.CAMERA";
            if (!PermissionHelper.hasPermission(confPermissionActivity, permission)) {
                confPermissionActivity.requestPermission(permission, 1015, 500);
            } else {
                DialogUtils.showAlertDialog(confPermissionActivity, R.string.zm_alert_start_camera_failed_title, R.string.zm_alert_start_camera_failed_msg, R.string.zm_btn_ok);
            }
            return;
        }
        throw new ClassCastException("activity =" + activity);
    }

    /**
     * Cancelable with back but not by touching outside. The dialog is not tracked, so repeated
     * calls open repeated dialogs.
     */
    private void showCmrError() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ZoomAlertDialog cloudRecordingDialog = new ZoomAlertDialog.Builder(activity).setTitle(R.string.zm_record_msg_start_cmr_error_5537).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
            cloudRecordingDialog.setCancelable(true);
            cloudRecordingDialog.setCanceledOnTouchOutside(false);
            cloudRecordingDialog.show();
        }
    }

    /**
     * Built on first use and reused afterwards. If it is already showing the call returns, so at
     * most one copy is visible. If it was hidden, the same instance is shown again. It is not
     * cancelable, so only OK closes it.
     */
    private void showUnableToRecordDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (this.unableRecordDialog == null) {
                this.unableRecordDialog = new ZoomAlertDialog.Builder(activity).setStyleFlag(true).setMessage(R.string.zm_msg_unable_to_record_114474).setTitle(R.string.zm_title_unable_to_record_114474).setCancelable(false).setPositiveButton(R.string.zm_btn_ok, null).create();
            } else if (this.unableRecordDialog.isShowing()) {
                return;
            }
            this.unableRecordDialog.show();
        }
    }

    /**
     * The caller's tag names the fragment so that dismissWaitingDialog can find it later. A new
     * fragment is created on every call. It is cancelable, so the user can close it with back.
     */
    private void showWaitingDialog(String tag) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                WaitingDialogFragment waitingDialog = WaitingDialogFragment.newInstance(R.string.zm_msg_waiting);
                waitingDialog.setCancelable(true);
                waitingDialog.show(fragmentManager, tag);
            }
        }
    }

    /**
     * True shows ConfAllowTalkDialog and false dismisses it. With no activity the null is reported
     * and nothing changes.
     */
    private void showAllowTalkDialog(boolean allow) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            LogUtil.reportNull("showAllowTalkDialog");
        } else if (allow) {
            ConfAllowTalkDialog.show(activity.getSupportFragmentManager());
        } else {
            ConfAllowTalkDialog.dismiss(activity.getSupportFragmentManager());
        }
    }

    /**
     * The alert is not tracked, so each call shows a new one that OK or back closes.
     */
    private void showNonAnnotationJoined() {
        ZMActivity activity = getActivity();
        if (activity != null) {
            new ZoomAlertDialog.Builder(activity).setCancelable(true).setMessage(R.string.zm_alert_non_annotation_joined).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }
    }

    /**
     * Shows the focus-mode-ending tip when ConfHelper allows the tip. Otherwise FocusModeDialog is
     * shown with argument 4.
     */
    private void onVideoFocusModeEnding() {
        ZMLog.i(getTag(), "onVideoFocusModeEnding", new Object[0]);
        ZMActivity activity = getActivity();
        if (activity != null) {
            if (ConfHelper.canShowFocusModeTip()) {
                TipDisplayHelper.show(activity.getSupportFragmentManager(), new NormalMessageTip.Builder(TipMessageType.TIP_FOCUS_MODE_ENDING.name()).setMessage(activity.getString(R.string.zm_tip_focus_mode_is_ending_293661)).build());
            } else {
                FocusModeDialog.show(activity.getSupportFragmentManager(), 4);
            }
        }
    }

    /**
     * With an activity, first closes the verification progress. A status of 0 ends there; any
     * other status also opens ConfReminderDialog.
     */
    private void showVerifyHostKeyStatus(long status) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dismissProgressDialog();
            if (status != 0) {
                ConfReminderDialog.show(activity.getSupportFragmentManager());
            }
        }
    }

    /**
     * If the verify code sheet is already added, it is refreshed in place and not shown again.
     * Otherwise it is shown only while the default conference instance is connected, with
     * onConfReady passed to ZmVerifyCodeHelper. Conference ready passes true, and a security code
     * change passes false.
     */
    private void updateVerifyCodeSheet(boolean onConfReady) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            VerifyCodeSheet sheetDialog = (VerifyCodeSheet) activity.getSupportFragmentManager().findFragmentByTag("ZmNewInMeetingVerifyCodeSheet");
            if (sheetDialog != null && sheetDialog.isAdded()) {
                sheetDialog.refresh();
                return;
            }
            if (ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
                ZmVerifyCodeHelper.show(activity.getSupportFragmentManager(), onConfReady);
            }
        }
    }

    /**
     * Closes the tip shown by showRaiseHandTip, by the same key.
     */
    private void dismissRaiseHandTip() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                ConfTipHelper.dismissTip(supportFragmentManager, TipType.TIP_NEW_RAISE_HAND.name());
            }
        }
    }

    /**
     * Shows a toast with duration 3000 naming the invitee. The timeout text is used when the item
     * is flagged as timed out, and the did-not-answer text otherwise. A null item, a missing
     * activity, a missing scene view model or an empty screen name shows nothing.
     */
    private void onCallDeclined(PTAppProtos.InvitationItem item) {
        ZMActivity activity = getActivity();
        if (activity != null && item != null) {
            SceneUiInfoHolder sceneUiInfoViewModel = (SceneUiInfoHolder) ConfViewModelProvider.getInstance().getViewModel(activity, SceneUiInfoHolder.class.getName());
            if (sceneUiInfoViewModel == null) {
                LogUtil.reportNull("onCallDeclined");
                return;
            }
            String screenName = item.getFromUserScreenName();
            if (!StringUtils.isEmptyOrNull(screenName)) {
                String msg = item.getIsTimeOut() ? activity.getString(R.string.zm_msg_xxx_is_timeout_decline_134181, screenName) : activity.getString(R.string.zm_msg_xxx_did_not_answer_93541, screenName);
                ConfTipHelper.showToastTip(activity.getSupportFragmentManager(), sceneUiInfoViewModel.getSceneState().isInSpecialScene(), msg, false, 3000);
            }
        }
    }

    /**
     * The base class registers its observers first, and then each group here is bound to the given
     * activity.
     */
    @Override
    public void observeAll(ZMActivity activity) {
        super.observeAll(activity);
        observeVideoCmds(activity);
        observeArchiveErrorDialog(activity);
        observeConfDialogLiveData(activity);
        observeConfStatusCmds(activity);
        observeSceneLiveData(activity);
        observeConfLiveData(activity);
        observeConfUICmds(activity);
    }

    /**
     * Binds handlers to conference command IDs in a SparseArray and hands them to observerHelper
     * in one call. Each observer's generic type must match the value posted for its ID: Long for
     * keys 117 and 119, Boolean for the rest.
     */
    private void observeConfStatusCmds(ZMActivity activity) {
        SparseArray<Observer> confStatusObserver = new SparseArray<>();
        // Any non-null value runs the admin check with isWebSignedOn true; the Boolean itself is
        // not read.
        confStatusObserver.put(181, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                if (integerEvent == null) {
                    LogUtil.reportNull("CMD_CONF_REMOTE_ADMIN_EXIST_STATUS_CHANGED");
                    return;
                }
                ZmConfDialogUIProxy.this.onRemoteAdminExistChanged(true);
            }
        });
        // Any non-null value re-reads the assistant state from the conference status.
        confStatusObserver.put(206, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                if (integerEvent == null) {
                    LogUtil.reportNull("CMD_CONF_ASSISTANT_ADMIN_EXIST_STATUS_CHANGED");
                    return;
                }
                ZmConfDialogUIProxy.this.onAssistantAdminChanged();
            }
        });
        // Auto-join audio is tried first. The audio selection is shown only when MeetingUtils
        // reports that it did not handle the auto-join and the conference enables the automatic
        // dialog. The AudioSelectionModel view model is used through its PipAudioControl type.
        confStatusObserver.put(38, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_AUTO_SHOW_AUDIO_SELECTION_DLG");
                } else if (!MeetingUtils.handleAutoJoinAudio(0, owner)) {
                    IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getConfContext();
                    if (defaultConfContext != null && defaultConfContext.isAutoShowJoinAudioDialogEnabled()) {
                        PipAudioControl audioControl = (PipAudioControl) ConfViewModelProvider.getInstance().getViewModel(owner, AudioSelectionModel.class.getName());
                        if (audioControl != null) {
                            audioControl.showAudioSelection();
                        }
                    }
                }
            }
        });
        // Refreshes or shows the verify code sheet with onConfReady false.
        confStatusObserver.put(185, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                if (integerEvent == null) {
                    LogUtil.reportNull("CMD_CONF_E2E_SECURITY_CODE_CHANGED");
                    return;
                }
                ZmConfDialogUIProxy.this.updateVerifyCodeSheet(false);
            }
        });
        // Any non-null value runs the focus-mode-ending tip or dialog.
        confStatusObserver.put(222, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                if (integerEvent == null) {
                    LogUtil.reportNull("CMD_CONF_VIDEO_FOCUS_MODE_ENDING");
                    return;
                }
                ZmConfDialogUIProxy.this.onVideoFocusModeEnding();
            }
        });
        // The timeout alert goes through showAlertDialog under CMR_TIMEOUT_MESSAGE, so repeated
        // timeouts replace a single dialog.
        confStatusObserver.put(50, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_CMR_START_TIMEOUT");
                    return;
                }
                AlertDialogInfo alertDialogInfo = new AlertDialogInfo(new ZoomAlertDialog.Builder(owner).setTitle(R.string.zm_record_msg_start_cmr_timeout).setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(true), ZmAlertDialogType.CMR_TIMEOUT_MESSAGE);
                ZmConfDialogUIProxy.this.showAlertDialog(alertDialogInfo);
            }
        });
        // Routed through showDialogFragment so that it gets the prompt suppression check and
        // replaces any earlier reminder.
        confStatusObserver.put(91, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_CONF_REMINDER_RECORDING");
                    return;
                }
                DialogFragmentRequest request = new DialogFragmentRequest(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG, null);
                ZmConfDialogUIProxy.this.showDialogFragment(request);
            }
        });
        // True shows the third-time pay reminder; false shows the payer reminder with isHost
        // false.
        confStatusObserver.put(85, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_CONF_THIRDTIME_PAY_REMIND");
                    return;
                }
                if (integerEvent.booleanValue()) {
                    ThirdTimePayRemindDialog.showDialog(owner.getSupportFragmentManager());
                } else {
                    ZmConfDialogUIProxy.this.showPayerReminderDialog(false);
                }
            }
        });
        // The Boolean is passed on as isHost.
        confStatusObserver.put(87, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                if (integerEvent == null) {
                    LogUtil.reportNull("CMD_CONF_MEETING_UPGRADED");
                    return;
                }
                ZmConfDialogUIProxy.this.onConfMeetingUpgraded(integerEvent.booleanValue());
            }
        });
        // The Long status is forwarded to MeetingUtils with 1 as the first argument.
        confStatusObserver.put(117, new Observer<Long>() {
            public void onChanged(Long integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_CONF_CALL_OUT_STATUS_CHANGED");
                } else {
                    MeetingUtils.onCallOutStatusChanged(1, owner, integerEvent.longValue());
                }
            }
        });
        // Shows the real-name auth dialog with true, then the verify code sheet only when
        // MeetingUtils says it is needed.
        confStatusObserver.put(8, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_CONF_READY");
                    return;
                }
                RealNameAuthDialog.show(owner, true);
                if (MeetingUtils.needShowVerifyCode()) {
                    ZmConfDialogUIProxy.this.updateVerifyCodeSheet(true);
                }
            }
        });
        // The Long status comes from host key verification; 0 only closes the progress.
        confStatusObserver.put(119, new Observer<Long>() {
            public void onChanged(Long integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_CONF_VERIFY_HOSTKEY_STATUS");
                } else {
                    ZmConfDialogUIProxy.this.showVerifyHostKeyStatus(integerEvent.longValue());
                }
            }
        });
        confStatusObserver.put(25, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_USER_NOT_SUPPORT_ANNOTATION_JOINED");
                } else {
                    ZmConfDialogUIProxy.this.showNonAnnotationJoined();
                }
            }
        });
        // Any non-null value opens the share pronouns dialog.
        confStatusObserver.put(39, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (integerEvent == null || owner == null) {
                    LogUtil.reportNull("CMD_AUTO_SHOW_SHARE_PRONOUNS_DLG");
                } else {
                    SharePronounsDialog.showDialog(owner.getSupportFragmentManager());
                }
            }
        });
        // This handler does not read the value. Instead of reporting a missing activity, it throws
        // NullPointerException.
        confStatusObserver.put(40, new Observer<Boolean>() {
            public void onChanged(Boolean integerEvent) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                Objects.requireNonNull(owner, "CMD_AUTO_SHOW_DEVICE_WIZARD");
                ZMLog.i(ZmConfDialogUIProxy.this.getTag(), "CMD_AUTO_SHOW_DEVICE_WIZARD", new Object[0]);
                DeviceTestActionSheet.show(owner.getSupportFragmentManager());
            }
        });
        observerHelper.addConfCmdObservers(activity, activity, confStatusObserver);
    }

    /**
     * Registered through observerHelper rather than the dialogObserverHelper used for the other
     * dialog LiveData. A null ArchiveErrorInfo throws NullPointerException; otherwise its owner
     * check flag and user ID go to showArchiveErrorDialog.
     */
    private void observeArchiveErrorDialog(ZMActivity activity) {
        HashMap<ZmConfDialogLiveDataType, Observer> archiveErrorObserver = new HashMap<>();
        archiveErrorObserver.put(ZmConfDialogLiveDataType.SHOW_ARCHIVE_ERROR_DIALOG, new Observer<ArchiveErrorInfo>() {
            @Override
            public void onChanged(ArchiveErrorInfo data) {
                Objects.requireNonNull(data, "SHOW_ARCHIVE_ERROR_DIALOG");
                ZmConfDialogUIProxy.this.showArchiveErrorDialog(data.isCheckOwner(), data.getUserId());
            }
        });
        observerHelper.addDialogLiveDataObservers(activity, activity, archiveErrorObserver);
    }

    /**
     * Handles conference state LiveData. Video start checks the forced virtual background tips
     * with 1, a view mode change may close dialogs, and a dismiss signal closes temporary tips.
     */
    private void observeConfLiveData(ZMActivity activity) {
        HashMap<ZmConfLiveDataType, Observer> confLiveDataObserver = new HashMap<>();
        confLiveDataObserver.put(ZmConfLiveDataType.MY_VIDEO_STARTED, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("MY_VIDEO_STARTED");
                } else {
                    ZmVirtualBackgroundMgr.getInstance().checkShowForceVBTips(owner, 1);
                }
            }
        });
        // Only non-null modes reach onViewModeChanged, which acts only on SILENT_VIEW.
        confLiveDataObserver.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED, new Observer<ZmConfViewMode>() {
            public void onChanged(ZmConfViewMode data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("ON_CONF_VIEW_MODE_CHANGED");
                } else {
                    ZmConfDialogUIProxy.this.onViewModeChanged(data);
                }
            }
        });
        confLiveDataObserver.put(ZmConfLiveDataType.DISMISS_TEMP_TIPS, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("DISMISS_TEMP_TIPS");
                } else {
                    ZmConfDialogUIProxy.this.dismissTempTips();
                }
            }
        });
        observerHelper.addConfLiveDataObservers(activity, activity, confLiveDataObserver);
    }

    /**
     * Maps each dialog LiveData type to one handler and registers them all through
     * dialogObserverHelper in the call at the end, so a new type needs an entry in this map before
     * that call.
     */
    private void observeConfDialogLiveData(ZMActivity activity) {
        HashMap<ZmConfDialogLiveDataType, Observer> observerHashMap = new HashMap<>();
        // Passes false for the special-scene flag and the duration carried by the data.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_TOAST_TIP, new Observer<ToastTipInfo>() {
            public void onChanged(ToastTipInfo data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_TOAST_TIP");
                } else {
                    ConfTipHelper.showToastTip(activity.getSupportFragmentManager(), false, data.getMessage(), false, data.getDuration());
                }
            }
        });
        // Null data, or being in a special scene, dismisses the raise-hand tip; text outside a
        // special scene shows it. If the scene view model is missing, non-null text is shown.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_RAISE_HAND_TIP, new Observer<String>() {
            public void onChanged(String data) {
                SceneUiInfoHolder sceneUiInfoViewModel = (SceneUiInfoHolder) ConfViewModelProvider.getInstance().getViewModel(ZmConfDialogUIProxy.this.getActivity(), SceneUiInfoHolder.class.getName());
                if (data == null || (sceneUiInfoViewModel != null && sceneUiInfoViewModel.getSceneState().isInSpecialScene())) {
                    ZmConfDialogUIProxy.this.dismissRaiseHandTip();
                } else {
                    ZmConfDialogUIProxy.this.showRaiseHandTip(data);
                }
            }
        });
        // The Integer is the failure code given to ShareStartFailedDialog, with true as the last
        // argument.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_SHARE_START_FAILED, new Observer<Integer>() {
            public void onChanged(Integer data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (owner == null || data == null) {
                    LogUtil.reportNull("SHARE_START_FAILED");
                    return;
                }
                ShareStartFailedDialog.show(owner, owner.getSupportFragmentManager(), data.intValue(), true);
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_NORMAL_MESSAGE_TIP, new Observer<NormalMessageTip>() {
            public void onChanged(NormalMessageTip data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_NORMAL_MESSAGE_TIP");
                } else {
                    TipDisplayHelper.show(owner.getSupportFragmentManager(), data);
                }
            }
        });
        // The Integer error type becomes part of the polling failure message.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_POLLING_RETRIEVE_DOC_FAILED, new Observer<Integer>() {
            public void onChanged(Integer data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_POLLING_RETRIEVE_DOC_FAILED");
                    return;
                }
                ZmConfDialogUIProxy.this.showPollingRetrieveDocFailed(data.intValue());
            }
        });
        // Copies the wrapper's screen name, URL action, start flag and confidence flag into the
        // dialog arguments under fixed keys. A new SwitchCallDialog is added for every value.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_SWITCH_CALL_DIALOG, new Observer<ZMSwitchCallConfIntentWrapper>() {
            public void onChanged(ZMSwitchCallConfIntentWrapper data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_SWITCH_CALL_DIALOG");
                    return;
                }
                SwitchCallDialog callDlg = new SwitchCallDialog();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", data.getmScreenName());
                bundle.putString("urlAction", data.getmUrlAction());
                bundle.putBoolean("isStart", data.isStart());
                bundle.putBoolean("confidence", data.isConfidence());
                callDlg.setArguments(bundle);
                callDlg.show(owner.getSupportFragmentManager(), SwitchCallDialog.class.getName());
            }
        });
        // Shows the same dialog as onPtCommonEvent, but receives an already parsed item.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_NEW_INCOMING_CALL_DIALOG, new Observer<PTAppProtos.InvitationItem>() {
            public void onChanged(PTAppProtos.InvitationItem data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_NEW_INCOMING_CALL_DIALOG");
                } else {
                    InvitationDialog.show(owner, data);
                }
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CANNOT_UNMUTE_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_CANNOT_UNMUTE_DIALOG");
                } else {
                    CannotUnmuteDialog.show(owner.getSupportFragmentManager());
                }
            }
        });
        // Logs the parameter, then shows a new CmrFullStorageDialog tagged with its class name.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CMR_FULL_STORAGE_DIALOG, new Observer<CmrStorageFullParam>() {
            public void onChanged(CmrStorageFullParam data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_CMR_FULL_STORAGE_DIALOG");
                    return;
                }
                ZMLog.i("showCmrStorageFull", "showCmrStorageFull==" + data.toString(), new Object[0]);
                new CmrFullStorageDialog().show(owner.getSupportFragmentManager(), CmrFullStorageDialog.class.getName(), data, true);
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CHECK_CMRPRIVILEGE_ERROR_MESSAGE, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_CHECK_CMRPRIVILEGE_ERROR_MESSAGE");
                    return;
                }
                ZmConfDialogUIProxy.this.showCmrError();
            }
        });
        // Shows the failure as a toast placed with the toolbar's toast offset. Without the toolbar
        // view model nothing is shown.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED_USING_TOAST, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_START_CAMERA_FAILED");
                    return;
                }
                ToolbarViewModel toolbarViewModel = (ToolbarViewModel) ConfViewModelProvider.getInstance().getViewModel(owner, ToolbarViewModel.class.getName());
                if (toolbarViewModel != null) {
                    ZMToast.show(owner.getApplicationContext(), owner.getString(R.string.zm_alert_start_camera_failed_title), 1, null, 0, toolbarViewModel.getToolbarState().getToastOffset());
                }
            }
        });
        // Goes through requestCameraPermission, which throws if the activity is not a
        // ZmBaseConfPermissionActivity.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_START_CAMERA_FAILED");
                    return;
                }
                ZmConfDialogUIProxy.this.requestCameraPermission();
            }
        });
        // The Integer goes to CannotStartVideoDialog; onViewModeChanged closes this dialog when
        // silent view starts.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CANNOT_START_VIDEO_DIALOG, new Observer<Integer>() {
            public void onChanged(Integer data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_CANNOT_START_VIDEO_DIALOG");
                } else {
                    CannotStartVideoDialog.show(owner.getSupportFragmentManager(), data.intValue());
                }
            }
        });
        // General route into showDialogFragment, where the request type selects the dialog.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_DIALOG_FRAGMENT, new Observer<DialogFragmentRequest>() {
            public void onChanged(DialogFragmentRequest data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_DIALOG_FRAGMENT");
                    return;
                }
                ZmConfDialogUIProxy.this.showDialogFragment(data);
            }
        });
        // General route for alert dialogs: each AlertDialogInfo carries a ready builder and the
        // type it replaces.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_ALERT_DIALOG, new Observer<AlertDialogInfo>() {
            public void onChanged(AlertDialogInfo data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_ALERT_DIALOG");
                    return;
                }
                ZmConfDialogUIProxy.this.showAlertDialog(data);
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.HIDE_NEW_INCOMING_CALL_DIALOG, new Observer<Long>() {
            public void onChanged(Long data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("HIDE_NEW_INCOMING_CALL_DIALOG");
                } else {
                    // The long value is the meeting number of the invitation to close.
                    InvitationDialog.dismiss(owner, data.longValue());
                }
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_REAL_NAME_CONFIRM_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean t) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (t == null || owner == null) {
                    LogUtil.reportNull("SHOW_REAL_NAME_CONFIRM_DIALOG");
                } else {
                    RealNameConfirmDialog.show(owner);
                }
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_ALERT_FREE_MEETING_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean value) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (value == null || owner == null) {
                    LogUtil.reportNull("SHOW_ALERT_FREE_MEETING_DIALOG");
                } else {
                    FreeMeetingDialog.show(owner.getSupportFragmentManager(), value.booleanValue());
                }
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_PAYER_REMINDER_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean value) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (value == null || owner == null) {
                    LogUtil.reportNull("SHOW_PAYER_REMINDER_DIALOG");
                } else {
                    ZmConfDialogUIProxy.this.showPayerReminderDialog(value.booleanValue());
                }
            }
        });
        // The Long is formatted into the no-host message; for example, 10 yields the text with 10
        // in it. A new SimpleMessageDialog is shown each time.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CONF_NOHOST_DIALOG, new Observer<Long>() {
            public void onChanged(Long t) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (t == null || owner == null) {
                    LogUtil.reportNull("SHOW_CONF_NOHOST_DIALOG");
                    return;
                }
                String content = owner.getString(R.string.zm_msg_conf_no_host, Long.valueOf(t.longValue()));
                BaseDialogFragment fragment = SimpleMessageDialog.newInstance(content);
                fragment.show(owner.getSupportFragmentManager(), SimpleMessageDialog.class.getName());
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CLOSE_OTHER_MEETING_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_CLOSE_OTHER_MEETING_DIALOG");
                } else {
                    CloseOtherMeetingDialog.show(owner.getSupportFragmentManager());
                }
            }
        });
        // Opens the unable-to-record dialog, which is reused and never shown twice at once.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CONF_KMS_KEY_NOT_READY_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_CONF_KMS_KEY_NOT_READY_DIALOG");
                    return;
                }
                ZmConfDialogUIProxy.this.showUnableToRecordDialog();
            }
        });
        // The String is the fragment tag. HIDE_WAITING_DIALOG must send the same tag to close this
        // dialog.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_WAITING_DIALOG, new Observer<String>() {
            public void onChanged(String data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_WAITING_DIALOG");
                    return;
                }
                ZmConfDialogUIProxy.this.showWaitingDialog(data);
            }
        });
        // Closes the waiting dialog registered under the given tag.
        observerHashMap.put(ZmConfDialogLiveDataType.HIDE_WAITING_DIALOG, new Observer<String>() {
            public void onChanged(String data) {
                if (data == null) {
                    LogUtil.reportNull("HIDE_WAITING_DIALOG");
                    return;
                }
                ZmConfDialogUIProxy.this.dismissWaitingDialog(data);
            }
        });
        // Any non-null value, true or false, opens the progress; the Boolean is not read.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_VERIFY_HOST_KEY_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean isShow) {
                if (isShow == null) {
                    LogUtil.reportNull("SHOW_VERIFY_HOST_KEY_DIALOG");
                    return;
                }
                ZmConfDialogUIProxy.this.showVerifyHostKeyProgress();
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CONF_ALLOW_TALK_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean code) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (code == null || owner == null) {
                    LogUtil.reportNull("SHOW_VERIFY_HOST_KEY_DIALOG");
                } else {
                    ZmConfDialogUIProxy.this.showAllowTalkDialog(code.booleanValue());
                }
            }
        });
        // There is no null check here because showSelfTelephoneInfo ignores null itself.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_SELF_TELEPHONE_INFO, new Observer<String>() {
            public void onChanged(String data) {
                ZmConfDialogUIProxy.this.showSelfTelephoneInfo(data);
            }
        });
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_CALL_ROOM_FAIL, new Observer<CallRoomFailInfo>() {
            public void onChanged(CallRoomFailInfo callRoomInfo) {
                if (callRoomInfo == null) {
                    LogUtil.reportNull("SHOW_CALL_ROOM_FAIL");
                    return;
                }
                ZmConfDialogUIProxy.this.showCallRoomFailDialog(callRoomInfo);
            }
        });
        // Shows one TranscriptionRequestDialog per pending request, then clears the returned list.
        // Clearing it after the loop and not inside it avoids changing the list while it is being
        // iterated.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_LIVE_TRANSCRIPTION_REQUEST_DIALOG, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("SHOW_LIVE_TRANSCRIPTION_REQUEST_DIALOG");
                    return;
                }
                TranscriptionModel viewModel = (TranscriptionModel) ConfViewModelProvider.getInstance().getViewModel(owner, TranscriptionModel.class.getName());
                if (viewModel != null) {
                    List<TranscriptionRequest> requestList = viewModel.getPendingRequests();
                    for (TranscriptionRequest request : requestList) {
                        TranscriptionRequestDialog.show(owner, request);
                    }
                    requestList.clear();
                }
            }
        });
        // The Integer is used as the string resource for the dialog title.
        observerHashMap.put(ZmConfDialogLiveDataType.SHOW_ASK_START_VIDEO_DLG, new Observer<Integer>() {
            @Override
            public void onChanged(Integer data) {
                if (data == null) {
                    LogUtil.reportNull("SHOW_ASK_START_VIDEO_DLG");
                    return;
                }
                ZmConfDialogUIProxy.this.showAskStartVideoDialog(data.intValue());
            }
        });
        dialogObserverHelper.addDialogLiveDataObservers(activity, activity, observerHashMap);
    }

    /**
     * Registers UI command handlers through observerHelper: common events, audio and talk status,
     * webinar registration and role, backstage results, free meeting upgrade, invitations and
     * phone binding.
     */
    private void observeConfUICmds(ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> uiCmdObserver = new HashMap<>();
        uiCmdObserver.put(ZmConfUICmdType.PT_COMMON_EVENT, new Observer<PtCommonEvent>() {
            public void onChanged(PtCommonEvent data) {
                if (data == null) {
                    LogUtil.reportNull("PT_COMMON_EVENT");
                    return;
                }
                ZmConfDialogUIProxy.this.onPtCommonEvent(data);
            }
        });
        uiCmdObserver.put(ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED, new Observer<Integer>() {
            public void onChanged(Integer data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("MY_AUDIO_STATUS_CHANGED");
                } else {
                    MeetingUtils.onMyAudioStatusChanged(owner, data.intValue());
                }
            }
        });
        // Only the value 30 shows the allow-talk dialog; every other value dismisses it.
        uiCmdObserver.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
            public void onChanged(Integer data) {
                if (data == null) {
                    LogUtil.reportNull("MY_VIEW_ONLY_TALK_CHANGED");
                } else {
                    ZmConfDialogUIProxy.this.showAllowTalkDialog(data.intValue() == 30);
                }
            }
        });
        uiCmdObserver.put(ZmConfUICmdType.JB_WEBINAR_NEED_REGISTER, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                if (data == null) {
                    LogUtil.reportNull("JB_WEBINAR_NEED_REGISTER");
                    return;
                }
                ZmConfDialogUIProxy.this.onWebinarNeedRegister(data.booleanValue());
            }
        });
        // Only a successful leave from backstage can show the recording reminder, and only when
        // the record manager asks for the disclaimer. A join or a failure does nothing.
        uiCmdObserver.put(ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT, new Observer<BackstageResult>() {
            public void onChanged(BackstageResult data) {
                if (data == null) {
                    LogUtil.reportNull("ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT");
                } else if (!data.isJoin() && data.isSuccess()) {
                    RecordMgr recordMgr = ConfInstMgr.getInstance().getConfInst().getRecordMgr();
                    if (recordMgr != null && recordMgr.needPromptRecordingDisclaimer()) {
                        DialogFragmentRequest request = new DialogFragmentRequest(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG, null);
                        ZmConfDialogUIProxy.this.showDialogFragment(request);
                    }
                }
            }
        });
        uiCmdObserver.put(ZmConfUICmdType.CHANGE_WEBINAR_ROLE_RECEIVE, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("CHANGE_WEBINAR_ROLE_RECEIVE");
                } else {
                    ZmPromptToPanelistDialog.show(owner.getSupportFragmentManager());
                }
            }
        });
        // The Integer is passed to UpgradeFreeMeetingDialog; onConfMeetingUpgraded later dismisses
        // that dialog.
        uiCmdObserver.put(ZmConfUICmdType.UPGRADE_THIS_FREE_MEETING, new Observer<Integer>() {
            public void onChanged(Integer data) {
                FragmentActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("UPGRADE_THIS_FREE_MEETING");
                } else {
                    UpgradeFreeMeetingDialog.show(owner.getSupportFragmentManager(), data.intValue());
                }
            }
        });
        uiCmdObserver.put(ZmConfUICmdType.PT_INVITATION_SENT, new Observer<String>() {
            public void onChanged(String data) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (data == null || owner == null) {
                    LogUtil.reportNull("PT_INVITATION_SENT");
                } else {
                    ZmConfDialogUIProxy.this.onInvitationSent(data);
                }
            }
        });
        uiCmdObserver.put(ZmConfUICmdType.HOST_BIND_TEL_NOTIFICATION, new Observer<HostBindTelParam>() {
            public void onChanged(HostBindTelParam data) {
                if (data == null) {
                    LogUtil.reportNull("HOST_BIND_TEL_NOTIFICATION");
                    return;
                }
                ZmConfDialogUIProxy.this.showSelfAudioTip(data);
            }
        });
        observerHelper.addUICmdObservers(activity, activity, uiCmdObserver);
    }

    /**
     * Closes the bandwidth-limit alert when either the current scene state or the scene UI info it
     * carries is special. A null value or a missing view model is reported and changes nothing.
     */
    private void observeSceneLiveData(ZMActivity activity) {
        HashMap<ZmSceneLiveDataType, Observer> sceneObserver = new HashMap<>();
        sceneObserver.put(ZmSceneLiveDataType.ON_SCENE_CHANGING, new Observer<Boolean>() {
            public void onChanged(Boolean data) {
                if (data == null) {
                    LogUtil.reportNull("ON_SCENE_CHANGING");
                    return;
                }
                SceneUiInfoHolder sceneUiInfoViewModel = (SceneUiInfoHolder) ConfViewModelProvider.getInstance().getViewModel(ZmConfDialogUIProxy.this.getActivity(), SceneUiInfoHolder.class.getName());
                if (sceneUiInfoViewModel == null) {
                    LogUtil.reportNull("ON_SCENE_CHANGING");
                    return;
                }
                SceneState sceneState = sceneUiInfoViewModel.getSceneState();
                ZmSceneUIInfo sceneUIInfo = sceneState.getSceneUIInfo();
                if (sceneState.isInSpecialScene() || (sceneUIInfo != null && sceneUIInfo.isSpecialScene())) {
                    ZmConfDialogUIProxy.this.dismissAlertDialog(ZmAlertDialogType.BANDWIDTH_LIMIT_DISABLE_VIDEO);
                }
            }
        });
        observerHelper.addSceneObservers(activity, activity, sceneObserver);
    }

    /**
     * Handlers for user commands keyed by integer ID, registered through
     * observerHelper.addUserCmdObservers.
     */
    private void observeVideoCmds(ZMActivity activity) {
        SparseArray<Observer> videoCmdObserver = new SparseArray<>();
        // Turns a participant's name into a toast saying they will start video later. The toast is
        // placed with the toolbar toast offset and needs the toolbar view model.
        videoCmdObserver.put(77, new Observer<String>() {
            public void onChanged(String name) {
                ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                if (name == null || owner == null) {
                    LogUtil.reportNull("CMD_VIDEO_PARTICIPANT_UNMUTE_LATE");
                    return;
                }
                String message = owner.getString(R.string.zm_msg_video_xxx_will_start_video_later, name);
                ToolbarViewModel toolbarViewModel = (ToolbarViewModel) ConfViewModelProvider.getInstance().getViewModel(owner, ToolbarViewModel.class.getName());
                if (toolbarViewModel != null) {
                    ZMToast.show(owner.getApplicationContext(), message, 1, null, 0, toolbarViewModel.getToolbarState().getToastOffset());
                }
            }
        });
        // A null parameter throws NullPointerException; otherwise the user ID goes to the reclaim
        // host dialog.
        videoCmdObserver.put(95, new Observer<UserEventParam>() {
            public void onChanged(UserEventParam userEventParam) {
                Objects.requireNonNull(userEventParam, "CMD_USER_PROMPT_RECLAIM_HOST");
                ZmConfDialogUIProxy.this.sinkReclaimHost(userEventParam.getUserId());
            }
        });
        // Acts only when the renamed user is the local user and both the user and the activity are
        // available. The tip shows unless prompts are suppressed or the temporary screen name in
        // ConfDataHelper equals the user's current name. For example, a stored name equal to the
        // new name shows no tip. After a tip is shown, the stored name is cleared.
        videoCmdObserver.put(46, new Observer<UserEventParam>() {
            @Override
            public void onChanged(UserEventParam userEventParam) {
                Objects.requireNonNull(userEventParam, "CMD_USER_NAME_CHANGED");
                ZMLog.d(ZmConfDialogUIProxy.this.getTag(), "CMD_USER_NAME_CHANGED");
                AnalyticsUtil.trace("CMD_USER_NAME_CHANGED");
                if (ConfHelper.isMyself(userEventParam.getInstType(), userEventParam.getUserId())) {
                    ZMActivity owner = ZmConfDialogUIProxy.this.getActivity();
                    CmmUser user = ConfInstMgr.getInstance().getConfInst().getUserById(userEventParam.getUserId());
                    if (user == null || owner == null) {
                        return;
                    }
                    if (!ConfHelper.isPromptSuppressed() && !StringUtils.isSameString(ConfDataHelper.getInstance().getTempScreenName(), user.getScreenName())) {
                        String displayName = StringUtils.safeString(user.getScreenName());
                        String tipMessage = owner.getString(R.string.zm_tip_title_name_is_changed_338890, displayName);
                        TipDisplayHelper.show(owner.getSupportFragmentManager(), new NormalMessageTip.Builder(TipMessageType.TIP_CHANGE_NAME.name()).setTitle(tipMessage).build());
                        ConfDataHelper.getInstance().setTempScreenName("");
                    }
                }
            }
        });
        observerHelper.addUserCmdObservers(activity, activity, videoCmdObserver);
    }

    /**
     * Tag used in this proxy's log lines.
     */
    @Override
    protected String getTag() {
        return "ZmConfDialogUIProxy";
    }

    /**
     * Opens the host key progress only when none is tracked, so repeated calls do nothing while
     * verifyHostKeyProgress is set. Cancelling clears the field, and showVerifyHostKeyStatus
     * clears it through dismissProgressDialog. It is cancelable with back but not by touching
     * outside.
     */
    public void showVerifyHostKeyProgress() {
        Activity owner = getActivity();
        if (owner == null) {
            return;
        }
        if (this.verifyHostKeyProgress == null) {
            this.verifyHostKeyProgress = new ProgressDialog(owner);
            this.verifyHostKeyProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    ZmConfDialogUIProxy.this.verifyHostKeyProgress = null;
                }
            });
            // The window feature is requested before show, because Android needs window features
            // set before the dialog content is added.
            this.verifyHostKeyProgress.requestWindowFeature(1);
            this.verifyHostKeyProgress.setMessage(owner.getString(R.string.zm_msg_verifying_hostkey));
            this.verifyHostKeyProgress.setCanceledOnTouchOutside(false);
            this.verifyHostKeyProgress.setCancelable(true);
            this.verifyHostKeyProgress.show();
        }
    }

    /**
     * desText is the string resource for the title. The dialog is built on first use and reused
     * while startVideoDialog is set, and the call returns if it is showing. It is not cancelable,
     * so the user must choose start now or later.
     */
    private void showAskStartVideoDialog(int desText) {
        ZMActivity activity = getActivity();
        if (activity != null) {
            if (this.startVideoDialog == null) {
                this.startVideoDialog = new ZoomAlertDialog.Builder(activity).setTitle(desText).setCancelable(false).setPositiveButton(R.string.zm_btn_start_my_video, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unmutes video through the VideoModel view model, used as
                        // PipVideoControl; if the model is missing nothing happens.
                        PipVideoControl videoControl = (PipVideoControl) ConfViewModelProvider.getInstance().getViewModel(ZmConfDialogUIProxy.this.getActivity(), VideoModel.class.getName());
                        if (videoControl != null) {
                            videoControl.setVideoMuted(false);
                        }
                    }
                }).setNegativeButton(R.string.zm_btn_start_my_video_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The later choice leaves local video untouched and only passes a user
                        // command to the conference instance.
                        ConfInstMgr.getInstance().getConfInst().handleUserCmd(77, 0L);
                    }
                }).create();
            } else if (this.startVideoDialog.isShowing()) {
                return;
            }
            this.startVideoDialog.show();
        }
    }
}
