/*
 * Supplies the three pages of a subject-wise analysis pager, each a Mock_Test_Fragment given one
 * list: right, wrong or skipped. The constructor keeps the lists and the overall totals. getItem
 * builds a new fragment for a position and passes it the matching list, with the position as its
 * tab index. getCount reports the tab count the caller gave.
 */
package com.com.em.TestEng;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class Mock_Test_Subject_Wise_Analysis_Adaptor extends FragmentPagerAdapter {

    ArrayList<Question_Details> arrobjAllQuestionsRight ;
    ArrayList<Question_Details> arrobjAllQuestionsWrong ;
    ArrayList<Question_Details> arrobjAllQuestionsSkip ;
    private Context _mContext;
    private int NumbOfTabs;
    private int totalQuestion =  0;
    private int correct_answer = 0;
    private int wrong_answer = 0;
    private int skip_question = 0;
    float totalP = 0;

    public Mock_Test_Subject_Wise_Analysis_Adaptor(FragmentManager fm, Context context, int numbOfTabs, ArrayList<Question_Details> arrobjAllQuestionsRight,
                                                   ArrayList<Question_Details> arrobjAllQuestionsWrong, ArrayList<Question_Details> arrobjAllQuestionsSkip,
                                                   int totalQuestion, int correct_answer, int wrong_answer, int skip_question, float totalP) {
        super(fm);
        // With a null context, every field keeps its default, so NumbOfTabs is 0 and the pager
        // shows no pages.
        if (context == null)
            return;
        this._mContext = context;
        this.NumbOfTabs = numbOfTabs;
        this.arrobjAllQuestionsRight = arrobjAllQuestionsRight;
        this.arrobjAllQuestionsWrong = arrobjAllQuestionsWrong;
        this.arrobjAllQuestionsSkip = arrobjAllQuestionsSkip;

        this.totalQuestion =  totalQuestion;
        this.correct_answer = correct_answer;
        this.wrong_answer = wrong_answer;
        this.skip_question = skip_question;
        this.totalP = totalP;
    }

    @Override
    public Fragment getItem(int position) {


        // The position doubles as the fragment's posClick, so page 0 shows "No Correct Answer."
        // when its list is empty, page 1 the wrong-answer message and page 2 the skipped one.
        switch (position) {

            case 0:
                // setData must run before the fragment is returned, because its onCreate reads the
                // arguments that setData sets.
                Mock_Test_Fragment correctFragment = new Mock_Test_Fragment();
                correctFragment.setData(arrobjAllQuestionsRight,position,totalQuestion,correct_answer,wrong_answer,skip_question,totalP);
                return correctFragment;
            case 1:
                Mock_Test_Fragment wrongNews = new Mock_Test_Fragment();
                wrongNews.setData(arrobjAllQuestionsWrong,position,totalQuestion,correct_answer,wrong_answer,skip_question,totalP);
                return wrongNews;

            case 2:
                Mock_Test_Fragment allNews = new Mock_Test_Fragment();
                allNews.setData(arrobjAllQuestionsSkip,position,totalQuestion,correct_answer,wrong_answer,skip_question,totalP);
                return allNews;


        }
        // Only positions 0 to 2 build a fragment.
        return null;
    }

    @Override
    public int getCount() {
        // Taken as given from the constructor, not from the three lists.
        return NumbOfTabs;
    }
}
