package com.Mivinex.indonesia.mcqtest.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.indonesia.mcqtest.fragments.MCQIndoOverlayFirstFragment;
import com.Mivinex.indonesia.mcqtest.fragments.MCQIndoOverlaySecondFragment;
import com.Mivinex.indonesia.mcqtest.fragments.MCQIndoOverlayThirdFragment;

/**
 * Pages of the MCQ test's first-run overlay: the three overlay fragments, in order, shown with a
 * dot indicator (no titles).
 */
public class MCQIndoOverlayPager extends FragmentPagerAdapter {

    private final Context context;

    public MCQIndoOverlayPager(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MCQIndoOverlayFirstFragment();
            case 1:
                return new MCQIndoOverlaySecondFragment();
            default:
                return new MCQIndoOverlayThirdFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
