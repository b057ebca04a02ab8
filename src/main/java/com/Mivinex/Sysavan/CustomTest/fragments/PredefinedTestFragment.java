/*
 * Shows the custom-test dashboard: up to three horizontal lists of tests (predefined templates,
 * previously attempted tests and parent-assigned tests) plus a button that asks the host activity
 * to open test creation. onActivityCreated binds the views, labels them from Constants, reads the
 * service id from the arguments and constructs GetCustomTestDashboardData with this fragment as
 * its SuccessResponseDialog. onSuccess(String) parses the returned JSON into three SampleTemplates
 * lists. setAdapter then gives each non-empty list its own PredefinedTestAdapter and hides the
 * sections that are empty. The host must implement FragmentChangeListener, or onAttach throws.
 */
package com.Mivinex.Sysavan.CustomTest.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.Interface.FragmentChangeListener;
import com.Mivinex.Sysavan.CustomTest.Tasks.GetCustomTestDashboardData;
import com.Mivinex.Sysavan.CustomTest.adapter.PredefinedTestAdapter;
import com.Mivinex.Sysavan.CustomTest.model.SampleTemplates;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PredefinedTestFragment extends Fragment implements SuccessResponseDialog {
    private RecyclerView predefinedRecycler;
    private TextView predefinedTestHeading;
    /**
     * Filled by onSuccess from the sample_templates array and replaced with a fresh list on every
     * parse. It stays null until a non-empty result has been parsed, so setAdapter must only run
     * after onSuccess has built it.
     */
    private List<SampleTemplates> sampleTemplatesList;
    /**
     * Built from attempted_tests; besides the shared paper fields, its items carry result id,
     * attempt number, submit time and source.
     */
    private List<SampleTemplates> attemptedTestsList;
    private TextView attemptedTestHeading;
    /**
     * Built from parent_tests; besides the shared paper fields, its items carry class id, assigned
     * time and source.
     */
    private List<SampleTemplates> parentTestList;
    private TextView parentTestHeading;
    private RecyclerView attemptedTestRecycler;
    private RecyclerView parentRecycler;
    private Button create_test_button;
    /**
     * The host activity, cast in onAttach; used only to switch to the create-new-test screen.
     */
    private FragmentChangeListener fragmentChangeListener;
    /**
     * Section roots; setAdapter makes each one visible and then sets it to GONE if its list is
     * empty.
     */
    private View predefinedTestView;
    private View attemptedTestView;
    private View parentTestView;
    private TextView or_text;
    /**
     * Read from the service_id_key argument and left null when no arguments were set; passed
     * unchanged to the data task and to every adapter.
     */
    private String serviceId;
    /**
     * Loaded in onActivityCreated, before the click listener is attached, so it is ready when a
     * tap logs its Firebase events.
     */
    private SharedPreferences pref;
    private Context context;
    /**
     * Container that ends up visible only when all three lists come back empty.
     */
    private LinearLayout llNoDataFound;
    private TextView no_test_found;
    private TextView no_test_found_text;
    private TextView select_test_text;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentChangeListener interface");
        }
    }

    /**
     * Builds the fragment with the caller's bundle as its arguments; onActivityCreated reads
     * service_id_key from that bundle.
     */
    public static PredefinedTestFragment newInstance(Bundle bundle) {
        final PredefinedTestFragment predefinedTestFragment = new PredefinedTestFragment();
        predefinedTestFragment.setArguments(bundle);
        return predefinedTestFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_predefined_test, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        pref = SharedPrefrences.getPreferences(getActivity());
        if (view != null) {
            predefinedTestView = view.findViewById(R.id.predefined_test_layout);
            attemptedTestView = view.findViewById(R.id.attempted_test_layout);
            parentTestView = view.findViewById(R.id.parent_test_layout);
            or_text = view.findViewById(R.id.or_text);
            create_test_button = view.findViewById(R.id.create_test_button);
            select_test_text = view.findViewById(R.id.select_test_text);
            no_test_found = view.findViewById(R.id.no_test_found);
            llNoDataFound = view.findViewById(R.id.llNoDataFound);
            no_test_found_text = view.findViewById(R.id.no_test_found_text);
            // The three sections reuse one inner layout, so these lookups are scoped to each
            // section root. Searching the whole fragment view would return the same first match
            // for all three sections.
            predefinedTestHeading = predefinedTestView.findViewById(R.id.test_heading);
            attemptedTestHeading = attemptedTestView.findViewById(R.id.test_heading);
            parentTestHeading = parentTestView.findViewById(R.id.test_heading);
            predefinedRecycler = predefinedTestView.findViewById(R.id.test_recycler);
            attemptedTestRecycler = attemptedTestView.findViewById(R.id.test_recycler);
            parentRecycler = parentTestView.findViewById(R.id.test_recycler);
            create_test_button.setText(Constants.create_new_test_);
            predefinedTestHeading.setText(Constants.predefined_test);
            attemptedTestHeading.setText(Constants.previously_attempted_test);
            parentTestHeading.setText(Constants.parent_assigned_test);
            or_text.setText(Constants.OR);
            Bundle bundle = getArguments();
            if (bundle != null) {
                serviceId = bundle.getString("service_id_key");
            }
            no_test_found.setText(Constants.no_predefined_test_available);
            no_test_found_text.setText(Constants.no_predefined_test_available_text);
            select_test_text.setText(Constants.select_test);
            // Only the constructor is called; the fragment is handed in as the
            // SuccessResponseDialog, and onSuccess(String) below is where the dashboard JSON is
            // parsed. serviceId may be null here if no arguments were given.
            new GetCustomTestDashboardData(getContext(), serviceId, this);
            create_test_button.setOnClickListener(onClickListener);
            // Must follow the lookups above, because it styles the bound views using the context
            // saved in onAttach.
            setCustomFont();
        }
    }

    /**
     * Applies a GenericFontManager font family to each label and to the button; every view must
     * already be bound when this runs.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(context, select_test_text, 2);
        GenericFontManager.setFontFamily(context, or_text, 1);
        GenericFontManager.setFontFamily(context, predefinedTestHeading, 2);
        GenericFontManager.setFontFamily(context, attemptedTestHeading, 2);
        GenericFontManager.setFontFamily(context, parentTestHeading, 2);
        GenericFontManager.setFontFamily(context, create_test_button, 2);
        GenericFontManager.setFontFamily(context, no_test_found, 3);
        GenericFontManager.setFontFamily(context, no_test_found_text, 2);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is attached only to create_test_button, but the id check keeps any
            // other view from triggering navigation if the listener is reused.
            int id = v.getId();
            if (id == R.id.create_test_button) {
                // Two analytics events are logged for the same tap before the host is asked to
                // switch screens.
                UtilCommon.logFireBaseEvents(getActivity(), pref, "Create_new_test", "", "", "");
                UtilCommon.logFireBaseEvents(getActivity(), pref, "create_your_test_click", "", "", "");
                fragmentChangeListener.fragmentChangeCreateNewTest();
            }
        }
    };

    @Override
    public void onSuccess(String result) {
        create_test_button.setVisibility(View.VISIBLE);
        or_text.setVisibility(View.VISIBLE);
        if (!result.isEmpty()) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                // optJSONArray returns null for a missing or non-array key, so any section may be
                // absent from the result; the null checks below then leave that list empty.
                JSONArray jsonArrayPredefined = jsonObject.optJSONArray("sample_templates");
                JSONArray jsonArrayAttempted = jsonObject.optJSONArray("attempted_tests");
                JSONArray jsonArrayParent = jsonObject.optJSONArray("parent_tests");
                // Fresh lists are created on each call, so a second response replaces the previous
                // sections rather than adding to them.
                sampleTemplatesList = new ArrayList<>();
                attemptedTestsList = new ArrayList<>();
                parentTestList = new ArrayList<>();
                if (jsonArrayPredefined != null && jsonArrayPredefined.length() > 0) {
                    for (int i = 0; i < jsonArrayPredefined.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayPredefined.optJSONObject(i);
                        // Elements that are not objects, or are empty objects, are skipped.
                        // optString gives an empty string for a missing key, so a partial item
                        // still yields a SampleTemplates with blank fields.
                        if (jsonObject1 != null && jsonObject1.length() > 0) {
                            SampleTemplates sampleTemplates = new SampleTemplates();
                            String paper_id = jsonObject1.optString("paper_id");
                            String paper_type = jsonObject1.optString("paper_type");
                            String paper_name = jsonObject1.optString("paper_name");
                            String paper_questions = jsonObject1.optString("paper_questions");
                            String paper_time = jsonObject1.optString("paper_time");
                            String course_flag = jsonObject1.optString("course_flag");
                            String assign_auto_id = jsonObject1.optString("assign_auto_id");
                            sampleTemplates.setPaper_id(paper_id);
                            sampleTemplates.setPaper_type(paper_type);
                            sampleTemplates.setPaper_name(paper_name);
                            sampleTemplates.setPaper_questions(paper_questions);
                            sampleTemplates.setPaper_time(paper_time);
                            sampleTemplates.setCourse_flag(course_flag);
                            sampleTemplates.setAssign_auto_id(assign_auto_id);
                            sampleTemplatesList.add(sampleTemplates);
                        }
                    }
                }
                if (jsonArrayAttempted != null && jsonArrayAttempted.length() > 0) {
                    for (int i = 0; i < jsonArrayAttempted.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayAttempted.optJSONObject(i);
                        // Created before the check but added only when the element passes it, so a
                        // skipped entry leaves nothing in the list.
                        SampleTemplates attemptedTests = new SampleTemplates();
                        if (jsonObject1 != null && jsonObject1.length() > 0) {
                            String paper_id = jsonObject1.optString("paper_id");
                            String paper_type = jsonObject1.optString("paper_type");
                            String paper_name = jsonObject1.optString("paper_name");
                            String paper_questions = jsonObject1.optString("paper_questions");
                            String paper_time = jsonObject1.optString("paper_time");
                            String course_flag = jsonObject1.optString("course_flag");
                            String assign_auto_id = jsonObject1.optString("assign_auto_id");
                            String res_auto_id = jsonObject1.optString("res_auto_id");
                            String attempt_number = jsonObject1.optString("attempt_number");
                            String paper_submit_time = jsonObject1.optString("paper_submit_time");
                            String paper_source = jsonObject1.optString("paper_source");
                            attemptedTests.setPaper_id(paper_id);
                            attemptedTests.setPaper_type(paper_type);
                            attemptedTests.setPaper_name(paper_name);
                            attemptedTests.setPaper_questions(paper_questions);
                            attemptedTests.setPaper_time(paper_time);
                            attemptedTests.setCourse_flag(course_flag);
                            attemptedTests.setAssign_auto_id(assign_auto_id);
                            attemptedTests.setRes_auto_id(res_auto_id);
                            attemptedTests.setAttempt_number(attempt_number);
                            attemptedTests.setPaper_submit_time(paper_submit_time);
                            attemptedTests.setPaper_source(paper_source);

                            attemptedTestsList.add(attemptedTests);
                        }
                    }
                }
                if (jsonArrayParent != null && jsonArrayParent.length() > 0) {
                    for (int i = 0; i < jsonArrayParent.length(); i++) {
                        JSONObject jsonObject1 = jsonArrayParent.optJSONObject(i);
                        SampleTemplates parentTests = new SampleTemplates();
                        if (jsonObject1 != null && jsonObject1.length() > 0) {
                            String paper_id = jsonObject1.optString("paper_id");
                            String paper_type = jsonObject1.optString("paper_type");
                            String paper_name = jsonObject1.optString("paper_name");
                            String paper_questions = jsonObject1.optString("paper_questions");
                            String paper_time = jsonObject1.optString("paper_time");
                            String course_flag = jsonObject1.optString("course_flag");
                            String assign_auto_id = jsonObject1.optString("assign_auto_id");
                            // Parent-assigned tests read class id, assigned time and source in
                            // place of the attempt fields.
                            String class_id = jsonObject1.optString("class_id");
                            String paper_assigned_time = jsonObject1.optString("paper_assigned_time");
                            String paper_source = jsonObject1.optString("paper_source");

                            parentTests.setPaper_id(paper_id);
                            parentTests.setPaper_type(paper_type);
                            parentTests.setPaper_name(paper_name);
                            parentTests.setPaper_questions(paper_questions);
                            parentTests.setPaper_time(paper_time);
                            parentTests.setCourse_flag(course_flag);
                            parentTests.setAssign_auto_id(assign_auto_id);
                            parentTests.setClass_id(class_id);
                            parentTests.setPaper_assigned_time(paper_assigned_time);
                            parentTests.setPaper_source(paper_source);

                            parentTestList.add(parentTests);
                        }
                    }
                }
                // Net effect: llNoDataFound is visible only when all three lists are empty. When
                // parent tests exist, the inner condition fails and the container is hidden;
                // otherwise the result depends on the other two lists. Example: 0 templates, 0
                // attempted and 2 parent gives GONE, while 0, 0 and 0 gives VISIBLE.
                if (parentTestList != null && parentTestList.size() != 0) {
                    if (sampleTemplatesList.size() < 1 && attemptedTestsList.size() < 1 && parentTestList.size() < 1) {
                        llNoDataFound.setVisibility(View.VISIBLE);
                    } else {
                        llNoDataFound.setVisibility(View.GONE);
                    }
                } else if (sampleTemplatesList.size() < 1 && attemptedTestsList.size() < 1) {
                    llNoDataFound.setVisibility(View.VISIBLE);
                } else {
                    llNoDataFound.setVisibility(View.GONE);
                }
                // Runs only after all three lists are built, which setAdapter relies on when it
                // reads their sizes.
                setAdapter();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setAdapter() {
        // All sections start visible and each is hidden below if its list is empty, so a repeated
        // call can bring back a section that an earlier call hid.
        predefinedTestView.setVisibility(View.VISIBLE);
        attemptedTestView.setVisibility(View.VISIBLE);
        parentTestView.setVisibility(View.VISIBLE);
        // When only one section has tests, push the "or" text further down
        if (sampleTemplatesList.size() > 0 && attemptedTestsList.size() == 0 && parentTestList.size() == 0) {
            // Each of the three branches applies the same params: wrap-content size, centred
            // gravity and a top margin of 300 pixels, since setMargins takes pixels. Example: 3
            // templates, 0 attempted and 0 parent take this first branch. With two or more
            // sections filled, or with all of them empty, or_text keeps its existing params.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams myLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            myLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            myLayoutParams.setMargins(0, 300, 0, 0);
            or_text.setLayoutParams(layoutParams);
        } else if (sampleTemplatesList.size() == 0 && attemptedTestsList.size() > 0 && parentTestList.size() == 0) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams myLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            myLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            myLayoutParams.setMargins(0, 300, 0, 0);
            or_text.setLayoutParams(layoutParams);
        } else if (sampleTemplatesList.size() == 0 && attemptedTestsList.size() == 0 && parentTestList.size() > 0) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams myLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            myLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            myLayoutParams.setMargins(0, 300, 0, 0);
            or_text.setLayoutParams(layoutParams);
        }
        if (sampleTemplatesList != null && sampleTemplatesList.size() > 0) {
            // Each filled section gets a horizontal list with nested scrolling turned off and its
            // own adapter. The last adapter argument tags which section the items came from.
            predefinedRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            predefinedRecycler.setNestedScrollingEnabled(false);
            PredefinedTestAdapter predefinedTestAdapter = new PredefinedTestAdapter(getContext(), sampleTemplatesList, serviceId, "predefined_screen");
            predefinedRecycler.setAdapter(predefinedTestAdapter);
        } else {
            predefinedTestView.setVisibility(View.GONE);
        }
        if (attemptedTestsList != null && attemptedTestsList.size() > 0) {
            attemptedTestRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            attemptedTestRecycler.setNestedScrollingEnabled(false);
            PredefinedTestAdapter predefinedTestAdapter = new PredefinedTestAdapter(getContext(), attemptedTestsList, serviceId, "attempted_screen");
            attemptedTestRecycler.setAdapter(predefinedTestAdapter);
        } else {
            attemptedTestView.setVisibility(View.GONE);
        }
        if (parentTestList != null && parentTestList.size() > 0) {
            parentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            parentRecycler.setNestedScrollingEnabled(false);
            PredefinedTestAdapter parentTestAdapter = new PredefinedTestAdapter(getContext(), parentTestList, serviceId, "parent_screen");
            parentRecycler.setAdapter(parentTestAdapter);
        } else {
            parentTestView.setVisibility(View.GONE);
        }
        // With no tests at all, the prompt and the or text are hidden and the no-test message is
        // shown. The create button stays visible from onSuccess, so creating a new test remains
        // the one action offered.
        if (attemptedTestsList.size() == 0 && sampleTemplatesList.size() == 0 && parentTestList.size() == 0) {
            or_text.setVisibility(View.GONE);
            select_test_text.setVisibility(View.GONE);
            no_test_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String result, String fromScreen) {
    }
}
