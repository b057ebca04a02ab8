/*
 * Pager adapter that builds one rank fragment per page from a single subject-wise report model.
 * Page 0 shows the overall rank, page 1 the batch-wise rank and page 2 the class-wise rank. Each
 * page receives the same three string arguments plus its page index. The user flag given to the
 * constructor sets the page count, so the later pages are reachable only when that flag is 1.
 */
package com.Mivinex.Sysavan.CreateTestReport.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.TestReport.Fragments.OverallRankPagerFragmentForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;

@SuppressWarnings("deprecation")
public class OverallRankPagerAdapterForCreateTest extends FragmentStatePagerAdapter {
    private ModelReportSubjectWiseForCreateTest mModelReportSubjectWise;
    /**
     * Only the value 1 enables the three-page layout; any other value, including 0, gives a single
     * page.
     */
    private int isEMSCCUser;
    private static final int PAGER_COUNT_FOR_EMSCC_USER = 3;
    private static final int PAGER_COUNT_FOR_NON_EMSCC_USER = 1;

    public OverallRankPagerAdapterForCreateTest(FragmentManager fm, ModelReportSubjectWiseForCreateTest modelReportSubjectWise, int isEMSCCUser) {
        super(fm);
        this.mModelReportSubjectWise = modelReportSubjectWise;
        this.isEMSCCUser = isEMSCCUser;
    }


    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // All branches write the same keys, so the fragment reads them the same way;
        // fragment_position tells it which rank source the values came from.
        if (position == 0) {
            bundle.putString("user_rank", mModelReportSubjectWise.getRank_info_get_rank());
            bundle.putString("total_rank", mModelReportSubjectWise.getRank_info_total_rank());
            bundle.putString("user_percentile", mModelReportSubjectWise.getRank_info_percentile());
            bundle.putInt("fragment_position", position);
        }
        if (position == 1) {
            bundle.putString("user_rank", mModelReportSubjectWise.getBatchWiseGetRank());
            bundle.putString("total_rank", mModelReportSubjectWise.getBatchWiseTotalRank());
            bundle.putString("user_percentile", mModelReportSubjectWise.getBatchWisePercentile());
            bundle.putInt("fragment_position", position);
        }
        if (position == 2) {
            bundle.putString("user_rank", mModelReportSubjectWise.getClassWiseGetRank());
            bundle.putString("total_rank", mModelReportSubjectWise.getClassWiseTotalRank());
            bundle.putString("user_percentile", mModelReportSubjectWise.getClassWisePercentile());
            bundle.putInt("fragment_position", position);
        }
        return OverallRankPagerFragmentForCreateTest.instanceOf(bundle);
    }


    @Override
    public int getCount() {
        // Example: a flag of 1 gives 3 pages; a flag of 0 gives 1, so only the overall rank at
        // position 0 is ever built.
        return isEMSCCUser == 1 ? PAGER_COUNT_FOR_EMSCC_USER : PAGER_COUNT_FOR_NON_EMSCC_USER;
    }
}
