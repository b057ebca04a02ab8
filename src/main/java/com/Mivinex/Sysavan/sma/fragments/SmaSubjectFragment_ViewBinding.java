/*
 * Connects SmaSubjectFragment's five views (the list, two texts, the heading text and the empty
 * panel) to its fields, and later disconnects them. The fragment keeps this Unbinder from
 * onCreateView and calls unbind in onDestroyView. After that, rl_oops is null, which the
 * fragment's subject callback checks.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class SmaSubjectFragment_ViewBinding implements Unbinder {
  private SmaSubjectFragment target;

  public SmaSubjectFragment_ViewBinding(SmaSubjectFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, so the layout must contain all five
    // ids.
    target.mChapterListView = Utils.findRequiredViewAsType(source, R.id.chapter_list_view, "field 'mChapterListView'", RecyclerView.class);
    target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
    target.tv_whoops = Utils.findRequiredViewAsType(source, R.id.tv_whoops, "field 'tv_whoops'", TextView.class);
    target.tv_work_sheet = Utils.findRequiredViewAsType(source, R.id.tv_work_sheet, "field 'tv_work_sheet'", TextView.class);
    target.rl_oops = Utils.findRequiredViewAsType(source, R.id.rl_oops, "field 'rl_oops'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmaSubjectFragment target = this.target;
    // Only the first unbind succeeds; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterListView = null;
    target.mNoDataTxt = null;
    target.tv_whoops = null;
    target.tv_work_sheet = null;
    target.rl_oops = null;
  }
}
