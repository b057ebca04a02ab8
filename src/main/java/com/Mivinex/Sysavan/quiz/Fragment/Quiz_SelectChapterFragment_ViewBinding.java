/*
 * Generated ButterKnife binder that looks up the chapter RecyclerView and the no-data TextView by
 * id in the inflated view and assigns them to the fragment's fields; unbind sets those fields back
 * to null.
 */
package com.Mivinex.Sysavan.quiz.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class Quiz_SelectChapterFragment_ViewBinding implements Unbinder {
  private Quiz_SelectChapterFragment target;

  public Quiz_SelectChapterFragment_ViewBinding(Quiz_SelectChapterFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type.
    target.mChapterListView = Utils.findRequiredViewAsType(source, R.id.chapter_list_view, "field 'mChapterListView'", RecyclerView.class);
    target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    Quiz_SelectChapterFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterListView = null;
    target.mNoDataTxt = null;
  }
}
