/*
 * Lists board titles from Model_FetchBoardData and turns a tap into a board choice. A tap records
 * the row in select_pos and rebinds the list. It then hands the index and title to the hosting
 * SchoolInfo activity through setboardClass and asks the School_info_Listener to rotate the board
 * arrow. Last, it clears the selected flag on every board item. The Context must be both an
 * Activity (constructor cast) and a SchoolInfo (onNextClick cast).
 */
package com.Mivinex.Sysavan.LoginProcess.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.SchoolInfo;
import com.Mivinex.Sysavan.LoginProcess.School_info_Listener;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class Adapter_SelectBoard extends RecyclerView.Adapter<Adapter_SelectBoard.MyViewHolder> {

    String boardId;
    Intent intent;
    int lastPosition = 0;
    /**
     * The 1990 initializer is replaced by 0 in the constructor, so a new adapter starts with
     * select_pos 0.
     */
    public int select_pos = 1990;
    private School_info_Listener listener;
    private Context mContext;
    SharedPreferences pref;
    private List<Model_FetchBoardData> values;
    int width;
    int height;

    public Adapter_SelectBoard(Context context, List<Model_FetchBoardData> values, School_info_Listener schoolInfo) {
        select_pos = 0;
        this.mContext = context;
        this.values = values;
        this.listener = schoolInfo;

        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        pref = SharedPrefrences.getPreferences(this.mContext);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_board_class_language_adater, parent, false);
        MyViewHolder myViewHolder = new  MyViewHolder(itemView);

        return myViewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(final MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            // The text view is marked selected both here and in the holder constructor, so
            // recycled rows keep that state on every bind.
            holder.server_class_txt.setSelected(true);
            holder.server_class_txt.setText(values.get(position).getTitle());
            holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // select_pos must be set before onNextClick, which reads values at that index.
                    // Example: tapping row 3 sends index 3 and values.get(3)'s title to
                    // setboardClass.
                    select_pos = position;
                    notifyDataSetChanged();
                    onNextClick(select_pos);
                    listener.RotateArrowBoard();

                    // Runs after the host has been told, so every board item ends with selected
                    // false whatever the host did with them.
                    for (Model_FetchBoardData item : values) {
                        item.setSelected(false);
                    }
                }
            });
            holder.main_linear_l.setTag(position);
            lastPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (values != null) ? values.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView server_class_txt;
        LinearLayout main_linear_l;

        public MyViewHolder(View view) {
            super(view);
            server_class_txt = view.findViewById(R.id.cbChapterItem);
            server_class_txt.setSelected(true);
            main_linear_l = view.findViewById(R.id.main_linear_l);
            GenericFontManager.setFontFamily(mContext, server_class_txt, 3);
            GenericFontManager.setFontFamily(mContext, server_class_txt, 2);

        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Casts mContext to SchoolInfo and passes both the index and the title, so the host gets the
     * position as well as the label.
     */
    private void onNextClick(int select_pos) {
        ((SchoolInfo) mContext).setboardClass(select_pos, values.get(select_pos).getTitle());
    }
}
