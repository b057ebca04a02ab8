/*
 * Base fragment that keeps a reference to its host dashboard activity and uses it to swap
 * fragments inside a container view.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;

public class BaseFragment extends Fragment {
    BaseActivity_Dashboard _activityOb ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity_Dashboard, or this cast throws ClassCastException on
        // attach.
        _activityOb = (BaseActivity_Dashboard) context;
    }

    /**
     * Replaces whatever occupies resId with fragment, without adding to the back stack; onAttach
     * must have run first, or _activityOb is null.
     */
    public void addCategorySliding(int resId, Fragment fragment) {
        FragmentTransaction ft = _activityOb.getSupportFragmentManager()
                .beginTransaction();
        ft.replace(resId, fragment);
        ft.commit();
    }
}
