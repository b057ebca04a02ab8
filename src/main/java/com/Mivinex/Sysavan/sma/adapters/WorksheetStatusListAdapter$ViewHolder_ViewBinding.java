/*
 * Binds and releases the eight TextView fields of a worksheet row holder. The constructor looks up
 * each view by id inside the row view and assigns it to the holder, and unbind sets them back to
 * null. The constructor must run first, and unbind may be called only once for each binding.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class WorksheetStatusListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. Unbind sets this to null, which marks the binding as
     * cleared.
     */
    private WorksheetStatusListAdapter.ViewHolder target;

    public WorksheetStatusListAdapter$ViewHolder_ViewBinding(WorksheetStatusListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the id is missing from the row or the view is not a TextView. The
        // quoted field name is used in the error message.
        viewHolder.tvWorksheetTitle = Utils.findRequiredViewAsType(view, R.id.tvWorksheetTitle, "field 'tvWorksheetTitle'", TextView.class);
        viewHolder.tvWorksheetStartDate = Utils.findRequiredViewAsType(view, R.id.tvWorksheetStartDate, "field 'tvWorksheetStartDate'", TextView.class);
        viewHolder.tvWorksheetEndDate = Utils.findRequiredViewAsType(view, R.id.tvWorksheetEndDate, "field 'tvWorksheetEndDate'", TextView.class);
        viewHolder.tvWorksheetAttemptedDate = Utils.findRequiredViewAsType(view, R.id.tvWorksheetAttemptedDate, "field 'tvWorksheetAttemptedDate'", TextView.class);
        viewHolder.tvWorksheetStatus = Utils.findRequiredViewAsType(view, R.id.tvWorksheetStatus, "field 'tvWorksheetStatus'", TextView.class);
        viewHolder.tvEvaluation = Utils.findRequiredViewAsType(view, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
        viewHolder.tvReupload = Utils.findRequiredViewAsType(view, R.id.tvReupload, "field 'tvReupload'", TextView.class);
        viewHolder.tvAnswerKey = Utils.findRequiredViewAsType(view, R.id.tvAnswerKey, "field 'tvAnswerKey'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the null check and the clearing act on the same holder.
        WorksheetStatusListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing the target before the fields means a second unbind call reaches the
            // exception below instead of clearing again.
            this.target = null;
            viewHolder.tvWorksheetTitle = null;
            viewHolder.tvWorksheetStartDate = null;
            viewHolder.tvWorksheetEndDate = null;
            viewHolder.tvWorksheetAttemptedDate = null;
            viewHolder.tvWorksheetStatus = null;
            viewHolder.tvEvaluation = null;
            viewHolder.tvReupload = null;
            viewHolder.tvAnswerKey = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
