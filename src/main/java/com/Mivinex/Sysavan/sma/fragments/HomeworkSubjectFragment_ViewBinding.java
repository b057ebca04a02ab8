/*
 * Finds the four views HomeworkSubjectFragment marks with @BindView in the inflated layout and
 * assigns them to its fields, and unbind sets those fields back to null.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class HomeworkSubjectFragment_ViewBinding implements Unbinder {
    private HomeworkSubjectFragment target;

    @UiThread
    public HomeworkSubjectFragment_ViewBinding(HomeworkSubjectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change fails at bind time.
        target.mChapterListView = Utils.findRequiredViewAsType(source, R.id.chapter_list_view, "field 'mChapterListView'", RecyclerView.class);
        target.tv_whoops = Utils.findRequiredViewAsType(source, R.id.tv_whoops, "field 'tv_whoops'", TextView.class);
        target.tv_work_sheet = Utils.findRequiredViewAsType(source, R.id.tv_work_sheet, "field 'tv_work_sheet'", TextView.class);
        target.rl_oops_subject = Utils.findRequiredViewAsType(source, R.id.rl_oops, "field 'rl_oops_subject'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkSubjectFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChapterListView = null;
        target.tv_whoops = null;
        target.tv_work_sheet = null;
        target.rl_oops_subject = null;
    }
}
