/*
 * Binds a list of board titles into rows for a RecyclerView and marks the selected board with a
 * checkmark image. The mark comes from the static
 * Activity_SelectBoard_Class_ETP.selected_board_index each time a row is bound, not from state
 * kept in the adapter. Tapping a title shows its mark at once and passes the row position to
 * Class_Selection_Interface.onBoardSelected, leaving the reaction to the caller.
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
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class AdapterBoard extends RecyclerView.Adapter<AdapterBoard.ViewHolder> {

    private Context context;
    private int mode;
    private Class_Selection_Interface csi;
    private boolean valueset = false;
    private ArrayList<Model_FetchBoardData> list_data = null;
    private int pos = -1;
    private String[] class_new;
    private int selected_item;
    SharedPreferences pref;

    /**
     * The list is kept by reference, so the row count follows later changes to it once the adapter
     * is notified.
     */
    public AdapterBoard(Class_Selection_Interface bsi, Context context, ArrayList<Model_FetchBoardData> list_data, int mode,
                        int Selected_Class) {
        this.context = context;
        this.list_data = list_data;
        selected_item = Selected_Class;
        csi = bsi;
        this.pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public AdapterBoard.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater mInflater = LayoutInflater.from(context);

        view = mInflater.inflate(R.layout.recycler_row_view_baord, parent, false);
        return new AdapterBoard.ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_rack_name;
        private ImageView img_selected;
        private LinearLayout mainlinearrecycle;

        public ViewHolder(View v) {
            super(v);
            this.mainlinearrecycle = (LinearLayout) v.findViewById(R.id.mainlinearrecycle);
            this.img_selected = (ImageView) v.findViewById(R.id.img_selected);
            this.txt_rack_name = (TextView) v.findViewById(R.id.txt_rack_name);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both cases are set on every bind, so a recycled view never keeps a checkmark from an
        // earlier row.
        if (position == Activity_SelectBoard_Class_ETP.selected_board_index) {
            holder.img_selected.setVisibility(View.VISIBLE);
        }
        else {
            holder.img_selected.setVisibility(View.INVISIBLE);
        }

        holder.txt_rack_name.setText(list_data.get(position).getTitle());

        holder.txt_rack_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row changes right away; other rows update their marks when they
                // are bound again.
                holder.img_selected.setVisibility(View.VISIBLE);
                onRackSelected(position);

            }
        });


        holder.mainlinearrecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Em", "checkbox clicked " + position);


                // A fresh array sized to the list is made on each tap, but only index 0 is filled,
                // with the tapped row's title.
                class_new = new String[list_data.size()];
                class_new[0] = list_data.get(position).getTitle();

                Log.e("EM", "-----Adapters/Click AdapterClass.java-----------");


            }
        });


    }


    private void onRackSelected(int position) {

        Log.e("EM", "Selected Index------>" + position);

        // The selection reaches the caller only through this interface; the adapter does not
        // change selected_board_index itself.
        csi.onBoardSelected(position);

    }

    @Override
    public int getItemCount() {
        // list_data must be non-null, because the constructor stores it without a check.
        return list_data.size();
    }

}
