package com.Mivinex.indonesia.indo_lpt._Fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_adaptive_instruct;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_adaptive_instruct2;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_adaptive_instruct3;

/**
 * Pages of the adaptive test's instructions overlay: the three instruction fragments, in order,
 * shown with a dot indicator (no titles).
 */
public class Indo_adaptive_Pager extends FragmentPagerAdapter {

    private final Context context;

    public Indo_adaptive_Pager(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Indo_adaptive_instruct();
            case 1:
                return new Indo_adaptive_instruct2();
            default:
                return new Indo_adaptive_instruct3();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
