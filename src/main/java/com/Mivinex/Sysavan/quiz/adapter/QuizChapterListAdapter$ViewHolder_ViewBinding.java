/*
 * Connects a quiz chapter row's ViewHolder to its views: the constructor finds the chapter title,
 * start-quiz button and card by id inside the row and stores them in the holder's fields, and
 * unbind() clears those fields. Unbinding may happen only once per binding.
 */
package com.Mivinex.Sysavan.quiz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class QuizChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizChapterListAdapter.ViewHolder target;

  public QuizChapterListAdapter$ViewHolder_ViewBinding(QuizChapterListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'titleTxtView'", TextView.class);
    target.startQuizTxtView = Utils.findRequiredViewAsType(source, R.id.start_quiz_text, "field 'startQuizTxtView'", Button.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    QuizChapterListAdapter.ViewHolder target = this.target;
    // Holding the target in a local and nulling the field first makes a second unbind() fail here
    // instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtView = null;
    target.startQuizTxtView = null;
    target.cardView = null;
  }
}
