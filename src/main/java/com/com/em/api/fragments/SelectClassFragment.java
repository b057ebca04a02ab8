/*
 * Builds the home dashboard screen: it inflates the layout, fills the user name, board and class
 * line and profile picture from shared preferences, and shows the class list from
 * GlobalAppClass.arrClassBean in a horizontal RecyclerView whose taps go to the host's
 * onRecyclerItemClicked. manage_day_night picks a colour theme from the current hour, a
 * connectivity receiver swaps the online/offline icon, and broadcastReceiver redraws the header
 * when an "OnUpdateNotifai" broadcast arrives. The diagnostic test button finds the service id,
 * checks which classes have repository containers, and opens a class chooser. LoadData then
 * gathers question details off the UI thread and starts DiagnosticTestPaperSetActivity. onAttach
 * must run before onCreateView, and onCreateView sets pref and the views that onResume,
 * UpdateUiValue and the receivers later use.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.BuyModel.Buy_Package_activity;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.ChatModule.UserNotifaction;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.OnFinishCallBack;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.LocationTrack;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.amplitude.api.Amplitude;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.com.em.adapters.BoardAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.model.NavDrawerItem;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperSectionDetailsBean;
import com.com.em.bean.PaperTypeQuestionsDetailsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DiagnosticTestPaperSetActivity;
import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.VideoViewActivity;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectClassFragment extends Fragment implements OnClickListener, OnFinishCallBack,
        InternetConnectionReceiver.ConnectionReceiverListener {


    /**
     * Filled by LoadData.doInBackground and sent as the "arraylistpapertypequestionlist" extra in
     * onPostExecute. It is static, so its last value outlives the fragment instance that filled
     * it.
     */
    public static ArrayList<QuestionTypeQuestionsDetailsBean> getAllMcqQuesDetails;
    /**
     * Test length in minutes. onPostExecute sets it to 20 and sends it as "total_duration".
     */
    public static int duration;
    /**
     * Both fields hold the same length in milliseconds: 20 * 60 * 1000 = 1,200,000. The product is
     * computed in int and then widened, which is well within int range for 20 minutes.
     */
    public static long durationMinutes, totalDurationMinutes;
    /**
     * Static, so it refers to the indicator view of whichever instance of this fragment ran
     * onCreateView last. onNetworkConnectionChanged swaps its drawable.
     */
    public static ImageView imgOnOffFrag;
    /**
     * Set by casting the host in onAttach, so this fragment can only be attached to a
     * HomeActivity; any other host throws ClassCastException there.
     */
    HomeActivity appCompatActivity;
    ImageView icon_notifaction, icon_cart;
    SharedPreferences pref;
    ProgressDialog progressdiaog;
    SharedPreferences sharedPreferences, sp;
    InternetConnectionReceiver internetConnectionReceiver;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView text_name, txt_user_course, txt_subscription, txt_user_class,
            txt_select_class, txt_hello;
    private LinearLayout lay_class_arrow;
    private CircleImageView user_image;
    private RecyclerView mRecyclerView;
    /**
     * Overwritten once per paper title in LoadData, so it ends up holding the id of the last title
     * read.
     */
    private int paperid = 0;
    private ArrayList<PaperMasterBean> getdatalist;
    private ArrayList<PaperTypeQuestionsDetailsBean> arraylistpapertypequestionlist;
    static Toolbar toolbar;
    private RelativeLayout rl_background, rl_background_night, rl_statusbar;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    /**
     * Mode Demo/Trial/Branding
     */
    private Button pdtour, lngdemo, mcqdemo;
    /**
     * items is shared by two paths: the diagnostic click fills it from the filtered class list,
     * and showAllClass then rebuilds it from every class before showing the dialog.
     */
    private AlertDialog.Builder class_selection_dialog;
    private String[] items;
    private ArrayList<ContentIdsBean> detailsofservice;
    private ArrayList<Integer> arraylistpapaersectionid;
    private ArrayList<Integer> arrayquestionlist;
    private ArrayList<Integer> serviceidlist;
    private ArrayList<String> papername;
    private ImageView btn_progress;
    /**
     * No code in this class reassigns it, so it is sent as "test_type" with its initial 0 unless
     * it is changed from outside.
     */
    public int mTestType = 0;
    private long total_duration;
    /**
     * Countdown for the timed session. It is only created when Constants.isCheatCode is set in
     * onCreateView.
     */
    private MyCounter myCounter;
    private long startTime;
    ResourceRackIdentifier rr = null;
    /**
     * Holds the service name of the last detail row that LoadData processed. It is sent as
     * "chaptername".
     */
    private String servicename = "";
    private SharedPreferences mySettingPreferences;
    private SharedPreferences.Editor infoSettingPrefsEditor;
    private LocationTrack locationTrack;
    private final long interval = 1000L;
    /**
     * Part-of-day code chosen by manage_day_night: 1 morning, 2 day, 3 evening, 4 night. A value
     * of 0 matches no case in the theme switch. Because this is a field, it keeps its previous
     * value when the flags below say the current period was already handled.
     */
    int purpose = 0;
    private boolean mIsConnectionTimedOut = false;

    /**
     * Index into GlobalAppClass.arrClassBean. It is the pre-checked row in showAllClass, and
     * LoadData reads the chosen class from it, so the dialog rows must stay in arrClassBean order.
     */
    private int selected_class_index;

    /**
     * LoadData returns this list. onPostExecute only checks whether it is non-empty to decide
     * between starting the test and showing "Service not available!".
     */
    private ArrayList<Integer> arrReposContainerId = new ArrayList<>();
    /**
     * Classes with at least one repository container id. The diagnostic click uses it only to
     * decide whether the class dialog opens and to fill items.
     */
    private ArrayList<ClassModel> arrClassBeanTemp;

    /**
     * Language passed to getPaperTypeQuestionsDetailsBean when loading section questions.
     */
    private String strLang = "English";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onFinish() {
        // OnFinishCallBack hook that redraws the header from the current preferences.
        UpdateUiValue();
    }

    /**
     * Redraws the header from pref and the subscription preferences. It needs pref, text_name,
     * txt_user_course and user_image, which onCreateView sets, so it must not run before the view
     * exists. broadcastReceiver and onFinish call it.
     */
    private void UpdateUiValue() {

        // With a stored user name, the name goes in text_name and "board - class" in
        // txt_user_course. The separator is " - " when the class name contains "Grade" or
        // APPLICATION_CODE is 0, otherwise "-". Without a user name, text_name shows "board-class"
        // instead.
        if (pref.getString(PPUConstants.USERNAME, "").length() > 0) {
            if (pref.getString(PPUConstants.USER_CLASS_NAME, "").contains("Grade")) {
                text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            } else {
                if (PPUConstants.APPLICATION_CODE == 0) {
                    text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                    txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                } else {
                    text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                    txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                }
            }
        } else {
            text_name.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
        }
        // A locally saved picture takes precedence. profile_url is treated as a directory holding
        // profile.jpg. Otherwise the stored USER_IMAGE URL is loaded through Picasso.
        if (null != Singleton.getInstance().profile_url && Singleton.getInstance().profile_url.length() > 0) {
            loadImageFromStorage(Singleton.getInstance().profile_url);
        } else {
            setImage(pref.getString(PPUConstants.USER_IMAGE, ""), user_image);
        }

        SharedPreferences sp = SharedPrefrences.getPreferences_SubscritionInfo(getActivity());

        // An active package is flagged by the string "1". For any other value, showPromoDialog
        // receives the stored ISACTIVEPACKAGE_MESSAGE whatever SUBSCRIPTION_STATUS holds, since
        // both inner branches pass the same message.
        if (sp.getString(PPUConstants.ISACTIVEPACKAGE, "").equalsIgnoreCase("1")) {
            long remTestTimeStamp = Long.parseLong(sp.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, ""));
            long time = Long.parseLong(sp.getString(PPUConstants.SUBSCRIPTION_SERVERYDTAE, ""));
        } else {
            if (sp.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("no") || sp.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("0")) {
                showPromoDialog(sp.getString(PPUConstants.ISACTIVEPACKAGE_MESSAGE, ""));
            } else {
                showPromoDialog(sp.getString(PPUConstants.ISACTIVEPACKAGE_MESSAGE, ""));
            }
        }
    }

    /**
     * Loads a remote image into img with Picasso, using the profile mipmap while loading and on
     * failure. A null or empty path leaves the view unchanged.
     */
    public void setImage(String imagePath, ImageView img) {

        if (null != imagePath && imagePath.length() > 0) {
            Picasso.with(getActivity())
                    .load(imagePath)
                    .placeholder(R.mipmap.profile)
                    .error(R.mipmap.profile)
                    .into(img);
        }
    }

    /**
     * Reads <path>/profile.jpg and shows it in user_image. A missing file only prints the stack
     * trace and leaves the current image. BitmapFactory.decodeStream returns null for data it
     * cannot decode, which clears the image.
     */
    private void loadImageFromStorage(String path) {
        try {
            File f = new File(path, "profile.jpg");
            FileInputStream fis = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(fis);
            try {
                // The stream is closed before the bitmap is set, and a close failure is ignored
                // because the bitmap is already decoded.
                fis.close();
            } catch (IOException ignored) {
            }
            user_image.setImageBitmap(b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {

        // context is only taken from the host when it is still null, so a listener given to the
        // one-argument constructor wins. If neither source supplies one, context stays null, and a
        // class tap then fails at context.onClassSelected.
        appCompatActivity = (HomeActivity) activity;
        if (context == null && activity instanceof onRecyclerItemClicked) {
            context = (onRecyclerItemClicked) activity;
        }
        super.onAttach(activity);
    }

    /**
     * Requires toolbar to be found first; onCreateView calls this right after the lookup. The
     * empty title leaves the host's action bar without text until setActionBarTitle or the drawer
     * changes it.
     */
    private void InitToolBar() {
        toolbar.setTitle("");
        appCompatActivity.setSupportActionBar(toolbar);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns five NavDrawerItem entries, each titled "Hello".
     */
    public static List<NavDrawerItem> getData() {
        List<NavDrawerItem> data = new ArrayList<NavDrawerItem>();

        // preparing navigation drawer items
        for (int i = 0; i < 5; i++) {
            NavDrawerItem navItem = new NavDrawerItem();
            navItem.setTitle("Hello");
            data.add(navItem);
        }
        return data;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the static toolbar is already set when the host wires its
        // navigation drawer to it.
        appCompatActivity.setupNavigationDrawer(toolbar);
    }

    /**
     * Looks for fileName in the ProductTour folder under the first storage directory from Util. If
     * the file exists, its absolute path goes to VideoViewActivity as "URI"; if not, the toast
     * text Constants.txt_video_file is shown.
     */
    public void playVideo(String fileName) {
        File file = new File(Util.getStorageDirectories() + "/Mivinex/Additional Files/ProductTour/" + fileName);
        if (file.exists()) {

            LogEm.e("EM", "VIDEOFILE::::::::::::::" + file);
            LogEm.e("EM", "VIDEOFILEPATH::::::::::::::" + file.getAbsolutePath());

            Intent intent = new Intent(getActivity(), VideoViewActivity.class);
            intent.putExtra("URI", file.getAbsolutePath());
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), Constants.txt_video_file, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Indexes 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. The result is true when
     * either of them is connected or connecting, and false in every other state, including the
     * states checked by the else-if.
     */
    private boolean checkInternetConenction() {
        ConnectivityManager connec =
                (ConnectivityManager) getActivity().
                        getSystemService(getActivity().CONNECTIVITY_SERVICE);

        if (connec.getNetworkInfo(0).getState() ==
                NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(0).getState() ==
                        NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() ==
                        NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() ==
                        NetworkInfo.State.CONNECTED) {
            return true;
        } else if (
                connec.getNetworkInfo(0).getState() ==
                        NetworkInfo.State.DISCONNECTED ||
                        connec.getNetworkInfo(1).getState() ==
                                NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    /**
     * Maps each SubjectModel in arrForChapterBeanReportSchudle to scheduler metadata: rack id,
     * name and rank-name id are copied as strings, e.g. rack id 42 becomes "42". Any exception,
     * such as a null source list, makes it return null instead of a partial list.
     */
    private ArrayList<SchSubSubjectAndChapterMetaData> getChapterArrlist() {
        try {
            ArrayList<SchSubSubjectAndChapterMetaData> arrtemp = new ArrayList<>();
            for (SubjectModel cm : GlobalAppClass.getInstance().arrForChapterBeanReportSchudle) {
                SchSubSubjectAndChapterMetaData sc = new SchSubSubjectAndChapterMetaData();
                sc.setRackId(String.valueOf(cm.getmRack_id()));
                sc.setRackName(String.valueOf(cm.getmName()));
                sc.setRackNameId(cm.getmRank_name_id() + "");
                arrtemp.add(sc);
            }
            return arrtemp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*Get the paper titles for the given content id*/
    private ArrayList<PaperMasterBean> getTitlesForPaperType(String paperId) {
        // Runs the paper-title query for one content id against the local database, opening the
        // data source just for this read and closing it before returning.
        String sqlQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getTitlesForPaper(paperId);
        CommentsDataSource paperMasterDb = new CommentsDataSource(getActivity(), sqlQuery, "paper_master");
        paperMasterDb.open();
        ArrayList<PaperMasterBean> paperMasterbeans = paperMasterDb.getTitlesForPaper();
        paperMasterDb.close();
        return paperMasterbeans;
    }

    /**
     * Makes two reads for one paper id: first the service details bean, then every section of the
     * paper, which is attached to that bean. Callers test getArrPaperSectionDetailsBeans() for
     * null or empty before using the sections.
     */
    private PaperDetailBean getSelectedLevelPaperDetails(int paperId) {
        String sqlQuerySelectMediaPath = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPaperTypeServiceDetails(paperId);
        CommentsDataSource objDb = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath, "paper_master");

        objDb.open();
        PaperDetailBean paperdetailbean = objDb.getPaperTypeServiceDetails();
        objDb.close();

        String sqlQuerySelectMediaPath1 = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSection(paperId);
        LogEm.e("EM", "---------->GetAll Sections:::::" + sqlQuerySelectMediaPath1);
        CommentsDataSource paperMasterDb1 = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath1, "paper_master");
        paperMasterDb1.open();
        ArrayList<PaperSectionDetailsBean> paperDetailsBean1 = paperMasterDb1.getPaperSectionDetails();
        paperMasterDb1.close();
        paperdetailbean.setArrPaperSectionDetailsBeans(paperDetailsBean1);
        return paperdetailbean;
    }

    /**
     * questionIds is a comma-joined list of section ids, as LoadData passes it, e.g. "4,7". Rows
     * come back in strLang.
     */
    private ArrayList<PaperTypeQuestionsDetailsBean> getSectionQuestions(String questionIds) {
        String sqlQuerySelectMediaPath = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionQuestionsForDemoMcq(questionIds);
        LogEm.e("Em", ":::::::::::::::sqlQuerySelectMediaPath::::::::::: " + sqlQuerySelectMediaPath);
        CommentsDataSource objDb = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath, "paper_section_questions");
        objDb.open();
        ArrayList<PaperTypeQuestionsDetailsBean> paperSectionQuestionsDetailsBeansDemo = objDb.getPaperTypeQuestionsDetailsBean(strLang);
        objDb.close();
        return paperSectionQuestionsDetailsBeansDemo;
    }

    /**
     * questionIds is pasted straight into the IN clause, so it must be a comma-separated list of
     * numeric ids: "11,12" gives "IN(11,12)". Results are sorted by question type and then by
     * marks.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String questionIds) {
        String sqlQuerySelectMediaPath = "select * from questions q left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id " +
                "where q.question_id IN(" + questionIds + ") order by qtm.question_type, q.ques_marks;";
        LogEm.e("Em", ":::::::::::sqlQuery for questions::::::::::: " + sqlQuerySelectMediaPath);
        CommentsDataSource questionsDb = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath, "questions");
        questionsDb.open();
        ArrayList<QuestionTypeQuestionsDetailsBean> questionTypeQuestionsDetailsBeans = questionsDb.getQuestionsDetails_MCQ("objective_and_subjective");
        questionsDb.close();
        return questionTypeQuestionsDetailsBeans;
    }

    /**
     * The title depends on Constants.isCAPS, and the rows are every class name in arrClassBean
     * order. Picking a row stores the index, starts LoadData and closes the dialog. LoadData takes
     * the list as its parameter but reads the serviceidlist field, which the diagnostic click set
     * to the same list.
     */
    public void showAllClass(final ArrayList<Integer> serviceidlist) {
        class_selection_dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        if (Constants.isCAPS) {
            class_selection_dialog.setTitle(Constants.select_grade);
        } else {
            class_selection_dialog.setTitle(Constants.title_select_class);
        }
        items = new String[GlobalAppClass.getInstance().arrClassBean.size()];
        for (int i = 0; i < GlobalAppClass.getInstance().arrClassBean.size(); i++) {
            ClassModel itm = GlobalAppClass.getInstance().arrClassBean.get(i);
            items[i] = itm.getmName();
        }

        class_selection_dialog.setSingleChoiceItems(items, selected_class_index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected_class_index = which;
                if (Constants.isCAPS) {
                    try {
                        new LoadData().execute(serviceidlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        new LoadData().execute(serviceidlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        class_selection_dialog.show();
    }

    /**
     * Shows an OK/Cancel notice at a fixed 450 x 250 pixel window size. OK has no action of its
     * own; AlertDialog buttons close the dialog anyway.
     */
    public void showAlert(final ArrayList<Integer> serviceidlist) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle("StudyHub");
        builder.setMessage("Please tap to select the class after you press OK button to start MCQ Test ");
        builder.setCancelable(false);
        builder.setPositiveButton(getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        builder.setNegativeButton(getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
        // getWindow().setLayout and getButton only take effect after show(); getButton returns
        // null before the dialog is shown.
        dialog.getWindow().setLayout(450, 250);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
    }

    @Override
    public void onClick(View v) {
        // Only the profile picture has this fragment as its click listener. It opens the profile
        // screen with "isFromScreen" = "1" and a slide transition.
        switch (v.getId()) {
            case R.id.user_pic_editor1:
                Intent intent = new Intent(getActivity(), Profile_New_Activity.class);
                intent.putExtra("isFromScreen", "1");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        imgOnOffFrag.invalidate();
        if (!isConnected) {
            //offline
            imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_inactive_icon));
        } else {
            //online
            imgOnOffFrag.setImageDrawable(getResources().getDrawable(R.drawable.profile_active_icon));
        }
    }

    /**
     * mutate() gives this drawable its own state, so the colour filter does not tint other
     * drawables loaded from the same resource. SRC_IN repaints every non-transparent pixel in
     * mcolor and keeps the alpha.
     */
    public static Drawable DynamicColorDrawable(Context mContext, int drawable, int mcolor) {
        Drawable mutableDrawable = ContextCompat.getDrawable(mContext, drawable).mutate();
        mutableDrawable.setColorFilter(new PorterDuffColorFilter(mcolor, PorterDuff.Mode.SRC_IN));
        return mutableDrawable;
    }

    /**
     * Refreshes Constants.isLicenseActivated. Only when it equals 1 and an SD card is available
     * does it show days until expiry, computed as remaining ms / 86,400,000 + 1. Example: 2.5 days
     * left gives 216,000,000 / 86,400,000 = 2, plus 1 = 3, shown as "within 3 days". Integer
     * division truncates toward zero, so half a day past expiry still gives 0 + 1 = 1.
     */
    public void activationAlert() {
        try {
            Constants.isLicenseActivated = new LicenseActivationService(getActivity()).checkActivationStatus();

            boolean isSdAvailable = Util.SdcardAvailable();
            boolean b = isSdAvailable;
            if (Constants.isLicenseActivated == 1 && b) {
                long remTestTimeStamp = Long.valueOf(Constants.expiryDate);
                long currentTimeStamp = System.currentTimeMillis();
                long remTime = remTestTimeStamp - currentTimeStamp;
                long daysLeft = remTime / 1000 / 60 / 60 / 24 + 1;

                // The warning shows only for 1 to 10 days; any other count hides txt_subscription.
                // Any exception in this method is swallowed and leaves the view as it was.
                if (daysLeft > 0 && daysLeft <= 10) {
                    String msg = "";
                    if (daysLeft == 1) {
                        msg = "within 1 day ";
                    } else {
                        msg = "within " + daysLeft + " days";
                    }

                    txt_subscription.setText("Your License will Expire after " + msg);
                    txt_subscription.setClickable(false);
                } else {
                    txt_subscription.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        // Logs an "app_open" event and sets the user id in Firebase Analytics and Amplitude on
        // every resume. This reads pref, so it relies on onCreateView having run.
        super.onResume();
        Bundle params = new Bundle();
        params.putString("item_name", "DashBoard page");
        GlobalAppClass.getFirebaseAnalytics().logEvent("app_open", params);
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().setUserId(pref.getString(PPUConstants.USERID, ""));
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));

        try {
            // The registration flag lives in the Singleton, so only one broadcastReceiver
            // registration exists at a time across instances. onDestroy clears the flag. An
            // instance that finds the flag already set does not register its own receiver.
            if (!Singleton.getInstance().is_register) {
                Singleton.getInstance().is_register = true;
                getActivity().registerReceiver(broadcastReceiver, new IntentFilter(BROADCAST_ACTION));
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception en) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // The flag is cleared before unregistering, so an unregister failure, swallowed below,
            // still lets the next instance register.
            Singleton.getInstance().is_register = false;
            getActivity().unregisterReceiver(broadcastReceiver);

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Pairs with the registration in onCreateView, so a recreated view does not leave an
            // extra connectivity receiver behind. An unregister failure is ignored.
            getActivity().unregisterReceiver(internetConnectionReceiver);
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Global marker that this screen is showing. Other code can read Constants.SCREEN_CODE.
        Constants.SCREEN_CODE = 2;

        LogEm.e("EM", "------------->EM----------->languageCode---->" + Constants.languageCode);

        View layout = inflater.inflate(R.layout.fragment_select_class_embe, container, false);
        txt_subscription = (TextView) layout.findViewById(R.id.txt_subscription);
        //============Day Night Image======
        rl_background = (RelativeLayout) layout.findViewById(R.id.rl_background);
        rl_background_night = (RelativeLayout) layout.findViewById(R.id.rl_background_night);
        rl_statusbar = (RelativeLayout) layout.findViewById(R.id.rl_statusbar);

        imgOnOffFrag = (ImageView) layout.findViewById(R.id.gif_);

        //broadcast receiver for internet connectivity
        GlobalAppClass.getInstance().setConnectionListener(this);
        internetConnectionReceiver = new InternetConnectionReceiver();

        try {
            getActivity().registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception en) {
        }

        txt_user_class = (TextView) layout.findViewById(R.id.txt_user_class);

        user_image = (CircleImageView) layout.findViewById(R.id.user_pic_editor1);
        user_image.setOnClickListener(this);
        text_name = (TextView) layout.findViewById(R.id.txt_user_name);
        txt_user_course = (TextView) layout.findViewById(R.id.txt_user_course);
        // manage_day_night colours text_name, txt_user_class and user_image, so it has to run
        // after those lookups above; it also sets pref.
        manage_day_night(layout);

        txt_hello = (TextView) layout.findViewById(R.id.txt_hello);

        txt_hello.setText(Constants.hello);

        pref = SharedPrefrences.getPreferences(getActivity());


        // These two ids come from a different generated R class than the rest of the layout.
        mRecyclerView = (RecyclerView) layout.findViewById(com.android.em.process.R.id.my_recycler_view);
        txt_select_class = (TextView) layout.findViewById(com.android.em.process.R.id.txt_select_class);

        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

        if (Constants.isCAPS) {
            txt_select_class.setText(Constants.select_grade);
        } else {
            txt_select_class.setText(Constants.title_select_class);
        }

        pdtour = (Button) layout.findViewById(R.id.pdtour);
        lngdemo = (Button) layout.findViewById(R.id.lngdemo);
        mcqdemo = (Button) layout.findViewById(R.id.mcqdemo);
        mcqdemo.setText(Constants.diagnostic_test);

        // The three demo buttons show when ISDEMOTAB is 1 or 2 or ISDEMOTEST is 1, and are hidden
        // otherwise.
        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTEST == 1 || Constants.ISDEMOTAB == 2) {
            pdtour.setText(Constants.product_tour);
            lngdemo.setText(Constants.long_demo);

            pdtour.setVisibility(View.VISIBLE);
            lngdemo.setVisibility(View.VISIBLE);
            mcqdemo.setVisibility(View.VISIBLE);
        } else {

            pdtour.setVisibility(View.GONE);
            lngdemo.setVisibility(View.GONE);
            mcqdemo.setVisibility(View.GONE);
        }
        icon_cart = (ImageView) layout.findViewById(R.id.icon_cart);
        icon_notifaction = (ImageView) layout.findViewById(R.id.icon_notifaction);
        mRecyclerView.setHasFixedSize(true);

        // The class list scrolls sideways; setHasFixedSize tells RecyclerView that content changes
        // will not resize the view.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Shows the first class name. An empty or missing class list throws, which is swallowed,
        // so the text stays as the layout defines it.
        try {
            txt_user_class.setText(GlobalAppClass.getInstance().arrClassBean.get(0).getmName());
        } catch (Exception e) {

        }

        // The adapter gets the shared arrClassBean list itself, so tap positions index into the
        // same list that LoadData and showAllClass use.
        mAdapter = new BoardAdapter(GlobalAppClass.getInstance().arrClassBean, getActivity());

        try {
            LogEm.e("Em", "::::::::::::::::rack id in select class fragment::::::::::::::::::: "
                    + GlobalAppClass.getInstance().arrClassBean.get(0).getmRack_id() + " " + GlobalAppClass.getInstance().arrClassBean.get(0).getmName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("EM", "Clicked position ::::" + position);
                        // A tap passes the row position to the host listener; long presses are
                        // only logged.
                        context.onClassSelected(position);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        Log.e("EM", "Long Pressed position ::::" + position);
                    }
                })
        );

        icon_cart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferences = SharedPrefrences.getPreferences(getActivity());

                // The stored board id is compared with the fixed string "378": a match opens
                // Buy_Package_activity, and any other value opens Buy_Pager.
                if (sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("378")) {
                    Intent intent = new Intent(getActivity(), Buy_Package_activity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {
                    Intent intent = new Intent(getActivity(), Buy_Pager.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });

        icon_notifaction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserNotifaction.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        pdtour.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                playVideo("product_tour.mp4");
            }
        });

        lngdemo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                playVideo("longdemo.mp4");
            }
        });

        // Diagnostic test flow. It looks up the service id by a fixed service name, keeps classes
        // that have repository containers, and opens the class chooser. If there is no service id
        // or no qualifying class, it shows "Service not available!" instead.
        mcqdemo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    serviceidlist = new ArrayList<Integer>();

                    String sqlQuerySelectMediaPath = " select service_id from services where service_name = '" + "Diagnostic Test K-12" + "'";
                    CommentsDataSource commentsDataSource = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath, "services");
                    commentsDataSource.open();
                    serviceidlist = commentsDataSource.getServiceId();

                    if (serviceidlist != null && serviceidlist.size() > 0) {

                        LogEm.e("Em", "::::::::::::::::::serviceidlist ::::::::::::::: " + serviceidlist.size() + " " + TextUtils.join(",", serviceidlist) + " " + sqlQuerySelectMediaPath);

                        arrClassBeanTemp = new ArrayList<>();
                        // A class qualifies when its rack id has at least one row in
                        // repository_board_tagging. Each class gets its own data source, which is
                        // closed right after the read.
                        for (int classPos = 0; classPos < GlobalAppClass.getInstance().arrClassBean.size(); classPos++) {
                            String sqlQuerySelectMediaPath1 = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryContainerId(String.valueOf(GlobalAppClass.getInstance().arrClassBean.get(classPos).getmRack_id()));
                            CommentsDataSource commentsDataSource1 = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath1, "repository_board_tagging");
                            commentsDataSource1.open();
                            ArrayList<Integer> arrReposContainerId1 = commentsDataSource1.getRepositoryContainerId(0);
                            commentsDataSource1.close();

                            if (arrReposContainerId1 != null && arrReposContainerId1.size() > 0) {
                                ClassModel classModel = GlobalAppClass.getInstance().arrClassBean.get(classPos);
                                arrClassBeanTemp.add(classModel);
                            }
                        }

                        if (arrClassBeanTemp != null && arrClassBeanTemp.size() > 0) {
                            items = new String[arrClassBeanTemp.size()];
                            for (int i = 0; i < arrClassBeanTemp.size(); i++) {
                                ClassModel itm = arrClassBeanTemp.get(i);
                                items[i] = itm.getmName();
                            }
                        }

                        if (arrClassBeanTemp != null && arrClassBeanTemp.size() > 0) {
                            showAllClass(serviceidlist);
                        } else {
                            Toast.makeText(getActivity(), "Service not available!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Service not available!", Toast.LENGTH_LONG).show();
                    }

                    // The service data source stays open through the class checks and closes only
                    // after the dialog or toast.
                    commentsDataSource.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ((HomeActivity) getActivity()).setActionBarTitle(Constants.APPLICATION_DISPLAY_NAME);

        // Constants.startMode 1 is consumed once: it is reset to 0 before launching the scheduler,
        // so a later recreation of this view does not launch it again.
        if (Constants.startMode == 1) {
            Constants.startMode = 0;
            GlobalAppClass.HomeActRef.launchSchedulerFragment(getChapterArrlist());
        }

        if (null != Singleton.getInstance().profile_url && Singleton.getInstance().profile_url.length() > 0) {
            loadImageFromStorage(Singleton.getInstance().profile_url);
        } else {
            setImage(pref.getString(PPUConstants.USER_IMAGE, ""), user_image);
        }

        // Same name rules as UpdateUiValue, except that an empty user name leaves text_name unset.
        // For class names without "Grade", the later setText replaces the one from the tablet
        // check, so the course line ends up as "board-class" with no spaces.
        if (pref.getString(PPUConstants.USERNAME, "").length() > 0) {

            if (pref.getString(PPUConstants.USER_CLASS_NAME, "").contains("Grade")) {
                text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            } else {
                if (Device_info.isTablet(getActivity())) {
                    text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                    txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));

                } else {
                    text_name.setText("" + pref.getString(PPUConstants.USERNAME, ""));
                    txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
                }
                txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));

            }
        } else {
            txt_user_course.setText(pref.getString(PPUConstants.USER_BOARD_NAME, "") + "-" + pref.getString(PPUConstants.USER_CLASS_NAME, ""));
        }


        toolbar = (Toolbar) layout.findViewById(R.id.toolbar);
        InitToolBar();

        // Without isCheatCode, only the license warning runs. With it, a countdown restarts from
        // Constants.totalTime in 1 s steps. onTick writes the remaining time back into totalTime,
        // so a recreated view resumes where the last one stopped, e.g. 300,000 ms after 120 ticks
        // restarts near 180,000.
        if (!Constants.isCheatCode) {
            activationAlert();
        } else {
            Constants.isClassFragment = true;
            try {
                if (!Constants.isTimerRunning) {
                    try {
                        // myCounter belongs to this instance, so in a fresh instance it is null;
                        // the NullPointerException is caught and the new counter still starts.
                        myCounter.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startTime = Constants.totalTime;
                myCounter = new MyCounter(startTime, 1000);
                myCounter.start();
            } catch (Exception e) {
            }
        }

        return layout;
    }

    /**
     * Flags for the period whose theme has been chosen. Each branch below changes purpose only on
     * entering a new period and clears the other flags.
     */
    private boolean isMorningManaged = false;
    private boolean isDayManaged = false;
    private boolean isEveManaged = false;
    private boolean isNightManaged_1 = false;
    private boolean isNightManaged_2 = false;

    /**
     * Runs the diagnostic data gathering off the UI thread. onPreExecute shows a progress dialog,
     * doInBackground fills the question fields, and onPostExecute starts the test activity or
     * shows a toast, then closes the dialog.
     */
    public class LoadData extends AsyncTask<ArrayList<Integer>, String, ArrayList<Integer>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressdiaog = ProgressDialog.show(getActivity(), "", Constants.please_wait);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected ArrayList<Integer> doInBackground(ArrayList<Integer>... params) {
            try {

                LogEm.e("Em", ":::::::::::::::::class name if iscaps inside else::::::::::::::::: "
                        + GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmRank_container_id());
                // The selected class's rack id chooses the repository containers;
                // selected_class_index must be a valid index into arrClassBean.
                String sqlQuerySelectMediaPath1 = SqlQueriesSingletonEnum.getInstance().getQueries().getRepositoryContainerId(String.valueOf(GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmRack_id()));
                CommentsDataSource commentsDataSource1 = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath1, "repository_board_tagging");

                File userLogsDb = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite");

                // The repository query runs only when the user log database file
                // exists under the app resource path.
                if (userLogsDb.exists()) {
                    commentsDataSource1.open();
                    arrReposContainerId = commentsDataSource1.getRepositoryContainerId(0);
                    commentsDataSource1.close();
                } else {
                    // When the database file is absent, the list is empty, so the work below is
                    // skipped and onPostExecute shows "Service not available!".
                    arrReposContainerId = new ArrayList<>();
                }

                if (arrReposContainerId != null && arrReposContainerId.size() > 0) {
                    LogEm.e("Em", ":::::::::::::::arrReposContainerId:::::::::::::::: " + String.valueOf(arrReposContainerId));

                    // Content ids come from three filters: the comma-joined container ids, the
                    // comma-joined service ids, and the selected class's rank container id.
                    String sqlQuerySelectMediaPath = sqlQueriesSingleton.getQueries().getAllContentIdsforQnAForDiagnostic(
                            TextUtils.join(",", arrReposContainerId), TextUtils.join(",", serviceidlist), GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmRank_container_id());
                    CommentsDataSource commentsDataSource = new CommentsDataSource(getActivity(), sqlQuerySelectMediaPath, "main_content");
                    commentsDataSource.open();

                    detailsofservice = commentsDataSource.getDetailsOfService();
                    commentsDataSource.close();

                    // Each content row is processed in turn, and the fields below are overwritten
                    // per row. After the loop they hold the values from the last row that reached
                    // each step.
                    for (int questionsId = 0; questionsId < detailsofservice.size(); questionsId++) {

                        LogEm.e("Em", "detailsofservice.get(selected_class_index).getmContentId() " + detailsofservice.get(questionsId).getmContentId());
                        getdatalist = new ArrayList<>();
                        getdatalist = getTitlesForPaperType(String.valueOf(detailsofservice.get(questionsId).getmContentId()));
                        servicename = detailsofservice.get(questionsId).getmServiceName();

                        try {
                            // Rebuilt on every row from all detail rows, so it always ends up with
                            // every row's paper name in order.
                            papername = new ArrayList<>();
                            for (ContentIdsBean abcd : detailsofservice) {
                                papername.add(abcd.getPaper_master_paper_name());
                            }

                            if (getdatalist != null && getdatalist.size() > 0) {
                                LogEm.e("Em", "size of getdatalist " + getdatalist.size());
                                for (PaperMasterBean papermasterbean : getdatalist) {
                                    paperid = papermasterbean.getPaper_id();
                                    LogEm.e("Em", "::::::::::papermasterbean:::::::::::: " + papermasterbean.getPaper_id() + " " + paperid);
                                }
                                // The section lookup uses the row's own paper_master_paper_id, not
                                // the paperid taken from the titles loop.
                                PaperDetailBean paperdetailbean = getSelectedLevelPaperDetails(detailsofservice.get(questionsId).getPaper_master_paper_id());

                                if (paperdetailbean.getArrPaperSectionDetailsBeans() != null && paperdetailbean.getArrPaperSectionDetailsBeans().size() > 0) {
                                    LogEm.e("Em", "paperdetailbean " + paperdetailbean.getArrPaperSectionDetailsBeans().size());
                                    arraylistpapaersectionid = new ArrayList<Integer>();
                                    for (PaperSectionDetailsBean papersectionidbeans : paperdetailbean.getArrPaperSectionDetailsBeans()) {
                                        LogEm.e("Em", "papersectionid " + papersectionidbeans.getPaper_section_id());
                                        arraylistpapaersectionid.add(papersectionidbeans.getPaper_section_id());
                                    }

                                    arraylistpapertypequestionlist = new ArrayList<>();
                                    // Section ids are joined for the IN clause, e.g. sections 4
                                    // and 7 become "4,7".
                                    arraylistpapertypequestionlist = getSectionQuestions(TextUtils.join(",", arraylistpapaersectionid));
                                    LogEm.e("Em", "::::::::::::::::size of arraylistpapertypequestionlist:::::::::::::: " + arraylistpapertypequestionlist.size());

                                    arrayquestionlist = new ArrayList<>();
                                    for (PaperTypeQuestionsDetailsBean papertypequestionlist : arraylistpapertypequestionlist) {
                                        LogEm.e("Em", ":::::::::::::::::questions:::::::::::::::: " + papertypequestionlist.getQuestion_id() + " " + papertypequestionlist.getQuestion_text());
                                        arrayquestionlist.add(papertypequestionlist.getQuestion_id());

                                        // The query runs inside the loop with a growing id list:
                                        // ids 11, 12, 13 query "11", then "11,12", then
                                        // "11,12,13". After the last pass it holds details for
                                        // every question of this paper.
                                        getAllMcqQuesDetails = getAllQuesDetails(TextUtils.join(",", arrayquestionlist));
                                        LogEm.e("Em", ":::::::::::::::::::::::::::::::::getAllMcqQuesDetails:::::::::::::::::::::: " + getAllMcqQuesDetails.size());
                                    }
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the container ids rather than the questions; the question data travels in
            // the fields.
            return arrReposContainerId;
        }

        @Override
        protected void onPostExecute(ArrayList<Integer> result) {
            super.onPostExecute(result);

            // A non-empty result starts the test with a 20-minute limit. All values go in a Bundle
            // nested under the "bundle" extra, and "class_id" is the selected class's rank
            // container id.
            if (result != null && result.size() > 0) {
                duration = 20;
                durationMinutes = duration * 60 * 1000;
                totalDurationMinutes = duration * 60 * 1000;

                Intent intent = new Intent(getActivity(), DiagnosticTestPaperSetActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mcqdemoflag", 1);
                bundle.putSerializable("arraylistpapertypequestionlist", getAllMcqQuesDetails);
                bundle.putBoolean("selection_type", true);
                bundle.putInt("level", 1);
                bundle.putInt("class_id", GlobalAppClass.getInstance().arrClassBean.get(selected_class_index).getmRank_container_id());
                bundle.putString("chaptername", servicename);
                bundle.putInt("total_duration", duration);
                bundle.putInt("test_type", mTestType);
                bundle.putStringArrayList("papernamelist", papername);
                bundle.putSerializable("detailsofservice", detailsofservice);

                intent.putExtra("bundle", bundle);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Service not available!", Toast.LENGTH_LONG).show();
            }
            // The dialog is closed on both outcomes. If ProgressDialog.show failed in
            // onPreExecute, the field is null or still holds an earlier dialog.
            if (progressdiaog != null) {
                progressdiaog.setCancelable(false);
                progressdiaog.dismiss();
            }
        }
    }

    /*setup for Night mode*/

    private void manage_day_night(View layout) {

        // Chooses the theme from the local hour: 4–11 morning (1), 12–15 day (2), 16–19 evening
        // (3), and 20–23 or 0–3 night (4). Example: 17:30 gives hour 17, so purpose 3. Any
        // exception is printed and leaves the views as they were.
        try {


            rl_background = (RelativeLayout) layout.findViewById(R.id.rl_background);
            rl_background_night = (RelativeLayout) layout.findViewById(R.id.rl_background_night);
            rl_statusbar = (RelativeLayout) layout.findViewById(R.id.rl_statusbar);
            pref = SharedPrefrences.getPreferences(getActivity());


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            String currentTime = simpleDateFormat.format(new Date());
            String parts[] = currentTime.split(":");
            // "HH" yields 00 to 23, so the night test "hour <= 24 && hour != 0" effectively covers
            // 20 to 23.
            int hour = Integer.parseInt(parts[0]);

            // Pick the part of the day from the current hour
            if ((hour >= 4) && hour < 12) {

                if (!isMorningManaged) {
                    purpose = 1;

                    isMorningManaged = true;
                    isDayManaged = false;
                    isEveManaged = false;
                    isNightManaged_1 = false;
                    isNightManaged_2 = false;
                }

            } else if ((hour >= 12) && hour < 16) {

                if (!isDayManaged) {
                    purpose = 2;

                    isMorningManaged = false;
                    isDayManaged = true;
                    isEveManaged = false;
                    isNightManaged_1 = false;
                    isNightManaged_2 = false;
                }


            } else if ((hour >= 16) && hour < 20) {

                if (!isEveManaged) {
                    purpose = 3;

                    isMorningManaged = false;
                    isDayManaged = false;
                    isEveManaged = true;
                    isNightManaged_1 = false;
                    isNightManaged_2 = false;
                }


            } else if ((hour >= 20) && hour <= 24 && hour != 0) {

                if (!isNightManaged_1) {
                    purpose = 4;
                    isMorningManaged = false;
                    isDayManaged = false;
                    isEveManaged = false;
                    isNightManaged_1 = true;
                    isNightManaged_2 = false;
                }


            } else if ((hour >= 0) && hour < 4) {

                if (!isNightManaged_2) {

                    purpose = 4;
                    isMorningManaged = false;
                    isDayManaged = false;
                    isEveManaged = false;
                    isNightManaged_1 = false;
                    isNightManaged_2 = true;
                }

            }


            /*
             * Apply the design for the current part of the day
             * */
            switch (purpose) {
                case 1:

                    // Each case records its code in PPUConstants.Theme_M_E_N. Other code can read
                    // that value to match this theme.
                    PPUConstants.Theme_M_E_N = 1;

                    // Window.setStatusBarColor exists from API 21. Older devices keep their window
                    // background and status bar and only get the layout changes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.img_indodashboard_bgmorning_status);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
                        window.setBackgroundDrawable(background);
                    }

                    // Morning and day show a tinted status strip above their background. Evening
                    // hides the strip, and night colours it dark blue.
                    rl_statusbar.setBackgroundColor(Color.parseColor("#bcdcd5"));
                    rl_statusbar.setVisibility(View.VISIBLE);
                    rl_background.setBackgroundResource(R.drawable.img_indodashboard_bgmorning_mobile);

                    text_name.setTextColor(Color.parseColor("#3166bd"));
                    txt_user_class.setTextColor(Color.parseColor("#0e3c89"));
                    // The profile view gets the edit icon tinted dark blue, which replaces any
                    // profile picture until a later image load. Night does not change these
                    // colours.
                    user_image.setImageDrawable(DynamicColorDrawable(getContext(), R.drawable.img_indoedit, Color.parseColor("#003366")));
                    break;


                case 2:
                    PPUConstants.Theme_M_E_N = 2;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.img_indodashboard_bgday_status);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
                        window.setBackgroundDrawable(background);
                    }

                    rl_statusbar.setBackgroundColor(Color.parseColor("#8cc0e2"));
                    rl_statusbar.setVisibility(View.VISIBLE);
                    rl_background.setBackgroundResource(R.drawable.img_indodashboard_bgday_mobile);

                    text_name.setTextColor(Color.parseColor("#3166bd"));
                    txt_user_class.setTextColor(Color.parseColor("#0e3c89"));
                    user_image.setImageDrawable(DynamicColorDrawable(getContext(), R.drawable.img_indoedit, Color.parseColor("#003366")));

                    break;

                case 3:
                    PPUConstants.Theme_M_E_N = 3;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.img_indodashboard_bgday);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
                        window.setBackgroundDrawable(background);
                    }

                    rl_statusbar.setVisibility(View.GONE);
                    rl_background.setBackgroundResource(R.drawable.img_indodashboard_bgday_mobile);
                    text_name.setTextColor(Color.parseColor("#3166bd"));
                    txt_user_class.setTextColor(Color.parseColor("#0e3c89"));
                    user_image.setImageDrawable(DynamicColorDrawable(getContext(), R.drawable.img_indoedit, Color.parseColor("#003366")));

                    break;

                case 4:
                    PPUConstants.Theme_M_E_N = 4;

                    rl_statusbar.setVisibility(View.VISIBLE);

                    rl_background.setBackgroundResource(R.drawable.night_header);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getActivity().getWindow();
                        Drawable background = getActivity().getResources().getDrawable(R.drawable.img_indodashboard_bgnight);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
                        window.setBackgroundDrawable(background);
                    }

                    rl_statusbar.setBackgroundColor(Color.parseColor("#114075"));

                    // Night also fades the separate night layer.
                    AnimateBackground();
                    break;


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the fadeout animation on the night background layer while making the day background
     * visible. The visual result depends on the fadeout resource.
     */
    private void AnimateBackground() {
        // Start the animation
        Animation fadeOut;
        fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
        rl_background_night.startAnimation(fadeOut);
        rl_background.setVisibility(View.VISIBLE);
    }

    /**
     * Receives class taps from the list. It is set by the one-argument constructor or by onAttach.
     */
    private onRecyclerItemClicked context;

    /**
     * The platform uses this no-argument constructor when it recreates a fragment. In that case
     * context is taken from the host in onAttach, and class clicks in the list are forwarded to context.
     */
    public SelectClassFragment() {
    }

    public SelectClassFragment(Context context) {
        // The cast requires the given context to implement onRecyclerItemClicked; any other
        // context throws ClassCastException here.
        this.context = (onRecyclerItemClicked) context;
    }

    final String BROADCAST_ACTION;

    private BroadcastReceiver broadcastReceiver;

    {

        // This initializer block runs for both constructors, so the final action name and the
        // receiver are set however the fragment is created.
        BROADCAST_ACTION = "OnUpdateNotifai";

        // Registered in onResume. On each "OnUpdateNotifai" broadcast it redraws the header and
        // asks HomeActRef to update its own UI; failures there are ignored.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogEm.e("EM", ":::::::::Recieved::::::::::::");
                UpdateUiValue();
                try {
                    GlobalAppClass.HomeActRef.UdpateUi();
                } catch (Exception e) {

                }
            }
        };
    }

    /*Countdown for the timed session; closes the app when it runs out*/

    public class MyCounter extends CountDownTimer {
        /**
         * Counts down the session time. Ticks update txt_subscription and Constants.totalTime, and
         * finishing ends the app.
         */
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Ends the app: it finishes the stored dashboard and home activities when they are
            // set, asks ActivityManager to kill background processes for the app package, and then
            // exits the VM. Failures are swallowed.
            LogEm.e("EM", "::::Finish:::::::");
            try {
                myCounter.cancel();
            } catch (Exception e) {

            }

            try {
                if (GlobalAppClass.Dashboard_act_ref != null)
                    GlobalAppClass.Dashboard_act_ref.finish();
                if (GlobalAppClass.HomeActRef != null)
                    GlobalAppClass.HomeActRef.finish();

                ActivityManager am = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);
                am.killBackgroundProcesses("com.Mivinex.Sysavan");
                Runtime.getRuntime().exit(0);

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                System.exit(0);
                LogEm.e("EM", "<------------------------------------Kill After-------11111------------------>");
                android.os.Process.killProcess(android.os.Process.myPid());
                LogEm.e("EM", "<------------------------------------Kill After---------222222---------------->");
            } catch (Exception e) {

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogEm.e("EM", "::::On Time Time Tick:::::::");
            Constants.totalTime = millisUntilFinished;
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

            txt_subscription.setText("Total Time Remaining : " + minutes + " : " + seconds);

        }
    }

    public void showPromoDialog(String isActivePackageMessage) {
    }

}
