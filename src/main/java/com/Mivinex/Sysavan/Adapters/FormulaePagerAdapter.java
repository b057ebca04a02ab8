/*
 * Supplies one TabFragment_Formulae page per subject name, handing each page the full subject
 * list, its position and this adapter. The page count is fixed from the name list at construction,
 * and names and subject models are matched by index, so both lists must stay aligned.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.Fragment.TabFragment_Formulae;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;

import java.util.ArrayList;

public class FormulaePagerAdapter extends FragmentPagerAdapter {

    public int Current_Tab_Index;
    public int id;
    private Context context;
    private int PAGE_COUNT = 0;
    private ArrayList<Formula_Subject_Model> arr_formula_subject_model;
    private ArrayList<String> all_SubCategory;

    public FormulaePagerAdapter(FragmentManager fm, final Context context, ArrayList<String> all_SubCategory, ArrayList<Formula_Subject_Model> arr_formula_subject_model) {
        super(fm);
        this.context = context;
        this.all_SubCategory = all_SubCategory;
        // Fixed here, so later changes to all_SubCategory do not change the page count.
        PAGE_COUNT = all_SubCategory.size();
        this.arr_formula_subject_model = arr_formula_subject_model;
        Log.e("EM", ":::::::::::Total SIze::::::" + PAGE_COUNT);
    }

    @Override
    public int getCount() {
        if (all_SubCategory == null)
            return 0;
        return PAGE_COUNT;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Records the last position a page was built for; the pager also builds neighbouring pages
        // ahead of time, so this is not always the visible tab.
        Current_Tab_Index = position;
        Log.e("EM", ":::::::Position :::::::::::::" + position + ":::::::::::tabName::::::::::" + all_SubCategory.get(position));
        TabFragment_Formulae fragment = new TabFragment_Formulae();
        fragment.setFormulaSubjectModel(arr_formula_subject_model, position, this);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come straight from the name list by position.
        return all_SubCategory.get(position);
    }

    public void addFrag(Fragment fragment, String title) {

    }
}
