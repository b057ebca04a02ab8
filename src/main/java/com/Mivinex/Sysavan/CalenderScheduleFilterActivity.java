/*
 * Lets the user switch four schedule categories (linearLearn, linearPractice, linearTest,
 * linearPersonal) on or off and hands the choice back to the activity that started it. onCreate
 * sets the starting state from the "serachString" extra. An empty value or "All" selects all four;
 * any other value is read as comma-separated "1" flags in that fixed order. Each tap in onClick
 * flips one category's boolean flag, its 0/1 status and its background shade. Save and cancel both
 * finish through startSearch, which returns the selection string with a statusCode of 1 or 0.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CalenderScheduleFilterActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linearLearn, linearPractice, linearTest, linearPersonal;
    private TextView btn_create, btn_cancel;

    /**
     * Each category has a boolean and an int status that are always changed together. The boolean
     * drives toggling and the "All" check, and the int is what btnSave writes into the result
     * string.
     */
    boolean isLearnSelected = false; // not selected
    boolean inPracticeSelected = false;
    boolean isTestSelected = false;
    boolean isPersonalSelected = false;

    private int learnSelectedStatus = 0;
    private int practiceSelectedStatus = 0;
    private int testSelecctedStatus = 0;
    private int personalSelectedStatus = 0;

    /**
     * Only btnSave assigns this, so a cancel returns it as "".
     */
    private String selectedString = "";
    /**
     * This default is also the fallback passed to getString when the extra is missing.
     */
    private String serachString = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = this.getResources().getDisplayMetrics().widthPixels;

        setContentView(R.layout.marks_planner_on_calender_schedule);
        // Shrinks the window to the size of its content instead of filling the screen.
        getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLearn = findViewById(R.id.linearLearn);
        linearPractice = findViewById(R.id.linearPractice);
        linearTest = findViewById(R.id.linearTest);
        linearPersonal = findViewById(R.id.linearPersonal);

        btn_create = findViewById(R.id.btn_create);
        btn_cancel = findViewById(R.id.btn_cancel);

        linearLearn.setOnClickListener(this);
        linearPractice.setOnClickListener(this);
        linearTest.setOnClickListener(this);
        linearPersonal.setOnClickListener(this);

        btn_create.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        // Any exception is swallowed. With no extras, intentData is null, so every category stays
        // unselected. If the split gives fewer than four parts, the categories read before the
        // missing index keep their selection and the rest stay unselected.
        try {
            Bundle intentData = getIntent().getExtras();
            serachString = intentData.getString("serachString", serachString);

            // The comparison ignores case, so "all" and "ALL" also select every category.
            if (serachString.equalsIgnoreCase("") || serachString.equalsIgnoreCase("All")) {
                linearLearn.setBackgroundColor(Color.parseColor("#f4f1f1"));
                linearPractice.setBackgroundColor(Color.parseColor("#f4f1f1"));
                linearTest.setBackgroundColor(Color.parseColor("#f4f1f1"));
                linearPersonal.setBackgroundColor(Color.parseColor("#f4f1f1"));

                isLearnSelected = true;
                learnSelectedStatus = 1;
                inPracticeSelected = true;
                practiceSelectedStatus = 1;
                isTestSelected = true;
                testSelecctedStatus = 1;
                isPersonalSelected = true;
                personalSelectedStatus = 1;


            } else {
                // For example, "1,0,1,0" selects linearLearn and linearTest only. Any value other
                // than "1" leaves its category unselected.
                String arr[] = serachString.split(",");

                if (arr[0].equalsIgnoreCase("1")) {
                    linearLearn.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    isLearnSelected = true;
                    learnSelectedStatus = 1;
                }
                if (arr[1].equalsIgnoreCase("1")) {
                    linearPractice.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    inPracticeSelected = true;
                    practiceSelectedStatus = 1;
                }
                if (arr[2].equalsIgnoreCase("1")) {
                    linearTest.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    isTestSelected = true;
                    testSelecctedStatus = 1;
                }
                if (arr[3].equalsIgnoreCase("1")) {
                    linearPersonal.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    isPersonalSelected = true;
                    personalSelectedStatus = 1;
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View v) {
        // Selected rows are shaded #f4f1f1 and unselected rows are white, matching the shading
        // applied in onCreate.
        switch (v.getId()) {
            case R.id.linearLearn:

                if (isLearnSelected) {
                    linearLearn.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    isLearnSelected = false;
                    learnSelectedStatus = 0;

                } else {
                    linearLearn.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    isLearnSelected = true;
                    learnSelectedStatus = 1;
                }

                break;

            case R.id.linearPractice:

                if (inPracticeSelected) {
                    linearPractice.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    inPracticeSelected = false;
                    practiceSelectedStatus = 0;

                } else {
                    linearPractice.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    inPracticeSelected = true;
                    practiceSelectedStatus = 1;
                }

                break;

            case R.id.linearTest:

                if (isTestSelected) {
                    linearTest.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    isTestSelected = false;
                    testSelecctedStatus = 0;

                } else {
                    linearTest.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    isTestSelected = true;
                    testSelecctedStatus = 1;
                }

                break;

            case R.id.linearPersonal:

                if (isPersonalSelected) {
                    linearPersonal.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    isPersonalSelected = false;
                    personalSelectedStatus = 0;

                } else {
                    linearPersonal.setBackgroundColor(Color.parseColor("#f4f1f1"));
                    isPersonalSelected = true;
                    personalSelectedStatus = 1;
                }

                break;

            case R.id.btn_create:
                btnSave();
                break;

            case R.id.btn_cancel:
                btnCancel();
                break;
        }
    }

    public void btnSave() {
        // When all four are selected the result collapses to "All", the same value onCreate treats
        // as select-all. Otherwise it is the four statuses in fixed order. For example, everything
        // selected except linearPersonal gives "1,1,1,0", and nothing selected gives "0,0,0,0".
        if (isLearnSelected && inPracticeSelected && isTestSelected && isPersonalSelected) {
            selectedString = "All";
        } else {
            selectedString = learnSelectedStatus + "," + practiceSelectedStatus + "," + testSelecctedStatus + "," + personalSelectedStatus;
        }

        startSearch(1);

    }

    public void btnCancel() {
        startSearch(0);
    }


    /**
     * Reuses the launching intent, so its incoming extras such as serachString travel back with
     * the new ones. Save and cancel both report RESULT_OK, so the caller must read statusCode (1
     * after save, 0 after cancel) to tell them apart.
     */
    public void startSearch(int statusCode) {
        Intent intent = getIntent();

        intent.putExtra("searchType", "schedule");
        intent.putExtra("selectedString", selectedString);
        intent.putExtra("statusCode", statusCode);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
