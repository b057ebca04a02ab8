/*
 * Supplies a three-tab pager with titles from LanguageConstants, building each page on request.
 * Tab 0 is a learn fragment that also receives the selected subject index; tabs 1 and 2 are
 * practice fragments that differ only in the number passed to them. Every page gets the same icon
 * colour and product list.
 */
package com.com.em.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.language.LanguageConstants;
import com.com.em.api.fragments.Offline_Fragment_Learn;
import com.com.em.api.fragments.Offline_Fragment_Practice;
import com.com.em.bean.ProductGroupsBean;

import java.util.ArrayList;

public class Offline_LPT_Pager  extends FragmentStatePagerAdapter {

    Context mcontext;
    int icon_color;
    String[] tabTitles = null;
    ArrayList<ProductGroupsBean> productBean;
    int selectedSubjectIndex;
    public Offline_LPT_Pager(FragmentManager fm, Context mcontext, int icon_color, ArrayList<ProductGroupsBean> productBean, int selectedSubjectIndex) {
        super(fm);
        this.mcontext = mcontext;
        // The title order must match the case numbers in getItem, since both are indexed by the
        // same position.
        tabTitles = new String[] { LanguageConstants.in_learn, LanguageConstants.in_practice, LanguageConstants.in_test };
        this.icon_color = icon_color;
        this.productBean = productBean;
        this.selectedSubjectIndex = selectedSubjectIndex;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Any position outside 0 to 2 leaves fragment null; getCount keeps the pager within that
        // range.
        switch (position)
        {
            case 0:
                fragment = new Offline_Fragment_Learn(icon_color,productBean,0,selectedSubjectIndex);
                break;
            case 1:
                fragment = new Offline_Fragment_Practice(icon_color,productBean,1);
                break;
            case 2:
                fragment = new Offline_Fragment_Practice(icon_color,productBean,2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from the title array, so it is 3.
        return tabTitles.length;
    }

}
