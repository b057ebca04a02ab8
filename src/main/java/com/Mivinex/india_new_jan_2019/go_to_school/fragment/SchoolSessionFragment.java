/*
 * Fetches and lists the live online classes for one subject, and lets the list be narrowed to one
 * day. newInstance packs the subject id, module mode and custom-rack flag into the arguments, and
 * onCreate reads them back. onCreateView shows a spinner and starts GetSchoolSessionDashboardTask,
 * passing this fragment as its GetResponse. itemListener parses the response text into
 * onlineClasses, and setValueToAdapter or filter copies entries into filteredOnlineClasses for a
 * new LiveClassAdapter. The adapter also receives this fragment as a DialogDisplayListener, so
 * display_dialog can raise the access-expired dialog that leads to the purchase screen.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.LiveClassAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OnlineClass;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetSchoolSessionDashboardTask;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.AccessExpireDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolSessionFragment extends Fragment implements GetResponse , DialogDisplayListener {

    private RecyclerView live_session_recycler;
    /**
     * Starts as an empty string, so without arguments onCreateView shows the empty state and sends
     * no request; the argument read can also set it to null, which the same check covers.
     */
    private String subjectId = "";
    /**
     * Passed to the task unchanged and may be null when the argument is absent.
     */
    private String is_custom_rack;
    private LiveClassAdapter adapterScheduleList;
    /**
     * Full parsed result of the latest response; cleared at the start of each itemListener call
     * and only read by filter and setValueToAdapter.
     */
    private ArrayList<OnlineClass> onlineClasses;
    /**
     * The list object handed to every LiveClassAdapter; it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<OnlineClass> filteredOnlineClasses;

    private LinearLayout li_no_session;
    private TextView no_session;
    private ProgressBar pb_session;
    /**
     * Selects which set of school, section and section-name constants the request uses; defaults
     * to 0 when the argument is missing.
     */
    private int ModuleMode = 0;


    public SchoolSessionFragment() {
    }

    /**
     * The argument keys written here must match the keys read in onCreate, or the fragment starts
     * with an empty subject id and mode 0.
     */
    public static SchoolSessionFragment newInstance(String subjectid , int ModuleMode , String is_custom_rack) {
        Bundle args = new Bundle();
        args.putString("SubjectIdsession", subjectid);
        args.putInt(PPUConstants.ModuleMode , ModuleMode);
        args.putString("is_custom_rack",is_custom_rack);
        SchoolSessionFragment fragment = new SchoolSessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectId = getArguments().getString("SubjectIdsession");
            ModuleMode = getArguments().getInt(PPUConstants.ModuleMode , 0);
            is_custom_rack = getArguments().getString("is_custom_rack");
        }
        // Both lists are created before any view exists, so they are ready when the task's
        // callback or a filter call arrives.
        onlineClasses = new ArrayList<>();
        filteredOnlineClasses = new ArrayList<>();
        LogEm.e("EM"," SchoolSessionFragment ModuleMode "+ ModuleMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_list, container, false);
        li_no_session = (LinearLayout) view.findViewById(R.id.li_no_session);
        pb_session = (ProgressBar) view.findViewById(R.id.pb_session);
        TextView no_session = (TextView) view.findViewById(R.id.no_session);
        no_session.setText(Constants.no_live_session_txt_erro);
        live_session_recycler = view.findViewById(R.id.live_session_recycler);
        live_session_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        live_session_recycler.setNestedScrollingEnabled(false);
        // A request is made only for a non-null, non-empty subject id; the spinner is shown first
        // and is hidden again in itemListener.
        if (null != subjectId && !subjectId.isEmpty()) {
            pb_session.setVisibility(View.VISIBLE);
            // The three branches differ only in where the school id, section id and section name
            // come from; all ask for "live" classes with the same subject and rack values. A mode
            // matching none of the three constants sends no request.
            if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                LogEm.e("EM"," SchoolSessionFragment School@home ");
                new GetSchoolSessionDashboardTask(getActivity(),
                        PPUConstants.school_at_home_school_id,
                        PPUConstants.school_at_home_section_id,
                        PPUConstants.school_at_home_section_name,
                        this,
                        "live",
                        subjectId,
                        is_custom_rack,
                        false).
                        execute();
            } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                LogEm.e("EM"," SchoolSessionFragment go to school request ");
                new GetSchoolSessionDashboardTask(getActivity(),
                        PPUConstants.School_id,
                        PPUConstants.Section_id,
                        PPUConstants.Student_section,
                        this,
                        "live",
                        subjectId,is_custom_rack,
                        false).
                        execute();
            }else if (ModuleMode == PPUConstants.FoundationModuleMode ) {
                LogEm.e("EM"," SchoolSessionFragment Foundation request ");
                new GetSchoolSessionDashboardTask(getActivity(),
                        PPUConstants.foundation_school_id,
                        PPUConstants.foundation_section_id,
                        PPUConstants.foundation_section_name,
                        this,
                        "live",subjectId,
                        is_custom_rack,
                        false).
                        execute();
            }
        } else {
            // Without a subject id there is nothing to load, so the empty-state panel replaces the
            // list at once.
            pb_session.setVisibility(View.GONE);
            li_no_session.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void itemListener(String response) {

        // Clearing first keeps a repeated response from appending duplicate classes to the
        // previous result.
        if(onlineClasses != null && onlineClasses.size() > 0 )
            onlineClasses.clear();

        if(response != null && !response.isEmpty()){
            try {
                JSONObject jsonObject = new JSONObject(response);
                jsonObject.optString("status");

                // getJSONArray throws JSONException when "subjects" is missing or not an array,
                // which sends control to the catch block below.
                JSONArray subjectsArray = jsonObject.getJSONArray("subjects");

                if (subjectsArray != null && subjectsArray.length() > 0) {

                    // Only the first subject entry is read, since the request is for a single
                    // subject.
                    JSONObject obj = subjectsArray.getJSONObject(0);

                    if (obj != null && obj.length() > 0 && obj.has("online_classes")) {

                        JSONArray classesArray = obj.optJSONArray("online_classes");

                        if (classesArray != null && classesArray.length() > 0) {

                            for (int i = 0; i < classesArray.length(); i++) {

                                JSONObject classObj = classesArray.optJSONObject(i);

                                OnlineClass mOnlineClass = new OnlineClass();

                                // optString returns an empty string for a missing key, so absent
                                // fields end up as "" in the model rather than null.
                                mOnlineClass.setSubject_id(classObj.optString("subject_id"));
                                mOnlineClass.setSubject_name(classObj.optString("subject_name"));
                                mOnlineClass.setSubject_color(classObj.optString("color"));
                                mOnlineClass.setMaster_class_id(classObj.optString("master_class_id"));
                                mOnlineClass.setSession_title(classObj.optString("title"));
                                mOnlineClass.setSession_date_time(classObj.optString("date_time"));
                                mOnlineClass.setSession_duration(classObj.optString("duration"));
                                mOnlineClass.setSession_faculty_name(classObj.optString("faculty_name"));
                                mOnlineClass.setSession_faculty_code(classObj.optString("faculty_code"));
                                mOnlineClass.setFaculty_profile_pic(classObj.optString("faculty_profile_pic"));
                                mOnlineClass.setFaculty_experience_years(classObj.optString("faculty_experience_years"));

                                ArrayList<SchoolSubjectSession> sessions = new ArrayList<>();

                                // From each qualification entry only its "status" value is kept,
                                // wrapped in a SchoolSubjectSession.
                                JSONArray qhl = classObj.optJSONArray("qualifications_highest_lowest");

                                if (qhl != null && qhl.length() > 0) {
                                    for (int j = 0; j < qhl.length(); j++) {
                                        JSONObject qhl_item = qhl.optJSONObject(j);
                                        SchoolSubjectSession mSchoolSession = new SchoolSubjectSession();
                                        String qualification = qhl_item.optString("status");
                                        mSchoolSession.setStatus(qualification);

                                        sessions.add(mSchoolSession);
                                    }
                                }
                                mOnlineClass.setQualifications_highest_lowest(sessions);

                                mOnlineClass.setSession_presenter_url(classObj.optString("presenter_url"));
                                mOnlineClass.setSession_recording_url(classObj.optString("recording_url"));
                                mOnlineClass.setVideo_source(classObj.optString("video_source"));
                                mOnlineClass.setVideo_id(classObj.optString("video_id"));
                                mOnlineClass.setYoutube_url(classObj.optString("youtube_url"));
                                mOnlineClass.setYoutube_obs_key(classObj.optString("youtube_obs_key"));
                                mOnlineClass.setInhouse_teacher_url(classObj.optString("inhouse_teacher_url"));
                                mOnlineClass.setInhouse_student_url(classObj.optString("inhouse_student_url"));
                                mOnlineClass.setInhouse_domain(classObj.optString("inhouse_domain"));
                                mOnlineClass.setRoom_id(classObj.optString("room_id"));
                                mOnlineClass.setSession_language_code(classObj.optString("language_id"));
                                mOnlineClass.setSession_language_name(classObj.optString("language_name"));
                                mOnlineClass.setSession_icon(classObj.optString("icon"));
                                mOnlineClass.setCurrent_server_time(classObj.optString("current_server_time"));
                                mOnlineClass.setSession_type(classObj.optString("session_type"));
                                mOnlineClass.setSession_id(classObj.optString("session_id"));
                                // These two setters are called only when the key exists, so
                                // otherwise the model keeps whatever it already held.
                                if(classObj.has("wiziq_session_type")) {
                                    mOnlineClass.setWiziq_session_type(classObj.optString("wiziq_session_type"));
                                }
                                if(classObj.has("lecture_path")) {
                                    mOnlineClass.setLecture_path(classObj.optString("lecture_path"));
                                }
                                onlineClasses.add(mOnlineClass);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // Every throwing call here comes before any class is added, so onlineClasses is
                // still empty; the check after the try also falls through to the empty state.
                li_no_session.setVisibility(View.VISIBLE);
                live_session_recycler.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }else{

            li_no_session.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);

        }

        // The spinner is hidden on every path, whether parsing succeeded, failed or the response
        // was empty.
        pb_session.setVisibility(View.GONE);
        // This final check decides the visible state: any parsed class binds the list, otherwise
        // the empty-state panel shows.
        if(null != onlineClasses && onlineClasses.size() > 0)
            setValueToAdapter();
        else {
            li_no_session.setVisibility(View.VISIBLE);
            live_session_recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows every parsed class by copying all of onlineClasses into the shared filtered list and
     * binding a fresh adapter to it. Both filter with position -1 and a successful itemListener
     * call arrive here.
     */
    private void setValueToAdapter() {

        filteredOnlineClasses.clear();
        filteredOnlineClasses.addAll(onlineClasses);
        adapterScheduleList = new LiveClassAdapter(getContext(), filteredOnlineClasses, null, false, ModuleMode , this);
        live_session_recycler.setAdapter(adapterScheduleList);
        // The adapter is new and already holds the filled list, so this notify adds nothing beyond
        // what setAdapter does.
        adapterScheduleList.notifyDataSetChanged();
        li_no_session.setVisibility(View.GONE);
        live_session_recycler.setVisibility(View.VISIBLE);

    }

    /**
     * A position of -1 restores the full list. Any other position filters on selectedDate, and the
     * position value is otherwise only logged. With -1 and no parsed classes, control reaches the
     * else branch and the empty state is shown.
     */
    public void filter(int position, String selectedDate) {

        LogEm.e("EM", "SchoolSessionFragment position " + position);
        LogEm.e("EM", "SchoolSessionFragment date " + selectedDate);

        if (position == -1 && onlineClasses != null && onlineClasses.size() > 0) {

            setValueToAdapter();

        } else {
            if(onlineClasses!=null && onlineClasses.size()>0){
                filteredOnlineClasses.clear();
                // Each class's date_time is split on spaces, and the first piece is compared to
                // selectedDate ignoring case. For example, "d1 10:00" splits into "d1" and
                // "10:00", so it matches a selectedDate of "d1". A value with no space is skipped
                // and never matches.
                for (int i = 0; i < onlineClasses.size() ; i++) {
                    String session_date_time = onlineClasses.get(i).getSession_date_time();
                    if(session_date_time!=null && session_date_time.contains(" ")){
                        String[] string= session_date_time.split(" ");
                        if(string!=null && string.length>0){
                            if(string[0].equalsIgnoreCase(selectedDate)){
                                filteredOnlineClasses.add(onlineClasses.get(i));
                            }
                        }
                    }
                }
                if(filteredOnlineClasses!=null && filteredOnlineClasses.size()>0) {
                    // A new adapter is built for each filter result, rather than notifying the
                    // existing one of the changed list.
                    adapterScheduleList = new LiveClassAdapter(getContext(), filteredOnlineClasses, null, false, ModuleMode, SchoolSessionFragment.this);
                    live_session_recycler.setAdapter(adapterScheduleList);
                    adapterScheduleList.notifyDataSetChanged();
                    li_no_session.setVisibility(View.GONE);
                    live_session_recycler.setVisibility(View.VISIBLE);
                }else{
                    // No class fell on the selected day, so the empty-state panel replaces the
                    // list.
                    li_no_session.setVisibility(View.VISIBLE);
                    live_session_recycler.setVisibility(View.GONE);
                }
            }else{
                li_no_session.setVisibility(View.VISIBLE);
                live_session_recycler.setVisibility(View.GONE);
            }
        }
    }

    public void resetFilter() {
    }

    /**
     * Builds the access-expired dialog for the given module mode. The purchase screen opens only
     * when the dialog's callback reports true.
     */
    private void ShowAccessExpire(int moduleMode) {
        AccessExpireDialog accessExpireDialog = new AccessExpireDialog(moduleMode, new DialogCallbackListener() {
            @Override
            public void proceedtobuy(Boolean process) {

                if(process){

                    Intent i = new Intent(getContext(), Buy_Pager.class);
                    startActivity(i);

                }
            }
        });
        // Not cancelable, so the dialog can only be closed through its own controls and their
        // callback.
        accessExpireDialog.setCancelable(false);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dialog is requested.
        accessExpireDialog.show(requireActivity().getSupportFragmentManager(), accessExpireDialog.getTag());
    }

    @Override
    public void display_dialog(Boolean isDisplay, int moduleMode) {

        // A false flag leaves the screen unchanged; only true shows the dialog.
        if(isDisplay)
        ShowAccessExpire(moduleMode);
    }
}
