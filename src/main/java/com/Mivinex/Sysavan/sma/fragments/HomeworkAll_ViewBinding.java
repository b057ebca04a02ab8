/*
 * Binds a HomeworkAll instance's view fields to views found by ID in a given root view, and later
 * releases them. The constructor fills nine fields; unbind nulls the same nine and may be called
 * only once per binding.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class HomeworkAll_ViewBinding implements Unbinder {
  private HomeworkAll target;

  public HomeworkAll_ViewBinding(HomeworkAll target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is absent from source or the
    // view is not of the stated class, so the layout must hold all nine views.
    target.mChapterListView = Utils.findRequiredViewAsType(source, R.id.chapter_list_view, "field 'mChapterListView'", RecyclerView.class);
    target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'mDateLayout'", LinearLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", LinearLayout.class);
    target.rl_oops = Utils.findRequiredViewAsType(source, R.id.rl_oops, "field 'rl_oops'", RelativeLayout.class);
    target.tv_work_sheet = Utils.findRequiredViewAsType(source, R.id.tv_work_sheet, "field 'tv_work_sheet'", TextView.class);
    target.tv_whoops = Utils.findRequiredViewAsType(source, R.id.tv_whoops, "field 'tv_whoops'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call hits the check above instead
    // of running again.
    this.target = null;

    target.mChapterListView = null;
    target.mNoDataTxt = null;
    target.mDateLayout = null;
    target.mStatusLayout = null;
    target.rl_oops = null;
    target.tv_work_sheet = null;
    target.tv_whoops = null;
    target.status = null;
    target.date = null;
  }
}
