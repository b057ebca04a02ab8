/*
 * Lists the classes of one board in a horizontal RecyclerView and returns the picked class to the
 * caller. startClassSubjectSectionScreens runs three database queries in order: level types, which
 * are saved to preferences; master boards, from which one board is chosen; and that board's
 * classes, which are stamped with the board's id and name. A tap stores the board and class in the
 * static Constants fields, returns them as extras with result code 123 and finishes. Back presses
 * are ignored, so a selection is the only exit this code offers.
 */
package com.com.em.emannotate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.SAClassAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.ClassModel;
import com.com.em.bean.MasterBoardBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;

import java.util.ArrayList;

/**
 * activity class used to show All activation process class names
 */

public class SAActivationProcessActivity extends AppCompatActivity {

    // ArrayList for class
    ArrayList<ClassModel> salaahClassValues;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sa_activation_process);

        mRecyclerView = (RecyclerView) findViewById(com.android.em.process.R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);


        salaahClassValues = new ArrayList<>();
        // The empty list made on the line above is replaced at once by the query result.
        salaahClassValues = startClassSubjectSectionScreens();

        // specify an adapter
        mAdapter = new SAClassAdapter(this.salaahClassValues, this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("EM", "Clicked position ::::" + position);
                        // The board id here is the one stamped on each class in
                        // startClassSubjectSectionScreens, so it always matches the selected board
                        // rather than whatever the class row held.
                        Constants.BOARD_ID = salaahClassValues.get(position).getmBoard_id();
                        Constants.CLASS_ID = salaahClassValues.get(position).getmRack_id();
                        Constants.CLASS_NAME = salaahClassValues.get(position).getmName();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("boardId",salaahClassValues.get(position).getmBoard_id());
                        returnIntent.putExtra("classId", salaahClassValues.get(position).getmRack_id());
                        // Callers must check for result code 123 rather than RESULT_OK; the extras
                        // carry boardId and classId.
                        setResult(123,returnIntent);
                        finish();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        Log.e("EM", "Long Pressed position ::::" + position);
                    }
                })
        );
		
    }

    /**
     * Each CommentsDataSource is opened, read and closed before the next one is built, so only one
     * is open at a time. At least one master board row is required: an empty list makes get(0)
     * throw IndexOutOfBoundsException, which nothing here catches.
     */
    private ArrayList<ClassModel> startClassSubjectSectionScreens() {

        String queryTypeLevel = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
        CommentsDataSource datasourceMaster = new CommentsDataSource(SAActivationProcessActivity.this,
                queryTypeLevel, "rack_type");
        datasourceMaster.open();
        Log.e("Em", "datasourceMaster " + datasourceMaster);
        String valueLevel = datasourceMaster.getAllLevels();
        // Stored under the TYPE_LEVEL key for other screens; the list built here does not use it.
        PrefUtils.saveToPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), valueLevel);
        datasourceMaster.close();

        String queryBoard = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
        CommentsDataSource commentsDataSourceBoard = new CommentsDataSource(SAActivationProcessActivity.this, queryBoard, "resource_rack");
        commentsDataSourceBoard.open();
        ArrayList<MasterBoardBean> masterBoardEntries = commentsDataSourceBoard.getAllMasterBoardData();
        commentsDataSourceBoard.close();
        // The first board becomes the global board before the search below and stays so even when
        // a different board is selected.
        Constants.BOARD_ID = masterBoardEntries.get(0).getmRank_id();
        Constants.BOARD_NAME = masterBoardEntries.get(0).getmBoard_name();
        LogEm.e("Em", "Board name " + Constants.BOARD_NAME);
        MasterBoardBean selectedBoard = null;
        // Picks the first board whose name contains "ICSE"; every non-matching board sets the
        // choice back to the first entry. With boards A, ICSE-X, B the loop stops at ICSE-X; with
        // no match the first board is used.
        for (MasterBoardBean boardModel : masterBoardEntries) {
            if (boardModel.getmBoard_name().contains("ICSE")) {
                selectedBoard = boardModel;
                break;
            } else {
                selectedBoard = masterBoardEntries.get(0);
            }
        }

        String queryClass = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getMasterBoardClass(selectedBoard.getmRank_id(),
                        selectedBoard.getmClient_status(), selectedBoard.getmStatus());

        CommentsDataSource commentsDataSourceClewhiass = new CommentsDataSource(SAActivationProcessActivity.this,
                queryClass, "resource_rack");
        commentsDataSourceClewhiass.open();
        ArrayList<ClassModel> SubjectEntriesdata = commentsDataSourceClewhiass.getAllClassData();
        commentsDataSourceClewhiass.close();


        for (int i = 0; i < SubjectEntriesdata.size(); i++) {

            Log.e("EM", "------>Board ID----->" + SubjectEntriesdata.get(i).getmBoard_id() +
                    "------>Class ID------>" + SubjectEntriesdata.get(i).getmRank_container_id()+"------>Class ID------>" + SubjectEntriesdata.get(i).getmName());

            // Overwrites each class's board id and name with the selected board's, so the adapter
            // and the click handler all see one board.
            SubjectEntriesdata.get(i).setmBoard_id(selectedBoard.getmRank_id());
            SubjectEntriesdata.get(i).setmBoard_Name(selectedBoard.getmBoard_name());
        }

        return SubjectEntriesdata;
    }

    

    @Override
    public void onBackPressed() {
        // The back key is swallowed; the activity closes only through a selection.
        return;
    }
	
	
}
