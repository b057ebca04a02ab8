/*
 * Runs the conference screen for devices that may fold. It connects view-model live data to the
 * layouts and swaps the state panels shown over the content. onCreate inflates the views, then
 * initData fetches the main view model, registers event handlers and observers, and schedules a
 * full updateUIStatus pass for when the dialog helper is ready. updateUIStatus reads a
 * UiStatusInfo snapshot and hands its view mode to switchViewTo, which sets panels, control
 * visibility and orientation, then passes the mode back to MainViewModel. Fold-state updates
 * arrive only between onStart and onStop and go both to the foldable layout and to the toolbar
 * model.
 */
package com.belrozo.videobox.conference.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmPollingActivity;
import com.belrozo.videobox.confapp.gr.CmmGREventSink;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMRequestPermissionWrapper;
import com.belrozo.videobox.conference.helper.ConfDialogHelper;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.module.ConfJoinModule;
import com.belrozo.videobox.conference.module.ConfWaitingModule;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.ui.bottomsheet.BottomSheetUtils;
import com.belrozo.videobox.conference.ui.container.ConfContentContainer;
import com.belrozo.videobox.conference.ui.container.ConfPanelUtils;
import com.belrozo.videobox.conference.ui.container.ConfRejoinPanelContainer;
import com.belrozo.videobox.conference.ui.proxy.ConfEventProxy;
import com.belrozo.videobox.conference.ui.tip.TipDialogUtils;
import com.belrozo.videobox.conference.ui.view.ZmBaseMainControlLayout;
import com.belrozo.videobox.conference.ui.view.ZmMainContentLayout;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.model.CallConnectingModel;
import com.belrozo.videobox.conference.viewmodel.model.ConfigViewModel;
import com.belrozo.videobox.conference.viewmodel.model.IntentViewModel;
import com.belrozo.videobox.conference.viewmodel.model.LeaveViewModel;
import com.belrozo.videobox.conference.viewmodel.model.MainViewModel;
import com.belrozo.videobox.conference.viewmodel.model.ToolbarViewModel;
import com.belrozo.videobox.conference.viewmodel.model.ui.UserUiEvent;
import com.belrozo.videobox.dialog.ChatSession;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.util.ChatSessionHelper;
import com.belrozo.videobox.utils.meeting.MeetingUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.lifecycle.ZmLiveData;
import us.zoom.libtools.utils.ZmActivityUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmLogUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmTranslucentUtils;
import us.zoom.proguard.ZmMoveGrResultInfo;
import us.zoom.proguard.EventTaskManagerOwner;
import us.zoom.proguard.ZmWaitingLeaveGRDialog;
import us.zoom.proguard.UiStatusInfo;
import us.zoom.proguard.ConfEventHelper;
import us.zoom.proguard.VideoStateInfo;
import us.zoom.proguard.GlobalEventRegistry;
import us.zoom.proguard.ViewPadding;
import us.zoom.proguard.WindowLayoutHelper;
import us.zoom.proguard.StatusBarHelper;
import us.zoom.proguard.CallErrorHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZmDialogFragment;
import us.zoom.uicommon.widget.view.ZmFoldableLayout;
import us.zoom.videomeetings.R;
import window.WindowInfoTrackerWrapper;

/**
 * Implements EventTaskManagerOwner so that permission results can be pushed as EventActions onto
 * this activity's event task manager and handed back to an instance of this class.
 */
public class ZmFoldableConfActivity extends ZmBaseConfActivity implements EventTaskManagerOwner {

    private final static String TAG = "ZmFoldableConfActivity";

    /**
     * Set once in initData. When the provider returns null, initData stops before registering any
     * observer or event handler. Sub-models such as MainViewModel, ToolbarViewModel,
     * IntentViewModel and LeaveViewModel are fetched from it by class name on every use.
     */
    @Nullable
    ZmBaseConfViewModel viewModel;

    /**
     * Draws the state panel chosen by showConfViewState inside rootLayout. It also receives the
     * translucent-status padding and is told when the activity stops.
     */
    @NonNull
    ConfContentContainer contentContainer = new ConfContentContainer();

    /**
     * Attached to rootLayout in initView. updateUIStatus uses it to show a rejoin tip from the
     * title and message resource ids in UiStatusInfo.
     */
    @NonNull
    ConfRejoinPanelContainer rejoinPanelContainer = new ConfRejoinPanelContainer();

    /**
     * Every observer added in initLiveData is recorded here, either through addObservers or bind,
     * so onDestroy can remove all of them with one unbindAll call.
     */
    @NonNull
    ConfLiveData liveDataBinder = new ConfLiveData();

    /**
     * Registered in initData only when a view model exists; unregistered in onDestroy.
     */
    @NonNull
    private ConfEventProxy eventProxy = new ConfEventProxy();

    /**
     * This and the three layout fields below come from findViewById in initView. They stay null if
     * onCreate returns before setting the content view, so most handlers check them before use.
     */
    @Nullable
    private ConstraintLayout rootLayout;

    @Nullable
    private ZmBaseMainControlLayout endLayout;

    @Nullable
    private ZmMainContentLayout mainContentLayout;

    @Nullable
    private ZmFoldableLayout foldableLayout;

    /**
     * Created as the last step of onCreate. It is therefore null when the conference-instance
     * check fails, and onStart and onStop then skip listener registration.
     */
    @Nullable
    private WindowInfoTrackerWrapper windowInfoTracker;

