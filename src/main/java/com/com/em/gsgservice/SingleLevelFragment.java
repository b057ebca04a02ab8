/*
 * Supplies a fragment whose only job is to inflate the level-selection screen layout, the same
 * layout MultiLevelFragment uses.
 */
package com.com.em.gsgservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;

public class SingleLevelFragment extends Fragment {
    /**
     * Passing false for attach leaves adding the view to the container to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.gsg_level_selectioned_screen, container, false);
    }
}
