/*
 * Supplies a ViewPager with leaderboard pages built from one Model_Global_State_Wise: position 0
 * shows the global rank list, 1 the state list and 2 the city list. Each page gets the title at
 * its position and the same rank_is_zero value. The page count is the size of title_list, so the
 * titles decide how many pages exist. Positions past 2 fall to the default branch, which returns
 * null. instantiateItem and destroyItem record which fragments are live, so getFragment can return
 * the page currently shown at a position.
 */
package com.Mivinex.Sysavan.leaderboard.models;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.leaderboard.fragment.Leaderboard_Global_Pager_Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ViewPagerAdapter_Global extends FragmentStatePagerAdapter {

    /**
     * Maps each position to its fragment. Weak references keep this map from holding a fragment
     * after the pager lets it go.
     */
    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
    String rank_is_zero = "";
    private Context _mContext;
    Model_Global_State_Wise model_global_state_wise;
    String from_which;
    ArrayList<String> title_list;

    public ViewPagerAdapter_Global(FragmentManager fm, Context context, Model_Global_State_Wise model_global_state_wise, ArrayList<String> title_list, String from_which, String rank_is_zero) {
        super(fm);
        // When context is null, every field keeps its default. title_list stays null, so getCount
        // reports zero pages.
        if (context != null) {
            this._mContext = context;
            this.model_global_state_wise = model_global_state_wise;
            this.from_which = from_which;
            this.title_list = title_list;
            this.rank_is_zero = rank_is_zero;
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                // Each page receives the detail list for its scope and the title at the same
                // index. For example, position 1 pairs the state list with title_list.get(1).
                fragment = Leaderboard_Global_Pager_Fragment.newInstance(model_global_state_wise.getGlobal_rank_detail_list(), title_list.get(position), rank_is_zero);
                break;
            case 1:
                fragment = Leaderboard_Global_Pager_Fragment.newInstance(model_global_state_wise.getState_rank_detail_list(), title_list.get(position), rank_is_zero);
                break;
            case 2:
                fragment = Leaderboard_Global_Pager_Fragment.newInstance(model_global_state_wise.getCity_rank_detail_list(), title_list.get(position), rank_is_zero);
                break;
            default:
                fragment = null;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        int num = 0;
        // A null title list yields zero pages rather than an exception.
        if (title_list == null) {
            num = 0;
        } else {
            num = title_list.size();
        }
        return num;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return title_list.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reuses a fragment it already holds for this position or creates
        // one through getItem. In both cases the result is recorded here.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the fragment, so getFragment no
        // longer returns it.
        this.instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Gets the instantiated fragment at index {@param position}
     *
     * @param position the position
     * @return The fragment or null if the adapter has not instantiated a fragment at {@param position}
     */
    @Nullable
    public Fragment getFragment(int position) {
        // Returns null when no fragment was recorded at this position, or when it was destroyed.
        // It also returns null when the weak reference has already been cleared.
        final WeakReference<Fragment> wr = this.instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}
