/*
 * Decides which meeting video effects (virtual background, filters, studio effects, 3D avatars)
 * are allowed, opens the effects screen with one tab per allowed effect, and reapplies the effects
 * each time a render starts. Permissions are kept as tri-state ints that checkPermissions fills
 * lazily from app feature support and the conference context, and that releaseConfResource resets
 * to unknown. The singleton registers itself with ConfInstMgr when constructed so it receives that
 * reset. The private canSet checks read only the cached values, so public entry points call
 * checkPermissions before using them. It also decodes effect images into packed ARGB pixel arrays.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.common.CommonFeatureSupport;
import com.belrozo.videobox.common.CommonSessionHelper;
import com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d.Zm3DAvatarMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.erasebackground.ZmEraseBackgroundMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect.ZmStudioEffectMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.videofilter.ZmVideoFilterMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground.ZmVirtualBackgroundMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.BitmapUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.proguard.ConfResourceReleasable;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmVideoEffectsMgr implements ConfResourceReleasable {
    /**
     * Max pixel count of a decoded effect image (1280x960).
     */
    public static final int VIDEO_EFFECT_IMAGE_MAX_AREA = 1280 * 960;

    private static final String TAG = "ZmVideoEffectsMgr";

    /**
     * Created eagerly, so the ConfInstMgr listener registration in the constructor happens when
     * the class is first used.
     */
    private static ZmVideoEffectsMgr sInstance = new ZmVideoEffectsMgr();

    /**
     * Each permission flag is -1 for not yet computed, 1 for allowed and 0 for not allowed.
     */
    private int mCanSetVirtualBackground = -1;
    private int mCanSetVideoFilter = -1;
    private int mCanSetStudioEffect = -1;
    private int mCanSet3DAvatar = -1;
    /**
     * Never reset, so the native libraries are loaded at most once for this singleton.
     */
    private boolean mIsLibLoaded = false;
    private boolean mIsInEditMode = false;

    /**
     * The fragment refreshed on edit-mode changes; cleared by cleanUp and replaced by
     * setCurrentResumedFragment.
     */
    private ZmAbsVideoEffectsFragment mCurrentResumedFragment;

    private ZmVideoEffectsMgr() {
        ConfInstMgr.getInstance().addListener(this);
    }

    public static ZmVideoEffectsMgr getInstance() {
        return sInstance;
    }

    public void setCurrentResumedFragment(@Nullable ZmAbsVideoEffectsFragment fragment) {
        mCurrentResumedFragment = fragment;
    }

    public void setInEditMode(boolean inEdit) {
        mIsInEditMode = inEdit;
        // Only a resumed fragment is refreshed; a paused one keeps its old items.
        if (mCurrentResumedFragment != null && mCurrentResumedFragment.isResumed()) {
            mCurrentResumedFragment.refreshItems();
        }
    }

    public boolean isInEditMode() {
        return mIsInEditMode;
    }

    public boolean canSetVideoEffects() {
        // Cheap device and meeting checks run before the permission lookup; any single allowed
        // effect is enough for a true result.
        if (ZMCameraMgr.getNumberOfCameras() <= 0) {
            return false;
        }

        if (ConfInstMgr.getInstance().getConfStatus().isViewOnlyMeeting()) {
            return false;
        }

        // If there is no conference context or session, the flags stay -1 and every canSet check
        // below is false.
        checkPermissions();

        return canSetVirtualBackground()
                || canSetVideoFilter()
                || canSetStudioEffect()
                || canSet3DAvatar();
    }

    public void checkStartConfiguringVE(@Nullable Context context) {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        if (!canSetVideoEffects()) {
            return;
        }

        // Clears the previous fragment, edit mode and VB interception before a new screen is
        // opened.
        cleanUp();
        // Tabs are added in a fixed order (Backgrounds, Filters, Effects, Avatars), and each
        // effect manager is initialised only when its tab is shown.
        ArrayList<VideoEffectsActivity.Tab> tabs = new ArrayList<>();
        if (canSetVirtualBackground()) {
            ZmVirtualBackgroundMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Backgrounds);
        }
        if (canSetVideoFilter()) {
            ZmVideoFilterMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Filters);
        }
        if (canSetStudioEffect()) {
            ZmStudioEffectMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Effects);
        }
        if (canSet3DAvatar()) {
            Zm3DAvatarMgr.getInstance().init();
            tabs.add(VideoEffectsActivity.Tab.Avatars);
        }
        // The native libraries are loaded before the activity is shown.
        checkLoadLibs();
        VideoEffectsActivity.show(context, tabs);
    }

    public void cleanUp() {
        mCurrentResumedFragment = null;
        mIsInEditMode = false;
        ZmVirtualBackgroundMgr.getInstance().interceptVB(false);
    }

    public void reloadAllData() {
        // Refreshes the cached flags first so that only allowed effects reload their data.
        checkPermissions();

        if (canSetVirtualBackground()) {
            ZmVirtualBackgroundMgr.getInstance().reloadData();
        }
        if (canSetVideoFilter()) {
            ZmVideoFilterMgr.getInstance().reloadData();
        }
        if (canSetStudioEffect()) {
            ZmStudioEffectMgr.getInstance().reloadData();
        }
        if (canSet3DAvatar()) {
            Zm3DAvatarMgr.getInstance().reloadData();
        }
    }

    /**
     * Check and apply video effects when render is started.
     */
    public void checkApplyVEOnRender(long renderInfo) {
        ZMLog.d(TAG, "checkApplyVEOnRender() called with: renderInfo = [" + renderInfo + "]");
        checkPermissions();
        // The avatar is applied first because its result decides the rest: with an active avatar,
        // the background comes from the avatar and filters and studio effects are skipped.
        boolean isAvatarEnabled = false;
        if (canSet3DAvatar()) {
            ZMLog.d(TAG, "checkApplyVEOnRender(), before apply avatar.");
            isAvatarEnabled = Zm3DAvatarMgr.getInstance().apply3DAvatarOnRender(renderInfo);
        }
        if (canSetVirtualBackground()) {
            ZMLog.d(TAG, "checkApplyVEOnRender(), before apply VB.");
            // Example: VB and avatar both allowed, avatar active, so the VB is applied with the
            // avatar's default background as fallback.
            if (isAvatarEnabled) {
                ZMLog.d(TAG, "checkApplyVEOnRender(), apply VB with default one because of avatar");
                String defaultBg = Zm3DAvatarMgr.getInstance().getDefaultBgOfSelectedAvatars();
                ZmVirtualBackgroundMgr.getInstance().applyVBOnRenderWithDefault(renderInfo, defaultBg);
            } else {
                ZMLog.d(TAG, "checkApplyVEOnRender(), apply VB normally");
                ZmVirtualBackgroundMgr.getInstance().applyVBOnRender(renderInfo);
            }
        } else if (canSet3DAvatar()) {
            if (isAvatarEnabled) {
                ZMLog.d(TAG, "checkApplyVEOnRender(), custom VB is disabled, add the default VB from Avatars");
                String defaultBg = Zm3DAvatarMgr.getInstance().getDefaultBgOfSelectedAvatars();
                // Here the avatar's background is applied directly, because custom VB selection is
                // not available.
                ZmVirtualBackgroundMgr.getInstance().applySpecificVBOnRender(renderInfo, defaultBg);
            } else {
                ZMLog.d(TAG, "checkApplyVEOnRender() custom VB is disabled and doesn't selet a avatar, so set VB to none");
                ZmVirtualBackgroundMgr.getInstance().disableVBOnRender(renderInfo, false);
            }
        }
        if (canSetVideoFilter()) {
            if (!isAvatarEnabled) {
                ZMLog.d(TAG, "checkApplyVEOnRender(), before apply filter");
                ZmVideoFilterMgr.getInstance().applyVFOnRender(renderInfo);
            }
        }
        if (canSetStudioEffect()) {
            if (!isAvatarEnabled) {
                ZMLog.d(TAG, "checkApplyVEOnRender(), before apply studio effect");
                ZmStudioEffectMgr.getInstance().applySEOnRender();
            }
        }
    }

    private void checkLoadLibs() {
        if (!mIsLibLoaded) {
            // mIsLibLoaded is set only after both loads return, so if a load throws, the next call
            // tries again.
            System.loadLibrary("tensorflowlite_gpu_jni");
            System.loadLibrary("tensorflowlite_jni");
            mIsLibLoaded = true;
        }
    }

    private void checkPermissions() {
        // Returns without touching the flags when context or session is missing, so a later call
        // can still compute them.
        IDefaultConfContext contextObj = ConfInstMgr.getInstance().getConfContext();
        if (contextObj == null) {
            return;
        }
        if (CommonSessionHelper.getSession() == null) {
            return;
        }

        if (mCanSetVirtualBackground == -1) {
            // && binds tighter than ?:, so the flag is 1 only when both the app feature and the
            // conference setting are enabled.
            mCanSetVirtualBackground = CommonFeatureSupport.isVirtualBackgroundEnabled()
                    && contextObj.isVideoVirtualBkgndEnabled() ? 1 : 0;
        }
        if (mCanSetVideoFilter == -1) {
            mCanSetVideoFilter = CommonFeatureSupport.isVideoFilterEnabled()
                    && contextObj.isVideoFilterEnabled() ? 1 : 0;
        }
        if (mCanSetStudioEffect == -1) {
            mCanSetStudioEffect = CommonFeatureSupport.isStudioEffectEnabled()
                    && contextObj.isVideoStudioEffectEnabled() ? 1 : 0;
        }
        if (mCanSet3DAvatar == -1) {
            mCanSet3DAvatar = CommonFeatureSupport.is3DAvatarEnabled()
                    && contextObj.isVideo3DAvatarEnabled() ? 1 : 0;
        }
    }

    private boolean canSetVirtualBackground() {
        // Unlike the cached flag, the erase-background state is checked live on every call.
        return mCanSetVirtualBackground == 1 && !ZmEraseBackgroundMgr.getInstance().isEBApplied();
    }

    private boolean canSetVideoFilter() {
        return mCanSetVideoFilter == 1 && !ZmEraseBackgroundMgr.getInstance().isEBApplied();
    }

    private boolean canSetStudioEffect() {
        return mCanSetStudioEffect == 1;
    }

    private boolean canSet3DAvatar() {
        return mCanSet3DAvatar == 1;
    }

    @Override
    public void releaseConfResource() {
        // Resets the flags so the next conference computes them again; the library flag and the
        // resumed fragment are not reset.
        mCanSetVirtualBackground = -1;
        mCanSetVideoFilter = -1;
        mCanSetStudioEffect = -1;
        mCanSet3DAvatar = -1;
        mIsInEditMode = false;
    }

    /**
     * @param filePath image file to decode
     * @param out      int[width, height]
     * @return int[] return empty array when any error happened.
     */
    public int[] decodeImage(@NonNull String filePath, @NonNull int[] out) {
        // Every failure returns an empty array; callers must check its length, since out may
        // already hold a size when allocation fails.
        if (StringUtils.isEmpty(filePath)) {
            return new int[0];
        }

        if (out.length != 2) {
            return new int[0];
        }
        ZMLog.i(TAG, "decodeImage, before decode image");
        // Asks the decoder to limit the image to about VIDEO_EFFECT_IMAGE_MAX_AREA pixels, which
        // bounds the array allocated below.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(filePath, VIDEO_EFFECT_IMAGE_MAX_AREA, false, false);
        ZMLog.i(TAG, "decodeImage, after decode image");
        if (bitmap == null) {
            return new int[0];
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            out[0] = width;
            out[1] = height;
        }
        int[] pixels;
        try {
            // For example, a 1280x960 bitmap gives out = {1280, 960} and an array of 1,228,800
            // ints. On OutOfMemoryError the bitmap is recycled before returning.
            pixels = new int[out[0] * out[1]];
        } catch (OutOfMemoryError e) {
            bitmap.recycle();
            return new int[0];
        }
        // A stride of out[0] packs the rows with no gaps. The bitmap is recycled only after its
        // pixels are copied.
        bitmap.getPixels(pixels, 0, out[0], 0, 0, out[0], out[1]);
        bitmap.recycle();

        return pixels;
    }
}
