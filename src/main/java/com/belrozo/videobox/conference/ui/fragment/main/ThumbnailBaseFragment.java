/*
 * Adds a thumbnail video view to the main meeting fragment and starts or stops its rendering
 * according to picture-in-picture state and resume state. onViewCreated finds the view and sets
 * its click listener before the base class calls registerUIs. registerUIs binds the view to
 * renderViewProxy and links proxyCallback to that proxy and this fragment. A pause stops
 * rendering. A resume or any picture-in-picture change runs checkPipMode, which decides whether to
 * render and then calls the subclass hook onPipStateChecked. proxyCallback applies user,
 * stop-video and reset updates to the proxy's view.
 */
package com.belrozo.videobox.conference.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;
import com.belrozo.videobox.conference.viewmodel.model.proxy.renderview.RenderViewProxy;
import com.belrozo.videobox.conference.viewmodel.model.proxy.ui.ThumbnailUiProxy;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ErrorReportUtils;
import us.zoom.proguard.ConfUserInfo;
import us.zoom.proguard.UiProxyCallback;
import us.zoom.videomeetings.R;

/**
 * 带缩略图渲染视图的主会议 Fragment 基类
 */
public abstract class ThumbnailBaseFragment extends ConfMainBaseFragment {

  /**
   * Drives rendering for the thumbnail. It is bound to the view in registerUIs and unbound in
   * unRegisterUIs.
   */
  protected RenderViewProxy<ZmThumbnailRenderView> renderViewProxy;
  private ZmThumbnailRenderView thumbnailRenderView;

  {
    renderViewProxy = new RenderViewProxy<>(getTAG());
  }

  private ZmBaseThumbnailRenderView.ClickListener clickListener = new ZmBaseThumbnailRenderView.ClickListener() {
    @Override
    public void onClick() {
      ZMLog.d(getTAG(), "onClick: ");
      // A click is dropped only when both the subclass reports PiP active and ConfInstMgr says to
      // ignore thumbnail clicks. In every other case it reaches onThumbnailClicked.
      if (isPipModeActive() && ConfInstMgr.getInstance().shouldIgnoreThumbnailClick()) {
        return;
      }

      onThumbnailClicked();
    }
  };

  /**
   * 根据画中画状态停止或重新启动缩略图渲染
   */
  private void checkPipMode() {
    ZMLog.d(getTAG(), "checkPipMode mResumed=%b", mResumed);
    // In PiP, rendering stops and the view is hidden even while the fragment is resumed.
    if (ConfInstMgr.getInstance().getPipState().isInPipMode()) {
      renderViewProxy.stopRender();
      if (thumbnailRenderView != null) {
        thumbnailRenderView.stopRunning(false);
        thumbnailRenderView.setVisibility(View.INVISIBLE);
      }
    } else {
      // Outside PiP, rendering restarts only if the view exists and the fragment is resumed. A
      // paused fragment stays stopped until onRealResume calls this again.
      if (thumbnailRenderView != null && mResumed) {
        FragmentActivity ctx = getActivity();
        if (ctx == null) {
          ErrorReportUtils.report("checkPipMode");
          return;
        }

        renderViewProxy.startRender(ctx, getViewLifecycleOwner());
      }
    }

    // Reached after either branch, except when the activity is missing and the method has already
    // returned.
    onPipStateChecked();
  }

  /**
   * 设置缩略图的渲染尺寸
   */
  protected void setRenderSize(int width, int height) {
    // Ignored until onViewCreated has found the view.
    if (thumbnailRenderView == null) {
      return;
    }
    thumbnailRenderView.updateRenderSize(width, height);
  }

  protected abstract boolean isPipModeActive();

  protected abstract void onThumbnailClicked();

