/*
 * Replacement for SectionedRecyclerViewAdapter (io.github.luizgrp, served by no registry here): a
 * RecyclerView adapter made of sections laid one after another. It maps each adapter position to
 * its section and to the header, the footer or the index of an item in that section.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int VIEW_TYPE_HEADER = 0;
    static final int VIEW_TYPE_FOOTER = 1;
    static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_QTY = 3;

    private final List<Section> sections = new ArrayList<>();

    /** Adds the section after the others; returns a tag of its own. */
    public String addSection(Section section) {
        sections.add(section);
        return UUID.randomUUID().toString();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) count += section.getSectionItemsTotal();
        return count;
    }

    /** The section's index times the number of row kinds, plus the kind of the row. */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int type;
                if (section.hasHeader() && position == start) type = VIEW_TYPE_HEADER;
                else if (section.hasFooter() && position == start + total - 1) type = VIEW_TYPE_FOOTER;
                else type = VIEW_TYPE_ITEM;
                return i * VIEW_TYPE_QTY + type;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / VIEW_TYPE_QTY);
        switch (viewType % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(parent, section.parameters.headerResourceId));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflate(parent, section.parameters.footerResourceId));
            default:
                return section.getItemViewHolder(inflate(parent, section.parameters.itemResourceId));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        switch (getItemViewType(position) % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            default:
                section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }

    public Section getSectionForPosition(int position) {
        return sections.get(getItemViewType(position) / VIEW_TYPE_QTY);
    }

    /** The index among its section's items of the item at this adapter position. */
    public int getPositionInSection(int position) {
        int start = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) return position - start - (section.hasHeader() ? 1 : 0);
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
