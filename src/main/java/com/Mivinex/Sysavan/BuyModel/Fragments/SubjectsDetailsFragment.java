package com.Mivinex.Sysavan.BuyModel.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.SubjectSubSubjectChapterModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.com.em.util.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The subjects page of a package (pckg_id): its subjects with their chapters and topics, from the
 * server (getsubjectsbypackage). The user picks up to allowed_subject_count of them, unless the
 * package comes with every subject (is_subject_choose "yes") or needs no choice
 * (PPUConstants.NotRequiredValidation); the activity hears the choice (SubjectIdInterface).
 */
public class SubjectsDetailsFragment extends Fragment {

    private RecyclerView rvSubjects;
    private TextView txtNoSubjects;
    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_subjects_details, container, false);
        rvSubjects = (RecyclerView) view.findViewById(R.id.rvSubjecList);
        rvSubjects.setLayoutManager(new LinearLayoutManager(getContext()));
        txtNoSubjects = (TextView) view.findViewById(R.id.txtNoSubjects);
        txtNoSubjects.setText(Constants.no_data_found);
        progress = view.findViewById(R.id.progressSubjects);
        loadSubjects();
        return view;
    }

    private void loadSubjects() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String packageId = args.getString("pckg_id", "");
        final boolean choosable = !"yes".equalsIgnoreCase(args.getString("is_subject_choose")) && !PPUConstants.NotRequiredValidation;
        final String allowed = args.getString("allowed_subject_count", "");
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String checksum = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + packageId + ":" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname(activity) + "getsubjectsbypackage?apikey=YOUR_API_KEY&checksum=" + checksum + "&package_id=" + packageId;
                final ArrayList<SubjectSubSubjectChapterModel> subjects = parseSubjects(new HttpConnector(url).fetchData(activity, "Buy Module", "Package Details"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        txtNoSubjects.setVisibility(subjects.isEmpty() ? View.VISIBLE : View.GONE);
                        rvSubjects.setAdapter(new SubjectsDetailsAdapter_N_IN(subjects, activity, String.valueOf(choosable), allowed, "buy"));
                    }
                });
            }
        }).start();
    }

    /** subject_details: [{subject_id, subject_name, chapter_details: [{chapter_id, chapter_name, topic_details: [{topic_id, topic_name}]}]}]. */
    static ArrayList<SubjectSubSubjectChapterModel> parseSubjects(String response) {
        ArrayList<SubjectSubSubjectChapterModel> subjects = new ArrayList<>();
        try {
            JSONArray subjectArray = new JSONObject(response).optJSONArray("subject_details");
            for (int i = 0; subjectArray != null && i < subjectArray.length(); i++) {
                JSONObject subjectJson = subjectArray.getJSONObject(i);
                SubjectSubSubjectChapterModel subject = new SubjectSubSubjectChapterModel();
                subject.setSubjectId(subjectJson.optInt("subject_id"));
                subject.setSubjectName(subjectJson.optString("subject_name"));
                ArrayList<SubjectSubSubjectChapterModel> chapters = new ArrayList<>();
                JSONArray chapterArray = subjectJson.optJSONArray("chapter_details");
                for (int j = 0; chapterArray != null && j < chapterArray.length(); j++) {
                    JSONObject chapterJson = chapterArray.getJSONObject(j);
                    SubjectSubSubjectChapterModel chapter = new SubjectSubSubjectChapterModel();
                    chapter.setChapterId(chapterJson.optInt("chapter_id"));
                    chapter.setChapterName(chapterJson.optString("chapter_name"));
                    ArrayList<SubjectSubSubjectChapterModel> topics = new ArrayList<>();
                    JSONArray topicArray = chapterJson.optJSONArray("topic_details");
                    for (int k = 0; topicArray != null && k < topicArray.length(); k++) {
                        SubjectSubSubjectChapterModel topic = new SubjectSubSubjectChapterModel();
                        topic.setTopicId(topicArray.getJSONObject(k).optInt("topic_id"));
                        topic.setTopicName(topicArray.getJSONObject(k).optString("topic_name"));
                        topics.add(topic);
                    }
                    chapter.setAllTopicDetails(topics);
                    chapters.add(chapter);
                }
                subject.setChapterDetails(chapters);
                subjects.add(subject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subjects;
    }
}
