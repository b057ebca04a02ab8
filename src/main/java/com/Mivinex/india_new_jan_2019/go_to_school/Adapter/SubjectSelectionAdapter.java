/*
 * Lists subjects as a name with a Picasso-loaded icon, and opens PracticeSubjectwiseActivity for
 * the tapped subject in go-to-school instant-test mode. Binding also recomputes a density label
 * into the static PPUConstants.SCREEN_SIZE, so that global state is written each time a row is
 * bound.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectDetail;
import com.Mivinex.india_new_jan_2019.go_to_school.PracticeSubjectwiseActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<SubjectSelectionAdapter.MyViewHolder> {

    private List<SubjectDetail> allSubjectList;
    private Context context;
    /**
     * Passed unchanged to every launched screen as the test_name extra.
     */
    private String test_module_name;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectName;
        private ImageView subjectImage;
        private LinearLayout lin_subject_layout;

        public MyViewHolder(View view) {
            super(view);
            subjectImage = (ImageView) view.findViewById(R.id.subject_image);
            subjectName = (TextView) view.findViewById(R.id.subject_name);
            lin_subject_layout = (LinearLayout)view.findViewById(R.id.lin_subject_layout);
        }
    }
    public SubjectSelectionAdapter(Context context, List<SubjectDetail> allSubjectList,String test_module_name) {
        this.allSubjectList = allSubjectList;
        this.context = context;
        this.test_module_name =test_module_name;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_test_select_subj_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.subjectName.setText(allSubjectList.get(position).getSubjectName());

        // Any exception from the density lookup or the Picasso call is caught and printed, so the
        // row still shows its name even if that step throws.
        try {

            PPUConstants.SCREEN_SIZE =getDensityName(context);
            String subjectLogo =allSubjectList.get(position).getSubject_icon();
            Picasso.with(context).load(subjectLogo).placeholder(R.drawable.img_placeholder_new)
                    .into(holder.subjectImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The click handler captures the bound position; the list is read again at click time to
        // fetch the subject id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent subjectSelection = new Intent(context, PracticeSubjectwiseActivity.class);
                subjectSelection.putExtra(PPUConstants.ModuleMode, PPUConstants.GoToSchoolModuleMode);
                subjectSelection.putExtra("instant_test", true);
                subjectSelection.putExtra("test_name",test_module_name);
                // Every launch sends paper_id "6" and instant_test true, and sets the global
                // isInstantTest flag to false just before starting the activity.
                subjectSelection.putExtra("paper_id", "6");
                subjectSelection.putExtra("subject_id", allSubjectList.get(position).getSubject_id());
                PPUConstants.isInstantTest =false;
                context.startActivity(subjectSelection);
            }
        });



    }

    /**
     * Returns a scale bucket from display density, tested from highest to lowest threshold.
     * Example: density 2.0 fails the 4.0 and 3.0 tests, meets 2.0 and returns "3x"; 1.5 returns
     * "2x"; 1.0 returns "3x" on a tablet and "1x" otherwise.
     */
    private static String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        } else if (density >= 3.0) {
            return "3x";
        } else if (density >= 2.0) {
            return "3x";
        } else if (density >= 1.5) {
            return "2x";
        } else if (density >= 1.0 && Device_info.isTablet(context)) {
            return "3x";
        } else {
            return "1x";
        }
    }
    @Override
    public int getItemCount() {
        // Unlike LectureNotesAdapter, the list must be non-null here, because size() is called on
        // it directly.
        return allSubjectList.size();
    }
}
