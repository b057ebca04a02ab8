/*
 * Supplies a ViewPager with one SelectTopicPagerFragment per selected subject, in list order.
 * FragmentStatePagerAdapter asks getItem for a page when needed, and each page receives its
 * subject's chapters and the shared selection state in a Bundle.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.CustomTest.fragments.SelectTopicPagerFragment;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;

import java.util.ArrayList;

public class SelectChapterTopicViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<SubjectListModelForCreateTest> selectedSubjectList;
    private String fromScreen;
    private ArrayList<String> topicIdList;
    private ArrayList<ChapterListModelForCreateTest> chapterLists;


    public SelectChapterTopicViewPagerAdapter(FragmentManager fragmentManager, ArrayList<SubjectListModelForCreateTest> selectedSubject_slist, String fromScreen
            , ArrayList<String> topicIdList, ArrayList<ChapterListModelForCreateTest> chapterLists) {
        super(fragmentManager);
        this.selectedSubjectList = selectedSubject_slist;
        this.fromScreen = fromScreen;
        this.topicIdList = topicIdList;
        this.chapterLists = chapterLists;
    }


    /**
     * Each page gets its subject's chapter list, the topicIdList given to the constructor, its own
     * index and fromScreen. The keys are spelled as shown, including fragment_postion_key.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("chapter_topic_data_key", selectedSubjectList.get(position).getChapterList());
        bundle.putSerializable("selected_topic_list_key", topicIdList);
        bundle.putInt("fragment_postion_key", position);
        bundle.putString("screen_key", fromScreen);

        return SelectTopicPagerFragment.newInstance(bundle);
    }

    /**
     * The page count is the number of selected subjects, and getItem's position indexes that same
     * list.
     */
    @Override
    public int getCount() {
        return selectedSubjectList.size();
    }

}
