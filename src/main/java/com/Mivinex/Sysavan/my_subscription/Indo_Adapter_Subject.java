/*
 * Binds a list of SubjectDetail items into rows that each show a subject's name, chapter count and
 * thumbnail, plus a nested RecyclerView of that subject's chapters. onCreateViewHolder inflates a
 * row and MyViewHolder looks up its views once. onBindViewHolder then fills those views, builds a
 * new Indo_Chapter_List_Adapter for the row's chapter list, and wires expand and collapse buttons
 * that show or hide the nested list. Expanded state lives only in view visibility, so every rebind
 * resets it: the first row opens expanded and all others collapsed.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class Indo_Adapter_Subject extends RecyclerView.Adapter<Indo_Adapter_Subject.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list reference. The adapter reads it
     * directly, so it must be non-null, and changes the caller makes to that list appear only
     * after a notify call.
     */
    List<SubjectDetail> values = new ArrayList<>();
    String where_from="";

    public Indo_Adapter_Subject(Context mContext, List<SubjectDetail> values, String where_from) {
        this.mContext = mContext;
        this.values = values;
        this.where_from = where_from;
    }

    @Override
    public int getItemCount() {
        // Equal to values.size(), since a size is never negative; an empty list yields no rows.
        return values.size() > 0 ? values.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_chapter;
        ImageView subject_icon,collapse,expand;
        TextView no_of_chapter, subject_name;
        LinearLayout li_expand;

        public MyViewHolder(View view) {
            super(view);
            rv_chapter = view.findViewById(R.id.rv_chapter);
            subject_icon = view.findViewById(R.id.subject_icon);
            no_of_chapter = view.findViewById(R.id.no_of_topic);
            subject_name = view.findViewById(R.id.subject_name);
            collapse = view.findViewById(R.id.collapse);
            expand = view.findViewById(R.id.expand);
            li_expand = view.findViewById(R.id.li_expand);

        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set all three views because holders are recycled; without the else, a
        // reused holder that last showed row 0 would stay expanded.
        if (position == 0) {
            holder.collapse.setVisibility(View.VISIBLE);
            holder.rv_chapter.setVisibility(View.VISIBLE);
            holder.expand.setVisibility(View.GONE);
        } else {
            holder.collapse.setVisibility(View.GONE);
            holder.rv_chapter.setVisibility(View.GONE);
            holder.expand.setVisibility(View.VISIBLE);
        }
        if (values.get(position).getSubjectName() != null)
            holder.subject_name.setText(values.get(position).getSubjectName());
        else
            holder.subject_name.setText("");

        if (values.get(position).getChapterList() != null) {
            // A list of 5 chapters shows "5 Bab/Topik". A null list clears the text so a recycled
            // row drops its old count.
            holder.no_of_chapter.setText(values.get(position).getChapterList().size() + " Bab/Topik");
        } else {
            holder.no_of_chapter.setText("");
        }

        if (values.get(position).getSubjectThumbnail() != null) {
            Picasso.with(mContext).load(values.get(position).getSubjectThumbnail()).placeholder(R.drawable.icon_indo_email).error(R.drawable.icon_indo_email).into(holder.subject_icon);
        } else {
            // Cancelling stops an earlier Picasso load for this recycled ImageView from finishing
            // later and replacing the default icon.
            Picasso.with(mContext).cancelRequest(holder.subject_icon);
            holder.subject_icon.setImageResource(R.drawable.icon_indo_email);
        }

        // A new adapter is built on each bind. A null chapter list is accepted here because the
        // nested adapter reports zero items for null.
        Indo_Chapter_List_Adapter adapter = new Indo_Chapter_List_Adapter(values.get(position).getChapterList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext() );
        holder.rv_chapter.setLayoutManager(linearLayoutManager);
        holder.rv_chapter.setItemAnimator(new DefaultItemAnimator());
        holder.rv_chapter.setAdapter(adapter);

        // The listeners capture this holder, and each rebind replaces them, so a click always acts
        // on the row currently shown.
        holder.collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.expand.setVisibility(View.VISIBLE);
                holder.collapse.setVisibility(View.GONE);
                holder.rv_chapter.setVisibility(View.GONE);
            }
        });
        holder.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.collapse.setVisibility(View.VISIBLE);
                holder.expand.setVisibility(View.GONE);
                holder.rv_chapter.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.indo_chapter_item, parent, false);
        // viewType is 0 for every row because getItemViewType is not overridden.
        v.setTag(viewType);
        return new MyViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
    }

}