  protected abstract void onPipStateChecked();

  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    if (thumbnailRenderView != null) {
      // The proxy is told about the mode change first, and checkPipMode then starts or stops
      // rendering to match.
      renderViewProxy.onPipModeChanged(thumbnailRenderView, isInPictureInPictureMode);
    }
    checkPipMode();
  }

  @Override
  protected void onRealPause() {
    super.onRealPause();
    // Runs on lifecycle pauses and also on silent-mode pauses triggered by the base class.
    renderViewProxy.stopRender();
    if (thumbnailRenderView != null) {
      thumbnailRenderView.stopRunning(false);
    }
  }

  @Override
  public void onRealResume() {
    super.onRealResume();
    checkPipMode();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Must come before super.onViewCreated, because the base calls registerUIs there and that call
    // binds this view.
    thumbnailRenderView = view.findViewById(R.id.thumbnailRenderView);
    thumbnailRenderView.setEventListener(clickListener);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected void registerUIs() {
    if (thumbnailRenderView != null) {
      renderViewProxy.bindView(thumbnailRenderView, false);
    }
    // The callback is linked even when no view was found.
    proxyCallback.bindProxy(renderViewProxy);
    proxyCallback.bindFragment(this);
  }

  @Override
  protected void unRegisterUIs() {
    ZMLog.d(getTAG(), "unRegisterUIs");
    // The proxy is unbound before the view is released, and the callback is unlinked last.
    renderViewProxy.unbindView();
    if (this.thumbnailRenderView != null) {
      thumbnailRenderView.release();
    }
    proxyCallback.unbind();
  }

  /**
   * Receives thumbnail updates. Each method fetches the currently linked proxy and does nothing
   * when there is none.
   */
  protected UiProxyCallback<RenderViewProxy<ZmThumbnailRenderView>, ThumbnailBaseFragment>
      proxyCallback = new UiProxyCallback<RenderViewProxy<ZmThumbnailRenderView>, ThumbnailBaseFragment>() {
    @Override
    public void refresh() {
      RenderViewProxy<ZmThumbnailRenderView> proxy = getProxy();
      if (proxy != null) {
        proxy.refresh();
      }
    }

    @Override
    public void setUserId(int role, long userId, boolean bStopAttendeeVideo) {
      // In PiP, user changes are ignored, so the hidden thumbnail is not made visible again.
      if (ConfInstMgr.getInstance().getPipState().isInPipMode()) {
        return;
      }

      RenderViewProxy<ZmThumbnailRenderView> proxy = getProxy();
      if (proxy == null) {
        return;
      }

      ZmThumbnailRenderView renderView = proxy.getRenderView();
      if (renderView == null) {
        ErrorReportUtils.report("setUserId");
        return;
      }
      // The view is shown and prepared before the user id is applied to the proxy.
      renderView.setVisibility(View.VISIBLE);
      proxy.prepareView(renderView, bStopAttendeeVideo);
      proxy.setUserId(role, userId, bStopAttendeeVideo);
    }

    @Override
    public void updateUsers(List<ConfUserInfo> list) {
      ThumbnailUiProxy proxy = (ThumbnailUiProxy) getProxy();
      if (proxy != null) {
        proxy.updateUsers(list);
      }
    }

    @Override
    public void stopVideo(boolean flag) {
      RenderViewProxy<ZmThumbnailRenderView> proxy = getProxy();
      ThumbnailBaseFragment fragment = getFragment();
      // Needs both the proxy and the fragment, because the PiP check below asks the fragment.
      if (proxy == null || fragment == null) {
        return;
      }

      proxy.stopVideo(flag);
      ZmThumbnailRenderView renderView = proxy.getRenderView();
      if (renderView == null) {
        return;
      }

      // In PiP the view is also released. Otherwise it is only hidden.
      if (fragment.isPipModeActive()) {
        renderView.release();
      }
      renderView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void reset() {
      ThumbnailUiProxy proxy = (ThumbnailUiProxy) getProxy();
      if (proxy != null) {
        proxy.reset();
      }
    }
  };
}
