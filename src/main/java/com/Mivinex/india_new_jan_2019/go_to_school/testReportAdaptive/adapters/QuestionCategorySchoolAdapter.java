/*
 * Lists chapter rows, each a card with a title, a drop-down arrow and a nested list of learning
 * content that is fetched on demand. Tapping a card toggles the row. On expand, setContentData
 * shows a progress bar and runs a GetSuggestionContentTask for the chapter's subject and chapter
 * ids, and its callback fills the nested list with a SuggestionContentAdapter or shows a toast.
 * The arrow's rotation is each row's open state, with 180 meaning open. Every bind resets it to 0,
 * so rows come back collapsed after scrolling.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterwiseDatum;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentLearnDataListener;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.GetSuggestionContentTask;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class QuestionCategorySchoolAdapter extends RecyclerView.Adapter<QuestionCategorySchoolAdapter.MyViewHolders> {

    /**
     * Used for the title font in the view holders, for toasts, and as the context for the fetch
     * task and the nested adapters.
     */
    private Context context;
    /**
     * Held by reference, and getItemCount reads its size on every call.
     */
    private ArrayList<ChapterwiseDatum> listData;
    /**
     * One flag for the whole adapter, not one per row. Each tap flips it, whichever row
     * was tapped before.
     */
    private boolean is_moving = false;

    public QuestionCategorySchoolAdapter(Context context,
                                         ArrayList<ChapterwiseDatum> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MyViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_school_category, parent, false);
        return new MyViewHolders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolders holder, int position) {

        holder.chapter_name.setText(listData.get(position).getTopic_name());
        ChapterwiseDatum datum = listData.get(position);
        // Every bind first clears the progress bar, arrow, nested adapter and list visibility,
        // because a recycled holder still carries the previous row's expanded state and content
        // list.
        holder.pb_adaptiveContent.setVisibility(View.GONE);
        holder.drop_down.setRotation(0);
        holder.rv_content_data.setAdapter(null);
        holder.rv_content_data.setVisibility(View.GONE);
        // Binding row 0 shows its content list and resets the shared flag. The next tap on row 0
        // then takes the expand branch.
        if (position == 0) {
            holder.drop_down.setRotation(holder.drop_down.getRotation());
            holder.rv_content_data.setVisibility(View.VISIBLE);
            is_moving = false;
        }
        holder.rel_chapter_card.setOnClickListener(view -> {

            // Rotation is compared exactly to 180. Collapsing sets 360, which draws like 0 but is
            // not 180, so the next tap expands the row again and refetches its content.
            if (holder.drop_down.getRotation() == 180) {
                holder.pb_adaptiveContent.setVisibility(View.GONE);
                holder.drop_down.setRotation(360);
                holder.rv_content_data.setVisibility(View.GONE);
                is_moving = false;
            } else {
                holder.drop_down.setRotation(180);
                holder.rv_content_data.setVisibility(View.VISIBLE);
                is_moving = true;

                // Content is fetched again on each expand; nothing from an earlier fetch is kept.
                setContentData(holder, datum);
            }
        });
    }

    @Override
    public int getItemCount() {

        return listData.size();
    }

    /**
     * An inner class, so its constructor can use the adapter's context for the title font. The
     * views are looked up once here and reused on every bind.
     */
    public class MyViewHolders extends RecyclerView.ViewHolder {

        private TextView chapter_name;
        private ImageView drop_down;
        private RelativeLayout rel_chapter_card;
        private RecyclerView rv_content_data;
        ProgressBar pb_adaptiveContent;


        public MyViewHolders(View view) {
            super(view);
            drop_down = view.findViewById(R.id.drop_down_icon);
            chapter_name = view.findViewById(R.id.textview_chapter_name);
            rel_chapter_card = view.findViewById(R.id.rel_chapter_card);
            rv_content_data = view.findViewById(R.id.rv_content_data);
            pb_adaptiveContent = view.findViewById(R.id.pb_adaptiveContent);
            GenericFontManager.setFontFamily(context, chapter_name, 2);
        }
    }

    private void setContentData(MyViewHolders holder, ChapterwiseDatum datum) {

        holder.pb_adaptiveContent.setVisibility(View.VISIBLE);
        // The adapter position is captured when the request starts. The callback compares it with
        // the holder's position at delivery and drops the result if the holder has since been
        // rebound to another row, so content never lands under the wrong chapter.
        final int position = holder.getAdapterPosition();
        new GetSuggestionContentTask(context, datum.getSubject_id(), datum.getChapter_id(), new ContentLearnDataListener() {
            @Override
            public void itemlistener(ArrayList<ContentData> arrayList) {
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                // A null or empty result shows a toast and collapses the list. The arrow stays
                // turned, so the next tap takes the collapse branch.
                if (arrayList != null && arrayList.size() > 0) {
                    // Each successful result sets a new adapter and layout manager, replacing
                    // whatever the nested list showed before.
                    SuggestionContentAdapter adapter = new SuggestionContentAdapter(context, arrayList);
                    LinearLayoutManager lm = new LinearLayoutManager(context);
                    holder.rv_content_data.setLayoutManager(lm);
                    holder.rv_content_data.setAdapter(adapter);
                    holder.pb_adaptiveContent.setVisibility(View.GONE);
                } else {
                    Toast.makeText(context, "No Content Data", Toast.LENGTH_LONG).show();
                    holder.pb_adaptiveContent.setVisibility(View.GONE);
                    holder.rv_content_data.setVisibility(View.GONE);
                }
            }
        }).execute();
    }
}
