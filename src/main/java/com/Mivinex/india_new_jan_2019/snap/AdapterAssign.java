/*
 * Recycler view adapter over a list of AssignedWorksheetModel rows that shows the title, assign
 * date, end date and subject name. onBindViewHolder formats date strings holding epoch numbers
 * through Global_Date. It also sets a click listener that, when the device is connected, clears
 * three mode flags in PPUConstants. The listener then opens HomeAssignmentActivity for assignments
 * named Homework, in any case, and WorksheetActivity for all others. The list is held by
 * reference, so changes made by its owner appear after a notify call.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetActivity;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * Custom Adapter
 * <p>
 * Binds assigned worksheets to the rows of the recycler view and opens the homework or worksheet screen on click.
 */
public class AdapterAssign extends RecyclerView.Adapter<AdapterAssign.MyViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller; may be null, and getItemCount then reports zero rows.
     */
    private ArrayList<AssignedWorksheetModel> albumList;


    /**
     * Package-private, so only classes in this package can build the adapter.
     */
    AdapterAssign(Context mContext, ArrayList<AssignedWorksheetModel> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_assign_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // A null field is cleared, so a recycled row does not keep the text it showed
            // before for that field.
            AssignedWorksheetModel album = albumList.get(position);
            if (album != null) {
                String formattedDate;
                if (album.getTitle() != null)
                    holder.worksheetName.setText(album.getTitle());
                else
                    holder.worksheetName.setText("");
                if (album.getAssignDate() != null) {

                    // The date string must be text Long.parseLong accepts. Any other text throws
                    // NumberFormatException, which is caught below, so the later fields and the
                    // click listener of this row are left unset for this binding.
                    formattedDate = Global_Date.getFormattedDate2(Long.parseLong(album.getAssignDate()));
                    holder.assignDate.setText(": " + formattedDate);
                } else
                    holder.assignDate.setText("");
                if (album.getEndDate() != null) {

                    formattedDate = Global_Date.getFormattedDate2(Long.parseLong(album.getEndDate()));
                    holder.subdate.setText(": " + formattedDate);
                } else
                    holder.subdate.setText("");
                if (album.getSubject_name() != null)
                    holder.subName.setText(": " + album.getSubject_name());
                else
                    holder.subName.setText("");

                // Set on every bind so a recycled row gets the listener for its current item;
                // position is captured at bind time and looked up again at click time.
                holder.li_main.setOnClickListener(view -> {
                    try {
                        // With no connection, only the no-connection notice is shown and nothing
                        // is opened.
                        if (!InternetConnectionReceiver.isConnected())
                            PPUConstants.noConnection(mContext);
                        else if (albumList.get(position).getAssignment_name().equalsIgnoreCase("Homework")) {
                            // Both branches clear all three mode flags before the new screen
                            // starts.
                            PPUConstants.isGoToSchoolMode = false;
                            PPUConstants.isSchoolAtHomeMode = false;
                            PPUConstants.isFoundationMode = false;

                            Intent intent = new Intent(mContext, HomeAssignmentActivity.class);

                            // The subject list extra is added only when it is non-null and
                            // non-empty.
                            if (PPUConstants.user_subect_list != null && PPUConstants.user_subect_list.length() > 0) {
                                intent.putExtra("user_subject_list", PPUConstants.user_subect_list);
                            }
                            mContext.startActivity(intent);
                        } else {
                            PPUConstants.isGoToSchoolMode = false;
                            PPUConstants.isSchoolAtHomeMode = false;
                            PPUConstants.isFoundationMode = false;

                            Intent intent = new Intent(mContext, WorksheetActivity.class);
                            // The worksheet screen gets the assignment type as its service id and
                            // the subject id as the rack id.
                            intent.putExtra("worksheet_service_id", album.getAssignment_type());
                            intent.putExtra("rack_id", albumList.get(position).getSubject_id());
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the number of rows in the recycler View
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (albumList != null)
            itemCount = albumList.size();
        return itemCount;
    }

    /**
     * ViewHolder class
     * <p>
     * Finds the row's views by id and sets their fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView subName, subdate, assign_date, submit_date, assignDate, worksheetName, subject;
        private View progress;
        private ImageView iv_service_icon, iv_arrow;
        private LinearLayout li_main;

        public MyViewHolder(View view) {
            super(view);
            subName = view.findViewById(R.id.subName);
            subdate = view.findViewById(R.id.subdate);
            assignDate = view.findViewById(R.id.assignDate);
            worksheetName = view.findViewById(R.id.worksheetName);
            subject = view.findViewById(R.id.subject);
            assign_date = view.findViewById(R.id.assign_date);
            submit_date = view.findViewById(R.id.submit_date);
            li_main = view.findViewById(R.id.li_main);
            progress = view.findViewById(R.id.progress);

            // The holder is a non-static inner class, so it reads the adapter's mContext here;
            // font family codes 1, 2 and 3 are passed to GenericFontManager as they are.
            GenericFontManager.setFontFamily(mContext, worksheetName, 1);
            GenericFontManager.setFontFamily(mContext, subject, 2);
            GenericFontManager.setFontFamily(mContext, assign_date, 2);
            GenericFontManager.setFontFamily(mContext, submit_date, 2);
            GenericFontManager.setFontFamily(mContext, subName, 3);
            GenericFontManager.setFontFamily(mContext, assignDate, 3);
            GenericFontManager.setFontFamily(mContext, subdate, 3);
        }
    }

}
