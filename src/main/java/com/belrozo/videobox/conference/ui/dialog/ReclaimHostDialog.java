/*
 * Shows a cancelable alert asking the current user whether to take the host role back from the
 * person named by MeetingUtils.getReclaimHostName(). The positive button calls
 * MeetingUtils.reclaimHost(). The negative button only closes the dialog, and its label depends on
 * the user's current role. showDialog builds the dialog and attaches it at once.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.utils.meeting.MeetingUtils;

import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.BaseDialogFragment;
import us.zoom.videomeetings.R;

/**
 * 这个为重新收回主持人资格（reclaim）的对话框
 */
public class ReclaimHostDialog extends BaseDialogFragment {

  /**
   * 显示 ReclaimHostDialog 的函数
   */
  public static void showDialog(FragmentManager fragmentManager) {
    // A null manager gives the dialog nowhere to attach, so the call does nothing.
    if (fragmentManager == null) {
      return;
    }

    ReclaimHostDialog dialog = new ReclaimHostDialog();
    Bundle args = new Bundle();
    // The bundle is empty, because the dialog reads all its data from MeetingUtils and ConfHelper
    // when it is built.
    dialog.setArguments(args);
    // showNow commits the transaction immediately, so the dialog is attached before this method
    // returns. The class name is used as its tag.
    dialog.showNow(fragmentManager, ReclaimHostDialog.class.getName());
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Context ctx = getActivity();
    // Without an activity there is no context for strings or the builder, so a placeholder from
    // createEmptyDialog is returned to keep the non-null contract.
    if (ctx == null) {
      return createEmptyDialog();
    }

    String msg = ctx.getString(R.string.zm_alert_reclaim_host_294520, MeetingUtils.getReclaimHostName());
    // Co-host is checked first, then panelist, then participant as the fallback. A user who is
    // both co-host and panelist sees the co-host label.
    String negative = ctx.getString(
        ConfHelper.isCoHost() ? R.string.zm_btn_stay_cohost_294520
            : ConfHelper.isPanelist() ? R.string.zm_btn_stay_panelist_294520
                : R.string.zm_btn_stay_participant_294520
    );

    ZoomAlertDialog.Builder builder = new ZoomAlertDialog.Builder(ctx);
    builder.setMessage(msg);
    builder.setPositiveButton(R.string.zm_btn_reclaim_host_294520, (dialog, which) -> {
      MeetingUtils.reclaimHost();
    });
    // A null listener means this button only dismisses the dialog and calls nothing.
    builder.setNegativeButton(negative, null);
    // Cancelling, for example with back, also closes the dialog without reclaiming.
    builder.setCancelable(true);
    return builder.create();
  }
}
