package com.Mivinex.Sysavan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Board_Class_;
import com.Mivinex.Sysavan.Fragment.Fragment_For_ICSE;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface_essa;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface_new;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Board and class selection before sign-up (sign-up modes other than ""/"1"/"2"/"3", or after
 * the language choice): one tab per board and a grid of its classes. The sign-up values handed
 * in (phone number, country) are kept in the static fields, which the class grid passes on.
 */
public class Activity_SelectBoard_Class extends AppCompatActivity implements Class_Selection_Interface_essa, Class_Selection_Interface_new {

    public static String fromback = "0";
    public static String phn_no = "0";
    public static String extingdevice_with_new_number = "";
    public static String country_code = "";
    public static String country_short_name = "";
    public static String other_country_mob = "";
    public static int country_Id = 0;

    private TabLayout tab_board;
    private ArrayList<Model_FetchBoardData> boards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_select_board_class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromback = extras.getString("fromback", "0");
            phn_no = extras.getString("phn_no", "0");
            extingdevice_with_new_number = extras.getString("extingdevice_with_new_number", "");
            country_code = extras.getString("country_code", "");
            country_short_name = extras.getString("country_short_name", "");
            other_country_mob = extras.getString("other_country_mob", "");
            country_Id = extras.getInt("countryId", 0);
        }
        TextView txt_header = findViewById(R.id.txt_header);
        txt_header.setText(Constants.choose_your_board_class);
        GenericFontManager.setFontFamily(this, txt_header, 1);
        tab_board = findViewById(R.id.tab_board);
        tab_board.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showBoard(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        new LoadBoards().execute();
    }

    private void showBoard(int position) {
        Model_FetchBoardData board = boards.get(position);
        Singleton.getInstance().list = board.getList();
        Singleton.getInstance().list_icse = board.getList();
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
        editor.putString(PPUConstants.USER_BOARD_ID, board.getBoard_id());
        editor.putString(PPUConstants.USER_BOARD_NAME, board.getTitle());
        editor.commit();
        PPUConstants.Board_name = board.getTitle();
        Fragment fragment = board.getTitle().equalsIgnoreCase("ICSE") ? new Fragment_For_ICSE() : new Fragment_Board_Class_();
        getSupportFragmentManager().beginTransaction().replace(R.id.board_class_container, fragment).commitNow();
        if (fragment instanceof Fragment_For_ICSE) {
            ((Fragment_For_ICSE) fragment).setBoardData(board.getBoard_id(), board.getTitle());
        } else {
            ((Fragment_Board_Class_) fragment).setBoardData(board.getBoard_id(), board.getTitle());
        }
    }

    /**
     * Called by the class grid with the board and the picked class.
     */
    public void setBoardClassData(String boardId, String className) {
        PPUConstants.class_name = className;
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
        editor.putString(PPUConstants.USER_BOARD_ID, boardId);
        editor.commit();
    }

    /**
     * After the stream dialog: onboarding, or the sign-in screen of the sign-up mode when the
     * user came from it.
     */
    @Override
    public void class_selection_fun(int position) {
        moveToNext();
    }

    @Override
    public void class_selection_fun(String boardId, String classId) {
        moveToNext();
    }

    private void moveToNext() {
        Intent intent;
        if (PPUConstants.fromScreenWeCome != 1) {
            intent = new Intent(this, OnboardingActivityNew.class);
        } else if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
            intent = new Intent(this, Sign_in_new_main.class);
        } else {
            intent = new Intent(this, Sign_In_New.class);
        }
        intent.putExtra("fromback", fromback);
        intent.putExtra("phn_no", phn_no);
        intent.putExtra("extingdevice_with_new_number", extingdevice_with_new_number);
        intent.putExtra("country_code", country_code);
        intent.putExtra("country_short_name", country_short_name);
        intent.putExtra("other_country_mob", other_country_mob);
        intent.putExtra("countryId", country_Id);
        startActivity(intent);
    }

    /**
     * Boards stored by the splash screen, or fetched from the board list API when none are stored.
     */
    private class LoadBoards extends AsyncTask<Void, Void, ArrayList<Model_FetchBoardData>> {
        private Dialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = Util.CustomIndoProgress(Activity_SelectBoard_Class.this);
        }

        @Override
        protected ArrayList<Model_FetchBoardData> doInBackground(Void... voids) {
            ArrayList<Model_FetchBoardData> list = FetachDataByDataBase.getBoardFrom_db(Activity_SelectBoard_Class.this);
            if (list == null || list.isEmpty()) {
                String checksum = WebUtils.getMD5EncryptedString("1:0:board:0:99:YOUR_API_KEY:" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname_forBoardClass_list(Activity_SelectBoard_Class.this)
                        + "boardclasslists?all_board_id=1&parent_id=0&parent=board&start=0&offset=99" + PPUConstants.Post_fix_url + "&checksum=" + checksum;
                Log.e("EM", "board_url " + url);
                list = new Model_FetchBoardData().getBoardDtaInfo(url, Activity_SelectBoard_Class.this);
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<Model_FetchBoardData> list) {
            super.onPostExecute(list);
            Util.hideProgressDialog(progress);
            boards = list != null ? list : new ArrayList<>();
            for (Model_FetchBoardData board : boards) {
                tab_board.addTab(tab_board.newTab().setText(board.getTitle()));
            }
        }
    }
}
