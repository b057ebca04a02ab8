/*
 * Shows a list of W_Test_Detail entries through an Adapter_LiveTest and passes along the from_ tag
 * given at construction. Unlike the attempted-tests fragment, it attaches the adapter even when
 * the list is empty. onCreateView calls setid before setView, because setView needs the
 * RecyclerView that setid finds.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class In_LiveTest extends Fragment {
    ArrayList<W_Test_Detail> live_arraylist = new ArrayList<>();
    RecyclerView rv_weekly_test;
    View view;
    /**
     * Passed unchanged to the adapter. It stays null when the no-argument constructor is used.
     */
    String from_;
    LinearLayout relax;

    public In_LiveTest() {
    }

    public In_LiveTest(ArrayList<W_Test_Detail> live_arraylist, String from_) {

        this.live_arraylist = live_arraylist;
        this.from_ = from_;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.in_live_test, container, false);
        setid(view);
        setView();
        return view;
    }

    private void setView() {

        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        rv_weekly_test.setNestedScrollingEnabled(false);
        rv_weekly_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built on each onCreateView, so recreating the view rebinds from the
        // same list reference.
        Adapter_LiveTest adapter_liveTest = new Adapter_LiveTest(getActivity(), live_arraylist, from_);
        rv_weekly_test.setAdapter(adapter_liveTest);


    }

    private void setid(View view) {

        rv_weekly_test = (RecyclerView) view.findViewById(R.id.rv_weekly_test);
    }
}
