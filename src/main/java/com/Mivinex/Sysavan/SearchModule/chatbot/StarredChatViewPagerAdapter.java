/*
 * Supplies the pages of a starred-chat pager: one StarredFragment per subject string, with the
 * page count and the page titles all read from the same list.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.Mivinex.indonesia.report.ViewPagerAdapter;

import java.util.List;

public class StarredChatViewPagerAdapter extends ViewPagerAdapter {
    List<String> subjects;

    public StarredChatViewPagerAdapter(FragmentManager fragmentManager, List<String> subjects) {
        super(fragmentManager);
        this.subjects = subjects;
    }

    @Override 
    public Fragment getItem(int position) {
        return StarredFragment.newInstance(this.subjects.get(position));
    }

    @Override 
    public int getCount() {
        return this.subjects.size();
    }

    @Override 
    public CharSequence getPageTitle(int position) {
        // An empty subject string is titled "Others", so subjects ["Math", ""] give the titles
        // "Math" and "Others".
        return "".equals(this.subjects.get(position)) ? "Others" : this.subjects.get(position);
    }
}
