/*
 * Lists chapters (LeafRackInfo items) as rows, each with a title and a practice button. A button
 * tap first asks ApplicationAccessRules whether "Practice" content is open for the module mode and
 * the saved class id. If it is, the tap saves the subject and chapter ids and names to shared
 * preferences, static fields and the global session bean. It then starts Indo_Activity_LPT with
 * the chapter name and display extras. If access is refused, it asks the DialogDisplayListener to
 * show its dialog for the module mode.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.Mivinex.india_new_jan_2019.school_at_home.calendar.SchoolAtHomeCalendarActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.util.Util;

import java.util.List;

public class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Held by reference rather than copied, so the caller owns this list and its contents.
     */
    private final List<LeafRackInfo> leafRackInfo;
    private String subjectId = "";
    private String subjectName = "";
    private int ModuleMode;
    DialogDisplayListener dialogDisplayListener;

    public PracticeAdapter(Context applicationContext, List<LeafRackInfo> LeafRackInfo
            , String subjectId, String subjectName, int mode, DialogDisplayListener dialogDisplayListener) {
        this.context = applicationContext;
        this.leafRackInfo = LeafRackInfo;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.ModuleMode = mode;
        this.dialogDisplayListener = dialogDisplayListener;
    }

    @NonNull
    @Override
    public PracticeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_practice, parent, false);
        return new PracticeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // Uses the list size only when the helper reports that the collection has data; otherwise
        // the RecyclerView shows no rows.
        return Util.doesCollectionContainData(leafRackInfo) ? leafRackInfo.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvPractice;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPractice = itemView.findViewById(R.id.tvPractice);
            // The selected state is what lets a TextView with marquee ellipsizing scroll its text,
            // so long chapter titles can move if the layout sets that mode.
            tvTitle.setSelected(true);
        }

        public void setData(int position) {
            LeafRackInfo leafRackData = leafRackInfo.get(position);

            tvTitle.setText(leafRackData.getLeafRackName());

            // The lambda captures this row's LeafRackInfo at bind time, and each bind replaces the
            // listener, so a recycled holder always acts on its current item.
            tvPractice.setOnClickListener(v -> handlePracticeButtonClick(leafRackData));
        }

        private void handlePracticeButtonClick(LeafRackInfo leafRackData) {
            SharedPreferences sharedpreferences = SharedPrefrences.getPreferences(context);
            ApplicationAccessRules applicationAccessRules1 = new ApplicationAccessRules();
            // Access depends on the module mode, the class id saved in preferences (an empty
            // string if none was saved) and the "Practice" content key; a refusal goes to the
            // dialog branch below.
            if (applicationAccessRules1.CheckContentAccess(ModuleMode,
                    sharedpreferences.getString(PPUConstants.USER_CLASS_ID, ""), "Practice")) {

                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                // Joining with an empty string turns each value into text, so a null id or name
                // would be stored as the text "null".
                editor.putString(PPUConstants.USER_SUBJECT_ID, "" + subjectId);
                editor.putString(PPUConstants.USER_CHAPTER_ID, "" + leafRackData.getLeafRackId());

                editor.putString(PPUConstants.USER_SUBJECT_NAME, "" + subjectName);
                editor.putString(PPUConstants.USER_CHAPTER_NAME, "" + leafRackData.getLeafRackName());
                // The subject name ends up in three places: preferences, these two static fields,
                // and the global session bean set below.
                PPUConstants.Indo_SubjectName = subjectName;
                PPUConstants.serch_subjectName = subjectName;
                // commit writes synchronously, so the saved ids and names are already stored when
                // the activity below is started.
                editor.commit();

                ModelSubjectList obj = new ModelSubjectList();
                obj.setSubject_id("" + subjectId);
                obj.setSubject_name(subjectName);
                GlobalAppClass.studentObjSessionBean.setSelected_subject_details(obj);


                Intent i = new Intent(context, Indo_Activity_LPT.class);
                i.putExtra("lpt_status", "1,1,1");
                i.putExtra("chapter_name_indo", leafRackData.getLeafRackName());
                i.putExtra("comingFrom", SchoolAtHomeCalendarActivity.class.getName());
                i.putExtra("icon_color",
                        context.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                i.putExtra("pager_position", 1);
                context.startActivity(i);

            } else {
                if (dialogDisplayListener != null) {
                    // Without a listener a denied tap has no visible effect.
                    dialogDisplayListener.display_dialog(true, ModuleMode);
                }
            }
        }
    }
}
