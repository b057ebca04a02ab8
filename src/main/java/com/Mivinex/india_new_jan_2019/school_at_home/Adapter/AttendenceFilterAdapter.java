/*
 * Shows a list of AttendenceModel items, each as a name with a checkbox whose state comes from the
 * model's isSelected. Every user toggle is forwarded to AttenceFilterCallback with the new state,
 * the item's name and its bound position. The adapter never writes isSelected itself, so the
 * receiver must update the model, or a rebind will restore the old check state.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.AttendenceModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class AttendenceFilterAdapter extends RecyclerView.Adapter<AttendenceFilterAdapter.FacultyViewHolder> {

    private Context context;
    private ArrayList<AttendenceModel> facultyList;
    AttenceFilterCallback mFacultyNameFilterCallback;

    public AttendenceFilterAdapter(Context context,  ArrayList<AttendenceModel> facultyList,AttenceFilterCallback mFacultyNameFilterCallback){
        this.context = context;
        this.facultyList = facultyList;
        this.mFacultyNameFilterCallback=mFacultyNameFilterCallback;
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faculty_filter, parent, false);
        return new FacultyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FacultyViewHolder holder, final int position) {
        final String facultyName = facultyList.get(position).getAttendenceName();

        // The check state comes only from the model, so a rebind redraws the checkbox to match
        // isSelected.
        boolean subject_add_remove = facultyList.get(position).isSelected();

        // The old listener is cleared before setChecked so that drawing the model state does not
        // fire the callback for a previous binding.
        holder.checked_faculty_attendence.setOnCheckedChangeListener(null);
        if (subject_add_remove) {
            holder.checked_faculty_attendence.setChecked(true);
        } else {
            holder.checked_faculty_attendence.setChecked(false);
        }

        holder.txt_faculty.setText(facultyName);

        // The name and position are captured at bind time, so after items move the callback
        // reports them only once the row has been rebound.
        holder.checked_faculty_attendence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogEm.e("EM", "AttendenceFilterAdapter checked_faculty " + isChecked);
                if (isChecked) {
                    mFacultyNameFilterCallback.attenceFilterCallback(true,facultyName,position);
                } else {
                    mFacultyNameFilterCallback.attenceFilterCallback(false,facultyName,position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give a count of 0.
        if(facultyList != null && facultyList.size() > 0) {
            return facultyList.size();
        }
        return 0;
    }

    class FacultyViewHolder extends RecyclerView.ViewHolder{

        TextView txt_faculty;
        CheckBox checked_faculty_attendence;

        private FacultyViewHolder(View view) {
            super(view);
            txt_faculty = (TextView) view.findViewById(R.id.txt_faculty);
            // Font style 3 is applied once, when the holder is created, rather than on every bind.
            checked_faculty_attendence = view.findViewById(R.id.checked_faculty);
            GenericFontManager.setFontFamily(context, txt_faculty, 3);

        }
    }

}
