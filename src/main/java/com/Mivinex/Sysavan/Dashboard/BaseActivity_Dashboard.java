package com.Mivinex.Sysavan.Dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_ClassSelection_Dashboard;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.CustomView.ExitDailog;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.LoginProcess.Create_Profile_Dialog_New;
import com.Mivinex.Sysavan.LoginProcess.Task.CreatePasswordListener;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.MoveToScreenFromNotifaction;
import com.Mivinex.Sysavan.MyProfile.LogoutTask;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Refer_a_Friend.ReferFriend_New;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The online app's home: the signed-in user's name, board and class (a tap there switches the
 * class), a drawer (profile, refer a friend, logout), the home content of the user's class
 * (DashBoardIndiaFragementTheme) and what a push opened by the user asks for. Other
 * screens reach it through PPUConstants.baseActivitydashboardGlobal to reload it after the user's
 * class or password changed.
 */
public class BaseActivity_Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        CreatePasswordListener, PPUConstants.StreamScreen, Class_Selection_Interface {

    /**
     * Screen diagonal in inches, read by screens that size their grids by it.
     */
    public static double screenInches;

    private DrawerLayout drawer_layout;
    private TextView txt_user_name, txt_board_class;
    private DashBoardIndiaFragementTheme homeFragment;
    private SentCity sentCity;
    private ArrayList<ClassModel> classes = new ArrayList<>();
    private AlertDialog classDialog;

    /**
     * Receives the city picked on the place-selection screen opened from this activity.
     */
    public interface SentCity {
        void city(String cityname, String s, String count_name, String shortname, String stat, String format, String postal, double lati, double longi);
    }

    public void setSentCity(SentCity sentCity) {
        this.sentCity = sentCity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_base_dashboard);
        PPUConstants.baseActivitydashboardGlobal = this;
        GlobalAppClass.baseActivity_dashboard = this;
        screenInches = new Device_info().getScreenSize(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(v -> drawer_layout.openDrawer(GravityCompat.START));
        drawer_layout = findViewById(R.id.drawer_layout);
        NavigationView nav_view = findViewById(R.id.nav_view);
        nav_view.setNavigationItemSelectedListener(this);
        nav_view.getMenu().findItem(R.id.nav_home).setTitle(Constants.title_home);
        nav_view.getMenu().findItem(R.id.nav_profile).setTitle(Constants.Profile);
        nav_view.getMenu().findItem(R.id.nav_refer).setTitle(Constants.refer_friend);
        nav_view.getMenu().findItem(R.id.nav_logout).setTitle(Constants.txt_logout);
        txt_user_name = findViewById(R.id.txt_user_name);
        txt_board_class = findViewById(R.id.txt_board_class);
        GenericFontManager.setFontFamily(this, txt_user_name, 1);
        GenericFontManager.setFontFamily(this, txt_board_class, 3);
        txt_board_class.setOnClickListener(v -> new LoadClasses().execute());

        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        showUser();
        if (savedInstanceState == null) {
            homeFragment = new DashBoardIndiaFragementTheme();
            getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_container, homeFragment).commit();
        } else {
            homeFragment = (DashBoardIndiaFragementTheme) getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        }

