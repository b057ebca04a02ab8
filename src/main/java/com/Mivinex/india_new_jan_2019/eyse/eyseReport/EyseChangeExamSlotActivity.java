/*
 * Lets the user move an exam to another date and slot. onCreate takes the available dates, each
 * with its own slots, plus the current start and end times from the intent, shows the current date
 * and time, and fills a date spinner whose first entry is a "Select Date" prompt. Choosing a date
 * rebuilds the slot spinner from that date's slots, again behind a prompt, and choosing a slot
 * enables the confirm button. Confirm sends the chosen date and slot through UpdateEyseExamSlot;
 * on success it clears the isShowEvent preference, shows a confirmation dialog and closes the
 * screen when that dialog calls back.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.dialog.SlotSwitchConfirmationDialog;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.AvailableSlotsModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SlotModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.UpdateEyseExamSlot;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.listeners.SuccessResponseDialog;
import com.com.em.util.Util;

import java.text.ParseException;
import java.util.ArrayList;

public class EyseChangeExamSlotActivity extends AppCompatActivity {
    private Spinner spinner_exam_slot;
    private ArrayList<String> slotlist;
    /**
     * selected_date holds the model's raw exam date, not the formatted label shown in the spinner;
     * selected_slot is cleared whenever a new date is picked so that a new date is never paired
     * with the previous date's slot.
     */
    private String selected_date, selected_slot, start_date, end_date;
    private ArrayList<AvailableSlotsModel> slotsModelArrayList;
    private Button confirm_now;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, which can leave the screen partly built.
        try {
            setContentView(R.layout.activity_eyse_change_exam_slot);
            new PreventScreenCapture(this);
            Util.setOrientation(EyseChangeExamSlotActivity.this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ArrayList<String> dateNamesList = new ArrayList<>();
            slotlist = new ArrayList<>();
            LinearLayout img_btn_back = findViewById(R.id.img_btn_back);
            TextView tv_current_exam_date = findViewById(R.id.tv_current_exam_date);
            TextView tv_current_exam_slot = findViewById(R.id.tv_current_exam_slot);
            confirm_now = findViewById(R.id.confirm_now);
            Spinner selectDate = findViewById(R.id.spinner_date);
            spinner_exam_slot = findViewById(R.id.spinner_exam_slot);
            slotsModelArrayList = new ArrayList<>();

            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("availableSlotsModels")) {
                    // Replaces the empty default list only when the extra exists; the size check
                    // further down also covers a null value.
                    slotsModelArrayList = (ArrayList<AvailableSlotsModel>) intent.getSerializableExtra("availableSlotsModels");
                }
                if (intent.hasExtra("start_date")) {
                    start_date = intent.getStringExtra("start_date");
                }
                if (intent.hasExtra("end_date")) {
                    end_date = intent.getStringExtra("end_date");
                }
            }
            // Confirm starts disabled and is enabled only once a slot has been chosen.
            filterButtonListener(false);

            // Both bounds are needed because the formatting helpers take the start and end as a
            // pair.
            if (start_date != null && !start_date.isEmpty() && end_date != null && !end_date.isEmpty()) {
                tv_current_exam_date.setText(setEysePaperdate(start_date, end_date));
                tv_current_exam_slot.setText(setEysePapertime(start_date, end_date));
            }

            if (slotsModelArrayList != null && slotsModelArrayList.size() > 0) {
                dateNamesList.clear();
                dateNamesList.add("Select Date");
                for (int j = 0; j < slotsModelArrayList.size(); j++) {
                    try {
                        // A date that fails to parse is logged and left out of the list.
                        dateNamesList.add(DateUtility.parseDateformate(slotsModelArrayList.get(j).getExam_date()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(EyseChangeExamSlotActivity.this, R.layout.custom_spinner_dropdown_item, dateNamesList);
                dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
                selectDate.setAdapter(dataAdapter);
                selectDate.setClickable(true);
                selectDate.setEnabled(true);
                // The slot spinner stays disabled until a date is chosen and its slot list is
                // built.
                spinner_exam_slot.setEnabled(false);
                spinner_exam_slot.setClickable(false);
            }

            selectDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // Position 0 is the prompt; the spinner also reports it on first layout, and
                    // ignoring it leaves the current selection unchanged.
                    if (position > 0) {
                        // Because the prompt takes position 0, spinner position p reads model p -
                        // 1, so position 2 selects the second available date.
                        selected_date = slotsModelArrayList.get(position - 1).getExam_date();
                        // Picking a new date invalidates any slot chosen for the previous date, so
                        // the slot is cleared and confirm is disabled again.
                        selected_slot = null;
                        filterButtonListener(false);
                        // If the chosen date has no slots, the slot spinner keeps whatever adapter
                        // and enabled state it already had.
                        if (slotsModelArrayList.get(position - 1) != null && slotsModelArrayList.get(position - 1).getSlotModels() != null && slotsModelArrayList.get(position - 1).getSlotModels().size() > 0) {
                            slotlist.clear();
                            slotlist.add("Select Exam Slot");
                            for (int j = 0; j < slotsModelArrayList.get(position - 1).getSlotModels().size(); j++) {
                                slotlist.add(slotsModelArrayList.get(position - 1).getSlotModels().get(j).getSlot());
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(EyseChangeExamSlotActivity.this, R.layout.custom_spinner_dropdown_item, slotlist);
                            dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
                            spinner_exam_slot.setAdapter(dataAdapter);
                            spinner_exam_slot.setEnabled(true);
                            spinner_exam_slot.setClickable(true);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            spinner_exam_slot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    if (position > 0) {
                        filterButtonListener(true);
                        // No offset is needed here because the prompt is element 0 of slotlist
                        // itself, so the spinner position indexes slotlist directly.
                        selected_slot = slotlist.get(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            img_btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            confirm_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are checked again here even though the button is enabled only
                    // after a slot has been chosen.
                    if (selected_date != null && !selected_date.isEmpty() && selected_slot != null && !selected_slot.isEmpty()) {

                        new UpdateEyseExamSlot(EyseChangeExamSlotActivity.this, selected_date, selected_slot, new SuccessResponseDialog() {
                            @Override
                            public void onSuccess(String response) {
                                // isShowEvent is set to false before the dialog appears, so the
                                // preference is updated even if the user never dismisses it.
                                SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(EyseChangeExamSlotActivity.this);
                                mEditor.putBoolean("isShowEvent", false);
                                mEditor.apply();
                                new SlotSwitchConfirmationDialog().slotChangesSucess(EyseChangeExamSlotActivity.this, selected_date, selected_slot, new DialogCallbackListener() {
                                    @Override
                                    public void proceedtobuy(Boolean proceed) {
                                        // The dialog callback ignores its Boolean argument and
                                        // always closes this screen.
                                        EyseChangeExamSlotActivity.this.finish();

                                    }
                                });
                            }
                        });
                    }
                }
            });
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    //For Filter Button Enable Or Disable
    private void filterButtonListener(boolean value) {
        // Half alpha together with the disabled state shows the button as inactive.
        if (value) {
            confirm_now.setAlpha(1.0f);
            confirm_now.setEnabled(true);
        } else {
            confirm_now.setAlpha(0.5f);
            confirm_now.setEnabled(false);
        }
    }

    //Setup EysePaperTime
    private String setEysePapertime(String start_date, String endDate) {
        String eysePaperdate = "";
        try {
            // Returns an empty string if parsing fails, which leaves the label blank; the date
            // helper below behaves the same way.
            eysePaperdate = DateUtility.dateFormatTime(start_date, endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eysePaperdate;
    }


    //Setup EysePaperDate
    private String setEysePaperdate(String start_date, String end_date) {
        String eysePaperTime = "";
        try {
            eysePaperTime = DateUtility.dateFormatOnlyDate(start_date, end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eysePaperTime;
    }
}
