/*
 * Binds ViewTestAttemptIndoActivity's header, list, sort, filter and message views into its fields
 * and clears them on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up and type-checks each id and keeps the activity as its target.
 * unbind() nulls the fields and throws if called twice.
 */
package com.Mivinex.indonesia.report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class ViewTestAttemptIndoActivity_ViewBinding implements Unbinder {
    private ViewTestAttemptIndoActivity target;

    public ViewTestAttemptIndoActivity_ViewBinding(ViewTestAttemptIndoActivity viewTestAttemptIndoActivity) {
        this(viewTestAttemptIndoActivity, viewTestAttemptIndoActivity.getWindow().getDecorView());
    }

    /**
     * If any of the eight ids is missing or has the wrong class, binding stops with an
     * IllegalStateException naming that field. Fields assigned before the failure stay set.
     */
    public ViewTestAttemptIndoActivity_ViewBinding(ViewTestAttemptIndoActivity viewTestAttemptIndoActivity, View view) {
        this.target = viewTestAttemptIndoActivity;
        viewTestAttemptIndoActivity.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        viewTestAttemptIndoActivity.header_text = Utils.findRequiredViewAsType(view, R.id.header_text, "field 'header_text'", TextView.class);
        // recycler_last_seen must be a RecyclerView in the layout. relSort and relfilter below
        // must be RelativeLayouts or subclasses of it.
        viewTestAttemptIndoActivity.recycler_last_seen = Utils.findRequiredViewAsType(view, R.id.recycler_last_seen, "field 'recycler_last_seen'", RecyclerView.class);
        viewTestAttemptIndoActivity.relSort = Utils.findRequiredViewAsType(view, R.id.relSort, "field 'relSort'", RelativeLayout.class);
        viewTestAttemptIndoActivity.relfilter = Utils.findRequiredViewAsType(view, R.id.relfilter, "field 'relfilter'", RelativeLayout.class);
        viewTestAttemptIndoActivity.txt_msg = Utils.findRequiredViewAsType(view, R.id.txt_msg, "field 'txt_msg'", TextView.class);
        viewTestAttemptIndoActivity.txt_sort = Utils.findRequiredViewAsType(view, R.id.txt_sort, "field 'txt_sort'", TextView.class);
        viewTestAttemptIndoActivity.txt_filter = Utils.findRequiredViewAsType(view, R.id.txt_filter, "field 'txt_filter'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ViewTestAttemptIndoActivity viewTestAttemptIndoActivity = this.target;
        if (viewTestAttemptIndoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first means a repeated unbind() call fails at the check above.
        this.target = null;
        // This list mirrors the constructor's assignments, so keep both in step when views are
        // added or removed.
        viewTestAttemptIndoActivity.img_back = null;
        viewTestAttemptIndoActivity.header_text = null;
        viewTestAttemptIndoActivity.recycler_last_seen = null;
        viewTestAttemptIndoActivity.relSort = null;
        viewTestAttemptIndoActivity.relfilter = null;
        viewTestAttemptIndoActivity.txt_msg = null;
        viewTestAttemptIndoActivity.txt_sort = null;
        viewTestAttemptIndoActivity.txt_filter = null;
    }
}
