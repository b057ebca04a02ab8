/*
 * Connects the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type, naming the field in its message.
 */
package com.Mivinex.Sysavan.quiz.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;

public class Fragment_QuizSubject_ViewBinding implements Unbinder {
    private Fragment_QuizSubject target;

    public Fragment_QuizSubject_ViewBinding(Fragment_QuizSubject target, View source) {
        this.target = target;

        target.mSubjectListRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mSubjectListRecycleView'", RecyclerView.class);
        target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
        target.connectivityView = Utils.findRequiredViewAsType(source, R.id.connectivity_view, "field 'connectivityView'", ConnectivityIndicatorView.class);
    }

    @Override
    public void unbind() {
        Fragment_QuizSubject target = this.target;
        // unbind works only once. The target is dropped before the fields are nulled, so a second
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubjectListRecycleView = null;
        target.mNoDataTxt = null;
        target.connectivityView = null;
    }
}
