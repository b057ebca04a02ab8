/*
 * Connects an ActivityMilestomeJourney to its layout: the constructor finds the toggle switch and
 * fragment container and stores them in the activity's fields, then sends back-button clicks to
 * the activity's onViewClicked. unbind undoes that work once, clearing the fields and removing the
 * click listener.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class ActivityMilestomeJourney_ViewBinding implements Unbinder {
    private ActivityMilestomeJourney target;

    private View view7f0a014e;

    /**
     * Uses the activity window's decor view as the root, so the activity's layout must already be
     * in place when this runs.
     */
    public ActivityMilestomeJourney_ViewBinding(ActivityMilestomeJourney target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityMilestomeJourney_ViewBinding(final ActivityMilestomeJourney target, View source) {
        this.target = target;

        View view;
        target.milestoneToggle = Utils.findRequiredViewAsType(source, R.id.milestone_toggle, "field 'milestoneToggle'", Switch.class);
        target.containerFrame = Utils.findRequiredViewAsType(source, R.id.milestone_fragment_container, "field 'containerFrame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'onViewClicked'");
        // Kept so unbind can later remove the click listener from this same view.
        view7f0a014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMilestomeJourney target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.milestoneToggle = null;
        target.containerFrame = null;

        view7f0a014e.setOnClickListener(null);
        view7f0a014e = null;
    }
}
