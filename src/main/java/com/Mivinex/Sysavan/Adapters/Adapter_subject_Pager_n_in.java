/*
 * Supplies pager pages: positions 0, 1 and 2 become a subject-details, a pack-details and a
 * unique-feature fragment, each given the same Bundle as its arguments. getItem returns null past
 * position 2, so the tab count passed to the constructor must be three or fewer. instantiateItem
 * and destroyItem keep a position map of weak references, which getFragment reads to reach the
 * page currently attached at a position.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.BuyModel.Fragments.Fragment_Detail_PackDetails;
import com.Mivinex.Sysavan.BuyModel.Fragments.Fragment_UniquieFeature;
import com.Mivinex.Sysavan.BuyModel.Fragments.SubjectsDetailsFragment;
import com.Mivinex.Sysavan.BuyModel.PackageDetails_N_IN;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Adapter_subject_Pager_n_in extends FragmentStatePagerAdapter {

    /**
     * Weak references let a page the fragment manager has dropped be garbage-collected even though
     * it still has an entry here.
     */
    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
    private String product_id;
    private String discription;
    private String vendor_img;
    private String vender;
    private String title;
    private String node_id;
    private Context _mContext;
    private int NumbOfTabs;
    private ArrayList<String> mTabHeader;
    private Bundle bundle;

    public Adapter_subject_Pager_n_in(FragmentManager fm, Context context,int NumbOfTabsumb, PackageDetails_N_IN packageDetails_n_in, Bundle bundle) {


        super(fm);
        // With a null context nothing is stored, so the count stays 0 and the pager shows no
        // pages.
        if (context != null) {
            this._mContext = context;
            this.bundle = bundle;
            this.NumbOfTabs = NumbOfTabsumb;

        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                SubjectsDetailsFragment tab1 = new SubjectsDetailsFragment();
                tab1.setArguments(bundle);
                return tab1;

            case 1:
                Fragment_Detail_PackDetails tab2 = new Fragment_Detail_PackDetails();
                tab2.setArguments(bundle);
                return tab2;


            case 2:
                fragment = new Fragment_UniquieFeature();
                fragment.setArguments(bundle);

                return fragment;


            default:
                return null;
        }
    }


    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state without calling getItem,
        // so recording it here covers both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the page is destroyed, so getFragment stops returning it.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null when the position was never instantiated, has been destroyed, or its fragment
     * was collected.
     */
    public Fragment getFragment(int position) {
        final WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}
