/*
 * Shows the active user's video in a full-size render view, with an optional self-preview view in
 * the same container, and routes conference events to the main scene view model. Conference,
 * scene, video-status and UI-command events arrive through observers keyed by id or type. On every
 * event, each handler looks up MainSceneViewModel from the activity and calls one of its methods.
 * In registerUIs the two views are initialized and two bridge objects are added as callbacks to
 * the view model's SceneVideoController, which then drives the views through them; unRegisterUIs
 * releases the views and clears those callbacks. The preview can be torn down on its own through
 * stopPreviewDevice, which removes it from the container and nulls the field.
 */
package com.belrozo.videobox.conference.ui.fragment.main;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.scene.preview.ZmPreviewVideoView;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.JoinConfirmLiveData;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.ToolbarViewModel;
import com.belrozo.videobox.conference.viewmodel.model.SceneUiInfoHolder;
import com.belrozo.videobox.conference.viewmodel.model.proxy.renderview.ActiveUserRenderViewProxy;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.ActiveUserUiProxy;
import com.belrozo.videobox.conference.viewmodel.model.scene.MainSceneViewModel;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.UserUiEvent;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.LogUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.proguard.BaseActiveUserProxy;
import us.zoom.proguard.ActiveUserUi;
import us.zoom.proguard.BasePreviewProxy;
import us.zoom.proguard.ConfUiReadyInfo;
import us.zoom.proguard.ConfUserInfo;
import us.zoom.proguard.PreviewListener;
import us.zoom.proguard.SceneVideoController;
import us.zoom.proguard.VideoDataInfo;
import us.zoom.proguard.VideoStateInfo;
import us.zoom.videomeetings.R;

/**
 * Overrides the base class's lifecycle hooks (initLiveData, registerUIs, unRegisterUIs,
 * onRealPause, onRealResume) and uses mAddOrRemoveConfLiveDataImpl and proxyCallback, which are
 * not declared in this class.
 */
public class UserVideoFragment extends ThumbnailBaseFragment {
    private static final String TAG = "ZmUserVideoFragment";

    /**
     * Main render view for the active user; looked up in onViewCreated, initialized and handed to
     * renderViewProxy2 in registerUIs, stopped on pause and released on unregister.
     */
    private ZmActiveUserVideoView activeVideoView;

    /**
     * Parent of the preview view; stopPreviewDevice needs it to detach the preview and only logs
     * while it is null.
     */
    private ViewGroup container;

    /**
     * Source of the preview-stop event observed in initPreviewLiveData; cleared in unRegisterUIs
     * so its observers do not outlive the registration.
     */
    @NonNull
    protected JoinConfirmLiveData videoLiveData = new JoinConfirmLiveData();

    /**
     * Shared render state for the active video: it is the target of uiProxyListener, receives
     * activeVideoView as its render view, is bound to the view lifecycle on resume, paused on
     * pause and released on unregister.
     */
    private ActiveUserRenderViewProxy<ZmActiveUserVideoView> renderViewProxy2 =
            new ActiveUserRenderViewProxy<>(TAG);

    /**
     * Added to the scene controller in registerUIs; forwards active-user events to
     * renderViewProxy2.
     */
    private ActiveVideoUiBridge uiProxyListener = new ActiveVideoUiBridge();

    /**
     * Added to the scene controller in registerUIs; forwards preview events to previewView and,
     * when a full stop is asked for, to this fragment.
     */
    private PreviewViewBridge previewRenderCallback = new PreviewViewBridge();

    /**
     * Null after stopPreviewDevice has run, so the later null checks in onRealPause and
     * unRegisterUIs skip the preview once it has been torn down.
     */
    private ZmPreviewVideoView previewView;

    public static UserVideoFragment newInstance() {
        return new UserVideoFragment();
    }

    /**
     * Every method reads its target or owner afresh and does nothing when it is null, so calls
     * that arrive while none is set are dropped rather than failing.
     */
    private static class PreviewViewBridge extends BasePreviewProxy<ZmPreviewVideoView, UserVideoFragment> {

        @Override
        public void onMyVideoRotationChanged(int degree) {
            ZmPreviewVideoView videoView = getTarget();
            if (videoView != null) {
                videoView.onMyVideoRotationChanged(degree);
            }
        }

        /**
         * The view is made visible before it is started with the given reason.
         */
        @Override
        public void startRunning(String reason) {
            ZmPreviewVideoView videoView = getTarget();
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
                videoView.startRunning(reason);
            }
        }

