/*
 * Supplies the pages of a tabbed analysis view, where each page is a new
 * Fragment_Right_Ans_Analysis_Adaptive_Practice given one of three question lists and a matching
 * index. Position 0 gets the right list, 1 the wrong list and 2 the skipped list. The page count
 * is the tab count the constructor received.
 */
package com.com.em.adapativepractice;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.com.em.TestEng.Question_Details;

import java.util.ArrayList;

public class Adapter_Fragment_Adaptive_Practice_Analysis extends FragmentPagerAdapter
{
    private int NumbOfTabs = 0;
    private Context _mContext = null;
    ArrayList<Question_Details> arrobjAllQuestionsRight;
    ArrayList<Question_Details> arrobjAllQuestionsWrong;
    ArrayList<Question_Details> arrobjAllQuestionsSkip;


    public Adapter_Fragment_Adaptive_Practice_Analysis(final FragmentManager fgm, Context _c, final int i, ArrayList<Question_Details> _arrallQueDetails,
                                                       ArrayList<Question_Details> _arrobjAllQuestionsWrong,
                                                       ArrayList<Question_Details> _arrobjAllQuestionsSkip)
    {
        super(fgm);
        // When the context is null none of the fields are set, so the tab count stays 0 and the
        // pager shows no pages.
        if (null != _c)
        {
            _mContext = _c;
            NumbOfTabs = i;
            arrobjAllQuestionsRight=_arrallQueDetails;
            arrobjAllQuestionsWrong=_arrobjAllQuestionsWrong;
            arrobjAllQuestionsSkip=_arrobjAllQuestionsSkip;
        }
    }

    @Override
    public Fragment getItem(final int position)
    {

        // The index passed to setData matches the position, which lets the one fragment class tell
        // the three lists apart. Any position outside 0 to 2 falls through and returns null.
        switch (position)
        {
            case 0:
                Fragment_Right_Ans_Analysis_Adaptive_Practice tab1 = new Fragment_Right_Ans_Analysis_Adaptive_Practice();
                tab1.setData(arrobjAllQuestionsRight,0);
                return tab1;
            case 1:
                Fragment_Right_Ans_Analysis_Adaptive_Practice tab2 = new Fragment_Right_Ans_Analysis_Adaptive_Practice();
                tab2.setData(arrobjAllQuestionsWrong,1);
                return tab2;

            case 2:
                Fragment_Right_Ans_Analysis_Adaptive_Practice tab3 = new Fragment_Right_Ans_Analysis_Adaptive_Practice();
                tab3.setData(arrobjAllQuestionsSkip,2);
                return tab3;

        }

        return null;
    }

    @Override
    public int getCount()
    {
        return NumbOfTabs;
    }

}
