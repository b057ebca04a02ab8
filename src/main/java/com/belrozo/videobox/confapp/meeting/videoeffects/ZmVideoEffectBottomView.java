/*
 * Draggable bottom panel that hosts the video-effect content layout. Its top-bar right button
 * drives the shared edit mode held by ZmVideoEffectsMgr. The settings container inside the content
 * is shown only in the full-screen state and is rechecked whenever that state changes.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.view.ZmBaseBottomDraggableView;

import us.zoom.videomeetings.R;

public class ZmVideoEffectBottomView extends ZmBaseBottomDraggableView {

    private static final String TAG = "ZmVideoEffectBottomView";
    private View mContainerSettings;
    private boolean mIsEditBtnEnabled = false;

    public ZmVideoEffectBottomView(Context context) {
        super(context);
        init(context);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZmVideoEffectBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected String getTopbarRightBtnText() {
        // An empty label is returned while editing is disabled. When editing is enabled, the label
        // reads cancel during edit mode and edit otherwise.
        if (!mIsEditBtnEnabled) {
            return "";
        }
        int textId = ZmVideoEffectsMgr.getInstance().isInEditMode() ? R.string.zm_btn_cancel : R.string.zm_btn_edit;
        return getContext().getString(textId);
    }

    @Override
    protected void onTopbarRightBtnClicked() {
        // Flips the mode held in the shared manager, so every view reading it sees the change,
        // then refreshes this button's label.
        ZmVideoEffectsMgr.getInstance().setInEditMode(!ZmVideoEffectsMgr.getInstance().isInEditMode());
        refreshTopRightBtn();
    }

    @Override
    protected void onTopbarCloseBtnClicked() {
        // Closing the panel always leaves edit mode.
        ZmVideoEffectsMgr.getInstance().setInEditMode(false);
        refreshTopRightBtn();
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent; setContentView attaches it. If inflation yields null, the
        // container stays null and refreshSettingContainer skips it.
        View view = layoutInflater.inflate(R.layout.zm_video_effect_content_view, null);
        if (view != null) {
            mContainerSettings = view.findViewById(R.id.settingContainer);
            setContentView(view);
        }
        refreshSettingContainer();
    }

    private void refreshSettingContainer() {
        if (mContainerSettings != null) {
            mContainerSettings.setVisibility(isFullScreen() ? VISIBLE : GONE);
        }
    }

    @Override
    protected void notifyFullScreenStatusChanged(boolean isFullscreen) {
        super.notifyFullScreenStatusChanged(isFullscreen);
        refreshSettingContainer();
    }

    public void setEditBtnEnabled(boolean enabled) {
        mIsEditBtnEnabled = enabled;
        refreshTopRightBtn();
    }
}
