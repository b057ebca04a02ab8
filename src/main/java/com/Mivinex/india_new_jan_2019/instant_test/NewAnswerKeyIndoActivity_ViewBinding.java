/*
 * Connects a NewAnswerKeyIndoActivity's view fields to views in a layout with ButterKnife's lookup
 * helpers, and clears them on unbind. The one-argument constructor searches the activity's window
 * decor view, so it must run after the content view is set. The two-argument form searches any
 * given root. Each required lookup throws if the id is missing or has the wrong type, naming the
 * field in its message. ll_tab is looked up optionally and may leave mLlTab null. unbind() nulls
 * the target reference first, so a second call throws IllegalStateException.
 */
package com.Mivinex.india_new_jan_2019.instant_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class NewAnswerKeyIndoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private NewAnswerKeyIndoActivity target;

    public NewAnswerKeyIndoActivity_ViewBinding(NewAnswerKeyIndoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAnswerKeyIndoActivity_ViewBinding(NewAnswerKeyIndoActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
        target.txt_subject_vcontent = Utils.findRequiredViewAsType(source, R.id.txt_subject_vcontent, "field 'txt_subject_vcontent'", TextView.class);
        target.txt_subject_name = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txt_subject_name'", TextView.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
        target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
        target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
        target.txt_correct = Utils.findRequiredViewAsType(source, R.id.txt_correct, "field 'txt_correct'", TextView.class);
        target.txt_circle_correct = Utils.findRequiredViewAsType(source, R.id.txt_circle_correct, "field 'txt_circle_correct'", TextView.class);
        target.txt_wrong = Utils.findRequiredViewAsType(source, R.id.txt_wrong, "field 'txt_wrong'", TextView.class);
        target.txt_circle_wrong = Utils.findRequiredViewAsType(source, R.id.txt_circle_wrong, "field 'txt_circle_wrong'", TextView.class);
        target.txt_missed = Utils.findRequiredViewAsType(source, R.id.txt_missed, "field 'txt_missed'", TextView.class);
        target.txt_circle_missed = Utils.findRequiredViewAsType(source, R.id.txt_circle_missed, "field 'txt_circle_missed'", TextView.class);
        // Optional lookup: a layout without ll_tab leaves mLlTab null instead of failing.
        target.mLlTab = Utils.findOptionalViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.rel_header = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'rel_header'", RelativeLayout.class);
        // Field and id names differ here: rel_bck binds the view whose id is rel.
        target.rel_bck = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel_bck'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewAnswerKeyIndoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.header_text = null;
        target.txt_subject_vcontent = null;
        target.txt_subject_name = null;
        target.rel1 = null;
        target.rel2 = null;
        target.rel3 = null;
        target.txt_correct = null;
        target.txt_circle_correct = null;
        target.txt_wrong = null;
        target.txt_circle_wrong = null;
        target.txt_missed = null;
        target.txt_circle_missed = null;
        target.mLlTab = null;
        target.viewPager = null;
        target.rel_header = null;
        target.rel_bck = null;
    }
}
