/*
 * Supplies the three pages of the buy-package pager and keeps weak handles to whichever page
 * fragments are currently live. getItem builds a new fragment for each position it is asked for:
 * the validity page at 0, a package page at both 1 and 2. getCount reports the tab count given to
 * the constructor. The state-pager base can destroy and recreate fragments, so instantiateItem and
 * destroyItem keep a position-indexed map that getFragment reads, letting the host activity reach
 * a page without keeping it alive.
 */
package com.Mivinex.Sysavan.BuyModel.BuyNewStructure;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Package;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Validity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * PagerAdapter class is used for put PagerAdapter in the Sliding package activity, It handles loading of each pages.
 */
public class Adapter_Package_Inside_New extends FragmentStatePagerAdapter {

        /**
         * Keyed by page position; weak references let a released fragment be collected, so a
         * lookup can come back empty even for a position still in this map.
         */
        private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
        private Context _mContext;
        private String product_id, node_id, vender, title, vendor_img, discription;
        private int NumbOfTabs;
        /**
         * Initializing the data members
         */
        public Adapter_Package_Inside_New(FragmentManager fm, Context mContext, int NumbOfTabsumb,Buy_Pager_new buy_pager_new_) {
            super(fm);
            // If mContext is null, NumbOfTabs stays 0 and getCount tells the pager there are no
            // pages.
            if (mContext != null) {
                this._mContext = mContext;
                this.NumbOfTabs = NumbOfTabsumb;

            }


        }

        private ArrayList<String> mTabHeader;

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 gets a Buy_Tab_Validity, 1 and 2 each get their own new Buy_Tab_Package,
            // and any other position returns null.
            switch (position) {
                case 0:
                    fragment = new Buy_Tab_Validity();
                        break;
                case 1:
                    fragment = new Buy_Tab_Package();
                        break;
                case 2:
                    fragment = new Buy_Tab_Package();
                        break;
                default:
                    fragment = null;
                        break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return NumbOfTabs;
        }


    @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The base class may hand back a fragment restored from saved state without calling
            // getItem, so recording here covers both new and restored pages.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            instantiatedFragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Dropped before the base class detaches the fragment, so getFragment stops returning
            // a page the pager has released.
            instantiatedFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null when no fragment was recorded at this position or the recorded one has been
         * garbage collected; callers must check.
         */
        public Fragment getFragment(final int position) {
            final WeakReference<Fragment> wr = instantiatedFragments.get(position);
            if (wr != null) {
                return wr.get();
            } else {
                return null;
            }
        }

    }
