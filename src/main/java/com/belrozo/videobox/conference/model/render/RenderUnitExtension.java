/*
 * Serves as the abstract base for overlay extensions drawn on a host render unit. It tracks its
 * own view's measured size through a global layout listener and reports each change to the parent
 * group through onChildSizeChange. Every event callback hands this extension to
 * RenderUnitDispatcher. The check*Extension hooks only log and are left for subclasses.
 * refreshMargin uses the border radius and stroke from the ParamProvider to inset a child view so
 * that it clears the rounded border.
 */
package com.belrozo.videobox.conference.model.render;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.List;

import dispatch.RenderUnitDispatcher;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfUserInfo;
import us.zoom.proguard.RenderEventInfo;
import us.zoom.proguard.RenderHostUnit;
import us.zoom.proguard.VideoStateInfo;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

public abstract class RenderUnitExtension implements RenderUnit {

    public interface ParamProvider {
        /**
         * 获取选中的边框颜色
         */
        int getBorderActiveColor();

        /**
         * 获取未选中的边框颜色
         */
        int getBorderNormalColor();

        /**
         * 获取边框圆角半径
         */
        int getBorderRoundRadius();

        /**
         * 获取边框描边的宽度
         */
        int getBorderStrokeWidth();
    }

    private static final String TAG = "ZmBaseRenderUnitExtension";

    /**
     * Returned by getLayerIndex; set only in the constructor.
     */
    private int mLayerIndex;

    protected RenderUnitExtensionGroup mParent;
    protected RenderHostUnit mHostUnit;
    private ParamProvider mParamProvider;

    private int mExtensionWidth = 0;
    private int mExtensionHeight = 0;
    /**
     * At most one listener is held at a time; it must be removed through stopObserveExtensionSize
     * on the same view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public RenderUnitExtension(int layerIndex, ParamProvider paramProvider) {
        this.mLayerIndex = layerIndex;
        this.mParamProvider = paramProvider;
    }

    public void setParent(RenderUnitExtensionGroup parent) {
        mParent = parent;
    }

    @Override
    public void setHostUnit(RenderHostUnit hostUnit) {
        mHostUnit = hostUnit;
    }

    /**
     * Returns false whenever the conference state says extensions should be hidden.
     */
    protected boolean allowShowExtension() {
        ZMLog.d(TAG, "allowShowExtension() called");
        return !ConfInstMgr.getInstance().getConfState().shouldHideExtensions();
    }

    /**
     * Does nothing when a listener is already registered, even when a different view is passed, so
     * calls repeated across layouts do not stack listeners.
     */
    protected void observeExtensionSize(final View view) {
        if (mLayoutListener == null) {
            mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int oldWidth = mExtensionWidth;
                    int oldHeight = mExtensionHeight;
                    mExtensionWidth = view.getWidth();
                    mExtensionHeight = view.getHeight();
                    // Layout passes that leave the size unchanged are ignored, so the parent is
                    // notified only of real changes.
                    if (oldWidth != mExtensionWidth || oldHeight != mExtensionHeight) {
                        onMySizeChanged(oldWidth, oldHeight,
                                mExtensionWidth, mExtensionHeight);
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }
    }

    /**
     * Should be given the same view passed to observeExtensionSize, since the listener is removed
     * from that view's tree observer.
     */
    protected void stopObserveExtensionSize(final View view) {
        if (mLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
    }

    /**
     * Reaches the group only if setParent was called; with no parent the change is just logged.
     */
    protected void onMySizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        ZMLog.d(TAG, "onMySizeChanged() called with: oldWidth = [" + oldWidth + "], oldHeight = [" + oldHeight + "], newWidth = [" + newWidth + "], newHeight = [" + newHeight + "]");
        if (mParent != null) {
            mParent.onChildSizeChange(this, oldWidth, oldHeight, newWidth, newHeight);
        }
    }

    /**
     * The base implementation only logs; subclasses that lay out against the host size override
     * it.
     */
    @Override
    public void onHostUnitSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        ZMLog.d(TAG, "" + getClass().getSimpleName() + "->checkUpdateExtensionSize() called with: oldWidth = [" + oldWidth + "], oldHeight = [" + oldHeight + "], newWidth = [" + newWidth + "], newHeight = [" + newHeight + "]");
    }

    @Override
    public void onHostUnitPositionChanged(int oldLeft, int oldTop, int newLeft, int newTop) {
        ZMLog.d(TAG, "onHostUnitPositionChanged() called with: oldLeft = [" + oldLeft + "], oldTop = [" + oldTop + "], newLeft = [" + newLeft + "], newTop = [" + newTop + "]");
    }

    @Override
    public int getLayerIndex() {
        return mLayerIndex;
    }

    @Override
    public int getExtensionWidth() {
        return mExtensionWidth;
    }

    @Override
    public int getExtensionHeight() {
        return mExtensionHeight;
    }

    /**
     * This and the other event callbacks below hand this extension to RenderUnitDispatcher with
     * the event data unchanged, and do no work of their own here.
     */
    @Override
    public void onVideoFocusModeWhitelistChanged() {
        RenderUnitDispatcher.dispatchVideoFocusModeWhitelistChanged(this);
    }

    @Override
    public void onAttentionWhitelistChanged() {
        RenderUnitDispatcher.dispatchAttentionWhitelistChanged(this);
    }

    @Override
    public void onSpotlightStatusChanged() {
        RenderUnitDispatcher.dispatchSpotlightStatusChanged(this);
    }

