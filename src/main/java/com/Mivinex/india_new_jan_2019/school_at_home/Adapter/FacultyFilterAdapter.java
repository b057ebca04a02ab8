/*
 * Shows faculty names as checkbox rows for filtering. Each row's checked state comes from
 * FacultyFilterModel.isSelected. When the user toggles a row, the new state, the name and the row
 * position are passed to FacultyNameFilterCallback. The adapter never updates the model itself, so
 * the callback owner must update isSelected for the state to survive rebinding.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.FacultyFilterModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class FacultyFilterAdapter extends RecyclerView.Adapter<FacultyFilterAdapter.FacultyViewHolder> {
    private Context context;
    private ArrayList<FacultyFilterModel> facultyList;
    /**
     * Receives each checkbox change made after a row has been bound.
     */
    FacultyNameFilterCallback mFacultyNameFilterCallback;
    public FacultyFilterAdapter(Context context, ArrayList<FacultyFilterModel> facultyList,FacultyNameFilterCallback facultyNameFilterCallback) {
        this.context = context;
        this.facultyList = facultyList;
        this.mFacultyNameFilterCallback = facultyNameFilterCallback;
    }

    @NonNull
    @Override
    public FacultyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faculty_filter, parent, false);
        return new FacultyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FacultyViewHolder holder, int position) {
        String facultyName = facultyList.get(position).getFacultyName();

        // drop the listener of a recycled row so restoring the state does not report it
        holder.checked_faculty.setOnCheckedChangeListener(null);
        // Restores the state from the model: a row whose model reports isSelected true shows as
        // checked even if the recycled view was unchecked.
        if(facultyList.get(position).isSelected()){
            holder.checked_faculty.setChecked(true);
        }else {
            holder.checked_faculty.setChecked(false);
        }



        holder.txt_faculty.setText(facultyName);
        // The listener is attached after the state is set, so only later changes, such as taps,
        // reach the callback. The position it captures is the one from bind time, which can go
        // stale if rows move without a rebind.
        holder.checked_faculty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogEm.e("EM","Faculty FilterAdapter checked_faculty "+isChecked);
                if(isChecked){
                    mFacultyNameFilterCallback.facultyNameFilter(true,facultyName,position);
                }else {
                    mFacultyNameFilterCallback.facultyNameFilter(false,facultyName,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return facultyList != null && facultyList.size() > 0 ? facultyList.size() : 0;
    }

    class FacultyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_faculty;
        CheckBox checked_faculty;

        private FacultyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_faculty = itemView.findViewById(R.id.txt_faculty);
            checked_faculty = itemView.findViewById(R.id.checked_faculty);
            // The font is applied once per holder, while the text and checkbox state change on
            // each bind.
            GenericFontManager.setFontFamily(context, txt_faculty, 3);
        }
    }
}
