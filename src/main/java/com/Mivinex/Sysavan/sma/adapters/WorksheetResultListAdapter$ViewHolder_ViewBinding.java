/*
 * Binds and releases the eight views of one worksheet-result row holder: the constructor looks up
 * each view by id inside the inflated row and stores it on the holder, and unbind clears those
 * references again.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class WorksheetResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that stops a second unbind.
   */
  private WorksheetResultListAdapter.ViewHolder target;

  public WorksheetResultListAdapter$ViewHolder_ViewBinding(WorksheetResultListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.tvWorksheetTitle = Utils.findRequiredViewAsType(source, R.id.tvWorksheetTitle, "field 'tvWorksheetTitle'", TextView.class);
    target.tvWorksheetDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetDate, "field 'tvWorksheetDate'", TextView.class);
    target.tvWorksheetSubmitDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetSubmitDate, "field 'tvWorksheetSubmitDate'", TextView.class);
    target.llSmaStripLayout = Utils.findRequiredViewAsType(source, R.id.llSmaStripLayout, "field 'llSmaStripLayout'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    target.tvAnswerKey = Utils.findRequiredViewAsType(source, R.id.tvAnswerKey, "field 'tvAnswerKey'", TextView.class);
    target.tvViewWorksheet = Utils.findRequiredViewAsType(source, R.id.tvViewWorksheet, "field 'tvViewWorksheet'", TextView.class);
    target.tvWorksheetStatus = Utils.findRequiredViewAsType(source, R.id.tvWorksheetStatus, "field 'tvWorksheetStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WorksheetResultListAdapter.ViewHolder target = this.target;
    // Unbind may run only once; a second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorksheetTitle = null;
    target.tvWorksheetDate = null;
    target.tvWorksheetSubmitDate = null;
    target.llSmaStripLayout = null;
    target.tvFeedback = null;
    target.tvAnswerKey = null;
    target.tvViewWorksheet = null;
    target.tvWorksheetStatus = null;
  }
}
