/*
 * Shows one tab per selected subject for picking chapters and topics while building a custom test.
 * onActivityCreated reads four things from the arguments: the selected subjects, the calling
 * screen tag, and any earlier chosen topic ids and chapter details. It hands them all to
 * SelectChapterTopicViewPagerAdapter and links the tabs to the pager. It then replaces each tab's
 * view with a custom label showing the subject name.
 */
package com.Mivinex.Sysavan.CustomTest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.CustomTest.adapter.SelectChapterTopicViewPagerAdapter;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SelectChapterTopicFragment extends CreateTestBaseFragment {
    private Context mContext;
    TextView heading_text;

    public SelectChapterTopicFragment() {
    }

    /**
     * Subjects from subject_list_key; tab labels are taken from this list by position.
     */
    private ArrayList<SubjectListModelForCreateTest> selectedSubjectList;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SelectChapterTopicViewPagerAdapter viewPagerAdapter;
    private String fromScreen;
    /**
     * Earlier selections from selected_topic_list_key and selected_chapter_list_key; they may be
     * null when not supplied and are passed to the pager adapter as they are.
     */
    private ArrayList<String> topicIdList;
    private ArrayList<ChapterListModelForCreateTest> chapterDetails;

    public static SelectChapterTopicFragment newInstance(Bundle bundle) {
        final SelectChapterTopicFragment selectChapterTopicFragment = new SelectChapterTopicFragment();
        selectChapterTopicFragment.setArguments(bundle);
        return selectChapterTopicFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_chapter_topic, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        heading_text = view.findViewById(R.id.heading_text);
        heading_text.setText(Constants.select_chapter_topic);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked casts of serializable arguments; when no bundle was set, all four fields
            // stay null and reach the adapter as null.
            selectedSubjectList = (ArrayList<SubjectListModelForCreateTest>) bundle.getSerializable("subject_list_key");
            fromScreen = bundle.getString("screen_key");
            topicIdList = (ArrayList<String>) bundle.getSerializable("selected_topic_list_key");
            chapterDetails = (ArrayList<ChapterListModelForCreateTest>) bundle.getSerializable("selected_chapter_list_key");
        }
        setCustomFont();
        setAdapter();
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(mContext, heading_text, 2);
    }

    private void setAdapter() {
        if (topicIdList != null && topicIdList.size() > 0) {
            LogEm.e("EM", "topicIdList size " + topicIdList.size());
        }
        viewPagerAdapter = new SelectChapterTopicViewPagerAdapter(getChildFragmentManager(), selectedSubjectList, fromScreen, topicIdList, chapterDetails);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the custom tab views have to be
        // applied after it, as the next call does.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIconsCustom();
    }

    private void setupTabIconsCustom() {
        if (selectedSubjectList != null && selectedSubjectList.size() > 0) {
            // Tab i is labelled with subject i, which depends on the adapter creating its pages in
            // the same order as selectedSubjectList; positions that have no tab are skipped.
            for (int i = 0; i < selectedSubjectList.size(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        View view = tab.setCustomView(R.layout.live_chapter_list_icon_title_new_design).getCustomView();
                        if (view != null) {
                            TextView textView = view.findViewById(R.id.tv_label);
                            textView.setText(selectedSubjectList.get(i).getSubjectName());
                        }
                    }
                }
            }
        }
    }
}
