/*
 * Replacement for SectionedRecyclerViewAdapter's Section (served by no registry here): a run of
 * rows in the adapter, an optional header, its items and an optional footer, each from its own
 * layout; the subclass makes and binds their view holders.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    final SectionParameters parameters;

    protected Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public final boolean hasFooter() {
        return parameters.footerResourceId != null;
    }

    /** The rows of this section: its items, plus its header and footer. */
    public final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position: the item's index among this section's items. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }
    }
}
