/*
 * Lets a user move from the current school-at-home or foundation batch to another batch and give a
 * reason for the switch. onCreate reads the mode from the intent, intilizeview themes the screen
 * and starts the batch request, and itemListener parses the reply into batch, reason and guideline
 * lists that feed two RecyclerView adapters. Both adapters get this activity as their listener,
 * and its batchitemListener and batchReasonitemListener store the chosen section and reason in
 * fields and enable Continue once both are set. Continue checks those fields, asks for
 * confirmation, sends the change request, and on status "1" shows a success dialog, refreshes
 * dashboard status and finishes.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.BatchReasonAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Adapter.SwitchBatchAdapter;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.BatchSwitchConfirmationDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableDetailModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchTimeTableModel;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchinstructionModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSelectedListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.ChangeBatchDetailTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetBatchDetailTask;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetDashboardStatusTask;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GetResponse so the batch-detail request can report back to itemListener, and
 * BatchSelectedListener so the batch and reason adapters can report the user's picks.
 */
public class BatchSwitchingSchoolAtHomeActivity extends AppCompatActivity implements GetResponse, BatchSelectedListener {

    /**
     * Mode string, "school" or "foundation", taken from the intent; it picks the theme, the
     * request flag, the current section id and the package id used in the change request.
     */
    private String batch_of;
    private RecyclerView recycler_batch_option, recycler_reason_option;
    /**
     * Guideline messages collected by itemListener and handed to the confirmation dialog shown
     * before a switch is sent.
     */
    private ArrayList<BatchinstructionModel> batch_instruction;
    /**
     * Created in get_batch_data and dismissed at the end of itemListener, so it covers the whole
     * batch-detail request.
     */
    private Dialog progress;
    private Button btn_continue_batch;
    /**
     * Section id of the batch the user picked, set in batchitemListener; the Continue handler
     * compares it with the current section id before sending.
     */
    private String select_section_id;
    /**
     * Holds the picked batch's start message, not a parsed date; it is passed to the success
     * dialog after a switch.
     */
    private String select_section_date;
    private String select_section_language;
    /**
     * Raw reason text from the reason list; "Others" makes the explanation box required.
     */
    private String selectReasonName;
    /**
     * PPUConstants mode value passed to the dialogs and adapters; itemListener also uses it to
     * choose which current section id to drop from the batch list.
     */
    private int batchForCase;
    /**
     * Reason strings parsed from batch_switch_reasons, shown by BatchReasonAdapter.
     */
    private ArrayList<String> list;
    private LinearLayout lin_reason;
    private EditText etExplainReason;
    /**
     * The two flags record whether a reason and a batch have been picked; Continue is enabled only
     * once both are true, whichever pick comes second.
     */
    private boolean reasoncheck = false;
    private boolean batchcheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_switching_school_at_home);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // The "school" default applies when there is no extras bundle or it lacks the
        // "batch_of" key.
        batch_of = "school";
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("batch_of")) {
                batch_of = b.getString("batch_of");
            } else {
                batch_of = "school";
            }
        }
        // Must run after batch_of is set, because every branch in intilizeview and get_batch_data
        // reads it.
        intilizeview();
    }

    // InitView method
    private void intilizeview() {
        RelativeLayout relative_batch_main = findViewById(R.id.relative_batch_main);

        // Any batch_of other than "school" or "foundation" leaves the default background and
        // batchForCase at the int default of 0.
        if (batch_of.equalsIgnoreCase("school")) {
            Util.setStatusBarGradiantOrange(this);
            relative_batch_main.setBackgroundResource(R.drawable.rectangle_btn_fill_orange);
            batchForCase = PPUConstants.SchoolAtHomeModuleMode;
        } else if (batch_of.equalsIgnoreCase("foundation")) {
            Util.setStatusBarGradiantFoundation(this);
            relative_batch_main.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            batchForCase = PPUConstants.FoundationModuleMode;
        }

        // These lists must exist before get_batch_data, because itemListener appends to them
        // rather than creating them.
        batch_instruction = new ArrayList<>();
        list = new ArrayList<>();

        btn_continue_batch = findViewById(R.id.btn_continue_batch);
        etExplainReason = findViewById(R.id.etExplainReason);

        lin_reason = findViewById(R.id.lin_reason);
        TextView batch_select_txt = findViewById(R.id.txt_batch_select_text);
        TextView select_reason_txt = findViewById(R.id.txt_batch_select_reason);
        TextView subtoolbar_batch = findViewById(R.id.subToolbar_batch);
        recycler_batch_option = findViewById(R.id.recycler_batch_option);
        recycler_reason_option = findViewById(R.id.recycler_reason_option);
        ImageView backBtn = findViewById(R.id.backBtn_batch);


        btn_continue_batch.setText(Constants.txt_continue);
        // Starts disabled and greyed by layout; batchitemListener or batchReasonitemListener
        // enables it once both a batch and a reason are chosen.
        btn_continue_batch.setEnabled(false);
        select_reason_txt.setText(Constants.select_reason_txt);
        subtoolbar_batch.setText(Constants.switch_batch_txt);
        batch_select_txt.setText(Constants.select_batch_txt);
        GenericFontManager.setFontFamily(this, batch_select_txt, 1);
        GenericFontManager.setFontFamily(this, btn_continue_batch, 2);
        GenericFontManager.setFontFamily(this, subtoolbar_batch, 2);
        GenericFontManager.setFontFamily(this, select_reason_txt, 1);


        //Call All Batch Data
        get_batch_data();

        //Back Button
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The school and foundation branches run the same steps and differ only in the current
        // section id and package id constants they send.
        btn_continue_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (batch_of.equalsIgnoreCase("school")) {
                    // Passes when a batch is picked and the reason is anything but "Others", or is
                    // "Others" with a non-empty explanation. The literal is the receiver of
                    // equalsIgnoreCase, so a null selectReasonName does not throw; it simply
                    // counts as not "Others".
                    if (select_section_id != null && !select_section_id.isEmpty() && (!("Others".equalsIgnoreCase(selectReasonName)) || ("Others".equalsIgnoreCase(selectReasonName) && !etExplainReason.getText().toString().equalsIgnoreCase("")))) {
                        // Picking the batch the user is already in only shows a toast, and no
                        // request is made.
                        if (select_section_id.equalsIgnoreCase(PPUConstants.school_at_home_section_id)) {
                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.select_same_txt, Toast.LENGTH_SHORT).show();
                        } else {
                            // With "Others" the sent reason includes the explanation. For example,
                            // with the explanation "timing" it becomes Constants.others + "- timing".
                            // selectReasonName keeps the raw pick, so every tap reads the current text.
                            final String reasonToSend = "Others".equalsIgnoreCase(selectReasonName) ? Constants.others + "- " + etExplainReason.getText().toString() : selectReasonName;
                            // The change request is sent only when the dialog callback gets true;
                            // any other value leaves the screen as it is.
                            new BatchSwitchConfirmationDialog().batchChangeConfirmation(BatchSwitchingSchoolAtHomeActivity.this, batch_instruction, batchForCase, new DialogCallbackListener() {
                                @Override
                                public void proceedtobuy(Boolean backpress) {
                                    if (backpress) {
                                        // Arguments are the current section id, the picked section
                                        // id, the reason text and the package id, in that order;
                                        // the reply arrives in the anonymous itemListener below.
                                        new ChangeBatchDetailTask(BatchSwitchingSchoolAtHomeActivity.this, PPUConstants.school_at_home_section_id, select_section_id, reasonToSend, PPUConstants.school_at_home_batch_package_id, new GetResponse() {
                                            @Override
                                            public void itemListener(String response) {
                                                // A null or empty reply is ignored with no message,
                                                // so the user stays on the screen.
                                                if ((response != null) && (!response.isEmpty())) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        if (jsonObject.has("status")) {
                                                            String status = jsonObject.getString("status");
                                                            if (status.equalsIgnoreCase("1")) {
                                                                // Success is a "status" of exactly "1"
                                                                // (case-insensitive compare); the dialog shows the
                                                                // picked batch's start message and language saved in
                                                                // batchitemListener.
                                                                new BatchSwitchConfirmationDialog().sucessbatchChange(BatchSwitchingSchoolAtHomeActivity.this, select_section_date, select_section_language, batchForCase, new DialogCallbackListener() {
                                                                    @Override
                                                                    public void proceedtobuy(Boolean aBoolean) {
                                                                        // The screen finishes only from the dashboard status
                                                                        // task's callback, so the refresh runs before the
                                                                        // activity closes.
                                                                        new GetDashboardStatusTask(BatchSwitchingSchoolAtHomeActivity.this, true, new DialogCallbackListener() {
                                                                            @Override
                                                                            public void proceedtobuy(Boolean aBoolean) {
                                                                                finish();
                                                                            }
                                                                        }).
                                                                                execute();
                                                                    }
                                                                });
                                                            } else {
                                                                // Any status other than "1" gets the generic error
                                                                // toast.
                                                                Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            // A reply without a "status" key is treated as a
                                                            // failure too.
                                                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (JSONException e) {
                                                        // A reply that is not valid JSON is only printed;
                                                        // the user sees no message.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        // Which toast appears depends only on whether the explanation box is
                        // empty, not on which check failed; for example, with no batch picked and
                        // an empty box the reason prompt shows.
                        if (etExplainReason != null && etExplainReason.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.select_reason_txt, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.select_atleast_txt, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (batch_of.equalsIgnoreCase("foundation")) {
                    // Same check as the school branch; see the comments there for how null and
                    // "Others" are handled.
                    if (select_section_id != null && !select_section_id.isEmpty() && (!("Others".equalsIgnoreCase(selectReasonName)) || ("Others".equalsIgnoreCase(selectReasonName) && !etExplainReason.getText().toString().equalsIgnoreCase("")))) {
                        // Here the current section is foundation_section_id, so choosing it again
                        // only shows the same-batch toast.
                        if (select_section_id.equalsIgnoreCase(PPUConstants.foundation_section_id)) {
                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.select_same_txt, Toast.LENGTH_SHORT).show();
                        } else {
                            final String reasonToSend = "Others".equalsIgnoreCase(selectReasonName) ? Constants.others + "- " + etExplainReason.getText().toString() : selectReasonName;
                            new BatchSwitchConfirmationDialog().batchChangeConfirmation(BatchSwitchingSchoolAtHomeActivity.this, batch_instruction, batchForCase, new DialogCallbackListener() {
                                @Override
                                public void proceedtobuy(Boolean backpress) {
                                    if (backpress) {
                                        // Sends the foundation section and package ids in the same
                                        // argument order as the school request.
                                        new ChangeBatchDetailTask(BatchSwitchingSchoolAtHomeActivity.this, PPUConstants.foundation_section_id, select_section_id, reasonToSend, PPUConstants.foundation_batch_package_id, new GetResponse() {
                                            @Override
                                            public void itemListener(String response) {
                                                if ((response != null) && (!response.isEmpty())) {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        if (jsonObject.has("status")) {
                                                            String status = jsonObject.getString("status");
                                                            if (status.equalsIgnoreCase("1")) {
                                                                new BatchSwitchConfirmationDialog().sucessbatchChange(BatchSwitchingSchoolAtHomeActivity.this, select_section_date, select_section_language, batchForCase, new DialogCallbackListener() {
                                                                    @Override
                                                                    public void proceedtobuy(Boolean aBoolean) {
                                                                        new GetDashboardStatusTask(BatchSwitchingSchoolAtHomeActivity.this, true, new DialogCallbackListener() {
                                                                            @Override
                                                                            public void proceedtobuy(Boolean aBoolean) {
                                                                                finish();
                                                                            }
                                                                        }).
                                                                                execute();

                                                                    }
                                                                });
                                                            } else {
                                                                Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        if (etExplainReason != null && etExplainReason.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.select_reason_txt, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, Constants.select_atleast_txt, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }

    /**
     * Shows the progress dialog and starts the batch-detail request for the current mode; the
     * reply is handled by itemListener on this activity.
     */
    private void get_batch_data() {
        progress = Util.CustomIndoProgress(BatchSwitchingSchoolAtHomeActivity.this);
        if (batch_of.equalsIgnoreCase("school")) {
            // The third argument is 0 in school mode and 1 in foundation mode; "live" is passed
            // the same way in both.
            new GetBatchDetailTask(BatchSwitchingSchoolAtHomeActivity.this, "live", 0, this).execute();
        } else if (batch_of.equalsIgnoreCase("foundation")) {
            new GetBatchDetailTask(BatchSwitchingSchoolAtHomeActivity.this, "live", 1, this).execute();
        }
    }

    // Response listener for the batch detail request
    @Override
    public void itemListener(String response) {
        // With a null or empty reply no lists are filled and no adapter is set, but the progress
        // dialog is still dismissed at the end.
        if (response != null && !response.isEmpty()) {
            // Declared outside the try so batches added before an exception are still shown; for
            // example, if parsing fails while reading the third batch, the first two reach the
            // adapter.
            ArrayList<BatchModel> batchModelArrayList = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString returns an empty string for missing keys, so a reply without "status"
                // falls to the else branch rather than throwing.
                String status = jsonObject.optString("status");
                String response_msg = jsonObject.optString("message");
                String total_batch_switched = jsonObject.optString("total_batch_switched");
                String server_date = jsonObject.optString("server_date");
                if (status.equalsIgnoreCase("1")) {
                    if (jsonObject.has("batch_data")) {
                        JSONArray batch_data = jsonObject.optJSONArray("batch_data");
                        if (batch_data != null && batch_data.length() > 0) {
                            for (int i = 0; i < batch_data.length(); i++) {
                                JSONObject batch_object = batch_data.optJSONObject(i);
                                // Null or empty entries in batch_data are skipped, so list
                                // positions do not match array indexes when some are skipped.
                                if (batch_object != null && batch_object.length() > 0) {
                                    BatchModel model = new BatchModel();

                                    // Each batch starts collapsed in the list.
                                    model.setExpanded_batch(false);
                                    model.setBatch_home_school_id(batch_object.optString("home_school_id"));
                                    model.setBatch_home_section_id(batch_object.optString("home_section_id"));
                                    // batch_id is optional; without it the model keeps whatever
                                    // value it was created with.
                                    if (batch_object.has("batch_id")) {
                                        model.setBatchID(batch_object.optString("batch_id"));
                                    }
                                    model.setBatch_home_section_name(batch_object.optString("home_section_name"));
                                    model.setBatch_language(batch_object.optString("batch_language"));
                                    model.setBatch_start_msg(batch_object.optString("batch_start_msg"));
                                    model.setBatch_section_end_date(batch_object.optString("section_end_date"));
                                    model.setBatch_subjects(batch_object.optString("subjects"));
                                    model.setBatch_frequency_of_classes(batch_object.optString("frequency_of_classes"));
                                    model.setBatch_days(batch_object.optString("days"));
                                    model.setBatch_total_sessions_per_week(batch_object.optString("total_sessions_per_week"));
                                    model.setBatch_per_session_duration_mins(batch_object.optString("per_session_duration_mins"));

                                    // The time table is two levels deep: one model per day_index,
                                    // each holding that day's timings with start time, end time
                                    // and subject.
                                    ArrayList<BatchTimeTableModel> batchTimeTableModelArrayList = new ArrayList<>();
                                    if (batch_object.has("time_table")) {
                                        JSONArray time_table = batch_object.optJSONArray("time_table");
                                        if (time_table != null && time_table.length() > 0) {
                                            for (int j = 0; j < time_table.length(); j++) {
                                                JSONObject table_object = time_table.optJSONObject(j);
                                                if (table_object != null && table_object.length() > 0) {
                                                    BatchTimeTableModel table_model = new BatchTimeTableModel();
                                                    table_model.setDay_index(table_object.optString("day_index"));

                                                    ArrayList<BatchTimeTableDetailModel> batchTimeTableDetailModelArrayList = new ArrayList<>();
                                                    if (table_object.has("timings")) {
                                                        JSONArray timings = table_object.optJSONArray("timings");
                                                        if (timings != null && timings.length() > 0) {
                                                            for (int k = 0; k < timings.length(); k++) {
                                                                JSONObject details_object = timings.optJSONObject(k);
                                                                if (details_object != null && details_object.length() > 0) {
                                                                    BatchTimeTableDetailModel detailModel = new BatchTimeTableDetailModel();
                                                                    detailModel.setClass_start_time(details_object.optString("class_start_time"));
                                                                    detailModel.setClass_end_time(details_object.optString("class_end_time"));
                                                                    detailModel.setClass_subject(details_object.optString("subject"));
                                                                    batchTimeTableDetailModelArrayList.add(detailModel);
                                                                }
                                                            }
                                                            // The detail list is attached only when timings is a
                                                            // non-empty array, so a day without timings is still
                                                            // added but has no detail list set.
                                                            table_model.setTableDetailModelArrayList(batchTimeTableDetailModelArrayList);
                                                        }
                                                    }
                                                    batchTimeTableModelArrayList.add(table_model);
                                                }
                                            }
                                        }

                                        // Set whenever time_table is present, even if every day
                                        // was skipped and the list is empty.
                                        model.setTimeTableModelArrayList(batchTimeTableModelArrayList);
                                    }
                                    batchModelArrayList.add(model);
                                }
                            }
                        }
                    }


                    //guideline
                    if (jsonObject.has("batch_switch_guidelines")) {
                        // Guideline messages are appended in server order; empty messages and
                        // empty objects are skipped.
                        JSONArray batch_switch_guide = jsonObject.optJSONArray("batch_switch_guidelines");
                        if (batch_switch_guide != null && batch_switch_guide.length() > 0) {
                            for (int i = 0; i < batch_switch_guide.length(); i++) {
                                JSONObject switch_object = batch_switch_guide.optJSONObject(i);
                                if (switch_object != null && switch_object.length() > 0) {
                                    String message = switch_object.optString("message");
                                    if (message != null && !message.isEmpty()) {
                                        BatchinstructionModel instructionModel = new BatchinstructionModel(message);
                                        batch_instruction.add(instructionModel);
                                    }
                                }
                            }
                        }
                    }

                    // Reasons are kept as plain strings in server order; empty strings are
                    // skipped.
                    if (jsonObject.has("batch_switch_reasons")) {
                        JSONArray batch_reasons = jsonObject.optJSONArray("batch_switch_reasons");
                        if (batch_reasons != null && batch_reasons.length() > 0) {
                            for (int i = 0; i < batch_reasons.length(); i++) {
                                JSONObject reasons_object = batch_reasons.optJSONObject(i);
                                if (reasons_object != null && reasons_object.length() > 0) {
                                    String reason = reasons_object.optString("reason");
                                    if (reason != null && !reason.isEmpty()) {
                                        list.add(reason);
                                    }
                                }
                            }
                        }
                    }

                    // Added after the batch_switch_guidelines messages, so it is always the last
                    // instruction the confirmation dialog receives.
                    if (jsonObject.has("non_recurring_guideline")) {
                        String non_recurring_guideline = jsonObject.optString("non_recurring_guideline");
                        if (non_recurring_guideline != null && !non_recurring_guideline.isEmpty()) {
                            BatchinstructionModel instructionModel = new BatchinstructionModel(non_recurring_guideline);
                            batch_instruction.add(instructionModel);
                        }
                    }


                } else {
                    // On a failing status only the server message is shown; batchModelArrayList
                    // stays empty, so the Continue button is hidden below.
                    Toast.makeText(BatchSwitchingSchoolAtHomeActivity.this, "" + response_msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any parse error is only logged, and the code below still runs with whatever was
                // parsed before the error.
                LogEm.e("EM", e.getMessage());
            }

            // This removes at most one entry: the first whose section id equals the current one
            // (foundation_section_id in foundation mode, else school_at_home_section_id). The break stops the index loop right after remove(i). For
            // example, ids [A, S, B] with S matching become [A, B].
            if (batchModelArrayList.size() > 0) {
                for (int i = 0; i < batchModelArrayList.size(); i++) {
                    BatchModel model = batchModelArrayList.get(i);
                    // The current section constant is the receiver of equalsIgnoreCase, so a batch
                    // with a null section id is kept rather than throwing.
                    if ((batchForCase == PPUConstants.FoundationModuleMode ? PPUConstants.foundation_section_id : PPUConstants.school_at_home_section_id).equalsIgnoreCase(model.getBatch_home_section_id())) {
                        batchModelArrayList.remove(i);
                        break;
                    }
                }

                // The list is shown only if some other batch remains after the current one is
                // removed.
                if (batchModelArrayList.size() > 0) {
                    // The adapter gets this activity as listener, which is how batchitemListener
                    // receives the picked batch.
                    SwitchBatchAdapter switchBatchAdapter = new SwitchBatchAdapter(BatchSwitchingSchoolAtHomeActivity.this, batchModelArrayList, batchForCase, this);

                    recycler_batch_option.setLayoutManager(new LinearLayoutManager(BatchSwitchingSchoolAtHomeActivity.this, LinearLayoutManager.VERTICAL, false));
                    recycler_batch_option.setNestedScrollingEnabled(false);
                    recycler_batch_option.setAdapter(switchBatchAdapter);
                    switchBatchAdapter.notifyDataSetChanged();


                    // The reason section is shown only when at least one reason was parsed;
                    // otherwise it is hidden and no reason can be picked.
                    if (list != null && list.size() > 0) {
                        lin_reason.setVisibility(View.VISIBLE);
                        BatchReasonAdapter tagAdapter = new BatchReasonAdapter(BatchSwitchingSchoolAtHomeActivity.this, list, batchForCase, this);

                        recycler_reason_option.setLayoutManager(new LinearLayoutManager(BatchSwitchingSchoolAtHomeActivity.this, LinearLayoutManager.VERTICAL, false));
                        recycler_reason_option.setNestedScrollingEnabled(false);
                        recycler_reason_option.setAdapter(tagAdapter);
                        tagAdapter.notifyDataSetChanged();
                    } else {
                        lin_reason.setVisibility(View.GONE);
                    }

                } else {
                    // Hidden when the only batch returned was the current one, so there is nothing
                    // to switch to.
                    btn_continue_batch.setVisibility(View.GONE);
                }

            } else {
                // Hidden when no batch was parsed at all, for example after a failing status, a
                // missing batch_data array or an error before the first batch.
                btn_continue_batch.setVisibility(View.GONE);
            }

        }
        // Reached on every path of this method, including a null reply, so the progress dialog
        // from get_batch_data is always dismissed here.
        Util.hideProgressDialog(progress);
    }


    /**
     * Only delegates to the default behaviour; the toolbar back button calls it too, so both close
     * the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Enables the Continue button with the mode's colour (a fixed orange for school, the
     * foundation gradient drawable for foundation) or disables it and greys it out.
     */
    private void continuebuttoncase(boolean batchcheck) {
        if (batch_of.equalsIgnoreCase("school")) {
            if (batchcheck) {
                btn_continue_batch.setEnabled(true);
                btn_continue_batch.setBackgroundColor(Color.parseColor("#FFAE1F"));
            } else {
                btn_continue_batch.setEnabled(false);
                btn_continue_batch.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
        } else if (batch_of.equalsIgnoreCase("foundation")) {
            if (batchcheck) {
                btn_continue_batch.setEnabled(true);
                btn_continue_batch.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            } else {
                btn_continue_batch.setEnabled(false);
                btn_continue_batch.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
        }
    }

    /**
     * Same body as continuebuttoncase; it is the version called after a reason pick.
     */
    private void continueReasonButtoncase(boolean batchcheck) {
        if (batch_of.equalsIgnoreCase("school")) {
            if (batchcheck) {
                btn_continue_batch.setEnabled(true);
                btn_continue_batch.setBackgroundColor(Color.parseColor("#FFAE1F"));
            } else {
                btn_continue_batch.setEnabled(false);
                btn_continue_batch.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
        } else if (batch_of.equalsIgnoreCase("foundation")) {
            if (batchcheck) {
                btn_continue_batch.setEnabled(true);
                btn_continue_batch.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            } else {
                btn_continue_batch.setEnabled(false);
                btn_continue_batch.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }
        }
    }

    @Override
    public void batchitemListener(boolean batchcheck, BatchModel model, int position) {
        if (model != null) {
            LogEm.e("EM", "Batch section ID " + model.getBatch_home_section_id());
            LogEm.e("EM", "Batch section Name " + model.getBatch_home_section_name());
            LogEm.e("EM", "Batch ID " + model.getBatchID());
            LogEm.e("EM", "Batch Language " + model.getBatch_language());
            LogEm.e("EM", "Batch Validation " + model.getBatch_validation());

            // The section id, start message and language are kept so the Continue handler and the
            // success dialog can use them later.
            this.batchcheck = batchcheck;
            this.select_section_id = model.getBatch_home_section_id();
            this.select_section_date = model.getBatch_start_msg();
            this.select_section_language = model.getBatch_language();

            // Enables Continue only if a reason was already picked; if the batch comes first,
            // batchReasonitemListener enables it later.
            if (reasoncheck && this.batchcheck) {
                continuebuttoncase(batchcheck);
            }
        }
    }

    @Override
    public void batchReasonitemListener(boolean reasoncheck, String reason_name) {
        // This stores the raw reason. The Continue handler builds the "Others- explanation" text
        // from it when sending.
        this.selectReasonName = reason_name;
        // As with batches, Continue is enabled here only when a batch pick has already set
        // batchcheck.
        this.reasoncheck = reasoncheck;
        if (reasoncheck && this.batchcheck) {
            continueReasonButtoncase(reasoncheck);
        }
        // The explanation box appears only for "Others", in any letter case; hiding it keeps its
        // text, but the Continue handler reads that text only when the reason is "Others".
        if (this.selectReasonName.equalsIgnoreCase("Others")) {
            etExplainReason.setVisibility(View.VISIBLE);
        } else {
            etExplainReason.setVisibility(View.GONE);
        }
    }
}
