/*
 * Builds a pager of attempted and not-attempted test tabs, choosing which to show from
 * attmpt_status. "attempt" and "not_attempt" each give one tab, "both" gives two, and any other
 * value gives none, so getCount returns 0. getItem finds the fragment for a tab by matching its
 * title against English and Hindi literal labels. Both fragments take their lists from the first
 * element of the model list.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.com.em.util.Constants;

import java.util.ArrayList;

public class In_Weekly_Test_Pager extends FragmentStatePagerAdapter {

    private String[] tabTitles = null;
    private Context mcontext;

    ArrayList<Model_TestList> model_w_testLists = new ArrayList<>();
    String attmpt_status = "";


    public In_Weekly_Test_Pager(FragmentManager fragmentManager, Context mcontext, ArrayList<Model_TestList> model_w_testLists, String attmpt_status) {
        super(fragmentManager);
        this.mcontext = mcontext;
        this.attmpt_status = attmpt_status;
        this.model_w_testLists = model_w_testLists;

        // Switching on a null string throws NullPointerException, so attmpt_status must be
        // non-null.
        switch (attmpt_status) {
            case "attempt":
                // All whitespace is stripped from the attempted label, so "Attempted " becomes
                // "Attempted" before it is matched in getItem.
                tabTitles = new String[]{Constants.attempted.replaceAll("\\s", "")};
                break;
            case "not_attempt":
                tabTitles = new String[]{Constants.not_attempted};
                break;
            case "both":
                tabTitles = new String[]{Constants.attempted.replaceAll("\\s", ""), Constants.not_attempted
                };
                break;
            default:
                tabTitles = new String[]{};
                break;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];

    }


    @Override
    public Fragment getItem(int position) {
        // tab titles may be in English or Hindi
        switch (tabTitles[position]) {
            case "Attempted":
            case "उत्तरित":
            case "Attempted ":
                // Reads only index 0, so the model list must hold at least one element when a page
                // is created.
                return new In_Attempted(model_w_testLists.get(0).getAttemptedTestArrayList());
            case "Not Attempted":
            case "अनुत्तरित":
            case "Not attempted":
                // The not-attempted fragment takes its list, allowed count and message from the
                // same first element.
                return new In_Not_Attempted(model_w_testLists.get(0).getNotAttemptedArrayList(), model_w_testLists.get(0).getAllowed_test_count(), model_w_testLists.get(0).getMessage());
        }
        // Reached when a tab title matches none of the listed labels.
        return null;
    }

    @Override
    public int getCount() {

        return (tabTitles != null ? tabTitles.length : 0);
    }


}
