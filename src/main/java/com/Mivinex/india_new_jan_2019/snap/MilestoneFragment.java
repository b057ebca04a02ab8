/*
 * Inflates the milestone layout and sets up its RecyclerView as a vertical list, using whatever
 * the adapterAssign field holds as the adapter. setId must run before setAdapter because
 * setAdapter works on the view that setId finds.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class MilestoneFragment extends Fragment {

    private RecyclerView recycler_last_seen, rv_recycler;
    private LinearLayoutManager linearLayoutManager;
    private AdapterAssign adapterAssign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view       = inflater.inflate(R.layout.fragment_milestone, container, false);
        setId(view);
        setAdapter();
        return view;
    }

    private void setId(View view) {
        recycler_last_seen      = (RecyclerView) view.findViewById(R.id.recycler_last_seen);
        // rv_recycler is only an alias of recycler_last_seen, so both fields refer to the same
        // view.
        rv_recycler             = recycler_last_seen;
    }

    public void setAdapter(){
        // getActivity is the host activity of this platform Fragment, which the layout manager
        // uses as its context.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_recycler.setLayoutManager(linearLayoutManager);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(adapterAssign);
    }
}
