package com.Mivinex.Sysavan.Dashboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.ExitDailog;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.Create_Profile_Dialog_New;
import com.Mivinex.Sysavan.LoginProcess.Task.CreatePasswordListener;
import com.Mivinex.Sysavan.MyProfile.LogoutTask;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Refer_a_Friend.ReferFriend_New;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.navigation.NavigationView;

/**
 * The online app's home: the signed-in user's name, board and class, a drawer (profile, refer a
 * friend, logout) and the home content of the user's class (DashBoardIndiaFragementTheme). Other
 * screens reach it through PPUConstants.baseActivitydashboardGlobal to reload it after the user's
 * class or password changed.
 */
public class BaseActivity_Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        CreatePasswordListener, PPUConstants.StreamScreen {

    /**
     * Screen diagonal in inches, read by screens that size their grids by it.
     */
    public static double screenInches;

    private DrawerLayout drawer_layout;
    private TextView txt_user_name, txt_board_class;
    private DashBoardIndiaFragementTheme homeFragment;
    private SentCity sentCity;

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
        txt_board_class.setOnClickListener(v -> startActivity(new Intent(this, Profile_New_Activity.class)));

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
