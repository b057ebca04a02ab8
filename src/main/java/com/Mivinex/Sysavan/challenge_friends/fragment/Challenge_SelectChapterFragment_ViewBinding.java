/*
 * ButterKnife binding for Challenge_SelectChapterFragment: the constructor looks up the chapter
 * list and the no-data text by id and assigns them to the fragment, and unbind clears both.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class Challenge_SelectChapterFragment_ViewBinding implements Unbinder {
  private Challenge_SelectChapterFragment target;

  public Challenge_SelectChapterFragment_ViewBinding(Challenge_SelectChapterFragment target,
      View source) {
    this.target = target;

    target.mChapterListView = Utils.findRequiredViewAsType(source, R.id.chapter_list_view, "field 'mChapterListView'", RecyclerView.class);
    target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    Challenge_SelectChapterFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of clearing
    // them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterListView = null;
    target.mNoDataTxt = null;
  }
}
