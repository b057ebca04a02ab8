/*
 * Supplies the My Packages pager with fragments: subject-based packages at position 0, the offline
 * fragment at 1 and validity-based packages at 2. The tab count comes from the constructor. Each
 * fragment the pager creates or restores is recorded in a position-keyed map of weak references,
 * so callers can reach the live fragment through getFragment until destroyItem removes it.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Mivinex.Sysavan.MyPackages.MyPackageOffline_Fragment;
import com.Mivinex.Sysavan.MyPackages.Tab_Subject_Based_My_Packages;
import com.Mivinex.Sysavan.MyPackages.Tab_Validity_Based_My_Packages;

import java.lang.ref.WeakReference;

public class Adapter_My_Package_Inside extends FragmentPagerAdapter {
    private Context _mContext;
    private int NumbOfTabs;
    private String product_id="";
    private String node_id="";
    private String title="";
    private String vender="";
    private String discription="";
    private String vendor_img="";

    /**
     * Weak references let fragments be collected once the FragmentManager drops them, so this map
     * never keeps one alive.
     */
    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
    public Adapter_My_Package_Inside(FragmentManager fm, Context mContext,  int NumbOfTabsumb)
    {
        super(fm);
        // With a null context the tab count stays 0, so getCount reports no pages.
        if(mContext!= null)
        {
            this._mContext = mContext;
            this.NumbOfTabs = NumbOfTabsumb;
        }
    }
    @NonNull
    @Override
    public Fragment getItem(final int position) {

        // Only positions 0 to 2 map to a fragment; any other position returns null.
        switch (position)
        {
            case 0: {
                return new Tab_Subject_Based_My_Packages();
            }
            case 1: {
                return new MyPackageOffline_Fragment();
            }
            case 2: {
                return new Tab_Validity_Based_My_Packages();
            }
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return NumbOfTabs;
    }
    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem, so recording here also catches restored fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<Fragment>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem( @NonNull ViewGroup container, int position,  @NonNull Object object) {
        // Removed before the superclass detaches the fragment, so getFragment stops returning it
        // for this position.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Nullable
    public Fragment getFragment(int position) {
        // Returns null when the position was never instantiated, has been destroyed, or its
        // fragment was collected.
        WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}
