/*
 * Shows a list of notices as one radio button per row, labelled with the faculty name and checked
 * when the notice's status equals the faculty check constant. A tap flips that status between the
 * check and uncheck constants on the shared NoticesData object. It then sets the button to match
 * and reports the row position to the FacultyDateFilterListener, which can read the new status
 * through its own reference to the same object.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;

import java.util.ArrayList;

public class NoticeFacultyDateFilterAdapter extends RecyclerView.Adapter<NoticeFacultyDateFilterAdapter.ViewHolder> {
    private Context context;
    /**
     * Filled by addAll in the constructor, so the adapter keeps its own list but holds the same
     * NoticesData objects as the caller, and status changes made on tap are visible through the
     * caller's list too.
     */
    private ArrayList<NoticesData> noticeDataListForFilter = new ArrayList<>();
    private FacultyDateFilterListener facultyDateFilterListenerFor;
    private String isFacultySubject="0";
    int selectedPosition = -1;

    public NoticeFacultyDateFilterAdapter(Context context, ArrayList<NoticesData> noticeModels, FacultyDateFilterListener facultyDateFilterListener, String isFacultySubject) {
        this.context = context;
        this.noticeDataListForFilter.addAll(noticeModels);
        this.facultyDateFilterListenerFor = facultyDateFilterListener;
        this.isFacultySubject=isFacultySubject;
    }

    @Override
    public NoticeFacultyDateFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_subject_or_date_filter, parent, false);

        return new NoticeFacultyDateFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeFacultyDateFilterAdapter.ViewHolder holder, final int position) {
        NoticesData dataFacultyList = noticeDataListForFilter.get(position);
        if (dataFacultyList != null) {
           // The button state comes only from the stored status, so when the item is non-null a
           // recycled row is reset from the model on each bind, and the status field rather than
           // the view is the source of truth.
           if (dataFacultyList.getStatus().equalsIgnoreCase(PPUConstants.status_check_faculty)) {
                holder.radioFacultyName.setChecked(true);
            } else {
                holder.radioFacultyName.setChecked(false);
            }
            holder.radioFacultyName.setText(dataFacultyList.getFaculty_name());
        }

        holder.radioFacultyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    NoticesData dataFacultyListCurrent = noticeDataListForFilter.get(position);
                    if(dataFacultyListCurrent.getStatus().equalsIgnoreCase(String.valueOf(PPUConstants.status_check_faculty))){
                        dataFacultyListCurrent.setStatus(String.valueOf(PPUConstants.status_uncheck_faculty));
                        // A RadioButton click by itself can only check the button, so unchecking
                        // it here explicitly is what lets a second tap clear the selection.
                        holder.radioFacultyName.setChecked(false);
                    }else {
                        dataFacultyListCurrent.setStatus(String.valueOf(PPUConstants.status_check_faculty));
                        holder.radioFacultyName.setChecked(true);
                    }

                 // Called after the status has been updated, whichever way it flipped, so the
                 // listener sees the new value.
                 facultyDateFilterListenerFor.onFacultyDateSelected(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return noticeDataListForFilter.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioFacultyName;

        public ViewHolder(View v) {
            super(v);

            radioFacultyName = (RadioButton) v.findViewById(R.id.radioFacultyName);
        }

    }

    public interface FacultyDateFilterListener {
        void onFacultyDateSelected(int selectedTag);
    }
}
