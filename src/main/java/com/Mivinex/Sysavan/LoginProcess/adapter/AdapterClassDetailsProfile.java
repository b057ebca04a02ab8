/*
 * Shows a list of ClassesMaster entries as rows that display each entry's rack name, and
 * highlights at most one row. The highlighted row is the one at select_pos, and only while isClick
 * is true. Taps are not handled here; they go back to the owning
 * CustomBottomSheetBoardClassProfile through onClickPosition with the tag "fromclass". That sheet
 * can then push a new list, selection and click flag through setData, which rebinds every row.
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
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment.CustomBottomSheetBoardClassProfile;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.chnagelanguage.ClassesMaster;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class AdapterClassDetailsProfile extends RecyclerView.Adapter<AdapterClassDetailsProfile.MyViewHolder> {

    Intent intent;
    int lastPosition = -1;
    int select_pos = 0;
    private CustomBottomSheetBoardClassProfile customBottomSheetBoardClassProfile;
    private Context mContext;
    private List<ClassesMaster> allClasses;
    SharedPreferences pref;
    int width;
    int height;
    private boolean isClick;

    /**
     * select_pos and isClick are kept as given and only read in onBindViewHolder, so the highlight
     * cannot change until setData is called.
     */
    public AdapterClassDetailsProfile(CustomBottomSheetBoardClassProfile customBottomSheetBoardClassProfile, Context mContext, List<ClassesMaster> allClasses, int select_pos, boolean isClick) {
        this.mContext = mContext;
        this.select_pos = select_pos;
        this.isClick = isClick;
        this.customBottomSheetBoardClassProfile = customBottomSheetBoardClassProfile;
        this.allClasses = allClasses;

        // mContext must be an Activity, because this cast runs in the constructor and any other
        // Context type throws ClassCastException here.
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
                .inflate(R.layout.profile_board_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops any animation still running on a row's view as RecyclerView detaches it.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.server_class_txt.setText(allClasses.get(position).getRackName());
        holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, and the highlight is left to the
                // bottom sheet, which must call setData to move it.
                customBottomSheetBoardClassProfile.onClickPosition(position, "fromclass");
            }
        });

        // Example: with isClick true and select_pos 2, row 2 gets the selected drawable and white
        // text while every other row is grey. With isClick false, no row is highlighted even at
        // select_pos. The else branch is needed because recycled holders keep the previous row's
        // background.
        if (isClick && select_pos == position) {
            holder.server_class_txt.setBackgroundResource(R.drawable.classes_selected);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.white_color));

        } else {
            holder.server_class_txt.setBackgroundResource(R.drawable.classes_unselected);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.Grey_unselected));
        }

        holder.main_linear_l.setTag(position);
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return allClasses != null ? allClasses.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView class_txt, server_class_txt;
        LinearLayout main_linear_l;

        public MyViewHolder(View view) {
            super(view);
            class_txt = view.findViewById(R.id.textview1);
            server_class_txt = view.findViewById(R.id.textview2);
            main_linear_l = view.findViewById(R.id.main_linear_l);
            // Fonts are set once per holder when it is created, not on each bind.
            GenericFontManager.setFontFamily(mContext, class_txt, 2);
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
     * Swaps in all state at once and calls notifyDataSetChanged, so every visible row rebinds with
     * the new list and highlight. The list reference itself is stored, so later edits to it by the
     * caller show up on the next bind.
     */
    public void setData(CustomBottomSheetBoardClassProfile customBottomSheetBoardClassProfile, Context mContext, List<ClassesMaster> allClasses, int select_pos, boolean isClick) {
        this.mContext = mContext;
        this.isClick = isClick;
        this.select_pos = select_pos;
        this.customBottomSheetBoardClassProfile = customBottomSheetBoardClassProfile;
        this.allClasses = allClasses;
        notifyDataSetChanged();
    }
}
