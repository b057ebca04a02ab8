/*
 * Shows one participant's shared content and an active-user video in a conference screen, and
 * hands most decisions to the activity-scoped SceneViewModel. That view model is looked up again
 * on each use through ConfViewModelProvider, and each handler quietly does nothing, or reports a
 * null, when the lookup fails. onViewCreated finds the three views and wires their gesture
 * listeners. registerUIs initialises the two render views, binds each to its render proxy and
 * registers two nested callback objects with the view model's UI registry; the registry then
 * drives rendering through those callbacks. onRealResume and onRealPause resume and pause the
 * proxies, and unRegisterUIs undoes the registration.
 */
package com.belrozo.videobox.conference.ui.fragment.main;

import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmUserShareVideoViewKt;
import com.belrozo.videobox.conference.ui.view.share.ZmNewShareView;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.SceneUiInfoHolder;
import com.belrozo.videobox.conference.viewmodel.model.proxy.renderview.ActiveUserRenderViewProxy;
import com.belrozo.videobox.conference.viewmodel.model.proxy.renderview.UserShareRenderViewProxy;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.ActiveUserUiProxy;
import com.belrozo.videobox.conference.viewmodel.model.scene.SceneViewModel;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.ui.UserUiEvent;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAssertUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.proguard.ActiveUserUi;
import us.zoom.proguard.BaseActiveUserProxy;
import us.zoom.proguard.BaseShareProxy;
import us.zoom.proguard.ConfUiRegistry;
import us.zoom.proguard.ConfUserInfo;
import us.zoom.proguard.ShareUi;
import us.zoom.proguard.VideoStateInfo;
import us.zoom.videomeetings.R;

public class ZmUserShareFragment extends ThumbnailBaseFragment implements View.OnClickListener {

    private static final String TAG = "ZmUserShareFragment";

    /**
     * Each of the three views may be null after lookup, because the two layouts picked in
     * onCreateView need not contain all of them. Every use below checks for null first.
     */
    private ZmActiveUserVideoView activeUserVideoView;
    private ZmUserShareView userShareView;
    private ZmNewShareView newShareView;

    private UserShareRenderViewProxy<ZmUserShareView> userShareRenderProxy =
            new UserShareRenderViewProxy<>(TAG); // 共享的生命周期管理者
    /**
     * Render proxy for activeUserVideoView. registerUIs binds the view to it, and
     * ActiveUserCallbacks drives it once the registry calls in.
     */
    private ActiveUserRenderViewProxy<ZmActiveUserVideoView> activeUserRenderProxy =
            new ActiveUserRenderViewProxy<>(TAG);

    /**
     * Starts as true and is flipped by each thumbnail click, then pushed to
     * SceneViewModel.setExchanged.
     */
    private boolean exchanged = true;

    /**
     * Created once with the fragment and reused across view recreation. registerUIs hands them
     * their proxy and host, and unRegisterUIs clears them again.
     */
    private ActiveUserCallbacks activeUserCallbacks = new ActiveUserCallbacks();
    private UserShareCallbacks userShareCallbacks = new UserShareCallbacks();

