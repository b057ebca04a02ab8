/*
 * Base for main meeting screens that ties two sets of LiveData observers to the fragment
 * lifecycle. The base set is added in onViewCreated and removed in onDestroyView. It watches
 * silent-mode changes and drives onRealPause and onRealResume itself. The other set belongs to
 * subclasses: onRealResume calls initLiveData to fill it, and onRealPause clears it, so those
 * observers live only while the screen is really resumed. Subclasses attach and detach their UI
 * through registerUIs and unRegisterUIs around the view's life.
 */
package com.belrozo.videobox.conference.ui.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.ToolbarViewModel;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ErrorReportUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.uicommon.fragment.BaseFragment;

/**
 * 主会议界面 Fragment 的通用基类
 */
public abstract class ConfMainBaseFragment extends BaseFragment {

  /**
   * Holds subclass observers. It is cleared on every real pause, so initLiveData must add them
   * again on every real resume.
   */
  protected ConfLiveData mAddOrRemoveConfLiveDataImpl;
  /**
   * Holds only the silent-mode observer. It survives pauses, so leaving silent mode can still
   * trigger a resume.
   */
  protected ConfLiveData mBaseAddOrRemoveConfLiveDataImpl;

  {
    mAddOrRemoveConfLiveDataImpl = new ConfLiveData();
    mBaseAddOrRemoveConfLiveDataImpl = new ConfLiveData();
  }

  @Override
  protected abstract String getTAG();

  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    ZMLog.d(getTAG(),
        "onPictureInPictureModeChanged isInPictureInPictureMode=%b", isInPictureInPictureMode);
  }

  @Override
  protected void onRealPause() {
    super.onRealPause();
    // Clears the observers from initLiveData, so each resume starts again from an empty set.
    mAddOrRemoveConfLiveDataImpl.removeObservers();
  }

  @Override
  protected void onRealResume() {
    super.onRealResume();
    initLiveData();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // UI is unregistered first, then the base observers are removed, and only then does super tear
    // down the view.
    unRegisterUIs();
    mBaseAddOrRemoveConfLiveDataImpl.removeObservers();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Base observers are attached before registerUIs runs.
    initBaseConfLiveLiveData();
    registerUIs();
  }

  protected abstract void initLiveData();

  protected abstract void registerUIs();

  protected abstract void unRegisterUIs();

  private void initBaseConfLiveLiveData() {
    HashMap<ZmConfLiveDataType, Observer> liveDataListener = new HashMap<>();

    // 静默模式发生变化时，需要触发暂停和恢复
    liveDataListener.put(ZmConfLiveDataType.CONF_SILENT_MODE_SCENE_CHANGED, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isEntered) {
        // A null value is reported and ignored, leaving the paused or resumed state unchanged.
        if (isEntered == null) {
          ErrorReportUtils.report("CONF_SILENT_MODE_SCENE_CHANGED");
          return;
        }

        // Both calls dispatch to subclass overrides as well. For example, true removes subclass
        // observers, and false re-adds them through initLiveData.
        if (isEntered) {
          onRealPause();
        } else {
          onRealResume();
        }
      }
    });

    mBaseAddOrRemoveConfLiveDataImpl.addObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), liveDataListener);
  }

  public boolean recreateOnConfigChange() {
    return false;
  }

  /**
   * 切换工具条
   */
  protected void switchToolbar() {
    ToolbarViewModel model = (ToolbarViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ToolbarViewModel.class.getName());
    // With no toolbar view model for this activity, the toggle is skipped silently.
    if (model == null) {
      return;
    }

    model.toggleToolbar();
  }
}
