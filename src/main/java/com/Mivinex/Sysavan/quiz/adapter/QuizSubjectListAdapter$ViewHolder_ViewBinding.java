/*
 * Connects each field of the quiz subject row holder to its view in the inflated row, and clears
 * those fields again on unbind. The constructor looks up eight views by id in source and casts
 * each to the field's declared type. unbind nulls the same fields and the stored target, so it can
 * run only once per binding.
 */
package com.Mivinex.Sysavan.quiz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.ShimmerLayout;
import com.Mivinex.Sysavan.R;
import com.appeaser.imagetransitionlibrary.TransitionImageView;

public class QuizSubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks this binding as cleared.
   */
  private QuizSubjectListAdapter.ViewHolder target;

  public QuizSubjectListAdapter$ViewHolder_ViewBinding(QuizSubjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id, or the view is of another
    // type, naming the quoted field in the message, so a mismatched layout fails while the row is
    // being created rather than on first use.
    target.img = Utils.findRequiredViewAsType(source, R.id.user_pic_editor, "field 'img'", TransitionImageView.class);
    target.user_back = Utils.findRequiredViewAsType(source, R.id.user_back, "field 'user_back'", ImageView.class);
    target.txt_package_title = Utils.findRequiredViewAsType(source, R.id.txt_package_title, "field 'txt_package_title'", TextView.class);
    target.txt_video_count = Utils.findRequiredViewAsType(source, R.id.txt_video_count, "field 'txt_video_count'", TextView.class);
    target.parent_card = Utils.findRequiredViewAsType(source, R.id.parent_card, "field 'parent_card'", CardView.class);
    target.seekBar_test = Utils.findRequiredViewAsType(source, R.id.seekBar_test, "field 'seekBar_test'", ProgressBar.class);
    target.shimmer_layout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmer_layout'", ShimmerLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuizSubjectListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, even if the holder
    // itself is still reachable.
    target.img = null;
    target.user_back = null;
    target.txt_package_title = null;
    target.txt_video_count = null;
    target.parent_card = null;
    target.seekBar_test = null;
    target.shimmer_layout = null;
    target.tvTitle = null;
  }
}
