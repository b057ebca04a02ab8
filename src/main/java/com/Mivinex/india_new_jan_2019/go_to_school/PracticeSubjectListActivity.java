/*
 * Lists practice subjects in a grid, fetched again each time the activity resumes. onCreate
 * colours the status bar, binds the views and reads intent extras; onResume then starts
 * GetPracticeSubjectTask with this activity as its GetResponse, whose callback is itemListener.
 * itemListener parses the "subject_list" array into SubjectDetail objects. setAdapter then shows
 * them in a grid, or shows the empty-state layout when none were parsed.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.SubjectSelectionAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectDetail;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetPracticeSubjectTask;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeSubjectListActivity extends AppCompatActivity implements GetResponse {

    private RelativeLayout noPaperLayout;
    private TextView txt_message;
    private SubjectSelectionAdapter subjectSelectionAdapter;
    /**
     * test_module_name is passed to SubjectSelectionAdapter; both strings stay "" when their
     * extras are absent.
     */
    private String paper_id="",test_module_name="";
    private boolean instant_test;
    private int ModuleMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_material);
        setStatusBarGradientColor();
        findViews();
        getIntentData();
    }

    @Override
    protected void onResume() {
        try {
            // Runs on every resume, not only after onCreate, so returning to this screen fetches
            // the list again and rebuilds the adapter; any exception is printed.
            apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void apiCall() {
        // School, section and student section come from static PPUConstants fields; the other
        // arguments are fixed values.
        new GetPracticeSubjectTask(this, PPUConstants.School_id, PPUConstants.Section_id,
               PPUConstants.Student_section, this, "school_subject_list", "",
               "0", true).execute();
    }

    private void findViews() {
        ImageView backImage=(ImageView)findViewById(R.id.img_back);
        noPaperLayout=(RelativeLayout)findViewById(R.id.no_paper_layout);
        // Both stay hidden until a response arrives, so the empty state does not show before the
        // request finishes.
        noPaperLayout.setVisibility(View.GONE);

        txt_message=(TextView)findViewById(R.id.txt_message);
        txt_message.setVisibility(View.GONE);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIntentData() {
        Util.setOrientation(this);
        PreventScreenCapture preventScreenCapture =new PreventScreenCapture(this);
        try {
            // Each extra is read only when its key exists; any exception is printed and the
            // defaults ("" strings, false, 0) are kept.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                if (b.containsKey(PPUConstants.ModuleMode)) {
                    ModuleMode=b.getInt(PPUConstants.ModuleMode,0);
                }
                if (b.containsKey("instant_test")) {
                    instant_test=b.getBoolean("instant_test",false);
                }
                if (b.containsKey("test_name")) {
                    test_module_name=b.getString("test_name");
                }
                if (b.containsKey("paper_id")) {
                    paper_id=b.getString("paper_id");
                }
                LogEm.e("EM"," PracticeSubjectListActivity test_name "+test_module_name);
                LogEm.e("EM"," PracticeSubjectListActivity paper_id "+paper_id);
                LogEm.e("EM"," PracticeSubjectListActivity ModuleMode "+ModuleMode);
                LogEm.e("EM"," PracticeSubjectListActivity instant_test "+instant_test);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void itemListener(String data) {
        ArrayList<SubjectDetail> subjectDetailArrayList = new ArrayList<>();
        // A null or empty response renders nothing and leaves the current views as they are.
        if (data != null && !data.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A missing key or an empty array leaves the list empty, which setAdapter shows as
                // the empty state; for example, {"subject_list":[]} shows no_paper_layout.
                if (jsonObject.has("subject_list")) {
                    JSONArray subjectArray = jsonObject.optJSONArray("subject_list");
                    if (subjectArray != null && subjectArray.length() > 0) {
                        for (int i = 0; i < subjectArray.length(); i++) {
                            JSONObject object = subjectArray.optJSONObject(i);
                            SubjectDetail subjectDetail = new SubjectDetail();
                            // optString gives "" for a missing key, so every SubjectDetail field
                            // is set.
                            subjectDetail.setSubject_id(object.optString("subject_id"));
                            subjectDetail.setSubject_icon(object.optString("subject_icon"));
                            subjectDetail.setSubjectName(object.optString("subject_name"));
                            subjectDetail.setIs_custom_rack(object.optString("is_custom_rack"));
                            subjectDetailArrayList.add(subjectDetail);
                        }
                    }
                }
             // A JSONException skips this call, so malformed JSON leaves the screen unchanged.
             setAdapter(subjectDetailArrayList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setAdapter(ArrayList<SubjectDetail> subjectDetailArrayList) {
        RecyclerView rv_teacher_meterial=(RecyclerView)findViewById(R.id.rv_slc_test);
        // A non-empty list shows the grid and the message, and hides the empty-state layout.
        if (subjectDetailArrayList.size() > 0) {
            noPaperLayout.setVisibility(View.GONE);
            txt_message.setVisibility(View.VISIBLE);
            rv_teacher_meterial.setVisibility(View.VISIBLE);
            // Create adapter object and display
            if(subjectDetailArrayList!=null) {
                subjectSelectionAdapter = new SubjectSelectionAdapter(this, subjectDetailArrayList, test_module_name);
            }
            // Grid width is 4 columns on tablets and 2 on other devices.
            if (Device_info.isTablet(this)) {
                rv_teacher_meterial.setLayoutManager(new GridLayoutManager(this, 4));
            } else {
                rv_teacher_meterial.setLayoutManager(new GridLayoutManager(this, 2));
            }
            rv_teacher_meterial.setAdapter(subjectSelectionAdapter);
        } else {
            // Show no paper available Layout
            noPaperLayout.setVisibility(View.VISIBLE);
            txt_message.setVisibility(View.GONE);
            rv_teacher_meterial.setVisibility(View.GONE);
        }

    }

    /**
     * On Lollipop and later only: lets the window draw the system bar background, sets the status
     * bar colour and replaces the window background with a gradient drawable.
     */
    public void setStatusBarGradientColor() { // Change color of Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            Drawable background = getResources().getDrawable(R.drawable.qna_rectangle_gradient_bg);


            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.arc_orange_left));
            window.setBackgroundDrawable(background);
        }
    }
}
