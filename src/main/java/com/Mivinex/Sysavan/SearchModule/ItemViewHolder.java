/*
 * Looks up the five views of one search result row a single time, so HeaderRecyclerViewSection can
 * bind them without repeated findViewById calls. The fields are package-private, and lay_full is
 * the whole-row view that receives the click listener.
 */
package com.Mivinex.Sysavan.SearchModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

public class ItemViewHolder extends RecyclerView.ViewHolder
{
    ImageView imageView, icon_play;
    RelativeLayout lay_full;
    TextView heading_txt;
    TextView subheading_txt;

    public ItemViewHolder(View view)
    {
        super(view);
        lay_full = (RelativeLayout) view.findViewById(R.id.lay_full);
        icon_play = (ImageView) view.findViewById(R.id.icon_play);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        heading_txt = (TextView) view.findViewById(R.id.heading_txt);
        subheading_txt = (TextView) view.findViewById(R.id.subheading_txt);
    }

}
