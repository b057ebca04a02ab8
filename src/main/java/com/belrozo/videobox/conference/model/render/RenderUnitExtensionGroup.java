/*
 * Groups several render units into one RenderUnit and fans the host's events out to each child.
 * Children sit in a TreeSet ordered by RenderUnit.ChildComparator, so every forwarding loop visits
 * them in that order. Each callback passes its arguments on unchanged, except watermark changes,
 * which go to RenderUnitDispatcher with the group itself.
 */
package com.belrozo.videobox.conference.model.render;

import java.util.List;
import java.util.TreeSet;

import dispatch.RenderUnitDispatcher;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfUserInfo;
import us.zoom.proguard.RenderEventInfo;
import us.zoom.proguard.RenderHostUnit;
import us.zoom.proguard.VideoStateInfo;

public abstract class RenderUnitExtensionGroup implements RenderUnit {
    private static final String TAG = "ZmBaseRenderUnitExtensionGroup";

    protected RenderHostUnit mHostUnit;

    /**
     * A TreeSet treats elements that compare equal as duplicates, so a child the comparator ranks
     * equal to an existing one is not added.
     */
    private TreeSet<RenderUnit> mChildrenSet = new TreeSet<>(new RenderUnit.ChildComparator());

    /**
     * Does not set the child's parent or host; the child reports size changes here only if
     * setParent was called on it, and it gets the host only from a later setHostUnit.
     */
    protected void addChild(RenderUnit renderUnit) {
        mChildrenSet.add(renderUnit);
    }

    /**
     * Called by child extensions from onMySizeChanged; the base implementation only logs, and
     * subclasses override it to rearrange their children.
     */
    protected void onChildSizeChange(RenderUnit childUnit, int oldWidth, int oldHeight, int newWidth, int newHeight) {
        ZMLog.d(TAG, "onChildSizeChange() called with: child = [" + childUnit + "], oldWidth = [" + oldWidth + "], oldHeight = [" + oldHeight + "], newWidth = [" + newWidth + "], newHeight = [" + newHeight + "]");
    }

    /**
     * Passes the host to the children present now; children added afterwards keep no host until
     * this is called again.
     */
    @Override
    public void setHostUnit(RenderHostUnit hostUnit) {
        mHostUnit = hostUnit;
        for (RenderUnit child : mChildrenSet) {
            child.setHostUnit(mHostUnit);
        }
    }

    /**
     * Every child receives the host's old and new size unchanged, in comparator order.
     */
    @Override
    public void onHostUnitSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        for (RenderUnit child : mChildrenSet) {
            child.onHostUnitSizeChanged(oldWidth, oldHeight, newWidth, newHeight);
        }
    }

    @Override
    public void onHostUnitPositionChanged(int oldLeft, int oldTop, int newLeft, int newTop) {
        for (RenderUnit child : mChildrenSet) {
            child.onHostUnitPositionChanged(oldLeft, oldTop, newLeft, newTop);
        }
    }

    @Override
    public void onVideoFocusModeWhitelistChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onVideoFocusModeWhitelistChanged();
        }
    }

    @Override
    public void onAttentionWhitelistChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onAttentionWhitelistChanged();
        }
    }

    @Override
    public void onSpotlightStatusChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onSpotlightStatusChanged();
        }
    }

    @Override
    public void onNameChanged(VideoStateInfo videoStateInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onNameChanged(videoStateInfo);
        }
    }

    @Override
    public void onNameTagChanged(VideoStateInfo videoStateInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onNameTagChanged(videoStateInfo);
        }
    }

    @Override
    public void onAudioStatusChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onAudioStatusChanged();
        }
    }

    @Override
    public void onAudioStatusChanged(RenderEventInfo renderEventInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onAudioStatusChanged(renderEventInfo);
        }
    }

    @Override
    public void onVideoStatusChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onVideoStatusChanged();
        }
    }

    @Override
    public void onVideoStatusChanged(RenderEventInfo renderEventInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onVideoStatusChanged(renderEventInfo);
        }
    }

    @Override
    public void onAvatarPermissionChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onAvatarPermissionChanged();
        }
    }

    @Override
    public void onNetworkStatusChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onNetworkStatusChanged();
        }
    }

    @Override
    public void onNetworkStatusChanged(RenderEventInfo renderEventInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onNetworkStatusChanged(renderEventInfo);
        }
    }

    @Override
    public void onNetworkRestrictionModeChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onNetworkRestrictionModeChanged();
        }
    }

    @Override
    public void onSkintoneChanged(VideoStateInfo videoStateInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onSkintoneChanged(videoStateInfo);
        }
    }

    @Override
    public void onPictureReady() {
        for (RenderUnit child : mChildrenSet) {
            child.onPictureReady();
        }
    }

    @Override
    public void onPictureReady(RenderEventInfo renderEventInfo) {
        for (RenderUnit child : mChildrenSet) {
            child.onPictureReady(renderEventInfo);
        }
    }

    @Override
    public void onBeforeSwitchCamera() {
        for (RenderUnit child : mChildrenSet) {
            child.onBeforeSwitchCamera();
        }
    }

    @Override
    public void onAfterSwitchCamera() {
        for (RenderUnit child : mChildrenSet) {
            child.onAfterSwitchCamera();
        }
    }

    @Override
    public void onActiveVideoChanged() {
        for (RenderUnit child : mChildrenSet) {
            child.onActiveVideoChanged();
        }
    }

    /**
     * The same user info list is passed to each child in turn, so a child that changes the list
     * affects the children after it.
     */
    @Override
    public void doRenderOperations(List<ConfUserInfo> userInfos) {
        for (RenderUnit child : mChildrenSet) {
            child.doRenderOperations(userInfos);
        }
    }

    @Override
    public void checkStartExtension() {
        for (RenderUnit child : mChildrenSet) {
            child.checkStartExtension();
        }
    }

    @Override
    public void checkUpdateExtension() {
        for (RenderUnit child : mChildrenSet) {
            child.checkUpdateExtension();
        }
    }

    @Override
    public void checkStopExtension() {
        for (RenderUnit child : mChildrenSet) {
            child.checkStopExtension();
        }
    }

    /**
     * Children append to one shared builder in comparator order, so that order is the order of
     * their text.
     */
    @Override
    public void appendAccText(StringBuilder builder) {
        for (RenderUnit child : mChildrenSet) {
            child.appendAccText(builder);
        }
    }

    /**
     * Unlike the other callbacks, this one is not forwarded to the children; the dispatcher
     * receives the group itself.
     */
    @Override
    public void onWatermarkStatusChanged() {
        RenderUnitDispatcher.dispatchWatermarkStatusChanged(this);
    }
}