        // After the three-step sign-up the missing contact details are asked for once.
        if (getIntent().getIntExtra("isOptVerify", 0) == 1 && pref.getString(PPUConstants.USER_CITY, "").isEmpty()) {
            new Create_Profile_Dialog_New().show_create_profile_Dialog(this, pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""),
                    pref.getString(PPUConstants.USERID, ""), 1, pref.getString(PPUConstants.USERNAME, ""));
        }
        if (savedInstanceState == null) {
            openNotification(getIntent().getExtras(), pref);
        }
    }

    /**
     * A push the signed-in user opened (MyFirebaseMessagingService, or SplashScreen_ORIG passing it
     * on): type 7 shows the subscription reminder with its coupon; a click_action goes to its
     * screen as from the splash, and where none applies the home shows the push's message. A reward
     * (type 6) is shown by the home content from REWARD_NOTIFICATION_STATUS.
     */
    private void openNotification(Bundle extras, SharedPreferences pref) {
        if (extras == null) {
            return;
        }
        if ("7".equals(extras.getString("notification_type"))) {
            new Dialog_Class().dialogNotification_Subscription(this, extras.getString("notification_stage"),
                    extras.getString("coupon_code"), extras.getString("notification_messages_text"));
            return;
        }
        new MoveToScreenFromNotifaction(extras, pref, this, new Thread(() -> runOnUiThread(() -> {
            String message = extras.getString("message", "");
            if (!message.isEmpty()) {
                new Dialog_Class().dialogNotification(this, extras.getString(PPUConstants.CLICK_ACTION, ""), pref.getString(PPUConstants.USERID, ""),
                        extras.getString("header_title", ""), extras.getString("positive_button", ""), extras.getString("negative_button", ""),
                        message, extras.getString("icon"));
            }
        })));
    }

    private void showUser() {
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        txt_user_name.setText(pref.getString(PPUConstants.USERNAME, ""));
        txt_board_class.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " | " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
    }

    /**
     * Reloads the user's details and the home content, e.g. after the class or the profile
     * changed.
     */
    public void setStream() {
        runOnUiThread(() -> {
            showUser();
            if (homeFragment != null && homeFragment.isAdded()) {
                homeFragment.loadDashboard();
            }
        });
    }

    /** The classes of the user's board (the boards request the splash makes), offered to switch class. */
    private class LoadClasses extends AsyncTask<Void, Void, ArrayList<Model_FetchBoardData>> {
        @Override
        protected ArrayList<Model_FetchBoardData> doInBackground(Void... voids) {
            String checksum = WebUtils.getMD5EncryptedString("1:0:board:0:99:YOUR_API_KEY:" + PPUConstants.SALT);
            return new Model_FetchBoardData().getBoardDtaInfo(PPUConstants.Fetch_domainname_forBoardClass_list(BaseActivity_Dashboard.this)
                    + "boardclasslists?all_board_id=1&parent_id=0&parent=board&start=0&offset=99" + PPUConstants.Post_fix_url + "&checksum=" + checksum,
                    BaseActivity_Dashboard.this);
        }

        @Override
        protected void onPostExecute(ArrayList<Model_FetchBoardData> boards) {
            SharedPreferences pref = SharedPrefrences.getPreferences(BaseActivity_Dashboard.this);
            classes = new ArrayList<>();
            int selected = -1;
            for (Model_FetchBoardData board : boards == null ? new ArrayList<Model_FetchBoardData>() : boards) {
                if (board.getId().equals(pref.getString(PPUConstants.USER_BOARD_ID, "")) && board.getList() != null) {
                    for (Model_classData c : board.getList()) {
                        ClassModel model = new ClassModel();
                        model.setRack_id(c.getRack_id());
                        model.setRack_name(c.getRack_name());
                        model.setBoard_name(board.getTitle());
                        if (c.getRack_id().equals(pref.getString(PPUConstants.USER_CLASS_ID, ""))) {
                            selected = classes.size();
                        }
                        classes.add(model);
                    }
                }
            }
            if (classes.isEmpty()) {
                Toast.makeText(BaseActivity_Dashboard.this, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
                return;
            }
            RecyclerView rv_classes = new RecyclerView(BaseActivity_Dashboard.this);
            rv_classes.setLayoutManager(new LinearLayoutManager(BaseActivity_Dashboard.this));
            rv_classes.setAdapter(new Adapter_ClassSelection_Dashboard(BaseActivity_Dashboard.this, BaseActivity_Dashboard.this, classes, selected));
            classDialog = new AlertDialog.Builder(BaseActivity_Dashboard.this).setTitle(Constants.title_select_class).setView(rv_classes).show();
        }
    }

    @Override
    public void onClassSelected(int index) {
        classDialog.dismiss();
        if (!classes.get(index).getRack_id().equals(SharedPrefrences.getPreferences(this).getString(PPUConstants.USER_CLASS_ID, ""))) {
            new UpdateClass(classes.get(index)).execute();
        }
    }

    @Override
    public void onBoardSelected(int index) {
    }

    @Override
    public void class_selection_fun() {
    }

    /** Saves the class chosen on the server ("update" of the profile API), then stores it and reloads the home. */
    private class UpdateClass extends AsyncTask<Void, Void, String> {
        private final ClassModel model;

        UpdateClass(ClassModel model) {
            this.model = model;
        }

        @Override
        protected String doInBackground(Void... voids) {
            SharedPreferences pref = SharedPrefrences.getPreferences(BaseActivity_Dashboard.this);
            String userId = pref.getString(PPUConstants.USERID, "");
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            JSONObject json = new JSONObject();
            try {
                json.put("action", "update");
                json.put("userinfo", new JSONObject().put("user_id", userId).put("board_id", boardId).put("class_id", model.getRack_id()));
                json.put("api_details", new JSONObject().put("apikey", "YOUR_API_KEY").put("checksum", WebUtils.getMD5EncryptedString(
                        userId + ":::::::::" + boardId + ":" + model.getRack_id() + "::" + "YOUR_API_KEY" + ":" + PPUConstants.SALT)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponse(BaseActivity_Dashboard.this, json, PPUConstants.Fetch_Prefixdomainname(BaseActivity_Dashboard.this)
                    + "api/v1.1/profileupdate", "Dashboard", "Class change");
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                if (!new JSONObject(response).optString("status").equals("1")) {
                    Toast.makeText(BaseActivity_Dashboard.this, new JSONObject(response).optString("message"), Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(BaseActivity_Dashboard.this, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
                return;
            }
            SharedPrefrences.setPreferences(BaseActivity_Dashboard.this).putString(PPUConstants.USER_CLASS_ID, model.getRack_id())
                    .putString(PPUConstants.USER_CLASS_NAME, model.getRack_name()).commit();
            GlobalAppClass.studentObjSessionBean.setSelected_class_id(model.getRack_id());
            GlobalAppClass.studentObjSessionBean.setSelected_class_name(model.getRack_name());
            setStream();
        }
    }

    @Override
    public void passwordItemlistener(boolean b) {
        setStream();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer_layout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, Profile_New_Activity.class));
        } else if (id == R.id.nav_refer) {
            startActivity(new Intent(this, ReferFriend_New.class));
        } else if (id == R.id.nav_logout) {
            new LogoutTask(this, "BaseActivity_Dashboard").execute();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null && sentCity != null) {
            sentCity.city(data.getStringExtra("MESSAGE"), data.getStringExtra("others"), "", "", "",
                    data.getStringExtra("full_place_address"), "", data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            new ExitDailog().exit(this);
        }
    }
}
