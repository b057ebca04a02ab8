/*
 * Keeps the header row's title view, found by R.id.header_id, so that onBindHeaderViewHolder can
 * fill it.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView headerTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        headerTitle = (TextView) itemView.findViewById(R.id.header_id);
    }
}
