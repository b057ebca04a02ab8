/*
 * Lists the papers of a weekly test schedule, one row per paper, and opens a paper's detail screen
 * when its row is tapped. Every row, the item count and the click data come from the paper list of
 * the first schedule entry, fullScheduleList.get(0). Each row shows the paper name and a date text
 * built from the paper's start and end times. Tapping starts
 * WeeklyTest_CustomTestScheduleActivityForCreateTest with the paper's id, name and joined times.
 */
package com.Mivinex.Sysavan.CreateTestWeeklytestseries;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CreateTestWeeklytestseries.model.WeeklyTestScheduleModel;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.ParseException;
import java.util.List;

public class WeeklyTestScheduleListAdapterForCreateTest extends RecyclerView.Adapter<WeeklyTestScheduleListAdapterForCreateTest.ViewHolder> {

    List<WeeklyTestScheduleModel> fullScheduleList;
    private Context context;

    /**
     * The list must hold at least one entry by the time the RecyclerView asks for the item count,
     * or get(0) throws.
     */
    public WeeklyTestScheduleListAdapterForCreateTest(List<WeeklyTestScheduleModel> fullScheduleList, Context context) {
        this.fullScheduleList = fullScheduleList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while reading the paper or setting the texts is caught and printed, so one
        // bad row does not stop binding; that row's views then keep whatever text they already
        // had.
        try {
            LogEm.e("EM", ":::::::::::create my test :::::::::" +fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaperName());
            LogEm.e("EM", ":::::::::::create my test1 :::::::::" +changeDateFormat(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaper_start_time(),fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaper_end_time()));

            holder.paperNameText.setText(Html.fromHtml(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaperName()));
            holder.paperDateText.setText(Html.fromHtml(changeDateFormat(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaper_start_time(),fullScheduleList.get(0).getWeeklYTestInfoModelList().get(position).getPaper_end_time())));
        } catch (Exception e){
            e.printStackTrace();
        }

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WeeklyTest_CustomTestScheduleActivityForCreateTest.class);
                // The position is read when the tap happens, not captured at bind time, so it
                // follows items that moved after binding. The id is parsed to an int outside any
                // try block, so a non-numeric id throws from the click.
                intent.putExtra("paper_id", Integer.parseInt(fullScheduleList.get(0).getWeeklYTestInfoModelList().get(holder.getAdapterPosition()).getPaperId()));
                intent.putExtra("paper_name", fullScheduleList.get(0).getWeeklYTestInfoModelList().get(holder.getAdapterPosition()).getPaperName());
                // Start and end times travel as one string joined by the literal BREAK, so a start
                // S and an end E become SBREAKE.
                intent.putExtra("test_date", fullScheduleList.get(0).getWeeklYTestInfoModelList().get(holder.getAdapterPosition()).getPaper_start_time()
                +"BREAK"+fullScheduleList.get(0).getWeeklYTestInfoModelList().get(holder.getAdapterPosition()).getPaper_end_time());
                intent.putExtra("toolbar_title", "Info");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fullScheduleList.get(0).getWeeklYTestInfoModelList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView paperNameText;
        private TextView paperDateText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            paperNameText = itemView.findViewById(R.id.paper_name_text);
            paperDateText = itemView.findViewById(R.id.paper_date_text);

            setCustomFont();
        }

        /**
         * Fonts are applied once per holder when it is created, not on every bind.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, paperNameText, 1);
            GenericFontManager.setFontFamily(context, paperDateText, 2);
        }
    }

    /**
     * Formats the start and end times through Util and turns the HTML result into plain text. A
     * ParseException is printed and gives an empty string, so the row shows no date.
     */
    private String changeDateFormat(String starttime,String endtime){
        String convertedDate="";
        try {
            convertedDate = String.valueOf(Html.fromHtml(Util.ModifiedUpcomingDateForCAFoundation(starttime, endtime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  convertedDate;
    }
}
