/*
 * Connects an AdapterScheduleList.Viewholder to its row view by finding five text views by id and
 * storing each in the holder's matching field. unbind clears those fields once and throws if it is
 * called again.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class AdapterScheduleList$Viewholder_ViewBinding implements Unbinder {
    private AdapterScheduleList.Viewholder target;

    public AdapterScheduleList$Viewholder_ViewBinding(AdapterScheduleList.Viewholder target,
                                                      View source) {
        this.target = target;

        // Each lookup throws with a message naming the field if the id is not in the row view or
        // the view is not a TextView, so the row layout must contain all five.
        target.scheduleSubjectTv = Utils.findRequiredViewAsType(source, R.id.schedule_subject_tv,
                "field 'scheduleSubjectTv'", TextView.class);
        target.scheduleChapterTv = Utils.findRequiredViewAsType(source, R.id.schedule_chapter_tv,
                "field 'scheduleChapterTv'", TextView.class);
        target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'" +
                "", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.chapter = Utils.findRequiredViewAsType(source, R.id.chapter, "field 'chapter'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterScheduleList.Viewholder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call stops at the null check above
        // instead of touching the holder again.
        this.target = null;

        target.scheduleSubjectTv = null;
        target.scheduleChapterTv = null;
        target.tv_target = null;
        target.subject = null;
        target.chapter = null;
    }
}
