/*
 * Inflates the milestone layout and sets up its one list, a vertical RecyclerView with nested
 * scrolling turned off, backed by the adapterAssign field. onCreateView must call setId before
 * setAdapter because setAdapter works through the view found in setId.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.snap.AdapterAssign;

public class MilestoneFragment extends Fragment {
    private RecyclerView recycler_last_seen, rv_recycler;

    private LinearLayoutManager linearLayoutManager;
    private AdapterAssign adapterAssign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_milestone, container, false);

        setId(view);

        setAdapter();
        return view;
    }

    /**
     * Both RecyclerView fields end up referring to the same recycler_last_seen view, so setAdapter
     * configures that view through rv_recycler.
     */
    private void setId(View view) {
        recycler_last_seen = view.findViewById(R.id.recycler_last_seen);
        rv_recycler = recycler_last_seen;
    }

    /**
     * Nested scrolling is turned off so that scroll gestures pass to an enclosing scrolling parent
     * rather than being consumed by this list.
     */
    public void setAdapter() {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_recycler.setLayoutManager(linearLayoutManager);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(adapterAssign);
    }

}
