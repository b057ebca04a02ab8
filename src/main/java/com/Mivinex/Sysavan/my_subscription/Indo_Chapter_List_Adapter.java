/*
 * Lists a subject's chapters as one text row per chapter and serves as the nested list inside each
 * subject row. A null or empty chapter list gives zero rows.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.ChapterList_Indo;

import java.util.List;

public class Indo_Chapter_List_Adapter extends RecyclerView.Adapter<Indo_Chapter_List_Adapter.MyViewHolder> {

    private List<ChapterList_Indo> values = null;

    public Indo_Chapter_List_Adapter(List<ChapterList_Indo> values) {
        this.values = values;
    }

    @Override
    public int getItemCount() {
        // The null check lets the subject adapter pass a subject's chapter list straight through
        // even when it is null.
        return values != null && values.size() > 0 ? values.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sub_chapter;

        public MyViewHolder(View view) {
            super(view);
            sub_chapter = view.findViewById(R.id.sub_chapter);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null name leaves the TextView with whatever text it already holds.
        if (values.get(position).getChapterName() != null)
            holder.sub_chapter.setText(values.get(position).getChapterName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.indo_topic_item, parent, false);
        // Tags the view with viewType, which is always 0 because getItemViewType keeps its
        // default.
        v.setTag(viewType);
        return new MyViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
    }
}
