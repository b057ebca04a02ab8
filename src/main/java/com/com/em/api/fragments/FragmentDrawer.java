/*
 * Builds the app's navigation drawer: a header with the profile photo, student name and class
 * label, a list of menu entries, and a sign-in flow reached by tapping the header. onCreate loads
 * the colour and icon arrays that the static getData reads, onCreateView fills the header from the
 * local license database and global session, and the host must call setUp and setDrawerListener
 * before any list item is tapped. The userid and srt fields carry the user id and typed password
 * from the password dialogs into asyncLogin, which posts them and, on success, saves the returned
 * user id in Constants and the database.
 */
package com.com.em.api.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.NavigationDrawerAdapter;
import com.com.em.api.model.NavDrawerItem;
import com.com.em.bean.ProfileBean;
import com.com.em.emannotate.HomeActivity;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentDrawer extends Fragment {

    /**
     * Static so other classes can update the header labels and photo; reassigned each time
     * onCreateView inflates a new layout.
     */
    public static TextView nav_txt_stud_name;
    public static TextView nav_txt_sel_class;
    public static TextView nav_txt_sel_board;
    public static ImageView imageView1;
    private static String TAG = FragmentDrawer.class.getSimpleName();
    public static TextView dialogTitle;
    public static TextView dialogLoginStatus;
    public static TextView txtuserId;
    public static TextView userPass;
    public static TextView dialogTitleASKPASS;
    public static TextView dialogLoginStatusASKPASS;
    public static TextView userIdaskpass;
    public static TextView userPassaskpass;
    /**
     * User id sent with the login request; set by the header click from the stored email or
     * license id, and reused when a password dialog is shown again.
     */
    String userid;
    /**
     * Password typed in either dialog; it must be assigned before asyncLogin is executed, because
     * doInBackground reads it from here.
     */
    String srt;
    byte[] profile_photo;
    public RecyclerView recyclerView;
    public NavigationDrawerAdapter adapter;
    Drawable myDrawable;
    LicenseDbManager licensedbmanager;
    private static String[] titles;
    /**
     * Filled in onCreate from resources and read by the static getData, so getData needs an
     * instance to have passed onCreate first.
     */
    private static String[] colorcode;
    private static String[] imageicon;
    ArrayList<ProfileBean> listread;
    Bitmap bm;

    ArrayList<ProfileBean> listtoreadinfo;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    /**
     * Receives list item taps; null until setDrawerListener is called, so taps before that would
     * fail.
     */
    private FragmentDrawerListener drawerListener;
    ProfileBean profilebean;
    Fragment fragment = null;
    /**
     * User id returned by a successful login, also copied into Constants.userid.
     */
    String usersid = "";
    private LicenseActivationListener licActivationListener;

    /**
     * Stores getActivity() cast to LicenseActivationListener; this listener is notified when the
     * ask-password dialog exits and after a successful login.
     */
    public FragmentDrawer() {

        // Constructor of FragmentDrawer class

        licActivationListener = (LicenseActivationListener) getActivity();
    }

    public void setDrawerListener(FragmentDrawerListener listener) {

        this.drawerListener = listener;

    }

    /**
     * Returns one NavDrawerItem per title, pairing each title with the colour and icon at the same
     * index.
     */
    public static List<NavDrawerItem> getData() {

        // NavDrawerItem for navigation drawer items

        List<NavDrawerItem> data = new ArrayList<>();

        // preparing navigation drawer items

        String[] titles = new String[]{Constants.nav_item_home, Constants.nav_item_notes, Constants.nav_item_reports, Constants.nav_item_schedule,
                Constants.nav_item_settings, Constants.universal_annotation};

        // Six titles are read, so colorcode and imageicon must each hold at least six entries or
        // indexing throws.
        for (int i = 0; i < titles.length; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setTitle(titles[i]);
            navItem.setColorCode(colorcode[i]);
            navItem.setImageIcon(imageicon[i]);
            data.add(navItem);
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from resource arrays here rather than in getData, because getData is static and has
        // no Context.
        colorcode = getActivity().getResources().getStringArray(R.array.nav_labels_color_code);
        imageicon = getActivity().getResources().getStringArray(R.array.nav_labels_background_icon);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflating the layout for this fragment

        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        // This local variable looks up the nav_txt_sel_class view, so anything written through it
        // lands on the same label as nav_txt_sel_class.
        TextView nav_txt_sel_board = (TextView) layout.findViewById(R.id.nav_txt_sel_class);

        FragmentDrawer.nav_txt_stud_name = (TextView) layout.findViewById(R.id.nav_txt_stud_name);
        FragmentDrawer.nav_txt_sel_class = (TextView) layout.findViewById(R.id.nav_txt_sel_class);
        FragmentDrawer.imageView1 = (ImageView) layout.findViewById(R.id.imageView_round_new_fragment);
        myDrawable = getResources().getDrawable(R.drawable.ic_profile);

        profilebean = new ProfileBean();
        licensedbmanager = new LicenseDbManager(getActivity());
        listtoreadinfo = new ArrayList<>();
        // Profile rows from the license database; the first row drives the header below.
        listtoreadinfo = licensedbmanager.getinfoforprofile();

        if (listtoreadinfo != null && listtoreadinfo.size() > 0) {
            File imageFile = new File(
                    Environment.getExternalStorageDirectory() + "/EmNotes/profile/profile_pic.jpg");
            // The stored file is shown only when the first profile row also has a non-null image;
            // in every other case the default profile drawable is used.
            if (imageFile.exists() && listtoreadinfo.get(0).getImage() != null) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                imageView1.setImageBitmap(myBitmap);
            } else {
                imageView1.setImageDrawable(myDrawable);
            }
        } else {
            imageView1.setImageDrawable(myDrawable);
        }
        // get(0) throws when the list is empty or null, and the catch then falls back to the
        // default student name and class title.
        try {
            profilebean = listtoreadinfo.get(0);
            // A name of "-NA-", in any letter case, counts as unset and is replaced by the default
            // student name.
            if (null!= profilebean.getName()&&!profilebean.getName().equalsIgnoreCase("-NA-"))
                nav_txt_stud_name.setText(profilebean.getName());

            else
                nav_txt_stud_name.setText(Constants.MIVINEX_STUDEND);

            // Class label choice: stored board plus class when the class name is set; otherwise
            // the single entry of arrClassBean when it has exactly one; otherwise the lowercase
            // select-class prompt.
            if (null!= profilebean.getClassName()&&!profilebean.getClassName().equalsIgnoreCase("-NA-"))
                nav_txt_sel_class.setText(profilebean.getBoardName().concat(" " + profilebean.getClassName()));
            else if (GlobalAppClass.getInstance().arrClassBean.size() == 1) {
                nav_txt_sel_class.setText(GlobalAppClass.getInstance().arrClassBean.get(0).getmBoard_Name() + " " + GlobalAppClass.getInstance().arrClassBean.get(0).getmName());
            } else {
                nav_txt_sel_class.setText(Constants.title_select_class.toLowerCase());
            }

        } catch (Exception e) {
            nav_txt_stud_name.setText(Constants.MIVINEX_STUDEND);
            nav_txt_sel_class.setText(Constants.title_class);
            e.printStackTrace();
        }
        // A class chosen in the current session overrides the label set above, written as board,
        // space, class.
        if (GlobalAppClass.studentSessionBean.getSelected_class_name() != null) {
            nav_txt_sel_board.setText(GlobalAppClass.studentSessionBean.getSelected_board_name() + " " + GlobalAppClass.studentSessionBean.getSelected_class_name());
        }
        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);

        // allData holds the same list the adapter renders, one entry per title from getData.
        allData = new ArrayList<>();
        allData = getData();

        adapter = new NavigationDrawerAdapter(getActivity(), allData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Taps are caught with a gesture-detecting touch listener rather than by click listeners
        // on the item views.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Uses drawerListener and the drawer views from setUp, so both setDrawerListener
                // and setUp must have run first.
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Added on click listener for launching profile activity on click

        RelativeLayout profileContainer = layout.findViewById(R.id.nav_header_container);
        profileContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Screen code 2 blocks the profile and sign-in flow and only shows a toast.
                if (Constants.SCREEN_CODE == 2) { // if class is not selected then select the class and then proceed
                    Toast.makeText(getActivity(), Constants.txt_select_class_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                licensedbmanager = new LicenseDbManager(getActivity());
                profilebean = new ProfileBean();
                // The loop leaves profilebean as the last row; with an empty list it stays the
                // fresh empty bean, so its email is null.
                ArrayList<ProfileBean> list = licensedbmanager.getinfoforprofile();
                LogEm.e("EM", "listread " + list);
                for (int i = 0; i < list.size(); i++) {
                    profilebean = list.get(i);
                    LogEm.e("Em", "email " + profilebean.getEmail());
                }
                // With no logged-in user id, the password dialog opens for the stored email, or
                // for the license id when no email is stored. A non-empty id opens the profile
                // through HomeActivity instead, so the host must be a HomeActivity. An empty id
                // does nothing.
                if (Constants.userid == null) {
                    if (profilebean.getEmail() == null) {
                        LogEm.e("Em", "Constants.licenseId in alert dialog " + Constants.licenseId);
                        userid = Constants.licenseId;
                        LogEm.e("Em", "userid " + userid);
                        dialoBoxPass("", userid);
                        mDrawerLayout.closeDrawer(containerView);
                    } else {
                        LogEm.e("Em", "profilebean.getEmail() " + profilebean.getEmail());
                        userid = profilebean.getEmail();
                        LogEm.e("Em", "userid " + userid);
                        dialoBoxPass("", userid);
                        mDrawerLayout.closeDrawer(containerView);
                    }
                } else if (!(Constants.userid.isEmpty())) {
                    LogEm.e("Em", "Constants.userid is not empty in fragment  " + Constants.userid);
                    mDrawerLayout.closeDrawer(containerView);
                    ((HomeActivity) getActivity()).onProfileLaunch();
                }
            }
        });

        return layout;
    }

    /**
     * Links the drawer to the toolbar; fragmentId must name the view in the activity that hosts
     * this drawer, since that view is what gets closed after a tap.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {

        // setting up navigation drawer on click+ open close listener

        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // Each open and close calls invalidateOptionsMenu so the activity rebuilds its menu for
        // the new drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
                LogEm.e("EM", ":::::onDrawerOpened:::::::");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
                LogEm.e("EM", ":::::onDrawerClosed:::::::");
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar by half the slide offset: closed (0) gives alpha 1, half open
                // (0.5) gives 0.75, fully open (1) gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
                mDrawerLayout.invalidate();

            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after the current layout pass, when the drawer's open
        // state is known and the toggle icon can match it.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }

    /**
     * Password prompt for custUserId with an OK button that starts login and an exit button that
     * notifies the license listener without logging in.
     */
    public void showCustomDialogAskForPassword(String status, String message, String custUserId) {
        LogEm.e("Em", "loginid " + custUserId);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Constants.APPLICATION_DISPLAY_NAME);
        builder.setMessage(Constants.enter_userid_pwd);

        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.askpassnew, null);
        dialogTitleASKPASS = (TextView) view.findViewById(R.id.dialogTitle);
        dialogLoginStatusASKPASS = (TextView) view.findViewById(R.id.dialogLoginStatus);
        userIdaskpass = (TextView) view.findViewById(R.id.userId);
        userPassaskpass = (TextView) view.findViewById(R.id.userPass);
        userPassaskpass.setHint(Constants.pwd);
        dialogLoginStatusASKPASS.setText(Constants.wrng_pwd);
        userIdaskpass.setHint(Constants.txt_userid);
        builder.setView(view);

        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        TextView txt_title1 = (TextView) view.findViewById(R.id.txt_title1);
        final EditText userInputDialogEditTextPassword = (EditText) view.findViewById(R.id.txt_title2);
        TextView txt_title3 = (TextView) view.findViewById(R.id.txt_title3);
        // Only the exact status "wrong" shows the wrong-password line; any other value hides it.
        if (("wrong").equals(status)) {
            txt_title3.setVisibility(View.VISIBLE);
            txt_title3.setText(Constants.wrng_pwd);
        } else {
            txt_title3.setVisibility(View.GONE);
        }
        txt_title.setText(" " + message);
        txt_title1.setText(Constants.txt_userid + custUserId);
        // OK copies the password into srt before starting asyncLogin, which reads it there; an
        // empty password only shows a toast.
        builder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                srt = userInputDialogEditTextPassword.getText().toString();
                try {
                    if (srt.length() > 0) {
                        new asyncLogin(getActivity()).execute("");
                    } else {
                        Toast.makeText(getActivity(), Constants.txt_validpassword, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton(Constants.txt_msg_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (dialog != null) {
                        if (((Dialog) dialog).isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    // Exit still reports the license as activated to the host, without any login.
                    licActivationListener.onLicenseActivated();
                } catch (Exception e) {
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colours are set after show because AlertDialog creates its buttons only when
        // shown; getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Sign-in dialog with the user id filled in and a password field; status "wrong" adds the
     * wrong-password message.
     */
    public void dialoBoxPass( String status, String custUserId) {
        AlertDialog dialog = null;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.password_dialog_box, null);
        dialogTitle = (TextView) view.findViewById(R.id.dialogTitle);
        dialogLoginStatus = (TextView) view.findViewById(R.id.dialogLoginStatus);
        txtuserId = (TextView) view.findViewById(R.id.userId);
        userPass = (TextView) view.findViewById(R.id.userPass);
        dialogTitle.setText(Constants.sign_In);
        dialogLoginStatus.setHint(Constants.wrng_pwd);
        txtuserId.setHint(Constants.txt_userid);
        userPass.setHint(Constants.pwd);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(view);
        final EditText userInputDialogEditText1 = (EditText) view.findViewById(R.id.userId);
        // The id field is filled from the argument, but the login request uses the userid field.
        userInputDialogEditText1.setText(custUserId);
        userInputDialogEditText1.setClickable(false);
        final EditText userInputDialogEditTextPassword = (EditText) view.findViewById(R.id.userPass);
        if (("wrong").equals(status)) {
            ((TextView) dialogLoginStatus).setVisibility(View.VISIBLE);
            dialogLoginStatus.setText(Constants.wrng_pwd);
        } else {
            dialogLoginStatus.setVisibility(View.GONE);
        }
        // Not cancelable, so the dialog is closed only through its OK or Cancel button.
        mBuilder.setCancelable(false);
        mBuilder.setCancelable(false).setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        srt = userInputDialogEditTextPassword.getText().toString();

                        try {
                            // Only a non-empty password dismisses the dialog and starts login; an
                            // empty one opens a fresh dialog for userid.
                            if (srt.length() > 0) {
                                dialog.dismiss();
                                new asyncLogin(getActivity()).execute("");

                            } else {
                                dialoBoxPass("", userid);
                                userInputDialogEditTextPassword.requestFocus();
                            }
                        } catch (Exception e) {
                        }

                    }
                })

                .setNegativeButton(Constants.txt_msg_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        // The dialog is created from the builder before show, so builder changes made after this
        // line do not affect it.
        dialog = mBuilder.create();
        dialog.show();
        mBuilder.setCancelable(true);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }


    /**
     * Posts the login request off the main thread and applies the server's answer on the main
     * thread, with a blocking progress dialog in between.
     */
    protected class asyncLogin extends AsyncTask<String, Void, String> {


        String res = "";
        Boolean AlertStatus = false;
        String AlertMessage = "";
        private ProgressDialog dialog;
        private LicenseActivationService las;
        private boolean renewed = false;


        /**
         * The progress dialog is built from the passed Context and shown in onPreExecute.
         */
        public asyncLogin(Context context) {
            dialog = new ProgressDialog(context);

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                String urlStr = "";


                LogEm.e("Em", "userid in async login " + userid);
                urlStr = Constants.TABLET_REG_NEW;
                LogEm.e("EM", "Activated..asyncActivate DO IN BG........" + urlStr);
                // Builds the request JSON from the userid and srt fields, so both must be set
                // before execute.
                JSONObject json = Util.userLogin(userid, srt);
                String ServerURL = urlStr;
                HttpConnectorSendJsonDataLatest jParser = new HttpConnectorSendJsonDataLatest(ServerURL);
                // Any exception in building or posting leaves res as an empty string.
                res = HttpConnectorSendJsonDataLatest.postData(json, getActivity());

            } catch (Exception e) {
                e.printStackTrace();
                res = "";
            }

            return res;
        }

        @Override
        protected void onPostExecute(String result) {


            // The progress dialog is closed before the response is parsed, so it also closes when
            // parsing fails.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result != null) {
                LogEm.e("EM", "Respone data for login::::" + result);
                try {

                    // An empty result makes this constructor throw, and the catch below only
                    // prints the error, so no dialog reappears.
                    JSONObject jsono = new JSONObject(result);

                    if (jsono.has("status")) {
                        JSONObject jsonobject = null;
                        // Status 1 means success: content.user_id is stored in Constants.userid
                        // and the database, then the host is notified. Any other status reopens
                        // the sign-in dialog marked wrong; a response without status does nothing.
                        if (jsono.getInt("status") == 1) {
                            jsonobject = jsono
                                    .getJSONObject("content");
                            usersid = jsonobject.getString("user_id");
                            Constants.userid = usersid;
                            LicenseDbManager licensedbmanager = new LicenseDbManager(getActivity());
                            licensedbmanager.openDatabase();
                            licensedbmanager.updateUserId(usersid);
                            Toast.makeText(getActivity(), Constants.txt_login, Toast.LENGTH_LONG).show();
                            licActivationListener.onLicenseActivated();

                        } else {
                            dialoBoxPass("wrong", userid);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        protected void onPreExecute() {


            // Not cancelable by back press or outside touch, so the user waits for the request to
            // finish.
            dialog.setMessage(Constants.please_wait);

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on every resume and sets the class label to the lowercase
        // select-class prompt.
        nav_txt_sel_class.setText(Constants.title_select_class.toLowerCase());
    }

    /**
     * Implemented by the host to react to a drawer item at the given adapter position.
     */
    public interface FragmentDrawerListener {
        public void onDrawerItemSelected(View view, int position);
    }

    /**
     * Tap and long-press callbacks that RecyclerTouchListener passes along with the touched item
     * view and its position.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Turns raw RecyclerView touches into tap and long-press callbacks by feeding each event to a
     * GestureDetector.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Finds the item under the press point; a press between items gives null and
                    // is ignored.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recycleView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every event passes through the detector, but onClick fires only when it reports a
            // completed tap over an item.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so scrolling and the items' own touch
            // handling keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Pops back to and including the first back-stack entry, which empties the back stack; any
     * exception is ignored.
     */
    private void clearBackStack() {
        try {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(
                        0);
                manager.popBackStack(first.getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
        }
    }
    /**
     * List of drawer entries built in onCreateView and passed to the adapter.
     */
    List<NavDrawerItem> allData;
}
