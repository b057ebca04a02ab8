/*
 * Shows a full-screen picker for the local video effects: a camera preview, a strip of tab labels,
 * and a ViewPager with one fragment page per enabled tab. The caller passes the enabled tabs
 * through show(). onCreate reads them back, wires the views, and picks the starting tab from saved
 * state or else the first enabled tab. Tab clicks and page swipes both go through switchToTab,
 * which restyles every enabled label, keeps the pager and the label strip in step, and refreshes
 * the apply-to-all and edit controls for the chosen tab. The preview starts in onResume once
 * camera permission is granted and stops in onPause.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;
import androidx.viewpager.widget.ViewPager;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.scene.preview.ZmPreviewVideoView;
import com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d.Zm3DAvatarFragmentImpl;
import com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect.ZmStudioEffectFragment;
import com.belrozo.videobox.confapp.meeting.videoeffects.videofilter.ZmVideoFilterFragmentImpl;
import com.belrozo.videobox.confapp.meeting.videoeffects.virtualbackground.ZmVirtualBackgroundFragment;
import com.belrozo.videobox.conference.context.ZmConfContextMgr;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.helper.ZmCameraRotationHelper;
import com.belrozo.videobox.conference.module.ZmConfModuleMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.utils.meeting.MeetingCameraUtils;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.util.VideoEffectApplyToAllSettings;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.function.Consumer;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAccessibilityUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.proguard.ZmActivityLauncher;
import us.zoom.proguard.ZmMirrorVideoUtils;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

// 在进入视频效果相关面板后的页面
public class VideoEffectsActivity extends ZmBaseConfPermissionActivity implements View.OnClickListener {
    private static final boolean ENABLE_BACKGROUND_BLUR = false;

    private static final String TAG = "VideoEffectsActivity";

    /**
     * Corner radius of the preview in pixels. It is computed once, when the class loads, from 10dp
     * using the application context rather than this activity.
     */
    private static final int ROUND_RADIUS_PX;

    /**
     * Makes checkStartVideoPreview ask for the camera at most once per activity instance. onResume
     * runs again after the permission dialog closes, so without this flag a denial would trigger
     * the request on every resume.
     */
    private boolean mCameraPermissionRequested = false;

    static {
        final float ROUND_RADIUS_DP = 10.f;
        ROUND_RADIUS_PX = ZmDisplayUtils.dip2px(VideoBoxApplication.getNonNullInstance(), ROUND_RADIUS_DP);
    }

    /**
     * Intent extra that carries the Serializable list of tabs to show.
     */
    private static final String EXTRA_TAB_LIST = "extra_tab_list";
    /**
     * Saved-state key for the selected tab, so a recreated activity restores it.
     */
    private static final String KEY_SELECTED_TAB = "key_selected_tab";

    /**
     * 显示的tab 类型
     */
    public enum Tab {
        /**
         * Each constant's ordinal indexes mAllTabsBtn. The order in which tabs appear in the pager
         * comes from mEnabledTabs, not from this declaration order.
         */
        Backgrounds, // 虚拟背景
        Filters, // 视频滤镜
        Effects, // 虚拟特效
        Avatars, // 虚拟3d形象
    }

    private HorizontalScrollView mTabContainer;
    private ZmPreviewVideoView mVideoView;
    private ViewPager mViewPager;
    private VEPagerAdapter mAdapter;
    private View mBtnClose;
    private View mBtnSwitchCamera;
    private View mContainerApplyToAll;
    private View mContainerMirrorMyVideo;
    private ZmVideoEffectBottomView mBottomView;

    /**
     * Null until the first successful selectTab. selectTab returns early when asked for the tab
     * already held here.
     */
    private Tab mSelectedTab;
    /**
     * One label per Tab, indexed by ordinal. A slot stays null when the layout lacks that id, and
     * every reader checks for null.
     */
    private TextView[] mAllTabsBtn = new TextView[Tab.values().length];

    /**
     * Tabs actually shown, in pager order: page i is mEnabledTabs.get(i). onCreate replaces this
     * with the intent list when one is given. Otherwise it stays empty, so the pager has no pages
     * and no tab is selected.
     */
    private ArrayList<Tab> mEnabledTabs = new ArrayList<>();
    private ZMCheckedTextView mChkApplyToAll;
    private ZMCheckedTextView mChkMirrorMyVideo;

    private Consumer<Boolean> mCrossWindowBlurEnabledListener;

    /**
     * 无障碍播报框选中的tab
     */
    private void announceSelectedTab() {
        // Speaks only when spoken feedback is on. The text is built from the selected label, so
        // nothing is announced if that label was never found.
        if (!ZmAccessibilityUtils.isSpokenFeedbackEnabled(this)) {
            return;
        }

        if (mSelectedTab != null) {
            TextView textView = mAllTabsBtn[mSelectedTab.ordinal()];
            if (textView == null) {
                return;
            }
            CharSequence text = textView.getText();
            String announceText = getString(R.string.zm_mm_search_global_item_selected_acc_text_212356,
                    text.toString());
            ZmAccessibilityUtils.announceForAccessibility(textView, announceText);
        }
    }

    /**
     * 检查视频预览显示是否正常
     */
    private void checkStartVideoPreview() {
        // Runs on every onResume. Without permission it requests the camera once, with request
        // code 2000, which onRequestPermissionsResult matches. The preview itself starts on the
        // resume that follows a grant, when this branch is skipped.
        if (!hasCameraPermission()) {
            // 没有摄像头权限,从权限组申请
            if (!mCameraPermissionRequested) {
                resetRequestPermissionTime();
                zm_requestPermissions( new String[] {
                        Manifest.permission.CAMERA
                }, 2000);
                mCameraPermissionRequested = true;
            }
        } else {
            // 有摄像头权限
            if (mVideoView != null) {
                mVideoView.setRoundRadius(ROUND_RADIUS_PX);
                mVideoView.setBackgroundColor(getResources().getColor(R.color.zm_v1_gray_2150));
                mVideoView.startRunning(ZmCameraRotationHelper.getPreviewCameraId());
            }
        }
    }

    /**
     * Releases the preview and clears the shared effects manager before finishing. onPause only
     * stops the preview, so the release happens here, on the close button path.
     */
    private void close() {
        ZMLog.d(TAG, "close() called");
        if (mVideoView != null){
            mVideoView.release();
        }
        ZmVideoEffectsMgr.getInstance().cleanUp();
        finish();
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Keeps the soft keyboard hidden on entry and lets the window resize if it does appear.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private boolean hasCameraPermission() {
        // Below Android 6.0 permissions are granted at install time, so true is returned without a
        // runtime check.
        if (!ZmOsUtils.isAtLeastM()) {
            return true;
        }
        int result = checkSelfPermission(Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void initDefaultTab(Bundle savedInstanceState) {
        Tab tab = null;
        // Saved state wins over the default, so a recreated activity (the orientation follows the
        // sensor) keeps its tab. The saved tab is not checked against mEnabledTabs; if it is
        // absent, switchToTab dims every enabled label and selects none.
        if (savedInstanceState != null) {
            Serializable s = savedInstanceState.getSerializable(KEY_SELECTED_TAB);
            if (s instanceof Tab) {
                tab = (Tab) s;
            }
        }
        // With no saved tab and an empty list, nothing is selected and mSelectedTab stays null.
        if (tab == null && mEnabledTabs.size() > 0) {
            tab = mEnabledTabs.get(0);
        }
        if (tab != null) {
            switchToTab(tab);
        }
    }

    private void refreshEditBtn() {
        if (mBottomView != null) {
            // Only the Backgrounds tab enables the edit button.
            mBottomView.setEditBtnEnabled(mSelectedTab == Tab.Backgrounds);
        }
    }

    private void refreshSettingAccessibility(View container, ZMCheckedTextView view, int titleResId) {
        if (container == null || view == null) {
            return;
        }
        // Puts a description such as "title, checked state" on the clickable container rather than
        // on the checkbox, because onClick reacts to the container.
        StringBuilder sb = new StringBuilder();
        Resources res = getResources();
        sb.append(res.getString(titleResId));
        sb.append(", ");
        sb.append(res.getString(
                view.isChecked()
                        ? R.string.zm_accessibility_checked_switch_49169
                        : R.string.zm_accessibility_not_checked_switch_49169));
        container.setContentDescription(sb.toString());
    }

    private void refreshSettings() {
        // Apply-to-all is shown for every tab except Avatars. For Avatars the checkbox is still
        // set from the stored setting, but its container is hidden.
        boolean showableApplyToAll = true;
        if (mContainerApplyToAll != null && mChkApplyToAll != null) {
            if (mSelectedTab == Tab.Backgrounds) {
                // Backgrounds keep an int setting in which 1 means apply to all. toggleApplyToAll
                // writes 1 or 2, so any other stored value reads as unchecked.
                boolean currentApplyAll = VideoEffectApplyToAllSettings.getVirtualBackgroundApplyToAll() == 1;
                mChkApplyToAll.setChecked(currentApplyAll);
            } else if (mSelectedTab == Tab.Filters) {
                boolean currentApplyOrMirror = VideoEffectApplyToAllSettings.isVideoFilterApplyToAll();
                mChkApplyToAll.setChecked(currentApplyOrMirror);
            } else if (mSelectedTab == Tab.Effects) {
                boolean currentApplyAll = VideoEffectApplyToAllSettings.isStudioEffectApplyToAll();
                mChkApplyToAll.setChecked(currentApplyAll);
            } else if (mSelectedTab == Tab.Avatars){
                boolean currentApplyAll = VideoEffectApplyToAllSettings.isAvatarApplyToAll();
                mChkApplyToAll.setChecked(currentApplyAll);
                showableApplyToAll = false;
            }

            mContainerApplyToAll.setVisibility(showableApplyToAll ? View.VISIBLE : View.GONE);
            refreshSettingAccessibility(mContainerApplyToAll, mChkApplyToAll, R.string.zm_video_effects_apply_to_all_meeting_210764);
        }
        if (mChkMirrorMyVideo != null) {
            ZmMirrorVideoUtils.refreshMirrorCheckedView(mChkMirrorMyVideo, mChkMirrorMyVideo);
        }
    }

    private void refreshSwitchCameraBtn() {
        if (mBtnSwitchCamera != null) {
            // Visible only with camera permission, at least two cameras, and switching not
            // disabled by the conference module. For example, a device with a single camera hides
            // the button.
            boolean show = hasCameraPermission() && MeetingCameraUtils.getNumberOfCameras() >= 2 &&
                    !ZmConfModuleMgr.getInstance().isSwitchCameraDisabled();
            mBtnSwitchCamera.setVisibility(show ? View.VISIBLE : View.GONE);

            // The description names the current camera facing, so it is rebuilt here after every
            // switch.
            String current = getString(MeetingCameraUtils.getCameraFacing() == ZMCameraCharacteristic.FACING_FRONT ?
                    R.string.zm_accessibility_current_front_camera_23059 :
                    R.string.zm_accessibility_current_back_camera_23059);
            String desc = getString(R.string.zm_addr_book_item_content_desc_109011, current);
            mBtnSwitchCamera.setContentDescription(desc);
        }
    }

    private void refreshTabAx(TextView view, Tab tab, boolean selected) {
        String tabText = view.getText().toString();
        // Position is 1-based within the enabled tabs. For example, the second of three shown tabs
        // reads position "2" and size "3". A tab missing from mEnabledTabs would get position "0".
        String position = "" + (mEnabledTabs.indexOf(tab) + 1);
        String size = "" + mEnabledTabs.size();
        String ax = getString(selected ?
                R.string.zm_accessibility_list_item_selected_361813 :
                R.string.zm_accessibility_list_item_unselected_361813, tabText, position, size );
        view.setContentDescription(ax);
    }

    private void scrollToTab(@NonNull View view) {
        if (mTabContainer == null) {
            return;
        }
        // Scrolls the strip so the label's left edge, minus its left margin, lines up with the
        // start of the container. Nothing scrolls if the label's params carry no margins.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p instanceof ViewGroup.MarginLayoutParams) {
            int leftMargin = ((ViewGroup.MarginLayoutParams) p).leftMargin;
            mTabContainer.smoothScrollTo(view.getLeft() - leftMargin, 0);
        }
    }

    /**
     * 选中了某一个tab
     */
    private void selectTab(Tab tab) {
        // This guard ends the loop started below: setCurrentItem fires onPageSelected, which calls
        // switchToTab for the same tab again.
        if (tab == mSelectedTab) {
            return;
        }

        TextView textView = mAllTabsBtn[tab.ordinal()];
        if (textView == null) {
            // A tab without a label is never selected, so mSelectedTab keeps its previous value.
            return;
        }

        textView.setTextColor(getResources().getColor(R.color.zm_v1_white_500));
        refreshTabAx(textView, tab, true);
        // Set before the pager moves, so the re-entrant call from onPageSelected already sees this
        // tab and returns at the guard.
        mSelectedTab = tab;

        if (mViewPager != null) {
            // The pager moves only when its page differs. A swipe that already changed the page
            // therefore does not call setCurrentItem again.
            if (mSelectedTab != mEnabledTabs.get(mViewPager.getCurrentItem())) {
                mViewPager.setCurrentItem(mEnabledTabs.indexOf(mSelectedTab));
            }
        }

        scrollToTab(textView);

        // update settings
        refreshSettings();

        // update edit
        refreshEditBtn();

        ZMLog.d(TAG, "selectTab(): selected = " + mSelectedTab);
    }

    private void setupViews() {
        mBtnClose = findViewById(R.id.btnClose);
        mBtnSwitchCamera = findViewById(R.id.btnSwitchCamera);
        mTabContainer = findViewById(R.id.tabContainer);
        mBottomView = findViewById(R.id.videoEffectBottomView);
        mVideoView = findViewById(R.id.previewVideoView);
        mContainerApplyToAll = findViewById(R.id.containerApplyToAll);
        mContainerMirrorMyVideo = findViewById(R.id.containerMirrorMyVideo);
        mChkApplyToAll = findViewById(R.id.chkApplyToAll);
        mChkMirrorMyVideo = findViewById(R.id.chkMirrorMyVideo);
        mViewPager = findViewById(R.id.viewPager);
        mAllTabsBtn[Tab.Backgrounds.ordinal()] = findViewById(R.id.tabItemBackgrounds);
        mAllTabsBtn[Tab.Filters.ordinal()] = findViewById(R.id.tabItemFilters);
        mAllTabsBtn[Tab.Effects.ordinal()] = findViewById(R.id.tabItemEffects);
        mAllTabsBtn[Tab.Avatars.ordinal()] = findViewById(R.id.tabItemAvatars);

        // Created only after onCreate has set mEnabledTabs, since getCount and getItem read that
        // list directly.
        mAdapter = new VEPagerAdapter(getSupportFragmentManager());

        // Only labels of enabled tabs get a click listener, a Tab tag and VISIBLE. The rest keep
        // whatever the layout gives them. The tag is how onClick recognizes a tab label.
        for (Tab tab : mEnabledTabs) {
            if (mAllTabsBtn[tab.ordinal()] != null) {
                mAllTabsBtn[tab.ordinal()].setOnClickListener(this);
                mAllTabsBtn[tab.ordinal()].setTag(tab);
                mAllTabsBtn[tab.ordinal()].setVisibility(View.VISIBLE);
            }
        }

        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(this);
        }

        if (mBtnSwitchCamera != null) {
            mBtnSwitchCamera.setOnClickListener(this);
        }

        if (mVideoView != null) {
            // 添加本人回显视频
            mVideoView.init(this, VideoRenderer.Type.VEPreview, true, true);
        }

        if (mContainerApplyToAll != null) {
            mContainerApplyToAll.setOnClickListener(this);
            // These descriptions are built before any tab is chosen. refreshSettings rebuilds the
            // apply-to-all one once a tab is selected.
            refreshSettingAccessibility(mContainerApplyToAll, mChkApplyToAll, R.string.zm_video_effects_apply_to_all_meeting_210764);
        }

        if (mContainerMirrorMyVideo != null) {
            mContainerMirrorMyVideo.setOnClickListener(this);
            refreshSettingAccessibility(mContainerMirrorMyVideo, mChkMirrorMyVideo, R.string.zm_video_effects_mirror_my_video_210764);
        }

        if (mViewPager != null) {
            // A limit of 3 keeps up to three pages on each side of the current one alive. With
            // four tabs, every fragment stays created while switching.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(mAdapter);
            // Swipes reach switchToTab through this listener, the same path that tab clicks take.
            mViewPager.addOnPageChangeListener(new OnPageChangeListener());
        }
    }

    /**
     * 启动当前页面
     *
     * @param context        上下文
     * @param enabledTabList 可显示tab list
     */
    public static void show(@Nullable Context context, ArrayList<Tab> enabledTabList) {
        if (context == null) {
            ZMLog.e(TAG, "show, context is null");
            return;
        }

        // Any exception from building or launching the intent is logged and swallowed, so callers
        // get no signal that nothing opened.
        try {
            Intent intent = new Intent(context, VideoEffectsActivity.class);
            intent.putExtra(EXTRA_TAB_LIST, enabledTabList);
            ZmActivityLauncher.startActivity(context, intent);
        } catch (Exception e) {
            ZMLog.e(TAG, "show: " + e);
        }
    }

    private void switchCamera() {
        ZMLog.d(TAG, "switchCamera() called");
        VideoSessionMgr videoSessionMgr = ConfInstMgr.getInstance().getDefaultConfInst().getVideoObj();
        if (videoSessionMgr == null) {
            return;
        }

        // With one camera or none there is nothing to switch to, and the preview is left running.
        if (videoSessionMgr.getNumberOfCameras() <= 1) {
            return;
        }

        // The preview is stopped around the switch and restarted with the camera id looked up
        // after switchToNextCam returns.
        if (mVideoView != null) {
            mVideoView.stopRunning();
        }

        boolean ret = videoSessionMgr.switchToNextCam(true);
        ZMLog.d(TAG, "switchCamera() ret = " + ret);

        if (mVideoView != null) {
            mVideoView.startRunning(ZmCameraRotationHelper.getPreviewCameraId());
        }

        // Refreshes the button's description for the new facing.
        refreshSwitchCameraBtn();
    }

    private void switchToTab(Tab tab) {
        // Walks every enabled tab, highlighting the chosen one and dimming all others. A tab not
        // in mEnabledTabs selects nothing and leaves mSelectedTab unchanged.
        for (Tab t : mEnabledTabs) {
            if (t == tab) {
                selectTab(t);
            } else {
                unselectTab(t);
            }
        }
    }

    private void toggleApplyToAll() {
        if (mChkApplyToAll != null) {
            // The checkbox flips first, and the new value is stored for the selected tab only.
            // With no tab selected the box still flips but nothing is saved.
            boolean applyToAll = !mChkApplyToAll.isChecked();
            mChkApplyToAll.setChecked(applyToAll);

            if (mSelectedTab == Tab.Backgrounds) {
                // Stores 1 for on and 2 for off, matching the "== 1" check in refreshSettings.
                VideoEffectApplyToAllSettings.setVirtualBackgroundApplyToAll(applyToAll ? 1 : 2);
            } else if (mSelectedTab == Tab.Filters) {
                VideoEffectApplyToAllSettings.setVideoFilterApplyToAll(applyToAll);
            } else if (mSelectedTab == Tab.Effects) {
                VideoEffectApplyToAllSettings.setStudioEffectApplyToAll(applyToAll);
            } else if (mSelectedTab == Tab.Avatars) {
                VideoEffectApplyToAllSettings.setAvatarApplyToAll(applyToAll);
            }

            refreshSettingAccessibility(mContainerApplyToAll, mChkApplyToAll, R.string.zm_video_effects_apply_to_all_meeting_210764);
        }
    }

    private void toggleMirrorMyVideo() {
        if (mChkMirrorMyVideo != null) {
            boolean toBeMirrored = !mChkMirrorMyVideo.isChecked();
            mChkMirrorMyVideo.setChecked(toBeMirrored);

            // The second policy write depends on the first returning true. If the first write
            // fails, only the checkbox changes here.
            if (ZMPolicyDataHelper.getInstance().setBoolValue(95, toBeMirrored)) {
                ZMPolicyDataHelper.getInstance().setBoolValue(383, true);
            }

            if (mVideoView != null) {
                VideoSessionMgr obj = ConfInstMgr.getInstance().getDefaultConfInst().getVideoObj();
                if (obj != null) {
                    // The type, 0 or 3, is chosen by ZmMirrorVideoUtils.isMirrorDisabled(), read
                    // after the policy write, not by toBeMirrored directly. It is applied to the
                    // preview's render info.
                    int mirrorType = (ZmMirrorVideoUtils.isMirrorDisabled() ? 0
                            : 3);
                    obj.setMirrorEffect(mVideoView.getRenderInfo(), mirrorType);
                }
            }

            refreshSettingAccessibility(mContainerMirrorMyVideo, mChkMirrorMyVideo, R.string.zm_video_effects_mirror_my_video_210764);
        }
    }

    private void unselectTab(Tab tab) {
        // Unlike selectTab, this has no early return on state: the dimmed color and the unselected
        // description are reapplied on each call, and mSelectedTab is not cleared here.
        TextView textView = mAllTabsBtn[tab.ordinal()];
        if (textView == null) {
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.zm_v1_white_alpha54));

        refreshTabAx(textView, tab, false);
    }

    @Override
    public void finish() {
        super.finish();

        // Set after super.finish(), so the shrink animation replaces the default exit transition.
        overridePendingTransition(R.anim.zm_shrink_in, R.anim.zm_shrink_out);
    }

    /**
     * Null if the layout lacks the preview view or if setupViews has not run yet.
     */
    public ZmPreviewVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public void onClick(View v) {
        // Fixed controls are matched by identity first. Any other view with a Tab tag is a label
        // wired in setupViews. A tab click also triggers an announcement, since the label itself
        // only changes color.
        if (v == mBtnClose) {
            close();
        } else if (v == mBtnSwitchCamera) {
            switchCamera();
        } else if (v == mContainerApplyToAll) {
            toggleApplyToAll();
        } else if (v == mContainerMirrorMyVideo) {
            toggleMirrorMyVideo();
        } else if (v.getTag() instanceof Tab) {
            switchToTab((Tab) v.getTag());
            announceSelectedTab();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_activity_video_effects);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Mainboard mainboard = Mainboard.getMainboard();
        // The layout is already set, but an uninitialized Mainboard finishes the activity at once,
        // skipping context registration, window setup and view wiring.
        if (mainboard == null || !mainboard.isInitialized()) {
            finish();
            return;
        }

        // Registers with the conference context for this session type. onStart, onResume, onPause,
        // onStop and onDestroy report to the same manager.
        ZmConfContextMgr.getInstance().onActivityCreate(this, ZmContextGroupSessionType.CONF_VIDEO_EFFECTS);

        configureWindow();

        Intent intent = getIntent();
        if (intent != null) {
            @SuppressWarnings("unchecked") ArrayList<Tab> t = (ArrayList<Tab>) intent.getSerializableExtra(EXTRA_TAB_LIST);
            // A missing extra keeps the empty default list: no pages and no selected tab.
            mEnabledTabs = t == null ? mEnabledTabs : t;
        }

        // Order matters: setupViews needs mEnabledTabs, and initDefaultTab needs the labels and
        // pager that setupViews finds and wires.
        setupViews();
        refreshSwitchCameraBtn();

        initDefaultTab(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZmConfContextMgr.getInstance().onActivityDestroy(this);
    }

    /**
     * Returns false, so flings are not consumed here.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only stops the preview. checkStartVideoPreview starts it again on resume, and close()
        // does the release.
        if (mVideoView != null) {
            mVideoView.stopRunning();
        }

        ZmConfContextMgr.getInstance().onActivityPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the camera request made in checkStartVideoPreview. Only the switch button and
        // the camera manager are updated here; the following onResume starts the preview.
        for (int i = 0; i < permissions.length; ++i) {
            if (Manifest.permission.CAMERA.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED
                    && requestCode == 2000) {
                refreshSwitchCameraBtn();
                ZMCameraMgr.onUserApproveCameraPermission();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkStartVideoPreview();

        ZmConfContextMgr.getInstance().onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Null is written when no tab was selected. initDefaultTab's instanceof check treats that
        // as absent and falls back to the first enabled tab.
        outState.putSerializable(KEY_SELECTED_TAB, mSelectedTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZmConfContextMgr.getInstance().onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZmConfContextMgr.getInstance().onActivityStop(this);
    }

    /**
     * Builds one fragment per enabled tab in list order. getCount and getItem both read
     * mEnabledTabs, so the list must stay as it is once the adapter is attached.
     */
    private class VEPagerAdapter extends e0_2 {
        public VEPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return mEnabledTabs.size();
        }

        /**
         * 根据 position 返回主页对应展示的 fragment
         */
        @Override
        public Fragment getItem(int position) {
            Tab tab = mEnabledTabs.get(position);
            if (tab == Tab.Backgrounds) {
                return ZmVirtualBackgroundFragment.newInstance();
            }

            if (tab == Tab.Filters) {
                return ZmVideoFilterFragmentImpl.newInstance();
            }

            if (tab == Tab.Effects) {
                return ZmStudioEffectFragment.newInstance();
            }

            if (tab == Tab.Avatars) {
                return Zm3DAvatarFragmentImpl.newInstance();
            }
            // Reached only for a null entry, which falls back to the background page.
            return ZmVirtualBackgroundFragment.newInstance();
        }
    }

    private class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Position indexes mEnabledTabs the same way the adapter does, so page i always maps
            // to the tab whose fragment getItem built.
            switchToTab(mEnabledTabs.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * When run, scrolls the strip back to the selected label, if that label exists.
     */
    private Runnable mScrollTabRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSelectedTab != null) {
                TextView textView = mAllTabsBtn[mSelectedTab.ordinal()];
                if (textView != null) {
                    scrollToTab(textView);
                }
            }
        }
    };
}
