/*
 * Shows the user's notifications in two lists split by age, and also holds a board and class
 * picker dialog. On create, the activity reads user and board values from shared preferences and
 * sets up two RecyclerViews. If the network check passes it runs FetchData, which builds a
 * checksummed request URL and loads the list off the main thread. On the main thread it then
 * reverses the list and routes each item to the recent or earlier list by its TimeAgo label; with
 * no connection the empty-state layout shows the internet error text instead. Select_ClassPopUp
 * relies on getClassPosition to load boards from the local database and build the class adapter,
 * and the board buttons rewrite the stored board and rebuild that adapter through PostOnUi.
 */
package com.Mivinex.Sysavan.ChatModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_For_Class_Dialog;
import com.Mivinex.Sysavan.Adapters.Adapter_Notifaction;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface_essa;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_Notification;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.application.TimeAgo;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class UserNotifaction extends AppCompatActivity implements Class_Selection_Interface_essa {
    public RecyclerView recyclerviewRecent, recyclerviewEarliar;
    Context context;
    Adapter_Notifaction mAdapter;
    /**
     * Replaced at the start of each FetchData run in doInBackground and read back in
     * onPostExecute, so it only ever holds the latest response.
     */
    ArrayList<Model_Notification> model_notifications;
    String user_id = "", board_id = "", class_id = "", notification_id = "", datefrom = "", time = "", board_name = "";
    TextView text, textRecent, textEarliar, email_text;
    ImageView img_noti, bnt_back;
    LinearLayout no_notification_layout;
    RelativeLayout rlChangeBoard;
    AlertDialog dialog;
    /**
     * Progress dialog created in FetchData.onPreExecute; it stays null until a fetch starts, which
     * is why the offline branch checks it first.
     */
    Dialog dialog_;
    SharedPreferences pref, sp;
    int width, height;

    SharedPreferences.Editor edit;

    RecyclerView recyclerview_class;
    /**
     * Index of the preselected class, set by getClassPosition and passed to both adapter
     * constructors; the board buttons reuse whatever value it last got.
     */
    int selected_class;
    Adapter_For_Class_Dialog adapter_for_class_dialog;
    CoordinatorLayout lay_cordinate;


    /**
     * uId is read from the same USERID key as user_id, but only uId goes into the notification
     * request and the class adapters.
     */
    String countery = "", uId = "", profile_action = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        PreventScreenCapture screenCapture = new PreventScreenCapture(this);
        setContentView(R.layout.layout_notifaction);
        // Has to run before the connection check, because it assigns context and looks up every
        // view the offline branch changes.
        inItView();
        if (Check_Connection.checkingMyNetworkConncetion(context)) {
            new FetchData().execute();
        } else {
            recyclerviewEarliar.setVisibility(View.GONE);
            recyclerviewRecent.setVisibility(View.GONE);
            no_notification_layout.setVisibility(View.VISIBLE);
            // On the offline path FetchData never ran, so dialog_ is normally still null here and
            // the guard skips hiding.
            if (dialog_ != null) {
                Util.hideProgressDialog(dialog_);
            }
            img_noti.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            text.setText(PPUConstants.errtitle_internet_not_available);
        }
    }

    public void inItView() {
        // Assigned first because FetchPrefrance_value and the layout managers below read context.
        context = this;
        bnt_back = (ImageView) findViewById(R.id.bnt_back);
        pref = SharedPrefrences.getPreferences(this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        no_notification_layout = (LinearLayout) findViewById(R.id.no_notification_layout);
        img_noti = (ImageView) findViewById(R.id.img_noti);
        text = (TextView) findViewById(R.id.text);
        recyclerviewRecent = (RecyclerView) findViewById(R.id.recyclerviewRecent);
        LinearLayoutManager mLayoutManagerLikeList = new LinearLayoutManager(context);
        recyclerviewRecent.setLayoutManager(mLayoutManagerLikeList);
        recyclerviewRecent.setItemAnimator(new DefaultItemAnimator());
        recyclerviewEarliar = (RecyclerView) findViewById(R.id.recyclerviewEarliar);
        LinearLayoutManager mLayoutManagerLikeList1 = new LinearLayoutManager(context);
        recyclerviewEarliar.setLayoutManager(mLayoutManagerLikeList1);
        recyclerviewEarliar.setItemAnimator(new DefaultItemAnimator());


        textRecent = (TextView) findViewById(R.id.textRecent);
        textEarliar = (TextView) findViewById(R.id.textEarliar);
        email_text = (TextView) findViewById(R.id.email_text);
        textEarliar.setVisibility(View.GONE);
        textRecent.setVisibility(View.GONE);

        email_text.setText(Constants.txt_notification + "");
        text.setText(Constants.no_data_found + "");
        textRecent.setText(Constants.recent);
        textEarliar.setText(Constants.earlier);

        // Re-reads the board and class keys, and also sets uId, country, board_name and the
        // initial board_pos used by the picker dialog.
        FetchPrefrance_value();

        bnt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

    }

    private void FetchPrefrance_value() {
        pref = SharedPrefrences.getPreferences(this);
        // sp is a separate private preferences file; getClassPosition hands sp to the class
        // adapter, while PostOnUi hands it pref.
        sp = getApplicationContext().getSharedPreferences(PPUConstants.TEMP_PREFERENCES, Context.MODE_PRIVATE);
        uId = pref.getString(PPUConstants.USERID, "");
        board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        countery = pref.getString(PPUConstants.LOCATION_COUNTRY, "");
        SharedPreferences spSubscriptionInfo = SharedPrefrences.getPreferences_SubscritionInfo(context);
        System.out.println("subscription_ststus" + spSubscriptionInfo.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));

        System.out.println("board_id = \"125\"; " + board_id);
        // board_pos is the index into list_data that the picker opens on: any case of "ICSE" gives
        // 1, and any other name leaves the field's initial 0.
        if (board_name.equalsIgnoreCase("ICSE")) {
            board_pos = 1;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The slide animation is set after finishing so it applies to the closing transition,
        // matching the back button in inItView.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's name through the app-wide GlobalAppClass instance on every resume,
        // not only on first creation.
        GlobalAppClass.getInstance().trackScreenView("User Notifiaction Screen");

    }

    /**
     * onPreExecute shows the progress on the UI thread, doInBackground does the network call, and
     * onPostExecute fills the views on the UI thread again.
     */
    private class FetchData extends AsyncTask<String, Void, String> {
        ProgressDialog progress;

        @Override
        protected String doInBackground(String... strings) {
            model_notifications = new ArrayList<Model_Notification>();

            // Joins the request values with colons, in the same order as the query parameters,
            // plus the key and PPUConstants.SALT, then hashes it with WebUtils: for id N, user U,
            // date D and time T the input is N:U:D:T:key:salt.
            String checksumString = notification_id + ":" + uId + ":" + datefrom + ":" + time + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(checksumString);
            Log.e("Notification checksum ", checksum);

            // The same values appear as query parameters, so changing or reordering one here needs
            // the same change in the checksum string above.
            String url = PPUConstants.Fetch_domain_WithoutVersion(context)+"/api/v1.0/notifications?action=get_notification&apiKey=YOUR_API_KEY&notificationId=" + notification_id + "&userId=" + uId + "&datefrom=" + datefrom + "&time=" + time + "&checksum=" + checksum;
            // Runs on the background thread; the activity is passed so the model can use it as a
            // context.
            model_notifications.addAll(new Model_Notification().fetchNotificationList(url, UserNotifaction.this));
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Shows the empty-state container but hides its icon and text, so only the
                // progress indicator appears while loading; any exception here is silently
                // ignored.
                no_notification_layout.setVisibility(View.VISIBLE);
                dialog_ = Util.CustomIndoProgress(UserNotifaction.this);
                text.setVisibility(View.GONE);
                img_noti.setVisibility(View.GONE);
            } catch (Exception e) {

            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hidden before branching, so the progress indicator goes away whether or not data
            // came back.
            Util.hideProgressDialog(dialog_);
            System.out.println("Notification list size " + model_notifications.size());
            if (model_notifications != null & model_notifications.size() > 0) {
                // Reversed before splitting, so the order inside each section follows the reversed
                // response.
                Collections.reverse(model_notifications);
                ArrayList<Model_Notification> recentData = new ArrayList<>();
                ArrayList<Model_Notification> earlierData = new ArrayList<>();
                for (int i = 0; i < model_notifications.size(); i++) {
                    try {
                        // The created date must match yyyy-MM-dd HH:mm:ss exactly; a mismatch
                        // throws ParseException, caught below, and that item goes into neither
                        // list.
                        Date death_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model_notifications.get(i).getCreated_date());
                        TimeAgo time_ago = new TimeAgo();
                        // Only the exact label "recent" sends an item to the recent list; any
                        // other string returned here puts it in the earlier list.
                        String t_a = time_ago.getlistTimeAgo(death_date);

                        ArrayList<Model_Notification> data = t_a.equals("recent") ? recentData : earlierData;
                        if (t_a.equals("recent")) {
                            data.add(model_notifications.get(i));
                            no_notification_layout.setVisibility(View.GONE);
                            recyclerviewRecent.setVisibility(View.VISIBLE);


                            // A new adapter is built and attached for every item added, so after
                            // the loop each RecyclerView holds an adapter over its full list, e.g.
                            // three recent items create three adapters and the last one shows all
                            // three.
                            mAdapter = new Adapter_Notifaction(context, data);
                            recyclerviewRecent.setAdapter(mAdapter);
                            textRecent.setVisibility(View.VISIBLE);
                        } else {
                            data.add(model_notifications.get(i));
                            no_notification_layout.setVisibility(View.GONE);
                            recyclerviewEarliar.setVisibility(View.VISIBLE);
                            mAdapter = new Adapter_Notifaction(context, data);
                            recyclerviewEarliar.setAdapter(mAdapter);
                            textEarliar.setVisibility(View.VISIBLE);
                        }


                    } catch (ParseException e) {
                        // Logs the failure and moves on to the next item; the other items are
                        // still placed.
                        e.printStackTrace();
                    }
                }

            } else {
                // Empty-result branch: hides both section headers and lists and shows the no-data
                // icon and text.
                textRecent.setVisibility(View.GONE);
                textEarliar.setVisibility(View.GONE);
                recyclerviewEarliar.setVisibility(View.GONE);
                recyclerviewRecent.setVisibility(View.GONE);
                no_notification_layout.setVisibility(View.VISIBLE);
                img_noti.setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
                text.setText(Constants.no_data_found);
                // The dialog was already hidden at the top of onPostExecute, so this is a second
                // guarded call.
                if (dialog_ != null) {
                    Util.hideProgressDialog(dialog_);
                }
            }
        }
    }


    /**
     * Board list loaded from the local database by getClassPosition; the first board button uses
     * index 0 and the second uses index 1.
     */
    ArrayList<Model_FetchBoardData> list_data = null;
    /**
     * Board index the picker opens on, changed only by FetchPrefrance_value and the two board
     * buttons.
     */
    int board_pos = 0;

    /**
     * Builds the dialog from dialog_change_board, highlights the stored board, loads that board's
     * classes and shows the dialog on screen.
     */
    public void Select_ClassPopUp() {

        pref = SharedPrefrences.getPreferences(this);
        // edit must be set here, before getClassPosition, because that method writes the board id
        // and name through it.
        edit = SharedPrefrences.setPreferences(this);


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("");
        alertDialog.setMessage("");


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_change_board, null);
        alertDialog.setView(view);

        // The dialog is created before getClassPosition and PostOnUi because both pass it into the
        // class adapter.
        dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lay_cordinate = (CoordinatorLayout) view.findViewById(R.id.lay_cordinate);
        recyclerview_class = (RecyclerView) view.findViewById(R.id.recyclerview_class);
        final Button btnCbse = (Button) view.findViewById(R.id.button_cbse);
        final Button btnIcse = (Button) view.findViewById(R.id.button_icse);
        rlChangeBoard = (RelativeLayout) view.findViewById(R.id.llToggle);
        // The board toggle row is hidden when either the country looked up by PPUConstants or the
        // stored country equals "ZA".
        if (PPUConstants.FetchCounterName(this).equalsIgnoreCase("ZA") || countery.equals("ZA")) {
            rlChangeBoard.setVisibility(View.GONE);
        }

        // The casts require both button backgrounds to be GradientDrawables, and setColor below
        // changes those drawables in place.
        final GradientDrawable bgShape = (GradientDrawable) btnCbse.getBackground();
        final GradientDrawable bgShapeIcse = (GradientDrawable) btnIcse.getBackground();


        // Case-sensitive check: only an exact "CBSE" highlights the first button, and any other
        // stored name, including none, highlights the second.
        if (pref.getString(PPUConstants.USER_BOARD_NAME, "").equals("CBSE")) {
            btnCbse.setTextColor(Color.parseColor("#FFFFFF"));
            btnIcse.setTextColor(getResources().getColor(R.color.color_board));
            bgShape.setColor(getResources().getColor(R.color.color_board));
            bgShapeIcse.setColor(getResources().getColor(R.color.white));
        } else {
            btnCbse.setTextColor(getResources().getColor(R.color.color_board));
            btnIcse.setTextColor(Color.parseColor("#FFFFFF"));
            bgShape.setColor(getResources().getColor(R.color.white));
            bgShapeIcse.setColor(getResources().getColor(R.color.color_board));
        }

        btnCbse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons do nothing until getClassPosition has loaded at least one board.
                if (list_data != null && list_data.size() > 0) {
                    edit = SharedPrefrences.setPreferences(UserNotifaction.this);
                    edit = SharedPrefrences.setPreferences(context);
                    edit.putString(PPUConstants.USER_BOARD_ID, list_data.get(0).getId());
                    edit.putString(PPUConstants.USER_BOARD_NAME, "CBSE");
                    board_name = "CBSE";
                    edit.commit();
                    // Read back after commit, so board_id holds the id just written from list_data
                    // index 0.
                    board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");

                    btnCbse.setTextColor(Color.parseColor("#FFFFFF"));
                    btnIcse.setTextColor(getResources().getColor(R.color.color_board));
                    bgShape.setColor(getResources().getColor(R.color.color_board));
                    bgShapeIcse.setColor(getResources().getColor(R.color.white));
                    board_pos = 0;
                    // Rebuilds the class list for board 0, keeping the selected_class from the
                    // last getClassPosition call.
                    PostOnUi(0);
                }
            }
        });

        btnIcse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list_data != null && list_data.size() > 0) {
                    edit = SharedPrefrences.setPreferences(UserNotifaction.this);
                    edit = SharedPrefrences.setPreferences(context);

                    edit.putString(PPUConstants.USER_BOARD_NAME, "ICSE");
                    // The second button takes its board id from list_data index 1.
                    edit.putString(PPUConstants.USER_BOARD_ID, list_data.get(1).getId());
                    edit.commit();
                    board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");


                    btnCbse.setTextColor(getResources().getColor(R.color.color_board));
                    btnIcse.setTextColor(Color.parseColor("#FFFFFF"));
                    bgShape.setColor(getResources().getColor(R.color.white));
                    bgShapeIcse.setColor(getResources().getColor(R.color.color_board));
                    board_name = "ICSE";
                    board_pos = 1;
                    PostOnUi(1);
                }
            }
        });

        TextView cancel = (TextView) view.findViewById(R.id.cancel_btn);
        TextView done = (TextView) view.findViewById(R.id.ok_btn);
        recyclerview_class.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_class.setHasFixedSize(true);
        LinearLayout cancelnext = (LinearLayout) view.findViewById(R.id.cancelnext);
        cancelnext.setVisibility(View.GONE);
        // Fills list_data, stores the chosen board in preferences and builds the adapter that the
        // next line attaches; if it throws, the adapter field keeps its earlier value.
        getClassPosition(board_pos);

        recyclerview_class.setAdapter(adapter_for_class_dialog);

        if (Device_info.isTablet(context)) {
            // On tablets the dialog sizes to its content in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();

        // Done and cancel are hidden after showing, so no footer control stays visible; the dialog
        // object itself was handed to the class adapter.
        done.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
    }

    private void PostOnUi(int positn) {
        try {
            if (list_data != null && list_data.size() > 0) {
                // Same constructor as in getClassPosition, but with pref instead of sp and the
                // tapped board index.
                adapter_for_class_dialog = new Adapter_For_Class_Dialog(context, list_data, selected_class, pref, height, width, positn, uId, dialog, "notification");
                adapter_for_class_dialog.notifyDataSetChanged();
                recyclerview_class.setAdapter(adapter_for_class_dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads boards from the database and, for the board at position, stores its id and title and
     * picks the class to preselect.
     */
    private void getClassPosition(int position) {
        try {
            list_data = new ArrayList<>();
            list_data = FetachDataByDataBase.getBoardFrom_db(context);

            if (list_data != null & list_data.size() > 0) {

                // selected_class ends at the last class whose trimmed rack name equals "0" in any
                // case, e.g. rack names "1","0","0" give 2; a board with no classes writes nothing
                // and keeps the old value.
                for (int i = 0; i < list_data.get(position).getList().size(); i++) {
                    board_id = list_data.get(position).getId();
                    // The board id and title are written and committed once per class in the loop,
                    // always with the same values for this position.
                    edit.putString(PPUConstants.USER_BOARD_ID, board_id);
                    edit.putString(PPUConstants.USER_BOARD_NAME, list_data.get(position).getTitle());
                    edit.commit();
                    if (list_data.get(position).getList().get(i).getRack_name().trim().equalsIgnoreCase("0")) {
                        selected_class = i;
                        System.out.println("class_select " + selected_class + " " + i);

                    }

                }

                // Built here but attached by Select_ClassPopUp right after this method returns.
                adapter_for_class_dialog = new Adapter_For_Class_Dialog(context, list_data, selected_class, sp, height, width, position, uId, dialog, "notification");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void class_selection_fun(int pos) {

    }
}
