/*
 * Binds a list of FoundationCourseModel entries to rows that show each course name, with the font
 * applied once per view holder.
 */
package com.Mivinex.india_new_jan_2019.foundation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationCourseModel;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class FoundationCourseAdapter extends RecyclerView.Adapter<FoundationCourseAdapter.FoundationCourseViewHolder>{

    private Context context;
    /**
     * Replaced by the caller's list in the constructor. null counts as empty in getItemCount.
     */
    private ArrayList<FoundationCourseModel> courselist=new ArrayList<>();

    public FoundationCourseAdapter(Context context, ArrayList<FoundationCourseModel> courselist) {
        this.context = context;
        this.courselist = courselist;

    }

    @Override
    public com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationCourseAdapter.FoundationCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_foundation_course,parent,false);
        return new com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationCourseAdapter.FoundationCourseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull com.Mivinex.india_new_jan_2019.foundation.Adapter.FoundationCourseAdapter.FoundationCourseViewHolder holder, int position) {
            // Only the course name is bound. The list must be non-null here, which getItemCount
            // ensures by returning 0 for null.
            holder.txt_course_found.setText(courselist.get(position).getCourse_name());
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 for a null or empty list, so no bind runs without data.
        if(courselist!=null && courselist.size()>0){
            return courselist.size();
        }else{
            return 0;
        }
    }


    /**
     * Not static, so it can read the adapter's context when it applies the font.
     */
    class FoundationCourseViewHolder extends RecyclerView.ViewHolder{

        private TextView txt_course_found;
        private LinearLayout linear_courseAdapter;

        private FoundationCourseViewHolder(View itemView) {
            super(itemView);

            txt_course_found=itemView.findViewById(R.id.txt_course_found);
            // This layout is looked up but not used by the bind shown.
            linear_courseAdapter=itemView.findViewById(R.id.linear_courseAdapter);

            GenericFontManager.setFontFamily(context,txt_course_found,3);
        }
    }

}
