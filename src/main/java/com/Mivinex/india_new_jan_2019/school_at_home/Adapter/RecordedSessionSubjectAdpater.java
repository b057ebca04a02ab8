/*
 * Shows recorded-session subjects as rows with a name and an icon loaded by Picasso. Tapping a row
 * first logs analytics events chosen by the module mode, then checks "recorded_class" access for
 * that mode and the class id. With access, it opens RecordedSchoolAtHomePagerActivity with the
 * tapped subject id, the full subject list and the mode. Without access, go-to-school mode shows a
 * toast, and other modes ask the DialogDisplayListener to show its dialog.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularImage;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.school_at_home.RecordedSchoolAtHomePagerActivity;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.com.em.managers.GenericFontManager;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class RecordedSessionSubjectAdpater extends RecyclerView.Adapter<RecordedSessionSubjectAdpater.SessionViewHolder> {
    private Context context;
    private List<SchoolSubjectRecorded> subjectRecordedList;
    private DialogDisplayListener dialogInterface;
    private int ModuleMode;
    private String class_id;

    /**
     * This constructor reads the class id from preferences once, so a class id saved later is not
     * picked up by this adapter instance.
     */
    public RecordedSessionSubjectAdpater(Context context, List<SchoolSubjectRecorded> responseSessionBetwnList, int mode, DialogDisplayListener dialogInterface) {
        this.context = context;
        this.subjectRecordedList = responseSessionBetwnList;
        this.dialogInterface = dialogInterface;
        this.ModuleMode = mode;
        SharedPreferences sharedpreferences = SharedPrefrences.getPreferences(context);
        this.class_id = sharedpreferences.getString(PPUConstants.USER_CLASS_ID, "");
    }

    /**
     * This constructor sets neither the dialog listener nor the class id, so both stay null: the
     * access check receives a null class id, and a denied tap outside go-to-school mode shows
     * nothing.
     */
    public RecordedSessionSubjectAdpater(Context context, List<SchoolSubjectRecorded> sessionSubjectRecordedList, int moduleMode) {
        this.context = context;
        this.subjectRecordedList = sessionSubjectRecordedList;
        this.ModuleMode = moduleMode;
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_recorded_session_subject, parent, false);

        return new SessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, final int position) {
        SchoolSubjectRecorded schoolSubjectRecorded = subjectRecordedList.get(position);
        if (schoolSubjectRecorded != null) {
            holder.txt_subject.setText(schoolSubjectRecorded.getSessionSubjectName());
            // Picasso loads the icon asynchronously into the circular image view, and each bind
            // starts a new load for the recycled row.
            Picasso.with(context).load(schoolSubjectRecorded.getSessionSubjectIcon()).into(holder.ivSubjectIcon);

            holder.rel_subject_recorded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics fire on every tap, before and regardless of the access result;
                    // school-at-home mode logs two events, and modes other than the three listed
                    // log none.
                    if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                        UtilCommon.logFireBaseEvents(context, "school_at_home_recorded_lecture", "", "", "");
                        UtilCommon.logFireBaseEvents(context, "school_at_home_view_free_recorded_classes", "", "", "");
                    } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                        UtilCommon.logFireBaseEvents(context, "go_to_school_recorded_lecture", "", "", "");
                    } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                        UtilCommon.logFireBaseEvents(context, "foundation_recorded_subject_click", "", "", "");
                    }

                    ApplicationAccessRules applicationAccessRules1 = new ApplicationAccessRules();
                    // The access key is "recorded_class", checked against the module mode and the
                    // class id captured in the constructor.
                    if (applicationAccessRules1.CheckContentAccess(ModuleMode, class_id, "recorded_class")) {
                        Intent intent = new Intent(context, RecordedSchoolAtHomePagerActivity.class);
                        intent.putExtra("session_subject_id", schoolSubjectRecorded.getSessionSubjectId());
                        // The whole subject list goes to the pager screen along with the tapped
                        // id; the cast needs the list to be a Serializable implementation such as
                        // ArrayList, or it throws ClassCastException.
                        intent.putExtra("session_all_subject_name", (Serializable) subjectRecordedList);
                        intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                        context.startActivity(intent);
                    } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                        Toast.makeText(context, "You do not have access to feature.Please contact School Admin.",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        showExcessExpiredialog();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be built before data arrives.
        if (subjectRecordedList != null && subjectRecordedList.size() > 0)
            return subjectRecordedList.size();
        else
            return 0;
    }


    class SessionViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_subject;
        private CircularImage ivSubjectIcon;
        private RelativeLayout rel_subject_recorded;

        private SessionViewHolder(View itemView) {
            super(itemView);
            txt_subject = itemView.findViewById(R.id.txt_subject);
            ivSubjectIcon = itemView.findViewById(R.id.img_subject);
            rel_subject_recorded = itemView.findViewById(R.id.rel_subject_recorded);
            // The font is applied once when the holder is created rather than on each bind, since
            // the same TextView is reused across rows.
            GenericFontManager.setFontFamily(context, txt_subject, 3);
        }


    }

    private void showExcessExpiredialog() {
        if (dialogInterface != null) {
            // Passes true together with the module mode so the listener can pick the dialog for
            // that mode; nothing happens when no listener was supplied.
            dialogInterface.display_dialog(true, ModuleMode);
        }
    }

}
