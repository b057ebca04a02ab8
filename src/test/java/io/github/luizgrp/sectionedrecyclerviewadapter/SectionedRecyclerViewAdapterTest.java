package io.github.luizgrp.sectionedrecyclerviewadapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionedRecyclerViewAdapterTest {

    /** Records what it is asked to bind, e.g. "A:header", "A:item1". */
    private static class Recording extends StatelessSection {
        final String name;
        final int items;
        final List<String> bound;

        Recording(String name, int items, boolean header, boolean footer, List<String> bound) {
            super(params(header, footer));
            this.name = name;
            this.items = items;
            this.bound = bound;
        }

        static SectionParameters params(boolean header, boolean footer) {
            SectionParameters.Builder b = SectionParameters.builder().itemResourceId(android.R.layout.simple_list_item_1);
            if (header) b.headerResourceId(android.R.layout.simple_list_item_1);
            if (footer) b.footerResourceId(android.R.layout.simple_list_item_1);
            return b.build();
        }

        @Override
        public int getContentItemsTotal() {
            return items;
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add(name + ":item" + position);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            bound.add(name + ":header");
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
            bound.add(name + ":footer");
        }
    }

    @Test
    public void mapsEachPositionToItsSectionAndRow() {
        List<String> bound = new ArrayList<>();
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new Recording("A", 2, true, false, bound));   // search results: header + rows
        adapter.addSection(new Recording("B", 0, true, false, bound));   // an empty category: header only
        adapter.addSection(new Recording("C", 2, false, true, bound));   // a milestone: rows + footer
        assertEquals(7, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int p = 0; p < adapter.getItemCount(); p++) {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(p)), p);
        }
        assertEquals(List.of("A:header", "A:item0", "A:item1", "B:header", "C:item0", "C:item1", "C:footer"), bound);
    }
}
