/*
 * Connects the row views of a HomeworkAllAdapter.ViewHolder to its fields and later disconnects
 * them. The constructor looks up fifteen views in the inflated row by resource id and stores each
 * one, cast to its declared type, in the matching holder field. unbind() then sets every one of
 * those fields back to null. The two calls form a pair: binding happens once per holder, and
 * unbind may run only once after it.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

/**
 * View binding of the HomeworkAllAdapter view holder.
 */
public class HomeworkAllAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound. It stays non-null from construction until unbind, which uses null here
     * to detect a second call.
     */
    private HomeworkAllAdapter.ViewHolder target;

    /**
     * Binds the views of the HomeworkAllAdapter view holder.
     *
     * @param target the target
     * @param source the source
     */
    public HomeworkAllAdapter$ViewHolder_ViewBinding(HomeworkAllAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. ButterKnife's Utils throws, naming the quoted field, if the id
        // is missing from the row or the view is not of the given class. A layout change that
        // drops or retypes any of these ids therefore breaks holder creation.
        target.cv_progress2 = Utils.findRequiredViewAsType(source, R.id.cv_progress2, "field 'cv_progress2'", CardView.class);
        target.tvWorksheetTitle = Utils.findRequiredViewAsType(source, R.id.tvWorksheetTitle, "field 'tvWorksheetTitle'", TextView.class);
        target.tvWorksheetDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetDate, "field 'tvWorksheetDate'", TextView.class);
        target.tvWorksheetStartDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetStartDate, "field 'tvWorksheetStartDate'", TextView.class);
        target.tvWorksheetEndDate = Utils.findRequiredViewAsType(source, R.id.tvWorksheetEndDate, "field 'tvWorksheetEndDate'", TextView.class);
        target.llSmaStripLayout = Utils.findRequiredViewAsType(source, R.id.llSmaStripLayout, "field 'llSmaStripLayout'", LinearLayout.class);
        target.tvCheckedDate = Utils.findRequiredViewAsType(source, R.id.tvCheckedDate, "field 'tvCheckedDate'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
        target.tvReupload = Utils.findRequiredViewAsType(source, R.id.tvReupload, "field 'tvReupload'", TextView.class);
        target.tvAnswerKey = Utils.findRequiredViewAsType(source, R.id.tvAnswerKey, "field 'tvAnswerKey'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
        target.tvWorksheetStatus = Utils.findRequiredViewAsType(source, R.id.tvWorksheetStatus, "field 'tvWorksheetStatus'", TextView.class);
        target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
        target.tvRevise = Utils.findRequiredViewAsType(source, R.id.tvRevise, "field 'tvRevise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied into a local before the field is cleared, so its views can still be
        // nulled after this.target is reset.
        HomeworkAllAdapter.ViewHolder target = this.target;
        // A second unbind finds null here and throws instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments match the constructor's field by field. A field added to the binding
        // must also be cleared here, or the holder keeps a reference to the old row view.
        target.cv_progress2 = null;
        target.tvWorksheetTitle = null;
        target.tvWorksheetDate = null;
        target.tvWorksheetStartDate = null;
        target.tvWorksheetEndDate = null;
        target.llSmaStripLayout = null;
        target.tvCheckedDate = null;
        target.tvDownload = null;
        target.tvUpload = null;
        target.tvReupload = null;
        target.tvAnswerKey = null;
        target.tvFeedback = null;
        target.tvWorksheetStatus = null;
        target.tvEvaluation = null;
        target.tvRevise = null;
    }
}