    /**
     * Bound to the main looper. It backs mainExecutor and the delayed recreate timeout, and
     * onDestroy removes all of its pending callbacks and messages.
     */
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts each runnable to the main thread. It is passed to the window-layout listener so that
     * fold updates are delivered on the UI thread.
     */
    @NonNull
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };

    /**
     * Tracks the single waiting-leave dialog this activity shows. initView recovers it from the
     * fragment manager after recreation, so updateWaitingLeaveGrDialog does not add a second copy.
     */
    @Nullable
    private ZmWaitingLeaveGRDialog waitingLeaveGrDialog;

    /**
     * Receives fold and hinge updates from the window tracker while the activity is started. Null
     * infos are dropped before logging.
     */
    private final Consumer<WindowLayoutInfo> windowLayoutConsumer = new Consumer<WindowLayoutInfo>() {
        @Override
        public void accept(@Nullable WindowLayoutInfo windowLayoutInfo) {
            if (windowLayoutInfo == null) {
                return;
            }
            ZMLog.d(TAG, "accept() called with: windowLayoutInfo = [" + windowLayoutInfo + "]");
            // Delivered through mainExecutor, the callback already runs on the UI thread, so
            // runOnUiThread runs the block at once. The foldable layout is updated first, then the
            // toolbar's half-opened flag.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (foldableLayout != null) {
                        foldableLayout.updateWindowLayoutInfo(windowLayoutInfo);
                    }
                    updateFoldState(windowLayoutInfo);
                }
            });
        }
    };

    /**
     * A successful move asks the provider to refresh the UI. The GR state info is told the conf UI
     * received the join or leave end whether the move succeeded or not. Only a null result skips
     * that notice and logs an error instead.
     */
    private Observer<ZmMoveGrResultInfo> joinLeaveBackstageObserver = new Observer<ZmMoveGrResultInfo>() {
        @Override
        public void onChanged(ZmMoveGrResultInfo zmMoveGrResultInfo) {
            if (zmMoveGrResultInfo == null) {
                ZmLogUtils.logError("JOIN_OR_LEAVE_BACKSTAGE");
                return;
            }
            ZMLog.d(TAG, "ON_JOIN_LEAVE_BACKSTAGE_RESULT ZmMoveGrResultInfo =%s", zmMoveGrResultInfo.toString());
            if (zmMoveGrResultInfo.isSuccess()) {
                ConfViewModelProvider.getInstance().setNeedRefreshUi(true);
            }
            CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().onConfUIReceiveJoinOrLeaveEnd(ZmFoldableConfActivity.this);
        }
    };

    /**
     * Expects a non-null flag and passes it to the dialog helper, which shows or hides the session
     * branding.
     */
    private Observer<Boolean> sessionBrandingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean show) {
            ConfDialogHelper.updateSessionBranding(getSupportFragmentManager(), show.booleanValue());
        }
    };

    /**
     * Ignores the value and calls Activity.finishActivity, which closes any activity this one
     * started with request code 1001.
     */
    private Observer<Boolean> returnToMainObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean show) {
            finishActivity(1001);
        }
    };

    /**
     * Closes sub-activities on every change, both when entering and when leaving silent mode. Only
     * entering also lets the dialog helper react.
     */
    private Observer<Boolean> silentModeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean enterSilentModel) {
            finishSubActivities();
            if (enterSilentModel.booleanValue()) {
                ConfDialogHelper.onEnterSilentMode(ZmFoldableConfActivity.this);
            }
        }
    };

    /**
     * Null results are logged and dropped. Any other code goes to the call-error helper with this
     * activity as the host.
     */
    private Observer<Long> callErrorObserver = new Observer<Long>() {
        @Override
        public void onChanged(Long hResult) {
            if (hResult == null) {
                ZmLogUtils.logError("mConfCallErrorObserver");
                return;
            }
            CallErrorHelper.handleCallError(ZmFoldableConfActivity.this, hResult);
        }
    };

    /**
     * Fills the rejoin panel's title and message, then hides the top bar of the preparing panel if
     * that panel and its top bar exist. INVISIBLE keeps the top bar's space in the layout.
     * rootLayout must be set, or requireNonNull throws.
     */
    private void showRejoinMessage(@NonNull View rejoinPanel, int titleId, int messageId) {
        TextView txtTitle = rejoinPanel.findViewById(R.id.txtRejoinMsgTitle);
        TextView txtMessage = rejoinPanel.findViewById(R.id.txtRejoinMsgMessage);
        txtTitle.setText(titleId);
        txtMessage.setText(messageId);

        // A missing preparing panel or top bar is not an error. The method simply returns after
        // the texts are set.
        View preparePanel = Objects.requireNonNull(rootLayout, "updateRejoinPanel").findViewById(R.id.confStatePreparePanel);
        if (preparePanel == null) {
            return;
        }
        View topbar = preparePanel.findViewById(R.id.topbar);
        if (topbar == null) {
            return;
        }
        topbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Looks only at the first display feature. It reports half-opened only when that feature is a
     * FoldingFeature in the HALF_OPENED state. An empty list or a FLAT fold gives false. The
     * toolbar model comes from the provider rather than from the viewModel field.
     */
    private void updateFoldState(@NonNull WindowLayoutInfo windowInfo) {
        List<DisplayFeature> features = windowInfo.getDisplayFeatures();
        boolean isHalfOpened = false;
        if (!features.isEmpty()) {
            DisplayFeature feature = features.get(0);
            if (feature instanceof FoldingFeature) {
                // Get the current state of the device
                if (((FoldingFeature) feature).getState() == FoldingFeature.State.HALF_OPENED) {
                    isHalfOpened = true;
                }
            }
        }
        ToolbarViewModel toolbarViewModel = (ToolbarViewModel) ConfViewModelProvider.getInstance().getConfModel(this,
                ToolbarViewModel.class.getName());
        if (toolbarViewModel != null) {
            toolbarViewModel.onFoldStateChanged(isHalfOpened);
        }
    }

    /**
     * Both layouts must exist, or it throws NullPointerException. Each branch sets content
     * visibility, picks a state layout and may set orientation. Every mode except CONF_VIEW also
     * dismisses an open bottom sheet. At the end the mode goes to MainViewModel, and an error is
     * logged if that model can't be reached.
     */
    private void switchViewTo(@Nullable ZmConfViewMode mode) {
        ZMLog.d(TAG, "switchViewTo mode=%s isConnected=%b", mode.name(), ConfInstMgr.getInstance().getMainConfInst().isConfConnected());

        if (mainContentLayout == null || endLayout == null) {
            throw new NullPointerException("switchViewTo");
        }

        // Verifying only hides the content and shows the preparing panel. Control visibility and
        // orientation are left as they were.
        if (mode == ZmConfViewMode.VERIFYING_MEETING_VIEW) {
            mainContentLayout.setContentVisible(false);
            showConfViewState(false, R.layout.zm_conf_state_preparing_panel);
        } else if (mode == ZmConfViewMode.WAITING_JOIN_VIEW) {
            endLayout.setControlVisible(false);
            mainContentLayout.setContentVisible(false);
            showConfViewState(false, R.layout.zm_conf_state_waiting_host_join);
            if (isSensorOrientationEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else if (mode == ZmConfViewMode.CALL_CONNECTING_VIEW) {
            endLayout.setControlVisible(false);
            // Locks portrait only on small screens. A getScreenSizeInDp value of 411 locks
            // portrait; 600 leaves the orientation alone.
            if (ZmDisplayUtils.getScreenSizeInDp(this) < 500 && isSensorOrientationEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // Defaults used when there is no view model: title shown, no white background.
            boolean showTitle = true;
            boolean showShowWhiteBackground = false;
            if (viewModel != null) {
                CallConnectingModel model = (CallConnectingModel) viewModel
                        .getConfModel(CallConnectingModel.class.getName());
                if (model == null) {
                    ZmLogUtils.logError("CALL_CONNECTING_VIEW");
                    // A missing CallConnectingModel returns here. The bottom-sheet dismissal and
                    // the MainViewModel update below are then skipped.
                    return;
                }
                showShowWhiteBackground = model.isShowWhiteBackground();
                showTitle = model.isShowTitle();
            }
            // The content is visible only with the white background. When showTitle is false,
            // showConfViewState is not called, so whatever state panel was shown before stays.
            mainContentLayout.setContentVisible(showShowWhiteBackground);
            if (showTitle) {
                showConfViewState(showShowWhiteBackground, R.layout.zm_conf_state_call_connecting);
            }
        } else if (mode == ZmConfViewMode.PRESENT_ROOM_LAYER) {
            showConfViewState(false, R.layout.zm_conf_state_present_room);
        } else if (mode == ZmConfViewMode.SILENT_VIEW) {
            if (isSensorOrientationEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            mainContentLayout.setContentVisible(false);
            showConfViewState(false, R.layout.zm_conf_state_silent_panel);
        } else if (mode == ZmConfViewMode.CONF_VIEW) {
            // In the conference view, controls stay visible only while the conference is not yet
            // connected. Sensor orientation is enabled only once it is connected.
            ZMLog.d(TAG, "switchViewTo mConfView");
            if (!ConfInstMgr.getInstance().getMainConfInst().isConfConnected()) {
                endLayout.setControlVisible(true);
            } else {
                endLayout.setControlVisible(false);
            }
            showConfViewState(true, -1);
            mainContentLayout.setContentVisible(true);
            if (isSensorOrientationEnabled()
                    && ConfInstMgr.getInstance().getMainConfInst().isConfConnected()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            // The window background turns black only in this branch. Other modes leave the decor
            // background as it was.
            getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        }
        // isActive guards the fragment-manager call, so the bottom sheet is dismissed only while
        // the activity is active.
        if (mode != ZmConfViewMode.CONF_VIEW && isActive()) {
            BottomSheetUtils.dismiss(getSupportFragmentManager());
        }
        if (viewModel != null) {
            MainViewModel mainViewModel = (MainViewModel) viewModel.getConfModel(
                    MainViewModel.class.getName());
            if (mainViewModel != null) {
                mainViewModel.switchViewMode(mode);
                return;
            }
        }
        ZmLogUtils.logError("switchViewTo");
    }

    /**
     * VISIBLE or GONE here decides whether the content view takes layout space. The state panel is
     * then swapped through contentContainer. Without rootLayout, only the visibility changes.
     */
    private void showConfViewState(boolean isShowContentView, int stateLayout) {
        ZMLog.d(TAG, "showConfViewState isShowContentView=%b, stateLayout=%d", isShowContentView, stateLayout);
        if (mainContentLayout != null) {
            mainContentLayout.setVisibility(isShowContentView ? View.VISIBLE : View.GONE);
        }
        if (rootLayout == null) {
            return;
        }
        contentContainer.showStateLayout(this, rootLayout, stateLayout);
    }

    /**
     * Applies the current UiStatusInfo in order: control visibility, rejoin panel, rejoin tip,
     * then view mode. Mode-specific visibility in switchViewTo overrides the first step.
     * endLayout.updateUi runs last, so it sees the final state. Every caller checks viewModel
     * first, so the throw is not reached from initData or the observers.
     */
    private void updateUIStatus(boolean includeToolbar) {
        // The conference notification is removed before any check, so it goes even when the method
        // later throws or returns early.
        NotificationMgr.removeConfNotification();
        if (viewModel == null) {
            throw new NullPointerException("ZmFoldableConfActivity updateUIStatus keepToolbarStatus=%" + includeToolbar);
        }
        MainViewModel mainViewModel = (MainViewModel) viewModel.getConfModel(
                MainViewModel.class.getName());
        if (mainViewModel == null) {
            ZmLogUtils.logError("updateUIStatus");
            return;
        }
        UiStatusInfo uiStatus = mainViewModel.getUiStatus();
        if (endLayout != null) {
            endLayout.setControlVisible(uiStatus.isControlVisible());
        } else {
            ZmLogUtils.logError("updateUIStatus");
        }
        // The rejoin panel is added under dynamicRejoinPanel while the status asks for it and
        // removed otherwise. showPanel may return null, and then no message is filled in.
        if (uiStatus.isShowRejoinPanel()) {
            ViewGroup rejoinPanel = ConfPanelUtils.showPanel(this, rootLayout, R.id.dynamicRejoinPanel, R.layout.zm_dynamic_rejoin_panel);
            if (rejoinPanel != null) {
                showRejoinMessage(rejoinPanel, uiStatus.getRejoinTitleRes(), uiStatus.getRejoinMessageRes());
            }
        } else {
            ConfPanelUtils.removePanel(rootLayout, R.id.dynamicRejoinPanel);
        }

        UiStatusInfo.RejoinTipInfo rejoinTipInfo = uiStatus.getRejoinTipInfo();
        // The tip is shown only when the status carries one. Nothing in this method hides a tip
        // that is already shown.
        if (rejoinTipInfo != null) {
            rejoinPanelContainer.show(rejoinTipInfo.getTitleRes(), rejoinTipInfo.getMessageRes());
        }
        // switchViewTo runs after the panel steps, so its own setControlVisible calls win over the
        // value set from uiStatus above.
        switchViewTo(uiStatus.getViewMode());

        if (endLayout != null) {
            endLayout.updateUi(this, uiStatus, includeToolbar);
        }
    }

    /**
     * Acts only on a "confintent" extra that is a ZMConfIntentWrapper. The wrapper applies itself
     * to IntentViewModel. A null intent or any other extra is ignored. A missing IntentViewModel
     * is logged.
     */
    private void doIntent(Intent intent) {
        ZMLog.d(TAG, "doIntent");
        if (intent == null) {
            return;
        }

        Parcelable parcelable = intent.getParcelableExtra("confintent");
        if(parcelable instanceof ZMConfIntentWrapper) {
            ZMConfIntentWrapper wrapper = (ZMConfIntentWrapper)parcelable;

            if (viewModel != null) {
                IntentViewModel intentViewModel = (IntentViewModel)viewModel.getConfModel(
                        IntentViewModel.class.getName());
                if (intentViewModel != null) {
                    wrapper.doIntent(intentViewModel);
                    return;
                }
            }
            ZmLogUtils.logError("doIntent");
        }
    }

    /**
     * Offers each permission to endLayout first and gives it to mainContentLayout only if
     * endLayout does not claim it. grantResults is read at the same index, so it must be at least
     * as long as permissions. With two permissions where endLayout claims only the first,
     * mainContentLayout sees just the second.
     */
    private void handleRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean isOK = false;
            if (endLayout != null && endLayout.handleRequestPermissionResult(requestCode, permissions[i], grantResults[i])) {
                isOK = true;
            }
            if (!isOK && mainContentLayout != null) {
                mainContentLayout.handleRequestPermissionResult(requestCode, permissions[i], grantResults[i]);
            }
        }
    }

    /**
     * Returns a constant true, so each orientation check in switchViewTo comes down to its other
     * condition.
     */
    private boolean isSensorOrientationEnabled() {
        return true;
    }

    /**
     * While the conference waiting module reports waiting-leave, a dialog is created and shown
     * once, under the same tag initView searches for. Otherwise any shown dialog is dismissed and
     * the field cleared, so the next waiting phase builds a new one.
     */
    private void updateWaitingLeaveGrDialog() {
        if (ConfWaitingModule.getInstance().isWaitingLeaveGr()) {
            if (waitingLeaveGrDialog == null) {
                waitingLeaveGrDialog = ZmWaitingLeaveGRDialog.newInstance();
                waitingLeaveGrDialog.show(getSupportFragmentManager(), "com.belrozo.videobox.conference.ui.dialog.ZmWaitingLeaveGRDialog");
            }
        } else {
            if (waitingLeaveGrDialog != null) {
                waitingLeaveGrDialog.dismiss();
            }
            waitingLeaveGrDialog = null;
        }
    }

    /**
     * Order matters: the view model joins the lifecycle, global and proxy event registration
     * follow, then live data is wired. The full UI update is deferred through runWhenReady. With
     * no view model it logs and returns before any of this.
     */
    private void initData() {
        ConfViewModelProvider confViewModelProvider = ConfViewModelProvider.getInstance();
        viewModel = confViewModelProvider.getMainConfViewModel(this);
        if (viewModel == null) {
            ZmLogUtils.logError("initData mConfMainViewModel is null");
            return;
        }
        getLifecycle().addObserver(viewModel);
        GlobalEventRegistry.register(this);
        eventProxy.register(this);
        initLiveData();
        // The deferred pass calls updateUIStatus(true), which includes the toolbar, unlike the
        // earlier pass inside initLiveData.
        ConfDialogHelper.runWhenReady(this, new Runnable() {
            @Override
            public void run() {
                updateUIStatus(true);
                ConfEventHelper.onConfUIReady();

                // Only a non-negative join status is cleared; negative values are left unchanged.
                if (ConfJoinModule.getInstance().getStatus() >= 0) {
                    // reset join Status
                    ConfJoinModule.getInstance().clearStatus();
                }

                // overridePendingTransition(0, 0) turns off the enter animation when the helper
                // asks for no transition.
                if (ConfHelper.shouldSkipTransition()) {
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    /**
     * Builds a map from live-data type to observer and registers it in one addObservers call. It
     * then binds the view model's own live data one by one, logging each one that is missing. It
     * ends with updateUIStatus(false) so the screen shows current state before the deferred full
     * pass.
     */
    private void initLiveData() {
        Map<ZmConfLiveDataType, Observer> observableLiveDataHashMap = new HashMap<>();
        // Picture-in-picture permission requests are forwarded with the wrapper's permission and
        // request code. Null wrappers are logged.
        observableLiveDataHashMap.put(ZmConfLiveDataType.PIP_REQUEST_PERMISSION, new Observer<ZMRequestPermissionWrapper>() {
            @Override
            public void onChanged(@Nullable ZMRequestPermissionWrapper requestPermissionWrapper) {
                if (requestPermissionWrapper == null) {
                    ZmLogUtils.logError("mPipPermisstionRequestObserver");
                    return;
                }

                ZMLog.d(TAG, "mPipPermisstionRequestObserver", requestPermissionWrapper.toString());
                requestPermission(requestPermissionWrapper.getPermission(),
                        requestPermissionWrapper.getRequestCode(), 500);
            }
        });
        // The posted Boolean becomes updateUIStatus's includeToolbar argument. A null value is
        // logged and dropped, and nothing happens without a view model.
        observableLiveDataHashMap.put(ZmConfLiveDataType.UPDATE_UI_STATUS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean keepToolbarStatus) {
                if (viewModel != null) {
                    if (keepToolbarStatus == null) {
                        ZmLogUtils.logError("UPDATE_UI_STATUS");
                        return;
                    }
                    updateUIStatus(keepToolbarStatus);
                }
            }
        });

        // The Boolean itself is ignored; each emission just tells the toolbar model the conference
        // is ready.
        observableLiveDataHashMap.put(ZmConfLiveDataType.CONF_READY, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean conReady) {
                if (viewModel != null) {
                    ToolbarViewModel toolbarViewModel = (ToolbarViewModel) viewModel.getConfModel(ToolbarViewModel.class.getName());
                    if (toolbarViewModel == null) {
                        ZmLogUtils.logError("CONF_READY");
                        return;
                    }
                    toolbarViewModel.onConfReady();
                }
            }
        });

        // Each change re-syncs the waiting-leave dialog with the module state, whatever the
        // Boolean value.
        observableLiveDataHashMap.put(ZmConfLiveDataType.ON_WAITING_LEAVE_GR_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMLog.d(TAG, "onChanged: ON_WAITING_LEAVE_GR_CHANGED");
                updateWaitingLeaveGrDialog();
            }
        });

        // The value is ignored; each emission runs onConfSessionReady.
        observableLiveDataHashMap.put(ZmConfLiveDataType.CONF_SESSION_READY, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ready) {
                onConfSessionReady();
            }
        });

        // Null modes are skipped, and any other mode goes straight to switchViewTo.
        observableLiveDataHashMap.put(ZmConfLiveDataType.SWITCH_CONF_VIEW_MODE, new Observer<ZmConfViewMode>() {
            @Override
            public void onChanged(ZmConfViewMode mode) {
                if (mode == null) {
                    return;
                }
                switchViewTo(mode);
            }
        });

        // A null event throws from requireNonNull. The view mode is switched before the toolbar is
        // hidden, so a hide request wins over CONF_VIEW making the controls visible.
        observableLiveDataHashMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<UserUiEvent>() {
            @Override
            public void onChanged(UserUiEvent userUiEvent) {
                Objects.requireNonNull(userUiEvent, "ON_USER_UI_EVENTS");
                ZmConfViewMode viewMode = userUiEvent.getViewMode();
                if (viewMode != null) {
                    switchViewTo(viewMode);
                }
                if (userUiEvent.isHideToolbar()) {
                    if (endLayout != null) {
                        endLayout.setControlVisible(false);
                    } else {
                        ZmLogUtils.logError("ON_USER_UI_EVENTS");
                    }
                }
            }
        });

        // Builds a WindowLayoutInfo from the Boolean through WindowLayoutHelper. It then runs the
        // same two steps as windowLayoutConsumer. A null result from the helper changes nothing. A
        // null Boolean throws.
        observableLiveDataHashMap.put(ZmConfLiveDataType.MOCK_FODLABLE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean foldState) {
                Objects.requireNonNull(foldState, "MOCK_FODLABLE");
                WindowLayoutInfo windowLayoutInfo = WindowLayoutHelper.createMockWindowLayoutInfo(VideoBoxApplication.getNonNullInstance(),
                        foldState);
                if (windowLayoutInfo == null) {
                    return;
                }
                ZMLog.d(TAG, "onChanged: MOCK_FODLABLE windowLayoutInfo: " + windowLayoutInfo.toString());
                if (foldableLayout != null) {
                    foldableLayout.updateWindowLayoutInfo(windowLayoutInfo);
                }
                updateFoldState(windowLayoutInfo);
            }
        });
        // The map is handed over in one call; the observers above take effect only from here.
        liveDataBinder.addObservers(this, this, observableLiveDataHashMap);

        if (viewModel == null) {
            return;
        }
        ZmLiveData silentModeLiveData = viewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.CONF_ENTER_SILENT_MODE);
        if (silentModeLiveData != null) {
            liveDataBinder.bind(silentModeLiveData, silentModeLiveData.addObserver(silentModeObserver));
        } else {
            ZmLogUtils.logError("initLiveData");
        }

        ZmLiveData returnToMainLiveData = viewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.RETURN_TO_CONF_MAIN);
        if (returnToMainLiveData != null) {
            liveDataBinder.bind(returnToMainLiveData, returnToMainLiveData.addObserver(returnToMainObserver));
        } else {
            ZmLogUtils.logError("initLiveData");
        }

        ZmLiveData callErrorLiveData = viewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.PT_CUSTOM_EVENT_CALL_ERROR);
        if (callErrorLiveData != null) {
            liveDataBinder.bind(callErrorLiveData, callErrorLiveData.addObserver(callErrorObserver));
        } else {
            ZmLogUtils.logError("initLiveData");
        }

        ZmLiveData joinLeaveLiveData = viewModel.getLiveDataHolder().getConfUICmdLiveData(ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT);
        if (joinLeaveLiveData != null) {
            liveDataBinder.bind(joinLeaveLiveData, joinLeaveLiveData.addObserver(joinLeaveBackstageObserver));
        } else {
            ZmLogUtils.logError("initLiveData");
        }

        ZmLiveData brandingLiveData = viewModel.getLiveDataHolder().getConfUICmdLiveData(ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT);
        if (brandingLiveData != null) {
            liveDataBinder.bind(brandingLiveData, brandingLiveData.addObserver(sessionBrandingObserver));
        } else {
            ZmLogUtils.logError("initLiveData");
        }

        // User command 1 is logged as CMD_HOST_CHANGED. When the event refers to the current user
        // and the front activity is a ZmPollingActivity, that activity is finished. A missing live
        // data is skipped here without logging.
        ZmLiveData hostChangeLiveData = viewModel.getLiveDataHolder().getUserCmdLiveData(1);
        if (hostChangeLiveData != null) {
            liveDataBinder.bind(hostChangeLiveData, hostChangeLiveData.addObserver(new Observer<VideoStateInfo>() {
                @Override
                public void onChanged(VideoStateInfo videoStateInfo) {
                    ZMLog.d(TAG, "onChanged: " + "CMD_HOST_CHANGED");
                    if (videoStateInfo == null) {
                        ZmLogUtils.logError("mConfCallErrorObserver");
                        return;
                    }
                    Activity activity = ZMActivity.getFrontActivity();
                    boolean isHost = ConfHelper.isMySelf(videoStateInfo);
                    if (isHost) {
                        if (activity instanceof ZmPollingActivity) {
                            activity.finish();
                        }
                    }
                }
            }));
        }

        // User command 50 is logged as CMD_USER_ASSIGNCOHOST and handled the same way: the polling
        // activity in front is closed when the event is about the current user.
        ZmLiveData assignCoHostLiveData = viewModel.getLiveDataHolder().getUserCmdLiveData(50);
        if (assignCoHostLiveData != null) {
            liveDataBinder.bind(assignCoHostLiveData, assignCoHostLiveData.addObserver(new Observer<VideoStateInfo>() {
                @Override
                public void onChanged(VideoStateInfo videoStateInfo) {
                    ZMLog.d(TAG, "onChanged: " + "CMD_USER_ASSIGNCOHOST");
                    if (videoStateInfo == null) {
                        ZmLogUtils.logError("mConfCallErrorObserver");
                        return;
                    }
                    Activity activity = ZMActivity.getFrontActivity();
                    boolean isSelf = ConfHelper.isMySelf(videoStateInfo);
                    if (isSelf) {
                        if (activity instanceof ZmPollingActivity) {
                            activity.finish();
                        }
                    }
                }
            }));
        }

        // Gives the UI a first update straight away, without the toolbar, before the deferred pass
        // in initData.
        updateUIStatus(false);
    }

    /**
     * Must run before initData, because the observers and updateUIStatus read these layouts. The
     * rejoin container attaches only when rootLayout exists.
     */
    private void initView() {
        rootLayout = findViewById(R.id.rootLayout);
        endLayout = findViewById(R.id.end_layout);
        mainContentLayout = findViewById(R.id.start_layout);
        foldableLayout = findViewById(R.id.fodable_layout);
        if (rootLayout != null) {
            rejoinPanelContainer.attach(rootLayout);
        } else {
            ZmLogUtils.logError("initView");
        }

        // After recreation the fragment manager restores the dialog itself, so keeping a reference
        // to it lets updateWaitingLeaveGrDialog dismiss it later rather than show a duplicate.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("com.belrozo.videobox.conference.ui.dialog.ZmWaitingLeaveGRDialog");
        if (fragment instanceof ZmDialogFragment) {
            waitingLeaveGrDialog = (ZmWaitingLeaveGRDialog) fragment;
        }
    }

    /**
     * Silent mode takes priority, then present-room mode. In the normal case controls are hidden,
     * the rejoin panel is removed, the view switches to CONF_VIEW, and
     * MainViewModel.onSessionReady runs last. switchViewTo may show the controls again while the
     * conference is not connected.
     */
    private void onConfSessionReady() {
        ZMLog.i(TAG, " isInSilentMode=%b", ConfHelper.isInSilentMode());
        if (ConfHelper.isInSilentMode()) {
            switchViewTo(ZmConfViewMode.SILENT_VIEW);
        } else if (MeetingUtils.isInPresentRoomMode()) {
            switchViewTo(ZmConfViewMode.PRESENT_ROOM_LAYER);
        } else {
            if (endLayout != null) {
                endLayout.setControlVisible(false);
            } else {
                ZmLogUtils.logError("onConfSessionReady");
            }
            ConfPanelUtils.removePanel(rootLayout, R.id.dynamicRejoinPanel);
            if (viewModel == null) {
                ZmLogUtils.logError("ZmFoldableConfActivity onConfSessionReady");
                return;
            }
            switchViewTo(ZmConfViewMode.CONF_VIEW);
            MainViewModel mainViewModel = (MainViewModel) viewModel.getConfModel(
                    MainViewModel.class.getName());
            if (mainViewModel == null) {
                ZmLogUtils.logError("ZmFoldableConfActivity onConfSessionReady");
                return;
            }
            mainViewModel.onSessionReady();
        }
    }
    /**
     * Does nothing when translucent status is unsupported; otherwise viewModel must be set, or
     * requireNonNull throws. At density 2.0 with a 48 px status bar this gives left 6, top 10 + 48
     * = 58, right 6 and bottom 10 px. A missing MainViewModel returns before contentContainer and
     * endLayout get the padding.
     */
    private void setPaddingsForTranslucentStatus() {
        if (!ZmTranslucentUtils.isSupported()) {
            return;
        }
        Objects.requireNonNull(viewModel, "setPaddingsForTranslucentStatus");
        // Without a status bar the top padding is just the 5 dp margin.
        int statusHeight = ZmDisplayUtils.hasStatusBar(this) ?
                StatusBarHelper.getStatusBarHeight(this) : 0;
        int left = ZmDisplayUtils.dip2px(this, 3);
        int top = ZmDisplayUtils.dip2px(this, 5) + statusHeight;
        int right = left;
        int bottom = ZmDisplayUtils.dip2px(this, 5);
        ViewPadding padding = new ViewPadding(left, top, right, bottom);

        MainViewModel mainViewModel = (MainViewModel) viewModel.getConfModel(
                MainViewModel.class.getName());
        if (mainViewModel == null) {
            ZmLogUtils.logError("setPaddingsForTranslucentStatus");
            return;
        }
        mainViewModel.setPadding(padding);

        contentContainer.setPadding(padding);

        if (endLayout != null) {
            endLayout.setPadding(padding);
        } else {
            ZmLogUtils.logError("setPaddingsForTranslucentStatus");
        }
    }

    /**
     * closeMeeting marks the status helper as finishing before anything closes. If the meeting
     * options ask to close on leave, the whole task is closed too. Sub-activities are then
     * finished and the activity ends in every case.
     */
    @Override
    public void finish(boolean closeMeeting) {
        if (closeMeeting) {
            ConfInstMgr.getInstance().getConfStatusHelper().setFinishing(true);
        }
        if (viewModel != null) {
            ToolbarViewModel toolbarViewModel = (ToolbarViewModel) viewModel.getConfModel(ToolbarViewModel.class.getName());
            if (toolbarViewModel != null) {
                if (toolbarViewModel.getMeetingOptions().isMbCloseOnLeaveMeeting()) {
                    ZmActivityUtils.closeTask(this, true);
                }
            }
        }

        finishSubActivities();
        super.finish();
    }

    /**
     * The branding flag defaults to false when the view model or IntentViewModel is missing. It is
     * passed to the dialog helper, which closes the sub-activities.
     */
    @Override
    protected void finishSubActivities() {
        boolean isBrandingShow = false;
        if (viewModel != null) {
            IntentViewModel intentViewModel = (IntentViewModel) viewModel.getConfModel(
                    IntentViewModel.class.getName());
            if (intentViewModel != null) {
                isBrandingShow = intentViewModel.isBrandingShow();
            } else {
                ZmLogUtils.logError("finishSubActivities");
            }
        }
        ConfDialogHelper.finishSubActivities(this, isBrandingShow);
    }

    /**
     * Offers the result to mainContentLayout first and to endLayout only if it was not consumed.
     * Permission results use the opposite order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZMLog.d(TAG, "onActivityResult requestCode:" + requestCode + "  resultCode:" + resultCode + "  data:" + data);
        boolean isOK = false;
        if (mainContentLayout != null) {
            isOK = mainContentLayout.onActivityResult(requestCode, resultCode, data);
        }
        if (!isOK && endLayout != null) {
            endLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Moves the lifecycle to ON_STOP by hand when it is a LifecycleRegistry. Three seconds later
     * it reports a create timeout and, if the activity is still active, moves it to ON_RESUME.
     * onDestroy removes the delayed runnable, so a destroyed instance never runs it.
     */
    @Override
    public void onBeforeConfUIRecreate() {
        Lifecycle lifecycle = getLifecycle();
        if (lifecycle instanceof LifecycleRegistry) {
            ((LifecycleRegistry) lifecycle).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        } else {
            ZmLogUtils.logException(new ClassCastException("onBeforeConfUIRecreate lifecycle=" + lifecycle));
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().onConfUICreateTimeOut();
                if (isActive()) {
                    Lifecycle lifecycle = getLifecycle();
                    if (lifecycle instanceof LifecycleRegistry) {
                        ((LifecycleRegistry) lifecycle).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    }
                }
            }
        }, 3000);
    }

    /**
     * An open tip dialog takes the click: dismissing it ends the handling. Otherwise posting true
     * to FOREVER_LEAVE_WITH_NORMAL starts the leave. requireNonNull throws if that live data is
     * missing. Nothing happens without a view model.
     */
    @Override
    protected void onClickLeave() {
        if (viewModel != null) {
            if (TipDialogUtils.dismiss(getSupportFragmentManager())) {
                return;
            }
            LeaveViewModel leaveViewModel = (LeaveViewModel) viewModel.getConfModel(
                    LeaveViewModel.class.getName());
            if (leaveViewModel == null) {
                ZmLogUtils.logError("onBackPressed");
                return;
            }
            ZmLiveData foreverLeaveLiveData = leaveViewModel.getLeaveLiveData(LeaveLiveDataType.FOREVER_LEAVE_WITH_NORMAL);
            Objects.requireNonNull(foreverLeaveLiveData, "onBackPressed");
            foreverLeaveLiveData.setValue(true);
        }
    }

    /**
     * Config changes are passed to ConfigViewModel with argument 0, then the full-screen flag and
     * paddings are applied again for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ConfigViewModel configViewModel =
                (ConfigViewModel)ConfViewModelProvider.getInstance().getConfModel(
                        ZmFoldableConfActivity.this, ConfigViewModel.class.getName());
        if (configViewModel != null) {
            configViewModel.notifyConfigChanged(0);
        }
        updateSystemStatusBar();
    }

    /**
     * If the conference-instance check fails, it returns before setContentView, leaving every view
     * field and the tracker null. Tablets get their own layout. The intent is applied only on a
     * fresh create, so a restored activity does not run it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ConfDialogHelper.checkConfInst(this)) {
            return;
        }
        setContentView(ZmDeviceUtils.isTablet(this) ? R.layout.activity_foldable_conf_tablet : R.layout.activity_foldable_conf);

        initView();
        initData();

        VideoBoxApplication.getNonNullInstance().setConfUIPreloaded(false);
        if (savedInstanceState == null) {
            doIntent(getIntent());
        }

        // On tablets the chat session helper's tablet mode is switched off.
        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            ChatSessionHelper.setTabletMode(false);
        }
        updateSystemStatusBar();

        windowInfoTracker = new WindowInfoTrackerWrapper(WindowInfoTracker.getOrCreate(ZmFoldableConfActivity.this));
    }

    /**
     * Clears pending handler work, including the recreate timeout, then unbinds every live-data
     * observer. After that the view model leaves the lifecycle and the global registry is
     * unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        eventProxy.unregister();
        liveDataBinder.unbindAll();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        GlobalEventRegistry.unregister(this);
    }

    /**
     * Key events go to mainContentLayout, then endLayout, and fall back to the superclass only
     * when neither handles them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOK = false;
        if (mainContentLayout != null) {
            isOK = mainContentLayout.onKeyDown(keyCode, event);
        }
        if (!isOK && endLayout != null) {
            isOK = endLayout.onKeyDown(keyCode, event);
        }
        return isOK ? isOK : super.onKeyDown(keyCode, event);
    }

    /**
     * Intents delivered to a running instance go through the same doIntent path, whatever the
     * saved state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZMLog.i(TAG, "onNewIntent, action=%s", intent.getAction());
        doIntent(intent);
    }

    /**
     * Pending permission requests continue first. The result itself is pushed onto the event task
     * manager and handled only by a listener that is an instance of this class.
     * getNonNullEventTaskManagerOrThrowException throws if there is no manager.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPendingPermission();
        getNonNullEventTaskManagerOrThrowException().push(new EventAction() {

            @Override
            public void run(@NonNull IUIElement listener) {
                if (listener instanceof ZmFoldableConfActivity) {
                    ((ZmFoldableConfActivity) listener).handleRequestPermissionResult(
                            requestCode, permissions, grantResults);
                }
            }
        });
    }

    /**
     * Each resume re-syncs the waiting-leave dialog, closes sub-activities and marks
     * IntentViewModel as no longer paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateWaitingLeaveGrDialog();
        finishSubActivities();
        if (viewModel != null) {
            IntentViewModel intentViewModel = (IntentViewModel) viewModel.getConfModel(
                    IntentViewModel.class.getName());
            if (intentViewModel != null) {
                intentViewModel.setPaused(false);
            } else {
                ZmLogUtils.logError("onResume");
            }
        }
    }

    /**
     * Registration here pairs with removal in onStop, so fold updates arrive only while the
     * activity is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (windowInfoTracker != null) {
            windowInfoTracker.addWindowLayoutInfoListener(ZmFoldableConfActivity.this, mainExecutor, windowLayoutConsumer);
        }
        if (endLayout != null) {
            endLayout.onStart();
        }
    }

    /**
     * Stops fold updates and tells the end layout and content container that the activity has
     * stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (windowInfoTracker != null) {
            windowInfoTracker.removeWindowLayoutInfoListener(windowLayoutConsumer);
        }
        if (endLayout != null) {
            endLayout.onStop();
        }
        contentContainer.onStop();
    }

    /**
     * Dialog 0: positive confirms GDPR, and negative opens terms and privacy only when both URLs
     * in args are non-empty. Dialog 1: negative declines and positive confirms. Other ids and
     * buttons are ignored.
     */
    @Override
    public void performDialogAction(int dialogId, int option, Bundle args) {
        if (dialogId == 0) {
            switch (option) {
                case DialogInterface.BUTTON_POSITIVE:
                    ConfInstMgr.getInstance().getMainConfInst().confirmGDPR(true);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    if (args == null) {
                        break;
                    }
                    String termsUrl = args.getString("args_terms_url");
                    String policyUrl = args.getString("args_privacy_url");
                    if (ZmStringUtils.isEmpty(termsUrl) || ZmStringUtils.isEmpty(policyUrl)) {
                        break;
                    }
                    ChatSession.showTermsAndPrivacy(this, 1, 3, termsUrl, policyUrl);
                    break;
            }
        } else if (dialogId == 1) {
            switch (option) {
                case DialogInterface.BUTTON_NEGATIVE:
                    ConfInstMgr.getInstance().getMainConfInst().confirmGDPR(false);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    ConfInstMgr.getInstance().getMainConfInst().confirmGDPR(true);
                    break;
            }
        }
    }

    /**
     * In full-screen mode FLAG_FULLSCREEN is set. Otherwise setFlags applies (~FLAG_FULLSCREEN &
     * FLAG_FULLSCREEN), which is 0, under the FLAG_FULLSCREEN mask, so the flag is cleared. The
     * paddings are then recomputed, which needs viewModel when translucent status is supported.
     */
    @Override
    public void updateSystemStatusBar() {
        boolean isNavOpen = !ZmDisplayUtils.isFullScreenMode(getApplicationContext());
        if (!isNavOpen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setPaddingsForTranslucentStatus();
    }
}
