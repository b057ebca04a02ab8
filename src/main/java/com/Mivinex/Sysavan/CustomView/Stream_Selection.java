/*
 * Runs a two-step stream and subject picker for one class. ShowStreamDailog reads the class's
 * streams from the local database cache, or from the server on a background thread when the cache
 * gave nothing, and lists them in a dialog. Continue leads to onStreamDEatil, which builds a
 * subject list for the chosen stream, or for all streams, and opens ShowStreamDetailDailog. Ticks
 * come back through onSubjectPosChange into subject_idTemp, which Continue publishes as the
 * Singleton's has_subject_id before returning control to the activity or starting Sign_In_New.
 * ShowStreamDailog must run first, because it sets context, dialog, list_data, boardId and
 * classIdData, which the other methods read.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class;
import com.Mivinex.Sysavan.Adapters.Adapter_For_Stream_Dialog;
import com.Mivinex.Sysavan.Adapters.Adapter_Stream_Detail;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface_essa;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface_new;
import com.Mivinex.Sysavan.Interface.InterfaceStreamDeatil;
import com.Mivinex.Sysavan.Interface.InterfaceSubjectSelect;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_Stream;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One instance serves as the callback for both adapters: InterfaceStreamDeatil through
 * onStreamDEatil and InterfaceSubjectSelect through onSubjectPosChange. Its fields keep their
 * values between dialogs, so reusing an instance carries subject_id and the tick count forward.
 */
public class Stream_Selection implements InterfaceStreamDeatil, InterfaceSubjectSelect {
    Context context;

    private Dialog dialog;
    private Dialog streamDialog;

    MyDataBaseManager_PPU dbhlper;
    RecyclerView linearradiobuttons;
    RecyclerView recyclerview;
    LinearLayout cancelnext;
    /**
     * Holds one ModelSubjectList per stream, each with its subjects in getList_stream(). Each load
     * replaces it with a new list instead of adding to it.
     */
    ArrayList<ModelSubjectList> list_data = new ArrayList<>();
    Adapter_For_Stream_Dialog adapter_for_stream_dialog;
    Adapter_Stream_Detail mAdapter;

    TextView btn_cancl;
    TextView btn_next;
    /**
     * Set only from the cached rows. A non-zero value shows the cache at once and also stops the
     * background thread from fetching.
     */
    int list_size;
    Class_Selection_Interface_essa classAndStreamSelectionInterface;
    Class_Selection_Interface_new classAndStreamNew;

    int height, width;
    SharedPreferences prefs;
    int recycler_pos = 0;
    String response = "";
    CoordinatorLayout lay_cordinate;
    ArrayList<Model_Stream> list_stream;
    /**
     * Keys are the subject positions as strings ("0", "1", ...). This code only adds to it and
     * never clears it, so a later put overwrites the value under the same key.
     */
    private HashMap<String, String> subject_id = new HashMap<>();
    /**
     * Keys are list positions of ticked subjects plus "100+k" keys for compulsory subjects.
     * onStreamDEatil and ShowOptionalDetailDailog each replace it with a new map.
     */
    private HashMap<String, String> subject_idTemp;
    int from_board;
    String class_decide = "";
    ProgressBar progressBarCircularIndetermininate;
    RelativeLayout lay_progress;
    TextView text;
    String classIdData;

    /**
     * Counts current ticks. A tick is accepted while the count is at most 4, so counts 0 to 4
     * admit five ticks and the sixth is refused. Opening a new dialog does not reset it.
     */
    private int subjectSelectedPos = 0;
    private TextView lets_select_stream;

    int classSelectPos = 0;
    String boardId;
    AlertDialog dialogg;

    private TextView tv_select_your_stream;
    boolean checkedOptional = false;