        /**
         * stopPreview true means a full teardown through the owner's stopPreviewDevice, which
         * releases and detaches the view; false only stops the view and keeps it attached.
         */
        @Override
        public void stopRunning(boolean stopPreview) {
            if (stopPreview) {
                UserVideoFragment userVideoFragment = getOwner();
                if (userVideoFragment != null) {
                    userVideoFragment.stopPreviewDevice();
                }
            } else {
                ZmPreviewVideoView videoView = getTarget();
                if (videoView != null) {
                    videoView.stopRunning(false);
                }
            }
        }
    }

    /**
     * The target is renderViewProxy2, used here as an ActiveUserUiProxy, as an ActiveUserUi and as
     * a render proxy that can be reset; each method forwards one event and does nothing while the
     * target is unset.
     */
    private static class ActiveVideoUiBridge extends BaseActiveUserProxy<
            ActiveUserRenderViewProxy<ZmActiveUserVideoView>, UserVideoFragment> {

        @Override
        public void onUsersUpdated(@NonNull List<ConfUserInfo> users) {
            ActiveUserUiProxy activeUserUiProxy = getTarget();
            if (activeUserUiProxy != null) {
                activeUserUiProxy.onUsersUpdated(users);
            }
        }

        @Override
        public void onActiveVideoChanged(@NonNull VideoStateInfo activeVideoInfo) {
            ActiveUserUiProxy activeUserUiProxy = getTarget();
            if (activeUserUiProxy != null) {
                activeUserUiProxy.onActiveVideoChanged(activeVideoInfo);
            }
        }

        @Override
        public void onMeetingFlagChanged(boolean isMeetingStarted) {
            ActiveUserUiProxy activeUserUiProxy = getTarget();
            if (activeUserUiProxy != null) {
                activeUserUiProxy.onMeetingFlagChanged(isMeetingStarted);
            }
        }

        @Override
        public void onRenderReset() {
            ActiveUserRenderViewProxy activeUserUiProxy = getTarget();
            if (activeUserUiProxy != null) {
                activeUserUiProxy.reset();
            }
        }

        @Override
        public void onRenderPaused() {
            ActiveUserUiProxy activeUserUiProxy = getTarget();
            if (activeUserUiProxy != null) {
                activeUserUiProxy.onRenderPaused();
            }
        }

        @Override
        public void onRenderResumed() {
            ActiveUserUi activeUserUi = getTarget();
            if (activeUserUi != null) {
                activeUserUi.onRenderResumed();
            }
        }

        /**
         * Returns null when no target is set, so callers must handle a missing active video.
         */
        @Nullable
        @Override
        public VideoStateInfo getActiveVideoInfo() {
            ActiveUserUi activeUserUi = getTarget();
            return activeUserUi != null ? activeUserUi.getActiveVideoInfo() : null;
        }
    }

    /**
     * Registers the scene observers under integer keys 9 and 17; both only check that a value
     * arrived and then notify the view model, without passing the value on.
     */
    private void initSceneLiveData() {
        SparseArray<Observer> liveDataMap = new SparseArray<>();
        liveDataMap.put(9, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean integer) {
                if (integer == null) {
                    LogUtils.logError("CMD_CONF_1TO1");
                    return;
                }
                // The view model is looked up on each event instead of being cached, so a null
                // lookup only skips this one event.
                FragmentActivity activity = getActivity();
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(activity,
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.onOneToOneChanged();
                }
            }
        });
        liveDataMap.put(17, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean result) {
                if (result == null) {
                    LogUtils.logError("CMD_CONF_VIDEOSENDINGSTATUS_CHANGED");
                    return;
                }
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.onVideoSendingStatusChanged();
                }
            }
        });
        // The observers are tied to the lifecycle owner that ZmDisplayUtils returns for this
        // fragment.
        mAddOrRemoveConfLiveDataImpl.observeSceneEvents(
                getActivity(), ZmDisplayUtils.getLifecycleOwner(this), liveDataMap);
    }

    /**
     * Called from registerUIs rather than initLiveData, so the preview-stop observer is added only
     * once the preview bridge is wired; unRegisterUIs clears videoLiveData.
     */
    private void initPreviewLiveData() {
        SparseArray<Observer> liveDataMap = new SparseArray<>();
        liveDataMap.put(19, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                if (integer == null) {
                    LogUtils.logError("CMD_CONF_VIDEO_STOP_IN_MEETING_PREVIEW");
                    return;
                }
                // Any non-null value triggers a full preview teardown; the boolean itself is not
                // inspected.
                stopPreviewDevice();
            }
        });
        videoLiveData.observe(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), liveDataMap);
    }

    /**
     * Unlike the scene observers, both handlers here pass the received VideoDataInfo on to the
     * view model.
     */
    private void initVideoStatusLiveData() {
        SparseArray<Observer> liveDataMap = new SparseArray<>();
        liveDataMap.put(18, new Observer<VideoDataInfo>() {

            @Override
            public void onChanged(VideoDataInfo result) {
                if (result == null) {
                    LogUtils.logError("CMD_VIDEO_DATASIZECHANGED");
                    return;
                }
                FragmentActivity activity = getActivity();
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(activity,
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.onVideoDataSizeChanged(result);
                }
            }
        });
        liveDataMap.put(5, new Observer<VideoDataInfo>() {

            @Override
            public void onChanged(VideoDataInfo result) {
                if (result == null) {
                    LogUtils.logError("CMD_VIDEO_STATUS");
                    return;
                }
                FragmentActivity activity = getActivity();
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(activity,
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.onVideoStatusChanged(result);
                }
            }
        });

        mAddOrRemoveConfLiveDataImpl.observeVideoStatus(
                getActivity(), ZmDisplayUtils.getLifecycleOwner(this), liveDataMap);
    }

    /**
     * Stops, releases and detaches the preview view, then updates the scene controller and clears
     * the preview bridge. Returns true on every path, including when container or the view model
     * is missing.
     */
    private boolean stopPreviewDevice() {
        if (container == null) {
            LogUtils.logError("stopPreviewDevice");
            return true;
        }
        // The view is stopped and released before removal, and the field is nulled last, so a
        // second call skips straight to the controller step.
        if (previewView != null) {
            previewView.stopRunning();
            previewView.release();
            container.removeView(previewView);
            previewView = null;
        }
        MainSceneViewModel viewModel =
                ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                        MainSceneViewModel.class.getName());
        // If the view model is missing only an error is logged, and previewRenderCallback is not
        // cleared.
        if (viewModel != null) {
            SceneVideoController sceneVideoController = viewModel.getSceneController();
            sceneVideoController.addCallback((PreviewListener) null);
            previewRenderCallback.clear();
        } else {
            LogUtils.logError("stopPreviewDevice");
            return true;
        }
        return true;
    }

    /**
     * Registers the conference observers keyed by ZmConfLiveDataType; each event maps to one
     * view-model call.
     */
    private void initConfLiveLiveData() {
        HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();
        liveDataMap.put(ZmConfLiveDataType.UPDATE_UI_STATUS, new Observer<Boolean>() {

            // The value is never read, so even a null value triggers updateUiStatus; only a
            // missing view model is logged.
            @Override
            public void onChanged(Boolean result) {
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                                MainSceneViewModel.class.getName());
                if (viewModel == null) {
                    LogUtils.logError("UPDATE_UI_STATUS");
                    return;
                }
                viewModel.updateUiStatus();
            }
        });
        liveDataMap.put(ZmConfLiveDataType.AUTO_MY_START_VIDEO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result == null) {
                    LogUtils.logError("AUTO_MY_START_VIDEO");
                    return;
                }
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                                MainSceneViewModel.class.getName());
                if (viewModel == null) {
                    LogUtils.logError("AUTO_MY_START_VIDEO");
                    return;
                }
                viewModel.onAutoStartVideo();
            }
        });
        // Both failure cases fall through to one log call: a null value logs "ON_CONF_UIREADY" and
        // a missing view model logs "CONF_SESSION_READY_UI"; the success path returns before it.
        liveDataMap.put(ZmConfLiveDataType.CONF_SESSION_READY_UI, new Observer<ConfUiReadyInfo>() {

            @Override
            public void onChanged(ConfUiReadyInfo result) {
                String msg;
                if (result == null) {
                    msg = "ON_CONF_UIREADY";
                } else {
                    MainSceneViewModel sceneViewModel = ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                            MainSceneViewModel.class.getName());
                    if (sceneViewModel != null) {
                        sceneViewModel.onConfUiReady();
                        return;
                    } else {
                        msg = "CONF_SESSION_READY_UI";
                    }
                }
                LogUtils.logError(msg);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<UserUiEvent>() {

            @Override
            public void onChanged(UserUiEvent result) {
                if (result == null) {
                    LogUtils.logError("ON_USER_UI_EVENTS");
                    return;
                }
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                                MainSceneViewModel.class.getName());
                if (viewModel == null) {
                    LogUtils.logError("ON_USER_UI_EVENTS");
                    return;
                }
                // The event is split into its type and data for the view model.
                viewModel.onUserUiEvent(result.getEventType(), result.getData());
            }
        });
        // The VideoStateInfo is only checked for null; the view model is asked to refresh its
        // whole UI status rather than being given the new active video.
        liveDataMap.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<VideoStateInfo>() {

            @Override
            public void onChanged(VideoStateInfo result) {
                if (result == null) {
                    LogUtils.logError("ACTIVE_VIDEO_CHANGED");
                    return;
                }
                FragmentActivity activity = getActivity();
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(activity,
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.updateUiStatus();
                }
            }
        });
        // Rotation here goes to the view model; the preview view gets rotation through
        // PreviewViewBridge.onMyVideoRotationChanged instead.
        liveDataMap.put(ZmConfLiveDataType.MY_VIDEO_ROTATION_CHANGED, new Observer<Integer>() {

            @Override
            public void onChanged(Integer rotation) {
                if (rotation == null) {
                    LogUtils.logError("MY_VIDEO_ROTATION_CHANGED");
                    return;
                }
                FragmentActivity activity = getActivity();
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(activity,
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.onMyVideoRotationChanged(rotation);
                }
            }
        });
        mAddOrRemoveConfLiveDataImpl.observeConfLiveData(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), liveDataMap);
    }

    /**
     * Registers the single UI-command observer; like UPDATE_UI_STATUS it ignores the value,
     * including null.
     */
    private void initConfUICmdLiveData() {
        HashMap<ZmConfUICmdType, Observer> liveDataMap = new HashMap<>();
        liveDataMap.put(ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean result) {
                MainSceneViewModel viewModel =
                        ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                                MainSceneViewModel.class.getName());
                if (viewModel != null) {
                    viewModel.onMyVideoStatusChanged();
                }
            }
        });
        mAddOrRemoveConfLiveDataImpl.observeConfUiCmd(getActivity(), ZmDisplayUtils.getLifecycleOwner(this),
                liveDataMap);
    }

    /**
     * Always false for this fragment; picture-in-picture changes still reach the render proxy
     * through onPictureInPictureModeChanged.
     */
    @Override
    protected boolean isPipModeActive() {
        return false;
    }

    @Override
    protected void onThumbnailClicked() {
        MainSceneViewModel viewModel =
                ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                        MainSceneViewModel.class.getName());
        if (viewModel != null) {
            viewModel.onThumbnailClicked();
        }
    }

    /**
     * Answers the base class's picture-in-picture check with a full UI status refresh on the view
     * model.
     */
    @Override
    protected void onPipStateChecked() {
        MainSceneViewModel viewModel =
                ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                        MainSceneViewModel.class.getName());
        if (viewModel == null) {
            LogUtils.logError("checkPipMode");
            return;
        }

        viewModel.updateUiStatus();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Sets up four observer groups; the preview observer is added later in registerUIs.
     */
    @Override
    protected void initLiveData() {
        initVideoStatusLiveData();
        initSceneLiveData();
        initConfLiveLiveData();
        initConfUICmdLiveData();

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false, since the fragment returns the view and the framework attaches
        // it.
        return inflater.inflate(R.layout.zm_fragment_active_user_video_layout, container, false);
    }

    /**
     * Resets the shared scene holder after the base class tears down the view, so the scene UI
     * info set in onRealResume does not persist past this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConfViewModelProvider viewModelProvider = ConfViewModelProvider.getInstance();
        SceneUiInfoHolder sceneUiInfoHolder =
                viewModelProvider.getViewModel(getActivity(), SceneUiInfoHolder.class.getName());
        if (sceneUiInfoHolder != null) {
            sceneUiInfoHolder.resetScene();
        }
    }

    /**
     * The base class handles the change first, then the render proxy is told the new mode.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        renderViewProxy2.onPipModeChanged(isInPictureInPictureMode);
    }

    /**
     * Rendering is paused and both views are stopped, but unlike stopPreviewDevice and
     * unRegisterUIs nothing is released or detached here.
     */
    @Override
    protected void onRealPause() {
        super.onRealPause();
        renderViewProxy2.pause();
        if (previewView != null) {
            previewView.stopRunning(false);
        }
        if (activeVideoView != null) {
            activeVideoView.stopRunning(false);
        }
    }

    /**
     * Without an activity the method logs and returns before both the proxy binding and the
     * superclass resume.
     */
    @Override
    public void onRealResume() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            LogUtils.logError("onRealResume");
            return;
        }
        // Binding uses the view lifecycle owner, so it follows the current view rather than the
        // fragment instance.
        renderViewProxy2.bind(activity, getViewLifecycleOwner());

        super.onRealResume();

        ConfViewModelProvider viewModelProvider = ConfViewModelProvider.getInstance();
        SceneUiInfoHolder sceneUiInfoHolder =
                viewModelProvider.getViewModel(getActivity(), SceneUiInfoHolder.class.getName());
        ToolbarViewModel toolbarViewModel =
                viewModelProvider.getViewModel(getActivity(), ToolbarViewModel.class.getName());
        // Publishes this fragment's scene UI info to the shared holder; onDestroyView and a double
        // tap on a user reset it.
        if (sceneUiInfoHolder != null) {
            sceneUiInfoHolder.updateSceneUi(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(
                    1, null)));
        }
    }

    /**
     * The three views are looked up before the superclass call; registerUIs reads these fields and
     * null-checks each, so a layout lacking one of them just skips its setup.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        container = view.findViewById(R.id.activeVideoContainer);
        previewView = view.findViewById(R.id.previewVideoView);
        activeVideoView = view.findViewById(R.id.videoView);
        super.onViewCreated(view, savedInstanceState);
        if (activeVideoView != null) {
            // A single tap toggles the toolbar and consumes the tap by returning true.
            activeVideoView.setOnClickListener(new ZmActiveUserVideoView.OnActiveVideoClickListener() {
                @Override
                public boolean onClick(float x, float y) {
                    switchToolbar();
                    return true;
                }

                // Double tapping any user resets the scene holder; the instance type and user id
                // are not used.
                @Override
                public void onDoubleClickUser(int confInstType, long userId) {
                    ConfViewModelProvider viewModelProvider = ConfViewModelProvider.getInstance();
                    SceneUiInfoHolder sceneUiInfoHolder =
                            viewModelProvider.getViewModel(getActivity(), SceneUiInfoHolder.class.getName());
                    if (sceneUiInfoHolder != null) {
                        sceneUiInfoHolder.resetScene();
                    }
                }
            });
        }
    }

    /**
     * Views are initialized before callbacks are added, and the bridges' targets and owners are
     * set after they are added; until then the bridges' null checks drop any event the controller
     * delivers.
     */
    @Override
    protected void registerUIs() {
        super.registerUIs();
        ZMLog.d(getTAG(), "registerUIs");

        if (previewView != null) {
            previewView.init( VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.StartPreview, true);
        }
        if (activeVideoView != null) {
            activeVideoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseVideo, true, true);
            renderViewProxy2.setRenderView(activeVideoView);
        }
        MainSceneViewModel viewModel =
                ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                        MainSceneViewModel.class.getName());
        if (viewModel == null) {
            LogUtils.logError("registerUIs");
            return;
        }
        SceneVideoController sceneVideoController = viewModel.getSceneController();
        // proxyCallback is added only when the view model says a preview is required.
        if (viewModel.isPreviewRequired()) {
            sceneVideoController.addCallback(proxyCallback);
        }
        sceneVideoController.addCallback(uiProxyListener);
        sceneVideoController.addCallback(previewRenderCallback);
        // The active bridge drives renderViewProxy2, which now holds activeVideoView as its render
        // view.
        uiProxyListener.setTarget(renderViewProxy2);
        uiProxyListener.setOwner(this);

        // 注册预览
        previewRenderCallback.setTarget(previewView);
        // The owner is needed so a full preview stop can call back into stopPreviewDevice.
        previewRenderCallback.setOwner(this);
        // The preview-stop observer is attached only after the preview bridge is wired.
        initPreviewLiveData();
    }

    /**
     * Clears the preview observers first, then releases the views and the render proxy, and last
     * clears the controller callbacks and both bridges; if the view model is missing it returns
     * after releasing, leaving the bridges and controller callbacks untouched.
     */
    @Override
    protected void unRegisterUIs() {
        super.unRegisterUIs();
        videoLiveData.clear();
        if (previewView != null) {
            previewView.release();
        }
        renderViewProxy2.release();
        if (activeVideoView != null) {
            activeVideoView.release();
        }
        MainSceneViewModel viewModel =
                ConfViewModelProvider.getInstance().getViewModel(getActivity(),
                        MainSceneViewModel.class.getName());
        if (viewModel == null) {
            LogUtils.logError("unRegisterUIs");
            return;
        }
        SceneVideoController sceneVideoController = viewModel.getSceneController();
        // The controller's callbacks are cleared as a whole, proxyCallback included, rather than
        // removed one by one, so registerUIs must run again to restore them.
        sceneVideoController.clearCallbacks();
        uiProxyListener.clear();
        previewRenderCallback.clear();
    }
}
