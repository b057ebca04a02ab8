/*
 * Builds one formula tab for each subcategory name, with titles taken from that name list. The
 * page count is taken once, in the constructor. Each page is a new Fav_TabFragment_Formulae that
 * receives the full subject model list, its own index and this adapter.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.Fragment.Fav_TabFragment_Formulae;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;

import java.util.ArrayList;

//Pager Adapter for Formulae View
public class Fav_FormulaePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * A snapshot of the name list's size; items added to or removed from the list later do not
     * change the page count.
     */
    private int PAGE_COUNT = 0;


    /**
     * Holds the position of the last page built by getItem; the pager may build neighbouring pages
     * ahead of time, so this can differ from the tab on screen.
     */
    public int Current_Tab_Index;
    public int id;
    private ArrayList<String> all_SubCategory;
    private ArrayList<Formula_Subject_Model> arr_formula_subject_model;

    public Fav_FormulaePagerAdapter(FragmentManager fm, Context context, ArrayList<String> all_SubCategory, ArrayList<Formula_Subject_Model> arr_formula_subject_model) {
        super(fm);
        this.context = context;
        this.all_SubCategory = all_SubCategory;
        PAGE_COUNT = all_SubCategory.size();
        this.arr_formula_subject_model = arr_formula_subject_model;
        Log.e("EM", ":::::::::::Total SIze::::::" + PAGE_COUNT);
    }

    @Override
    public int getCount() {
        return all_SubCategory == null ? 0 : PAGE_COUNT;
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public Fragment getItem(int position) {

        Current_Tab_Index = position;
        Log.e("EM", ":::::::Position :::::::::::::" + position +
                ":::::::::::tabName::::::::::" + all_SubCategory.get(position));
        Fav_TabFragment_Formulae tp = new Fav_TabFragment_Formulae();
        // The fragment gets the whole model list together with its position, and selects its own
        // subject from that.
        tp.setFormulaSubjectModel(arr_formula_subject_model, position, Fav_FormulaePagerAdapter.this);

        return tp;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return all_SubCategory.get(position);
    }


    public void addFrag(Fragment fragment, String title) {

    }


}
