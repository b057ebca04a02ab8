/*
 * Connects the three view fields of a quiz topic row holder to views looked up by id in the row's
 * layout, and sets them back to null on unbind.
 */
package com.Mivinex.Sysavan.quiz.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class QuizTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizTopicAdapter.ViewHolder target;

  public QuizTopicAdapter$ViewHolder_ViewBinding(QuizTopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'titleTxtView'", TextView.class);
    target.startQuizTxtView = Utils.findRequiredViewAsType(source, R.id.start_quiz_text, "field 'startQuizTxtView'", Button.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    QuizTopicAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target was already cleared, so each binding object
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtView = null;
    target.startQuizTxtView = null;
    target.cardView = null;
  }
}
