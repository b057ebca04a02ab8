/*
 * Binds a list of faculty records into recycled rows that show a name, teaching experience,
 * qualification and a profile photo. onCreateViewHolder inflates the row, and the holder looks up
 * its views and sets fonts once; onBindViewHolder then fills them for each position. Blank text
 * fields fall back to "NA" through retrunFinalString. The subject and language lines appear only
 * when the adapter was built in the bridge-course mode.
 */
package com.Mivinex.india_new_jan_2019.foundation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoFacultyDetailsModel;
import com.com.em.managers.GenericFontManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FoundationInfoFacultyAdapter extends RecyclerView.Adapter<FoundationInfoFacultyAdapter.FacultyViewHolder> {

    private Context context;
    private ArrayList<FoundationInfoFacultyDetailsModel> facultylist;
    /**
     * Mode value compared with PPUConstants.BridgeCourseModuleMode in onBindViewHolder to decide
     * whether subject and language are shown; it is fixed at construction.
     */
    private int batchForCase = 0;

    public FoundationInfoFacultyAdapter(Context context, ArrayList<FoundationInfoFacultyDetailsModel> facultylist, int batchForCase) {
        this.context = context;
        this.facultylist = facultylist;
        this.batchForCase = batchForCase;
    }

    @Override
    public FacultyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_foundation_info_faculty, parent, false);
        return new FacultyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacultyViewHolder holder, int position) {
        // A null entry is skipped entirely, and no view in the holder is touched.
        FoundationInfoFacultyDetailsModel model = facultylist.get(position);
        if(null != model) {
            holder.txt_foundation_faculty_name.setText(retrunFinalString(model.getFaculty_name()));
            holder.tvfoundationWorkExperience.setText(retrunFinalString(model.getTeaching_experience()));
            holder.tvfoundationQualification.setText(retrunFinalString(model.getHighest_qualification()));
            // Picasso shows the placeholder while loading and also if the load fails. A null or
            // empty URL instead cancels any pending request on this ImageView, so a load started
            // earlier for a reused holder cannot land after the placeholder is set.
            if(null != model.getFaculty_profile_pic() && !model.getFaculty_profile_pic().isEmpty()) {
                Picasso.with(context).load(model.getFaculty_profile_pic()).placeholder(R.drawable.user_place_holder).error(R.drawable.user_place_holder).into(holder.im_facultyImage);
            } else {
                Picasso.with(context).cancelRequest(holder.im_facultyImage);
                holder.im_facultyImage.setImageResource(R.drawable.user_place_holder);
            }
            // Every branch sets visibility explicitly because holders are reused: a line hidden
            // for one row must be shown again for a later row that has the value.
            if (this.batchForCase == PPUConstants.BridgeCourseModuleMode) {
                if (null != model.getSubject_name() && !model.getSubject_name().isEmpty()) {
                    holder.txt_foundation_faculty_subject.setText(model.getSubject_name());
                    holder.txt_foundation_faculty_subject.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_foundation_faculty_subject.setVisibility(View.GONE);
                }
                if (null != model.getLanguage() && !model.getLanguage().isEmpty()) {
                    holder.tvtacherlangauge.setVisibility(View.VISIBLE);
                    holder.tvtacherlangauge.setText(model.getLanguage());
                } else {
                    holder.tvtacherlangauge.setVisibility(View.GONE);
                }
            } else {
                holder.txt_foundation_faculty_subject.setVisibility(View.GONE);
                holder.tvtacherlangauge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows instead of failing.
        return (null != facultylist && facultylist.size() > 0 ) ? facultylist.size() : 0;
    }

    class FacultyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_foundation_faculty_name;
        private TextView tvfoundationWorkExperience;
        private TextView tvfoundationQualification;
        private ImageView im_facultyImage;
        private TextView txt_foundation_faculty_subject;
        private TextView tvtacherlangauge;

        /**
         * Views are looked up and fonts applied only here, once per inflated row, rather than on
         * every bind.
         */
        private FacultyViewHolder(View view) {
            super(view);
            txt_foundation_faculty_name = (TextView)view.findViewById(R.id.txt_foundation_faculty_name);
            tvfoundationWorkExperience = (TextView)view.findViewById(R.id.tvfoundationWorkExperience);
            tvfoundationQualification = (TextView)view.findViewById(R.id.tvfoundationQualification);
            im_facultyImage = (ImageView)view.findViewById(R.id.im_facultyImage);
            txt_foundation_faculty_subject = (TextView)view.findViewById(R.id.txt_foundation_faculty_subject);
            tvtacherlangauge = (TextView)view.findViewById(R.id.tvtacherlangauge);
            GenericFontManager.setFontFamily(context, txt_foundation_faculty_name, 2);
            GenericFontManager.setFontFamily(context, tvfoundationWorkExperience, 3);
            GenericFontManager.setFontFamily(context, tvfoundationQualification, 3);
        }
    }

    /**
     * Maps null, empty, or the literal text "null" in any letter case (for example "NULL") to
     * "NA". Any other value is returned unchanged, including text made only of spaces.
     */
    private String retrunFinalString(String value) {
        return (null == value || value.isEmpty() || value.equalsIgnoreCase("null")) ? "NA" : value;
    }
}