    /**
     * The context must be an Activity that implements both Class_Selection_Interface_essa and
     * Class_Selection_Interface_new, or the casts below throw ClassCastException. class_id keys
     * the cache and the request, and from_board selects how Back and Continue hand control back.
     */
    public void ShowStreamDailog(final Context mContext, final SharedPreferences pref, int height, int width, int from_board, final String class_id, String class_decide, int classSelectPos, String boardId) {
        this.boardId = boardId;
        dbhlper = new MyDataBaseManager_PPU(mContext);
        classAndStreamSelectionInterface = (Class_Selection_Interface_essa) mContext;
        classAndStreamNew = (Class_Selection_Interface_new) mContext;
        this.classSelectPos = classSelectPos;
        this.from_board = from_board;
        context = mContext;
        this.height = height;
        this.width = width;

        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.stream_new);
        dialog.setCanceledOnTouchOutside(false);
        // Tablets get a full-screen window. Phones wrap the content and are the only case where
        // lets_select_stream is looked up and given text, so that field stays null on tablets.
        if (Device_info.isTablet(context)) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lets_select_stream = (TextView) dialog.findViewById(R.id.lets_select_stream);
            lets_select_stream.setText(Constants.lets_select_stream);
        }


        this.class_decide = class_decide;
        linearradiobuttons = (RecyclerView) dialog.findViewById(R.id.linearradiobuttons);
        btn_cancl = (TextView) dialog.findViewById(R.id.btn_cancl);
        lay_cordinate = (CoordinatorLayout) dialog.findViewById(R.id.lay_cordinate);
        btn_next = (TextView) dialog.findViewById(R.id.btn_next);
        tv_select_your_stream = (TextView) dialog.findViewById(R.id.tv_select_your_stream);
        lay_progress = (RelativeLayout) dialog.findViewById(R.id.lay_progress);
        progressBarCircularIndetermininate = (ProgressBar) dialog.findViewById(R.id.progressBarCircularIndetermininate);
        text = (TextView) dialog.findViewById(R.id.text);
        linearradiobuttons.setLayoutManager(new LinearLayoutManager(mContext));
        cancelnext = (LinearLayout) dialog.findViewById(R.id.cancelnext);

        classIdData = class_id;

        tv_select_your_stream.setText(Constants.Select_Your_Stream);
        btn_next.setText(Constants.CONTINUE);
        text.setText(Constants.please_wait);

        // When the cursor returns several rows, each one is parsed in turn and the last row's
        // parse becomes list_data.
        Cursor cursor = dbhlper.getStreamData(class_id);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String stream_data = cursor.getString(cursor.getColumnIndex("stream_data"));
            list_data = new ModelSubjectList().getStreamData(stream_data, mContext, class_id);
            cursor.moveToNext();
        }
        cursor.close();

        // list_size changes only when the cache parsed to a non-empty list. An empty or null
        // result leaves it at 0 and leads to the fetch below.
        if ((list_data != null) && (list_data.size() > 0)) {
            list_size = list_data.size();
        }

        // Cached streams are shown right away on the calling thread, and the background thread
        // then skips the fetch.
        if (list_size > 0) {
            PostonUI(mContext, this.from_board);
        }

        // Nothing cached for this class: fetch the streams from the server
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This check runs on the background thread. list_size was fixed before the thread
                // started, so the request is made only when the cache gave nothing.
                if (list_size == 0) {
                    try {
                        list_data = new ArrayList<ModelSubjectList>();
                        // Colon-joined fields in the same order as the query parameters below:
                        // board 0, parent class id, user id, "class", start 0, offset 50 and type
                        // mcq, followed by a key and PPUConstants.SALT. The string is MD5-hashed
                        // into the checksum parameter.
                        String input = "0:" + class_id + ":" + pref.getString(PPUConstants.USERID, "") + ":class:0:50:mcq:CHECKSUM_KEY_PLACEHOLDER:" + PPUConstants.SALT;
                        String checkCode = WebUtils.getMD5EncryptedString(input);

                        // start=0 and offset=50 here match the 0:50 in the checksum input, so a
                        // change to one must be made in the other too.
                        String url = PPUConstants.Fetch_domainname_forBoardClass_list(mContext) + "boardclasslists?all_board_id=0&parent_id=" + class_id + "&user_id=" + pref.getString(PPUConstants.USERID, "") + "&parent=class&start=0&offset=50&type=mcq" + PPUConstants.Post_fix_url + "&checksum=" + checkCode;
                        System.out.println(url);

                        HttpConnector getrequest = new HttpConnector(url.trim());

                        response = getrequest.fetchData(mContext, "Stream selection", "Stream selection");

                        JSONObject jsonObject = new JSONObject(response);
                        // A status of "0" with session_out "0" shows SessionFragment, and only
                        // when sessions are enabled. The flag is set before showing, so later
                        // responses do not open a second popup.
                        if (jsonObject.optString("status") != null && jsonObject.optString("status").equals("0") && jsonObject.has("session_out")) {
                            String sessionOut = jsonObject.optString("session_out");
                            if (sessionOut.equals("0") && PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment fragment = new SessionFragment();
                                fragment.setCancelable(false);
                                fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), fragment.getTag());
                            }
                        }

                        // Deleting before inserting leaves a single cache row per class. The raw
                        // response is stored whatever its status, and the next open of this class
                        // reads it back.
                        dbhlper.deleteStreamData(class_id);
                        dbhlper.insertStreamData(response, class_id);
                        Custom_Toast.PrintlnLog("URL" + url, mContext);

                        list_data = new ModelSubjectList().getStreamData(response, mContext, class_id);

                        ((Activity) mContext).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                {
                                    // The thread never changes list_size, so this check holds
                                    // whenever the fetch branch ran. PostonUI then shows either
                                    // the list or an empty-state message.
                                    if (list_size == 0) {
                                        PostonUI(mContext, Stream_Selection.this.from_board);
                                    }
                                }
                            }
                        });

                    } catch (Exception e) {
                        // After any failure in the request or the parsing, PostonUI still runs on
                        // the UI thread so the spinner gets replaced. If the failure came before
                        // parsing, list_data is the empty list created above, which sends PostonUI
                        // to its message branch.
                        e.printStackTrace();
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PostonUI(mContext, Stream_Selection.this.from_board);
                            }
                        });
                    }
                }
            }

        }).start();

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no streams loaded, Continue does nothing and shows no message.
                if ((list_data != null) && (list_data.size() > 0)) {
                    if (PPUConstants.isStreamSelection) {
                        // A position past the last index means the extra all-streams entry, and it
                        // clears the name. For example, with 3 streams, position 3 gives "" and
                        // position 1 gives the name on the first subject of stream 1.
                        if (Singleton.getInstance().stream_position > list_data.size() - 1) {
                            Singleton.getInstance().stream_name_slection = "";
                        } else {
                            Singleton.getInstance().stream_name_slection = list_data.get(Singleton.getInstance().stream_position).getList_stream().get(0).getStream_name();

                        }
                        Singleton.getInstance().is_stream_selected = true;

                        // onStreamDEatil runs 600 ms later on this thread's looper and dismisses
                        // this dialog itself.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                onStreamDEatil();
                            }
                        }, 600);
                    } else {
                        Toast.makeText(context, Constants.Please_select_any_subject_first, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                // Back clears the stream flag and publishes every subject of the first stream as
                // the default. It returns true to consume the key only when streams are loaded.
                // With none, it returns false and the dialog's default Back handling applies.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Singleton.getInstance().is_stream_selected = false;
                    if ((list_data != null) && (list_data.size() > 0)) {

                        // Back press falls back to all subjects of the first stream
                        recycler_pos = 0;

                        if ((list_data.get(recycler_pos).getList_stream() != null) && (list_data.get(recycler_pos).getList_stream().size() > 0)) {
                            for (int k = 0; k < list_data.get(recycler_pos).getList_stream().size(); k++) {
                                subject_id.put("" + k, list_data.get(recycler_pos).getList_stream().get(k).getStream_subject_id());
                            }
                        }

                        Singleton.getInstance().has_subject_id = subject_id;
                        System.out.println("hash" + Singleton.getInstance().has_subject_id);

                        // From the board screen (0), the activity is told the class position and
                        // then finished, and Sign_In_New is started first when fromScreenWeCome is
                        // 1. Any other origin only closes the dialog.
                        if (Stream_Selection.this.from_board == 0) {
                            dialog1.dismiss();
                            classAndStreamSelectionInterface = (Class_Selection_Interface_essa) mContext;

                            classAndStreamSelectionInterface.class_selection_fun(Stream_Selection.this.classSelectPos);

                            if (PPUConstants.fromScreenWeCome == 1) {
                                Intent intent12 = new Intent(mContext, Sign_In_New.class);
                                mContext.startActivity(intent12);
                                ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }

                            ((Activity) mContext).finish();
                        } else {
                            dialog1.dismiss();
                        }
                        dialog1.cancel();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // Any key other than Back closes the dialog and returns false, so the key
                    // still goes on to default handling.
                    dialog1.dismiss();
                    dialog1.cancel();
                    return false;
                }
            }
        });
        dialog.show();

    }


    /**
     * Publishes every subject at position in list as the default pick. The preferences come from
     * this.context, which ShowStreamDailog sets. For a non-empty list, position must be a valid
     * index, or list.get throws.
     */
    public void setDefaultSubject(Context context, int fromBoard, int position, ArrayList<ModelSubjectList> list) {

        prefs = SharedPrefrences.getPreferences(this.context);
        prefs.getString(PPUConstants.USERID, "");
        classAndStreamSelectionInterface = (Class_Selection_Interface_essa) context;

        {
            if ((list != null) && (list.size() > 0)) {

                {
                    if ((list.get(position).getList_stream() != null) && (list.get(position).getList_stream().size() > 0)) {
                        for (int k = 0; k < list.get(position).getList_stream().size(); k++) {
                            subject_id.put("" + k, list.get(position).getList_stream().get(k).getStream_subject_id());
                        }
                    }
                }
            }
            Singleton.getInstance().has_subject_id = subject_id;
            System.out.println("hash" + Singleton.getInstance().has_subject_id + " " + position);
            // From the board screen with fromScreenWeCome 1, Sign_In_New opens and the activity is
            // not notified. Any other origin notifies the activity. From the board screen, the
            // activity then finishes in both cases.
            if (fromBoard == 0) {

                if (PPUConstants.fromScreenWeCome == 1) {
                    Intent intent12 = new Intent(context, Sign_In_New.class);
                    context.startActivity(intent12);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    classAndStreamSelectionInterface.class_selection_fun(classSelectPos);

                }
                ((Activity) context).finish();

            } else {

                classAndStreamSelectionInterface.class_selection_fun(classSelectPos);


            }
        }
    }

    /**
     * isOptionall 1 lists the optional subjects of one stream; 0 lists the merged subjects of all
     * streams. Continue needs a non-empty subject_idTemp and, when subjects are listed, a ticked one.
     */
    public void ShowStreamDetailDailog(final Context mContext, int height, int width, final ArrayList<Model_Stream> list_stream, final int from_board_data, int isOptionall) {
        this.list_stream = list_stream;
        streamDialog = new Dialog(mContext);
        streamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        streamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        streamDialog.setContentView(R.layout.optional_choose_subjects_dialog);

        streamDialog.setCanceledOnTouchOutside(false);
        classAndStreamSelectionInterface = (Class_Selection_Interface_essa) mContext;
        classAndStreamNew = (Class_Selection_Interface_new) mContext;
        TextView btnNext = (TextView) streamDialog.findViewById(R.id.btn_next);
        TextView txtOptional = (TextView) streamDialog.findViewById(R.id.txtOptional);
        btnNext.setText(Constants.CONTINUE);
        if (isOptionall == 1) {
            txtOptional.setText(Constants.Optional_Subjects);
        } else {
            txtOptional.setText(Constants.Choose_Your_Own_Subjects);
        }
        // With an empty or null list, no adapter is bound. Continue then depends only on
        // subject_idTemp, which compulsory keys from onStreamDEatil can fill.
        if ((list_stream != null) && (list_stream.size() > 0)) {
            TextView txtOptional2 = (TextView) streamDialog.findViewById(R.id.txtOptional2);
            // A list of more than four subjects gets the generic limit message. Otherwise the
            // count is shown, so 3 subjects read as Stream_info_list, then 3, then
            // Stream_info_Subject.
            if (list_stream.size() > 4) {
                txtOptional2.setText(Constants.choose_optional_subject_info_message);
            } else {
                txtOptional2.setText(Constants.Stream_info_list + " " + list_stream.size() + " " + Constants.Stream_info_Subject);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerview = (RecyclerView) streamDialog.findViewById(R.id.subject_list);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setItemAnimator(new DefaultItemAnimator());

            // Passing this as the listener sends each tick to onSubjectPosChange, which indexes
            // this same list_stream.
            mAdapter = new Adapter_Stream_Detail(mContext, list_stream, this);
            recyclerview.setAdapter(mAdapter);

        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map itself is published, not a copy, so if the dialog stays open after a
                // refused Continue, later ticks still change the Singleton's map.
                Singleton.getInstance().has_subject_id = subject_idTemp;
                System.out.println(Singleton.getInstance().has_subject_id);
                LogEm.e("EM", ":::::::::::Selected  Subject::::" + Singleton.getInstance().has_subject_id);

                // When subjects are listed, at least one of them must still be ticked. The
                // compulsory keys from 100 up count toward size(), so the listed-subject check is
                // what forces at least one tick.
                if ((Singleton.getInstance().has_subject_id != null) && (Singleton.getInstance().has_subject_id.size() > 0) && ((list_stream == null) || list_stream.isEmpty() || hasListedPick(list_stream))) {

                    // The board screen (0) either notifies the activity with boardId and
                    // classIdData, or, when fromScreenWeCome is 1, opens Sign_In_New and finishes.
                    // Other origins report the class position through the other interface.
                    if (from_board_data == 0) {

                        streamDialog.dismiss();

                        if (PPUConstants.fromScreenWeCome != 1) {
                            streamDialog.dismiss();
                            classAndStreamNew.class_selection_fun(boardId, classIdData);
                        } else {
                            Intent intent12 = new Intent(mContext, Sign_In_New.class);
                            // The sign-in details are read from static fields of
                            // Activity_SelectBoard_Class and passed on as extras.
                            intent12.putExtra("fromback", Activity_SelectBoard_Class.fromback);
                            intent12.putExtra("phn_no", Activity_SelectBoard_Class.phn_no);
                            intent12.putExtra("extingdevice_with_new_number", Activity_SelectBoard_Class.extingdevice_with_new_number);
                            intent12.putExtra("country_code", Activity_SelectBoard_Class.country_code);
                            intent12.putExtra("country_short_name", Activity_SelectBoard_Class.country_short_name);
                            intent12.putExtra("other_country_mob", Activity_SelectBoard_Class.other_country_mob);
                            intent12.putExtra("countryId", Activity_SelectBoard_Class.country_Id);

                            mContext.startActivity(intent12);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity) mContext).finish();
                        }
                    } else {
                        streamDialog.dismiss();
                        classAndStreamSelectionInterface.class_selection_fun(classSelectPos);
                    }
                } else {
                    Toast.makeText(mContext, Constants.Please_select_any_subject_first, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The tablet check uses the stored context field, not mContext.
        if (Device_info.isTablet(context)) {
            streamDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            streamDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        streamDialog.show();
    }

    /**
     * Starts with an empty pick map, so Continue here needs one pick. The Dialog is built on the
     * context stored by ShowStreamDailog.
     */
    public void ShowOptionalDetailDailog(final Context mContext, int height, int width, final ArrayList<Model_Stream> list_stream, final int from_board_data) {
        this.list_stream = list_stream;
        // The dialog is built on the stored context field, while mContext is used for inflation
        // and the callbacks.
        final Dialog optionalDialog = new Dialog(context);
        // Window features have to be requested before the content view is set, so this call comes
        // before setContentView below.
        optionalDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        optionalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        optionalDialog.setCanceledOnTouchOutside(false);

        // A new empty map means no compulsory keys are added here. Continue therefore needs at
        // least one tick in this dialog.
        subject_idTemp = new HashMap<>();

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v2 = inflater.inflate(R.layout.test, null);
        classAndStreamSelectionInterface = (Class_Selection_Interface_essa) mContext;
        classAndStreamNew = (Class_Selection_Interface_new) mContext;
        TextView btn_back = (TextView) v2.findViewById(R.id.btn_back);
        TextView btn_next = (TextView) v2.findViewById(R.id.btn_next);
        CoordinatorLayout lay_coodrinate = (CoordinatorLayout) v2.findViewById(R.id.lay_coodrinate);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview = (RecyclerView) v2.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new Adapter_Stream_Detail(mContext, list_stream, this);
        recyclerview.setAdapter(mAdapter);

        optionalDialog.setContentView(v2);
        optionalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Tablets wrap the content. The screen-size check below can then replace this with an
        // explicit size.
        if (Device_info.isTablet(mContext)) {
            optionalDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        double screenSize = new Device_info().getScreenSize(mContext);

        // The screen size is truncated first, so 8.9 counts as 8 and keeps the default size.
        // Larger screens wider than 1300 get width minus 1300; for example, a width of 2560 gives 1260.
        if ((int) screenSize > 8 && width > 1300) {
            optionalDialog.getWindow().setLayout(width - 1300, height);
        }
        optionalDialog.show();

        // Back only closes the dialog, leaves has_subject_id as it was and notifies no one.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionalDialog.dismiss();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Singleton.getInstance().has_subject_id = subject_idTemp;
                System.out.println(Singleton.getInstance().has_subject_id);
                LogEm.e("EM", ":::::::::::Selected  Subject::::" + Singleton.getInstance().has_subject_id);


                // Any entry in the map counts as a pick. Because the map started empty, it can
                // only hold ticks from this dialog.
                if ((Singleton.getInstance().has_subject_id != null) && (Singleton.getInstance().has_subject_id.size() > 0)) {

                    if (from_board_data == 0) {

                        optionalDialog.dismiss();

                        if (PPUConstants.fromScreenWeCome != 1) {
                            optionalDialog.dismiss();
                            classAndStreamNew.class_selection_fun(boardId, classIdData);
                        } else {
                            Intent intent12 = new Intent(mContext, Sign_In_New.class);
                            mContext.startActivity(intent12);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            ((Activity) mContext).finish();
                        }
                    } else {
                        optionalDialog.dismiss();
                        classAndStreamSelectionInterface.class_selection_fun(classSelectPos);
                    }
                } else {
                    Toast.makeText(mContext, Constants.Please_select_any_subject_first, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Expects to run on the UI thread because it changes views. With data, it hides the progress
     * layout and binds an adapter that also gets the dialog, this object and class_decide. Without
     * data, the progress layout stays visible, the spinner is hidden, and the text reports either
     * no connection or no results, based on the connection state at that moment.
     */
    public void PostonUI(final Context context, int from_Board) {
        if (((list_data != null) & (list_data.size() > 0))) {
            lay_progress.setVisibility(View.GONE);
            adapter_for_stream_dialog = new Adapter_For_Stream_Dialog(context, list_data, from_Board, dialog, Stream_Selection.this, class_decide);

            linearradiobuttons.setAdapter(adapter_for_stream_dialog);
        } else {
            if (!Check_Connection.checkingMyNetworkConncetion(context)) {
                progressBarCircularIndetermininate.setVisibility(View.GONE);
                text.setText(PPUConstants.errtitle_internet_not_available);
            } else {
                progressBarCircularIndetermininate.setVisibility(View.GONE);
                text.setText(PPUConstants.no_result_fount);
            }
        }
    }

    @Override
    public void onStreamDEatil() {
        // The stream dialog is closed before the subject dialog opens, so the two are never shown
        // together.
        dialog.dismiss();

        if (Singleton.getInstance().is_stream_selected) {
            // stream_position comes from the Singleton. Without a selected stream, the fixed value
            // 786 becomes the position used below.
            recycler_pos = Singleton.getInstance().stream_position;
        } else {
            recycler_pos = 786;
        }

        ArrayList<Model_Stream> listModelStream = new ArrayList<>();
        // A new map drops picks left over from an earlier detail dialog.
        subject_idTemp = new HashMap<>();

        // A position one past the last stream offers the subjects of all streams
        if (recycler_pos == list_data.size()) {

            // Merges every stream's subjects and drops later repeats of a name, compared without
            // case. For example, streams A {Physics, English} and B {english, Biology} give
            // Physics, English, Biology, each keeping the stream name and id of its first
            // occurrence.
            for (int j = 0; j < list_data.size(); j++) {
                for (int k = 0; k < list_data.get(j).getList_stream().size(); k++) {
                    if (isSubjectAvailabel(list_data.get(j).getList_stream().get(k).getStream_subject_name(), listModelStream)) {
                        Model_Stream modelStream = new Model_Stream();
                        modelStream.setStream_name(list_data.get(j).getList_stream().get(k).getStream_name());
                        modelStream.setStream_subject_id(list_data.get(j).getList_stream().get(k).getStream_subject_id());
                        modelStream.setStream_subject_name(list_data.get(j).getList_stream().get(k).getStream_subject_name());
                        listModelStream.add(modelStream);
                    }
                }
            }
            ShowStreamDetailDailog(context, height, width, listModelStream, from_board, 0);
        } else {
            // Only subjects marked optional ("1") are listed. All others go straight into the
            // picks. For example, with subjects 0 to 3 where 1 and 3 are optional, positions 0 and
            // 1 list subjects 1 and 3, and keys "100" and "102" hold subjects 0 and 2.
            for (int k = 0; k < list_data.get(recycler_pos).getList_stream().size(); k++) {
                if (list_data.get(recycler_pos).getList_stream().get(k).getStream_subject_optional().equals("1")) {
                    if (isSubjectAvailabel(list_data.get(recycler_pos).getList_stream().get(k).getStream_subject_name(), listModelStream)) {
                        Model_Stream modelStream = new Model_Stream();
                        modelStream.setStream_name(list_data.get(recycler_pos).getList_stream().get(k).getStream_name());
                        modelStream.setStream_subject_id(list_data.get(recycler_pos).getList_stream().get(k).getStream_subject_id());
                        modelStream.setStream_subject_name(list_data.get(recycler_pos).getList_stream().get(k).getStream_subject_name());
                        listModelStream.add(modelStream);
                    }
                } else {
                    // Compulsory subjects are preselected under keys offset by 100
                    subject_idTemp.put("" + (k + 100), list_data.get(recycler_pos).getList_stream().get(k).getStream_subject_id());
                }
            }
            ShowStreamDetailDailog(context, height, width, listModelStream, from_board, 1);
        }

    }

    /**
     * Returns true when no entry in listSubject has subject_name (compared without case), meaning
     * it may be added. A null or empty list gives true. A match sets false and stops the scan, so
     * an exception can only happen before a match, and the method then returns true.
     */
    public boolean isSubjectAvailabel(String subject_name, ArrayList<Model_Stream> listSubject) {
        boolean result = true;
        try {
            if ((listSubject != null) && (listSubject.size() > 0)) {
                for (int i = 0; i < listSubject.size(); i++) {
                    if (listSubject.get(i).getStream_subject_name().equalsIgnoreCase(subject_name)) {
                        result = false;
                        break;
                    } else {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Looks only at keys "0" to size-1, so compulsory "100+k" keys are ignored while the list has
     * at most 100 entries. For example, with size 3, {"100","2"} gives true and {"100","102"}
     * gives false.
     */
    private boolean hasListedPick(ArrayList<Model_Stream> list) {
        for (int i = 0; i < list.size(); i++) {
            if ((subject_idTemp != null) && subject_idTemp.containsKey("" + i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSubjectPosChange(int position, boolean selected) {

        // position indexes list_stream, the list given to the most recently opened detail dialog.
        if ((list_stream != null) && (list_stream.size() > 0)) {
            if (selected) {
                checkedOptional = true;
                // The count is checked before it is raised. Ticks arriving at counts 0 to 4 are
                // stored, which allows five, and a tick at count 5 only shows the limit message.
                if (subjectSelectedPos <= 4) {
                    subjectSelectedPos = subjectSelectedPos + 1;
                    subject_idTemp.put("" + position, list_stream.get(position).getStream_subject_id());
                    list_stream.get(position).setIsSelected(1);
                } else {
                    Toast.makeText(context, Constants.choose_optional_subject_info_message, Toast.LENGTH_LONG).show();
                }
            } else {
                // An untick removes the key, clears the row's flag and lowers the count by one.
                subject_idTemp.remove(""+position);
                list_stream.get(position).setIsSelected(0);
                subjectSelectedPos = subjectSelectedPos - 1;
                checkedOptional = false;
            }

            // Redraws every row through the recyclerview field, which belongs to whichever detail
            // dialog opened last.
            recyclerview.getAdapter().notifyDataSetChanged();
        }
    }
}
