/*
 * Feeds a ViewPager with fragments and their titles, and builds custom tab views that show a title
 * with a question count. Fragments and titles are kept in two parallel lists filled only through
 * addFragment, so an index picks both at once. getTabView and getSelectedTabView match the title
 * case-insensitively against "Skipped", "Incorrect" and "Correct" and fill the count from the
 * skip, wrong or right count of the given QuestionWiseAnalysisModel. The selected view also sets a
 * colour and a count badge for the title.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the same number of entries as mFragmentTitleList, index for index, because addFragment
     * appends to both together.
     */
    private final List<Fragment> mFragmentList;
    private final List<String> mFragmentTitleList;
    private Context context;
    private QuestionWiseAnalysisModel questionWiseAnalysisModel;

    public QuestionPagerAdapter(FragmentManager fm, Context context, QuestionWiseAnalysisModel questionWiseAnalysisModel) {
        super(fm);
        this.context = context;
        this.questionWiseAnalysisModel = questionWiseAnalysisModel;
        mFragmentList = new ArrayList<>();
        mFragmentTitleList = new ArrayList<>();
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance stored by addFragment; this adapter does not create
        // fragments itself.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * Call this for every page before the adapter is attached, since getCount only reflects what
     * has been added so far.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public View getTabView(int position) {
        // The view is inflated with a null parent because the tab layout attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_txt_tab);
        TextView tv_txt_tab_question_count = (TextView) view.findViewById(R.id.tv_txt_tab_question_count);
        // A title matching none of the three names leaves both text views as the layout defines
        // them.
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Skipped")) {
            textView.setText("Skipped");
            tv_txt_tab_question_count.setText(questionWiseAnalysisModel.getSkip_count());
        }
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Incorrect")) {
            textView.setText("Incorrect");
            tv_txt_tab_question_count.setText(questionWiseAnalysisModel.getWrong_count());
        }
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Correct")) {
            textView.setText("Correct");
            tv_txt_tab_question_count.setText(questionWiseAnalysisModel.getRight_count());
        }
        return view;
    }

    public View getSelectedTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom1, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_txt_tab);
        TextView tv_txt_tab_question_count = (TextView) view.findViewById(R.id.tv_txt_tab_question_count);
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Skipped")) {
            textView.setText("Skipped");
            tv_txt_tab_question_count.setText(questionWiseAnalysisModel.getSkip_count());
        }
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Incorrect")) {
            textView.setText("Incorrect");
            tv_txt_tab_question_count.setText(questionWiseAnalysisModel.getWrong_count());
        }
        if (mFragmentTitleList.get(position).equalsIgnoreCase("Correct")) {
            textView.setText("Correct");
            tv_txt_tab_question_count.setText(questionWiseAnalysisModel.getRight_count());
        }


        // Unlike the text checks above, this one trims the title first, so " Skipped " gets the
        // gray style here but no text or count above.
        if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Skipped")) {
            textView.setTextColor(ContextCompat.getColor(context, com.android.em.process.R.color.darkGray));
            tv_txt_tab_question_count.setBackground(context.getResources().getDrawable(R.drawable.dark_gray_circle));

        } else if (mFragmentTitleList.get(position).trim().equalsIgnoreCase("Incorrect")) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red));
            tv_txt_tab_question_count.setBackground(context.getResources().getDrawable(R.drawable.ic_worng_bg));

        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.green));
            tv_txt_tab_question_count.setBackground(context.getResources().getDrawable(R.drawable.ic_correct_bg));

        }

        return view;
    }
}
