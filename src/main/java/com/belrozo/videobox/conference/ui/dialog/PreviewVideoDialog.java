/*
 * Runs the join video preview as a dialog, adding conference event wiring and tablet sizing to
 * PreviewBaseDialog. show replaces any instance already under the same tag and, on phones,
 * requests portrait before showing. onViewCreated subscribes to start-preview, temp VB download,
 * settings and own-video rotation events, each forwarding to a base-class handler, and
 * onDestroyView removes those subscriptions before the base teardown. onStart resizes the window
 * on tablets, and getLayoutId picks the tablet or phone layout with the same test.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.model.render.ZmAbsRenderView;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.livedata.JoinConfirmLiveData;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmErrorUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PreviewVideoDialog extends PreviewBaseDialog {
    private static final String TAG = "ZmNewPreviewVideoDialog";
    /**
     * Each dialog instance owns its own live-data helpers, and the observers added to them are
     * cleared in onDestroyView.
     */
    protected JoinConfirmLiveData joinConfirmLiveData = new JoinConfirmLiveData();
    protected ConfLiveData confLiveData = new ConfLiveData();

    private void observeMyVideoRotation() {
        HashMap hashMap = new HashMap();
        hashMap.put(ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // Unlike the other handlers here, a null rotation is not reported and skipped; it
                // throws NullPointerException with the event name as the message.
                Objects.requireNonNull(num, "MY_VIDEO_ROTATION_CHANGED");
                PreviewVideoDialog.this.onMyVideoRotationChanged(num.intValue());
            }
        });
        confLiveData.addConfLiveDataObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), hashMap);
    }

    private void observeUiCmds() {
        HashMap hashMap = new HashMap();
        hashMap.put(ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                if (num == null) {
                    ZmErrorUtils.reportNull("DOWNLOAD_TEMP_VB_STATUS");
                    return;
                }
                PreviewVideoDialog.this.onDownloadTempVBStatus(num.intValue());
            }
        });
        hashMap.put(ZmConfUICmdType.SETTING_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool == null) {
                    ZmErrorUtils.reportNull("SETTING_STATUS_CHANGED");
                    return;
                }
                PreviewVideoDialog.this.onSettingStatusChanged();
            }
        });
        confLiveData.addConfUICmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), hashMap);
    }

    private void observeJoinConfirm() {
        HashMap hashMap = new HashMap();
        hashMap.put(ZmJoinConfirmMLiveDataType.START_PREVIEW, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // The Boolean value is ignored: any emission, including null, triggers
                // handleStartPreview.
                PreviewVideoDialog.this.handleStartPreview();
            }
        });
        joinConfirmLiveData.addJoinConfirmObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), hashMap);
    }

    // On tablets the dialog takes a fixed share of the screen with a dimmed background.
    private void adjustWindowLayout() {
        Context context = getContext();
        if (context != null && ZmDeviceUtils.isTablet(context)) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Worked example: if the scaled width comes back as 1000, the window becomes
                    // 1000 wide and (int)(1000 * 0.9) = 900 tall. It is centred (gravity 17) with
                    // full dimming behind it (flag 2, dimAmount 1.0).
                    int size = ZmDisplayUtils.getScaledDisplayWidth(context, 0.9f);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.dimAmount = 1.0f;
                    attributes.flags |= 2;
                    attributes.height = (int) (size * 0.9);
                    attributes.width = size;
                    attributes.gravity = 17;
                    window.setAttributes(attributes);
                }
            }
        }
    }

    public static PreviewVideoDialog show(ZMActivity zMActivity) {
        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        // Any dialog already under this tag is dismissed before the new one is added; show commits
        // asynchronously, unlike showNow.
        dismissExisting(supportFragmentManager);
        if (!ZmDeviceUtils.isTablet(zMActivity)) {
            // On phones the activity requests sensor portrait (7) on API level 26 and fixed
            // portrait (1) on every other level; tablets keep their orientation.
            zMActivity.setRequestedOrientation(Build.VERSION.SDK_INT == 26 ? 7 : 1);
        }
        PreviewVideoDialog newFragment = new PreviewVideoDialog();
        newFragment.show(supportFragmentManager, TAG);
        return newFragment;
    }

    public static void dismissExisting(FragmentManager fragmentManager) {
        PreviewBaseDialog previewBaseDialog = (PreviewVideoDialog) fragmentManager.findFragmentByTag(TAG);
        if (previewBaseDialog != null) {
            previewBaseDialog.dismiss();
        }
    }

    @Override
    protected void startPreview() {
        // When the base class has no renderView, nothing starts; otherwise it is initialised as a
        // JoinPreview renderer with the application instance as context.
        ZmAbsRenderView zmAbsRenderView = renderView;
        if (zmAbsRenderView != null) {
            zmAbsRenderView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.JoinPreview, true);
        }
    }

    @Override
    public void onDestroyView() {
        this.joinConfirmLiveData.removeObservers();
        this.confLiveData.removeObservers();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs on every start, so the tablet size is reapplied each time the dialog becomes
        // visible again.
        adjustWindowLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observers bind to getLifecycleOwner(this) after the base view setup has run; all three
        // sets are removed together in onDestroyView.
        observeJoinConfirm();
        observeUiCmds();
        observeMyVideoRotation();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same tablet test as adjustWindowLayout and show, so the tablet layout, tablet
        // sizing and free orientation go together.
        return ZmDeviceUtils.isTablet(getContext()) ? R.layout.zm_preview_video_tablet : R.layout.zm_preview_video;
    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }
}
