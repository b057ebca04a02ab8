/*
 * Runs the real-name authentication dialog on top of RealNameBaseDialog and adds conference event
 * wiring. onViewCreated subscribes to SMS request codes and meeting-info verification results,
 * forwarding each non-null value to a base-class handler, and onDestroyView drops those
 * subscriptions. Static helpers show a fresh instance under a fixed tag and dismiss it, optionally
 * releasing the activity's orientation request.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;

import java.util.HashMap;

import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmErrorUtils;
import us.zoom.proguard.VerifyMeetingInfoResult;
import us.zoom.uicommon.activity.ZMActivity;

public class RealNameAuthDialog extends RealNameBaseDialog {
    private static final String TAG = "ZmNewRealNameAuthDialog";
    private ConfLiveData confLiveData = new ConfLiveData();

    public static RealNameAuthDialog show(ZMActivity zMActivity) {
        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        // Any instance already under this tag is closed first, so repeated calls replace the
        // dialog rather than stack it.
        dismissExisting(supportFragmentManager);
        RealNameAuthDialog newInstance = new RealNameAuthDialog();
        newInstance.show(supportFragmentManager, TAG);
        return newInstance;
    }

    private static void dismissExisting(FragmentManager fragmentManager) {
        RealNameAuthDialog realNameAuthDialog = (RealNameAuthDialog) fragmentManager.findFragmentByTag(TAG);
        if (realNameAuthDialog != null) {
            realNameAuthDialog.dismiss();
        }
    }

    public static void dismissWithOrientation(ZMActivity zMActivity, boolean resetOrientation) {
        if (resetOrientation) {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which hands orientation back to the system;
            // this happens even when no dialog is found.
            zMActivity.setRequestedOrientation(-1);
        }
        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        // Unlike dismissExisting, this path tolerates a null fragment manager.
        if (supportFragmentManager != null) {
            RealNameAuthDialog realNameAuthDialog = (RealNameAuthDialog) supportFragmentManager.findFragmentByTag(TAG);
            if (realNameAuthDialog != null) {
                realNameAuthDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        this.confLiveData.removeObservers();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        HashMap hashMap = new HashMap();
        hashMap.put(ZmConfUICmdType.JB_REQUEST_REAL_NAME_AUTH_SMS, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // Null payloads are reported through ZmErrorUtils and dropped instead of reaching
                // the handlers.
                if (num == null) {
                    ZmErrorUtils.reportNull("JB_REQUEST_REAL_NAME_AUTH_SMS");
                    return;
                }
                RealNameAuthDialog.this.onRequestRealNameAuthSms(num.intValue());
            }
        });
        hashMap.put(ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT, new Observer<VerifyMeetingInfoResult>() {
            @Override
            public void onChanged(VerifyMeetingInfoResult result) {
                if (result == null) {
                    ZmErrorUtils.reportNull("JB_CONFIRM_VERIFY_MEETING_INFO_RESULT");
                    return;
                }
                // The result object is split into its result code and detail before it reaches the
                // base handler.
                RealNameAuthDialog.this.onVerifyMeetingInfoResult(result.getResult(), result.getDetail());
            }
        });
        // Added after the base view setup; onDestroyView removes them before the base teardown
        // runs.
        this.confLiveData.addConfUICmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), hashMap);
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }
}
