/*
 * Lets the user pick subjects from a searchable list and returns the chosen names to the calling
 * screen. The subject names and the already-selected names arrive as string-list extras. Each name
 * is wrapped in a Chapter, and the same objects are put into two lists that go to the list
 * adapter. Typing rebuilds the adapter and filters it. Reset unselects everything, and Apply
 * returns the selected set under "SET_OR_SELECTED_SUBJECT" with RESULT_OK. The adapter reports
 * selection changes back through onSubjectChecked, which recolors the Apply button.
 */
package com.Mivinex.india_new_jan_2019.attempt_create_test;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.boardpaper.model.FilterInParentTestAndReportListAdapter;
import com.Mivinex.india_new_jan_2019.mct.bean.Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class FilterAttemptCreateTest extends AppCompatActivity implements FilterInParentTestAndReportListAdapter.BackgroundChangeListener {

    private RecyclerView recyclerViewChapter;
    private ArrayList<String> listOfSubjects, listOfSelectedSubjects;
    private EditText editTextSearchBySubject;
    private FilterInParentTestAndReportListAdapter adapterMCT;
    private TextView reset_button, txt_apply, txt_title;
    /**
     * The filtered working list and the full list share the same Chapter instances, so a change to
     * one item's selection shows in both.
     */
    private List<Chapter> boardPaperList;
    private List<Chapter> mainList;
    private ImageView back_img_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_create_test);
        setId();
        setCustomFont();
        listeners();
        setAdapter();
    }

    private void setId() {

        Util.setOrientation(this);
        editTextSearchBySubject = findViewById(R.id.searchView);
        recyclerViewChapter = findViewById(R.id.rv_rchapter);
        reset_button = findViewById(R.id.reset_button);
        txt_apply = findViewById(R.id.txt_apply);
        txt_title = findViewById(R.id.txt_title);
        reset_button = findViewById(R.id.reset_button);
        back_img_btn = findViewById(R.id.back_img_btn);

        mainList = new ArrayList<>();

        txt_title.setText(Constants.tittle_attempt_create_test);
        reset_button.setText(Constants.filter_tab_tv_reset);
        txt_apply.setText(Constants.apply);

        // The subject list extra is required, because prepareListForAdapter iterates it and would
        // throw if it were null.
        listOfSubjects = getIntent().getStringArrayListExtra("SET_OF_SUBJECTS");
        listOfSelectedSubjects = getIntent().getStringArrayListExtra("SET_OR_SELECTED_SUBJECT");

        boardPaperList = new ArrayList<>();

        prepareListForAdapter();

    }

    private void prepareListForAdapter() {
        // Duplicate names become separate Chapter objects, one per occurrence.
        for (String chapterName : listOfSubjects) {
            Chapter chapter = new Chapter();
            chapter.setRackName(chapterName);
            boardPaperList.add(chapter);
            mainList.add(chapter);
        }
    }

    private void listeners() {

        back_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The super call runs the activity's default back handling.
                FilterAttemptCreateTest.super.onBackPressed();

            }
        });

        txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection is read from the current adapter instance, which is replaced on each
                // search change.
                Set<String> selectedSubjects = adapterMCT.getSelectedSubject();
                if (!selectedSubjects.isEmpty()) {
                    Intent resultIntent = new Intent();
                    // The set is copied through an array into an ArrayList, because
                    // putStringArrayListExtra needs an ArrayList. The order follows the set's
                    // iteration order.
                    String[] strSet = new String[selectedSubjects.size()];
                    selectedSubjects.toArray(strSet);
                    List<String> listStrSelected = new ArrayList<>(Arrays.asList(strSet));
                    resultIntent.putStringArrayListExtra("SET_OR_SELECTED_SUBJECT", new ArrayList<>(listStrSelected));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    // An empty selection keeps the screen open, shows a long toast and returns no
                    // result.
                    Toast.makeText(getApplicationContext(), Constants.Please_select_any_subject_first, Toast.LENGTH_LONG).show();
                }
            }
        });

        //Reset button is used to remove selected list and setBackgroundResource is change to gray
        reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is grayed here directly, without waiting for an onSubjectChecked
                // callback.
                txt_apply.setBackgroundResource(R.drawable.gray_rectangle_gradient_bg);
                adapterMCT.getSelectedSubject().clear();
                clearAdapterList();

            }
        });

        editTextSearchBySubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke creates a fresh adapter from the shared lists and then filters it
                // by the full current text. Any exception is printed and does not reach the
                // caller.
                try {
                    setAdapter();
                    adapterMCT.getFilter().filter(editTextSearchBySubject.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    //clear adapter List removing selected all item and notify data change
    private void clearAdapterList() {
        // Only the working list is walked, and the main list's items change too because they are
        // the same objects.
        for (Chapter chapter : boardPaperList) {
            chapter.setSelected(false);
        }
        adapterMCT.notifyDataSetChanged();
    }

    //set custome Font for text view
    private void setCustomFont() {

        GenericFontManager.setFontFamily(this, txt_title, 2);
        GenericFontManager.setFontFamily(this, reset_button, 2);
        GenericFontManager.setFontFamily(this, txt_apply, 2);

    }

    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewChapter.setLayoutManager(linearLayoutManager);
        // The pre-selected names from the intent are passed on every rebuild, so each new adapter
        // gets the same list.
        adapterMCT = new FilterInParentTestAndReportListAdapter(this, boardPaperList, mainList, listOfSelectedSubjects);
        recyclerViewChapter.setAdapter(adapterMCT);
    }

    @Override
    public void onSubjectChecked(boolean changeBackground) {
        // True turns the Apply button orange, and false turns it gray.
        if (changeBackground) {
            txt_apply.setBackgroundResource(R.drawable.orange_ractanglr_gradient_buypackage);
        } else {
            txt_apply.setBackgroundResource(R.drawable.gray_rectangle_gradient_bg);
        }
    }
}
