/*
 * Lets the user pick a class and then a board, and records that choice in shared preferences, the
 * test prep database and a singleton before closing the screen. onCreate writes a default board
 * into preferences and sets up three collapsible cards: class, board and test prep. PostOnUi_ETP
 * fills their lists from board data read from the local database; when that data is empty and the
 * network is up, DownloadTask fetches it from the server first. The adapters call back into
 * onClassSelected and onBoardSelected. Picking a class resets any board choice, and picking a
 * board stores an entry in GlobalAppClass.userDashboard_data that the start card later persists.
 */
package com.Mivinex.Sysavan;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Adapters.AdapterBoard;
import com.Mivinex.Sysavan.Adapters.AdapterClass;
import com.Mivinex.Sysavan.Adapters.AdapterForClassBoardTest;
import com.Mivinex.Sysavan.Adapters.AdapterForTestPrep;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.ExitDailog;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.Fragment.Fragment_Board_Class_;
import com.Mivinex.Sysavan.Fragment.Fragment_For_ICSE;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class Activity_SelectBoard_Class_ETP extends AppCompatActivity implements Class_Selection_Interface {
    ViewPager viewPager;
    TabLayout tabLayout;
    private DrawerLayout mDrawerLayout;
    private RecyclerView recycleclass, recycleboard, recycletestprep;
    private TestPrepDatabaseManager testPrepDbManager;
    private AdapterClass adapterclass;
    private AdapterBoard adapterforboard;
    private AdapterForClassBoardTest adapterForClassBoardTest;
    private AdapterForTestPrep adaptertestPrep;
    private LinearLayoutManager linearLayoutManager;
    private CardView boardcardview, classcardview, testprepcard;
    private TextView card_text_selectboard, card_txt_selectedclass, card_txt_test_prep;
    private ImageView boardarrowup, boardarrowdown, classarrowup, classarrowdown, test_prep_arrowup, test_prep_arrowdwn;
    /**
     * Expanded state of the board, class and test prep lists. Each click listener flips its flag,
     * and the reset methods force it back to false so the flag matches what is visible.
     */
    private boolean card_view_open, class_card_view_open, test_prep_card_view_open;
    /**
     * These are static, so they outlive the activity instance and other code can read them. A
     * value of -1 means nothing is chosen. selected_class_temp indexes the first board's class
     * list, while selected_class_index indexes the chosen board's list.
     */
    public static int selected_board_index, selected_class_index, selected_test_prep_index, selected_class_temp;
    private LinearLayout linearlayout_board_classes;
    private static final int REQUEST_GET_ACCOUNT = 1;
    private CardView card_lets_start;
    private ArrayList<Model_FetchBoardData> list_data = null;
    private ArrayList<ClassModel> arr_Test_board_class_data;
    /**
     * Rack id under which onBoardSelected last put an entry into userDashboard_data, so that a
     * later board pick can remove it.
     */
    private String selected_board_rack_id;
    Context context;
    CoordinatorLayout main_content;
    TextView show_mess_free;
    ImageView backdrop;
    /**
     * list_size is assigned only in onCreate's no-local-data branch. DownloadTask.onPostExecute
     * rebuilds the lists only while it is still 0.
     */
    int list_size, width, height;
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(Activity_SelectBoard_Class_ETP.this);
        setContentView(R.layout.activity_select_board_etp);
        context = this;

        //-----------------------Fetching default width and height-----------//
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        pref = SharedPrefrences.getPreferences(context);
        // default board: CBSE (id 124)
        edit = SharedPrefrences.setPreferences(context);
        // The CBSE default is written on every launch. The start card's commit overwrites it with
        // the board the user actually chose.
        edit.putString(PPUConstants.USER_BOARD_ID, "124");
        edit.putString(PPUConstants.USER_BOARD_NAME, "CBSE");
        edit.commit();

        //------------Mapping widget-----------------//
        show_mess_free = findViewById(R.id.show_mess_free);
        boardcardview = findViewById(R.id.boardcardview);
        classcardview = findViewById(R.id.classcardview);
        testprepcard = findViewById(R.id.testprepcard);

        recycleclass = findViewById(R.id.recycleclass);
        recycleboard = findViewById(R.id.recycleboard);
        recycletestprep = findViewById(R.id.recycletestprep);
        linearLayoutManager = new LinearLayoutManager(this);
        card_text_selectboard = findViewById(R.id.card_text_selectboard);
        card_txt_selectedclass = findViewById(R.id.card_txt_class);
        card_txt_test_prep = findViewById(R.id.card_txt_test_prep);
        boardarrowup = findViewById(R.id.boardarrowup);
        boardarrowdown = findViewById(R.id.boardarrowdown);
        classarrowup = findViewById(R.id.arrowupclass);
        classarrowdown = findViewById(R.id.arrowdownclass);
        test_prep_arrowdwn = findViewById(R.id.test_prep_arrowdwn);
        test_prep_arrowup = findViewById(R.id.test_prep_arrowup);
        linearlayout_board_classes = findViewById(R.id.linearlayout_board_classes);
        card_lets_start = findViewById(R.id.card_lets_start);


        // Initial state: only the class card is shown. The board card appears after a class is
        // picked, and the test prep card and start button appear after a board is picked.
        card_view_open = false;
        class_card_view_open = false;
        recycleboard.setVisibility(View.GONE);
        recycleclass.setVisibility(View.GONE);
        recycletestprep.setVisibility(View.GONE);
        card_lets_start.setVisibility(View.GONE);
        selected_board_index = -1;
        selected_class_index = -1;
        classcardview.setVisibility(View.VISIBLE);
        testprepcard.setVisibility(View.GONE);
        boardcardview.setVisibility(View.GONE);
        testPrepDbManager = new TestPrepDatabaseManager(context);
        list_data = new ArrayList<>();

        // Replaces the empty list just created with the database result, which may be null or
        // empty; the branch near the end of onCreate handles both cases.
        list_data = FetachDataByDataBase.getBoardFrom_db(context);

        recycleclass.setLayoutManager(new LinearLayoutManager(this));
        recycleboard.setLayoutManager(new LinearLayoutManager(this));
        recycletestprep.setLayoutManager(new LinearLayoutManager(this));

        // Opening or closing the board list always collapses the class list, so at most one of the
        // two is expanded. adapterforboard is non-null here because the board card only becomes
        // visible through onClassSelected, which creates it.
        boardcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_view_open = !card_view_open;
                Log.e("Em", "cardopen " + card_view_open);
                if (card_view_open) {
                    adapterforboard.notifyDataSetChanged();
                    recycleboard.setVisibility(View.VISIBLE);
                    boardarrowup.setVisibility(View.VISIBLE);
                    boardarrowdown.setVisibility(View.GONE);
                    resetClassCardView();
                } else {
                    recycleboard.setVisibility(View.GONE);
                    boardarrowup.setVisibility(View.GONE);
                    boardarrowdown.setVisibility(View.VISIBLE);
                    resetClassCardView();
                }

            }
        });
        class_card_view_open = false;
        classcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                class_card_view_open = !class_card_view_open;
                Log.e("Em", "Class Card " + class_card_view_open);

                if (class_card_view_open) {
                    // adapterclass stays null when PostOnUi_ETP found no board data, because the
                    // class card is visible from the start.
                    if (adapterclass != null) {
                        adapterclass.notifyDataSetChanged();
                    }
                    recycleclass.setVisibility(View.VISIBLE);
                    classarrowup.setVisibility(View.VISIBLE);
                    classarrowdown.setVisibility(View.GONE);
                    resetBoardCardView();
                } else {
                    recycleclass.setVisibility(View.GONE);
                    classarrowup.setVisibility(View.GONE);
                    classarrowdown.setVisibility(View.VISIBLE);
                    resetBoardCardView();
                }
            }
        });

        test_prep_card_view_open = false;
        // Toggles only the test prep list and leaves the other cards alone. adaptertestPrep is
        // assigned in onBoardSelected, which is also what makes this card visible.
        testprepcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                test_prep_card_view_open = !test_prep_card_view_open;
                Log.e("Em", "Test Prep Card " + test_prep_card_view_open);
                if (test_prep_card_view_open) {
                    adaptertestPrep.notifyDataSetChanged();
                    recycletestprep.setVisibility(View.VISIBLE);
                    test_prep_arrowup.setVisibility(View.VISIBLE);
                    test_prep_arrowdwn.setVisibility(View.GONE);
                } else {
                    adaptertestPrep.notifyDataSetChanged();
                    recycletestprep.setVisibility(View.GONE);
                    test_prep_arrowup.setVisibility(View.GONE);
                    test_prep_arrowdwn.setVisibility(View.VISIBLE);
                }
            }
        });
        // The start card is only visible after onBoardSelected matched a class on the chosen
        // board. That means selected_board_index and selected_class_index are both non-negative
        // when this runs.
        card_lets_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("EM", "HASH SET::::" + GlobalAppClass.userDashboard_data);
                for (String keys : GlobalAppClass.userDashboard_data.keySet()) {
                    ClassModel classModel = GlobalAppClass.userDashboard_data.get(keys);
                    // Entries flagged isTest 1 already exist in the database, so only their
                    // preference status is set to 1 by key. All other entries are inserted as new
                    // test prep rows with status 1 and remark "0".
                    if (classModel.getIsTest() == 1) {
                        // openDatabase is called before every database operation in this class,
                        // including each loop pass.
                        testPrepDbManager.openDatabase();
                        testPrepDbManager.updatePreferenceStatus(keys, 1);
                    } else {
                        testPrepDbManager.openDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("board_id", classModel.getBoard_id());
                        contentValues.put("board_name", classModel.getBoard_name());
                        contentValues.put("test_rack_id", classModel.getRack_id());
                        contentValues.put("test_rack_name", classModel.getRack_name());
                        contentValues.put("test_rack_type_id", classModel.getRack_type_id());
                        contentValues.put("test_rack_type_name", classModel.getRack_type_name());
                        contentValues.put("test_preference_status", 1);
                        contentValues.put("test_remark", "0");
                        testPrepDbManager.insertIntoTestPrepInfo(contentValues);
                    }
                }
                testPrepDbManager.openDatabase();
                // The returned list is not used here.
                testPrepDbManager.getAllTestData();


                pref = SharedPrefrences.getPreferences(context);
                edit = SharedPrefrences.setPreferences(context);
                // Replaces the CBSE default written in onCreate. The class lookup uses
                // selected_class_index against the chosen board's list, not the first board's
                // list.
                edit.putString(PPUConstants.USER_BOARD_ID, list_data.get(selected_board_index).getId());
                edit.putString(PPUConstants.USER_BOARD_NAME, list_data.get(selected_board_index).getTitle());
                edit.putString(PPUConstants.USER_CLASS_ID, list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id());
                edit.putString(PPUConstants.USER_CLASS_NAME, list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name());
                // Stores the class position within the chosen board. For example, a class found at
                // index 2 of that board is saved as "2".
                edit.putString(PPUConstants.CLASS_POSITION, String.valueOf(selected_class_index));
                edit.commit();

                Log.e("EM","Board ID:"+list_data.get(selected_board_index).getId()+" BoardName::"+list_data.get(selected_board_index).getTitle());
                Log.e("EM","Class ID:"+ list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id()+" ClassdName::"+list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name());
                // Clears the singleton selection flags and hands over the chosen rack id before
                // the activity finishes.
                Singleton.getInstance().is_boardSelected = false;
                Singleton.getInstance().is_class_selected = false;
                Singleton.getInstance().rackId = list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();

            }
        });

        // Loaded before the branch below because onBoardSelected passes it to AdapterForTestPrep.
        // A download replaces it with server data.
        testPrepDbManager.openDatabase();
        arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();
        // If local board data exists, the lists are built at once and no download happens.
        // Otherwise list_data is null or empty, so list_size ends up as 0.
        if (list_data != null && list_data.size() > 0) {
            PostOnUi_ETP();
        } else {
            if (list_data != null) {
                list_size = list_data.size();
            }
            if (list_size > 0) {
                PostOnUi_ETP();
            } else {
                // When offline with no data, PostOnUi_ETP shows "Sorry, no result found." and the
                // exit dialog below is then opened.
                if (!Check_Connection.checkingMyNetworkConncetion(context)) {
                    PostOnUi_ETP();
                }
            }
            // When online, the download runs and onPostExecute builds the lists, since list_size
            // is 0 on this path.
            if (Check_Connection.checkingMyNetworkConncetion(context)) {
                new DownloadTask().execute();
            } else {
                new ExitDailog().app_exit(context, "Unable to connect to Mivinex. Please check your internet connection!");
            }
        }
    }

    /**
     * Collapses the class list and shows its down arrow. It is called whenever the board card is
     * toggled and after a class is picked.
     */
    private void resetClassCardView() {
        classarrowup.setVisibility(View.GONE);
        classarrowdown.setVisibility(View.VISIBLE);
        class_card_view_open = false;
        recycleclass.setVisibility(View.GONE);
    }

    /**
     * Collapses the board list. It is called when the class card is toggled, after a class is
     * picked, and after a board is picked.
     */
    private void resetBoardCardView() {
        card_view_open = false;
        recycleboard.setVisibility(View.GONE);
        boardarrowup.setVisibility(View.GONE);
        boardarrowdown.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other reset methods, this one also hides the whole test prep card, not just its
     * list.
     */
    private void resetTespPrepCardView() {
        testprepcard.setVisibility(View.GONE);
        test_prep_card_view_open = false;
        recycletestprep.setVisibility(View.GONE);
        test_prep_arrowup.setVisibility(View.GONE);
        test_prep_arrowdwn.setVisibility(View.VISIBLE);
    }

private void setupDrawerContent(NavigationView navigationView) {
        // Marks the tapped item as checked and closes every drawer. Returning true consumes the
        // selection.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();

                        return true;
                    }
                });
    }


    /**
     * The board adapter receives every board, but the class adapter only receives the first
     * board's classes. This is why onClassSelected and onBoardSelected treat class indexes as
     * positions in list_data.get(0). Any exception is printed and the lists stay as they were.
     */
    private void PostOnUi_ETP() {
        try {
            if (list_data != null && list_data.size() > 0) {
                adapterforboard = new AdapterBoard(this, this, list_data, 1, -1);
                recycleboard.setAdapter(adapterforboard);

                adapterclass = new AdapterClass(this,this,list_data.get(0).getList(),2);
                recycleclass.setAdapter(adapterclass);
                adapterForClassBoardTest = new AdapterForClassBoardTest(this, list_data);
            } else {
                notifai_gone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the "no result" message when there is no board data to list.
     */
    public void notifai_gone() {
        show_mess_free.setVisibility(View.VISIBLE);
        show_mess_free.setText("Sorry, no result found.");
    }

    private void PostOnUi() {
    }

    /**
     * Runs on DownloadTask's background thread. The leading colon-separated fields of the signed
     * string mirror the query values all_board_id=1, parent_id=0, parent=board, start=0 and
     * offset=99. That string ends with PPUConstants.SALT and is MD5-hashed into the checksum
     * parameter.
     */
    public void fetchdataformServer() {
        try {
            // list_data is reset first, so if the request throws, the list is left empty and
            // PostOnUi_ETP shows the "no result" message.
            list_data = new ArrayList<>();
            String secret_key = "1:0:board:0:99:YOUR_API_KEY:" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(secret_key);
            Log.e("checksum", checksum);
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(context)
                    + "boardclasslists?all_board_id=1&parent_id=0&parent=board&start=0&offset=99"
                    + PPUConstants.Post_fix_url + "&checksum=" + checksum;
            list_data = new Model_FetchBoardData().getBoardDtaInfo(url, context);
            // Replaces the test data loaded from the database in onCreate, so the adapter built in
            // onBoardSelected uses the server copy.
            arr_Test_board_class_data = new Model_FetchBoardData().getTestBoardClassData(context);
            testPrepDbManager.openDatabase();
            testPrepDbManager.getAllTestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Getter and setter for the static board index, which onBoardSelected and onClassSelected also
     * write directly.
     */
    public int getSelectedBoardIndex() {
        return selected_board_index;
    }

    public void setSelectedBoardIndex(int i) {
        selected_board_index = i;
    }
    /**
     * Async task that fetches board and class data from the server
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * A non-cancelable dialog blocks the screen from onPreExecute until onPostExecute
         * dismisses it.
         */
        private ProgressDialog dialogbox;

        @Override
        protected String doInBackground(String... params) {
            // Always returns null; onPostExecute does not use the result.
            String result_params = null;
            try {
                fetchdataformServer();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result_params;
        }

        @Override
        protected void onPreExecute() {
            dialogbox = new ProgressDialog(Activity_SelectBoard_Class_ETP.this);
            dialogbox.setMessage("Please wait...");
            dialogbox.setCancelable(false);
            dialogbox.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result_params) {
            // list_size is 0 whenever onCreate started this task, so the lists are built from the
            // downloaded data before the dialog closes.
            if (list_size == 0) {
                classcardview.setVisibility(View.VISIBLE);
                PostOnUi_ETP();
            }
            dialogbox.dismiss();
            super.onPostExecute(result_params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only REQUEST_GET_ACCOUNT is handled; other request codes are ignored. An empty grant
        // array, as from a cancelled request, falls through to the superclass. A grant value of 0
        // is PackageManager.PERMISSION_GRANTED.
        if (requestCode == REQUEST_GET_ACCOUNT) {
            if (grantResults.length > 0) {
                if (grantResults[0] == 0) {
                    Singleton.getInstance().email_id = new Device_info().FetchEmailAddress(this);
                }
                if (grantResults[1] == 0) {

                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a select-content analytics event and a screen view every time the screen comes to
        // the foreground, not only on first launch.
        Bundle params = new Bundle();
        params.putString("item_name", "Select Board Class Screen");
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getInstance().trackScreenView("Select Board Class Screen");
    }

    @Override
    public void onBoardSelected(int index) {
        Log.e("EM", "On Board Selected----------------->" + index);

        card_text_selectboard.setText(list_data.get(index).getTitle());
        selected_board_index = index;
        recycleclass.setAdapter(adapterclass);
        resetBoardCardView();
        // This attaches whatever test prep adapter existed before. The new adapter created below
        // is attached only once a matching class is found.
        recycletestprep.setAdapter(adaptertestPrep);
        card_lets_start.setVisibility(View.VISIBLE);
        testprepcard.setVisibility(View.VISIBLE);

        adaptertestPrep = new AdapterForTestPrep(this, this, arr_Test_board_class_data, card_txt_test_prep);
        // Any earlier test prep selection is discarded because a new adapter was just built.
        selected_test_prep_index = -1;

        try {
            // selected_class_temp indexes the first board's class list, because the class picker
            // is always built from list_data.get(0). The same class is then found by
            // case-insensitive name in the chosen board. If no name matches, selected_class_index
            // stays -1.
            selected_class_index = -1;
            String selectedClassName = list_data.get(0).getList().get(selected_class_temp).getRack_name();
            if (selectedClassName != null) {
                // For example, if class index 3 on the first board is named "Class 10" and the
                // chosen board lists "class 10" at index 1, selected_class_index becomes 1.
                for (int i = 0; i < list_data.get(selected_board_index).getList().size(); i++) {
                    Model_classData classData = list_data.get(selected_board_index).getList().get(i);
                    if (selectedClassName.equalsIgnoreCase(classData.getRack_name())) {
                        selected_class_index = i;
                        Log.e("EM","selected Class:::NAME:"+classData.getRack_name());
                        Log.e("EM","selected Class:::ID:"+classData.getRack_id());
                        break;
                    }
                }
            } else {
                Toast.makeText(this, "Please select class first", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please select class first", Toast.LENGTH_LONG).show();
        }

        // No matching class on this board: the start button is hidden and no dashboard entry is
        // stored. The test prep card stays visible.
        if (selected_class_index < 0) {
            card_lets_start.setVisibility(View.GONE);
            return;
        }

        ClassModel classModel = new ClassModel();
        // Integer.parseInt throws NumberFormatException if the board id is not a decimal integer,
        // and this line is outside the try block.
        classModel.setBoard_id(Integer.parseInt(list_data.get(selected_board_index).getId()));
        classModel.setBoard_name(list_data.get(selected_board_index).getTitle());
        classModel.setRack_id(list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id());
        classModel.setRack_name(list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name());
        classModel.setIsTest(0);
        // The map is keyed by rack id; the entry put for the previously chosen board is removed
        // first, so picking a board again for the same class replaces the entry instead of adding
        // one. isTest 0 makes the start button insert it as a new test prep row.
        if (selected_board_rack_id != null) {
            GlobalAppClass.userDashboard_data.remove(selected_board_rack_id);
        }
        selected_board_rack_id = list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id();
        GlobalAppClass.userDashboard_data.put(selected_board_rack_id, classModel);
        recycletestprep.setAdapter(adaptertestPrep);
        card_lets_start.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClassSelected(int index) {
        Log.e("EM", "On Board Selected----------------->" + index);

        card_txt_selectedclass.setText(list_data.get(0).getList().get(index).getRack_name());
        selected_class_temp = index;
        resetClassCardView();
        GlobalAppClass.userDashboard_data.clear();
        card_text_selectboard.setVisibility(View.VISIBLE);
        resetBoardCardView();
        recycletestprep.setVisibility(View.GONE);
        testprepcard.setVisibility(View.GONE);
        boardcardview.setVisibility(View.VISIBLE);
        selected_board_index = -1;
        adapterforboard = new AdapterBoard(this, this, list_data, 1, -1);
        recycleboard.setAdapter(adapterforboard);
        card_text_selectboard.setText("Select Board");
        card_lets_start.setVisibility(View.GONE);
    }

    @Override
    public void class_selection_fun() {

    }

    //----------FRAGMENT PAGER ADAPTER...........//
    static class Adapter extends FragmentPagerAdapter {
        int mNumOfTabs;
        ArrayList<Model_FetchBoardData> list_data;
        Context context;
        TextView txt_next;

        public Adapter(FragmentManager fm, int NumOfTabs, ArrayList<Model_FetchBoardData> list_data, Context context) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
            this.list_data = list_data;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Reset to a new empty list first, so a board with a null or empty class list
                    // leaves an empty list instead of the previous contents. list_data must have
                    // at least position + 1 entries.
                    Singleton.getInstance().list = new ArrayList<>();
                    if (list_data.get(position).getList() != null && list_data.get(position).getList().size() > 0) {
                        Singleton.getInstance().list = list_data.get(position).getList();
                    }
                    fragment = new Fragment_Board_Class_();
                    break;
                case 1:
                    Singleton.getInstance().list_icse = new ArrayList<>();
                    if (list_data.get(position).getList() != null && list_data.get(position).getList().size() > 0) {
                        Singleton.getInstance().list_icse = list_data.get(position).getList();
                    }
                    fragment = new Fragment_For_ICSE();
                    break;

                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns the tab count given to the constructor, not the size of list_data.
            return mNumOfTabs;
        }
    }
}
