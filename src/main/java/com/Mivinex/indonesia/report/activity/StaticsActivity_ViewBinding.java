/*
 * Binds the four annotated view fields of StaticsActivity to the views with matching ids and
 * clears them in unbind(). ButterKnife.bind(this) in the activity creates this binder against the
 * window's decor view, and any missing or mistyped view throws at that point.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class StaticsActivity_ViewBinding implements Unbinder {
  private StaticsActivity target;

  public StaticsActivity_ViewBinding(StaticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaticsActivity_ViewBinding(StaticsActivity target, View source) {
    this.target = target;

    target.myProgress = Utils.findRequiredViewAsType(source, R.id.myProgress, "field 'myProgress'", ProgressBar.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.tvAccuracyProgress = Utils.findRequiredViewAsType(source, R.id.tvAccuracyProgress, "field 'tvAccuracyProgress'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaticsActivity target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no references to these four views.
    target.myProgress = null;
    target.header_text = null;
    target.tvAccuracyProgress = null;
    target.img_back = null;
  }
}
