/*
 * Lists ChapterFilter entries as tappable chapter names and reports which row was tapped to the
 * hosting activity. Each MyViewHolder handles its own clicks and forwards the row position through
 * ChapterFilterClickListener.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.IstantTestWiseReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;

import java.util.ArrayList;

public class InstantSubjectAdapter extends RecyclerView.Adapter<InstantSubjectAdapter.MyViewHolder> {

    private ChapterFilterClickListener chapterFilterClickListener;
    private Context mContext;
    public ArrayList<ChapterFilter> list_data;


    /**
     * The context must be an IstantTestWiseReportActivity, since it is cast to the listener here
     * and anything else throws ClassCastException.
     */
    public InstantSubjectAdapter(Context context, ArrayList<ChapterFilter> mList, boolean singleSelectionEnable) {
        this.mContext = context;
        this.chapterFilterClickListener = (IstantTestWiseReportActivity) context;
        this.list_data = mList;
    }

    @Override
    public int getItemCount() {
        // list_data must not be null. It is public and read directly, so changes to it need the
        // adapter notified.
        return list_data.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.cbChapter.setText(list_data.get(position).getChaterName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapters_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    public interface ChapterFilterClickListener {
        void onCohortChapterSelected(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView cbChapter;

        public MyViewHolder(View view) {
            super(view);
            cbChapter = view.findViewById(R.id.cbChapterItem);
            // The holder itself is the listener, so the click handler is attached once per created
            // view rather than on every bind.
            cbChapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.cbChapterItem:
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or before layout, and that value reaches the listener as is.
                    chapterFilterClickListener.onCohortChapterSelected(getAdapterPosition());
                    break;
            }
        }
    }
}
