/*
 * Prompts to save annotations, driven by static flags and a countdown timer held in
 * SaveAnnotationsBaseDialog and shared by every instance. showIfNeeded decides whether to prompt,
 * and showDialog prepares the countdown and marks the dialog as showing. Conference UI commands
 * then close it with or without saving, update the countdown, or close it when the active share
 * changes. saveAnnotation dispatches the save command when storage permission is held, then clears
 * the flags and notifies PipViewModel. resetDialogState restores the static state without needing
 * any instance.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.state.ConfStateCenter;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.model.pip.PipViewModel;
import com.belrozo.videobox.conference.viewmodel.model.ConfShareModel;
import com.belrozo.videobox.share.ShareHelper;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmErrorUtils;
import us.zoom.proguard.ConfNativeMsg;
import us.zoom.proguard.ConfNativeMsgKey;
import us.zoom.proguard.ConfUICmd;
import us.zoom.proguard.ConfUICmdKey;
import us.zoom.proguard.ShareActiveUserInfo;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;

public class SaveAnnotationsDialog extends SaveAnnotationsBaseDialog {
    private static final String TAG = "ZmNewSaveAnnotationsDialog";
    private ConfLiveData confLiveData = new ConfLiveData();

    /**
     * Returns the shared static state to: not pending, dismissed, not showing, needing a save,
     * zero remaining time and no timer. It also dispatches a native
     * DISMISS_SAVE_ANNOTATIONS_DIALOG message with FALSE under key 0.
     */
    public static void resetDialogState() {
        SaveAnnotationsBaseDialog.sIsPending = false;
        ConfStateCenter.getInstance().dispatchNativeMsg(new ConfNativeMsg(new ConfNativeMsgKey(0, ZmConfNativeMsgType.DISMISS_SAVE_ANNOTATIONS_DIALOG), Boolean.FALSE));
        SaveAnnotationsBaseDialog.sIsDismissed = true;
        CountDownTimer countDownTimer = SaveAnnotationsBaseDialog.sCountDownTimer;
        if (countDownTimer != null) {
            // The timer is cancelled before the reference is dropped, because nulling the field
            // alone would leave it ticking.
            countDownTimer.cancel();
            SaveAnnotationsBaseDialog.sCountDownTimer = null;
        }
        SaveAnnotationsBaseDialog.sRemainingTime = 0L;
        SaveAnnotationsBaseDialog.sNeedSave = true;
        SaveAnnotationsBaseDialog.sIsShowing = false;
    }

    private void observeUiCmds() {
        HashMap hashMap = new HashMap();
        hashMap.put(ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool == null) {
                    ZmErrorUtils.reportNull("DISMISS_SAVE_ANNOTATIONS_DIALOG");
                    return;
                }
                // The Boolean decides whether to save. askPermission is false here, so a missing
                // storage permission skips the save instead of prompting.
                SaveAnnotationsDialog.this.saveAnnotation(bool.booleanValue(), false);
                SaveAnnotationsDialog.this.dismiss();
            }
        });
        hashMap.put(ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG, new Observer<Long>() {
            @Override
            public void onChanged(Long l) {
                if (l == null) {
                    ZmErrorUtils.reportNull("UPDATE_SAVE_ANNOTATIONS_DIALOG");
                    return;
                }
                SaveAnnotationsDialog.this.updateCountDown(l.longValue());
            }
        });
        hashMap.put(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED, new Observer<ShareActiveUserInfo>() {
            @Override
            public void onChanged(ShareActiveUserInfo info) {
                if (info == null) {
                    ZmErrorUtils.reportNull("SHARE_ACTIVE_USER_CHANGED");
                    return;
                }
                // Any share type other than 2 closes the dialog, lets the base class handle the
                // switch and clears the showing flag; type 2 leaves the dialog open.
                if (info.getType() != 2) {
                    SaveAnnotationsDialog.this.dismiss();
                    SaveAnnotationsBaseDialog.onShareSwitched();
                    SaveAnnotationsBaseDialog.sIsShowing = false;
                }
            }
        });
        this.confLiveData.addConfUICmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), hashMap);
    }

    public static boolean showIfNeeded(ZMActivity zMActivity) {
        // Returns true when the prompt was already handled or is shown now. It returns false when
        // no prompt was needed, including for a null activity, after recording
        // setPromptDone(true).
        if (SaveAnnotationsBaseDialog.isAlreadyHandled()) {
            return true;
        }
        ShareSessionMgr shareObj = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (!ShareHelper.getInstance().isPresenting() && zMActivity != null && shareObj != null && shareObj.needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom() && SaveAnnotationsBaseDialog.needPrompt()) {
            showDialog(zMActivity.getSupportFragmentManager());
            return true;
        }
        SaveAnnotationsBaseDialog.setPromptDone(true);
        return false;
    }

    public static void showDialog(FragmentManager fragmentManager) {
        // The countdown is prepared before showNow, which attaches the fragment synchronously, and
        // the static flags are set only after that.
        if (ZMDialogFragment.shouldShow(fragmentManager, SaveAnnotationsDialog.class.getName(), null)) {
            SaveAnnotationsDialog saveAnnotationsDialog = new SaveAnnotationsDialog();
            SaveAnnotationsBaseDialog.prepareCountDown();
            saveAnnotationsDialog.showNow(fragmentManager, SaveAnnotationsDialog.class.getName());
            SaveAnnotationsBaseDialog.sIsShowing = true;
            SaveAnnotationsBaseDialog.sIsDismissed = false;
        }
    }

    /**
     * Traced cases: save false only clears the flags. Save true with permission granted (0)
     * dispatches ANNOTATE_SAVE_ANNOTATION and then clears them. Save true without permission and
     * with askPermission true requests the permission with code 1026 and returns with the flags
     * untouched. Without permission and with askPermission false, the flags are cleared without
     * saving.
     */
    @Override
    protected void saveAnnotation(boolean save, boolean askPermission) {
        if (getActivity() == null) {
            return;
        }
        // A host that is not a ZmBaseConfPermissionActivity is reported as a ClassCastException,
        // and the flags are left unchanged.
        if (!(getActivity() instanceof ZmBaseConfPermissionActivity)) {
            ZmErrorUtils.report(new ClassCastException("ZmNewSaveAnnotationsDialog-> saveAnnotation: " + getActivity()));
            return;
        }
        ZmBaseConfPermissionActivity zmBaseConfPermissionActivity = (ZmBaseConfPermissionActivity) getActivity();
        if (save) {
            if (zmBaseConfPermissionActivity.zm_checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                if (askPermission) {
                    zmBaseConfPermissionActivity.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 1026, 0);
                    return;
                }
            } else {
                ConfStateCenter.getInstance().getUICmdDispatcher().dispatch(new ConfUICmd(new ConfUICmdKey(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType(), ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION), null));
            }
        }
        SaveAnnotationsBaseDialog.sIsShowing = false;
        SaveAnnotationsBaseDialog.sNeedSave = false;
        // The PipViewModel is looked up by class name for the host activity; when it is absent,
        // only the flags change.
        PipViewModel pipViewModel = (PipViewModel) ConfViewModelProvider.getInstance().getViewModel(zmBaseConfPermissionActivity, PipViewModel.class.getName());
        if (pipViewModel != null) {
            pipViewModel.onSaveAnnotationDone();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Observers are added each time the dialog is created rather than in onViewCreated, and
        // removed in onDestroyView after the base teardown.
        observeUiCmds();
        return super.onCreateDialog(bundle);
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, "onDestroyView, sNeedCloseDialog", new Object[0]);
        super.onDestroyView();
        this.confLiveData.removeObservers();
    }
}
