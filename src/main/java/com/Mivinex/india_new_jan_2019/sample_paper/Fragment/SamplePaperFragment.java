/*
 * Shows the sample papers of one subject as a vertical list inside SamplePaperActivity, whose
 * header it sets to the subject name. When built with a subject and its paper list, it hands them
 * straight to the adapter. When built with a subject but no list, it fetches the subject's data
 * through GetSamplePaperDashboardTask and waits for itemListener. That callback parses the JSON
 * reply into paper items and available subjects, then rebuilds the adapter. An adapter is attached
 * only when there is at least one paper.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.sample_paper.Adapter.SamplePaperSubjectListDataAdpater;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleAvailableSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SamplePaperSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleSubjectData;
import com.Mivinex.india_new_jan_2019.sample_paper.SamplePaperActivity;
import com.Mivinex.india_new_jan_2019.sample_paper.Task.GetSamplePaperDashboardTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SamplePaperFragment extends Fragment implements View.OnClickListener,GetResponse {

    /**
     * Stays "" for a fragment built with the no-argument constructor, so apiCall fetches nothing
     * for it.
     */
    private String subjectId="";
    private String subjectname = "";
    RecyclerView rv_sample_paper;
    TextView txt_no_sample_paper;
    private Dialog progress;
    private ProgressBar pb_sample_paper;
    private ArrayList<SamplePaperSubject> subjectSamplePaperAllSubjectsUpdated;
    /**
     * Rows handed to the adapter; each parsed response replaces this list with a new one.
     */
    private ArrayList<SampleSubjectData> sampleSubjectDataUpdated;
    private ArrayList<SampleAvailableSubject> availableSampleSubjectDataUpdated;
    /**
     * Source of the header name and of the subject passed to the adapter, which forwards it to the
     * detail screen.
     */
    private SampleAvailableSubject samplePaperSubjects;

    public SamplePaperFragment() {

    }

    /**
     * Dereferences samplePaperSubjects at once, so a null subject throws here.
     */
    public SamplePaperFragment(SampleAvailableSubject samplePaperSubjects, ArrayList<SampleSubjectData> sampleSubjectDataUpdated) {
        this.samplePaperSubjects = samplePaperSubjects;
        this.sampleSubjectDataUpdated = sampleSubjectDataUpdated;
        subjectId = samplePaperSubjects.getSubject_id();
    }

    public static Fragment newInstance(SampleAvailableSubject samplePaperSubjects, ArrayList<SampleSubjectData> sampleSubjectDataUpdated) {
        SamplePaperFragment pagerFragment = new SamplePaperFragment(samplePaperSubjects,sampleSubjectDataUpdated);
        // The bundle is empty; the subject and list live only in the fields set by the
        // constructor.
        Bundle b = new Bundle();
        pagerFragment.setArguments(b);
        return pagerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.activity_sample_paper_data, container, false);
        try {
            // init must run first, since setAdapter and apiCall use the views it looks up.
            init(view);
            updateList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void updateList() {
        // The cast requires the host activity to be SamplePaperActivity.
        if (samplePaperSubjects != null) {
            ((SamplePaperActivity)getActivity()).setHeaderName(samplePaperSubjects.getSubject_name());
        }
        // For example, a subject with a null list goes to apiCall, which fetches by that subject's
        // id.
        if (sampleSubjectDataUpdated != null &&  samplePaperSubjects != null){
            setAdapter();
        }else{
            apiCall();
        }
    }

    private void init(View view) {
        rv_sample_paper = view.findViewById(R.id.rv_sample_paper);
        txt_no_sample_paper = view.findViewById(R.id.txt_no_sample_paper);
        pb_sample_paper = view.findViewById(R.id.pb_sample_paper);
        // Only the text is set; this fragment never changes the view's visibility.
        txt_no_sample_paper.setText("No Sample Paper");
        rv_sample_paper.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


    /**
     * method to call API to get the sample paper data of the subject
     */
    private void apiCall() {
        try {
            // A null or empty id skips the fetch, and the list stays without an adapter.
            if (subjectId != null && !subjectId.isEmpty()) {
                pb_sample_paper.setVisibility(View.VISIBLE);
                // The fragment passes itself as the callback that receives the reply in
                // itemListener.
                GetSamplePaperDashboardTask jsonTask = new GetSamplePaperDashboardTask(getActivity(), subjectId, this, true);
                jsonTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void itemListener(String itemResponse) {
        // The progress bar is hidden even for an empty reply, which then leaves the current list
        // in place.
        if (pb_sample_paper != null) {
            pb_sample_paper.setVisibility(View.GONE);
        }
        if (itemResponse != null && !itemResponse.isEmpty()) {
            // New lists are built, so a second reply replaces earlier results instead of adding to
            // them. The old adapter keeps a reference to its old list.
            subjectSamplePaperAllSubjectsUpdated = new ArrayList<>();
            sampleSubjectDataUpdated  = new ArrayList<>();
            availableSampleSubjectDataUpdated = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(itemResponse);
                // optString returns "" for a missing key, so a reply without "message" fails the
                // check without throwing. In that case the lists stay empty and setAdapter changes
                // nothing.
                if (jsonObject.optString("message").equalsIgnoreCase("success")){
                    SamplePaperSubject samplePaperSubject = new SamplePaperSubject();
                    samplePaperSubject.setSubject_name(jsonObject.optString("subject_name"));
                    samplePaperSubject.setSubject_id(jsonObject.optString("subject_id"));
                    // SUBJECT Data
                    if (jsonObject.has("subject_data")) {
                        JSONArray jSubjectDataArray = jsonObject.getJSONArray("subject_data");
                        if (jSubjectDataArray != null && jSubjectDataArray.length() > 0) {
                            for (int i = 0; i < jSubjectDataArray.length(); i++) {
                                SampleSubjectData sampleSubjectData = new SampleSubjectData();
                                JSONObject jSubObject = jSubjectDataArray.getJSONObject(i);
                                sampleSubjectData.setSample_paper_name(jSubObject.optString("sample_paper_name"));
                                sampleSubjectData.setAnswer_key_path(jSubObject.optString("answer_key_path"));
                                sampleSubjectData.setPaper_path(jSubObject.optString("paper_path"));
                                sampleSubjectData.setYear(jSubObject.optString("year"));
                                // The server's "id" becomes the paper id, which the adapter uses
                                // as the preference key for the viewed flag.
                                sampleSubjectData.setPaper_id(jSubObject.optString("id"));
                                sampleSubjectData.setSample_paper_title(jSubObject.optString("title"));
                                sampleSubjectDataUpdated.add(sampleSubjectData);
                            }
                        }
                    }
                    // available
                    if (jsonObject.has("available_subjects")) {
                        JSONArray jAvailableSubjectObject = jsonObject.getJSONArray("available_subjects");
                        if (jAvailableSubjectObject != null && jAvailableSubjectObject.length() > 0) {
                            for (int i = 0; i < jAvailableSubjectObject.length(); i++) {
                                SampleAvailableSubject availableSubject = new SampleAvailableSubject();
                                JSONObject jObject = jAvailableSubjectObject.getJSONObject(i);
                                availableSubject.setSubject_id(jObject.optString("subject_id"));
                                availableSubject.setSubject_name(jObject.optString("subject_name"));
                                availableSampleSubjectDataUpdated.add(availableSubject);
                            }
                        }
                    }
                    // Groups both parsed lists into one subject entry; nothing in this fragment
                    // reads that entry afterwards.
                    samplePaperSubject.setAvailable_subjects(availableSampleSubjectDataUpdated);
                    samplePaperSubject.setSubject_data(sampleSubjectDataUpdated);
                    subjectSamplePaperAllSubjectsUpdated.add(samplePaperSubject);
                }
                // Runs after both success and non-success replies; an empty list leaves any
                // earlier adapter attached.
                setAdapter();
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Creates a new adapter on each call, over the same list reference the fragment holds.
     */
    private void setAdapter() {
        SamplePaperSubjectListDataAdpater adapter;
        try {
            if (sampleSubjectDataUpdated != null && sampleSubjectDataUpdated.size() > 0) {
                adapter = new SamplePaperSubjectListDataAdpater(getActivity(), sampleSubjectDataUpdated,samplePaperSubjects);
                rv_sample_paper.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
