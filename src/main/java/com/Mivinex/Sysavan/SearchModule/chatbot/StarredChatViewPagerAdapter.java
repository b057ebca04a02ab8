package com.Mivinex.Sysavan.SearchModule.chatbot;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.Mivinex.indonesia.report.ViewPagerAdapter;

import java.util.List;

/**
 * Pager with one tab per subject string, in the order of the supplied list; the list is not
 * copied.
 */
public class StarredChatViewPagerAdapter extends ViewPagerAdapter {
    List<String> subjects;

    public StarredChatViewPagerAdapter(FragmentManager fragmentManager, List<String> list) {
        super(fragmentManager);
        this.subjects = list;
    }

    @Override 
    public Fragment getItem(int i) {
        // The position indexes straight into the list, so the count and positions depend on that
        // list alone.
        return StarredFragment.newInstance(this.subjects.get(i));
    }

    @Override 
    public int getCount() {
        return this.subjects.size();
    }

    @Override 
    public CharSequence getPageTitle(int i) {
        return "".equals(this.subjects.get(i)) ? "Others" : this.subjects.get(i);
    }
}
