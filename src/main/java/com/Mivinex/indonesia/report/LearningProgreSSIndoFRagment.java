/*
 * Shows a learning progress page with a list of subject-wise progress and a list of recently taken
 * tests, each replaced by a message when it has no entries. onCreateView only looks up views and
 * sets fixed texts and fonts. The lists are filled when updateUi, from SendReportDataInterface, is
 * called; it reads the static Report_Main_Activity_Indo.progressBelajar. updateUi must therefore
 * come after onCreateView, since prepareAlbums and setLastSeen use the views found there. onAttach
 * keeps the context that setCustomFont needs.
 */
package com.Mivinex.indonesia.report;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.report.adapter.LastSeenAdapter;
import com.Mivinex.indonesia.report.adapter.LearningProgresssubjectAdapter;
import com.Mivinex.indonesia.report.bean.ProgressBelajar;
import com.Mivinex.indonesia.report.bean.RecentlyTakenTest;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class LearningProgreSSIndoFRagment extends Fragment implements SendReportDataInterface {
    RecyclerView recycle_progress_list, recycler_last_seen;
    private LearningProgresssubjectAdapter adapter;
    private LastSeenAdapter adapterSeen;
    private Context mContext;
    TextView tvNoSub, tvNorecent, have_a_look, txt_test_taken;
    LinearLayout tvNorecentLayout;
    ProgressBelajar progressBelajar;
    List<SubjectWiseProgress_> subjectWiseProgress_s = new ArrayList<>();
    List<RecentlyTakenTest> recentlyTakenTests = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning_progress_indo, container,
                false);
        // Any exception during view lookup is printed and swallowed, so a view is still returned;
        // fields after the failing line stay null, and later calls on them throw.
        try {
            recycle_progress_list = view.findViewById(R.id.recycle_progress_list);
            recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
            tvNoSub = view.findViewById(R.id.tvNoSub);
            tvNorecent = view.findViewById(R.id.tvNorecent);
            have_a_look = view.findViewById(R.id.have_a_look);
            have_a_look.setText(Constants.have_a_look);
            tvNorecent.setText(Constants.no_test);
            tvNorecentLayout = view.findViewById(R.id.tvNorecentLayout);
            txt_test_taken = view.findViewById(R.id.txt_test_taken);
            txt_test_taken.setText(Constants.recentlyTakenTest);
            setCustomFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(mContext, tvNoSub, 1);
        GenericFontManager.setFontFamily(mContext, txt_test_taken, 1);
        GenericFontManager.setFontFamily(mContext, tvNorecent, 3);
        // On tablets have_a_look keeps the font from its layout; only other devices get style 3.
        if (!Device_info.isTablet(getActivity()))
            GenericFontManager.setFontFamily(mContext, have_a_look, 3);
    }

    private void getParsedData() {
        // The new ProgressBelajar is replaced at once by the static value, so if the static is
        // null, progressBelajar is null and neither list is touched.
        progressBelajar = new ProgressBelajar();
        progressBelajar = Report_Main_Activity_Indo.progressBelajar;

        if (progressBelajar != null)
        {
            // Either getter may return null; prepareAlbums and setLastSeen treat null the same as
            // an empty list.
            subjectWiseProgress_s = progressBelajar.getSubjectWiseProgress();
            recentlyTakenTests = progressBelajar.getRecentlyTakenTest();
            prepareAlbums();
        }

    }

    private void setLastSeen() {
        // When the list is non-empty, a one-column list is shown and both no-test views are
        // hidden; when it is null or empty, the list is hidden and the message and its layout are
        // shown.
        if (recentlyTakenTests != null && recentlyTakenTests.size() > 0) {
            recycler_last_seen.setVisibility(View.VISIBLE);
            tvNorecent.setVisibility(View.GONE);
            tvNorecentLayout.setVisibility(View.GONE);
            adapterSeen = new LastSeenAdapter(getActivity(), recentlyTakenTests);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            recycler_last_seen.setLayoutManager(mLayoutManager);
            recycler_last_seen.setAdapter(adapterSeen);
            recycler_last_seen.setNestedScrollingEnabled(false);
        } else {
            recycler_last_seen.setVisibility(View.GONE);
            tvNorecent.setVisibility(View.VISIBLE);
            tvNorecentLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies dp by the display density and Math.round rounds to the nearest
        // pixel: 8 dp at density 2.0 gives 16, and 3 dp at 1.5 gives 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void prepareAlbums() {
        if (subjectWiseProgress_s != null && subjectWiseProgress_s.size() > 0) {
            recycle_progress_list.setVisibility(View.VISIBLE);
            tvNoSub.setVisibility(View.GONE);
            adapter = new LearningProgresssubjectAdapter(getActivity(), subjectWiseProgress_s);
            GridLayoutManager mLayoutManager;
            // Tablets show the subject list in two columns, other devices in one.
            if (Device_info.isTablet(getActivity()))
                mLayoutManager = new GridLayoutManager(getActivity(), 2);
            else
                mLayoutManager = new GridLayoutManager(getActivity(), 1);
            recycle_progress_list.setLayoutManager(mLayoutManager);
            recycle_progress_list.setAdapter(adapter);
            recycle_progress_list.setNestedScrollingEnabled(false);
        } else {
            recycle_progress_list.setVisibility(View.GONE);
            tvNoSub.setVisibility(View.VISIBLE);
        }
       // Runs whether or not the subject list was empty, so the recent tests section is refreshed
       // together with it every time.
       setLastSeen();

    }

    @Override
    public void updateUi() {
        getParsedData();
    }
}
