/*
 * Wires a WeekWiseReportFragment's view fields to views found by id in its inflated layout, and
 * clears them again on unbind. The constructor looks up each of the seventeen fields under the
 * source view and stores it straight into the fragment, so that layout must contain every id
 * listed. unbind must be called exactly once, after the views are no longer needed; it drops the
 * fragment reference and every field so the fragment keeps no views alive.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class WeekWiseReportFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value afterwards marks the binding as
     * already cleared.
     */
    private WeekWiseReportFragment target;

    public WeekWiseReportFragment_ViewBinding(WeekWiseReportFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class; the
        // quoted text names the field in the exception raised if the view is missing or of another
        // type, so one absent id stops the whole binding.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'mTabLayout'", TabLayout.class);
        target.llTabsLayout = Utils.findRequiredViewAsType(source, R.id.llTabsLayout, "field 'llTabsLayout'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_subjects, "field 'mViewPager'", ViewPager.class);
        target.mTodayTxtView = Utils.findRequiredViewAsType(source, R.id.today, "field 'mTodayTxtView'", TextView.class);
        target.mThisWeekTxtView = Utils.findRequiredViewAsType(source, R.id.this_week, "field 'mThisWeekTxtView'", TextView.class);
        target.mLastWeekTxtView = Utils.findRequiredViewAsType(source, R.id.last_week, "field 'mLastWeekTxtView'", TextView.class);
        target.mPointsTv = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPointsTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
        target.tvGlobalRank = Utils.findRequiredViewAsType(source, R.id.tvGlobalRank, "field 'tvGlobalRank'", TextView.class);
        target.imgRankInfo = Utils.findRequiredViewAsType(source, R.id.imgRankInfo, "field 'imgRankInfo'", ImageView.class);
        target.mGlobalRankTv = Utils.findRequiredViewAsType(source, R.id.global_rank, "field 'mGlobalRankTv'", TextView.class);
        target.mProfileIv = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'mProfileIv'", CircleImageView.class);
        target.mNoDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_found_txt, "field 'mNoDataTxt'", TextView.class);
        target.tvCompetencyLavel = Utils.findRequiredViewAsType(source, R.id.tvCompetencyLavel, "field 'tvCompetencyLavel'", TextView.class);
        target.lin_global = Utils.findRequiredViewAsType(source, R.id.lin_global, "field 'lin_global'", LinearLayout.class);
        target.ivNovice = Utils.findRequiredViewAsType(source, R.id.iv_novice_icon, "field 'ivNovice'", ImageView.class);
        target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    }

    @Override
    public void unbind() {
        WeekWiseReportFragment target = this.target;
        if (target == null) {
            // A second unbind call ends here instead of silently nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above fails on any later call.
        this.target = null;

        target.mTabLayout = null;
        target.llTabsLayout = null;
        target.mViewPager = null;
        target.mTodayTxtView = null;
        target.mThisWeekTxtView = null;
        target.mLastWeekTxtView = null;
        target.mPointsTv = null;
        target.mNameTv = null;
        target.tvGlobalRank = null;
        target.imgRankInfo = null;
        target.mGlobalRankTv = null;
        target.mProfileIv = null;
        target.mNoDataTxt = null;
        target.tvCompetencyLavel = null;
        target.lin_global = null;
        target.ivNovice = null;
        target.txt_points = null;
    }
}
