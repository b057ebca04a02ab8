/*
 * Shows section names as a tappable RecyclerView list with at most one highlighted entry. Rows are
 * built from item_gts_section, and a tap sends the row position to the dashboard's
 * onSectionClickPosition. The dashboard answers by calling setData with a new list, selected index
 * and click flag. The highlight comes only from select_pos and isClick at bind time, so the views
 * hold no selection state of their own.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.annotation.SuppressLint;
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
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.GoToSchoolDashboardActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SectionDetailsItem;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class AdapterSectionGTS extends RecyclerView.Adapter<AdapterSectionGTS.MyViewHolder> {

    private Context mContext;GoToSchoolDashboardActivity goToSchoolDashboardActivity;

    /**
     * Holds SectionDetailsItem entries despite the field name; each row shows its getSectionName
     * value.
     */
    private List<SectionDetailsItem> allClasses;
    int lastPosition = -1;
    int select_pos = 0;
    private boolean isClick;
    int width;
    int height;
    Intent intent;   SharedPreferences pref;


    /**
     * The cast to Activity makes an Activity context a precondition. The screen width and height
     * and the shared preferences are captured once, when the adapter is built.
     */
    public AdapterSectionGTS(GoToSchoolDashboardActivity goToSchoolDashboardActivity, Context mContext, List<SectionDetailsItem> allClasses, int select_pos, boolean isClick) {
        this.goToSchoolDashboardActivity = goToSchoolDashboardActivity;
        this.mContext = mContext;
        this.select_pos = select_pos;
        this.isClick = isClick;
        this.allClasses = allClasses;
        Display display =((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        pref= SharedPrefrences.getPreferences(mContext);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gts_section, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.server_class_txt.setText(allClasses.get(position).getSectionName());


        // A new listener is attached on every bind, so the position passed to the dashboard is the
        // one this row showed at its last bind.
        holder.main_linear_l.setOnClickListener(v-> goToSchoolDashboardActivity.onSectionClickPosition(position,""));

        // select_pos matters only when isClick is true. For example, select_pos 0 with isClick
        // true marks the first section, while isClick false leaves all sections with the grey
        // border.
        if (isClick && select_pos == position) {

            holder.server_class_txt.setBackgroundResource(R.drawable.classes_selected_gts);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(com.android.em.process.R.color.white_color));

        } else {
            holder.server_class_txt.setBackgroundResource(R.drawable.gray_border);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(com.android.em.process.R.color.Grey_unselected));

        }

        holder.main_linear_l.setTag(position);

        this.lastPosition = position;
    }


    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the adapter can be created before the sections arrive.
        return allClasses != null ? allClasses.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Swaps in the new sections and selection, then redraws all rows so the old highlight is
     * cleared.
     */
    public void setData(Context mContext,List<SectionDetailsItem> allClasses, int select_pos, boolean isClick) {
        this.mContext = mContext;

        this.isClick = isClick;
        this.select_pos = select_pos;
        this.mContext = mContext;
        this.allClasses = allClasses;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so the font setup can use the adapter's current mContext.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView class_txt,server_class_txt;
        LinearLayout main_linear_l;

        public MyViewHolder(View itemView) {
            super(itemView);

            class_txt =  itemView.findViewById(R.id.textview1);
            server_class_txt = itemView.findViewById(R.id.textview2);
            main_linear_l = itemView.findViewById(R.id.main_linear_l);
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
}