    /**
     * Observes the conference command registered under key 17, which carries a Boolean. The
     * Boolean's value is never read; any non-null change just tells the scene view model that the
     * sending status changed.
     */
    private void observeSendingStatus() {
        SparseArray<Observer> sparseArray =
                new SparseArray<Observer>();
        sparseArray.put(17, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean videoSendingStatus) {
                if (videoSendingStatus == null) {
                    ZmAssertUtils.reportNull("CMD_CONF_VIDEOSENDINGSTATUS_CHANGED");
                } else {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel != null) {
                        sceneViewModel.onVideoSendingStatusChanged();
                    }
                }
            }
        });
        // Observers are tied to the fragment's lifecycle owner, so the add helper can drop them
        // when that owner ends.
        mAddOrRemoveConfLiveDataImpl.addConfCmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this),
                sparseArray);
    }

    /**
     * Same pattern as observeSendingStatus, but it observes a user command, key 11, carrying
     * VideoStateInfo, and calls onVideoDataSizeChanged. The payload is only logged.
     */
    private void observeDataSize() {
        SparseArray<Observer> sparseArray =
                new SparseArray<Observer>();
        sparseArray.put(11, new Observer<VideoStateInfo>() {
            @Override
            public void onChanged(VideoStateInfo videoStateInfo) {
                ZMLog.d(TAG, "onChanged() called with: value = [" + videoStateInfo + "]");
                if (videoStateInfo == null) {
                    ZmAssertUtils.reportNull("CMD_VIDEO_DATASIZECHANGED");
                } else {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel != null) {
                        sceneViewModel.onVideoDataSizeChanged();
                    }
                }
            }
        });
        mAddOrRemoveConfLiveDataImpl.addUserCmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this),
                sparseArray);
    }

    /**
     * Arguments are an empty Bundle. The fragment keeps no state in it and rebuilds everything
     * from the view models.
     */
    public static ZmUserShareFragment newInstance() {
        Bundle bundle = new Bundle();
        ZmUserShareFragment thumbnailVideoFragment = new ZmUserShareFragment();
        thumbnailVideoFragment.setArguments(bundle);
        return thumbnailVideoFragment;
    }

    /**
     * Maps four conference LiveData types to observers. Three end in refreshUi, and
     * ON_USER_UI_EVENTS passes its event list to onUserUiEvents.
     */
    private void initConfLiveLiveData() {
        HashMap<ZmConfLiveDataType, Observer> hashMap =
                new HashMap<ZmConfLiveDataType, Observer>();
        hashMap.put(ZmConfLiveDataType.UPDATE_UI_STATUS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                SceneViewModel sceneViewModel =
                        (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                SceneViewModel.class.getName());
                if (sceneViewModel == null) {
                    ZmAssertUtils.reportNull("UPDATE_UI_STATUS");
                } else {
                    sceneViewModel.refreshUi();
                }
            }
        });
        hashMap.put(ZmConfLiveDataType.AUTO_MY_START_VIDEO, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStart) {
                if (isStart == null) {
                    ZmAssertUtils.reportNull("AUTO_MY_START_VIDEO");
                } else {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel == null) {
                        ZmAssertUtils.reportNull("AUTO_MY_START_VIDEO");
                    } else {
                        sceneViewModel.refreshUi();
                    }
                }
            }
        });
        // A non-null VideoStateInfo triggers a full refreshUi, and its contents are not read here.
        hashMap.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<VideoStateInfo>() {
            @Override
            public void onChanged(VideoStateInfo videoStateInfo) {
                if (videoStateInfo == null) {
                    ZmAssertUtils.reportNull("ACTIVE_VIDEO_CHANGED");
                } else {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel != null) {
                        sceneViewModel.refreshUi();
                    }
                }
            }
        });
        hashMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<UserUiEvent>() {
            @Override
            public void onChanged(UserUiEvent userUiEvent) {
                if (userUiEvent == null) {
                    ZmAssertUtils.reportNull("ON_USER_UI_EVENTS");
                } else {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel == null) {
                        ZmAssertUtils.reportNull("ON_USER_UI_EVENTS");
                    } else {
                        sceneViewModel.onUserUiEvents(userUiEvent.getEvents());
                    }
                }
            }
        });
        mAddOrRemoveConfLiveDataImpl.addConfLiveDataObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), hashMap);
    }

    /**
     * Always true for this fragment, whatever activity hosts it.
     */
    @Override
    protected boolean isPipModeActive() {
        return true;
    }

    /**
     * The flag flips before the view model lookup, so it changes even when no view model is found.
     * In that case, though, it is never passed on and the thumbnail is not rebound.
     */
    @Override
    protected void onThumbnailClicked() {
        ZMLog.d(TAG, "exchangeScene: ");
        exchanged = !exchanged;
        SceneViewModel sceneViewModel =
                (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneViewModel.class.getName());
        if (sceneViewModel != null) {
            sceneViewModel.setExchanged(exchanged);
            // Pauses and then resumes the thumbnail proxy so it re-binds under the new exchanged
            // state. Resume needs a live activity and the view lifecycle owner.
            thumbnailRenderProxy.onPause();
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity == null) {
                ZmAssertUtils.reportNull("onClick");
            } else {
                thumbnailRenderProxy.onResume(fragmentActivity, getViewLifecycleOwner());
            }
        }
    }

    @Override
    protected void onPipStateChecked() {
        SceneViewModel sceneViewModel =
                (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneViewModel.class.getName());
        if (sceneViewModel != null) {
            sceneViewModel.refreshUi();
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Registers the conference LiveData observers first, then the user command observer, then the
     * conference command observer.
     */
    @Override
    protected void initLiveData() {
        initConfLiveLiveData();
        observeDataSize();
        observeSendingStatus();
    }

    /**
     * Fires for the View.OnClickListener that registerUIs sets on both render views. A click on
     * either one only toggles the toolbar.
     */
    @Override
    public void onClick(View view) {
        if (view == activeUserVideoView || view == userShareView) {
            switchToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Picks the picture-in-picture layout when the host activity is a ZmConfPipActivity, and
        // the normal layout otherwise.
        return layoutInflater.inflate(
                getActivity() instanceof ZmConfPipActivity ? R.layout.zm_fragment_active_user_share_layout_for_pip :
                        R.layout.zm_fragment_active_user_share_layout, viewGroup, false);
    }

    /**
     * After the base teardown, the new share view is destroyed and stopped. The scene view model
     * is then told that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (newShareView != null) {
            newShareView.destroy();
            newShareView.stop();
        }

        SceneViewModel sceneViewModel =
                (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneViewModel.class.getName());
        if (sceneViewModel != null) {
            sceneViewModel.onViewDestroyed();
        }
    }

    /**
     * Passes the new mode to newShareView and to both render proxies, so each can adjust its own
     * rendering.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        ZMLog.d(TAG, "onPictureInPictureModeChanged isInPictureInPictureMode=" + isInPictureInPictureMode);
        if (newShareView != null) {
            newShareView.onPipModeChanged();
        }
        activeUserRenderProxy.onPipModeChanged(isInPictureInPictureMode);
        userShareRenderProxy.onPipModeChanged(isInPictureInPictureMode);
    }

    /**
     * Pauses the new share view and both proxies first. Only then are both render views stopped
     * with false.
     */
    @Override
    protected void onRealPause() {
        super.onRealPause();
        if (newShareView != null) {
            newShareView.pause();
        }
        userShareRenderProxy.onPause();
        activeUserRenderProxy.onPause();

        if (activeUserVideoView != null) {
            activeUserVideoView.stopRunning(false);
        }
        if (userShareView != null) {
            userShareView.stopRunning(false);
        }
    }

    /**
     * Resumes newShareView first. It then publishes a fresh ZmSceneUIInfo to SceneUiInfoHolder
     * before the proxies resume.
     */
    @Override
    public void onRealResume() {
        if (newShareView != null) {
            newShareView.resume();
        }
        SceneUiInfoHolder sceneUiInfoHolder =
                (SceneUiInfoHolder) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneUiInfoHolder.class.getName());
        if (sceneUiInfoHolder != null) {
            sceneUiInfoHolder.updateSceneUIInfo(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(2, null)));
        }
        FragmentActivity fragmentActivity = getActivity();
        // Without an activity the proxies are not resumed, onViewResumed is skipped, and
        // super.onRealResume is not called either.
        if (fragmentActivity == null) {
            ZmAssertUtils.reportNull("onResumeView");
        } else {
            userShareRenderProxy.onResume(fragmentActivity, getViewLifecycleOwner());
            activeUserRenderProxy.onResume(fragmentActivity, getViewLifecycleOwner());

            SceneViewModel sceneViewModel =
                    (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneViewModel.class.getName());
            if (sceneViewModel != null) {
                sceneViewModel.onViewResumed();
            }
            // The superclass resume runs last, after both proxies are resumed and the view model
            // has been told.
            super.onRealResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The views are assigned before super.onViewCreated, so any overridden hook the superclass
        // runs during that call already finds them set.
        activeUserVideoView = view.findViewById(R.id.videoView);
        userShareView = view.findViewById(R.id.shareVideoView);
        newShareView = view.findViewById(R.id.shareView);

        super.onViewCreated(view, bundle);

        if (userShareView != null) {
            // Gesture listener for the share view. Every gesture is first offered to
            // SceneViewModel, and each method returns false when the view model is missing.
            userShareView.setOnClickListener(new ZmUserShareView.IOnClickListener() {
                @Override
                public boolean onClick(float x, float y) {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance()
                                    .getViewModel(ZmUserShareFragment.this.getActivity(),
                                            SceneViewModel.class.getName());
                    if (sceneViewModel == null) {
                        ZmAssertUtils.reportNull("onClick");
                        return false;
                    } else if (sceneViewModel.handleClick(x, y)) {
                        return true;
                    } else {
                        switchToolbar();
                        return false;
                    }
                }

                @Override
                public boolean onDoubleClick(float x, float y) {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel == null) {
                        ZmAssertUtils.reportNull("onDoubleClick");
                        return false;
                    } else {
                        return sceneViewModel.handleDoubleClick(x, y);
                    }
                }

                @Override
                public boolean onDoubleDragging(float from, float dragStart, float dx, float dy) {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel == null) {
                        ZmAssertUtils.reportNull("onDoubleDragging");
                        return false;
                    } else {
                        return sceneViewModel.handleDoubleDragging(from, dragStart, dx, dy);
                    }
                }

                @Override
                public boolean onLongClick(float x, float y) {
                    SceneViewModel sceneViewModel =
                            (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(ZmUserShareFragment.this.getActivity(),
                                    SceneViewModel.class.getName());
                    if (sceneViewModel == null) {
                        ZmAssertUtils.reportNull("onLongClick");
                        return false;
                    } else {
                        return sceneViewModel.handleLongClick(x, y);
                    }
                }
            });
        }

        if (activeUserVideoView != null) {
            // A single tap on the active-user video always toggles the toolbar and reports the tap
            // as handled.
            activeUserVideoView.setOnClickListener(new ZmActiveUserVideoView.OnVideoClickListener() {
                @Override
                public boolean onClick(float x, float y) {
                    switchToolbar();
                    return true;
                }

                @Override
                public void onDoubleClickUser(int instType, long userId) {
                    // this is the anonymous listener, not the fragment, and it is what the Kotlin
                    // helper receives.
                    ZmUserShareVideoViewKt.onDoubleClickUser(this, instType, userId);
                }
            });
        }

        if (newShareView != null) {
            // false is passed as the first argument, and the fragment's lifecycle owner scopes the
            // share view's own observers.
            newShareView.initShareView(false, getActivity(), ZmDisplayUtils.getLifecycleOwner(this));
        }
    }

    /**
     * Runs after the base registration. Each render view is initialised with its renderer type
     * (BaseVideo or BaseShare), gets this fragment as click listener and is bound to its proxy.
     */
    @Override
    protected void registerUIs() {
        super.registerUIs();

        if (activeUserVideoView != null) {
            activeUserVideoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseVideo, true, true);
            activeUserVideoView.setOnClickListener(this);
            activeUserRenderProxy.setRenderView(activeUserVideoView);
        }

        if (userShareView != null) {
            userShareView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseShare, true, true);
            userShareView.setOnClickListener(this);
            userShareRenderProxy.setRenderView(userShareView);
        }

        SceneViewModel sceneViewModel =
                (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneViewModel.class.getName());
        if (sceneViewModel == null) {
            ZmAssertUtils.reportNull("registerUIs");
        } else {
            ConfUiRegistry cIConfUIRegistration =
                    sceneViewModel.getUiRegistry();
            // The base proxyCallback is registered only when the view model asks for it. The two
            // nested callbacks are always registered.
            if (sceneViewModel.shouldRegisterProxyCallback()) {
                cIConfUIRegistration.register(proxyCallback);
            }

            cIConfUIRegistration.register(activeUserCallbacks);
            cIConfUIRegistration.register(userShareCallbacks);

            // Proxy and host are attached after registration. Until then a callback's getProxy can
            // return null, and every callback method checks for that.
            activeUserCallbacks.setProxy(activeUserRenderProxy);
            activeUserCallbacks.setHost(this);

            userShareCallbacks.setProxy(userShareRenderProxy);
            userShareCallbacks.setHost(this);
        }
    }

    /**
     * Reverses registerUIs: it unbinds both proxies, releases both render views, clears every
     * registry entry and drops the callbacks' references.
     */
    @Override
    protected void unRegisterUIs() {
        super.unRegisterUIs();
        ZMLog.d(getTAG(), "unRegisterUIs");

        activeUserRenderProxy.unbindView();
        userShareRenderProxy.unbindView();

        if (activeUserVideoView != null) {
            activeUserVideoView.release();
        }
        if (userShareView != null) {
            userShareView.release();
        }

        SceneViewModel sceneViewModel =
                (SceneViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), SceneViewModel.class.getName());
        if (sceneViewModel == null) {
            ZmAssertUtils.reportNull("unRegisterUIs");
        } else {
            // unregisterAll clears the whole registry, including proxyCallback when it was
            // registered. If no view model is found, the callbacks keep their proxy and host.
            sceneViewModel.getUiRegistry().unregisterAll();

            activeUserCallbacks.clearReferences();
            userShareCallbacks.clearReferences();
        }
    }


    /**
     * Registry-facing adapter for the active-user video. Each method forwards to the bound
     * ActiveUserRenderViewProxy and does nothing, or returns null, when no proxy is set.
     */
    private static class ActiveUserCallbacks extends
            BaseActiveUserProxy
                    <ActiveUserRenderViewProxy<ZmActiveUserVideoView>,
                    ZmUserShareFragment> {

        @Override
        public void releaseRender() {
            ActiveUserRenderViewProxy<ZmActiveUserVideoView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                activeUserProxyUi.releaseRender();
            }
        }

        /**
         * The proxy is assigned and called through the ActiveUserUi interface, which
         * ActiveUserRenderViewProxy implements.
         */
        @Override
        public void updateUsers(List<ConfUserInfo> userList) {
            ActiveUserUi activeUserProxyUi = (ActiveUserRenderViewProxy)
                    getProxy();
            if (activeUserProxyUi != null) {
                ((ActiveUserUi) activeUserProxyUi).updateUsers(userList);
            }
        }

        /**
         * Shows the view and initialises it again before rendering starts, because stopRender
         * releases it. Without the re-init, a restart after a stop would render into a released
         * view.
         */
        @Override
        public void startRender(VideoStateInfo videoStateInfo) {
            ActiveUserRenderViewProxy<ZmActiveUserVideoView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                ZmActiveUserVideoView zmActiveUserVideoView = activeUserProxyUi.getRenderView();
                if (zmActiveUserVideoView != null) {
                    zmActiveUserVideoView.setVisibility(View.VISIBLE);
                    zmActiveUserVideoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseVideo, true, true);
                    activeUserProxyUi.startRender(videoStateInfo);
                }
            }
        }

        /**
         * Stops rendering through the proxy first, while the view is still initialised. It then
         * releases the view and hides it with GONE; startRender undoes both steps.
         */
        @Override
        public void stopRender(boolean clearRender) {
            ActiveUserRenderViewProxy<ZmActiveUserVideoView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                ZmActiveUserVideoView zmActiveUserVideoView = activeUserProxyUi.getRenderView();
                if (zmActiveUserVideoView != null) {
                    activeUserProxyUi.stopRender(clearRender);
                    zmActiveUserVideoView.release();
                    zmActiveUserVideoView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void showUi() {
            ActiveUserUi activeUserProxyUi = (ActiveUserRenderViewProxy)
                    getProxy();
            if (activeUserProxyUi != null) {
                ((ActiveUserUi) activeUserProxyUi).showUi();
            }
        }

        @Override
        public void hideUi() {
            ActiveUserUi activeUserProxyUi = (ActiveUserRenderViewProxy)
                    getProxy();
            if (activeUserProxyUi != null) {
                activeUserProxyUi.hideUi();
            }
        }

        /**
         * Returns null when no proxy is bound, for example after clearReferences.
         */
        @Override
        public VideoStateInfo getVideoState() {
            ActiveUserUi activeUserProxyUi = getProxy();
            return activeUserProxyUi == null ? null : activeUserProxyUi.getVideoState();
        }
    }

    /**
     * Registry-facing adapter for the shared content, built like ActiveUserCallbacks but typed for
     * ZmUserShareView and the BaseShare renderer. The shown code calls its proxy through the
     * ActiveUserUiProxy and ShareUi interfaces.
     */
    private static class UserShareCallbacks extends
            BaseShareProxy<UserShareRenderViewProxy<ZmUserShareView>,
                    ZmUserShareFragment> {

        @Override
        public void releaseRender() {
            UserShareRenderViewProxy<ZmUserShareView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                activeUserProxyUi.releaseRender();
            }
        }

        @Override
        public void updateUsers(List<ConfUserInfo> userList) {
            ActiveUserUiProxy activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                activeUserProxyUi.updateUsers(userList);
            }
        }

        /**
         * Makes the view visible and initialises it as a BaseShare renderer before the proxy
         * starts, since stopRender released it.
         */
        @Override
        public void startRender(VideoStateInfo videoStateInfo) {
            UserShareRenderViewProxy<ZmUserShareView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                ZmUserShareView zmActiveUserVideoView = activeUserProxyUi.getRenderView();
                if (zmActiveUserVideoView != null) {
                    zmActiveUserVideoView.setVisibility(View.VISIBLE);
                    zmActiveUserVideoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.BaseShare, true, true);
                    activeUserProxyUi.startRender(videoStateInfo);
                }
            }
        }

        /**
         * Stops the proxy's render before releasing and hiding the view, the same order as the
         * active-user side.
         */
        @Override
        public void stopRender(boolean clearRender) {
            UserShareRenderViewProxy<ZmUserShareView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                ZmUserShareView zmActiveUserVideoView = activeUserProxyUi.getRenderView();
                if (zmActiveUserVideoView != null) {
                    activeUserProxyUi.stopRender(clearRender);
                    zmActiveUserVideoView.release();
                    zmActiveUserVideoView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void showUi() {
            ActiveUserUiProxy activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                activeUserProxyUi.showUi();
            }
        }

        @Override
        public void hideUi() {
            ShareUi activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                activeUserProxyUi.hideUi();
            }
        }

        /**
         * Delegates the scroll check to the bound share view. It answers false when no proxy or
         * view is bound, so nothing scrolls without one.
         */
        @Override
        public boolean canScroll(float endX, float cumulDistanceX) {
            UserShareRenderViewProxy<ZmUserShareView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                ZmUserShareView zmActiveUserVideoView = activeUserProxyUi.getRenderView();
                if (zmActiveUserVideoView != null) {
                    return zmActiveUserVideoView.canScroll(endX, cumulDistanceX);
                }
            }
            return false;
        }

        /**
         * Maps a touch point through the share view's own transform. It returns null when no proxy
         * or view is bound, so callers must handle null.
         */
        @Override
        public Point transformTouchPoint(Point point) {
            UserShareRenderViewProxy<ZmUserShareView> activeUserProxyUi = getProxy();
            if (activeUserProxyUi != null) {
                ZmUserShareView zmActiveUserVideoView = activeUserProxyUi.getRenderView();
                if (zmActiveUserVideoView != null) {
                    return zmActiveUserVideoView.transformTouchPoint(point);
                }
            }
            return null;
        }

        /**
         * Falls back to 0L when no proxy is bound.
         */
        @Override
        public long getRenderInfo() {
            ShareUi proxy = getProxy();
            return proxy != null ? proxy.getRenderInfo() : 0L;
        }
    }
}
