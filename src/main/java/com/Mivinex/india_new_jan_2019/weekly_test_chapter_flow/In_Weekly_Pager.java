/*
 * Builds a pager with two tabs. The first is the live-test tab. The second is the previous-week
 * tab when test_status is "P", ignoring case, and the next-week tab otherwise. getItem chooses a
 * page by matching the resolved tab title against fixed English literals. A title string that
 * doesn't match any literal exactly yields a null page. All pages read their lists from the first
 * element of the model list, so that list must be non-empty when a page is built.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class In_Weekly_Pager extends FragmentStatePagerAdapter {

    String []tabTitles = null;
    Context mcontext;
    boolean load_learn =false;
    ArrayList<Model_W_TestList> model_w_testLists =new ArrayList<>();
    String  test_status;
    int  icon_color;

    public In_Weekly_Pager(FragmentManager fragmentManager,Context mcontext, ArrayList<Model_W_TestList> model_w_testLists ,String test_status) {
        super(fragmentManager);
        this.mcontext = mcontext;
        this.model_w_testLists =model_w_testLists;
        this.test_status = test_status;
        // test_status must be non-null, because equalsIgnoreCase is called on it.
        if(test_status.equalsIgnoreCase("P")){

            tabTitles = new String[]{mcontext.getResources().getString(R.string.live_test), mcontext.getResources().getString(R.string.previous_test)};
        }
        else{
            tabTitles = new String[]{mcontext.getResources().getString(R.string.live_test), mcontext.getResources().getString(R.string.next_test)};
        }


    }

    @Override
    public CharSequence getPageTitle(int position) {

            return tabTitles[position];

    }


    @Override
    public Fragment getItem(int position) {


        // The switch compares title text, so the page chosen depends on the resource strings
        // matching these literals exactly.
        switch (tabTitles[position]) {

            case "Live Test":
                return new In_LiveTest(model_w_testLists.get(0).getLiveTestDetails(),"live");
            case "Previous Week":
                return new In_P_N_test(model_w_testLists.get(0).getPreviousTestDetails(),"next");
            case "Next Week Test":
                return new In_P_N_test(model_w_testLists.get(0).getNextTestDetails(),"previous");
        }
        // Reached when a title matches none of the literals.
        return null;
    }

    @Override
    public int getCount() {

        // Always 2 once the constructor has run, because both branches build a two-element array.
        return (tabTitles != null ? tabTitles.length : 0);
    }


}
