/*
 * Shows a list of classes by rack name, marking as ticked the row whose index equals the static
 * selected_class_index of Activity_SelectBoard_Class_ETP. Tapping a name shows that row's tick and
 * passes its position to the Class_Selection_Interface given at construction. This adapter does
 * not change the selected index or untick other rows, so another row's tick changes only when that
 * row is bound again.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class_ETP;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterClass extends RecyclerView.Adapter<AdapterClass.ViewHolder> {


    private String[] class_new;
    SharedPreferences pref;
    private ArrayList<Model_classData> list_data = null;
    private Context context;
    private int pos = -1;
    private boolean valueset = false;
    private Class_Selection_Interface csi;
    private int mode;

    public AdapterClass(Class_Selection_Interface csi, Context context, ArrayList<Model_classData> list_data, int index) {
        this.context = context;
        this.list_data = list_data;
        this.csi = csi;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_view_recycler_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tick is drawn from a static index owned by the activity, so the activity must update
        // that index and refresh the list for the marks to move.
        if (position == Activity_SelectBoard_Class_ETP.selected_class_index) {
            holder.img_tick.setVisibility(ImageView.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the tick, so names stay aligned
            // whether or not a row is selected.
            holder.img_tick.setVisibility(ImageView.INVISIBLE);
        }

        holder.classforiitjee.setText(list_data.get(position).getRack_name());
        holder.classforiitjee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticks the tapped row at once, before the callback runs, without waiting for a
                // rebind.
                holder.img_tick.setVisibility(ImageView.VISIBLE);
                onRackSelected(position);
            }
        });
    }

    private void onRackSelected(int position) {
        Log.e("EM", "Selected Index------>" + position);
        // Only the position is passed on; the caller looks up the class in its own list.
        csi.onClassSelected(position);
    }


    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainlinearrecycle;
        private ImageView img_tick;
        private TextView classforiitjee;

        public ViewHolder(View itemView) {
            super(itemView);

            mainlinearrecycle = (LinearLayout) itemView.findViewById(R.id.mainlinearrecycle);
            img_tick = (ImageView) itemView.findViewById(R.id.img_tick);
            classforiitjee = (TextView) itemView.findViewById(R.id.txt_rack_name);
        }
    }
}
