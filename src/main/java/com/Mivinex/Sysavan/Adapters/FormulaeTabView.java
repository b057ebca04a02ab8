/*
 * Fragment that pages through subjects, one tab each, using FormulaePagerAdapter over the list
 * given to setFormulaSubjectList. Unlike the favourites version, it shows that list as given
 * without filtering it.
 */
package com.Mivinex.Sysavan.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class FormulaeTabView extends Fragment {

    public static ArrayList<String> arr_subject_tabs;
    private static TabLayout tabLayout;
    private static ViewPager viewPager;
    private static Toolbar toolbar;
    /**
     * Null until setFormulaSubjectList runs; onCreateView loops over it, so it must be set before
     * the view is created.
     */
    public ArrayList<Formula_Subject_Model> arr_fsm_;
    public int clickPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.iitjeeformulaelist, container, false);

        // Static, so every instance rewrites the same title list; titles follow list order to
        // match subject positions in the pager.
        arr_subject_tabs = new ArrayList<>();
        for (Formula_Subject_Model fsm : arr_fsm_) {
            arr_subject_tabs.add(fsm.getSubject_name());
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new FormulaePagerAdapter(getChildFragmentManager(), getActivity(), arr_subject_tabs, arr_fsm_));

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);


        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(this.getResources().getColorStateList(R.color.colorPrimary));


        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    public void setFormulaSubjectList(ArrayList<Formula_Subject_Model> arr_fsm) {
        // Stores the reference only; the list is read when the view is created.
        this.arr_fsm_ = arr_fsm;
    }
}
