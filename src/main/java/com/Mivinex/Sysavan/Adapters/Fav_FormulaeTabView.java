/*
 * Fragment that shows one tab per subject with favourite formulas, paging between them with
 * Fav_FormulaePagerAdapter. setFormulaSubjectList must run before the view is created: it stores
 * the subject list and prunes subjects with nothing to show. onCreateView then builds the tab
 * titles and pages from what is left; if the list was never set it stays empty and no tabs appear.
 */
package com.Mivinex.Sysavan.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class Fav_FormulaeTabView extends Fragment {

    /**
     * Static, so it is shared by all instances and rebuilt by every onCreateView.
     */
    public static ArrayList<String> arr_subject_tabs;
    private static TabLayout tabLayout;
    private static ViewPager viewPager;
    private static Toolbar toolbar;
    public ArrayList<Formula_Subject_Model> arr_fsm = new ArrayList<>();
    public int clickPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.iitjeeformulaelist, container, false);


        arr_subject_tabs = new ArrayList<>();
        // Titles are built in list order, so title i belongs to subject i handed to the pager
        // adapter.
        for (Formula_Subject_Model fsm : arr_fsm) {
            arr_subject_tabs.add(fsm.getSubject_name());
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new Fav_FormulaePagerAdapter(getChildFragmentManager(), getActivity(), arr_subject_tabs, arr_fsm));


        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);


        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(this.getResources().getColorStateList(R.color.colorPrimary));


        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    public void setFormulaSubjectList(ArrayList<Formula_Subject_Model> arr_fsm) {
        // Keeps the caller's list object, so removals below also change the list the caller holds.
        this.arr_fsm = arr_fsm;
        // Drop subjects that have no chapter with at least one favourite formula
        for (int i = 0; i < this.arr_fsm.size(); i++) {
            ArrayList<Formula_Chapter_Model> arr_fcm = arr_fsm.get(i).getSubject_arr_chapter_favourite_formulas();
            int with_formula = 0;
            if (arr_fcm != null && arr_fcm.size() > 0) {
                for (int j = 0; j < arr_fcm.size(); j++) {
                    // Only each chapter's first formula group is counted, and a chapter without
                    // one throws here.
                    if (arr_fcm.get(j).getChapter_arr_formulas().get(0).getArr_fd().size() > 0)
                        with_formula++;
                }
                if (with_formula == 0) {
                    arr_fsm.remove(i);
                    // Stepping back rechecks the same index, which now holds the next subject;
                    // e.g. with [A, B, C] and B empty, B is removed at i=1, i drops to 0, and the
                    // loop moves on to C at index 1.
                    i--;
                }
            } else {

                arr_fsm.remove(i);
                i--;
            }
        }


    }
}
