/*
 * Wraps the track field picker as a tablet dialog that reports the picked item through fragment
 * results and then closes. The result bundle is a copy of the launch arguments plus the picked
 * item and a close route action. The same bundle is posted under two route keys, one for PMI
 * editing and one for scheduling, so whichever listener is registered receives it. Taps outside do
 * not cancel the dialog, and the window is resized whenever the content lays out again.
 */
package com.belrozo.videobox.fragment.tablet.schedule;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnLayoutChangeListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.schedule.TrackFieldSelectDialog;
import com.belrozo.videobox.util.DialogUtils;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class TabletTrackFieldDialog extends TrackFieldSelectDialog {
  public static void show(@NonNull FragmentManager fm, @NonNull Bundle args) {
    if (ZMDialogFragment.shouldShow(fm, getFragmentTag(), null)) {
      TabletTrackFieldDialog dialog = new TabletTrackFieldDialog();
      dialog.setArguments(args);
      dialog.showNow(fm, getFragmentTag());
    }
  }
  
  /**
   * Returns the class name, which show passes as the tag to both shouldShow and showNow.
   */
  public static final String getFragmentTag() {
    return TabletTrackFieldDialog.class.getName();
  }
  
  @Override
  protected void onTrackFieldSelected(String trackFieldItem) {
    Bundle args = getArguments();
    if (args != null && isAdded()) {
      // Starting from a copy returns every key the caller passed alongside the picked item.
      Bundle receivedResult = new Bundle(args);
      receivedResult.putString("RESULT_SELECT_TRACK_FIELD_ITEM", trackFieldItem);
      receivedResult.putString("route_action", "fragment_route_close_from_dialog");
      FragmentManager fragmentManager =
          this.getFragmentManagerByType(1);
      if (fragmentManager != null) {
        fragmentManager.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", receivedResult);
        fragmentManager.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", receivedResult);
      }
      if (getShowsDialog()) {
        super.dismiss();
      }
    }
  }
  
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = DialogUtils.createDialog(requireContext(), 0.7f);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
  
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Dialog dialog = getDialog();
    // Padding and sizing are skipped unless the platform dialog is an AlertDialog and the fragment
    // is showing as a dialog.
    if (dialog instanceof AlertDialog && getShowsDialog()) {
      final AlertDialog dlg = (AlertDialog) dialog;
      Resources res = requireContext().getResources();
      view.setPadding(0, 0, 0, res.getDimensionPixelSize(R.dimen.zm_margin_large_size));
      dlg.i(view);
      view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
          adjustDialogSize(dialog);
        }
      });
    }
  }
}
