/*
 * Lists time options for a custom test as strings and lets the user pick one. The first row is
 * always drawn as the recommended option, with a green border and a visible label. A tap passes
 * the row's string to the ClickListener, logs two analytics events and stores the tapped index; a
 * full refresh then redraws the borders. setTime clears that stored index so that no row is
 * highlighted.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;

import java.util.List;

public class CustomTestTimeAdapter extends RecyclerView.Adapter<CustomTestTimeAdapter.ViewHolder> {
    private List<String> timeList;
    private Context context;
    /**
     * Index of the tapped row, or -1 when nothing is picked; it is set by a tap and reset by
     * setTime.
     */
    private int selectedPosition = -1;
    private SharedPreferences pref;
    private ClickListener listener;

    public CustomTestTimeAdapter(Context context, List<String> timeList,  ClickListener listener) {
        this.context = context;
        this.timeList = timeList;
        this.listener = listener;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public CustomTestTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_time_adapter_item, parent, false);
        return new CustomTestTimeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list string is shown as it is in the count text, and the row's second text view is
        // left as the layout sets it.
        holder.min_count_text.setText(timeList.get(position));

        // Row 0 is the recommended time: its label is shown here, and every other row hides it so
        // that a recycled view does not carry the label over.
        if(position==0) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_green));
            holder.recommended_time.setVisibility(View.VISIBLE);
        } else {
            holder.recommended_time.setVisibility(View.GONE);
        }
        holder.min_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the difficulty list, this listener is called with no null check and
                // before the events are logged.
                listener.onClickListener(timeList.get(position));
                UtilCommon.logFireBaseEvents(context,pref,"Select_time", "","","");
                UtilCommon.logFireBaseEvents(context,pref,"create_your_test_dashboard", "","","");
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Rows other than 0 switch between the orange and the gray border depending on whether
        // they are the stored selection.
        if (selectedPosition == position) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        } else {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_gray_border_round_corner));
        }
        // Applied after the selection check, so row 0 always ends with the green border; if row 0
        // is tapped, it is stored as the selection but never drawn orange.
        if(position==0) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_green));
        }
    }

    /**
     * Clears the highlight and rebinds all rows; the passed time is not stored, so the list shows
     * no row as picked afterwards.
     */
    public void setTime(String time){
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView min_count_text;
        private LinearLayout min_item_layout;
        private TextView recommended_time;


        public ViewHolder(View itemView) {
            super(itemView);
            min_count_text = itemView.findViewById(R.id.min_count_text);
            min_item_layout = itemView.findViewById(R.id.min_item_layout);
            recommended_time = itemView.findViewById(R.id.recommended_time);
        }
    }

    public interface ClickListener {
        void onClickListener(String min);
    }
}
