/*
 * A cancelable dialog that passes web-browser share start and stop requests to the activity's
 * ShareViewModel. show and dismissIfShowing find the instance through one shared class-name tag.
 * show creates nothing when shouldShow refuses. Both overrides look up the view model on every
 * call and, if it is absent, file an error report instead of acting.
 */
package com.belrozo.videobox.conference.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.model.ShareViewModel;

import us.zoom.libtools.utils.ErrorReportUtils;
import us.zoom.uicommon.fragment.BaseDialogFragment;

/**
 * WebBrowser share 的交互对话框
 */
public class ShareWebviewDialog extends ConfBaseDialog2 {

  /**
   * Shared tag, so show and dismissIfShowing address the same fragment-manager entry.
   */
  static final String dialogTag = ShareWebviewDialog.class.getName();

  public ShareWebviewDialog() {
    super();
    setCancelable(true);
  }

  public static boolean dismissIfShowing(FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      // With no manager nothing can be dismissed, so false is returned. Otherwise the result of
      // BaseDialogFragment.dismiss for the tag is passed back.
      return false;
    }
    return BaseDialogFragment.dismiss(fragmentManager, dialogTag);
  }

  public static void show(FragmentManager fragmentManager) {
    // Returns early without creating an instance whenever shouldShow refuses for this tag.
    if (!BaseDialogFragment.shouldShow(fragmentManager, dialogTag, null)) {
      return;
    }
    new ShareWebviewDialog()
        .show(fragmentManager, dialogTag);
  }

  /**
   * 调用 WebBrowser share 功能的核心地方
   */
  @Override
  protected void startShareWebview(String href) {
    // The view model is looked up for the current activity on each call rather than kept in a
    // field.
    ShareViewModel shareViewModel = (ShareViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ShareViewModel.class.getName());
    if (shareViewModel != null) {
      shareViewModel.startShareWebview(href);
    } else {
      // A missing view model drops the share request, and only an error report records it.
      ErrorReportUtils.report("startShareWebview");
    }
  }

  /**
   * 停止当前的 Web 分享
   */
  @Override
  protected void stopShare() {
    // Uses the same lookup as startShareWebview. The stop is skipped and reported when the view
    // model is absent.
    ShareViewModel shareViewModel = (ShareViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ShareViewModel.class.getName());
    if (shareViewModel != null) {
      shareViewModel.stopShare();
    } else {
      ErrorReportUtils.report("stopShare");
    }
  }
}
