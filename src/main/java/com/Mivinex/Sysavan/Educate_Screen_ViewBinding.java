/*
 * Connects the five view fields of an Educate_Screen to views looked up by id under a root view,
 * by default the window's decor view, and clears them again on unbind. Each lookup is required, so
 * a missing or wrongly typed view fails when the binding is constructed rather than at first use.
 */
package com.Mivinex.Sysavan;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Educate_Screen_ViewBinding implements Unbinder {
  private Educate_Screen target;

  public Educate_Screen_ViewBinding(Educate_Screen target) {
    // For an activity whose content view is already set, since every lookup searches below the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Educate_Screen_ViewBinding(Educate_Screen target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_skip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'txt_skip'", TextView.class);
    target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceed, "field 'btnProceed'", Button.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Educate_Screen target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txt_skip = null;
    target.btnProceed = null;
    target.videoView = null;
    target.placeholder = null;
  }
}
