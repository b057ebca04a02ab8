package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.BuyModel.BuyOfflinePackage;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Package;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Validity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 *  Pager adapter that supplies the fragments of the buy tabs and keeps
 *  weak references to the fragments it has instantiated.
 */
public class Adapter_Package_Inside extends FragmentStatePagerAdapter {

    private String title, discription, vender, vendor_img, product_id, node_id;

    /**
     * Number of tabs to show
     */
    private int NumbOfTabs;

    /**
     * Context passed by the caller
     */
    private Context _mContext;

    private ArrayList<String> mTabHeader;

    /**
     * Weak references let destroyed fragments be collected; entries are also removed in
     * destroyItem.
     */
    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    /**
     * Creates the adapter with the given number of tabs; the fields are only set when context is not null.
     */
    public Adapter_Package_Inside(FragmentManager fm, Context context, int NumbOfTabs, Buy_Pager buy_pager) {
        super(fm);

        // With a null context NumbOfTabs stays 0, so getCount reports no tabs.
        if (context != null) {

            this._mContext = context;

            this.NumbOfTabs = NumbOfTabs;
        }
    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 to 2 have fragments, so NumbOfTabs must not exceed 3.
        switch (position) {
            case 0:

                Buy_Tab_Validity tab1 = new Buy_Tab_Validity();
                return tab1;
            case 1:

                BuyOfflinePackage tab6 = new BuyOfflinePackage();
                return tab6;
            case 2:

                Buy_Tab_Package tab2 = new Buy_Tab_Package();
                return tab2;
        }
       return null;
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        // super may hand back an already existing fragment instead of calling getItem, so
        // recording it here also covers fragments that are not new.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container,position,object);
    }


    /**
     * Get the fragment instantiated at the given position, or null
     */
    public Fragment getFragment(int position) {
        // Null both when the position was never instantiated or was destroyed, and when the
        // fragment has been collected.
        WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}
