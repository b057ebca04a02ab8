/*
 * A dialog-sized screen where the user picks a board, a class and test-prep exams from three
 * collapsible card lists, then saves the choice on the device and sends it to the server as a
 * profile update. onCreate loads boards and test data from local databases. It preselects the
 * stored preferred class, then builds the list adapters directly or after a DownloadTask when no
 * boards are stored. The adapters call back onClassSelected and then onBoardSelected, which keep
 * the static indices shared with Activity_SelectBoard_Class_ETP. Get Started runs UpdateClass,
 * which writes the test-prep database, preferences and GlobalAppClass.userDashboard_data, then
 * starts UpdateDataOnServer. That task posts the JSON built by createJson from the profile fields
 * that FetchPrefrance_value loaded.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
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
import com.Mivinex.Sysavan.Adapters.AdapterForTestPrep_Profile;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.Fragment.Fragment_Board_Class_;
import com.Mivinex.Sysavan.Fragment.Fragment_For_ICSE;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_UsesClass;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_SelectBoard_Class_ETP_Profile extends AppCompatActivity implements Class_Selection_Interface {

    TextView show_mess_free;
    private ArrayList<Model_FetchBoardData> list_data = null;
    private TextView card_text_selectboard;
    private TextView card_txt_selectedclass, btn_cancel;
    private TextView card_txt_test_prep;
    private TextView btngetstarted;
    private RecyclerView recycleclass, recycleboard, recycletestprep;
    private LinearLayoutManager linearLayoutManager;
    private ImageView boardarrowup, boardarrowdown, classarrowup, classarrowdown, test_prep_arrowdwn, test_prep_arrowup;
    private Dialog dialog;
    private CardView boardcardview, testprepcard;
    private CardView classcardview;
    private boolean board_card_view_open, class_card_view_open, test_prep_card_view_open;

    Context context;
    SharedPreferences.Editor edit;
    SharedPreferences pref;
    SharedPreferences sharedPreferences;
    CircleImageView user_pic_editor;
    AdapterBoard adapterforboard;
    AdapterForTestPrep_Profile adaptertestPrep;
    CircleImageView user_pic_imageview;
    String profile_image;
    String board_name = "", phone_no_f = "", password_f = "", email_f = "",
            name_f = "", dob_f = "", gender_f = "", resultt = "";
    AdapterClass adapterclass;
    CoordinatorLayout main_content;
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView backdrop;
    String class_id_dummy = "";
    String class_name_dummy = "";
    int width, height;
    AdapterForClassBoardTest adapterForClassBoardTest;
    private static final int REQUEST_GET_ACCOUNT = 1;
    private DrawerLayout mDrawerLayout;
    SharedPreferences sp;
    Check_Connection _mconnection;
    /**
     * Static, so every instance and the adapters that call back share one board and class
     * position; -1 for the board means no board is chosen yet after a class pick.
     */
    public static int selected_class_index, selected_board_index;
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private ArrayList<ClassModel> arr_Test_board_class_data, arr_Test_board_class_data_TOC;
    public static int selected_test_prep_index;
    private TestPrepDatabaseManager testPrepDbManager;
    /**
     * Position of the picked class in the first board's class list, kept so onBoardSelected can
     * look that class up by name in another board.
     */
    private int selected_class_index_temp;

    public Activity_SelectBoard_Class_ETP_Profile() {
        super();
    }

    /**
     * String.format template with 17 %s slots: the 15 userinfo fields in the order shown, then
     * apikey and checksum. createJson fills them positionally, so adding or moving a key means
     * changing the argument list there and the checksum string to match. Values are inserted as
     * they are, so a value holding a double quote or backslash makes the text invalid JSON, and
     * the JSONObject constructor then throws.
     */
    private final String jsonUploadData =
            "{\"userinfo\":"
                    + "{\"user_id\":\"%s\","
                    + "\"name\":\"%s\","
                    + "\"gender\":\"%s\","
                    + "\"postalcode\":\"%s\","
                    + "\"phonecode\":\"%s\","
                    + "\"phonenumber\":\"%s\","
                    + "\"country_id\":\"%s\","
                    + "\"city\":\"%s\","
                    + "\"state_id\":\"%s\","
                    + "\"board_id\":\"%s\","
                    + "\"class_id\":\"%s\","
                    + "\"school_name\":\"%s\","
                    + "\"address\":\"%s\","
                    + "\"email\":\"%s\","
                    + "\"dob\":\"%s\"},"
                    + "\"api_details\":{\"apikey\":\"%s\",\"checksum\":\"%s\"}}";

    /**
     * Profile fields below are filled by FetchPrefrance_value, read by createJson for the upload
     * and written back by saveDataInPrefrence.
     */
    String email = "";
    String phone = "";
    String pswrd = "";
    String name = "";
    String gender = "";
    String dob = "", uId = "";
    String board_id = " ";
    String class_id = "";
    String type = "", p = "", update_response = "";
    String password = "";
    private String class1 = "";


    /**
     * Restores the stored preferred class by matching names, not ids. It reads the first row of
     * getPreferredTocClass(1), finds the board whose title equals that row's board name ignoring
     * case, then finds the class in that board with the same rack name. The first match wins each
     * time. The result goes into Activity_SelectBoard_Class_ETP's statics and is copied into this
     * class's statics. It needs list_data, the bound card views and arr_Test_board_class_data to
     * be ready. onCreate calls it inside a try, so a failure only skips the remaining steps.
     */
    private void initializeBoardClassIndex() {
        selected_board_index = 0;
        selected_class_index = 0;

        testPrepDbManager.openDatabase();
        String board_name_toc = "";
        String class_name_toc = "";
        arr_Test_board_class_data_TOC = testPrepDbManager.getPreferredTocClass(1);
        // With no stored row both names stay empty, so the cards show empty text and the other
        // activity's indices are set to 0.
        if (arr_Test_board_class_data_TOC != null && arr_Test_board_class_data_TOC.size() > 0) {
            board_name_toc = arr_Test_board_class_data_TOC.get(0).getBoard_name();
            class_name_toc = arr_Test_board_class_data_TOC.get(0).getRack_name();
        } else {
            Activity_SelectBoard_Class_ETP.selected_board_index = 0;
            Activity_SelectBoard_Class_ETP.selected_class_index = 0;
        }
        // When a stored row exists but no title matches, the other activity's board index keeps
        // whatever value it held before this call.
        for (int i = 0; i < list_data.size(); i++) {
            if (board_name_toc.equalsIgnoreCase(list_data.get(i).getTitle())) {
                Activity_SelectBoard_Class_ETP.selected_board_index = i;
                break;
            }
        }
        // Throws when list_data is empty or the index is out of range; the caller's try then
        // swallows it before the labels are set.
        Model_FetchBoardData mFetchBoardData = list_data.get(Activity_SelectBoard_Class_ETP.selected_board_index);
        for (int i = 0; i < mFetchBoardData.getList().size(); i++) {
            if (class_name_toc.equalsIgnoreCase(mFetchBoardData.getList().get(i).getRack_name())) {
                Activity_SelectBoard_Class_ETP.selected_class_index = i;
                break;
            }
        }
        selected_board_index = Activity_SelectBoard_Class_ETP.selected_board_index;
        selected_class_index = Activity_SelectBoard_Class_ETP.selected_class_index;
        card_txt_selectedclass.setText(class_name_toc);
        card_text_selectboard.setText(board_name_toc);
        updateCardView(arr_Test_board_class_data);
        Log.e("EM", "----------Selected Board:::" + Activity_SelectBoard_Class_ETP.selected_board_index + "  :::Class : " + Activity_SelectBoard_Class_ETP.selected_class_index);
    }

    /**
     * Builds the exam summary from entries whose getIs_preffered() is 1. Each name gets a leading
     * space and names after the first are preceded by a comma. For example, preferred entries JEE
     * and NEET give " JEE, NEET". With no preferred entry the card reads "Select Exam".
     */
    private void updateCardView(ArrayList<ClassModel> arr_Test_board_class_data) {
        StringBuffer mStringBuffer = new StringBuffer();
        int count = 0;
        for (ClassModel mModel_ClassModel : arr_Test_board_class_data) {
            if (mModel_ClassModel.getIs_preffered() == 1) {
                if (count > 0)
                    mStringBuffer.append(",");
                mStringBuffer.append(" " + mModel_ClassModel.getRack_name());
                count++;
            }
        }
        if (count > 0)
            card_txt_test_prep.setText(mStringBuffer);
        else
            card_txt_test_prep.setText("Select Exam");
    }

    /**
     * Collapses the class list and shows the down arrow; used so that opening one list closes the
     * other.
     */
    private void resetClassCardView() {
        classarrowup.setVisibility(View.GONE);
        classarrowdown.setVisibility(View.VISIBLE);
        class_card_view_open = false;
        recycleclass.setVisibility(View.GONE);
    }

    private void resetBoardCardView() {
        board_card_view_open = false;
        recycleboard.setVisibility(View.GONE);
        boardarrowup.setVisibility(View.GONE);
        boardarrowdown.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other two resets, this also hides the whole test-prep card, not just its list.
     */
    private void resetTespPrepCardView() {
        testprepcard.setVisibility(View.GONE);
        test_prep_card_view_open = false;
        recycletestprep.setVisibility(View.GONE);
        test_prep_arrowup.setVisibility(View.GONE);
        test_prep_arrowdwn.setVisibility(View.VISIBLE);
    }

    /**
     * Each tapped drawer item is marked checked and the drawer closes. Returning true makes the
     * item show as selected.
     */
    private void setupDrawerContent(NavigationView navigationView) {

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                mDrawerLayout.closeDrawers();
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Constructed with the activity so the screen-capture guard applies to this window.
        new PreventScreenCapture(this);
        this.setContentView(R.layout.activity_select_board_etp_profile_new);
        // Touching outside the shrunken window does not close the activity.
        this.setFinishOnTouchOutside(false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        // Sizes the window 100 px smaller than the display in each direction; for example, a 1080
        // x 2340 display gives a 980 x 2240 window. The transparent background lets the screen
        // behind show around it.
        getWindow().setLayout(width - 100, height - 100);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        context = this;

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int rest_width = size.x;
        int rest_height = size.y;

        pref = SharedPrefrences.getPreferences(context);

        show_mess_free = (TextView) findViewById(R.id.show_mess_free);

        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        btngetstarted = (TextView) findViewById(R.id.btngetstarted);

        boardcardview = (CardView) findViewById(R.id.boardcardview);
        classcardview = (CardView) findViewById(R.id.classcardview);
        testprepcard = (CardView) findViewById(R.id.testprepcard);

        recycleclass = (RecyclerView) findViewById(R.id.recycleclass);
        recycleboard = (RecyclerView) findViewById(R.id.recycleboard);
        recycletestprep = (RecyclerView) findViewById(R.id.recycletestprep);
        linearLayoutManager = new LinearLayoutManager(this);

        card_text_selectboard = (TextView) findViewById(R.id.card_text_selectboard);
        card_txt_selectedclass = (TextView) findViewById(R.id.card_txt_class);
        card_txt_test_prep = (TextView) findViewById(R.id.card_txt_test_prep);
        boardarrowup = (ImageView) findViewById(R.id.boardarrowup);
        boardarrowdown = (ImageView) findViewById(R.id.boardarrowdown);
        classarrowup = (ImageView) findViewById(R.id.arrowupclass);
        classarrowdown = (ImageView) findViewById(R.id.arrowdownclass);
        test_prep_arrowdwn = (ImageView) findViewById(R.id.test_prep_arrowdwn);
        test_prep_arrowup = (ImageView) findViewById(R.id.test_prep_arrowup);
        // All three lists start collapsed, with only their cards visible.
        board_card_view_open = false;
        class_card_view_open = false;
        recycleboard.setVisibility(View.GONE);
        recycleclass.setVisibility(View.GONE);
        recycletestprep.setVisibility(View.GONE);
        testprepcard.setVisibility(View.VISIBLE);
        classcardview.setVisibility(View.VISIBLE);

        testPrepDbManager = new TestPrepDatabaseManager(context);

        list_data = new ArrayList<>();
        // Boards with their class lists come from the local database; the empty list created above
        // is replaced at once.
        list_data = FetachDataByDataBase.getBoardFrom_db(context);
        testPrepDbManager.openDatabase();
        // Test data excluding the stored class row feeds the exam list. The adapter gets the
        // summary TextView so that it can rewrite it when exams are toggled.
        arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOC();
        adaptertestPrep = new AdapterForTestPrep_Profile(Activity_SelectBoard_Class_ETP_Profile.this, Activity_SelectBoard_Class_ETP_Profile.this, arr_Test_board_class_data, card_txt_test_prep);
        recycletestprep.setAdapter(adaptertestPrep);
        // Runs after the data and views above exist, since it reads both.
        try {
            initializeBoardClassIndex();
        } catch (Exception e) {

        }

        // Stored boards are shown at once. With none stored, an offline device gets the no-result
        // message through PostOnUi_ETP, and an online one starts DownloadTask. list_size stays 0
        // on that path, so the task builds the adapters when it finishes.
        if (list_data != null & list_data.size() > 0) {
            PostOnUi_ETP();
        } else {
            if (list_data != null)
                list_size = list_data.size();
            if (list_size > 0) {
                PostOnUi_ETP();
            } else {
                if (!Check_Connection.checkingMyNetworkConncetion(context)) {
                    PostOnUi_ETP();
                }
            }
            if (Check_Connection.checkingMyNetworkConncetion(context)) {
                new DownloadTask().execute();
            }
        }


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btngetstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateClass();
            }
        });
        // Layout managers are attached after the adapters; each RecyclerView lays out once it has
        // both.
        recycleclass.setLayoutManager(new LinearLayoutManager(this));
        recycleboard.setLayoutManager(new LinearLayoutManager(this));
        recycletestprep.setLayoutManager(new LinearLayoutManager(this));

        // Toggles the board list; in both branches the class list is collapsed, so at most one of
        // the two lists is open.
        boardcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                board_card_view_open = !board_card_view_open;
                Log.e("Em", "cardopen " + board_card_view_open);
                if (board_card_view_open == true) {
                    // Refreshes the board rows before showing them so the current selection is
                    // drawn.
                    if (adapterforboard != null) adapterforboard.notifyDataSetChanged();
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
                Log.e("Em", "Class Card "+class_card_view_open);
                if (class_card_view_open) {
                    if (adapterclass != null) adapterclass.notifyDataSetChanged();
                    recycleclass.setVisibility(View.VISIBLE);
                    classarrowup.setVisibility(View.VISIBLE);
                    classarrowdown.setVisibility(View.GONE);
                    resetBoardCardView();
                    // Opening the class list disables Get Started. onBoardSelected enables it
                    // again once a board that has the picked class is chosen, because UpdateClass
                    // needs a valid board index.
                    btngetstarted.setAlpha((float) 0.5);
                    btngetstarted.setClickable(false);
                } else {
                    recycleclass.setVisibility(View.GONE);
                    classarrowup.setVisibility(View.GONE);
                    classarrowdown.setVisibility(View.VISIBLE);
                    resetBoardCardView();
                }
            }
        });

        test_prep_card_view_open = false;
        // The exam list opens and closes on its own and does not collapse the board or class
        // lists.
        testprepcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                test_prep_card_view_open = !test_prep_card_view_open;
                Log.e("Em", "Test Prep Card "+test_prep_card_view_open);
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
        // Loads the stored profile fields last in onCreate, before any click can reach UpdateClass
        // and createJson, which need them.
        FetchPrefrance_value();

    }


    /**
     * Builds the board, class and exam adapters from list_data, or shows the no-result message
     * when it is empty. The class list always comes from the first board, which matches
     * onClassSelected reading its names from list_data.get(0). An exception is printed and leaves
     * the adapters already set in place.
     */
    private void PostOnUi_ETP() {
        try {
            if (list_data != null && list_data.size() > 0) {
                adapterforboard = new AdapterBoard(this, this, list_data, 1, -1);
                recycleboard.setAdapter(adapterforboard);

                adapterclass = new AdapterClass(this, this, list_data.get(0).getList(), 2);
                recycleclass.setAdapter(adapterclass);

                adapterForClassBoardTest = new AdapterForClassBoardTest(this, list_data);

                // Replaces the exam adapter created in onCreate so the list shows
                // arr_Test_board_class_data, which DownloadTask may have refreshed.
                adaptertestPrep = new AdapterForTestPrep_Profile(Activity_SelectBoard_Class_ETP_Profile.this, Activity_SelectBoard_Class_ETP_Profile.this, arr_Test_board_class_data, card_txt_test_prep);
                recycletestprep.setAdapter(adaptertestPrep);
            } else {
                notifai_gone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifai_gone() {
        show_mess_free.setVisibility(View.VISIBLE);
        show_mess_free.setText("Sorry, no result found.");
    }

    /**
     * Set in onCreate only when no boards were stored; DownloadTask builds the adapters when it is
     * still 0.
     */
    int list_size;

    /**
     * Runs on DownloadTask's background thread. The checksum is the MD5 of "1:0:board:0:99", then
     * the API key and the salt, joined by colons. These are the same values, in the same order, as
     * the query parameters all_board_id, parent_id, parent, start and offset. Changing a parameter
     * therefore means changing the key string too. On any exception list_data stays the empty list
     * set first, so the later PostOnUi_ETP shows the no-result message.
     */
    public void fetchdataformServer() {
        try {
            list_data = new ArrayList<>();
            String key_url = "1:0:board:0:99" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(key_url);
            Log.e("checksum", checksum);
            // offset=99 with start=0 requests the first 99 boards in one call.
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(context) + "boardclasslists?all_board_id=" + 1 + "&parent_id=" + "0" + "&parent=" + "board" + "&start=0" + "&offset=99" + PPUConstants.Post_fix_url + "&checksum=" + checksum;
            list_data = new Model_FetchBoardData().getBoardDtaInfo(url, context);
            arr_Test_board_class_data = new Model_FetchBoardData().getTestBoardClassData(context);
            testPrepDbManager.openDatabase();
            testPrepDbManager.getAllTestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Check for Permissions
        switch (requestCode) {
            case REQUEST_GET_ACCOUNT:
                // An empty result array goes to the superclass. Otherwise, when the first
                // permission was granted, the device email is stored in the Singleton.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Device_info mDevice_info = new Device_info();
                        Singleton.getInstance().email_id = mDevice_info.FetchEmailAddress(this);
                    }
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    }
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground it logs a select_content event and a
        // screen view under the same screen name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Select Board Class Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);

        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        GlobalAppClass.getInstance().trackScreenView("Select Board Class Screen");
    }

    /**
     * Part of Class_Selection_Interface; this screen does nothing on it.
     */
    @Override
    public void class_selection_fun() {
    }


    /**
     * Saves the current board and class as the stored class row, rebuilds the dashboard map and
     * preferences, then sends the update. Both static indices must point into list_data. After
     * onClassSelected sets the board index to -1, list_data.get(-1) would throw, so a board must
     * be picked through onBoardSelected first. Without boards the method returns before touching
     * anything.
     */
    private void UpdateClass() {
        if (list_data == null || list_data.size() == 0) return;
        Log.e("EM", "HASH SET::::" + GlobalAppClass.userDashboard_data);
        testPrepDbManager.openDatabase();

        // The stored class row: ids and names come from the picked board and class, the type name
        // is "class" and preference status is 1.
        ContentValues cv_toc = new ContentValues();
        cv_toc.put("board_id", list_data.get(selected_board_index).getId());
        cv_toc.put("board_name", list_data.get(selected_board_index).getTitle());
        cv_toc.put("test_rack_id", list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id());
        cv_toc.put("test_rack_name", list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name());
        cv_toc.put("test_rack_type_id", list_data.get(selected_board_index).getList().get(selected_class_index).getRack_type_id());
        cv_toc.put("test_rack_type_name", "class");
        cv_toc.put("test_preference_status", 1);
        cv_toc.put("test_remark", "0");
        testPrepDbManager.insertAndRemoveIntoTestPrepInfo_TOC(cv_toc);
        // The dashboard map is rebuilt from scratch, keyed by rack id. Preferred exams go in
        // first, then stored classes, so a class sharing a rack id with an exam replaces that
        // entry.
        GlobalAppClass.userDashboard_data.clear();
        testPrepDbManager.openDatabase();
        ArrayList<ClassModel> list = testPrepDbManager.getTestDataWithPreference(1);
        for (ClassModel mModel_ClassModel : list) {
            GlobalAppClass.userDashboard_data.put(mModel_ClassModel.getRack_id(), mModel_ClassModel);
        }
        testPrepDbManager.openDatabase();
        ArrayList<ClassModel> tocClasses = testPrepDbManager.getPreferredTocClass(0);
        for (ClassModel mModel_ClassModel : tocClasses) {
            GlobalAppClass.userDashboard_data.put(mModel_ClassModel.getRack_id(), mModel_ClassModel);
        }
        // These values are kept in fields because saveDataInPrefrence writes them again after a
        // successful upload.
        class_id_dummy = list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id();
        class_name_dummy = list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name();
        board_id = list_data.get(selected_board_index).getId();
        board_name = list_data.get(selected_board_index).getTitle();
        pref = SharedPrefrences.getPreferences(context);
        edit = SharedPrefrences.setPreferences(context);
        edit.putString(PPUConstants.USER_BOARD_ID, board_id);
        edit.putString(PPUConstants.USER_BOARD_NAME, board_name);
        edit.putString(PPUConstants.USER_CLASS_ID, class_id_dummy);
        edit.putString(PPUConstants.USER_CLASS_NAME, class_name_dummy);
        // CLASS_POSITION is the class index within the chosen board's list, stored as text.
        edit.putString(PPUConstants.CLASS_POSITION, String.valueOf(selected_class_index));
        edit.commit();
        Log.e("EM", "Board ID:" + list_data.get(selected_board_index).getId() + " BoardName::" + list_data.get(selected_board_index).getTitle());
        Log.e("EM", "Class ID:" + list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id() + " ClassdName::" + list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name());
        Singleton.getInstance().is_boardSelected = true;
        Singleton.getInstance().is_class_selected = true;
        Singleton.getInstance().rackId = list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id();
        try {
            // On the online path is_from_class makes UpdateDataOnServer take the class-update
            // branch. is_class_selected is cleared right after execute, before the response
            // arrives, because the task runs asynchronously. Offline, the local database and
            // preferences are already changed but nothing is sent.
            if (Check_Connection.checkingMyNetworkConncetion(Activity_SelectBoard_Class_ETP_Profile.this)) {
                Singleton.getInstance().is_from_class = true;
                UpdateDataOnServer serverhit = new UpdateDataOnServer(Activity_SelectBoard_Class_ETP_Profile.this, cv_toc);
                serverhit.execute();
                Singleton.getInstance().is_class_selected = false;
            } else {
                Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Please check your internet connection.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reads the class name from the first board's list, since that is the list the class adapter
     * shows. It then clears the board choice by setting both board indices to -1, relabelling the
     * card and rebuilding the board adapter, and empties the dashboard map. A board must be picked
     * next. This class's own selected_class_index is left for onBoardSelected to set.
     */
    @Override
    public void onClassSelected(int index) {
        Log.e("EM", "On Board Selected----------------->" + index);
        card_txt_selectedclass.setText(list_data.get(0).getList().get(index).getRack_name());
        selected_class_index_temp = index;
        Activity_SelectBoard_Class_ETP.selected_class_index = index;
        resetClassCardView();
        boardcardview.setVisibility(View.VISIBLE);
        adapterforboard = new AdapterBoard(Activity_SelectBoard_Class_ETP_Profile.this, Activity_SelectBoard_Class_ETP_Profile.this, list_data, 1, -1);
        recycleboard.setAdapter(adapterforboard);
        card_text_selectboard.setText("Select Board");
        selected_board_index = -1;
        Activity_SelectBoard_Class_ETP.selected_board_index = -1;
        resetBoardCardView();
        card_text_selectboard.setVisibility(View.VISIBLE);
        GlobalAppClass.userDashboard_data.clear();
    }

    /**
     * Reads the shared static, so every instance reports the same value.
     */
    public int getSelectedBoardIndex() {
        return selected_board_index;
    }

    /**
     * Maps the class remembered in onClassSelected onto the chosen board by case-insensitive rack
     * name. If the board has no such class, a toast shows and Get Started is disabled. If the
     * lookup throws, the toast shows and the code below still runs with the current indices.
     */
    @Override
    public void onBoardSelected(int index) {
        Log.e("EM", "On Board Selected----------------->" + index);
        card_text_selectboard.setText(list_data.get(index).getTitle());
        selected_board_index = index;
        Activity_SelectBoard_Class_ETP.selected_board_index = selected_board_index;
        // Reattaches the class adapter so that its rows are rebound after the board change.
        recycleclass.setAdapter(adapterclass);
        resetBoardCardView();
        try {
            // The class is carried across boards by name. For example, if the name sits at
            // position 3 in the first board and position 2 in the chosen board,
            // selected_class_index becomes 2.
            String temp = list_data.get(0).getList().get(selected_class_index_temp).getRack_name();
            if (temp == null) {
                Toast.makeText(this, "Please select class first", Toast.LENGTH_LONG).show();
                return;
            } else {
                boolean found = false;
                for (int i = 0; i < list_data.get(selected_board_index).getList().size(); i++) {
                    Model_classData data = list_data.get(selected_board_index).getList().get(i);
                    if (temp.equalsIgnoreCase(data.getRack_name())) {
                        selected_class_index = i;
                        found = true;
                        Log.e("EM", "selected Class:::NAME:" + data.getRack_name());
                        Log.e("EM", "selected Class:::ID:" + data.getRack_id());
                        break;
                    }
                }
                if (!found) {
                    btngetstarted.setAlpha((float) 0.5);
                    btngetstarted.setClickable(false);
                    Toast.makeText(this, "Selected class is not available for this board.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please select class first", Toast.LENGTH_LONG).show();
        }
        // Board ids must parse as int; a non-numeric id throws here, outside the try. index and
        // selected_board_index hold the same value at this point.
        ClassModel temp = new ClassModel();
        temp.setBoard_id(Integer.parseInt(list_data.get(index).getId()));
        temp.setBoard_name(list_data.get(index).getTitle());
        temp.setRack_id(list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id());
        temp.setRack_name(list_data.get(selected_board_index).getList().get(selected_class_index).getRack_name());
        // Adds the chosen class to the dashboard map under its rack id and re-enables Get Started.
        GlobalAppClass.userDashboard_data.put(list_data.get(selected_board_index).getList().get(selected_class_index).getRack_id(), temp);
        btngetstarted.setAlpha((float) 1.0);
        btngetstarted.setClickable(true);
    }

    /**
     * An instance method that writes the shared static, so the change is seen by every instance.
     */
    public void setSelectedBoardIndex(int selected_board_index) {
        Activity_SelectBoard_Class_ETP_Profile.selected_board_index = selected_board_index;
    }

    /**
     * Builds the profile-update body. The template is filled with the stored profile fields and
     * the board and class ids from the stored class row in values, and a test_details array is
     * added. The checksum covers user id, name, gender, phone code, phone, board id and class id,
     * with empty slots for the blank fields and then the API key and salt. Email, date of birth
     * and address are not part of it. It returns null when formatting or parsing fails, and a body
     * without test_details when the later steps fail.
     */
    public JSONObject createJson(ContentValues values) {
        JSONObject json = null;

        String phonecode;
        // The phone code depends only on the stored country name: "ZA" gives +27 and any other
        // value gives +91.
        if (PPUConstants.FetchCounterName(context).equalsIgnoreCase("ZA")) {
            phonecode = "+27";

        } else {
            phonecode = "+91";
        }
        String e = email;
        if (e != null) {
            // Treats a stored email that is the literal "null" as empty.
            e = email.equals("null") ? "" : email;
        } else {
            e = "";
        }
        String n = name;
        String g = gender;
        String d = dob;
        String ph = phone;
        if (ph != null) {
            // Square brackets are removed and double quotes escaped so the phone fits inside a
            // JSON string. For example, ["98765"] becomes \"98765\", which the parser reads back
            // as "98765" with its quotes. The checksum uses the escaped form.
            ph = phone.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "\\\\\"");
        }

        try {
            // A null name makes trim throw; the catch then returns null because json is still
            // unset.
            String stringToComputeChecksum = uId + ":" + n.trim() + ":" + g + ":" + "" + ":" + phonecode + ":" + ph + ":" + "" + ":" + ""
                    + ":" + "" + ":" + values.get("board_id")
                    + ":" + values.get("test_rack_id")
                    + ":" + ""
                    + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(stringToComputeChecksum);
            json = new JSONObject(String.format(jsonUploadData, uId,
                    n.trim(), g, "", phonecode, ph.trim(), "", "", "", values.get("board_id"),
                    values.get("test_rack_id"),
                    "", "", e, d, "YOUR_API_KEY", checksum));
            json.put("action", "update");
            JSONArray mJSONArray = new JSONArray();
            testPrepDbManager.openDatabase();
            // Each preferred exam outside the stored class row becomes one board_id and class_id
            // pair in test_details. This also replaces arr_Test_board_class_data with the filtered
            // list.
            arr_Test_board_class_data = testPrepDbManager.getAllTestDataExceptTOCWithPreference(1);
            for (ClassModel mModel_ClassModel : arr_Test_board_class_data) {
                JSONObject mJSONObject = new JSONObject();
                mJSONObject.accumulate("board_id", mModel_ClassModel.getBoard_id());
                mJSONObject.accumulate("class_id", mModel_ClassModel.getRack_id());
                mJSONArray.put(mJSONObject);
            }
            json.put("test_details", mJSONArray);
            System.out.println("json object  " + json);
        } catch (Exception e1) {
            System.out.println("edit_profile" + e1.getMessage());
        }
        return json;
    }

    /**
     * Posts the profile update off the UI thread and finishes the activity afterwards. It reads
     * and writes the outer resultt field and reads the outer Singleton flags, so it must run from
     * this activity. onPreExecute shows a blocking progress dialog, doInBackground builds and
     * sends the body, and onPostExecute handles the status.
     */
    class UpdateDataOnServer extends AsyncTask<String, Void, String> {
        ProgressDialog progress;
        String image_UpdateResponce = "";
        Context context;
        JSONObject json;
        ContentValues cv_toc;

        public UpdateDataOnServer(Context context, ContentValues cv_toc2) {
            super();
            this.context = context;
            this.cv_toc = cv_toc2;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog that cannot be shown, for example when the window has gone, is only logged;
            // onPostExecute also guards the dismiss.
            try {
                progress = new ProgressDialog(context);
                progress.setMessage("Please wait..");
                progress.setCanceledOnTouchOutside(false);
                progress.show();
            } catch (Exception e) {
                Log.e("EM", "Exception :::::" + e);
            }

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // createJson runs here, off the UI thread, because it queries the test-prep
                // database. The body is posted to the profile-update endpoint under api/v1.1. Any
                // exception leaves resultt empty.
                JSONObject json = createJson(cv_toc);
                resultt = WebUtils.getPostResponce_dup(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.1" + "/profileupdate");
            } catch (Exception e) {
                resultt = "";
            }
            return resultt;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (Exception e) {

            }
            Custom_Toast.PrintlnLog(resultt, Activity_SelectBoard_Class_ETP_Profile.this);
            System.out.println("image_UpdateResponce" + image_UpdateResponce + "\n " + resultt);
            // resultt is the outer field filled in doInBackground; if the request threw, it is
            // empty. The two refresh broadcasts are sent for any non-null response,
            // before its status is read.
            if (resultt != null) {
                try {
                    Intent intent = new Intent("OnUpdateNotifai");
                    sendBroadcast(intent);

                    Intent intent2 = new Intent("OnUpdateSlideNavigation");
                    sendBroadcast(intent2);

                    JSONObject jsonobject = new JSONObject(resultt);
                    String s = jsonobject.optString("status");
                    String ss = jsonobject.optString("message");
                    // Status "1" with no image update in progress writes the profile back to
                    // preferences and closes the screen with a slide. In the class branch,
                    // CLASS_POSITION is written again from the shared class index and both
                    // Singleton flags are cleared.
                    if (s.equalsIgnoreCase("1")) {
                        Singleton.getInstance().isupdate = true;
                        if (!Singleton.getInstance().isImageUpdate) {
                            saveDataInPrefrence();
                            if (Singleton.getInstance().is_from_class) {
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                                editor.putString(PPUConstants.CLASS_POSITION, String.valueOf(selected_class_index));
                                editor.commit();
                                Toast.makeText(context, "Class Update Successfully.", Toast.LENGTH_LONG).show();
                                Singleton.getInstance().is_from_class = false;
                                Singleton.getInstance().isImageUpdate = false;
                                finish();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            } else {
                                Singleton.getInstance().isImageUpdate = false;
                                finish();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                Toast.makeText(context, "Profile Update Successfully.", Toast.LENGTH_LONG).show();
                            }
                            Activity_SelectBoard_Class_ETP_Profile.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            if (image_UpdateResponce != null) {
                                try {
                                    jsonobject = new JSONObject(image_UpdateResponce);
                                    s = jsonobject.optString("status");
                                    ss = jsonobject.optString("message");
                                    if (s.equalsIgnoreCase("1")) {
                                        Singleton.getInstance().img_update = true;
                                        Singleton.getInstance().isImageUpdate = false;
                                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                                        editor.putString(PPUConstants.USER_IMAGE, jsonobject.optString("url"));
                                        editor.putBoolean(PPUConstants.IMG_UPDATE, Singleton.getInstance().img_update);
                                        editor.commit();
                                        System.out.println("image_UpdateResponce_Gallery urlllllllllll  " + jsonobject.optString("url"));
                                        Custom_Toast.PrintlnLog(jsonobject.optString("url"), context);
                                        Toast.makeText(context, "profile update successfully " + ss, Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context, "Please try again letter!" + ss, Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                }

                            }


                        }

                    } else if (s.equalsIgnoreCase("0")) {
                        // Status "0" shows the non-cancelable SessionFragment dialog only when
                        // SESSION_ENABLED is set. The static SESSION_POP_UP_SHOWN flag limits it
                        // to one showing.
                        if (PPUConstants.SESSION_ENABLED) {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;

                                SessionFragment dialouge = new SessionFragment();
                                dialouge.setCancelable(false);
                                dialouge.show(getSupportFragmentManager(), dialouge.getTag());
                            }
                        }
                    } else {
                        // For any other status the toast appears only when the server sent no
                        // message.
                        if (ss.equalsIgnoreCase("")) {
                            Toast.makeText(context, "\"Sorry, unable to upload image to server, try again.\"", Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // Runs for every response and every error path here, so the screen closes even when
            // the server rejects the update.
            finish();
        }
    }

    /**
     * Writes the profile fields back to preferences and records one class-usage row with usage "0"
     * for the current user, board and class. Only a stored password value of "1" is kept; anything
     * else is cleared in both the field and preferences. The name gets its first letter
     * upper-cased, so "student" is saved as "Student". An empty name is saved as empty. The
     * preferences are committed after the database insert.
     */
    public void saveDataInPrefrence() {
        MyDataBaseManager_PPU mMyDataBaseManager_PPU = new MyDataBaseManager_PPU(context);
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Activity_SelectBoard_Class_ETP_Profile.this);
        editor.putString(PPUConstants.USER_EMAIL, email.trim());
        editor.putString(PPUConstants.USER_MOBILE_NUMBER, phone);
        System.out.println("password profile " + password);
        if (password.equalsIgnoreCase("1")) {
            editor.putString(PPUConstants.PASSWORD, "1");
        } else {
            password = "";
            editor.putString(PPUConstants.PASSWORD, "");
        }
        if (name.length() > 0) {
            String capitalizedName = name.substring(0, 1).toUpperCase() + name.substring(1);
            editor.putString(PPUConstants.USERNAME, capitalizedName);
        } else {
            editor.putString(PPUConstants.USERNAME, "");
        }
        editor.putString(PPUConstants.USER_GENDER, gender);
        editor.putString(PPUConstants.DOB, dob);
        editor.putString(PPUConstants.USER_CLASS_ID, class_id_dummy);
        editor.putString(PPUConstants.USER_CLASS_NAME, class_name_dummy);

        Model_UsesClass mModel_UsesClass = new Model_UsesClass();
        mModel_UsesClass.setBoard_id(board_id);
        mModel_UsesClass.setClass_id(class_id_dummy);
        mModel_UsesClass.setUsage("0");
        mModel_UsesClass.setUser_id(uId);
        mMyDataBaseManager_PPU.insertUsesClassHistory(mModel_UsesClass);

        editor.commit();
    }

    /**
     * Reads the stored user id, board, class, type and profile fields; empty strings are the
     * default for any missing key.
     */
    private void FetchPrefrance_value() {// Fetch value from Shared prefrence
        sharedPreferences = SharedPrefrences.getPreferences(Activity_SelectBoard_Class_ETP_Profile.this);

        sp = getApplicationContext().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        profile_image = sharedPreferences.getString(PPUConstants.USER_IMAGE, "");

        uId = sharedPreferences.getString(PPUConstants.USERID, "");
        board_name = sharedPreferences.getString(PPUConstants.USER_BOARD_NAME, "");
        board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        class_id_dummy = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        class_name_dummy = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
        type = sharedPreferences.getString(PPUConstants.USER_TYPE, "");

        name = sharedPreferences.getString(PPUConstants.USERNAME, "");
        class1 = sharedPreferences.getString(PPUConstants.USER_CLASS_NAME, "");
        password = sharedPreferences.getString(PPUConstants.PASSWORD, "");
        gender = sharedPreferences.getString(PPUConstants.USER_GENDER, "");
        dob = sharedPreferences.getString(PPUConstants.DOB, "");
        email = sharedPreferences.getString(PPUConstants.USER_EMAIL, "");
        phone = sharedPreferences.getString(PPUConstants.USER_MOBILE_NUMBER, "");
    }

    private void PostOnUi() {
    }

    /**
     * Downloads boards when none were stored. onPreExecute shows the progress dialog,
     * doInBackground fetches on a worker thread, and onPostExecute hides the dialog and builds the
     * lists.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... query) {

            try {
                fetchdataformServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(Activity_SelectBoard_Class_ETP_Profile.this);
        }

        @Override

        protected void onPostExecute(String result) {
            Util.hideProgressDialog(dialog);
            // list_size is 0 whenever onCreate started this task, so the adapters are built from
            // the downloaded list. An empty result shows the no-result message.
            if (list_size == 0) {
                PostOnUi_ETP();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Pager adapter with two supported pages. Before creating a page it stores that board's class
     * list in the Singleton. Position 0 uses the first board and Fragment_Board_Class_; position 1
     * uses the second board and Fragment_For_ICSE. Other positions return null, so the page count
     * passed in must not exceed 2 and list_data needs an entry for each page.
     */
    static class Adapter extends FragmentPagerAdapter {
        TextView txt_next;
        int mNumOfTabs;
        ArrayList<Model_FetchBoardData> list_data;
        Context context;

        public Adapter(FragmentManager fm, int count, ArrayList<Model_FetchBoardData> list_data,
                       Context context) {
            super(fm);
            this.mNumOfTabs = count;
            this.list_data = list_data;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            switch (position) {
                case 0:
                    // The Singleton list is reset to an empty list first, so a board without
                    // classes leaves it empty rather than holding the previous board's classes.
                    Singleton.getInstance().list = new ArrayList<>();
                    if (list_data.get(position).getList() != null && list_data.get(position).getList().size() > 0) {
                        Singleton.getInstance().list = list_data.get(position).getList();
                    }
                    f = new Fragment_Board_Class_();
                    break;
                case 1:

                    Singleton.getInstance().list_icse = new ArrayList<>();
                    if (list_data.get(position).getList() != null && list_data.get(position).getList().size() > 0) {
                        Singleton.getInstance().list_icse = list_data.get(position).getList();
                    }
                    f = new Fragment_For_ICSE();
                    break;
                default:
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

    }
}
