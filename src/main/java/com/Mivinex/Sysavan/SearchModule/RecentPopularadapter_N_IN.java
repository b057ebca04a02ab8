package com.Mivinex.Sysavan.SearchModule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_for_search;

import java.util.ArrayList;

/**
 * The recent or popular search terms (each a Model_for_search's topic): a tap hands the term to
 * the search screen (ItemClick, with the term as the type), which searches it again; a long press
 * takes a term off the list (OnRemoveListener) when the list is editable ("1").
 */
public class RecentPopularadapter_N_IN extends RecyclerView.Adapter<RecentPopularadapter_N_IN.TermHolder> {

    private final boolean editable;
    private final ArrayList<Model_for_search> terms;
    private final ItemClick itemClick;
    private final OnRemoveListener removeListener;

    public RecentPopularadapter_N_IN(String editable, ArrayList<Model_for_search> terms, ItemClick itemClick, OnRemoveListener removeListener) {
        this.editable = "1".equals(editable);
        this.terms = terms;
        this.itemClick = itemClick;
        this.removeListener = removeListener;
    }

    @Override
    public TermHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TermHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final TermHolder holder, int position) {
        final Model_for_search term = terms.get(position);
        holder.text.setText(term.getTopic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClickListener(term.getTopic(), holder.getAdapterPosition(), term);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!editable) {
                    return false;
                }
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return true;
                }
                terms.remove(at);
                notifyItemRemoved(at);
                removeListener.onItemRemoved(at);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return terms == null ? 0 : terms.size();
    }

    static class TermHolder extends RecyclerView.ViewHolder {

        final TextView text;

        TermHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