    @Override
    public void onNameChanged(VideoStateInfo videoStateInfo) {
        RenderUnitDispatcher.dispatchNameChanged(this, videoStateInfo);
    }

    @Override
    public void onNameTagChanged(VideoStateInfo videoStateInfo) {
        RenderUnitDispatcher.dispatchNameTagChanged(this, videoStateInfo);
    }

    @Override
    public void onAudioStatusChanged() {
        RenderUnitDispatcher.dispatchAudioStatusChanged(this);
    }

    @Override
    public void onAudioStatusChanged(RenderEventInfo renderEventInfo) {
        RenderUnitDispatcher.dispatchAudioStatusChanged(this, renderEventInfo);
    }

    @Override
    public void onVideoStatusChanged() {
        RenderUnitDispatcher.dispatchVideoStatusChanged(this);
    }

    @Override
    public void onVideoStatusChanged(RenderEventInfo renderEventInfo) {
        RenderUnitDispatcher.dispatchVideoStatusChanged(this, renderEventInfo);
    }

    @Override
    public void onAvatarPermissionChanged() {
        RenderUnitDispatcher.dispatchAvatarPermissionChanged(this);
    }

    @Override
    public void onNetworkStatusChanged() {
        RenderUnitDispatcher.dispatchNetworkStatusChanged(this);
    }

    @Override
    public void onNetworkStatusChanged(RenderEventInfo renderEventInfo) {
        RenderUnitDispatcher.dispatchNetworkStatusChanged(this, renderEventInfo);
    }

    @Override
    public void onNetworkRestrictionModeChanged() {
        RenderUnitDispatcher.dispatchNetworkRestrictionModeChanged(this);
    }

    @Override
    public void onSkintoneChanged(VideoStateInfo videoStateInfo) {
        RenderUnitDispatcher.dispatchSkintoneChanged(this, videoStateInfo);
    }

    @Override
    public void onPictureReady() {
        RenderUnitDispatcher.dispatchPictureReady(this);
    }

    @Override
    public void onPictureReady(RenderEventInfo renderEventInfo) {
        RenderUnitDispatcher.dispatchPictureReady(this, renderEventInfo);
    }

    @Override
    public void onBeforeSwitchCamera() {
        RenderUnitDispatcher.dispatchBeforeSwitchCamera(this);
    }

    @Override
    public void onAfterSwitchCamera() {
        RenderUnitDispatcher.dispatchAfterSwitchCamera(this);
    }

    @Override
    public void onActiveVideoChanged() {
        RenderUnitDispatcher.dispatchActiveVideoChanged(this);
    }

    /**
     * Empty here, so an extension that does not override it ignores user info updates.
     */
    @Override
    public void doRenderOperations(List<ConfUserInfo> userInfos) {
    }

    /**
     * The start, update and stop hooks only log in this base class.
     */
    @Override
    public void checkStartExtension() {
        ZMLog.d(TAG, "" + getClass().getSimpleName() + "->checkStartExtension() called");
    }

    @Override
    public void checkUpdateExtension() {
        ZMLog.d(TAG, "" + getClass().getSimpleName() + "->checkUpdateExtension() called");
    }

    @Override
    public void checkStopExtension() {
        ZMLog.d(TAG, "" + getClass().getSimpleName() + "->checkStopExtension() called");
    }

    @Override
    public void appendAccText(StringBuilder builder) {
    }

    @Override
    public void onWatermarkStatusChanged() {
        RenderUnitDispatcher.dispatchWatermarkStatusChanged(this);
    }

    protected ParamProvider getParamProvider() {
        return mParamProvider;
    }

    @Override
    public String toString() {
        return "" + this.getClass().getSimpleName() + "{" +
                "mLayerIndex=" + mLayerIndex +
                '}';
    }

    /**
     * Returns null until setHostUnit has been called with a non-null host.
     */
    protected FrameLayout getUnitCover() {
        return mHostUnit == null ? null : mHostUnit.getCover();
    }

    /**
     * Reports a change only when the old size was not already zero. For example, 120x40 reports
     * (120, 40, 0, 0), while 0x0 reports nothing.
     */
    protected void clearExtensionSize() {
        int oldW = mExtensionWidth;
        int oldH = mExtensionHeight;
        mExtensionWidth = 0;
        mExtensionHeight = 0;
        if (oldW != 0 || oldH != 0) {
            onMySizeChanged(oldW, oldH, 0, 0);
        }
    }

    /**
     * Sets all four margins to the same inset. Example: radius 20, stroke 4 and baseMargin 6 give
     * 5.858 + 2.828 = 8.686, truncated to 8, plus 6, so 14 on each side.
     */
    protected void refreshMargin(FrameLayout.LayoutParams layoutParams, int baseMargin) {
        double sqrt2 = Math.sqrt(2.0);
        int roundRadius = mParamProvider.getBorderRoundRadius();
        int borderWidth = mParamProvider.getBorderStrokeWidth();
        // When the stroke is at least as wide as the radius, the stroke alone is used as the
        // inset.
        if (borderWidth < roundRadius) {
            // The radius term equals r(1 - 1/√2), how far the midpoint of a corner arc of radius r
            // sits in from each straight edge; the stroke term adds the stroke's width along that
            // diagonal.
            int c = (int) ((roundRadius * (2.0 - sqrt2) / 2.0) + (borderWidth * sqrt2 / 2.0));
            borderWidth = c;
        }
        borderWidth += baseMargin;
        layoutParams.leftMargin = borderWidth;
        layoutParams.bottomMargin = borderWidth;
        layoutParams.rightMargin = borderWidth;
        layoutParams.topMargin = borderWidth;
    }
}
