package com.Mivinex.india_new_jan_2019.Personalise_journey;

import static android.content.ContentValues.TAG;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.ChartLib.util.ChartUtils;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.Album;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import tyrantgit.explosionfield.ExplosionField;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.Button;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.personalizedjourney.SetJourneyMode;
import com.Mivinex.india_new_jan_2019.personalizedjourney.adapter.AlbumsAdapter;
import com.Mivinex.india_new_jan_2019.personalizedjourney.animation.RotateAnimation;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.LastIncompleteContent;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.MsdSchedule;
import android.text.TextUtils;
import android.view.Display;
import static com.Mivinex.india_new_jan_2019.Personalise_journey.CustomPathView.drawModelMotions;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Path;
import android.os.Build;
import android.content.Intent;
import android.net.Uri;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Service_QNA;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.india_new_jan_2019.GetSetGo.MCT_GetSetGo;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.india_new_jan_2019.mct.MCT;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Adapter_Personalized;
import com.Mivinex.indonesia.essay.activities.EssayInstructionActivity;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.GlobalDialog;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.PlayContent;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.PreAdaptiveTestDownloadTask;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.Mivinex.new_india.mcq_module.activities.IndiaMCQLevelActivity;
import java.util.Arrays;
import android.animation.PropertyValuesHolder;
import android.content.IntentFilter;
import android.view.animation.LinearInterpolator;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.managers.GenericFontManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.Mivinex.india_new_jan_2019.personalizedjourney.QuickTestReportActivity;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestModel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.SuggestionModel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.UserPersonalizedJourney;
import java.util.Collections;
import android.os.AsyncTask;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.snap.entrytest.EntryTestIRTActivity;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personalized journey screen. It draws a path of content icons and loads the learner's journey
 * data when it opens. Many fields are public static, so they are shared with the custom views and
 * reset each time the screen is set up.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener{

    private Dialog dialog;

    /**
     * Shared by every instance of this activity. personalized() only appends, so the caller must
     * create the list before the call and clear it first if a rebuild should start empty.
     */
    /**
     * Static, so the list is shared by every instance of this activity and read here as it was
     * last set.
     */
    /**
     * This list is static, so it is shared by every instance of this screen. serviceClick reads it
     * by position at click time, and every position passed in must be a valid index.
     */
    /**
     * Static list shared across instances. The Quick dialog's listeners read it by index when a
     * button is tapped, not when the dialog is built. So it must still hold that index at tap
     * time.
     */
    /**
     * Static, so it is shared by every instance. Dialog and test-launch code index into it by
     * position.
     */
    /**
     * Shared by all instances of the activity, so rows added by one run stay visible to the next.
     */
    /**
     * This list is appended to in DownloadTask_Practice.onPostExecute without a null check, so it
     * must already hold a list before that task finishes, or add() throws.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private ExplosionField mExplosionField;

    public static ArrayList<DrawModelMotion> animation_list;
    public static float Alpha;
    /**
     * Defaults to 0, which adds every view fully transparent until it is set.
     */
    public static float Alpha_text;
    private boolean flag_start;

    public static boolean invalidate_flag;
    public static ArrayList<DrawModelMotion> list2, onelastlist;
    public static boolean flag;
    public static boolean flag_status;
    public static ObjectAnimator objectAnimator;

    public static boolean flag2;
    public static ScrollView scrollView;
    private ArrayList<Model_Topic> getVfxContent;
    private ArrayList<Model_Content_data> mediaContentDataQuickLearning;
    /**
     * Sorts in ascending order of getJourneyPoor(), because s1 is compared to s2. For example,
     * values 3, 1, 2 sort to 1, 2, 3. Reverse the operands to get descending order.
     */
    /**
     * Sorts in ascending journey-poor rank. Integer.compareTo is used instead of subtraction, so
     * large or negative ranks cannot overflow the result. The two comparators below do the same
     * for the average and excellent ranks.
     */
    /**
     * Sorts ascending by the poor journey value. Collections.sort is stable, so rows with equal
     * values keep their insertion order.
     */
    public Comparator<PersonalizedModel>
            poorComparator = (new Comparator<PersonalizedModel>() {
        @Override
        public int compare(PersonalizedModel s1, PersonalizedModel s2) {
            Integer poor = s2.getJourneyPoor();
            return Integer.valueOf(s1.getJourneyPoor()).compareTo(poor);
        }
    });
    /**
     * Sorts in ascending order of getJourneyAverage(), the same way as poorComparator.
     */
    /**
     * Same as the poor comparator but keyed on the average journey value.
     */
    private Comparator<PersonalizedModel> averageComparator = (s1, s2) -> {
        Integer average = s2.getJourneyAverage();
        return Integer.valueOf(s1.getJourneyAverage()).compareTo(average);
    };
    /**
     * Sorts in ascending order of getJourneyExcellent(), the same way as poorComparator.
     */
    /**
     * Same again, keyed on the excellent journey value.
     */
    private Comparator<PersonalizedModel> excellentComparator = (s1, s2) -> {
        Integer excellent = s2.getJourneyExcellent();
        return Integer.valueOf(s1.getJourneyExcellent()).compareTo(excellent);
    };
    private ValueAnimator mValueAnimator;

    /**
     * Source entries for the journey. The user journey of entry 0 alone decides which path ("0",
     * "1" or "2") every later branch follows.
     */
    private ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<>();
    private ArrayList<Model_Lpt_Updated> model_practice = new ArrayList<>();
    private ArrayList<Model_Lpt_Updated> model_test = new ArrayList<>();
    private boolean isVisibleAlex;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver finalBroadcastReceiver = null;
    private SharedPreferences pref;

    private String subjectId = "";
    private String getChapterId = "";
    private String getBoardId = "";
    private String getClassId = "";
    private String getUserId = "";
    private String getUserName = "";
    private String getClassName = "";
    private String getSubjectName = "";
    private String getLeafName = "";
    private String getSelectedChapterId = "";
    private String getBoardName = "";

    private Integer[] service_icon = {R.drawable.ic_concept_pj2,R.drawable.ic_vfx_pj,R.drawable.quick_test_pj,
            R.drawable.ic_animation_pj,R.drawable.ic_lesson,R.drawable.ic_mind_map};

    /**
     * animationCount and readAnimation are per-topic counters, reset at the start of each concept
     * topic. animation_read below is never reset here, so it keeps counting across topics and
     * across calls.
     */
    private int animationCount = 0;
    private int readAnimation = 0;
    private int path = 0;

    /**
     * These clear flags start true and personalized() only ever sets them to false. A second call
     * in the same instance starts from whatever the first call left behind.
     */
    private boolean isPoorConceptClear=true;
    private boolean isQuickTestClear=true;
    /**
     * These flags start true and the shown code only ever sets them to false, so once a locked
     * item clears one, every later item in the same pass sees it cleared.
     */
    private boolean isPoorLessonClear=true;
    private boolean isPoorQAClear=true;
    private boolean isNcertClear=true;
    private boolean isLevel1Clear=true;
    private boolean isLevel2Clear=true;
    private boolean isLevel3Clear=true;
    private boolean isAdaptiveClear=true;
    private boolean isMindmapClear=true;
    private boolean isConceptExist=false;
    private ArrayList<Model_Content_data> getList_contentMindmap = new ArrayList<>();
    private String lpt_status = "";
    /**
     * Receives one row per topic quick test. It is never created in this class, so it must be
     * assigned before personalized() runs.
     */
    private ArrayList<PersonalizedModel> quickTestArraylist;
    private int ic_size, view_Height, view_Width;
    public static float text_size;
    private static int Animation_Duration;
    List<ImageView> imageViewList;
    List<TextView> textViewList;
    private ImageView img_move_rocet;
    private DrawModelMotion modelMotion;
    public static boolean flag3, start_Bitmap, flag_scroll;
    /**
     * This is the segment index where the icon last stopped. The next animated move traces from
     * here.
     */
    private int prev_pos;
    private int start_scroll;
    private int pager_position = 0;
    private FrameLayout rel_library;
    private TextView personalized_mode;
    private TextView personalized_mode_title;
    public static  float device_specific;
    public static float BZ_FACTOR, BzSize;
    /**
     * Holds the value set by personaliseHeight and is later passed to coordinatesSuggestion.
     */
    public static float density, personalise_height;
    private PackageInfo pInfo;

    private float alex_px;
    private float alex_py;
    private View alexnew;
    /**
     * Set only inside the schedule block of a topic. A topic without a schedule or without quick
     * data keeps the previous topic's value.
     */
    private boolean flag_quik = false;
    private int alexMovePos = 2;
    private int next_pos;
    private String isIRT = "";
    FrameLayout frameLayout, frameMainLayout;
    private LinearLayout linearLayout;
    CustomPathView customPathView;
    Dialog dialog_pj;
    /**
     * last_pos and new_poss_quick are written only when a Quick Test is opened by position.
     */
    private int last_pos = 0;
    private TextView tv_msg2;
    private int icon_color;
    private int new_poss_quick = 0;
    private String PROPERTY_X1 = "PROPERTY_X1";
    private String PROPERTY_Y1 = "PROPERTY_Y1";
    private String PROPERTY_X2 = "PROPERTY_X2";
    private String PROPERTY_Y2 = "PROPERTY_Y2";
    private String PROPERTY_X3 = "PROPERTY_X3";
    private String PROPERTY_Y3 = "PROPERTY_Y3";
    private String ALPHA = "ALPHA";
    private boolean suggestion_flag = false;
    /**
     * Holds the start index of the canvas walk as computed after sorting.
     */
    private int alexMovePosTrack = 0;
    /**
     * This mode string changes how a locked Quick Test can unlock: "1" counts animation plays, and
     * "2" uses the order in quickTestArraylist. The default "0" uses neither rule.
     */
    /**
     * Holds "0", "1" or "2", which selects the journey comparator, the mcq level and the row
     * weights.
     */
    /**
     * Expected to be "0", "1" or "2". Any other value matches no switch case and leaves
     * isNextAccess at the model's default.
     */
    private String pathGoes = "0";
    private boolean isLastLearn = true;
    private RelativeLayout start_journey_rl;
    /**
     * Index into model_lpt_updateds for each service kind. -1 means "not found". They are not
     * reset in personalized(), so a later call can reuse indices from an earlier one.
     */
    private int lesson =-1,mindmap =-1,animation_service =-1,concept =-1,others =-1,Fun_with_knowlly =-1,just_a_minute =-1;
    private TextView start_journey;

    /**
     * This counts animation and non-vfx concept-video plays made with ckeck_for_move_item set. A
     * Quick Test unlock on path "1" resets it to 0.
     */
    private int animation_read = 0;
    private int tv_rgt_W,tv_lft_w;

    private RecyclerView recyclerView;
    private List<Album> albumList;

    private int animation_duration;

    /**
     * The animation always plays once, because the repeat count is fixed at 0. The repeat argument
     * only sets the repeat mode.
     */
    public static void setAnimValues(ObjectAnimator objectAnimator, int duration, int repeat, Interpolator interpolator) {
        objectAnimator.setDuration((long)duration);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(repeat);
        objectAnimator.setInterpolator(interpolator);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        System.out.println("PersonalizeActivityCanvas.onCreate:::::");
        Util.setOrientation(this);

        try {
            // If this package's own info cannot be found, pInfo stays null.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            System.out.println("versionnnn======>" + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_personalized_canvas);

        try {
            // Any exception in this block is logged and the remaining steps are skipped. That
            // includes the data request, so the screen can stay empty.
            initialize();
            init();

            // The tutorial dialog appears only while "educate_journey" is empty.
            // showEducativeDialog stores a non-empty value, so the dialog is shown once.
            if (pref.getString("educate_journey", "").equalsIgnoreCase("")){
                showEducativeDialog();
            }

            Log.e(TAG, "onCreate: before apicall() " );
            api_call();

            UtilCommon.logFireBaseEvents(this,pref,"personalized_screen","","","");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initialize() {
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        // These static lists are shared with CustomPathView and reset here. canvasMainFunc later
        // reads drawModelMotions, which is empty until something fills it.
        flag2= true;
        customPathView =(CustomPathView)findViewById(R.id.custompathview);
        alexnew =  findViewById(R.id.alexnew2);
        frameLayout = findViewById(R.id.frame_layout2);
        frameMainLayout = findViewById(R.id.frame_main_pj);
        linearLayout = findViewById(R.id.tryDynamic2);
        start_journey_rl = findViewById(R.id.start_relative);
        rel_library = findViewById(R.id.rel_library);
        scrollView = findViewById(R.id.scroll2);
        personalized_mode_title = findViewById(R.id.personalized_mode_title);
        start_journey = findViewById(R.id.start_journey);
        start_journey.setText(Constants.start_journey);
        personalized_mode_title.setText(Constants.library_mode);
        personalized_mode_title.setGravity(Gravity.CENTER);
        personalized_mode_title.setPadding(0,0,10,0);

        quickTestArraylist = new ArrayList<>();
        personalizedModelArrayList = new ArrayList<>();
        CustomPathView.drawModelMotions = new ArrayList<>();

        // These metrics come from the system resources, not the app's configuration. all_device,
        // val and pX are only logged.
        density = Resources.getSystem().getDisplayMetrics().density;
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        float densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        float xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float ydpi = Resources.getSystem().getDisplayMetrics().ydpi;
        Log.e(TAG, "initialize:  actual convertion  dp2px  " + (float) ChartUtils.dp2px(density,1.0f) + " sp2px  " + (float) ChartUtils.sp2px(scaledDensity,1) + "  px2sp  " + (float) ChartUtils.px2sp(scaledDensity,1) + "  mm2px   " + (float) ChartUtils.mm2px(this,1));

        Log.e(TAG, "initialize:  COMPLEX_UNIT   COMPLEX_UNIT_PX  " +(float) TypedValue.COMPLEX_UNIT_PX + " COMPLEX_UNIT_PT  " +(float) TypedValue.COMPLEX_UNIT_PT + "  COMPLEX_UNIT_IN  " +(float) TypedValue.COMPLEX_UNIT_IN + "  COMPLEX_UNIT_DIP   " +(float) TypedValue.COMPLEX_UNIT_DIP + "   COMPLEX_UNIT_SP   " +(float) TypedValue.COMPLEX_UNIT_SP + " COMPLEX_UNIT_MM  " +(float) TypedValue.COMPLEX_UNIT_MM);


        float widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;

        float all_device = densityDpi / 65.0f / scaledDensity;
        float val = (all_device * 65.0f);


        // Tablets get half a density step more, and larger text. At density 2.0, a tablet gets
        // device_specific 2.5 and text_size 10 * 3.0 = 30. A phone gets device_specific 2.0 and
        // text_size 7 * 2.0 = 14.
        if (Device_info.isTablet(this)){
            device_specific = density + .5f;
            text_size = (10.0f * (device_specific + .5f));
        }else {
            device_specific = density ;
            text_size = (7.0f * device_specific);
        }
        LogEm.e("getDimension",":::"+0.0f +" getDimensionPixelOffset  "+0.0f+ " getDimensionPixelSize  "+0.0f+"   widthPixels  "+widthPixels);
        float pX = density * (densityDpi / 160.0f);

        LogEm.e("device_specific",":::"+device_specific +" scaledDensity  "+scaledDensity +" densityDpi  "+densityDpi+"  pX  "+pX+"  ydpi  "+ydpi+" xdpi  "+xdpi+"  val  "+val+" all_device  "+all_device+"  density  "+density);
        // The icon size scales with device_specific. For example, device_specific 2.0 gives a 130
        // px icon, and BzSize becomes 2.0 * 20 = 40.
        ic_size = ((int) (65.0f * device_specific));
        prev_pos = 0;

        BZ_FACTOR = 0.05f;
        BzSize = device_specific*20;
        Animation_Duration = 50;
        // The parallax step is read in pixels from the SDK's dimension resource. It is passed to
        // setUp together with a factor of 4.0.
        float step = getResources().getDimensionPixelSize(com.ebs.android.sdk.R.dimen.space_explorer_step);
        final ScrollingBackgroundView scrollingBackground =  findViewById(R.id.fragment_parallax_clouds);
        setUp(scrollingBackground,(int)step,4.0f);
        LogEm.e("device_specific",":::"+device_specific);
    }

    /**
     * Rebuilds the journey views from CustomPathView.drawModelMotions and then animates them from
     * last_position. All lists, alphas and flags are reset first, so a repeated call starts clean.
     */
    private void canvasMainFunc(int last_position, boolean suggestion) {
        Log.e(TAG, "canvasMainFunc: INSIDE");
        // Alex stays hidden until the path animation reveals it.
        alexnew.setVisibility(View.INVISIBLE);
        animation_list = new ArrayList<>();
        onelastlist = new ArrayList<>();
        list2 = new ArrayList<>();
        imageViewList = new ArrayList<>();
        textViewList = new ArrayList<>();
        Alpha = 0.0f;
        Alpha_text = 0.0f;
        // setOnClickListener replaces any earlier listener, so repeated calls do not stack
        // handlers.
        rel_library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeLibrarymode();
                try {
                    UtilCommon.logFireBaseEvents(PersonalizeActivityCanvas.this.getApplicationContext(),pref,"library_mode","","","");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        alexnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alexClick();
            }
        });
        invalidate_flag = false;
        flag_status = false;
        flag = false;
        flag3 = false;
        flag_scroll = true;
        start_Bitmap = false;
        flag_start = true;
        isVisibleAlex = true;
        LogEm.e("device_specific",":::"+device_specific);
        if (CustomPathView.drawModelMotions != null && CustomPathView.drawModelMotions.size() != 0) {
            // addAll copies references to the same objects. Setting the counter of element 0 to -1
            // therefore also changes the entry in drawModelMotions.
            animation_list.addAll(CustomPathView.drawModelMotions);
            animation_list.get(0).setCounter(-1);
            Log.e(TAG, "canvasMainFunc: animation_list.size  " + animation_list.size() + "  drawModelMotions  " + CustomPathView.drawModelMotions.size() + "  animation_list.0.counter val  " + animation_list.get(0).getCounter());
        }
        // When there are no motions, no views are built, the start controls stay as they were, and
        // nothing animates.
        if (animation_list != null && animation_list.size() > 0) {
            createImageList();
            createTextViewList();
            setTextView(last_position);
            // On a suggestion run, the dialog is left as it is. Failures while closing it are
            // logged so the animation still runs.
            if (!suggestion) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The start and library controls appear only once there are icons to show.
            if (start_journey_rl.getVisibility() == View.INVISIBLE) {
                start_journey_rl.setVisibility(View.VISIBLE);
                rel_library.setVisibility(View.VISIBLE);
            }
            animateImageList(last_position, suggestion);
        }
    }


    /**
     * Shows the full-screen colour and lock legend. It closes on a tap or after 20 seconds,
     * whichever comes first.
     */
    private void showEducativeDialog() {
        // This local dialog shadows the dialog field. Only this one is shown and dismissed here.
        final Dialog dialog = new Dialog(PersonalizeActivityCanvas.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This throws a NullPointerException if the dialog has no window. onCreate catches it, and
        // the rest of its setup is then skipped.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.translucent_black);
        dialog.setContentView(R.layout.dialog_educative_screen_lock);
        dialog.setCanceledOnTouchOutside(true);
        if (Device_info.isTablet(PersonalizeActivityCanvas.this))
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.fram_main);
        TextView tvName = dialog.findViewById(R.id.tvName);
        TextView tv_color_orange = dialog.findViewById(R.id.tv_color_orange);
        TextView tv_color_orange_desc = dialog.findViewById(R.id.tv_color_orange_desc);
        TextView tv_color_grey = dialog.findViewById(R.id.tv_color_grey);
        TextView tv_color_grey_desc = dialog.findViewById(R.id.tv_color_grey_desc);
        TextView tv_color_lock_desc = dialog.findViewById(R.id.tv_color_lock_desc);

        tvName.setText(Constants.educate_screen_instruction);
        tv_color_orange.setText(Constants.Orange);
        tv_color_orange_desc.setText(Constants.orange_color_desc);
        tv_color_grey.setText(Constants.Grey);
        tv_color_grey_desc.setText(Constants.gray_color_desc);
        tv_color_lock_desc.setText(Constants.lock_desc);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                editor.putString("educate_journey","educate_journey");
                editor.commit();
            }
        });
        try{
            // The window is sized to fill the screen before it is shown. The preference is stored
            // as soon as the dialog appears, so leaving the screen also counts as having seen it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.show();
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
            editor.putString("educate_journey","educate_journey");
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }



        // The handler is created on the calling thread, which is the UI thread from onCreate, so
        // the runnable runs there.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Removing the pending runnable stops the timed dismiss from firing after a manual
                // close.
                handler.removeCallbacks(runnable);
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                editor.putString("educate_journey","educate_journey");
                editor.commit();
            }
        });
        // Automatic dismissal happens after 20000 ms, which is 20 seconds.
        handler.postDelayed(runnable, 20000);
    }

    /**
     * Starts DownloadTask_Learn only when there is a network connection. Otherwise it shows a
     * toast, and the journey stays unloaded until this method is called again.
     */
    private void api_call() {
        Log.e(TAG, "api_call: call" );
        try {
            if (Check_Connection.checkingMyNetworkConncetion(PersonalizeActivityCanvas.this)) {
                new DownloadTask_Learn().execute();
            } else {
                Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	/**
	 * Fills the id and name fields in a fixed order, so later sources win. If any step throws, the
	 * rest are skipped and the fields keep their "" defaults.
	 */
	private void init() {
		try
		{


				pref = SharedPrefrences.getPreferences(this);
				// First source for subject and chapter: the exam model details if present,
				// otherwise the saved preferences. Both are overridden below when the session bean
				// has a non-empty value.
				if (com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails != null) {
					subjectId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getSubjectId();
					getChapterId = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getPackageUsageId();
				} else {
					subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
					getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
				}

			if (GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {
				// A non-empty leaf node id replaces the chapter id found above.
				getChapterId = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id().length() > 0) {
				subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();
			}


			if (GlobalAppClass.studentObjSessionBean.getSelected_board_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_board_id().length() > 0) {
				getBoardId = GlobalAppClass.studentObjSessionBean.getSelected_board_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_class_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_class_id().length() > 0) {
				getClassId = GlobalAppClass.studentObjSessionBean.getSelected_class_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_user_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_user_id().length() > 0) {
				getUserId = GlobalAppClass.studentObjSessionBean.getSelected_user_id();
			}


			if (GlobalAppClass.studentObjSessionBean.getSelected_user_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_user_name().length() > 0) {
				getUserName = GlobalAppClass.studentObjSessionBean.getSelected_user_name();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_class_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_class_name().length() > 0) {
				getClassName = GlobalAppClass.studentObjSessionBean.getSelected_class_name();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSelected_subject_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSelected_subject_name().length() > 0) {
				getSubjectName = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSelected_subject_name();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_name().length() > 0) {
				getLeafName = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_name();
			}


			if (GlobalAppClass.studentObjSessionBean.getSelected_chapter_id() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_chapter_id().length() > 0) {
				getSelectedChapterId = GlobalAppClass.studentObjSessionBean.getSelected_chapter_id();
			}

			if (GlobalAppClass.studentObjSessionBean.getSelected_board_name() != null
					&& GlobalAppClass.studentObjSessionBean.getSelected_board_name().length() > 0) {
				getBoardName = GlobalAppClass.studentObjSessionBean.getSelected_board_name();
			}


			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// Only a non-empty name overwrites the shared holder, so an earlier screen's value
				// survives a missing extra.
				String indonesianName = (String) bundle.get("chapter_name_indo");
				if (indonesianName != null && !indonesianName.equalsIgnoreCase("")) {
					PPUConstants.Indo_ChapterName = indonesianName;
				}
				lpt_status = bundle.getString("lpt_status");
				// A missing or empty status becomes "1,1,1". With no extras at all, lpt_status
				// stays "".
				if (lpt_status == null || lpt_status.isEmpty()) {
					lpt_status = "1,1,1";
				}
				// Bundle.getInt returns 0 when the key is absent, the same as the field default.
				pager_position = bundle.getInt("pager_position");
			}


			// Copies the current icon_color into both shared holders so other screens read the
			// same value.
			Singleton.getInstance().icon_color = icon_color;
			PPUConstants.Indo_IconColor_int = icon_color;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Full-screen light dialog. The topic strip is shown only when getVfxContent has at least one
	 * item; otherwise tv_msg2 is hidden.
	 */
	private void showPrefDialog() {
		dialog = new Dialog(this, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_personalized_journey);


		tv_msg2 = (TextView) dialog.findViewById(R.id.tv_msg2);
		TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_Name);
		TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);

		recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_covered_topic);
		img_move_rocet = (ImageView) dialog.findViewById(R.id.img_move_rocet);
		tv_msg2.setText(Constants.personalized_desc);

		albumList = new ArrayList<>();
		tv_Name.setText(Constants.hey+" "+getUserName);
		tv_msg.setText(Constants.just_moment_ins);

		if (getVfxContent != null && getVfxContent.size() > 0) {

			tv_msg2.setVisibility(View.VISIBLE);

			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
			recyclerView.setLayoutManager(mLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			AlbumsAdapter adapter = new AlbumsAdapter(this, getVfxContent);
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		} else
			tv_msg2.setVisibility(View.GONE);

		spin();


		dialog.show();
		// The dialog cannot be dismissed at first. The delayed task below enables back after 20000
		// ms.
		dialog.setCancelable(false);


		// After 20 seconds the dialog becomes cancelable and back closes the activity.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				dialog.setCancelable(true);
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Returning true consumes the key, so back finishes the whole activity
						// instead of only closing the dialog.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							finish();
							return true;
						}
						return false;
					}
				});
			}
		}, 20000);

	}


	/**
	 * One turn every 2600 ms, restarting from the start forever until the view goes away.
	 */
	public void spin() {

		RotateAnimation.create().with(img_move_rocet).setRepeatCount(ValueAnimator.INFINITE).setRepeatMode(ValueAnimator.RESTART).setDuration(2600).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img_btn:
				finish();
				break;
			case R.id.llModeType:
				finish();
				break;
			default:
				break;
		}
	}



	/**
	 * journeyMode must not be null. An empty mode shows the start message and hides the continue
	 * button. The listener closes this local dialog, not the dialog field.
	 */
	private void openPreviousReadContent(LastIncompleteContent lastContent, String journeyMode) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the layout's own shape show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.resume_journy_dialog);


		TextView tvName = dialog.findViewById(R.id.tvName);
		TextView tvMsg = dialog.findViewById(R.id.tvMsg);
		tvName.setText(Constants.hey +" "+ getUserName+" !");

		Button buttonOk = dialog.findViewById(R.id.buttonOk);
		if (journeyMode.equalsIgnoreCase("")) {
			tvMsg.setText(Constants.lets_get_start);
			buttonOk.setVisibility(View.GONE);
		} else {
			tvMsg.setText(Constants.lets_pick_from);
			buttonOk.setVisibility(View.VISIBLE);
		}
		buttonOk.setText(Constants.txt_continue);

		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});


		// If show throws, the error is only printed and the screen carries on.
		try {

			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2; // Dialog
			// animation.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void openPreviousUnreadContent() {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_lock_journy);

		ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
		TextView txtmsg = dialog.findViewById(R.id.txtmsg);

		txtmsg.setText(Constants.dialog_lock_journy_ins);

		img_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		try {
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	public void changeLibrarymode() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_learningmode);
		final TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancle);
		final TextView tvOk = (TextView) dialog.findViewById(R.id.tvOk);
		final TextView tvMCQTestDialogMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
		final TextView tvMCQTestDialogMessage2 = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage2);

		tvMCQTestDialogMessage2.setText(" " + Constants.library_mode);
		tvMCQTestDialogMessage.setText(Constants.do_yoy_want_to );

		tvCancel.setText(Constants.CANCEL_CAMEL);
		tvOk.setText(Constants.txt_ok);
		// A failure to log the analytics event must not block the mode change, so it has its own
		// catch.
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					UtilCommon.logFireBaseEvents(PersonalizeActivityCanvas.this, pref, "ok_library_mode", "", "", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
				SetJourneyMode syncData = new SetJourneyMode(PersonalizeActivityCanvas.this, pref, "0", "personalised");
				syncData.execute();
				dialog.dismiss();

			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});

		try {
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2; // Dialog
			// animation.
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * modeName is not read; any mode choice just closes the screen.
	 */
	public void fragementCallRequire(String modeName) {

		finish();
	}

	/**
	 * Unregistering in both onStop and onDestroy can reach a receiver that is already removed. The
	 * catch absorbs the resulting exception.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		try {
			if (finalBroadcastReceiver != null) {
				unregisterReceiver(finalBroadcastReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (finalBroadcastReceiver != null) {
				unregisterReceiver(finalBroadcastReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * contentType and idNo must not be null. The global SHOWPOPUP flag lets only one such popup be
	 * on screen at a time.
	 */
	public void alexMoveDialog(final Context context, String contentType, String idNo) {
		dialog_pj = new Dialog(this);
		dialog_pj.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_pj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_pj.setContentView(R.layout.dialog_alex_message_pj);
		TextView tvName = dialog_pj.findViewById(R.id.tvName);
		SharedPrefrences.getPreferences(this);
		tvName.setText(Constants.hey+" "+getUserName+" !");

		TextView tvMsg = dialog_pj.findViewById(R.id.tvMsg);

		Log.e("serviceName", ":::::::"+contentType);
		// The first match wins, and all comparisons ignore case. Lesson, Conceptual Learning and
		// Mind Map get continue_learning. MCQ and Quick Test get take_test_evaluate_learning.
		// Mivinex Adaptive Test and NCERT SOLUTIONS get the practice-paper text. Q&A gets
		// lets_try_solving_this. Anything else falls back to continue_learning. An idNo match
		// counts the same as its paired type.
		tvMsg.setText(contentType.equalsIgnoreCase("Lesson") || idNo.equalsIgnoreCase("24482") ?Constants.continue_learning :contentType.equalsIgnoreCase("Conceptual Learning") ? Constants.continue_learning:
				(contentType.equalsIgnoreCase("MCQ") || idNo.equalsIgnoreCase("25325") ? Constants.take_test_evaluate_learning :contentType.equalsIgnoreCase("Mivinex Adaptive Test") ?Constants.i_have_practice_paper_for_you:
						(contentType.equalsIgnoreCase("Q&A") || idNo.equalsIgnoreCase("25335") ? Constants.lets_try_solving_this :contentType.equalsIgnoreCase("Mind Map") || idNo.equalsIgnoreCase("24923") ?Constants.continue_learning:
								(contentType.equalsIgnoreCase("NCERT SOLUTIONS") || idNo.equalsIgnoreCase("25356"))?Constants.i_have_practice_paper_for_you:contentType.equalsIgnoreCase("Quick Test")?Constants.take_test_evaluate_learning :Constants.continue_learning)));

		try {
			dialog_pj.getWindow().setGravity(Gravity.CENTER);
			dialog_pj.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The flag is cleared before showing, so a second call while this popup is up builds a
			// dialog but never shows it.
			if(PPUConstants.SHOWPOPUP)
			{
				PPUConstants.SHOWPOPUP = false;
				dialog_pj.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The flag is set back only on dismiss. It is attached after show, but that is still
		// before any user dismiss can happen.
		dialog_pj.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				PPUConstants.SHOWPOPUP = true;
			}
		});
	}


    // Builds the personalized journey list from the concept, lesson, mind map and other service
    // entries, then starts the practice download task.
    private void personalized() {
        // Preconditions: personalizedModelArrayList and quickTestArraylist are non-null. Section
        // order matters: concept, then lesson, then mind map, then the rest, because each
        // section's lock check reads flags set by the sections before it. When model_lpt_updateds
        // is null or empty, no rows are built and only the download task starts.
        String paths = "";

        if (model_lpt_updateds != null && model_lpt_updateds.size() > 0) {
            // pathGoes keeps the raw switch_path_to value. A null here throws NullPointerException
            // at the String switch below.
            paths = model_lpt_updateds.get(0).getUserJourney().getSwitch_path_to();

            pathGoes = paths;

            // Only "0", "1" and "2" are mapped. For any other value, paths stays the raw value,
            // and every later path switch matches no case, so no row gets isNextAccess set.
            switch (pathGoes) {
                case "0":
                    paths = Constants.poor;
                    break;
                case "1":
                    paths = Constants.average_mt;
                    break;
                case "2":
                    paths = Constants.excellent;
                    break;
            }

            Log.e("pathGoes", ":::::" + pathGoes);

            // Sorts entries into kinds. When two entries match the same kind, the later one wins.
            // The else-if order means a name match for an earlier kind beats an id match for a
            // later one.
            for (int i = 0; i < model_lpt_updateds.size(); i++) {
                // Name matches ignore case. A null service name or service id throws here.
                if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning")) {
                    concept = i;

                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Lesson") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("24482")) {
                    lesson = i;

                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Mind Map") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("24923")) {
                    mindmap = i;


                } else if (!model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Animation") && model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("25308")) {

                    // Reached only for service id "25308" when the name is not "Animation".
                    // Entries named "Animation" never land in any index.
                    animation_service = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Fun with knowlly")) {

                    Fun_with_knowlly = i;
                } else if (model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Just A Minute") || model_lpt_updateds.get(i).getServiceId().equalsIgnoreCase("2288")) {

                    just_a_minute = i;
                } else {
                    // entries named "Animation" are skipped
                    if (!model_lpt_updateds.get(i).getServiceName().equalsIgnoreCase("Animation")) {
                        // Holds only the last unmatched entry, so any earlier unmatched entries
                        // are dropped from the journey.
                        others = i;

                    }
                }

            }

            // Every section below replaces this instance before use. It only matters if no section
            // adds a row.
            PersonalizedModel personalizedModel = new PersonalizedModel();

            if (concept != -1) {

                if (model_lpt_updateds.get(concept).getList_contentdata() != null && model_lpt_updateds.get(concept).getList_contentdata().size() > 0) {
                    // One heading row per topic. The row and its schedule are added only when the
                    // topic has media data, so a topic without media adds nothing and cannot clear
                    // or lock later topics.
                    for (int i = 0; i < model_lpt_updateds.get(concept).getList_contentdata().size(); i++) {
                        personalizedModel = new PersonalizedModel();
                        // The first topic is always unlocked. A later topic stays open only while
                        // isQuickTestClear is true. That flag is turned false by an unpassed quick
                        // test in an earlier topic (set further down, after this check), so topic
                        // i depends only on topics before it.
                        if (i == 0) {
                            personalizedModel.setAccess_status(1);
                            personalizedModel.setIsNextAccess(1);
                        } else {
                            if (isQuickTestClear) {
                                personalizedModel.setAccess_status(1);
                                personalizedModel.setIsNextAccess(1);

                            } else {
                                personalizedModel.setAccess_status(0);
                                personalizedModel.setIsNextAccess(0);

                            }
                        }
                        personalizedModel.setService_id(model_lpt_updateds.get(concept).getServiceId());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(concept).getContainer_id());
                        personalizedModel.setJourneyPoor(0);
                        personalizedModel.setJourneyAverage(0);
                        personalizedModel.setJourneyExcellent(0);
                        personalizedModel.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getTopic_name());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(concept).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(0).getSubject_icon());

                        isConceptExist = true;


                        String topic_Image = "";
                        // With a known screen size the icon becomes a URL: domain +
                        // "/images/website_v7/topic/" + SCREEN_SIZE + "/" + icon. Otherwise the
                        // stored icon path is used as is.
                        if (!PPUConstants.SCREEN_SIZE.contains("unknown"))
                            topic_Image = PPUConstants.Fetch_domain_WithoutVersion(this) + "/images/website_v7/" + "topic/" + PPUConstants.SCREEN_SIZE + "/" + model_lpt_updateds.get(concept).getList_contentdata().get(i).getSubject_icon_journey();
                        else
                            topic_Image = model_lpt_updateds.get(concept).getList_contentdata().get(i).getSubject_icon_journey();

                        personalizedModel.setImgage(topic_Image);
                        Log.e("topic icon", "topic icon" + topic_Image);
                        personalizedModel.setIsHeading(1);

                        // Reset per topic so the two-item reading rule on path "1" counts each
                        // topic separately.
                        animationCount = 0;
                        readAnimation = 0;
                        // The schedule is copied field by field into a new MsdSchedule, so the row
                        // does not share the source object.
                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule() != null) {
                            MsdSchedule msdSchedule = new MsdSchedule();
                            msdSchedule.setMsd_end_date(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date());
                            msdSchedule.setMsd_start_date(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_start_date());
                            msdSchedule.setMsd_message(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_message());
                            msdSchedule.setServer_date(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date());
                            msdSchedule.setTotalStudy(0);

                            int size = 0;
                            int completeSize = 0;
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() > 0) {
                                // The +1 reserves a slot for the topic's quick test. Example: 3
                                // media items, 2 opened and the quick test done gives size 4 and
                                // completeSize 3. Without quick data, size still counts that slot,
                                // so completeSize can never reach size. Without media, size stays
                                // 0, and a topic with no media and no passed quick test counts as
                                // complete (0 == 0).
                                size = model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() + 1;

                                for (int j = 0; j < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size(); j++) {
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(j).getAccess_status() == 1) {
                                        completeSize++;
                                    }
                                }
                            }
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {

                                // Only quick test 0 counts. It adds to completeSize and sets
                                // flag_quik, which the media rows below read.
                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 1) {
                                    completeSize++;
                                    flag_quik = true;
                                } else
                                    flag_quik = false;
                            }
                            // coverage status from the schedule window and the completed count
                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_start_date() > model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date()) {

                                if (completeSize == size)
                                    msdSchedule.setMsd_coverage_status("4");
                                else
                                    msdSchedule.setMsd_coverage_status("5");


                            } else if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_start_date() < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() && model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date()) {

                                if (completeSize == size) {
                                    // Complete, with less than 86400 between end date and server
                                    // date, gives "2". Otherwise complete with something done
                                    // gives "1". Complete with nothing done (only possible when
                                    // size is 0) gives "3".
                                    if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date() - model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() < 86400) {
                                        if (size == completeSize)
                                            msdSchedule.setMsd_coverage_status("2");
                                        else
                                            msdSchedule.setMsd_coverage_status("1");


                                    } else if (completeSize > 0) {
                                        msdSchedule.setMsd_coverage_status("1");

                                    } else {
                                        msdSchedule.setMsd_coverage_status("3");

                                    }

                                } else {
                                    msdSchedule.setMsd_coverage_status("0");

                                }

                            } else if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getServer_date() > model_lpt_updateds.get(concept).getList_contentdata().get(i).getMsdSchedule().getMsd_end_date()) {

                                if (completeSize == size)
                                    msdSchedule.setMsd_coverage_status("2");
                                else
                                    msdSchedule.setMsd_coverage_status("0");

                            }

                            // Raw count of opened media plus a passed quick test, not a ratio.
                            msdSchedule.setTotalContenAccess(completeSize);
                            personalizedModel.setMsdSchedule(msdSchedule);


                        }

                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() > 0) {
                            // The heading is added before its media rows, so the list order is
                            // heading, media rows, then the quick test row.
                            personalizedModelArrayList.add(personalizedModel);

                            for (int k = 0; k < model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size(); k++) {
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setService_id(model_lpt_updateds.get(concept).getServiceId());
                                personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getContentId()));
                                personalizedModel.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getIconPath());
                                personalizedModel.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getTitle());
                                personalizedModel.setVideo_url(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getUrl());

                                personalizedModel.setSerViceName(model_lpt_updateds.get(concept).getServiceName());
                                personalizedModel.setIs_content_vfx(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getIs_content_vfx());
                                personalizedModel.setContent_feedback_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getContent_feedback_status());
                                int container_id = model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status();
                                // Sets isNextAccess and access_status for one media row according
                                // to the path.
                                switch (pathGoes) {
                                    case "0":

                                        // Path "0": isNextAccess mirrors the item's own
                                        // access_status. A passed quick test for this topic
                                        // (flag_quik) opens every item. Otherwise the item's own
                                        // status is kept while earlier quick tests are clear, and
                                        // the item is forced to 0 when they are not.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            personalizedModel.setIsNextAccess(0);
                                        } else {
                                            personalizedModel.setIsNextAccess(1);
                                        }
                                        if (isQuickTestClear) {
                                            if (flag_quik) {

                                                personalizedModel.setAccess_status(1);
                                            } else {

                                                personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());
                                            }

                                        } else {

                                            if (flag_quik) {
                                                personalizedModel.setAccess_status(1);
                                            } else
                                                personalizedModel.setAccess_status(0);
                                        }


                                        break;
                                    case "1":
                                        // Path "1" applies a two-item rule to items whose
                                        // is_content_vfx is "0". The first two such items follow
                                        // their own status. Later ones become reachable only after
                                        // two have been read. Example: statuses 1,1,0 give
                                        // readAnimation 2 by the third item, so it gets
                                        // isNextAccess 1. Statuses 1,0,0 leave readAnimation at 1,
                                        // so the third stays locked. A null is_content_vfx throws
                                        // here.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getIs_content_vfx().equals("0")) {
                                            animationCount++;

                                            if (!(animationCount > 2)) {
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    personalizedModel.setIsNextAccess(0);
                                                } else {
                                                    personalizedModel.setIsNextAccess(1);


                                                    readAnimation++;
                                                    animation_read++;
                                                }
                                            } else {

                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    if (readAnimation >= 2)
                                                        personalizedModel.setIsNextAccess(1);

                                                    else
                                                        personalizedModel.setIsNextAccess(0);

                                                } else {
                                                    personalizedModel.setIsNextAccess(1);
                                                    readAnimation++;
                                                    animation_read++;

                                                }

                                            }

                                            // Once two items in this topic are read, each later
                                            // row takes its own access_status and is marked
                                            // reachable, ignoring the quick test flags.
                                            if (readAnimation >= 2) {
                                                personalizedModel.setIsNextAccess(1);
                                                personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());
                                            } else {

                                                if (isQuickTestClear) {
                                                    if (flag_quik) {

                                                        personalizedModel.setAccess_status(1);
                                                    } else {

                                                        personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());
                                                    }

                                                } else {

                                                    if (flag_quik) {
                                                        personalizedModel.setAccess_status(1);
                                                    } else
                                                        personalizedModel.setAccess_status(0);
                                                }


                                            }

                                        } else {

                                            // Items whose is_content_vfx is not "0" skip the
                                            // counting. Access follows the item while earlier
                                            // quick tests are clear and is 0 otherwise.
                                            if (isQuickTestClear) {
                                                personalizedModel.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status());


                                            } else {
                                                personalizedModel.setAccess_status(0);

                                            }

                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                personalizedModel.setIsNextAccess(0);
                                            } else {
                                                personalizedModel.setIsNextAccess(1);
                                            }


                                        }


                                        break;

                                    case "2":
                                        // Path "2": isNextAccess mirrors the item, but
                                        // access_status is 1 only when this topic's quick test is
                                        // passed (flag_quik). Both inner branches give the same
                                        // result, so isQuickTestClear does not change it here.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            personalizedModel.setIsNextAccess(0);
                                        } else {
                                            personalizedModel.setIsNextAccess(1);
                                        }
                                        if (isQuickTestClear) {
                                            if (flag_quik)
                                                personalizedModel.setAccess_status(1);
                                            else
                                                personalizedModel.setAccess_status(0);

                                        } else {
                                            if (flag_quik)
                                                personalizedModel.setAccess_status(1);
                                            else
                                                personalizedModel.setAccess_status(0);

                                        }

                                        break;
                                }


                                // The row is added before its isHeading is set. This still works
                                // because the list holds the same object. Only path "0" sets
                                // isHeading 0 on media rows; the other paths leave the
                                // PersonalizedModel default.
                                personalizedModelArrayList.add(personalizedModel);
                                switch (pathGoes) {
                                    case "0":
                                        personalizedModel.setIsHeading(0);
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            // isPoorConceptClear turns false for good once any
                                            // concept media item is unopened. Quick test rows and
                                            // later lesson rows read it.
                                            isPoorConceptClear = false;
                                        }

                                        // The quick test row is built only after the topic's last
                                        // media item, from quick data entry 0.
                                        if (k == model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() - 1) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {
                                                PersonalizedModel model = new PersonalizedModel();
                                                model.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getLearning_mode());
                                                model.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_id());
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 0) {
                                                    // An unpassed quick test turns isQuickTestClear
                                                    // false, which locks every later topic heading and
                                                    // changes access on later media rows.
                                                    isQuickTestClear = false;
                                                }


                                                model.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status());
                                                int quick_access_status = model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status();
                                                model.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getColor());
                                                model.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_id());
                                                model.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_name());
                                                model.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_icon());
                                                model.setIsHeading(0);
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    isPoorConceptClear = false;
                                                }
                                                // A quick test row is reachable only when every
                                                // concept media item seen so far, across all topics,
                                                // has been opened.
                                                if (isPoorConceptClear) {
                                                    model.setIsNextAccess(1);
                                                } else {
                                                    model.setIsNextAccess(0);
                                                }
                                                // Quick test rows go into both lists:
                                                // quickTestArraylist alone and the journey list in
                                                // order.
                                                quickTestArraylist.add(model);
                                                personalizedModelArrayList.add(model);
                                            }
                                        }


                                        break;
                                    case "1":
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                            isPoorConceptClear = false;
                                        }
                                        if (k == model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() - 1) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {
                                                PersonalizedModel model = new PersonalizedModel();
                                                model.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getLearning_mode());
                                                model.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_id());

                                                // On path "1" the quick test's access is forced to 0
                                                // when isPoorLessonClear is false. That flag is only
                                                // lowered in the lesson section, which runs after
                                                // this one, so here it reflects its start value or
                                                // an earlier call.
                                                if (isPoorLessonClear) {
                                                    model.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status());
                                                } else {
                                                    model.setAccess_status(0);
                                                }
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 0) {
                                                    isQuickTestClear = false;


                                                }


                                                model.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getColor());
                                                model.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_id());
                                                model.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_name());
                                                model.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_icon());
                                                model.setIsHeading(0);
                                                if (isPoorConceptClear) {
                                                    model.setIsNextAccess(1);
                                                } else {
                                                    model.setIsNextAccess(0);
                                                }
                                                quickTestArraylist.add(model);
                                                personalizedModelArrayList.add(model);
                                            }
                                        }

                                        break;
                                    case "2":
                                        // Path "2" lowers isPoorConceptClear the same way as path
                                        // "0", but leaves isHeading on media rows unset.
                                        if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0)
                                            isPoorConceptClear = false;
                                        if (k == model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().size() - 1) {
                                            if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData() != null && model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().size() > 0) {
                                                PersonalizedModel model = new PersonalizedModel();
                                                model.setLearning_mode(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getLearning_mode());
                                                model.setService_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_id());

                                                model.setAccess_status(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status());
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getAccess_status() == 0) {
                                                    isQuickTestClear = false;
                                                }

                                                model.setColor(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getColor());
                                                model.setTopic_id(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_id());
                                                model.setTopic_name(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getTopic_name());
                                                model.setTitle(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setSerViceName(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_name());
                                                model.setImgage(model_lpt_updateds.get(concept).getList_contentdata().get(i).getQuickData().get(0).getService_icon());
                                                model.setIsHeading(0);
                                                if (model_lpt_updateds.get(concept).getList_contentdata().get(i).getMediaData().get(k).getAccess_status() == 0) {
                                                    isPoorConceptClear = false;
                                                }
                                                if (isPoorConceptClear) {
                                                    model.setIsNextAccess(1);
                                                } else {
                                                    model.setIsNextAccess(0);
                                                }
                                                quickTestArraylist.add(model);
                                                personalizedModelArrayList.add(model);
                                            }
                                        }

                                        break;

                                }


                            }
                        }
                    }

                }

            }


            //Add lesson data
            if (lesson != -1) {

                // Lesson rows come from list_chield_sub_data when it has entries. list_contentdata
                // is used only when that list is null or empty.
                if (model_lpt_updateds.get(lesson).getList_chield_sub_data() != null && model_lpt_updateds.get(lesson).getList_chield_sub_data().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(lesson).getList_chield_sub_data().size(); i++) {
                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(lesson).getServiceId());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(lesson).getContainer_id());

                        personalizedModel.setTitle(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getServiceName());
                        personalizedModel.setVideo_url(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getUrl_());
                        personalizedModel.setContent_id(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getContent_id());
                        personalizedModel.setSubject_name(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getSubject_name());
                        personalizedModel.setAccess_status(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getAccess_status());
                        personalizedModel.setImgage(model_lpt_updateds.get(lesson).getServiceIcon());
                        personalizedModel.setContent_feedback_status(model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getContent_feedback_status());
                        // Any unopened lesson item lowers isPoorLessonClear. The mind map section
                        // on path "2" reads it.
                        if (model_lpt_updateds.get(lesson).getList_chield_sub_data().get(i).getAccess_status() == 0)
                            isPoorLessonClear = false;


                        // Paths "0" and "1" unlock lessons only when all concept media were
                        // opened. Path "2" uses isNcertClear, which nothing in this method lowers.
                        switch (pathGoes) {
                            case "0":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "1":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "2":
                                if (isNcertClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);


                                }
                                break;
                        }


                        personalizedModel.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());
                        personalizedModel.setIsHeading(0);
                        // Journey markers for lesson rows are 1 for poor and average and 7 for
                        // excellent. Concept headings carry 0.
                        personalizedModel.setJourneyPoor(1);
                        personalizedModel.setJourneyAverage(1);
                        personalizedModel.setJourneyExcellent(7);


                        personalizedModelArrayList.add(personalizedModel);

                    }
                } else if (model_lpt_updateds.get(lesson).getList_contentdata() != null && model_lpt_updateds.get(lesson).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(lesson).getList_contentdata().size(); i++) {
                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(lesson).getServiceId());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(lesson).getContainer_id());

                        personalizedModel.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());

                        // A topic with no media still adds a lesson row, carrying only service id,
                        // container id and name.
                        if (model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setSubject_name(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setImgage(model_lpt_updateds.get(lesson).getServiceIcon());
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));

                            // Only media entry 0 of each topic is read, both for the row and for
                            // the lesson flag.
                            if (model_lpt_updateds.get(lesson).getList_contentdata().get(i).getMediaData().get(0).getAccess_status() == 0)
                                isPoorLessonClear = false;
                        }


                        switch (pathGoes) {
                            case "0":

                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }

                                break;
                            case "1":


                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }


                                break;

                            case "2":

                                if (isNcertClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);


                                }
                                break;
                        }


                        personalizedModel.setSerViceName(model_lpt_updateds.get(lesson).getServiceName());
                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(1);
                        personalizedModel.setJourneyAverage(1);
                        personalizedModel.setJourneyExcellent(7);

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }
            }


            if (mindmap != -1) {

                // Kept in a field, so it still refers to the mind map content after this method
                // returns.
                mediaContentDataQuickLearning = model_lpt_updateds.get(mindmap).getList_contentdata();
                if (mediaContentDataQuickLearning != null && mediaContentDataQuickLearning.size() > 0) {
                    for (int i = 0; i < mediaContentDataQuickLearning.size(); i++) {

                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(mindmap).getServiceId());

                        personalizedModel.setSerViceName(model_lpt_updateds.get(mindmap).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(mindmap).getServiceIcon());

                        personalizedModel.setSeek_time(mediaContentDataQuickLearning.get(i).getSeek_time());
                        personalizedModel.setSubject_name(mediaContentDataQuickLearning.get(i).getSubject_name());
                        personalizedModel.setContainer_id(model_lpt_updateds.get(mindmap).getContainer_id());
                        if (mediaContentDataQuickLearning.get(i).getMediaData() != null && mediaContentDataQuickLearning.get(i).getMediaData().size() > 0) {


                            personalizedModel.setContent_id(String.valueOf(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setTitle(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setAccess_status(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_feedback_status(mediaContentDataQuickLearning.get(i).getMediaData().get(0).getContent_feedback_status());
                            // Any unopened first media item lowers isMindmapClear. The later
                            // "others", "Fun with knowlly" and "Just A Minute" rows are all gated
                            // on it.
                            if (mediaContentDataQuickLearning.get(i).getMediaData().get(0).getAccess_status() == 0) {
                                isMindmapClear = false;
                            }

                        }

                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(8);

                        personalizedModel.setJourneyAverage(8);
                        personalizedModel.setJourneyExcellent(8);

                        // Mind map gate by path: "0" uses isAdaptiveClear and "1" uses
                        // isNcertClear (this method lowers neither). "2" uses isPoorLessonClear,
                        // so the lesson section must run first.
                        if ("0".equals(pathGoes)) {
                            if (isAdaptiveClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isNcertClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isPoorLessonClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }
                }
            }


            //Add other data

            if (others != -1) {
                // Rows for the single "others" entry, marked 10 on every journey and gated on
                // isMindmapClear for every path.
                if (model_lpt_updateds.get(others).getList_contentdata() != null && model_lpt_updateds.get(others).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(others).getList_contentdata().size(); i++) {


                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(others).getServiceId());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(others).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(others).getServiceIcon());

                        if (model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setSubject_name(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(others).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));
                        }


                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(10);

                        personalizedModel.setJourneyAverage(10);
                        personalizedModel.setJourneyExcellent(10);


                        if (pathGoes.equals("0")) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }

            }

            //Fun with knowlly service

            if (Fun_with_knowlly != -1) {
                // Same shape as the "others" rows but marked 9. They also wait on isMindmapClear.
                if (model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata() != null && model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().size(); i++) {


                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(Fun_with_knowlly).getServiceId());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(Fun_with_knowlly).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(Fun_with_knowlly).getServiceIcon());

                        if (model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setSubject_name(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(Fun_with_knowlly).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));
                        }


                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(9);

                        personalizedModel.setJourneyAverage(9);
                        personalizedModel.setJourneyExcellent(9);


                        if (pathGoes.equals("0")) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }
            }
            //just_a_minute

            if (just_a_minute != -1) {
                // Same as "Fun with knowlly", also marked 9 and gated on isMindmapClear, and added
                // after it so these rows come last.
                if (model_lpt_updateds.get(just_a_minute).getList_contentdata() != null && model_lpt_updateds.get(just_a_minute).getList_contentdata().size() > 0) {
                    for (int i = 0; i < model_lpt_updateds.get(just_a_minute).getList_contentdata().size(); i++) {


                        personalizedModel = new PersonalizedModel();
                        personalizedModel.setService_id(model_lpt_updateds.get(just_a_minute).getServiceId());
                        personalizedModel.setSerViceName(model_lpt_updateds.get(just_a_minute).getServiceName());
                        personalizedModel.setImgage(model_lpt_updateds.get(just_a_minute).getServiceIcon());

                        if (model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData() != null && model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().size() > 0) {
                            personalizedModel.setTitle(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getTitle());
                            personalizedModel.setVideo_url(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getUrl());
                            personalizedModel.setSubject_name(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getSubjectName());
                            personalizedModel.setAccess_status(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getAccess_status());
                            personalizedModel.setContent_id(String.valueOf(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getContentId()));
                            personalizedModel.setContent_feedback_status(String.valueOf(model_lpt_updateds.get(just_a_minute).getList_contentdata().get(i).getMediaData().get(0).getContent_feedback_status()));
                        }


                        personalizedModel.setIsHeading(0);
                        personalizedModel.setJourneyPoor(9);

                        personalizedModel.setJourneyAverage(9);
                        personalizedModel.setJourneyExcellent(9);


                        if (pathGoes.equals("0")) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else {
                                personalizedModel.setIsNextAccess(0);
                            }

                        } else if ("1".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        } else if ("2".equals(pathGoes)) {
                            if (isMindmapClear) {
                                personalizedModel.setIsNextAccess(1);
                            } else
                                personalizedModel.setIsNextAccess(0);


                        }

                        personalizedModelArrayList.add(personalizedModel);

                    }

                }
            }


        }
        // Runs on every call, including when model_lpt_updateds was empty and no rows were added.
        new DownloadTask_Practice().execute();
    }

    public void showJournyPopup(final String pathComing, final String user_path_switch_message, final String user_level, ArrayList<PersonalizedModel> personalizedModelArrayList, final int id_current) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While pathGoes keeps its initial "0", a message of "0" matches this branch first
                // and shows the next-concept popup, not the "poor" new-path popup below. The
                // message must not be null, because only this first comparison accepts null and
                // the next one calls a method on it.
                if (pathGoes.equalsIgnoreCase(user_path_switch_message)) {
                    // new Handler() binds to the current thread's looper. Inside runOnUiThread
                    // that is the main thread, so the popup is shown there after 2000 ms. Any
                    // message other than the matching one, "0", "1" or "2" shows nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupforPath("poor", user_path_switch_message, user_level);
                        }
                    }, 2000);
                } else if (user_path_switch_message.equalsIgnoreCase("0")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupfornewPath("poor");
                        }

                    }, 2000);

                } else if (user_path_switch_message.equalsIgnoreCase("1")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupfornewPath("avg");
                        }

                    }, 2000);
                } else if (user_path_switch_message.equalsIgnoreCase("2")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupfornewPath("excellent");
                        }
                    }, 2000);
                }
            }
        });
    }

    private void showPopupforPath(String pathComing, String conceptTopic, String user_level) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_journy_next_concept);

        final ImageView imageView = dialog.findViewById(R.id.ivMCQTestDialogIcon);
        dialog.show();


        final Handler handler = new Handler();

        // Closes the dialog automatically if it is still open
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()){

                    dialog.dismiss();
                }
            }
        };

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExplosionField = ExplosionField.attach2Window(PersonalizeActivityCanvas.this);
                mExplosionField.explode(imageView);
                // Clearing the listener stops a second tap from exploding the same view again.
                imageView.setOnClickListener(null);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the 4-second auto-close from running after a manual dismiss.
                handler.removeCallbacks(runnable);

                // Every dismiss ends in an explosion of the icon, whether it was closed by hand or
                // by the timer.
                mExplosionField = ExplosionField.attach2Window(PersonalizeActivityCanvas.this);
                mExplosionField.explode(imageView);
                imageView.setOnClickListener(null);
            }
        });

        // The dialog closes on its own after 4000 ms unless it was dismissed earlier.
        handler.postDelayed(runnable, 4000);


    }

    private void showPopupfornewPath(String pathComing) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_change_user_path);

        final RelativeLayout rel_main = dialog.findViewById(R.id.rel_main);
        TextView tvName = dialog.findViewById(R.id.tvName);
        ImageView img_journy = dialog.findViewById(R.id.img_journy);
        TextView textView = dialog.findViewById(R.id.tvJourny);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        tvName.setText(Constants.hey + getUserName + " !");

        // Any value other than "poor" or "avg" falls through to the expert texts.
        if (pathComing.equalsIgnoreCase("poor")) {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.poor_journy));
            textView.setText(Constants.need_improvement);
            tvMsg.setText(Constants.need_focus_more);
        } else if (pathComing.equalsIgnoreCase("avg")) {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.avg_journy));
            textView.setText(Constants.good_learner);
            tvMsg.setText(Constants.good_learner_desc);
        } else {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.expert_journy));
            textView.setText(Constants.Expert);
            tvMsg.setText(Constants.expert_desc);
        }


        Button dialogButton = dialog.findViewById(R.id.buttonOk);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mExplosionField = ExplosionField.attach2Window(PersonalizeActivityCanvas.this);
                mExplosionField.explode(rel_main);
               rel_main.setOnClickListener(null);
            }
        });
        try {
        // The animation is set before show() so that it applies to the opening transition.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one icon per model to frameLayout and appends it to imageViewList, which is never
     * cleared here. ic_size, frameLayout and imageViewList must be set before this is called.
     */
    private void createImageList() {
        if (personalizedModelArrayList == null || personalizedModelArrayList.size() == 0) {
            return;
        }
        // alexnew is taken out and added back after the new children. A FrameLayout draws later
        // children on top, so alexnew stays above the icons.
        if (alexnew != null) {
            frameLayout.removeView(alexnew);
        }
        for (int i = 0; i < personalizedModelArrayList.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ic_size, ic_size);
            imageView.setLayoutParams(params);
            // The tag holds the list index as a string. viewClick and titleClick use it to find
            // the clicked item.
            imageView.setTag("" + i);
            if (personalizedModelArrayList != null) {
                if (personalizedModelArrayList.size() > i) {
                    // For conceptual items, vfx content uses icon 1 and other content uses icon 3.
                    // A heading row uses icon 0 in both cases.
                    if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                        if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 0) {
                                imageView.setImageResource(service_icon[1]);
                            } else {
                                imageView.setImageResource(service_icon[0]);
                            }
                        } else {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 0) {
                                imageView.setImageResource(service_icon[3]);

                            } else {
                                imageView.setImageResource(service_icon[0]);
                            }
                        }
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }

                        }).start();

                        // The exception is caught so that one failing item does not stop the icons
                        // for the rest of the list.
                        try {
                            setServiceIcon(i, personalizedModelArrayList.get(i).getImgage(), imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    imageView.setImageResource(R.drawable.ic_concept_bg);
                }
            } else {
                imageView.setImageResource(R.drawable.ic_concept_bg);
            }
            imageView.setOnClickListener((View.OnClickListener) v -> viewClick(v.getTag()));
            frameLayout.addView(imageView);
            imageViewList.add(imageView);
        }
        if (imageViewList != null && imageViewList.size() != 0)
            frameLayout.addView(alexnew);

    }


    /**
     * Adds one white title per model, laid out beside the point that CustomPathView computed for
     * that index. Nothing is added when there are no motions yet.
     */
    private void createTextViewList() {
        if (CustomPathView.drawModelMotions == null || CustomPathView.drawModelMotions.size() == 0) {
            return;
        }
        if (alexnew != null) {
            frameLayout.removeView(alexnew);
        }
        // The loop runs over the model list, not over drawModelMotions, so rows past the last
        // motion get no width limit.
        for (int i = 0; i < personalizedModelArrayList.size(); i++) {
            TextView textView = new TextView(this);
            if (i % 2 == 0) {
                if (i < CustomPathView.drawModelMotions.size()) {
                    // Even rows put the text to the right of the path point, leaving three
                    // quarters of an icon as a gap. Integer division applies, so with width 1080,
                    // p3x 400 and ic_size 90 the limit is 1080 - 400 - (45 + 22) = 613. getWidth
                    // is 0 until linearLayout has been laid out.
                    int maxWidth = (int) (linearLayout.getWidth() - CustomPathView.drawModelMotions.get(i).getP3x() - (ic_size / 2 + ic_size / 4));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    textView.setMaxWidth(maxWidth);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);

                }
            } else {
                if (i < CustomPathView.drawModelMotions.size()) {
                    // Odd rows put the text to the left of the point, keeping one icon width
                    // clear, so p3x 400 and ic_size 90 give 310. This is why the text is
                    // end-aligned.
                    int maxWidth2 = (int) (CustomPathView.drawModelMotions.get(i).getP3x() - ic_size);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    textView.setLayoutParams(layoutParams2);
                    textView.setMaxWidth(maxWidth2);
                    textView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_END);
                }
            }
            if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                if (personalizedModelArrayList.get(i).getIsHeading() == 1) {
                    // Heading titles may wrap onto two lines, while other rows scroll on one.
                    textView.setMaxLines(2);
                } else {
                    // A marquee only scrolls when the text is single-line and the view is
                    // selected.
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView.setSelected(true);
                    if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {

                    } else {

                    }
                }
            } else {
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSelected(true);
            }

            if (personalizedModelArrayList != null && personalizedModelArrayList.size() > i) {
                textView.setText(personalizedModelArrayList.get(i).getTitle());
            } else {
                textView.setText("N/A");
            }
            textView.setTag("" + i);
            textView.setTextSize(text_size);
            textView.setAlpha(Alpha_text);
            textView.setTextColor(Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalizeActivityCanvas.this.titleClick(view.getTag());
                }

            });
            frameLayout.addView(textView);

            textViewList.add(textView);
        }
        if (textViewList != null && textViewList.size() != 0)
            frameLayout.addView(alexnew);
    }


    /**
     * Places the service labels, the lock and unlock icons and the chapter-complete marker
     * along the journey path.
     *
     * @param count services up to this index are shown unlocked
     */
    private void setTextView(int count) {
        // Nothing is drawn unless the title views, the models and the motion points are all
        // non-empty. linearLayout, frameLayout and ic_size must already be set.
        if (textViewList != null && textViewList.size() > 0 && personalizedModelArrayList != null && personalizedModelArrayList.size() > 0 && drawModelMotions != null && drawModelMotions.size() > 0) {

            float tittle_width;
            float width;
            float text_size;
            if (Device_info.isTablet(this)) {
                // setTextSize takes scaled pixels. With device_specific 2, a tablet gets (2 + 0.5)
                // * 7.5 = 18.75 and a phone gets 2 * 5.5 = 11. With device_specific still 0, a
                // phone gets size 0 and a tablet 3.75.
                text_size = (device_specific + 0.5f) * 7.5f;

            } else {
                text_size = device_specific * 5.5f;
            }
            // label and icon positions carry over to the next service when a branch does not set them
            float left_top = 0, top_cond = 0, image_left = 0, image_top = 0;
            for (int i = 0; i < personalizedModelArrayList.size(); i++) {
                // Models beyond the number of motion points get no views.
                if (i < drawModelMotions.size()) {
                    // New views are added to frameLayout on every call and nothing is removed
                    // here, so calling again stacks a second set.
                    TextView textView = new TextView(PersonalizeActivityCanvas.this);
                    ImageView imageView = new ImageView(PersonalizeActivityCanvas.this);
                    float title_left;
                    float title_top;
                    // Even indices put the title and label to the right of the point,
                    // start-aligned, with the icon to its left. Odd indices put them to the left,
                    // end-aligned, with the icon to its right.
                    if ((i % 2) == 0) {
                        // getWidth() is 0 until the layout has been laid out, so this must run
                        // after layout. For example, a width of 1080, p3x 300 and ic_size 100 give
                        // tittle_width 780 and a label width of 780 - (50 + 25) = 705.
                        tittle_width = linearLayout.getWidth() - drawModelMotions.get(i).getP3x();
                        width = (int) (tittle_width - (ic_size / 2 + (ic_size / 4)));
                        // ic_size / 2 is integer division done before the conversion to float, so
                        // an ic_size of 101 gives 50.0. The same truncation applies to ic_size / 4
                        // and ic_size / 8 below; for example, 100 / 8 gives 12, not 12.5.
                        float half_size = ic_size / 2;

                        if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 1) {
                                float heading_left = drawModelMotions.get(i).getP3x();
                                int heading_width = (int) width / 2;
                                float heading_top = drawModelMotions.get(i).getP3y();

                                // A service is shown unlocked when its index is at or below count,
                                // so a count of -1 shows all icons locked.
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                            } else {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;


                                // Only the exact string "1" selects the vfx text; null or any
                                // other value selects the animation text. This sub-branch sets no
                                // icon.
                                if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {
                                    textView.setText(Constants.pj_vfx);
                                    left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;

                                } else {
                                    textView.setText(Constants.pj_anim);
                                    left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                }
                            }
                        } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("25308")) {
                            title_left = drawModelMotions.get(i).getP3x() + half_size;
                            title_top = drawModelMotions.get(i).getP3y() - half_size;
                            left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                            top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                            textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                        } else {
                            // Quick Test sets only the title position. Its label gets no text and
                            // keeps the previous service's left_top and top_cond. Its image gets
                            // no drawable and keeps the previous image_left and image_top, unless
                            // the last-index rule below gives it the unlock icon.
                            if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Lesson") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24482")) {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                                left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Mind Map") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24923")) {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;

                                left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                            } else {
                                if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Just A Minute") ||
                                        personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Fun with knowlly") ||
                                        personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("2288")) {
                                    title_left = drawModelMotions.get(i).getP3x() + half_size;
                                    title_top = drawModelMotions.get(i).getP3y() - half_size;
                                    left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                    textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                                } else {
                                    if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Knowlly's Lingo")) {
                                        title_left = drawModelMotions.get(i).getP3x() + half_size;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;
                                        left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                        top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                        textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                                    } else {
                                        title_left = drawModelMotions.get(i).getP3x() + half_size;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;

                                        if (count >= i) {
                                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                                        } else {
                                            imageView.setImageResource(R.drawable.ic_lock_pj);
                                        }
                                        image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                        image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                    }
                                }
                            }
                        }
                        try {
                            // If textViewList has no entry at i, the exception is caught here and
                            // only this title keeps its old position. The label and icon are still
                            // added.
                            View view1 = textViewList.get(i).findViewWithTag("" + i);
                            if (view1 != null) {

                                view1.setAlpha(Alpha_text);
                                view1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                                view1.setX(title_left);
                                view1.setY(title_top);

                            }
                        } catch (Exception dd) {
                            dd.printStackTrace();
                        }


                        LinearLayout.LayoutParams layoutParams_view = new LinearLayout.LayoutParams(ic_size / 2, ic_size / 2);
                        // When count is the last index, every service shows the unlock icon. This
                        // includes services whose branch set no icon, and those icons appear at
                        // the carried-over image position.
                        if (count == (personalizedModelArrayList.size() - 1)) {
                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                        }
                        imageView.setLayoutParams(layoutParams_view);
                        imageView.setX(image_left);
                        imageView.setY(image_top);
                        // Each tag carries the index, which ties the view to its service.
                        imageView.setTag("lock" + i);
                        imageView.setAlpha(Alpha_text);


                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

                        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(text_size);
                        textView.setTextColor(getResources().getColor(R.color.green_journey));
                        textView.setTag("service" + i);

                        textView.setX(left_top);
                        textView.setY(top_cond);
                        textView.setAlpha(Alpha_text);
                        // On even indices the image is added after the label, so it draws above
                        // it. On odd indices the order is reversed.
                        frameLayout.addView(textView);
                        frameLayout.addView(imageView);
                    } else {
                        // Unlike the even branch, this lookup is not wrapped in a try. The tagged
                        // title must exist because it is measured below before any null check, and
                        // textViewList must have an entry at i.
                        View view1 = textViewList.get(i).findViewWithTag("" + i);
                        float left_position = drawModelMotions.get(i).getP3x() - ic_size / 4;
                        // This reduces to ic_size / 4, measured from the frame's left edge, not
                        // from the point. For odd indices this overrides any carried-over left_top
                        // before the branches run. With ic_size 100 it is 25.
                        left_top = drawModelMotions.get(i).getP3x() - (left_position);
                        Display display = getWindowManager().getDefaultDisplay();
                        int width1 = display.getWidth();
                        int height = display.getHeight();
                        // A plain pixel count passed as a measure spec has mode UNSPECIFIED in its
                        // top two bits, so the title is measured at its natural size and is not
                        // capped by the display size.
                        view1.measure(width1, height);
                        float tittlewidth = view1.getMeasuredWidth() + ic_size / 2 + left_top;
                        int height1 = view1.getMeasuredHeight();
                        Log.e("ContentValues", "setTextView: tittlewidth   " + tittlewidth + "  view1.getMeasuredHeight()  " + view1.getMeasuredHeight());
                        width = (int) (drawModelMotions.get(i).getP3x() - ic_size);
                        float half_size = ic_size / 2;


                        if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 1) {
                                float left_cond = ic_size / 4;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = (drawModelMotions.get(i).getP3x() + ic_size / 2);
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);


                                float heading_left = drawModelMotions.get(i).getP3x();
                                int heading_width = (int) width / 2;
                                float heading_top = drawModelMotions.get(i).getP3y();
                                // The title's right edge lines up with the label's right edge.
                                // With ic_size 100, p3x 800 and a measured title width of 200,
                                // tittlewidth is 200 + 50 + 25 = 275, so the title starts at 525
                                // and ends at 725, and the label (x 25, width 700) also ends at
                                // 725.
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;


                            } else {
                                float left_cond = ic_size / 4;
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;

                                if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {
                                    textView.setText(Constants.pj_vfx);
                                    left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - left_cond);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;

                                } else {
                                    textView.setText(Constants.pj_anim);
                                    left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - left_cond);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                }
                            }

                        } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("25308")) {
                            title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                            title_top = drawModelMotions.get(i).getP3y() - half_size;

                            left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                            top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                            textView.setText(personalizedModelArrayList.get(i).getSerViceName());

                        } else {
                            // For odd indices left_top is already ic_size / 4, but top_cond and
                            // the image position still carry over from the previous service.
                            if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Lesson") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24482")) {
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                                left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() + ic_size / 2;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);
                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());

                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Mind Map") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24923")) {
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                                left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;


                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = (drawModelMotions.get(i).getP3x() + ic_size / 2);
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);

                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                            } else {
                                if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Just A Minute")
                                        || personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Fun with knowlly")
                                        || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("2288")) {
                                    title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                    title_top = drawModelMotions.get(i).getP3y() - half_size;
                                    left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                    textView.setText(personalizedModelArrayList.get(i).getSerViceName());

                                } else {
                                    if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Knowlly's Lingo")) {

                                        title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;
                                        left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                        top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                        textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                                    } else {
                                        title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;
                                        if (count >= i) {
                                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                                        } else {
                                            imageView.setImageResource(R.drawable.ic_lock_pj);
                                        }
                                        image_left = drawModelMotions.get(i).getP3x() + ic_size / 2;
                                        image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);
                                    }
                                }
                            }

                        }

                        if (view1 != null) {
                            try {
                                view1.setAlpha(Alpha_text);

                                view1.setX(title_left);
                                view1.setY(title_top);
                            } catch (Exception dd) {
                                dd.printStackTrace();
                            }
                        }

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

                        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(text_size);
                        textView.setTag("service" + i);
                        textView.setTextColor(getResources().getColor(R.color.green_journey));


                        textView.setX(left_top);
                        textView.setY(top_cond);
                        textView.setAlpha(Alpha_text);
                        LinearLayout.LayoutParams layoutParams_view = new LinearLayout.LayoutParams(ic_size / 2, ic_size / 2);
                        if (count == (personalizedModelArrayList.size() - 1)) {
                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                        }
                        imageView.setLayoutParams(layoutParams_view);
                        imageView.setX(image_left);
                        imageView.setY(image_top);
                        imageView.setTag("lock" + i);
                        imageView.setAlpha(Alpha_text);

                        frameLayout.addView(imageView);
                        frameLayout.addView(textView);
                    }
                }

            }
            ImageView imageView = new ImageView(PersonalizeActivityCanvas.this);
            String language_code = PPUConstants.languageCode_new;
            // Only the code "01" selects the first marker image; every other code, including
            // unknown ones, gets the second.
            if (language_code.equalsIgnoreCase("01")) {
                imageView.setImageResource(R.drawable.pj_complete);
            } else {
                imageView.setImageResource(R.drawable.chapter_complete_here);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The completion marker is placed once, after the loop, at the last motion point, even
            // if the model list is shorter. It is shifted left by ic_size and up by twice ic_size;
            // for example, point (500, 1200) with ic_size 100 places it at (400, 1000).
            float left_top_last_question = drawModelMotions.get(drawModelMotions.size() - 1).getP3x();
            float top_Cond_last_question = drawModelMotions.get(drawModelMotions.size() - 1).getP3y();
            left_top_last_question = left_top_last_question - ic_size;
            top_Cond_last_question = top_Cond_last_question - (ic_size * 2);
            imageView.setLayoutParams(layoutParams);
            imageView.setY(top_Cond_last_question);
            imageView.setX(left_top_last_question);
            imageView.setAlpha(Alpha_text);
            imageView.setTag("chapter_complete_pj" + (drawModelMotions.size() - 1));

            frameLayout.addView(imageView);

        }
    }


    private void titleClick(Object tag) {
        int pos = Integer.valueOf((String) tag);
        openServiceDescription(personalizedModelArrayList.get(pos).getSerViceName(),this,pos,personalizedModelArrayList.get(pos).getService_id());

    }
    /**
     * Only on API 23 and up; below that the background never follows the scroll view.
     */
    private void setUp(ScrollingBackgroundView scrollingBackgroundView,int height,float angle){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("Scroll change ", "onScrollChange: i  " + scrollX + " i1 " + scrollY + " i2 " + oldScrollX + "  i3 " + oldScrollY );
                    // A non-negative downward or unchanged vertical scroll steps the background
                    // forward by device_specific pixels and any other change steps it back by the
                    // same fixed amount, whatever the distance scrolled.
                    if (scrollY>=oldScrollY  && scrollY>=0 ) {
                        scrollingBackgroundView.scrollBy(0, (int)device_specific);
                    } else {
                        scrollingBackgroundView.scrollBy(0, -(int)device_specific);
                    }

            }
        });
        }
    }
    /**
     * For a positive position, both the previous and the current lock icons are checked.
     */
    private void lockUnlocIcon(int curr_pos){
        if(curr_pos>0){

            for (int i=curr_pos-1;i<=curr_pos;i++){
                ImageView icLock = frameLayout.findViewWithTag("lock"+i);

                if(icLock!=null && icLock.getTag().equals("lock"+i)){

                    icLock.setImageResource(R.drawable.ic_unlock_pj);
                    // Changing the tag means later calls no longer find this icon by "lock"+i, so
                    // each icon animates open only once.
                    icLock.setTag("unlock"+i);
                    ObjectAnimator fLOATalphaanim = ObjectAnimator.ofFloat(icLock, View.ALPHA, 0.0f, 1f);
                    ObjectAnimator SCALE_X = ObjectAnimator.ofFloat(icLock, View.SCALE_X, 0.0f, 1f);
                    ObjectAnimator SCALE_Y = ObjectAnimator.ofFloat(icLock, View.SCALE_Y, 0.0f, 1f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(fLOATalphaanim, SCALE_X, SCALE_Y);
                    animatorSet.setDuration(800);

                    animatorSet.start();

                }
            }

        }else {
            // Here the tag stays "lock"+curr_pos, so calling again with the same position replays
            // the animation.
            ImageView icLock = frameLayout.findViewWithTag("lock" + curr_pos);
            if(icLock!=null) {
                icLock.setImageResource(R.drawable.ic_unlock_pj);
                ObjectAnimator fLOATalphaanim = ObjectAnimator.ofFloat(icLock, View.ALPHA, 0.0f, 1f);
                ObjectAnimator SCALE_X = ObjectAnimator.ofFloat(icLock, View.SCALE_X, 0.0f, 1f);
                ObjectAnimator SCALE_Y = ObjectAnimator.ofFloat(icLock, View.SCALE_Y, 0.0f, 1f);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(fLOATalphaanim, SCALE_X, SCALE_Y);
                animatorSet.setDuration(800);

                animatorSet.start();
            }
        }
    }
    private void viewClick(Object tag) {

        // The tag must be a String holding a decimal index into personalizedModelArrayList, or
        // this throws.
        int pos = Integer.valueOf((String) tag);
        last_pos = pos;
        new_poss_quick = pos;
        // The last argument is true when the tapped item is at or beyond alexMovePosTrack.
        if(pos>=alexMovePosTrack){
            serviceClick(pos,null,personalizedModelArrayList.get(pos).getService_id(),true);
        }else {
            serviceClick(pos,null,personalizedModelArrayList.get(pos).getService_id(),false);
        }
    }
    private void alexClick(){
        // Nothing happens once alexMovePosTrack is on the last item; otherwise the dialog targets
        // the next one.
        if(alexMovePosTrack!=PersonalizeActivityCanvas.personalizedModelArrayList.size()-1){
            int position = alexMovePosTrack + 1;
            alexMoveDialog(this,personalizedModelArrayList.get(position).getSerViceName(),personalizedModelArrayList.get(position).getService_id());
        }
    }

    /**
     * For each item, pops in its icon, moves it along its curve segment, then fades in its label
     * and markers, all in that order.
     */
    private void animateImageList(final int pos,final boolean flag) {

        // Any null or empty source list ends the method with nothing animated.
        if(imageViewList==null || imageViewList.size()<=0)return;
        if(textViewList==null || textViewList.size()<=0)return;
        if(CustomPathView.drawModelMotions==null || CustomPathView.drawModelMotions.size() ==0)return;
        if(personalizedModelArrayList==null || personalizedModelArrayList.size()<=0) return;


        for(int i=0;i<imageViewList.size();i++){
            // Icons beyond the number of curve segments are left untouched.
            if(i<CustomPathView.drawModelMotions.size()){
                final View imageView = imageViewList.get(i).findViewWithTag(""+i);
                final View textView = textViewList.get(i).findViewWithTag(""+i);
                 View llService = frameLayout.findViewWithTag("service"+i);
                 View imLock = frameLayout.findViewWithTag("lock"+i);
                   // Shifting by half the icon size puts the icon's centre on the curve point;
                   // with ic_size 80 and a point at (200, 300) the view goes to (160, 260).
                   int s_size = ic_size/2;
                   int l_size = ic_size/2;

                // This tag uses the last segment index, so every pass fades the same completion
                // marker.
                View imageView1 = frameLayout.findViewWithTag("chapter_complete_pj" + (CustomPathView.drawModelMotions.size()-1));


                imageView.setX(CustomPathView.drawModelMotions.get(i).getP0x()-s_size );
                imageView.setY(CustomPathView.drawModelMotions.get(i).getP0y()-l_size );

                AnimatorSet animatorSet = null;
                try{
                    ObjectAnimator fLOATalphaanim = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.0f, 1f);
                    ObjectAnimator SCALE_X = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.0f, 1f);
                    ObjectAnimator SCALE_Y = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.0f, 1f);

                    animatorSet = new AnimatorSet();
                    animatorSet.playTogether(fLOATalphaanim, SCALE_X, SCALE_Y);
                    animatorSet.setDuration(800);

                    animatorSet.start();
                }catch (Exception e){
                    e.printStackTrace();
                }

                Path path = new Path();
                // Runs exactly once with j equal to i, so the path holds only segment i.
                for (int j=i;j<=i;j++){
                    if(i<CustomPathView.drawModelMotions.size()){
                path.moveTo(CustomPathView.drawModelMotions.get(j).getP0x()-s_size,CustomPathView.drawModelMotions.get(j).getP0y()-l_size);
                path.cubicTo(CustomPathView.drawModelMotions.get(j).getP1x()-s_size ,CustomPathView.drawModelMotions.get(j).getP1y()-l_size ,CustomPathView.drawModelMotions.get(j).getP2x()-s_size ,CustomPathView.drawModelMotions.get(j).getP2y()-l_size ,CustomPathView.drawModelMotions.get(j).getP3x()-s_size,CustomPathView.drawModelMotions.get(j).getP3y()-l_size);}}

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    // The static objectAnimator is replaced only on API 21 and up.
                    objectAnimator = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);
                }
                PersonalizeActivityCanvas.setAnimValues(objectAnimator,800, 2, new CustomBounceInterpolator());
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        start_Bitmap = true;
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {

                        // Only when flag is set and animation_list has entries does the first
                        // entry receive this position.
                        if(flag && animation_list!=null && animation_list.size()>0) {
                            flag_status = true;
                            animation_list.get(0).setCounter(pos);
                        }



                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Feeds the static Alpha from 0 to 60 over the set's 400 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 60);

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Alpha = (int) valueAnimator.getAnimatedValue();
                        Log.e(TAG, "onAnimationUpdate: "+Alpha );
                    }
                });

                ObjectAnimator alphaAnimation1 = ObjectAnimator.ofFloat(textView, View.ALPHA,0.0f,1f);
                ObjectAnimator alphaAnimation3 = ObjectAnimator.ofFloat(llService, View.ALPHA,0.0f,1f);
                ObjectAnimator alphaAnimation4 = ObjectAnimator.ofFloat(imLock, View.ALPHA,0.0f,1f);
                ObjectAnimator alphaAnimation5 = ObjectAnimator.ofFloat(imageView1, View.ALPHA,0.0f,1f);



                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.playTogether(valueAnimator,alphaAnimation1,alphaAnimation4,alphaAnimation3,alphaAnimation5);
                animatorSet1.setDuration(400);

             animatorSet1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {



                        // Shows alexnew only when it is still invisible and isVisibleAlex is set;
                        // clearing the flag keeps later items from running StartFunction again.
                        if(isVisibleAlex && alexnew.getVisibility() == View.INVISIBLE) {
                            alexnew.setVisibility(View.VISIBLE);
                            Alpha_text = 1;
                        isVisibleAlex = false;
                        // flag decides whether StartFunction gets false or true as its third
                        // argument.
                        if(flag) {
                            prev_pos=pos;

                            StartFunction(alexnew, pos, false);
                            Log.e(TAG, "onAnimationEnd: StartFunction suggestion_flag" + pos + "  flag "  +flag);
                            suggestion_flag = false;

                        }else {
                            StartFunction(alexnew, pos, true);
                        }
                        }

                        }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });



                AnimatorSet complete_set = new AnimatorSet();
                // Sequential order: 800 ms pop-in, then the 800 ms path move, then the 400 ms
                // fades.
                complete_set.playSequentially(animatorSet,objectAnimator,animatorSet1);
                complete_set.start();



            }

        }


    }

    /**
     * This opens the content for the row at position. The branch is chosen by service name,
     * compared case-insensitively, or by service id, and the first matching branch wins. When
     * ckeck_for_move_item is true, most successful opens also advance the journey item through
     * AfterBroadCastLoadJourney, or through broadCastReceiverMethod for Quick Test.
     */
    private void serviceClick(int position, Adapter_Personalized.ViewHolder holder, String service_names, boolean ckeck_for_move_item) {
        // LEARNING_MODE is set to 1 on every click, including heading rows and clicks that end up
        // blocked.
        PPUConstants.LEARNING_MODE = 1;
        int i;
        Log.e(TAG, "serviceClick:  inside serviceclick  " + position + "  boolean  " + ckeck_for_move_item);
        SharedPreferences subscriptionInfo_pref = SharedPrefrences.getPreferences_SubscritionInfo(this);
        System.out.println("subscription_ststus" + subscriptionInfo_pref.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
        // Only the exact value "1", compared case-insensitively, counts as subscribed. A missing
        // value reads as "" and takes the free paths.
        String subscription_status = subscriptionInfo_pref.getString(PPUConstants.SUBSCRIPTION_STATUS, "");

        // Only content rows react; a heading row (getIsHeading not 0) leaves the click with no
        // effect beyond the setup above.
        if (personalizedModelArrayList.get(position).getIsHeading() == 0) {
            if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    // This is the order lock used throughout: row 0 always opens, and a later row
                    // opens only when the row before it has access_status 1. Otherwise
                    // openPreviousUnreadContent runs instead.
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);

                            // Only this subscribed concept-video path hands this activity to the
                            // Singleton before starting the player.
                            Singleton.getInstance().context = this;
                            // PPUConstants.Exoplayer2 picks the player class; both intents carry
                            // the same extras. Intent keeps one value per key, so the last put
                            // wins. The receiver gets the row's content id rather than 3, and row
                            // 0's Container_id rather than this row's.
                            Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                    .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                    .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                    .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                    .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :

                                    new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                            .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                            .putExtra("content_id", 3)
                                            .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                            .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                            .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                            .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                            .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                            .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                            Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                            Singleton.getInstance().is_recent_watched_update = true;
                            // seek_time and the Singleton video fields are process-wide, so each
                            // click overwrites whatever the previous click left there.
                            PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                            personalizedModelArrayList.get(position).getMsdSchedule();

                            startActivity(videourl);
                            if (ckeck_for_move_item) {
                                // Only concept videos whose is_content_vfx is "0" add to
                                // animation_read, and only when the journey item is being moved.
                                // The count feeds the pathGoes "1" Quick Test unlock.
                                if(personalizedModelArrayList.get(position).getIs_content_vfx().equalsIgnoreCase("0")){
                                    animation_read++;
                                }

                                // alexMovePosTrack records the last row opened with
                                // ckeck_for_move_item set, just before AfterBroadCastLoadJourney
                                // is called.
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 0 " + position);

                            }
                        } else openPreviousUnreadContent();
                    } else {
                        Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                        Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :

                                new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                        .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                        .putExtra("content_id", 3)
                                        .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                        .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                        .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                        .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                        .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                        Singleton.getInstance().is_recent_watched_update = true;
                        PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                        startActivity(videourl);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 1 " + position);

                        }
                    }
                } else {
                    // Free users: check whether this content is in the chapter's free quota
                    boolean isTestAvailableRecord_match = false;
                    i = 0;
                    final String chapId = getChapterId;

                    // When arr_freemium is null, empty, or has no entry for getChapterId, the
                    // content never matches. freemium_content_count and freemium_total_count are
                    // then left as the previous call or other code set them, and the gate below
                    // uses those values.
                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        // This loop has no break, so every arr_freemium entry for this chapter is
                        // visited. The match flag stays true once any entry lists the content. The
                        // quota counts come from the last matching entry, not the first. The other
                        // services stop at the first matching entry instead.
                        while (i < PPUConstants.arr_freemium.size()) {
                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {
                                String f_id = "";
                                try {
                                    f_id = PPUConstants.arr_freemium.get(i).getContent_id();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (f_id != null && f_id.contains(",")) {
                                    // The separator absorbs spaces around each comma. For example
                                    // "101, 102 ,103" becomes ["101", "102", "103"], and each part
                                    // is compared case-insensitively with the row's content id.
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }

                                    if (isTestAvailable) {
                                        isTestAvailableRecord_match = true;
                                    }
                                }
                                else {
                                    // Without a comma the whole id string is compared as one id,
                                    // untrimmed. So " 101" does not match "101".
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord_match = true;
                                        }
                                    }
                                    catch (NumberFormatException e)
                                    {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                            }
                            i++;
                        }

                    }

                    // A free user is blocked only when the chapter's remaining quota is zero or
                    // less and this content is not in the free-id list. Free-listed content opens
                    // even with zero quota, and any positive quota opens any content. Example with
                    // freemium_content_count_fix = 3 and remaining count 0: a total of 5 shows
                    // freemiumMsg1 with type 1, while a total of 3 or 2 shows freemiumMsg2 with
                    // type 2.
                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord_match))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }

                    } else {

                        // last_url is recorded as soon as the quota check passes, even if the
                        // order lock below then sends the user to openPreviousUnreadContent.
                        PPUConstants.last_url = personalizedModelArrayList.get(position).getVideo_url();

                        if (position > 0) {
                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);

                                Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                        .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                        .putExtra("content_id", 3)
                                        .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                        .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                        .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                        .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                        .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :

                                        new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                                .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                                .putExtra("content_id", 3)
                                                .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                                .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                                .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                                .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                                .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                                .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                                Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                                Singleton.getInstance().is_recent_watched_update = true;
                                PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                                personalizedModelArrayList.get(position).getMsdSchedule();

                                // These assignments follow the ones just above for the same
                                // Singleton fields. The later values win, so video_chapter_name
                                // ends as getLeafName, not Indo_ChapterName.
                                Singleton.getInstance().video_chapter_name = getLeafName;
                                Singleton.getInstance().video_postion = position;
                                Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                                Singleton.getInstance().is_recent_watched_update = true;
                                Singleton.Service_name = personalizedModelArrayList.get(position).getSerViceName();
                                Singleton.Service_url = personalizedModelArrayList.get(position).getVideo_url();
                                // Long.parseLong throws NumberFormatException for a content id
                                // that is empty or not numeric. That exception is not caught in
                                // serviceClick.
                                Singleton.Service_content_id = Long.parseLong(personalizedModelArrayList.get(position).getContent_id());
                                Singleton.Service_icon_color = icon_color;
                                Singleton.getInstance().feedback_status = personalizedModelArrayList.get(position).getContent_feedback_status();
                                Singleton.Service_id = personalizedModelArrayList.get(position).getService_id();
                                PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();

                                startActivity(videourl);
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 2 " + position);

                                }
                            } else
                                openPreviousUnreadContent();
                        } else {
                            Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                            Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                    .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                    .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                    .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                    .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :
                                    new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                            .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                            .putExtra("content_id", 3)
                                            .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                            .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("Container_id", personalizedModelArrayList.get(position).getContainer_id())
                                            .putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                            .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                            .putExtra("anim_service_id", personalizedModelArrayList.get(0).getService_id())
                                            .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                            Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                            Singleton.getInstance().is_recent_watched_update = true;
                            PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();

                            // These later values replace the ones set just above. The
                            // player-related Singleton fields end with getLeafName as the chapter
                            // name, plus the Service_* fields for this row.
                            Singleton.getInstance().video_chapter_name = getLeafName;
                            Singleton.getInstance().video_postion = position;
                            Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.Service_name = personalizedModelArrayList.get(position).getSerViceName();
                            Singleton.Service_url = personalizedModelArrayList.get(position).getVideo_url();
                            Singleton.Service_content_id = Long.parseLong(personalizedModelArrayList.get(position).getContent_id());
                            Singleton.Service_icon_color = icon_color;
                            Singleton.getInstance().feedback_status = personalizedModelArrayList.get(position).getContent_feedback_status();
                            Singleton.Service_id = personalizedModelArrayList.get(position).getService_id();
                            PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                            startActivity(videourl);
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 3 " + position);

                            }
                        }
                    }
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(("25308"))) {
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                        // Unlike the concept-video intents, anim_service_id here is the clicked
                        // row's service id, not row 0's.
                        Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                                .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                                .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :
                                new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                        .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                        .putExtra("content_id", 3).putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                        .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                                        .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                        .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                        Singleton.getInstance().video_postion = position;
                        Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                        Singleton.getInstance().is_recent_watched_update = true;
                        PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                        startActivity(videourl);

                        if (ckeck_for_move_item) {
                            // Animation plays count toward the Quick Test unlock only when
                            // ckeck_for_move_item is set.
                            animation_read++;
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 4 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    // On row 0 the animation opens without moving the journey item, even when
                    // ckeck_for_move_item is true.
                    Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                    Intent videourl = PPUConstants.Exoplayer2 ? new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class)
                            .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                            .putExtra("content_id", 3)
                            .putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                            .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                            .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                            .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                            .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status()) :
                            new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class)
                                    .setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()))
                                    .putExtra("content_id", 3).putExtra("content_id", personalizedModelArrayList.get(position).getContent_id())
                                    .putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", icon_color).putExtra("service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("anim_service_id", personalizedModelArrayList.get(position).getService_id())
                                    .putExtra("Container_id", personalizedModelArrayList.get(0).getContainer_id())
                                    .putExtra("content_type", 3).putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    Singleton.getInstance().video_chapter_name = PPUConstants.Indo_ChapterName;
                    Singleton.getInstance().video_postion = position;
                    Singleton.getInstance().video_subject_name = personalizedModelArrayList.get(position).getSubject_name();
                    Singleton.getInstance().is_recent_watched_update = true;
                    PPUConstants.seek_time = personalizedModelArrayList.get(position).getSeek_time();
                    startActivity(videourl);
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Lesson") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(("24482"))) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 5 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 6 " + position);

                        }
                    }
                } else {
                    // Free users: only the first freemium entry of this chapter decides
                    String chapId = getChapterId;
                    boolean isTestAvailableRecord = false;

                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        for (i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                                String f_id = PPUConstants.arr_freemium.get(i).getContent_id();

                                // f_id is dereferenced directly here, so a matching entry with a
                                // null content id throws NullPointerException out of serviceClick.
                                if (f_id.contains(",")) {
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }
                                    isTestAvailableRecord = isTestAvailable;
                                } else {
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord = true;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                break;
                            }
                        }

                    }

                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    } else {
                        if (position > 0) {

                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                        PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                        personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 7 " + position);

                                }

                            } else {
                                openPreviousUnreadContent();
                            }
                        } else {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 8 " + position);
                        }
                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Mind Map") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(("24923"))) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 9 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 10 " + position);

                        }
                    }
                } else {
                    String chapId = getChapterId;
                    boolean isTestAvailableRecord = false;

                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        for (i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                                String f_id = PPUConstants.arr_freemium.get(i).getContent_id();

                                if (f_id.contains(",")) {
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }
                                    isTestAvailableRecord = isTestAvailable;
                                } else {
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord = true;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                break;
                            }
                        }

                    }

                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    } else {
                        if (position > 0) {

                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                        PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                        personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 11 " + position);

                                }

                            } else {
                                openPreviousUnreadContent();
                            }
                        } else {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 12 " + position);

                            }
                        }
                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Mivinex Adaptive Test")) {

                // Any exception from starting the adaptive test or moving the journey item is
                // printed and then dropped. The click then simply does nothing visible.
                try {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {

                            // The adaptive test is started with the row's service id only. This
                            // branch has no subscription or quota check.
                            new PreAdaptiveTestDownloadTask(PersonalizeActivityCanvas.this).execute(personalizedModelArrayList.get(position).getService_id());
                            if (ckeck_for_move_item)
                            {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 13 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        new PreAdaptiveTestDownloadTask(PersonalizeActivityCanvas.this).execute(personalizedModelArrayList.get(position).getService_id());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 14 " + position);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("MCQ") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("25325")) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            // Subscribed users go to McqActivity with this screen's getChapterId,
                            // not the row's chapter id.
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, McqActivity.class);
                            LogEm.e("Container_id:::::::::", getChapterId);
                            intent.putExtra("chapter_id", getChapterId);
                            intent.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("chapter_name", personalizedModelArrayList.get(position).getChapterName());
                            intent.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                            startActivity(intent);
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 15 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, McqActivity.class);
                        LogEm.e("Container_id:::::::::", getChapterId);
                        intent.putExtra("chapter_id", getChapterId);
                        intent.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("chapter_name", personalizedModelArrayList.get(position).getChapterName());
                        intent.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 16 " + position);

                        }
                    }
                }
                else {
                    // Free users get IndiaMCQLevelActivity without the order lock. Without an
                    // internet connection only a toast is shown.
                    if (!Util.checkInternetConnection(PersonalizeActivityCanvas.this))
                    {
                        Toast.makeText(PersonalizeActivityCanvas.this, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                    }
                    else {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, IndiaMCQLevelActivity.class);
                        intent.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                        intent.putExtra("chapter_name", personalizedModelArrayList.get(position).getChapterName());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 17 " + position);

                        }
                    }
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Essay")) {
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent essayINstruction = new Intent(PersonalizeActivityCanvas.this, EssayInstructionActivity.class);
                        essayINstruction.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                        essayINstruction.putExtra("chapter_name", PPUConstants.USER_CHAPTER_NAME);
                        essayINstruction.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                        // The chapter_id extra carries the row's content id, while chapter_name
                        // comes from PPUConstants.USER_CHAPTER_NAME.
                        essayINstruction.putExtra("chapter_id", personalizedModelArrayList.get(position).getContent_id());
                        startActivity(essayINstruction);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 18 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent essayINstruction = new Intent(PersonalizeActivityCanvas.this, EssayInstructionActivity.class);
                    essayINstruction.putExtra("subject_name", personalizedModelArrayList.get(position).getSubject_name());
                    essayINstruction.putExtra("chapter_name", PPUConstants.USER_CHAPTER_NAME);
                    essayINstruction.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                    essayINstruction.putExtra("chapter_id", personalizedModelArrayList.get(position).getContent_id());
                    startActivity(essayINstruction);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 19 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("NCERT SOLUTIONS") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("25356")) {

                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, WebView_Custom.class);
                        intent.putExtra("WEB_URL", personalizedModelArrayList.get(position).getVideo_url());
                        // from_practise is a shared Singleton flag, and it stays set after this
                        // click.
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("screen_mode", "");
                        intent.putExtra("title_name", personalizedModelArrayList.get(position).getTitle());
                        intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                        intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        startActivity(intent);
                        // A time sync task is started on every open of this content, after the
                        // WebView screen is launched.
                        new synchTimeToServer().execute();
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 20 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, WebView_Custom.class);
                    intent.putExtra("WEB_URL", personalizedModelArrayList.get(position).getVideo_url());
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("service_cat", "Practice");
                    intent.putExtra("screen_mode", "");
                    intent.putExtra("title_name", personalizedModelArrayList.get(position).getTitle());
                    intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                    intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    startActivity(intent);
                    new synchTimeToServer().execute();
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 21 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Q&A") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("25335")) {

                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {
                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);
                            Singleton.getInstance().is_practice = true;
                            Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                            // The URL takes this shape: domain prefix +
                            // "website/index/dashboard/{class}/{user}/{session}/{board}?show=1#/paper/{chapter}/{service}/{content}".
                            // For example, class 10, user 55, session "s1", board 2, chapter 7,
                            // service 25335 and content 900 give
                            // ".../dashboard/10/55/s1/2?show=1#/paper/7/25335/900". An empty field
                            // leaves an empty segment, such as "/55//2". The part after "#" is a
                            // fragment and is not sent to the server.
                            final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                                    + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                                    + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                                    personalizedModelArrayList.get(position).getContent_id();
                            intent.putExtra("WEB_URL", webURl_answer);
                            intent.putExtra("service_cat", "Practice");
                            intent.putExtra("title_name", getLeafName);
                            intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                            intent.putExtra("WEB_URL", webURl_answer);
                            Singleton.getInstance().from_practise = true;
                            intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                            intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                            intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                            startActivity(intent);
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 22 " + position);

                            }
                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);
                        Singleton.getInstance().is_practice = true;
                        Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                        final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                                + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                                + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                                personalizedModelArrayList.get(position).getContent_id();
                        intent.putExtra("WEB_URL", webURl_answer);
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("title_name", getLeafName);
                        intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                        intent.putExtra("WEB_URL", webURl_answer);
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("container_id", personalizedModelArrayList.get(position).getContainer_id());
                        intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                        intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 23 " + position);

                        }
                    }
                } else if (PPUConstants.IsGtsUser(PersonalizeActivityCanvas.this)) {
                    // Non-subscribed users never open Q&A here. GTS users get the GTS dialog, and
                    // everyone else gets freemiumMsg3.
                    new GlobalDialog().GtsDialog(PersonalizeActivityCanvas.this);
                } else {
                    openmsgDlg(Constants.freemiumMsg3);
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Quick Test")) {
                if (subscription_status != null && subscription_status.equalsIgnoreCase("1")) {

                    if (position > 0) {
                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                            SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                            mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                            // commit writes synchronously, so USER_TOPIC_ID is stored before
                            // DownloadTask is started with the service id.
                            mEditor.commit();

                            new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                // Passing -1 marks a Quick Test opened by journey position. The
                                // pathGoes "2" path passes the index in quickTestArraylist
                                // instead.
                                broadCastReceiverMethod(position, holder, -1);
                            }

                        } else {


                            if (pathGoes.equalsIgnoreCase("2")) {

                                int quickTest_pos = -1;
                                // quickTestArraylist must be non-null whenever pathGoes is "2".
                                // Service ids are compared case-insensitively and the first hit is
                                // used.
                                for (int i_test_pos = 0; i_test_pos < quickTestArraylist.size(); i_test_pos++) {
                                    if (personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(quickTestArraylist.get(i_test_pos).getService_id())) {
                                        quickTest_pos = i_test_pos;
                                        break;
                                    }

                                }
                                // The unlock uses the quick test's own order in
                                // quickTestArraylist, not its row in the journey. Index 0, or -1
                                // when the service id is not found, never unlocks here. Only a
                                // later quick test whose predecessor quick test has access_status
                                // 1 unlocks.
                                if (quickTest_pos > 0) {
                                    if (quickTestArraylist.get(quickTest_pos - 1).getAccess_status() == 1) {
                                        SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);

                                        mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                        mEditor.commit();
                                        new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                        if (ckeck_for_move_item) {
                                            alexMovePosTrack = position;
                                            broadCastReceiverMethod(position, holder, quickTest_pos);
                                        }
                                    } else {

                                        openPreviousUnreadContent();

                                    }

                                } else {

                                    openPreviousUnreadContent();
                                }


                            }
                            else if (personalizedModelArrayList.get(position - 1).getIsNextAccess() == 1) {
                                SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                mEditor.commit();

                                // last_pos and new_poss_quick are set only on these Quick Test
                                // paths, not on the pathGoes "2" path.
                                last_pos = position;
                                new_poss_quick = position;
                                new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                if (ckeck_for_move_item) {
                                    broadCastReceiverMethod(position, holder, -1);
                                }

                            }
                            else if ("1".equals(pathGoes))
                            {
                                // With pathGoes "1", a locked Quick Test opens only after more
                                // than one counted play. For example, two animation or non-vfx
                                // concept videos give animation_read = 2, which unlocks it. One
                                // play gives 1 and falls to openPreviousUnreadContent.
                                if (animation_read > 1)
                                {
                                    SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                    mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                    mEditor.commit();

                                    last_pos = position;
                                    new_poss_quick = position;
                                    new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                    if (ckeck_for_move_item) {
                                        broadCastReceiverMethod(position, holder, -1);
                                    }

                                    // The counter restarts, so the next locked Quick Test on this
                                    // path needs two more counted plays.
                                    animation_read = 0;
                                }
                                else
                                {
                                    openPreviousUnreadContent();
                                }

                            }
                            else {

                                openPreviousUnreadContent();
                            }
                        }

                        try {
                            UtilCommon.logFireBaseEvents(PersonalizeActivityCanvas.this, pref, "quick_test", "", "", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    // Free Quick Test access is forced to a count of 1 before the check below.
                    PPUConstants.quickTestTotalCount =1;

                    if (PPUConstants.quickTestTotalCount > 0) {

                        if (position > 0) {
                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {

                                if (pathGoes.equalsIgnoreCase("1")) {
                                    SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                    mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                    mEditor.commit();

                                    last_pos = position;
                                    new_poss_quick = position;
                                    new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                    if (ckeck_for_move_item) {
                                        broadCastReceiverMethod(position, holder, -1);
                                    }

                                } else
                                {
                                    SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                    mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                    mEditor.commit();

                                    last_pos = position;
                                    new_poss_quick = position;

                                    new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                    if (ckeck_for_move_item) {
                                        broadCastReceiverMethod(position, holder, -1);
                                    }

                                }


                            } else {

                                if (pathGoes.equalsIgnoreCase("2")) {

                                    int quickTest_pos = -1;
                                    for (int i_test_pos = 0; i_test_pos < quickTestArraylist.size(); i_test_pos++) {
                                        if (personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase(quickTestArraylist.get(i_test_pos).getService_id())) {
                                            quickTest_pos = i_test_pos;
                                            break;
                                        }

                                    }
                                    if (quickTest_pos > 0) {
                                        if (quickTestArraylist.get(quickTest_pos - 1).getAccess_status() == 1) {
                                            SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                            mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                            mEditor.commit();

                                            new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                            if (ckeck_for_move_item) {
                                                alexMovePosTrack = position;
                                                broadCastReceiverMethod(position, holder, quickTest_pos);
                                            }
                                        } else {

                                            openPreviousUnreadContent();
                                        }

                                    } else {

                                        openPreviousUnreadContent();
                                    }


                                } else if (personalizedModelArrayList.get(position - 1).getIsNextAccess() == 1) {

                                    if ("1".equals(pathGoes))
                                    {
                                        if (animation_read > 1) {
                                            SharedPreferences.Editor mEditor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                            mEditor.putString(PPUConstants.USER_TOPIC_ID, personalizedModelArrayList.get(position).getTopic_id());
                                            mEditor.commit();

                                            last_pos = position;
                                            new_poss_quick = position;

                                            new DownloadTask().execute(personalizedModelArrayList.get(position).getService_id());
                                            if (ckeck_for_move_item) {
                                                broadCastReceiverMethod(position, holder, -1);
                                            }
                                            animation_read = 0;
                                        } else {
                                            openPreviousUnreadContent();
                                        }
                                    }
                                } else {
                                    openPreviousUnreadContent();
                                }
                            }
                        }

                    } else {

                        openmsgDlgQuick(Constants.freemiumMsg7, position);

                    }
                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Model Paper")) {

                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                        // All three paper screens use the same extras; testType alone selects
                        // model papers here, board papers, or MCT papers.
                        intent.putExtra("testType", "model_paper_list");
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 24 " + position);

                        }
                    } else {

                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                    intent.putExtra("subjectName", getSubjectName);
                    intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                    intent.putExtra("testType", "model_paper_list");
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    startActivity(intent);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 25 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Solved Board Papers")) {

                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                        intent.putExtra("testType", "board_paper_list");
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 26 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                    intent.putExtra("subjectName", getSubjectName);
                    intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                    intent.putExtra("testType", "board_paper_list");
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    startActivity(intent);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 27 " + position);

                    }
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("MCT"))
            {
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("testType", "mct_paper_list");
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 28 " + position);

                        }
                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT.class);
                    intent.putExtra("subjectName", getSubjectName);
                    intent.putExtra("serviceName", personalizedModelArrayList.get(position).getSerViceName());
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    intent.putExtra("testType", "mct_paper_list");
                    startActivity(intent);
                    AfterBroadCastLoadJourney(position, holder);
                    Log.e(TAG, "serviceClick:  Afterbroadcast 29 " + position);

                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Topicwise Q&A") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("44829") ||
                    personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Work Sheet") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("2318") ||
                    personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("NCERT Question Solution") || personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("46773") ||
                    personalizedModelArrayList.get(position).getService_id().equalsIgnoreCase("44286")) {

                // This branch covers Topicwise Q&A, Work Sheet and NCERT Question Solution by
                // name. It also covers rows whose service id is one of the listed ids, with or
                // without a matching name. Unlike the Q&A branch, it has no subscription check.
                if (position > 0) {
                    if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                        Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);

                        Singleton.getInstance().is_practice = true;
                        Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                        // This uses the same dashboard URL shape as the Q&A branch: class, user,
                        // session and board, then chapter, service and content after "#/paper/".
                        final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                                + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                                + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                                personalizedModelArrayList.get(position).getContent_id();
                        intent.putExtra("WEB_URL", webURl_answer);
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("title_name", getLeafName);
                        intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                        intent.putExtra("WEB_URL", webURl_answer);
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                        intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                        intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                        intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                        startActivity(intent);
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 22 " + position);

                        }

                    } else {
                        openPreviousUnreadContent();
                    }
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, Service_QNA.class);

                    Singleton.getInstance().is_practice = true;
                    Singleton.getInstance().practice_content_id = personalizedModelArrayList.get(position).getContent_id();

                    final String webURl_answer = PPUConstants.Fetch_Prefixdomainname(PersonalizeActivityCanvas.this) + "website/index/dashboard/" + getClassId
                            + "/" + getUserId + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" + getBoardId + "?show=1#/paper/"
                            + personalizedModelArrayList.get(position).getChapter_id() + "/" + personalizedModelArrayList.get(position).getService_id() + "/" +
                            personalizedModelArrayList.get(position).getContent_id();
                    intent.putExtra("WEB_URL", webURl_answer);
                    intent.putExtra("service_cat", "Practice");
                    intent.putExtra("title_name", getLeafName);
                    intent.putExtra("content_id", personalizedModelArrayList.get(position).getContent_id());
                    intent.putExtra("WEB_URL", webURl_answer);
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("container_id", personalizedModelArrayList.get(position).getContainer_id());
                    intent.putExtra("chapterId", String.valueOf(personalizedModelArrayList.get(position).getChapter_id()));
                    intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                    intent.putExtra("subjectId", personalizedModelArrayList.get(position).getSubject_id());
                    intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    startActivity(intent);
                    if (ckeck_for_move_item) {
                        alexMovePosTrack = position;
                        AfterBroadCastLoadJourney(position, holder);
                        Log.e(TAG, "serviceClick:  Afterbroadcast 23 " + position);

                    }

                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Blueprint")) {

                // The ".pdf" test is case-sensitive and matches anywhere in the URL, so ".PDF"
                // links open in WebView_Custom. ACTION_VIEW throws ActivityNotFoundException when
                // no installed app handles the link, and nothing here catches it.
                if (personalizedModelArrayList.get(position).getVideo_url().contains(".pdf")) {
                    // Blueprint rows open without the order lock and without moving the journey
                    // item.
                    Intent i_view = new Intent(Intent.ACTION_VIEW);
                    i_view.setData(Uri.parse(personalizedModelArrayList.get(position).getVideo_url()));
                    startActivity(i_view);
                } else {
                    Intent intent = new Intent(PersonalizeActivityCanvas.this, WebView_Custom.class);
                    Singleton.getInstance().service_type = "Blueprint";
                    Singleton.getInstance().from_practise = true;
                    intent.putExtra("service_cat", "Practice");
                    intent.putExtra("screen_mode", "");
                    intent.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                    intent.putExtra("title_name", personalizedModelArrayList.get(position).getTitle());
                    intent.putExtra("content_id", String.valueOf(personalizedModelArrayList.get(position).getContent_id()));
                    intent.putExtra("WEB_URL", personalizedModelArrayList.get(position).getVideo_url());
                    intent.putExtra("feedback_status", personalizedModelArrayList.get(position).getContent_feedback_status());
                    startActivity(intent);

                }

            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Get Set Go")) {

                // Any exception while building the dialog is only printed, and nothing opens.
                try {
                    // This local dialog shadows the activity's dialog field. Touching outside does
                    // not close it, so the cross icon or a choice button must dismiss it.
                    final Dialog dialog = new Dialog(PersonalizeActivityCanvas.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_getsetgo_chapter_selection);
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Button tv_single = dialog.findViewById(R.id.single_choice);
                    Button tv_multiple = dialog.findViewById(R.id.multiple_choice);
                    TextView aboutti = dialog.findViewById(R.id.about_getset);
                    TextView aboutlabel = dialog.findViewById(R.id.about_getset_detail);
                    TextView choose_one = dialog.findViewById(R.id.choose_one_option);
                    ImageView close_icon = dialog.findViewById(R.id.cross_icon);
                    tv_single.setText(Constants.single_chapter);
                    tv_multiple.setText(Constants.multiple_chapter);
                    aboutti.setText(Constants.about_get_set);
                    aboutlabel.setText(Constants.about_get_setDetail);
                    choose_one.setText(Constants.Choose_to);
                    close_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    tv_single.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT_GetSetGo.class);
                            // The listeners run at click time. They read USER_SUBJECT_NAME and
                            // personalizedModelArrayList then, not when the dialog was built.
                            intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("serviceName", "getsetgo");
                            intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("testType", "getsetgotest");
                            // choiceType "1" is the single-chapter choice and "2" the
                            // multiple-chapter choice; the other extras are identical.
                            intent.putExtra("choiceType", "1");
                            startActivity(intent);
                        }
                    });
                    tv_multiple.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, MCT_GetSetGo.class);
                            intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("serviceName", "getsetgo");
                            intent.putExtra("serviceId", personalizedModelArrayList.get(position).getService_id());
                            intent.putExtra("testType", "getsetgotest");
                            intent.putExtra("choiceType", "2");
                            startActivity(intent);
                        }
                    });

                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (personalizedModelArrayList.get(position).getSerViceName().equalsIgnoreCase("Essay")) {
                Intent essayINstruction = new Intent(PersonalizeActivityCanvas.this, EssayInstructionActivity.class);
                essayINstruction.putExtra("subject_name", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                essayINstruction.putExtra("chapter_name", pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                essayINstruction.putExtra("service_id", personalizedModelArrayList.get(position).getService_id());
                Singleton.getInstance().service_type = "Essay";
                essayINstruction.putExtra("chapter_id", personalizedModelArrayList.get(position).getContainer_id());
            } else {

                SharedPreferences subscriptionInfo_pref_check = SharedPrefrences.getPreferences_SubscritionInfo(PersonalizeActivityCanvas.this);
                System.out.println("subscription_ststus" + subscriptionInfo_pref_check.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                // The subscription status is read again here with the same key; "1" means
                // subscribed, as in the branches above.
                if (subscriptionInfo_pref_check.getString(PPUConstants.SUBSCRIPTION_STATUS, "").equalsIgnoreCase("1")) {
                    if (position > 0) {

                        if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {

                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 30 " + position);

                            }

                        } else {
                            openPreviousUnreadContent();
                        }
                    } else {
                        PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                        if (ckeck_for_move_item) {
                            alexMovePosTrack = position;
                            AfterBroadCastLoadJourney(position, holder);
                            Log.e(TAG, "serviceClick:  Afterbroadcast 31 " + position);

                        }
                    }
                } else {

                    String chapId = getChapterId;
                    boolean isTestAvailableRecord = false;

                    // Any service not matched above goes through the same quota gate as Lesson and
                    // Mind Map. The first arr_freemium entry for this chapter supplies the counts.
                    if (PPUConstants.arr_freemium != null && PPUConstants.arr_freemium.size() > 0) {

                        for (i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                            if (chapId.equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getChapter_id())) {

                                String f_id = PPUConstants.arr_freemium.get(i).getContent_id();

                                if (f_id.contains(",")) {
                                    String fff[] = f_id.split("\\s*,\\s*");
                                    List<String> fArray = Arrays.asList(fff);
                                    boolean isTestAvailable = false;
                                    for (int j = 0; j < fArray.size(); j++) {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(fArray.get(j))) {
                                            isTestAvailable = true;
                                        }
                                    }
                                    isTestAvailableRecord = isTestAvailable;
                                } else {
                                    try {
                                        if (personalizedModelArrayList.get(position).getContent_id().equalsIgnoreCase(PPUConstants.arr_freemium.get(i).getContent_id())) {
                                            isTestAvailableRecord = true;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }

                                PPUConstants.freemium_content_count = PPUConstants.arr_freemium.get(i).getFreemium_count();
                                PPUConstants.freemium_total_count = PPUConstants.arr_freemium.get(i).getCount_number();
                                break;
                            }
                        }

                    }

                    // The blocking rule is the same as in the concept-video branch. Zero or
                    // negative quota with no free-listed match shows freemiumMsg1 when the total
                    // exceeds freemium_content_count_fix, and freemiumMsg2 otherwise.
                    if (((PPUConstants.freemium_content_count <= 0) && (!isTestAvailableRecord))) {
                        if (PPUConstants.freemium_content_count <= 0 && PPUConstants.freemium_total_count > PPUConstants.freemium_content_count_fix) {

                            openmsgDlg(Constants.freemiumMsg1, 1);
                        } else if ((PPUConstants.freemium_content_count <= 0) && (PPUConstants.freemium_total_count == PPUConstants.freemium_content_count_fix)) {

                            openmsgDlg(Constants.freemiumMsg2, 2);
                        } else {
                            openmsgDlg(Constants.freemiumMsg2, 2);
                        }
                    } else {
                        if (position > 0) {

                            if (personalizedModelArrayList.get(position - 1).getAccess_status() == 1) {
                                PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                        PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                        personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                                if (ckeck_for_move_item) {
                                    alexMovePosTrack = position;
                                    AfterBroadCastLoadJourney(position, holder);
                                    Log.e(TAG, "serviceClick:  Afterbroadcast 30 " + position);

                                }

                            } else {
                                openPreviousUnreadContent();
                            }
                        } else {
                            PlayContent.PlayContentService(PersonalizeActivityCanvas.this, personalizedModelArrayList.get(position).getVideo_url(), personalizedModelArrayList.get(position).getSerViceName(),
                                    PPUConstants.Indo_ChapterName, personalizedModelArrayList.get(position).getContent_id(), position, icon_color, personalizedModelArrayList.get(position).getService_id(),
                                    personalizedModelArrayList.get(0).getContainer_id(), personalizedModelArrayList.get(position).getTitle(), personalizedModelArrayList.get(position).getContent_feedback_status());
                            if (ckeck_for_move_item) {
                                alexMovePosTrack = position;
                                AfterBroadCastLoadJourney(position, holder);
                                Log.e(TAG, "serviceClick:  Afterbroadcast 31 " + position);

                            }
                        }
                    }
                }
            }
        }
    }

    // Animates each segment of list2 towards the matching segment of onelastlist, one after another.
    private void AnimationPoints(int positon, boolean status) {

        Log.e("ContentValues", "AnimationPoints:  inside " + positon + " status " + status);

        // Nothing animates unless CustomPathView.drawModelMotions, onelastlist and list2 are all
        // non-empty.
        if (CustomPathView.drawModelMotions != null && CustomPathView.drawModelMotions.size() > 0) {

            if (onelastlist != null && onelastlist.size() > 0) {

            ValueAnimator[] animators = new ValueAnimator[onelastlist.size()];

            if (list2 != null && list2.size() > 0) {

                if (onelastlist != null && onelastlist.size() > 0) {

                    for (int k = 0; k < onelastlist.size(); k++) {

                        if (k < list2.size() && k < onelastlist.size()) {

                            // The listener below needs an effectively final copy of k to know
                            // which segment it updates.
                            final int finalK = k;
                            // Each segment moves from its current list2 coordinates to the
                            // matching onelastlist coordinates. All four endpoints share one
                            // animator, so both ends of a segment move together.
                            PropertyValuesHolder propertyValuesHolder_x1 = PropertyValuesHolder.ofFloat(PROPERTY_X1, list2.get(finalK).getP0x(), onelastlist.get(finalK).getP0x());

                            PropertyValuesHolder propertyValuesHolder_y1 = PropertyValuesHolder.ofFloat(PROPERTY_Y1, list2.get(finalK).getP0y(), onelastlist.get(finalK).getP0y());

                            PropertyValuesHolder propertyValuesHolder_x2 = PropertyValuesHolder.ofFloat(PROPERTY_X2, list2.get(finalK).getP1x(), onelastlist.get(finalK).getP1x());

                            PropertyValuesHolder propertyValuesHolder_y2 = PropertyValuesHolder.ofFloat(PROPERTY_Y2, list2.get(finalK).getP1y(), onelastlist.get(finalK).getP1y());

                            ValueAnimator valueAnimator = new ValueAnimator();
                            valueAnimator.setValues(
                                    propertyValuesHolder_x1,
                                    propertyValuesHolder_y1,
                                    propertyValuesHolder_x2,
                                    propertyValuesHolder_y2);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    float x1 = (float) animation.getAnimatedValue(PROPERTY_X1);
                                    float y1 = (float) animation.getAnimatedValue(PROPERTY_Y1);
                                    float x2 = (float) animation.getAnimatedValue(PROPERTY_X2);
                                    float y2 = (float) animation.getAnimatedValue(PROPERTY_Y2);

                                    // list2 is a static field, so it is checked again on every
                                    // frame before its entries are written in place.
                                    if (list2 != null && list2.size() > 0) {
                                        list2.get(finalK).setP0x(x1);
                                        list2.get(finalK).setP0y(y1);
                                        list2.get(finalK).setP1x(x2);
                                        list2.get(finalK).setP1y(y2);
                                    }

                                }
                            });

                            animators[k] = valueAnimator;
                        }

                    }

                    AnimatorSet animatorSet = new AnimatorSet();
                    // The segments play one after another in index order, not all at once.
                    animatorSet.playSequentially(animators);
                    // AnimatorSet.setDuration overrides each child's duration, so every segment
                    // runs Animation_Duration ms and the whole chain runs n times that. For
                    // example, 4 segments at 500 ms take 2000 ms. If Animation_Duration is never
                    // assigned it stays 0 and each segment jumps straight to its end.
                    animatorSet.setDuration(Animation_Duration);
                    animatorSet.setInterpolator(new LinearInterpolator());

                    animatorSet.start();
                }
            }

            }
        }
    }

    private void setServiceIcon(int serviceId, String serviceIcon, ImageView iv_serviceIcon) {

        try {
            if (serviceIcon != null) {
                if (serviceIcon.contains("ess_icons")) {
                    // The URL is split around the "ess_icons" marker. For example,
                    // "a/ess_icons/b.png" with SCREEN_SIZE "xhdpi" becomes
                    // "a/ess_icons/xhdpi/pl/b.png". If the marker ends the string, split drops the
                    // empty tail, and the exception lands in the catch below without loading an
                    // image.
                    String[] iconUrl = serviceIcon.split("ess_icons");
                    String icon1;

                    // A screen size of "unknown" leaves the icon path unchanged.
                    if (PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        icon1 = serviceIcon;
                    } else {
                        String icon = iconUrl[0];
                        icon1 = icon + "ess_icons/" + PPUConstants.SCREEN_SIZE + "/pl" + iconUrl[1];
                    }

                    String iconUrlNew = PPUConstants.Fetch_domain_WithoutVersion(this) + "/images/icons/" + icon1;

                    if (Device_info.isTablet(this)) {
                        // replace changes every "1x" in the whole URL, not just the first one.
                        if (iconUrlNew.contains("1x")) {
                            iconUrlNew = iconUrlNew.replace("1x", "3x");
                        }
                    }

                    // Permission 549 only picks which placeholder and error images are shown. The
                    // same URL is loaded either way.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(this)
                                .load(iconUrlNew)
                                .placeholder(R.mipmap.img_placeholder_new)   // optional
                                .error(R.drawable.img_placeholder_new)      // optional
                                .into(iv_serviceIcon);

                    } else {
                        Picasso.with(this)
                                .load(iconUrlNew)
                                .placeholder(R.mipmap.img_placeholder_alonegirl)   // optional
                                .error(R.drawable.img_placeholder_alonegirl)      // optional
                                .into(iv_serviceIcon);
                    }
                    LogEm.e("EM", ":::::::::Image Url:::::" + iconUrlNew);
                }
                else {
                    if (Util.checkWebGatePermission(549, "")) {

                        Picasso.with(this)
                                .load(serviceIcon)
                                .placeholder(R.mipmap.img_placeholder_new)   // optional
                                .error(R.drawable.img_placeholder_new)      // optional
                                .into(iv_serviceIcon);

                    } else {
                        Picasso.with(this)
                                .load(serviceIcon)
                                .placeholder(R.mipmap.img_placeholder_alonegirl)   // optional
                                .error(R.drawable.img_placeholder_alonegirl)      // optional
                                .into(iv_serviceIcon);
                    }

                }
            }

        } catch (Exception e) {
            // Any failure here is only logged, and the ImageView keeps whatever it showed before.
            e.printStackTrace();
        }

    }

    // Waits for the quick test broadcast, then unlocks the item and reloads the journey.
    private void AfterBroadCastLoadJourney(final int position, final Adapter_Personalized.ViewHolder holder) {

        Log.e("ContentValues", "AfterBroadCastLoadJourney: Inside  AfterBroadCastLoadJourney  "+position+"  boolean  ");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("quicktest.broadcast");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Log.e("ContentValues", "AfterBroadCastLoadJourney: onreceiver  AfterBroadCastLoadJourney  "+position+"  boolean  ");

                // The item at position is unlocked whether or not the later branches apply.
                personalizedModelArrayList.get(position).setAccess_status(1);
                personalizedModelArrayList.get(position).setIsNextAccess(1);

                // Only items marked "suggestion" (any letter case) may also unlock the next item.
                if (personalizedModelArrayList.get(position).getIsSuggestion() != null
                        && !personalizedModelArrayList.get(position).getIsSuggestion().equalsIgnoreCase("")
                        && personalizedModelArrayList.get(position).getIsSuggestion().equalsIgnoreCase("suggestion")) {

                    // The next item is unlocked and becomes the reload target only if it exists
                    // and is a heading. Otherwise the reload stays at position.
                    if (position + 1 < personalizedModelArrayList.size()) {
                        if (personalizedModelArrayList.get(position + 1).getIsHeading() == 1) {

                            personalizedModelArrayList.get(position + 1).setAccess_status(1);

                            reloadJournery(position + 1,holder,false);
                            Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  1  "+(position+1)+"  boolean  ");
                        } else {

                            reloadJournery(position,holder,false);
                            Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  2  "+position+"  boolean  ");
                        }

                    }
                    else {
                        Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  3  "+position+"  boolean  ");

                        reloadJournery(position,holder,false);

                    }

                } else {
                    Log.e("ContentValues", "AfterBroadCastLoadJourney: AfterBroadCastLoadJourney AfterBroadCastLoadJourney  4  "+position+"  boolean  ");
                    reloadJournery(position,holder,false);

                }
            }
        };
        // With RECEIVER_NOT_EXPORTED, "quicktest.broadcast" is delivered only from within this
        // app. The receiver is removed again in reloadJournery once it has fired.
        registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

    }
    private void reloadJournery(final int position, Adapter_Personalized.ViewHolder holder, final boolean status) {
        Log.e("ContentValues", "reloadJournery: inside reloadJournery "+position+"  boolean  "+ status);

        // The flag passed to StartFunction is false only when position is exactly one past
        // prev_pos. Any other gap, including zero or a step backwards, passes true.
        if (position - prev_pos==1){

            StartFunction(alexnew,position,false);

        }
        else {

            StartFunction(alexnew,position,true);
        }

        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // a repeat call is caught here and only logged.
        try {
            if (broadcastReceiver!=null){

                unregisterReceiver(broadcastReceiver);
                Log.e("ContentValues", "reloadJournery:  broadcast unregisterd ");
            }
        }
        catch ( Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the freemium sheet with the given message. position indexes
     * personalizedModelArrayList; the NCERT and previous-paper buttons copy that item's subject
     * and chapter into preferences. The show count is updated every time the sheet opens.
     */
    private void openmsgDlgQuick(final String filesNotDownloadedYet, final int position) {
        BottomSheetDialog bottomSheetDialog;
        if (Device_info.isTablet(this)) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        } else {
            bottomSheetDialog = new BottomSheetDialog(this);
        }
        final BottomSheetDialog dialog = bottomSheetDialog;
        // Android requires window features to be requested before setContentView, so this call
        // must stay above the layout being set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own background show.
        // This throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = dialog.findViewById(R.id.circle_img);
        // Tablets set the artwork as a background, phones as the image source, so the two scale
        // differently.
        if (Device_info.isTablet(this)) {
            circle_img.setBackgroundResource(R.drawable.freemium_adaptive_tablet);
        } else {
            circle_img.setImageResource(R.drawable.freemium_adaptive);
        }
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        TextView txt_Playlist = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_Unlimitted = dialog.findViewById(R.id.txt_Extra);
        txt_Unlimitted.setVisibility(View.VISIBLE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Unlimitted.setText(Constants.freemiumMsg11);
        txt_revised.setText(Constants.freemiummsg7);
        txt_NCERT.setText(Constants.freemiummsg8);
        // NCERT is offered only when quiz_isNcetAvailable is exactly 1; any other value hides it.
        if (PPUConstants.quiz_isNcetAvailable == 1) {
            txt_NCERT.setVisibility(View.VISIBLE);
        } else {
            txt_NCERT.setVisibility(View.GONE);
        }
        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(filesNotDownloadedYet);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        // This text is set but hidden on the next line, so it is not shown in this dialog.
        show_txt1.setText(PPUConstants.freemium_content_total_count + " " + Constants.content_consumption_out + " " + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");
        show_txt1.setVisibility(View.GONE);
        GenericFontManager.setFontFamily(getBaseContext(), show_txt, 2);
        GenericFontManager.setFontFamily(getBaseContext(), show_txt1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_previous, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_NCERT, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_revised, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_Unlimitted, 2);
        // Service_url must be non-null here, since equalsIgnoreCase is called on it. The revision
        // button appears only for a non-empty URL.
        if (!Singleton.Service_url.equalsIgnoreCase("") && Singleton.Service_url.length() > 0) {
            txt_revised.setVisibility(View.VISIBLE);
        } else {
            txt_revised.setVisibility(View.GONE);
        }
        View.OnClickListener revisedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!Singleton.Service_url.equalsIgnoreCase("")) {
                        Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                        Intent activity;

                        // The flag picks between the two player screens. Both intents carry the
                        // same extras, so keep them in step when changing one.
                        if (PPUConstants.Exoplayer2) {
                            activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class);
                            activity.setData(Uri.parse(Singleton.Service_url));
                            activity.putExtra("content_id", 3);
                            // A later putExtra with the same key replaces the earlier one. The
                            // player receives Service_content_id under "content_id", not 3.
                            activity.putExtra("content_id", Singleton.Service_content_id);
                            activity.putExtra("which_screen_lpt", "new_learn_flow");
                            activity.putExtra("service_id", Singleton.Service_id);
                            activity.putExtra("icon_color", Singleton.Service_icon_color);
                            activity.putExtra("anim_service_id", Singleton.Service_id);
                            activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                            activity.putExtra("content_type", 3);
                            PersonalizeActivityCanvas.this.startActivity(activity);
                        } else {

                            activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class);
                            activity.setData(Uri.parse(Singleton.Service_url));
                            activity.putExtra("content_id", 3);
                            activity.putExtra("content_id", Singleton.Service_content_id);
                            activity.putExtra("which_screen_lpt", "new_learn_flow");
                            activity.putExtra("service_id", Singleton.Service_id);
                            activity.putExtra("icon_color", Singleton.Service_icon_color);
                            activity.putExtra("anim_service_id", Singleton.Service_id);
                            activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                            activity.putExtra("content_type", 3);
                            PersonalizeActivityCanvas.this.startActivity(activity);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the sheet closes even when the URL is empty or starting the
                // player fails.
                dialog.dismiss();
            }
        };
        txt_revised.setOnClickListener(revisedClickListener);
        View.OnClickListener ncertClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The tablet branch returns early, so the phone code below runs only on phones.
                if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                    // Concatenating with "" stores the text "null" when a getter returns null.
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + personalizedModelArrayList.get(position).getSubject_id());
                    editor.putString(PPUConstants.USER_CHAPTER_ID, "" + personalizedModelArrayList.get(position).getChapter_id());
                    editor.putString(PPUConstants.USER_SUBJECT_NAME, "" + personalizedModelArrayList.get(position).getSubject_name());
                    editor.putString(PPUConstants.USER_CHAPTER_NAME, "" + personalizedModelArrayList.get(position).getChapterName());
                    PPUConstants.Indo_SubjectName = personalizedModelArrayList.get(position).getSubject_name();
                    PPUConstants.serch_subjectName = personalizedModelArrayList.get(position).getSubject_name();
                    // commit() writes synchronously, so the chapter and subject values are saved
                    // before the next screen starts.
                    editor.commit();
                    intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("lpt_status", "1,1,1");
                    intent.putExtra("chapter_name_indo", personalizedModelArrayList.get(position).getChapterName());
                    intent.putExtra("icon_color", PersonalizeActivityCanvas.this.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                    intent.putExtra("pager_position", 1);
                    PersonalizeActivityCanvas.this.startActivity(intent);
                    dialog.dismiss();
                    return;
                }
                SharedPreferences.Editor editor2 = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                editor2.putString(PPUConstants.USER_SUBJECT_ID, "" + personalizedModelArrayList.get(position).getSubject_id());
                editor2.putString(PPUConstants.USER_CHAPTER_ID, "" + personalizedModelArrayList.get(position).getChapter_id());
                editor2.putString(PPUConstants.USER_SUBJECT_NAME, "" + personalizedModelArrayList.get(position).getSubject_name());
                editor2.putString(PPUConstants.USER_CHAPTER_NAME, "" + personalizedModelArrayList.get(position).getChapterName());
                PPUConstants.Indo_SubjectName = personalizedModelArrayList.get(position).getSubject_name();
                PPUConstants.serch_subjectName = personalizedModelArrayList.get(position).getSubject_name();
                editor2.commit();
                intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_LPT.class);
                intent.putExtra("lpt_status", "1,1,1");
                intent.putExtra("chapter_name_indo", personalizedModelArrayList.get(position).getChapterName());
                intent.putExtra("icon_color", PersonalizeActivityCanvas.this.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                intent.putExtra("pager_position", 1);
                PersonalizeActivityCanvas.this.startActivity(intent);
                dialog.dismiss();
            }
        };
        txt_NCERT.setOnClickListener(ncertClickListener);
        View.OnClickListener previousClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                editor.putString(PPUConstants.USER_SUBJECT_ID, String.valueOf(personalizedModelArrayList.get(position).getSubject_id()));
                // The name is stored as returned, without the "" prefix used in the NCERT
                // listener.
                editor.putString(PPUConstants.USER_SUBJECT_NAME, personalizedModelArrayList.get(position).getSubject_name());
                editor.commit();
                // A non-empty board service id always goes to the board-paper list, on tablets and
                // phones alike. Otherwise the device type picks the chapter screen.
                if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
                    Intent activity = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                    activity.putExtra("subjectName", personalizedModelArrayList.get(position).getSubject_name());
                    activity.putExtra("serviceName", Singleton.Service_name_board);
                    activity.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                    activity.putExtra("testType", "board_paper_list");
                    activity.putExtra("serviceId", Singleton.Service_id_board);
                    PersonalizeActivityCanvas.this.startActivity(activity);
                } else if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                    Intent activity2 = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter_tab.class);
                    // Image URL and video count are passed as empty strings on this path.
                    activity2.putExtra("Img URL", "");
                    activity2.putExtra("SUBJECT_NAME", personalizedModelArrayList.get(position).getSubject_name());
                    activity2.putExtra("Video_count", "");
                    activity2.putExtra("Img Color", Singleton.getInstance().icon_color);
                    PersonalizeActivityCanvas.this.startActivity(activity2);
                } else {
                    Intent activity3 = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter.class);
                    activity3.putExtra("Img URL", "");
                    activity3.putExtra("SUBJECT_NAME", personalizedModelArrayList.get(position).getSubject_name());
                    activity3.putExtra("Video_count", "");
                    activity3.putExtra("Img Color", Singleton.getInstance().icon_color);
                    PersonalizeActivityCanvas.this.startActivity(activity3);
                }
                dialog.dismiss();
            }
        };
        txt_previous.setOnClickListener(previousClickListener);
        View.OnClickListener unlimitedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase pager. This button is visible only in the Quick dialog.
                Intent intent = new Intent(PersonalizeActivityCanvas.this, Buy_Pager.class);
                startActivity(intent);
                dialog.dismiss();
            }
        };
        txt_Unlimitted.setOnClickListener(unlimitedClickListener);
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        img_cancel.setOnClickListener(cancelClickListener);
        if (Device_info.isTablet(this)) {
            // Tablets get a fixed 800 x 600 pixel window, centred, so the sheet sits
            // mid-screen instead of at the bottom. This is set after setContentView and before
            // show.
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Runs after show(), once per dialog opened, whether or not the user taps anything.
        Utils.maintainFreemiumShowCount(this);
    }

    /**
     * Shows the freemium sheet with the given message. Here position only picks the artwork: 1
     * gives the "fast" image, any other value the "slow" one. It is never used as a list index.
     */
    private void openmsgDlg(final String filesNotDownloadedYet, int position) {
        BottomSheetDialog bottomSheetDialog;
        if (Device_info.isTablet(this)) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        } else {
            bottomSheetDialog = new BottomSheetDialog(this);
        }
        final BottomSheetDialog dialog = bottomSheetDialog;
        // The no-title feature must be requested before setContentView below, or Android
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = dialog.findViewById(R.id.circle_img);
        if (Device_info.isTablet(this)) {
            if (position == 1) {
                circle_img.setBackgroundResource(R.drawable.freemium_fast_tablet);
            } else {
                circle_img.setBackgroundResource(R.drawable.freemium_slow_tablet);
            }
        } else if (position == 1) {
            circle_img.setImageResource(R.drawable.freemium_fast);
        } else {
            circle_img.setImageResource(R.drawable.freemium_slow);
        }
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_revised = dialog.findViewById(R.id.txt_revised);
        TextView show_txt1 = dialog.findViewById(R.id.show_txt1);
        // The total count fills both slots. For example, a count of 5 reads "5 out of 5 " followed
        // by freemiumMsg17.
        show_txt1.setText(PPUConstants.freemium_content_total_count + " out of " + PPUConstants.freemium_content_total_count + " " + Constants.freemiumMsg17);
        show_txt1.setVisibility(View.VISIBLE);
        TextView txt_NCERT = dialog.findViewById(R.id.txt_NCERT);
        TextView txt_previous = dialog.findViewById(R.id.txt_previous);
        txt_previous.setPaintFlags(txt_previous.getPaintFlags());
        TextView txt_Playlist = dialog.findViewById(R.id.txt_Playlist);
        TextView txt_Unlimitted = dialog.findViewById(R.id.txt_Extra);
        txt_Unlimitted.setVisibility(View.GONE);
        txt_previous.setVisibility(View.VISIBLE);
        txt_Playlist.setVisibility(View.GONE);
        txt_Unlimitted.setText(Constants.freemiumMsg11);
        txt_Unlimitted.setPaintFlags(txt_Unlimitted.getPaintFlags());
        txt_revised.setText(Constants.freemiummsg7);
        // The revision and NCERT buttons take txt_Unlimitted's paint flags, so all three draw text
        // the same way.
        txt_revised.setPaintFlags(txt_Unlimitted.getPaintFlags());
        txt_NCERT.setText(Constants.freemiummsg8);
        // Unlike the Quick dialog, NCERT is always visible here, whatever quiz_isNcetAvailable
        // holds.
        txt_NCERT.setVisibility(View.VISIBLE);
        txt_NCERT.setPaintFlags(txt_Unlimitted.getPaintFlags());
        TextView show_txt = dialog.findViewById(R.id.show_txt);
        show_txt.setVisibility(View.VISIBLE);
        show_txt.setText(filesNotDownloadedYet);
        // The board-paper button needs both a non-empty board service id and
        // quiz_isBoardPaperAvailable equal to 1. This overrides the VISIBLE set above.
        if (Singleton.Service_id_board.equalsIgnoreCase("")) {
            txt_previous.setVisibility(View.GONE);
        } else if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
            txt_previous.setVisibility(View.VISIBLE);
        } else {
            txt_previous.setVisibility(View.GONE);
        }
        // The null check comes first, so a null URL hides the button instead of throwing.
        if (Singleton.Service_url == null || Singleton.Service_url.equalsIgnoreCase("")) {
            txt_revised.setVisibility(View.GONE);
        } else {
            txt_revised.setVisibility(View.VISIBLE);
        }
        View.OnClickListener revisedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No try here. If the player fails to start, the exception leaves the listener
                // before dismiss() runs.
                Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                Intent activity;

                if (PPUConstants.Exoplayer2) {
                    activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetail.class);
                    activity.setData(Uri.parse(Singleton.Service_url));
                    activity.putExtra("content_id", 3);
                    // A later putExtra with the same key replaces the earlier one. The player
                    // receives Service_content_id under "content_id", not 3.
                    activity.putExtra("content_id", Singleton.Service_content_id);
                    activity.putExtra("which_screen_lpt", "new_learn_flow");
                    activity.putExtra("service_id", Singleton.Service_id);
                    activity.putExtra("icon_color", Singleton.Service_icon_color);
                    activity.putExtra("anim_service_id", Singleton.Service_id);
                    activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                    activity.putExtra("content_type", 3);
                    PersonalizeActivityCanvas.this.startActivity(activity);
                } else {

                    activity = new Intent(PersonalizeActivityCanvas.this, VideoPlayerForDetailOld.class);
                    activity.setData(Uri.parse(Singleton.Service_url));
                    activity.putExtra("content_id", 3);
                    activity.putExtra("content_id", Singleton.Service_content_id);
                    activity.putExtra("which_screen_lpt", "new_learn_flow");
                    activity.putExtra("service_id", Singleton.Service_id);
                    activity.putExtra("icon_color", Singleton.Service_icon_color);
                    activity.putExtra("anim_service_id", Singleton.Service_id);
                    activity.putExtra("feedback_status", Singleton.getInstance().feedback_status);
                    activity.putExtra("content_type", 3);
                    PersonalizeActivityCanvas.this.startActivity(activity);
                }
                dialog.dismiss();
            }
        };
        txt_revised.setOnClickListener(revisedClickListener);
        View.OnClickListener ncertClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                try {
                    if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                        intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_Chapter_tab.class);
                        // Unlike the Quick dialog, this reuses the current LPT_status and
                        // getLeafName. It does not read personalizedModelArrayList or write
                        // preferences.
                        intent.putExtra("lpt_status", PPUConstants.LPT_status);
                        intent.putExtra("chapter_name_indo", getLeafName);
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("isSurveyShow", true);
                        intent.putExtra("pager_position", 1);
                        PersonalizeActivityCanvas.this.startActivity(intent);
                        // dismiss() is inside the try, so a failure while building or starting the
                        // intent leaves the sheet open.
                        dialog.dismiss();
                        return;
                    }
                    intent = new Intent(PersonalizeActivityCanvas.this, Indo_Activity_LPT.class);
                    intent.putExtra("lpt_status", PPUConstants.LPT_status);
                    intent.putExtra("chapter_name_indo", getLeafName);
                    intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                    intent.putExtra("isSurveyShow", true);
                    intent.putExtra("pager_position", 1);
                    PersonalizeActivityCanvas.this.startActivity(intent);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        txt_NCERT.setOnClickListener(ncertClickListener);
        View.OnClickListener previousClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activity = new Intent(PersonalizeActivityCanvas.this, BoardPaper.class);
                // getSubjectName is read at tap time and stays "" unless assigned elsewhere.
                activity.putExtra("subjectName", getSubjectName);
                activity.putExtra("serviceName", Singleton.Service_name_board);
                activity.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                activity.putExtra("testType", "board_paper_list");
                activity.putExtra("serviceId", Singleton.Service_id_board);
                PersonalizeActivityCanvas.this.startActivity(activity);
                dialog.dismiss();
            }
        };
        txt_previous.setOnClickListener(previousClickListener);
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        img_cancel.setOnClickListener(cancelClickListener);
        if (Device_info.isTablet(this)) {
            // Tablets get a fixed 800 x 600 pixel window, centred, so the sheet sits
            // mid-screen. This is set before show.
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        Utils.maintainFreemiumShowCount(this);
    }

    /**
     * Shows the freemium bottom sheet with show_data as the message. It offers video, chapter, buy
     * and board paper actions, and each action dismisses the sheet once it starts its screen.
     */
    private void openmsgDlg(String show_data) {
        final BottomSheetDialog dialog;

        if (Device_info.isTablet(this))
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        else
            dialog = new BottomSheetDialog(this);
        // requestWindowFeature must come before setContentView, because a window feature cannot be
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_freemium_model);
        ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

        if (Device_info.isTablet(this))
            circle_img.setBackgroundResource(R.drawable.freemium_qna_tablet);
        else
            circle_img.setImageResource(R.drawable.freemium_qna);

        ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
        TextView txt_recommended = (TextView) dialog.findViewById(R.id.txt_revised);
        TextView txt_NCERT = (TextView) dialog.findViewById(R.id.txt_NCERT);
        TextView txt_privous = (TextView) dialog.findViewById(R.id.txt_previous);
        txt_privous.setPaintFlags(txt_privous.getPaintFlags());

        TextView txt_buy = (TextView) dialog.findViewById(R.id.txt_Playlist);
        TextView txt_buy_packet = (TextView) dialog.findViewById(R.id.txt_Extra);
        txt_buy_packet.setVisibility(View.VISIBLE);
        txt_privous.setVisibility(View.VISIBLE);
        txt_buy.setVisibility(View.GONE);

        txt_buy_packet.setText(Constants.freemiumMsg11);
        txt_buy_packet.setPaintFlags(txt_buy_packet.getPaintFlags());
        txt_recommended.setText(Constants.freemiummsg7);
        txt_recommended.setPaintFlags(txt_buy_packet.getPaintFlags());
        txt_NCERT.setText(Constants.freemiummsg8);
        txt_NCERT.setPaintFlags(txt_buy_packet.getPaintFlags());

        TextView txt_show = (TextView) dialog.findViewById(R.id.show_txt);
        txt_show.setVisibility(View.VISIBLE);
        txt_show.setText(show_data);

        GenericFontManager.setFontFamily(getBaseContext(), txt_show, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_privous, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_NCERT, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_recommended, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_buy_packet, 2);

        TextView txt_show1 = (TextView) dialog.findViewById(R.id.show_txt1);
        txt_show1.setText(PPUConstants.freemium_content_total_count + " " + Constants.content_consumption_out + " "
                + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");
        txt_show1.setVisibility(View.GONE);

        // The recommended-video link is offered only when a service URL is set. Its click handler
        // checks the same condition again before starting playback.
        if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase(""))
            txt_recommended.setVisibility(View.VISIBLE);
        else
            txt_recommended.setVisibility(View.GONE);

        // Board papers are offered only when a board service id exists and
        // PPUConstants.quiz_isBoardPaperAvailable is 1.
        if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
            if (PPUConstants.quiz_isBoardPaperAvailable == 1)
                txt_privous.setVisibility(View.VISIBLE);
            else
                txt_privous.setVisibility(View.GONE);
        } else {
            txt_privous.setVisibility(View.GONE);
        }
        txt_recommended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Singleton.Service_url != null && !Singleton.Service_url.equalsIgnoreCase("")) {
                    Utils.stopMainVideoPlayerinPip(PersonalizeActivityCanvas.this);
                    if (PPUConstants.Exoplayer2) {
                        // content_id is put twice. The second putExtra replaces the first, so the
                        // player receives Service_content_id.
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                VideoPlayerForDetail.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);
                        startActivity(intent);


                    } else {

                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);
                        startActivity(intent);
                    }
                    // The sheet stays open if the service URL was cleared after it was shown.
                    dialog.dismiss();
                }
            }
        });

        txt_NCERT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Device_info.isTablet(PersonalizeActivityCanvas.this)) {
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                Indo_Activity_Chapter_tab.class);
                        intent.putExtra("lpt_status", PPUConstants.LPT_status);
                        intent.putExtra("chapter_name_indo", getLeafName);
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("isSurveyShow", true);
                        intent.putExtra("pager_position", 1);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                Indo_Activity_LPT.class);
                        intent.putExtra("lpt_status", PPUConstants.LPT_status);
                        intent.putExtra("chapter_name_indo", getLeafName);
                        intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                        intent.putExtra("isSurveyShow", true);
                        intent.putExtra("pager_position", 1);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_buy_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        PersonalizeActivityCanvas.this,
                        Buy_Pager.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        txt_privous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
                        Intent intent = new Intent(
                                PersonalizeActivityCanvas.this,
                                BoardPaper.class);
                        intent.putExtra("subjectName", getSubjectName);
                        intent.putExtra("serviceName",
                                Singleton.Service_name_board);
                        intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                        intent.putExtra("testType", "board_paper_list");
                        intent.putExtra("serviceId", Singleton.Service_id_board);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // On tablets the window is fixed at 800 by 600 pixels and centred. This is set after
        // setContentView and before show.
        if (Device_info.isTablet(this)) {
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
        // Runs on every call, once the sheet is shown.
        Utils.maintainFreemiumShowCount(this);
    }


    /**
     * Registers a receiver for quicktest.broadcast that unlocks the tapped item, applies any path
     * switch from the quick test report and then reloads the journey.
     */
    private void broadCastReceiverMethod(int position, Adapter_Personalized.ViewHolder holder, int quick_pos) {
        Log.e("ContentValues", "broadCastReceiverMethod: inside  " + position);
        try {
            Log.e("ContentValues", "broadCastReceiverMethod: inside  try " + position);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("quicktest.broadcast");

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // position and quick_pos are captured when the receiver is created. They index
                    // the list as it stood then, before any re-sort below.
                    personalizedModelArrayList.get(position).setAccess_status(1);
                    personalizedModelArrayList.get(position).setIsNextAccess(1);
                    // A quick_pos of -1 means there is no quick test entry to mark.
                    if (quick_pos != -1)
                        quickTestArraylist.get(quick_pos).setAccess_status(1);

                    if (QuickTestReportActivity.list_data != null && QuickTestReportActivity.list_data.size() > 0) {
                        ArrayList<QuickTestModel> list_data = QuickTestReportActivity.list_data;
                        String switch_path_to = list_data.get(0).getUserJourney().getSwitch_path_to();
                        switch_path_to.hashCode();
                        int i = 0, mcqPosition;

                        // pathGoes starts at "0", so a first report that keeps the poor path
                        // leaves the order untouched. The list is re-sorted only when the reported
                        // path differs from the last one applied.
                        if (!pathGoes.equals(switch_path_to)) {
                            mcqPosition = 0;
                            // Keeps the last index whose name is MCQ or whose service id is 25325.
                            // If nothing matches, index 0 gets the MCQ title.
                            for (int x = 0; x < personalizedModelArrayList.size(); x++) {
                                if ("MCQ".equalsIgnoreCase(personalizedModelArrayList.get(x).getSerViceName()) || personalizedModelArrayList.get(x).getService_id().equalsIgnoreCase("25325")) {
                                    mcqPosition = x;
                                }
                            }

                            // Each case sets the title before sorting, so the title sticks to the
                            // item that was at mcqPosition even after the sort moves it.
                            switch (switch_path_to) {
                                case "0":
                                    pathGoes = switch_path_to;
                                    Singleton.getInstance().mcq_level = "1";
                                    personalizedModelArrayList.get(mcqPosition).setTitle("MCQ");
                                    Log.e("Poor path" , ":::::" + "");
                                    Collections.sort(personalizedModelArrayList, poorComparator);
                                    break;

                                case "1":
                                    pathGoes = switch_path_to;
                                    Singleton.getInstance().mcq_level = "2";
                                    personalizedModelArrayList.get(mcqPosition).setTitle("MCQ");
                                    Log.e("Average path" , ":::::" + "");
                                    Collections.sort(personalizedModelArrayList, averageComparator);
                                    break;

                                case "2":
                                    pathGoes = switch_path_to;
                                    Singleton.getInstance().mcq_level = "3";
                                    // Counts Conceptual Learning items after the tapped position
                                    // and unlocks every one from the second onward. Earlier items
                                    // are not touched.
                                    for (int x = position + 1; x < personalizedModelArrayList.size(); x++) {
                                        if (personalizedModelArrayList.get(x).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                            if (++i >= 2) {     //Check the second conceptual Learning
                                                personalizedModelArrayList.get(x).setAccess_status(1);
                                                if (personalizedModelArrayList.get(x).getSerViceName().equalsIgnoreCase("Quick Test"))
                                                    break;
                                            }
                                        }
                                    }
                                    personalizedModelArrayList.get(mcqPosition).setTitle("MCQ");
                                    Log.e("Excellent path" , ":::::" + "");
                                    Collections.sort(personalizedModelArrayList, excellentComparator);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }

                    // Runs for every broadcast, whether or not a report was waiting in list_data.
                    reloadQuickTestJourney(position, true);
                }
            };
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within the app.
            // Each call replaces the broadcastReceiver field with a new receiver.
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the suggestions from the first quick test report into list rows and shows the path
     * popup. Without a report it falls back to reloadJournery.
     */
    private void reloadQuickTestJourney(int position, boolean pos2) {
        try {
            new ArrayList<>();
            ArrayList<QuickTestModel> list_data = QuickTestReportActivity.list_data;
            if (list_data != null && list_data.size() > 0) {
                ArrayList<SuggestionModel> arr_suggestion = list_data.get(0).getArr_suggestion();
                UserPersonalizedJourney userJourney = list_data.get(0).getUserJourney();
                for (int i = 0; i < arr_suggestion.size(); i++) {
                    PersonalizedModel personalizedModel = new PersonalizedModel();
                    personalizedModel.setService_id(arr_suggestion.get(i).getServiceId());
                    personalizedModel.setContent_id(String.valueOf(arr_suggestion.get(i).getContent_id()));
                    personalizedModel.setImgage(arr_suggestion.get(i).getIcon_path());
                    personalizedModel.setSerViceName(arr_suggestion.get(i).getServiceName());
                    personalizedModel.setTitle(arr_suggestion.get(i).getTitle());
                    personalizedModel.setIsSuggestion("suggestion");
                    personalizedModel.setVideo_url(arr_suggestion.get(i).getUrl());
                    personalizedModel.setIs_content_vfx(String.valueOf(arr_suggestion.get(i).getIs_content_vfx()));
                    personalizedModel.setAccess_status(arr_suggestion.get(i).getAccess_status());
                    personalizedModel.setIsNextAccess(0);
                    personalizedModel.setIsHeading(0);
                    // Suggestions go in at the shared PPUConstants.suggestion_position, which
                    // moves past each insert. This keeps them in report order and carries over to
                    // later calls.
                    personalizedModelArrayList.add(PPUConstants.suggestion_position, personalizedModel);
                    PPUConstants.suggestion_position++;
                    suggestion_flag = true;
                }
                // Clearing the shared report means a later broadcast will not insert the same
                // suggestions again or re-apply the same path switch.
                list_data.clear();
                showJournyPopup(userJourney.getUser_path_switch_message(), userJourney.getSwitch_path_to(), userJourney.getUser_level(), personalizedModelArrayList, position);
                // suggestion_flag is never reset in this class, so once any suggestion has been
                // inserted, every later reload passes true. An empty suggestion list leaves the
                // flag as it was.
                if (suggestion_flag) {
                    Log.e("ContentValues", "reloadQuickTestJourney: position " + position + " status " + suggestion_flag);
                    reload_journy(position, true);
                } else {
                    Log.e("ContentValues", "reloadQuickTestJourney: position " + position + " status " + suggestion_flag);
                    reload_journy(position, false);
                }
            } else {
                Log.e("ContentValues", "reloadQuickTestJourney: position " + position + " status " + suggestion_flag);
                reloadJournery(position, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a row count c into a pixel height for linearLayout and also sets the static flag2.
     * Row 0 adds 12 BzSize and row 1 adds 7. Each later even row adds 8 and each later odd row
     * adds 9. With c = 4 that gives 12 + 7 + 8 + 9 = 36 BzSize. With BzSize = 10, device_specific
     * = 1 and ic_size = 20, the height is 360 + 90 + 40 = 490.
     */
    private void personaliseHeight(int c) {
        int i;
        personalise_height = 0;
        flag2 = true;

        for (i = 0; i < c; i++) {

            if (i == 0)
                personalise_height = (4 * BzSize) + (5 * BzSize) + (3 * BzSize);
            else if (i == 1)
                personalise_height = personalise_height + ((3 * BzSize) + (4 * BzSize));
            else {
                // The two even branches add the same amount, as do the two odd branches below, so
                // only the parity of i changes the result.
                if (i % 2 == 0 && i % 4 != 0) {

                    personalise_height = personalise_height + ((5 * BzSize) + (3 * BzSize));

                } else if (i % 4 == 0) {

                    personalise_height = personalise_height + ((5 * BzSize) + (3 * BzSize));

                } else if (i % 3 == 0 && i % 2 != 0) {

                    personalise_height = personalise_height + ((+6 * BzSize) + (3 * BzSize));

                } else {
                    personalise_height = personalise_height + ((+6 * BzSize) + (3 * BzSize));

                }
            }

        }
        // Added after the loop, so it applies even when c is 0 or negative and the loop never
        // runs.
        personalise_height = personalise_height + ((device_specific * 90) + (2 * ic_size));
        Log.e("ContentValues", "personaliseHeight: view_chapter_complete.getHeight()  " + personalise_height);
        // The (int) cast truncates the fraction. requestLayout is needed for the changed
        // LayoutParams height to be measured again.
        linearLayout.getLayoutParams().height = (int) personalise_height;
        linearLayout.invalidate();
        linearLayout.requestLayout();
    }


    public void reload_journy(int position, boolean rightView) {


        if (suggestion_flag){

            // unregisterReceiver throws when the receiver is not registered; that is caught here
            // so the reload still goes on.
            try {
                if(broadcastReceiver!=null) {
                    unregisterReceiver(broadcastReceiver);
                    Log.e(TAG, "reloadJournery:  broadcast unregisterd ");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Views are re-added in this order, so alexnew is drawn above start_journey_rl, which
            // is drawn above linearLayout.
            frameLayout.removeAllViews();

            // Passes the item count but never less than 4, so 2 items give 4 and 7 items give 7.
            personaliseHeight(personalizedModelArrayList.size() < 5 ? 4 : personalizedModelArrayList.size());

            frameLayout.addView(linearLayout);
            frameLayout.addView(start_journey_rl);
            frameLayout.addView(alexnew);
            Log.e(TAG, "reload_journy:linearLayout height and width; "+ PersonalizeActivityCanvas.personalise_height+" width  "+linearLayout.getWidth() );

           // Rebuilds CustomPathView.drawModelMotions from the current item list before
           // canvasMainFunc runs.
           coordinatesSuggestion(this.personalise_height);
            canvasMainFunc(position,rightView);
        }else{

            Log.e(TAG, "AfterBroadCastLoadJourney: reload_journy reload_journy  5 "+position+"  boolean  " );
            // Without suggestion_flag the view tree is left as it is and the work goes to
            // reloadJournery.
            reloadJournery(position,null, rightView);

        }

    }

    /**
     * Animates the move to path segment position and does nothing unless position indexes
     * CustomPathView.drawModelMotions. For a left move the segment is first sampled into
     * onelastlist and list2.
     */
    public void StartFunction(View view, int position, boolean rightView) {
        Log.e(TAG, "StartFunction: inside startfunction "+position +"  boolean  "+rightView);
        float x;
        float y;
        if (CustomPathView.drawModelMotions != null && CustomPathView.drawModelMotions.size() != 0 && position < CustomPathView.drawModelMotions.size()) {




            if (!rightView) {



                if (PersonalizeActivityCanvas.animation_list != null && PersonalizeActivityCanvas.animation_list.size() != 0) {

                    PersonalizeActivityCanvas.onelastlist.clear();
                    // x and y hold the previously sampled point of the curve
                    x = 0.0f;
                    y = 0.0f;
                    // t runs from 0 in BZ_FACTOR steps, and the 1.01 bound lets float rounding
                    // still reach t near 1, so a step of 0.1 gives 11 samples. BZ_FACTOR must be
                    // above zero or the loop never ends.
                    for (float t = 0.0f; t <= 1.01f; t = t + BZ_FACTOR) {
                        // Only segments 1 onward are sampled, so for position 0 onelastlist stays empty
                        // after the clear.
                        if (position < PersonalizeActivityCanvas.animation_list.size() && position > 0) {

                            Log.d(TAG, "Inside for loop: ");

                            // point of the cubic bezier curve at t
                            float pointX = (float) (Math.pow(1 - t, 3) * animation_list.get(position).getP0x() + 3 * Math.pow((1 - t), 2) * t * animation_list.get(position).getP1x()
                                    + 3 * (1 - t) * Math.pow(t, 2) * animation_list.get(position).getP2x() + Math.pow(t, 3) * animation_list.get(position).getP3x());
                            float pointY = (float) (Math.pow(1 - t, 3) * animation_list.get(position).getP0y() + 3 * Math.pow((1 - t), 2) * t * animation_list.get(position).getP1y()
                                    + 3 * (1 - t) * Math.pow(t, 2) * animation_list.get(position).getP2y() + Math.pow(t, 3) * animation_list.get(position).getP3y());


                            // t starts at exactly 0.0f, so this matches only the first sample,
                            // which stores a zero-length piece at the curve's start.
                            if (t == 0.0f) {

                                modelMotion = new DrawModelMotion();
                                modelMotion.setP0x(pointX);
                                modelMotion.setP0y(pointY);
                                modelMotion.setP1x(pointX);
                                modelMotion.setP1y(pointY);

                                onelastlist.add(modelMotion);
                                Log.e(TAG, "Loop: onelastlist.size  " + onelastlist.size());
                            } else {
                                // Every later sample stores a chord from the previous point to
                                // this one.
                                modelMotion = new DrawModelMotion();
                                modelMotion.setP0x(x);
                                modelMotion.setP0y(y);
                                modelMotion.setP1x(pointX);
                                modelMotion.setP1y(pointY);

                                onelastlist.add(modelMotion);
                                Log.e(TAG, "Loop: onelastlist.size  " + onelastlist.size());
                            }
                            x = pointX;
                            y = pointY;
                        }


                    }
                }

                // list2 gets one zero-length piece at each chord's start point. When onelastlist
                // is empty, list2 keeps its earlier content.
                if (onelastlist != null && onelastlist.size() > 0) {
                    list2.clear();
                    for (int i = 0; i < onelastlist.size(); i++) {


                        modelMotion = new DrawModelMotion();
                        modelMotion.setP0x(onelastlist.get(i).getP0x());
                        modelMotion.setP0y(onelastlist.get(i).getP0y());
                        modelMotion.setP1x(onelastlist.get(i).getP0x());
                        modelMotion.setP1y(onelastlist.get(i).getP0y());

                        list2.add(modelMotion);
                        Log.e(TAG, "onCreate: list2.size()  " + list2.size());

                    }

                }

                // Only the left move calls AnimationPoints, while animateQuad runs for both
                // directions.
                AnimationPoints(position, rightView);

            }


            animateQuad(view, position, rightView);


            if (position >= CustomPathView.drawModelMotions.size()) {
                position = CustomPathView.drawModelMotions.size();
            }

        }


    }



    // Builds one cubic bezier segment of the suggestion path for each personalised item.
    private void coordinatesSuggestion(float height) {
        // Screen y grows downward, so each segment climbs by lowering y. With height 2000, BzSize
        // 50 and width 1080, segment 0 runs from (540,1800) to (360,1400), segment 1 ends at
        // (540,1050) and segment 2 ends at (360,650).
        float x_init = 0.0f;
        float y_init = 0.0f;
        float Cx, Cy = 0.0f, Dx = 0.0f, Dy = 0.0f;


        // Segment i always starts at the end point of segment i-1 and is appended at index i,
        // which the get(i - 1) calls rely on.
        for (int i = 0; i < personalizedModelArrayList.size(); i++) {
            if (i == 0) {

                // The list is cleared only here, so an empty item list leaves the previous path in
                // place.
                CustomPathView.drawModelMotions.clear();
                // This is integer division, so a width of 1081 gives 540. Before layout the width
                // is 0.
                x_init = linearLayout.getWidth() / 2;
                y_init = height - (4 * BzSize);


                Cy = y_init - 5 * BzSize;

                Dx = x_init - x_init / 3.0f;
                Dy = Cy - 3 * BzSize;


                CustomPathView.animationmodel = new DrawModelMotion();
                CustomPathView.animationmodel.setP0x(x_init);
                CustomPathView.animationmodel.setP0y(y_init);
                CustomPathView.animationmodel.setP1x(x_init + 8 * BzSize);
                CustomPathView.animationmodel.setP1y(y_init - 2 * BzSize);
                CustomPathView.animationmodel.setP2x(x_init);
                CustomPathView.animationmodel.setP2y(Cy);


                CustomPathView.animationmodel.setP3x(Dx);
                CustomPathView.animationmodel.setP3y(Dy);

                CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

            } else if (i == 1) {
                y_init = Dy - 4 * BzSize;
                CustomPathView.animationmodel = new DrawModelMotion();
                CustomPathView.animationmodel.setP0x(Dx);
                CustomPathView.animationmodel.setP0y(Dy);
                CustomPathView.animationmodel.setP1x(Dx - 4 * BzSize);
                // Mirrors the previous control point's y about the joint, which keeps the vertical
                // tangent continuous: Cy 1550 and Dy 1400 give 1250.
                CustomPathView.animationmodel.setP1y(Dy - (Cy - Dy));
                CustomPathView.animationmodel.setP2x(Dx - 5 * BzSize);
                CustomPathView.animationmodel.setP2y(y_init);

                CustomPathView.animationmodel.setP3x(x_init);
                CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);
                CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

            } else {


                // Both even branches build the same shape, with the control point right of centre
                // and the end at two thirds of the start x.
                if ((i % 2 == 0) && (i % 4 != 0)) {

                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    // Mirrors the previous segment's P2y about its end point, as for segment 1.
                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    // x_init still holds the centre x set for segment 0, because later segments
                    // only change y_init.
                    Cx = x_init + 8 * BzSize;
                    y_init = Dy - 5 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);
                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx);
                    CustomPathView.animationmodel.setP2y(y_init);


                    CustomPathView.animationmodel.setP3x(Dx - Dx / 3);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);
                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);
                } else if (i % 4 == 0) {

                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    Cx = x_init + 8 * BzSize;
                    y_init = Dy - 5 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);

                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx);
                    CustomPathView.animationmodel.setP2y(y_init);


                    CustomPathView.animationmodel.setP3x(Dx - Dx / 3);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);

                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

                } else if ((i % 3 == 0) && (i % 2 != 0)) {

                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    // Odd segments bow left of their start and end back at x_init, and this branch
                    // and the last one build the same shape.
                    Cx = Dx - 3 * BzSize;
                    y_init = Dy - 6 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);
                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx - 4 * BzSize);
                    CustomPathView.animationmodel.setP2y(y_init);

                    CustomPathView.animationmodel.setP3x(x_init);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);

                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

                } else {


                    Dx = CustomPathView.drawModelMotions.get(i - 1).getP3x();
                    Dy = CustomPathView.drawModelMotions.get(i - 1).getP3y();

                    Cy = Dy - (CustomPathView.drawModelMotions.get(i - 1).getP2y() - CustomPathView.drawModelMotions.get(i - 1).getP3y());

                    Cx = Dx - 3 * BzSize;
                    y_init = Dy - 6 * BzSize;
                    CustomPathView.animationmodel = new DrawModelMotion();
                    CustomPathView.animationmodel.setP0x(Dx);
                    CustomPathView.animationmodel.setP0y(Dy);
                    CustomPathView.animationmodel.setP1x(Cx);
                    CustomPathView.animationmodel.setP1y(Cy);

                    CustomPathView.animationmodel.setP2x(Dx - 4 * BzSize);
                    CustomPathView.animationmodel.setP2y(y_init);

                    CustomPathView.animationmodel.setP3x(x_init);
                    CustomPathView.animationmodel.setP3y(y_init - 3 * BzSize);

                    CustomPathView.drawModelMotions.add(CustomPathView.animationmodel);

                }
            }
        }
    }

    // Moves the icon along the drawn path up to the given segment, then slides it beside the
    // segment's end point, while the scroll view follows the movement.
    public void animateQuad(final View v, final int counter, boolean isAnimation) {

        Log.e("ContentValues", "animateQuad: inside  "+counter+" prev_pos  "+prev_pos);

        if(CustomPathView.drawModelMotions!=null && CustomPathView.drawModelMotions.size()>0){

            // The number of segments to travel sets the duration. A move of fewer than 5 segments
            // gets more time per segment. For example, prev_pos 2 and counter 5 give 3, so a phone
            // gets (3+1)*800 = 3200 ms and a tablet 4800 ms. A move of 6 segments on a phone gets
            // 7*400 = 2800 ms.
            int duration_val_count=counter-prev_pos;
            Path slide_path = new Path();
            // View.X and View.Y set the top-left corner, so every path point is shifted by half
            // the view size to keep its centre on the curve. getHeight()/2 is integer division: a
            // height of 41 gives 20.
            float AlexHeight=(alexnew.getHeight()/2);
            float AlexWidth=(alexnew.getWidth()/2);
            Path p = new Path();
            if(isAnimation){
                // The scroll starts at the start of the segment where the icon last stopped.
                start_scroll=(int)CustomPathView.drawModelMotions.get(prev_pos).getP0y();
                if(duration_val_count<5){
                    if(Device_info.isTablet(PersonalizeActivityCanvas.this))
                        animation_duration=(duration_val_count+1)*1200;
                    else
                        animation_duration=(duration_val_count+1)*800;
                }else{
                    if(Device_info.isTablet(PersonalizeActivityCanvas.this))
                        animation_duration=(duration_val_count+1)*800;
                    else
                        animation_duration=(duration_val_count+1)*400;

                }
                // The range is inclusive of counter. Each segment starts with its own moveTo at
                // its P0, so the path is the chain of segments from prev_pos to counter. Indexes
                // past the list end are skipped, which can leave the path empty.
                for(int i=prev_pos;i<=counter;i++){
                    if(i<CustomPathView.drawModelMotions.size()) {
                        p.moveTo(CustomPathView.drawModelMotions.get(i).getP0x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP0y() - AlexHeight);
                        p.cubicTo(CustomPathView.drawModelMotions.get(i).getP1x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP1y() - AlexHeight, CustomPathView.drawModelMotions.get(i).getP2x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP2y() - AlexHeight, CustomPathView.drawModelMotions.get(i).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(i).getP3y() - AlexHeight);
                    }
                }
            }
            else{
                // Without animation, only the single segment at counter is traced. Its duration is
                // Animation_Duration times one less than the onelastlist size, or times 20 when
                // that list is null or empty. For example, a size of 6 gives 5*Animation_Duration.
                if(counter<CustomPathView.drawModelMotions.size()) {
                    if (onelastlist != null && onelastlist.size() > 0)
                        animation_duration = Animation_Duration * (onelastlist.size() - 1);
                    else
                        animation_duration = Animation_Duration * 20;
                    // The scroll starts at the start of the single segment being traced.
                    start_scroll=(int)CustomPathView.drawModelMotions.get(counter).getP0y();
                    p.moveTo(CustomPathView.drawModelMotions.get(counter).getP0x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP0y() - AlexHeight);
                    p.cubicTo(CustomPathView.drawModelMotions.get(counter).getP1x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP1y() - AlexHeight, CustomPathView.drawModelMotions.get(counter).getP2x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP2y() - AlexHeight, CustomPathView.drawModelMotions.get(counter).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight);
                }

            }


            // ObjectAnimator.ofFloat with a Path exists only from API 21. The static
            // objectAnimator is only reassigned inside this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                objectAnimator = ObjectAnimator.ofFloat(v, View.X, View.Y, p);
            }
            setAnimValues(objectAnimator, animation_duration, 2,new LinearInterpolator());
            if(isAnimation)
            {
                // While the icon travels it cannot be clicked, and the path view is redrawn with
                // the new counter.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        if(animation_list!=null && animation_list.size()>0){
                            alexnew.setClickable(false);
                            animation_list.get(0).setCounter(counter);
                            PersonalizeActivityCanvas.flag_status=true;
                            flag2=false;
                            customPathView.invalidate();
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Clicks are enabled again as soon as the travel ends, before the slide
                        // beside the icon starts.
                        alexnew.setClickable(true);
                        flag=true;
                        if(personalizedModelArrayList!=null && personalizedModelArrayList.size()>0) {
                            if(CustomPathView.drawModelMotions!=null && CustomPathView.drawModelMotions.size()>0) {

                                // At an even index the icon settles to the left of the segment
                                // end, level with it. At an odd index it settles to the right and
                                // a quarter of its half-height lower. The offset depends on the
                                // item's service name. For example, with AlexWidth 40 and ic_size
                                // 30, even gives img_sizex 40/1.5+15 = 41.67, img_para 70 and
                                // img_sizex1 71.67. Odd gives img_sizex 40/6+30 = 36.67 and
                                // img_para 15+20 = 35.
                                if (counter % 2 == 0) {
                                    float img_sizex = AlexWidth;
                                    img_sizex = img_sizex / (1.5f);
                                    // ic_size / 2 is integer division, so an ic_size of 31 adds
                                    // 15.
                                    img_sizex = img_sizex + ic_size / 2;
                                    float img_para = AlexWidth;
                                    img_para = img_para + ic_size;
                                    float img_sizex1 = img_sizex;
                                    img_sizex1 = img_sizex1 + ic_size;
                                    // When counter is out of range for either list, alex_px and
                                    // alex_py keep the values of the previous move.
                                    if(counter < CustomPathView.drawModelMotions.size() && counter<personalizedModelArrayList.size() ) {
                                        if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                            if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                            } else {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                            }
                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                        }
                                        alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight;
                                    }
                                } else {
                                    float img_sizex = AlexWidth;
                                    img_sizex = (img_sizex / 6.0f);
                                    img_sizex = img_sizex + ic_size;
                                    float img_para = (ic_size / 2)+(AlexWidth / 2.0f);
                                    if(counter < CustomPathView.drawModelMotions.size() && counter<personalizedModelArrayList.size()) {
                                        if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                            if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                            } else {
                                                alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                                Log.e("ContentValues", "onAnimationEnd: inside animation" + img_para);
                                            }
                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                            Log.e("ContentValues", "onAnimationEnd: inside animation" + img_para);

                                        } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                        }
                                        alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight + AlexHeight / 4;
                                    }
                                }
                                if(counter < CustomPathView.drawModelMotions.size()) {
                                    // The slide starts where the travel path ended, at the segment
                                    // end shifted by half the view size. It goes in a straight
                                    // line to the spot beside the icon.
                                    slide_path.moveTo(CustomPathView.drawModelMotions.get(counter).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight);
                                    slide_path.lineTo(alex_px, alex_py);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // This local animator shadows the static field, so the
                                        // static one still refers to the travel animation.
                                        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(v, View.X, View.Y, slide_path);
                                        objectAnimator.setDuration(1000);
                                        objectAnimator.setInterpolator(new CustomBounceInterpolator());

                                        objectAnimator.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // invalidate_flag is cleared here only after a move
                                                // of fewer than 5 segments.
                                                if(duration_val_count<5)
                                                    PersonalizeActivityCanvas.invalidate_flag=false;
                                                // isLastLearn is true only for the first animated
                                                // move that completes. That move opens the last
                                                // incomplete content, with "learn" when it has a
                                                // content id and "" otherwise. It shows no dialog,
                                                // and every later move takes the branches below.
                                                if(isLastLearn){
                                                    if(model_lpt_updateds!=null && model_lpt_updateds.size()>0 && model_lpt_updateds.get(0).getLastIncompleteContent()!=null) {
                                                        LastIncompleteContent lastIncompleteContent = model_lpt_updateds.get(0).getLastIncompleteContent();
                                                        if(lastIncompleteContent.getContent_id()!=null) {
                                                            openPreviousReadContent(lastIncompleteContent,"learn");
                                                        }
                                                        else {
                                                            openPreviousReadContent(lastIncompleteContent, "");
                                                        }
                                                    }

                                                    prev_pos=counter;
                                                    isLastLearn=false;
                                                }
                                                else if (counter == personalizedModelArrayList.size() - 1) {
                                                    prev_pos=counter;
                                                } else if (counter< personalizedModelArrayList.size()) {
                                                    prev_pos=counter;
                                                    // prev_pos is updated only when the slide ends, so a
                                                    // move started before then measures from the older
                                                    // position.
                                                    alexMoveDialog(getApplicationContext(),personalizedModelArrayList.get(counter).getSerViceName(),personalizedModelArrayList.get(counter).getService_id());
                                                    lockUnlocIcon(counter);
                                                }

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });
                                        objectAnimator.start();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
            else {
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // This flag is raised before redrawing so the path view draws with it set
                        // for the whole move. It is cleared only after the slide ends.
                        invalidate_flag = true;
                        customPathView.invalidate();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (CustomPathView.drawModelMotions!=null && CustomPathView.drawModelMotions.size() > 0 && personalizedModelArrayList != null && personalizedModelArrayList.size() > 0) {
                            if (counter % 2 == 0) {
                                float img_sizex = AlexWidth;
                                img_sizex = img_sizex / (1.5f);
                                img_sizex = img_sizex + ic_size / 2;
                                float img_para = AlexWidth;
                                img_para = img_para + ic_size;
                                float img_sizex1 = img_sizex;
                                img_sizex1 = img_sizex1 + ic_size;
                                if (counter < CustomPathView.drawModelMotions.size() && counter < personalizedModelArrayList.size()) {
                                    if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                        if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                        }
                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_para;
                                    } else {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() - img_sizex1;
                                    }
                                    alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight;
                                }
                            } else {

                                float img_sizex = AlexWidth;
                                img_sizex = (img_sizex / 6.0f);
                                img_sizex = img_sizex + ic_size;
                                float img_para = (ic_size / 2)+(AlexWidth / 2.0f);
                                if (counter < CustomPathView.drawModelMotions.size() && counter < personalizedModelArrayList.size()) {
                                    if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                                        if (personalizedModelArrayList.get(counter).getIsHeading() == 1) {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                        } else {
                                            alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                            Log.e("ContentValues", "onAnimationEnd: inside animation" + ic_size / 2);
                                        }
                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(counter).getService_id().equalsIgnoreCase("25308")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                        Log.e("ContentValues", "onAnimationEnd: inside animation" + ic_size / 2);

                                    } else if (personalizedModelArrayList.get(counter).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_para;
                                    } else {
                                        alex_px = CustomPathView.drawModelMotions.get(counter).getP3x() + img_sizex;
                                    }
                                    alex_py = CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight + AlexHeight / 4;
                                }
                            }
                            if (counter < CustomPathView.drawModelMotions.size() && CustomPathView.drawModelMotions.size() > 0 && CustomPathView.drawModelMotions!=null) {
                                slide_path.moveTo(CustomPathView.drawModelMotions.get(counter).getP3x() - AlexWidth, CustomPathView.drawModelMotions.get(counter).getP3y() - AlexHeight);
                                slide_path.lineTo(alex_px, alex_py);
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(v, View.X, View.Y, slide_path);
                                objectAnimator.setDuration(1000);
                                objectAnimator.setInterpolator(new CustomBounceInterpolator());
                                objectAnimator.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        animation_list.get(0).setCounter(counter);
                                        PersonalizeActivityCanvas.flag_status=true;
                                        flag2=false;
                                        PersonalizeActivityCanvas.invalidate_flag = false;
                                        if (counter == personalizedModelArrayList.size() - 1) {
                                            lockUnlocIcon(counter);
                                            prev_pos=counter;
                                        } else if(counter<personalizedModelArrayList.size()){
                                            if(personalizedModelArrayList!=null && personalizedModelArrayList.size()>0) {
                                                prev_pos=counter;
                                                lockUnlocIcon(counter);
                                                // This dialog is for the next item. counter+1 is in
                                                // range because counter is below size-1 here.
                                                alexMoveDialog(getApplicationContext(), personalizedModelArrayList.get(counter + 1).getSerViceName(), personalizedModelArrayList.get(counter + 1).getService_id());
                                            }
                                        }

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                                objectAnimator.start();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }


            // This starts the travel animation. The slide animation is started from its end
            // listener, so the two always run in sequence.
            objectAnimator.start();

            // The scroll runs from start_scroll to the end of segment counter. That get(counter)
            // has no bounds check, so counter must be below drawModelMotions.size() when this
            // runs.
            ValueAnimator va = ValueAnimator.ofInt(start_scroll,  (int)CustomPathView.drawModelMotions.get(counter).getP3y());
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                   int ypos=(int)animation.getAnimatedValue();
                    // The target y is raised by BzSize*10, so the followed point stays that far
                    // below the top of the visible area. With BzSize 12 that is 120 px. The x is
                    // always the start of the first segment.
                    scrollView.smoothScrollTo((int)CustomPathView.drawModelMotions.get(0).getP0x(), (int) (ypos-BzSize*10f));
                }
            });
            // This uses the same duration and a linear interpolator like the icon path, so the
            // scroll and the icon move in step.
            va.setDuration(animation_duration);
            va.start();

        }


    }

    /**
     * Shows the info dialog for a journey item. The first matching test wins, so a type match
     * outranks a later code match. type and code must be non-null, since both are compared
     * directly. position is only read for "Conceptual Learning" and must then be a valid index
     * into personalizedModelArrayList.
     */
    private void openServiceDescription( final String type, Context context, int position, final String code) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_journey_msg);

        TextView txtMsg = (TextView) dialog.findViewById(R.id.txt_msg);
        TextView txt_name = (TextView) dialog.findViewById(R.id.txt_name);
        txt_name.setText(""+ getUserName);
        // Items whose is_content_vfx is exactly "1" get the video message. A null or any other
        // value gets the animation message.
        if (type.equalsIgnoreCase("Conceptual Learning")) {
            if(personalizedModelArrayList.get(position).getIs_content_vfx() != null && personalizedModelArrayList.get(position).getIs_content_vfx().equals("1")){
                txtMsg.setText(Constants.capturing_video_better_understanding);
            }else{
                txtMsg.setText(Constants.engaging_animation_video);
            }
        } else if (type.equalsIgnoreCase("Fun with knowlly") || type.equalsIgnoreCase("Just A Minute") ||code.equalsIgnoreCase("2288")) {
            txtMsg.setText(Constants.insightful_content);
        }else if (type.equalsIgnoreCase("Knowlly's Lingo")) {
            txtMsg.setText(Constants.enhancing_word_power);
        }else if (type.equalsIgnoreCase("Lesson") || code.equalsIgnoreCase("24482")) {
            txtMsg.setText(Constants.visually_appealing_modules);

        }else if (type.equalsIgnoreCase("MCQ") || code.equalsIgnoreCase("25325")) {
            txtMsg.setText(Constants.objective_question_access);

        }else if (type.equalsIgnoreCase("Mind Map") || code.equalsIgnoreCase("24923")) {
            txtMsg.setText(Constants.graphical_representation);
        }else if (type.equalsIgnoreCase("NCERT SOLUTIONS") || code.equalsIgnoreCase("25356")) {
            txtMsg.setText(Constants.precise_meaning_ful);

        }else if(type.equalsIgnoreCase(""))
            txtMsg.setText(Constants.chapterwise_question_answer);
        else if(type.equalsIgnoreCase("Quick Test")){
            txtMsg.setText(Constants.a_measurment_tool);
        }else if(type.equalsIgnoreCase("Think & Share")){
            txtMsg.setText(Constants.creative_task_based);
        }else{
            txtMsg.setText(Constants.learn_lesson_through);

        }



        // An exception while showing is only printed, and the dialog then stays hidden.
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is set before showing, so the session pop-up appears at most once while the static
     * flag stays true. The fragment cannot be cancelled by the user.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
        }
    }


    /**
     * Posts an "ncert_solution_pdf" log entry with board, class, subject and chapter names. It
     * returns the server response, or "" when building the JSON fails.
     */
    private class synchTimeToServer extends AsyncTask<String, String, String> {
        PackageInfo pInfo;
        String responseData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                try {
                    pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                JSONObject paramsObj = new JSONObject();
                paramsObj.put("board", getBoardName);
                paramsObj.put("class", getClassName);
                paramsObj.put("subject", Singleton.getInstance().video_subject_name);
                paramsObj.put("chapter", getLeafName);

                // The checksum is the MD5 of user id, api key and salt joined by ':'. The same
                // user id and api key are sent in the body.
                String Input_For_Checksum = getUserId + ":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT;
                Log.e("Em", "::::::Checksum Data 1:::::::" + Input_For_Checksum);
                Input_For_Checksum = Util.md5(Input_For_Checksum);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", getUserId);
                jsonObject.put("app_type", "Learning App");
                jsonObject.put("platform_type", "android");
                jsonObject.put("log_type", "ncert_solution_pdf");
                jsonObject.put("checksum", Input_For_Checksum);
                jsonObject.put("apikey", "API_KEY_PLACEHOLDER");
                jsonObject.put("reports_data", paramsObj);
                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonObject);
                new HttpConnectorSendJsonDataLatest(PPUConstants.Latest_DOMAIN_NAME + "api/v1.0/userlogstatus");
                responseData = HttpConnectorSendJsonDataLatest.postData(jsonObject, PersonalizeActivityCanvas.this);
                Log.e("Em", "::::::::::::MasteryModel Data:::::::::::" + responseData);

                return responseData;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ContentValues", "onPostExecute: synchTimeToServer ");
            super.onPostExecute(result);
        }
    }


    /**
     * Fetches the chapter's test content list into model_test. It always returns null, and a
     * failure only prints the exception and leaves model_test unchanged.
     */
    private class DownloadTask_Test extends AsyncTask<String, Void, String> {
            String media_type ="";
            String dup_media_type ="";
        @Override
        protected String doInBackground(String... arg0) {
            try {
                // The raised priority stays on the shared background worker thread after this task
                // ends.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Form encoding decodes '+' in a query string to a space. So the URL's media_type
                // and the space-joined value in the checksum name the same four types.
                media_type ="video+html+pdf+webview";
                dup_media_type ="video html pdf webview";

                // The checksum fields follow the query order: board, class, subject, chapter,
                // cache 0, the empty type, user, bookmarks 0, is_login 1, media type, api key,
                // salt. The "::" holds the empty type.
                String Input_For_Checksum = getBoardId+":" + getClassId + ":" + subjectId + ":" + getChapterId + ":0::" +
                         getUserId + ":0:1:" + dup_media_type +":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT;

                Input_For_Checksum = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString(Input_For_Checksum);
                // The content list is served from the v1.1 path, so the version segment of the
                // configured domain is swapped.
                String url = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this).
                        replace("/api/v1.0/", "/api/v1.1/")+
                        "filecontentlist" +
                        "?board_id=" + getBoardId +
                        "&class_id=" + getClassId +
                        "&subject_id=" + subjectId +
                        "&chapter_id=" + getChapterId +
                        "&cache_id=0"+
                        "&apikey=" + "API_KEY_PLACEHOLDER" +
                        "&media_type="+media_type+
                        "&type="+
                        "&user_id="+ getUserId +
                        "&bookmarks_data=0&is_login=1&service_type=test"+
                        "&checksum=" + Input_For_Checksum+
                        "&personalized_topic_status=1"+
                        "&app_version="+pInfo.versionName;
                Log.e("test_url", "test url:::::::::::"+url);
                model_test = new Model_Lpt_Updated().fetchPLT_LIST(url, PersonalizeActivityCanvas.this);
                Log.e("list_data", "test_response:::::::"+String.valueOf(model_test));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        protected void onPostExecute(String str) {
            Log.e("ContentValues", "onPostExecute: DownloadTask_Test check log");
            // Runs on the UI thread. The clear flags are updated while looping, so each row's
            // next-access value depends on the rows before it in model_test. Reordering model_test
            // changes which rows are unlocked.
            int index;
            if (model_test != null && model_test.size() > 0) {
                for (index = 0; index < model_test.size(); index++) {
                    // Entries named "MCQ" in any case, or with service id 25325, are left to the
                    // level block below.
                    if (!model_test.get(index).getServiceName().equalsIgnoreCase("MCQ") && !model_test.get(index).getServiceId().equalsIgnoreCase("25325")) {
                        PersonalizedModel personalizedModel = new PersonalizedModel();
                        personalizedModel.setIsHeading(0);
                        personalizedModel.setTitle(model_test.get(index).getServiceName());
                        personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                        personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                        personalizedModel.setService_id(model_test.get(index).getServiceId());
                        if (model_test.get(index).getList_contentdata() != null
                                && model_test.get(index).getList_contentdata().size() > 0) {
                            // parseInt throws NumberFormatException on non-numeric ids. When
                            // content data is null or empty, both ids are left unset.
                            personalizedModel.setChapter_id(Integer.parseInt(model_test.get(index).getList_contentdata().get(0).getChapter_id()));
                            personalizedModel.setSubject_id(Integer.parseInt(model_test.get(index).getList_contentdata().get(0).getSubject_id()));
                        }

                        // Only a status of exactly 1 is kept. Any other value becomes 0 and clears
                        // isAdaptiveClear for every later row.
                        if (model_test.get(index).getAccess_status() == 1) {
                            personalizedModel.setAccess_status(model_test.get(index).getAccess_status());
                        } else {
                            personalizedModel.setAccess_status(0);
                            isAdaptiveClear = false;
                        }
                        // Non-level rows get 7/2/1, so after sorting ascending they fall after the
                        // level rows on the poor journey and first on the excellent one. Level
                        // rows get 4/5/4 on path "0", 5/3/3 on "1" and 6/4/2 on "2".
                        personalizedModel.setJourneyPoor(7);
                        personalizedModel.setJourneyAverage(2);
                        personalizedModel.setJourneyExcellent(1);
                        switch (pathGoes) {
                            case "0":
                                if (isLevel1Clear) {
                                    if (isNcertClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                            case "1":
                                if (isPoorLessonClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }

                                break;
                            case "2":
                                if (isPoorConceptClear) {
                                    personalizedModel.setIsNextAccess(1);
                                } else {
                                    personalizedModel.setIsNextAccess(0);
                                }
                                break;
                        }
                        // personalizedModelArrayList must already be non-null whenever model_test
                        // has entries, because it is appended to without a check. This task only
                        // appends and never clears it.
                        personalizedModelArrayList.add(personalizedModel);
                    }
                    // This condition is the exact complement of the one above, so each entry in
                    // model_test produces exactly one row.
                    if (model_test.get(index).getServiceName().equalsIgnoreCase("MCQ") || (model_test.get(index).getServiceId().equalsIgnoreCase("25325"))) {
                        PersonalizedModel personalizedModel = null;
                        switch (pathGoes) {
                            case "0":
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                                personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                                personalizedModel.setTitle(model_test.get(index).getServiceName());
                                personalizedModel.setContainer_id(model_test.get(index).getContainer_id());
                                personalizedModel.setJourneyPoor(4);
                                personalizedModel.setJourneyAverage(5);
                                personalizedModel.setJourneyExcellent(4);
                                personalizedModel.setService_id(model_test.get(index).getServiceId());
                                // getChapterId must hold a decimal integer by now, or parseInt
                                // throws.
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(getSubjectName);
                                personalizedModel.setChapterName(getLeafName);
                                if ("0".equals(pathGoes)) {
                                    // A null MCQ level counts as unlocked. The locking text is
                                    // matched against "locked" ignoring case.
                                    if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel1Locking().equalsIgnoreCase("locked")) {
                                        isLevel1Clear = false;
                                        personalizedModel.setAccess_status(0);
                                        personalizedModel.setIsNextAccess(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);
                                        if (isNcertClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                            // An unlocked level 1 still marks level 1 as not clear
                                            // when NCERT is not clear, which blocks later rows
                                            // that test isLevel1Clear.
                                            isLevel1Clear = false;
                                        }
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isLevel3Clear) {
                                        if (isAdaptiveClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }

                                    if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel1Locking().equalsIgnoreCase("locked")) {
                                        isLevel1Clear = false;
                                        personalizedModel.setAccess_status(0);
                                    } else {
                                        personalizedModel.setAccess_status(1);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isLevel2Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }
                                break;
                            case "1":
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                                personalizedModel.setTitle(model_test.get(index).getServiceName());
                                personalizedModel.setJourneyPoor(5);
                                personalizedModel.setJourneyAverage(3);
                                personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                                personalizedModel.setJourneyExcellent(3);
                                personalizedModel.setContainer_id(model_test.get(index).getContainer_id());
                                personalizedModel.setService_id(model_test.get(index).getServiceId());
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(getSubjectName);
                                personalizedModel.setChapterName(getLeafName);
                                // Only the level-2 lock is checked on this path, and only level-3
                                // on the next.
                                if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel2Locking().equalsIgnoreCase("locked")) {
                                    isLevel2Clear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                                if ("0".equals(pathGoes)) {
                                    if (isLevel1Clear) {
                                        if (isNcertClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isAdaptiveClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {

                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isLevel3Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }
                                break;
                            case "2":
                                personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setImgage(model_test.get(index).getServiceIcon());
                                personalizedModel.setSerViceName(model_test.get(index).getServiceName());
                                personalizedModel.setTitle(model_test.get(index).getServiceName());
                                personalizedModel.setContainer_id(model_test.get(index).getContainer_id());
                                personalizedModel.setService_id(model_test.get(index).getServiceId());
                                personalizedModel.setChapter_id(Integer.parseInt(getChapterId));
                                personalizedModel.setSubject_name(getSubjectName);
                                personalizedModel.setChapterName(getLeafName);
                                if (model_test.get(index).getMcqLevel() != null && model_test.get(index).getMcqLevel().getLevel3Locking().equalsIgnoreCase("locked")) {
                                    isLevel3Clear = false;
                                    personalizedModel.setAccess_status(0);
                                } else {
                                    personalizedModel.setAccess_status(1);
                                }
                                personalizedModel.setJourneyPoor(6);
                                personalizedModel.setJourneyAverage(4);
                                personalizedModel.setJourneyExcellent(2);
                                if ("0".equals(pathGoes)) {
                                    if (isLevel2Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("1".equals(pathGoes)) {
                                    if (isLevel1Clear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                } else if ("2".equals(pathGoes)) {
                                    if (isAdaptiveClear) {
                                        personalizedModel.setIsNextAccess(1);
                                    } else {
                                        personalizedModel.setIsNextAccess(0);
                                    }
                                }
                                break;
                        }
                        personalizedModelArrayList.add(personalizedModel);
                    }


                }
            }
            if (personalizedModelArrayList != null && personalizedModelArrayList.size() > 0) {
                // The height is computed for at least four rows: 2 rows give 4, 6 rows give 6.
                int size = 4;
                if (personalizedModelArrayList.size() >= 4) {
                    size = personalizedModelArrayList.size();
                } else {
                    size = 4;
                }
                personaliseHeight(size);

                // index ends on the last accessible item before the first locked one
                index = 0;
                int position = 0;
                switch (pathGoes) {
                    case "0":
                        // mcq_level is set to "1", "2" or "3" to match pathGoes "0", "1" or "2".
                        Singleton.getInstance().mcq_level = "1";
                        Collections.sort(personalizedModelArrayList, poorComparator);
                        for (PersonalizedModel mItem : personalizedModelArrayList) {
                            if (mItem.getAccess_status() == 0) {
                                break;
                            } else {
                                // Post-increment stores the old position, so after k accessible
                                // items index is k-1. For statuses 1,1,0,1 it ends at 1, and if
                                // the first item is locked it stays 0.
                                index = position++;
                            }
                        }
                        break;
                    case "1":
                        Singleton.getInstance().mcq_level = "2";
                        Collections.sort(personalizedModelArrayList, averageComparator);
                        for (PersonalizedModel mItem : personalizedModelArrayList) {
                            if (mItem.getAccess_status() == 0) {
                                break;
                            } else {
                                index = position++;
                            }
                        }
                        break;
                    case "2":
                        Singleton.getInstance().mcq_level = "3";
                        Collections.sort(personalizedModelArrayList, excellentComparator);
                        for (PersonalizedModel mItem : personalizedModelArrayList) {
                            // This case stops on any status other than 1, while the two cases
                            // above stop only on 0.
                            if (mItem.getAccess_status() == 1) {
                                // The path field drops by one for each leading accessible item.
                                // Starting at 0 with three such items, it ends at -3.
                                path--;
                                index = position++;
                            } else {
                                break;
                            }
                        }
                        break;
                }

                LogEm.e("CV height  ", "Layout Height:::" + personalise_height);
                // The sorted list index of the last reachable row becomes the start position
                // passed to canvasMainFunc.
                alexMovePosTrack = index;
                LogEm.e("alexMovePosTrack  ", "alexMovePosTrack  :::  " + alexMovePosTrack);
                coordinatesSuggestion(personalise_height);
                canvasMainFunc(alexMovePosTrack, false);
            }
        }
    }

    /**
     * Loads quick-test questions for the service id in params[0]. At least one parameter is
     * required. On success it opens the quick test, EntryTestIRTActivity.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        Dialog progressDialog ;
        private String serviceId;
        @Override
        protected String doInBackground(String... params) {
            try {
                serviceId = params[0];

                // The checksum starts with the action name and puts the values in this order:
                // board, user, class, service, subject, getSelectedChapterId, getChapterId, api
                // key, salt. The URL sends getSelectedChapterId as chapter_id and getChapterId as
                // topic_id.
                String Input_checksum = "get_quick_test_ques:" + getBoardId + ":" + getUserId + ":" + getClassId + ":" + serviceId + ":" + subjectId + ":" + getSelectedChapterId + ":" + getChapterId + ":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT;
                Input_checksum = WebUtils.getMD5EncryptedString(Input_checksum);

                String DownloadUrl = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this) + "adaptivetest?action=get_quick_test_ques&custom_board_id=" +
                        getBoardId +
                        "&user_id=" + getUserId +
                        "&class_id=" + getClassId +
                        "&service_id=" + serviceId +
                        "&subject_id=" + subjectId +
                        "&chapter_id=" + getSelectedChapterId +
                        "&topic_id=" + getChapterId +
                        "&apikey=" + "API_KEY_PLACEHOLDER" +
                        "&checksum=" + Input_checksum;
                System.out.println("Adaptive url " + DownloadUrl);
                array_list_main = new ArrayList<>();
                array_list_main = new Model_For_Adaptive_Question_Data().getAdaptiveTestData(DownloadUrl, PersonalizeActivityCanvas.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public ArrayList<Model_For_Adaptive_Question_Data> array_list_main;

        @Override
        protected void onPreExecute() {
            // Starts each run with an empty list, so onPostExecute never sees data from an earlier
            // run.
            array_list_main = new ArrayList<>();

            try{
                progressDialog = Util.CustomIndoProgress(PersonalizeActivityCanvas.this);
            }catch (Exception e){
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            Log.e("ContentValues", "onPostExecute: DownloadTask ");
            if (((array_list_main != null) &
                    (array_list_main.size() > 0))) {
                if(array_list_main!=null){
                    // The rest only runs when the first question carries a non-empty time
                    // duration. Otherwise no screen is opened.
                    if(array_list_main.get(0).getTimeDuration().length() > 0){

                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        try{
                            Util.hideProgressDialog(progressDialog);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        String timeForAdativeTest = array_list_main.get(0).getTimeDuration();
                        String noOfQuestionForAdativeTest = String.valueOf(array_list_main.size());
                        SharedPreferences.Editor editor2 = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                        // Marks the adaptive test page as visited before the test screen opens.
                        editor2.putInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 1);
                        editor2.commit();

                        // The saved journey state moves to "show_quicktest" only when it was
                        // "second_time" and new_poss_quick has reached alexMovePos (2 by default).
                        // Every other case resets it to "first_time". pref must be set before this
                        // runs.
                        if (pref.getString("", "").equalsIgnoreCase("second_time") && !pref.getString("", "").equalsIgnoreCase("") && !pref.getString("", "").equalsIgnoreCase("show_quicktest")) {

                            if (new_poss_quick >= alexMovePos) {
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                editor.putString("", "show_quicktest");
                                editor.commit();
                            } else {
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                                editor.putString("", "first_time");
                                editor.commit();
                            }

                        } else {
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(PersonalizeActivityCanvas.this);
                            editor.putString("", "first_time");
                            editor.commit();
                        }

                        // Twelve or more questions mark the test as "IRT"; eleven or fewer send an
                        // empty isIRT. Both branches open the same screen with the same other
                        // extras.
                        if (array_list_main != null && array_list_main.size() > 11) {
                            isIRT = "IRT";
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, EntryTestIRTActivity.class);
                            intent.putExtra("subject_name", getSubjectName);
                            // last_pos must be a valid index into the static list when the
                            // response arrives.
                            intent.putExtra("chapter_name", personalizedModelArrayList.get(last_pos).getTopic_name());
                            intent.putExtra("position", last_pos);
                            intent.putExtra("isIRT", isIRT);
                            intent.putExtra("topic_id", personalizedModelArrayList.get(last_pos).getTopic_id());
                            intent.putExtra("service_id", serviceId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            System.out.println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 " + pref.getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 0));
                        } else {
                            isIRT = "";
                            Intent intent = new Intent(PersonalizeActivityCanvas.this, EntryTestIRTActivity.class);
                            intent.putExtra("subject_name", getSubjectName);
                            intent.putExtra("chapter_name", personalizedModelArrayList.get(last_pos).getTopic_name());
                            intent.putExtra("position", last_pos);
                            intent.putExtra("isIRT", isIRT);
                            intent.putExtra("topic_id", personalizedModelArrayList.get(last_pos).getTopic_id());
                            intent.putExtra("service_id", serviceId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            System.out.println("IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE 0 " + pref.getInt(PPUConstants.IS_FIRST_TIME_ON_ADAPTIVE_TEST_PAGE, 0));
                        }

                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";

        protected String doInBackground(String... strArr) {
            try {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                media_type = "video+html+pdf+webview";
                // The hash uses spaces while the URL sends "+", and a "+" in a query string
                // decodes to a space, so both sides should see the same media type.
                dup_media_type = "video html pdf webview";
                // The checksum is an MD5 of the colon-joined fields in the same order as the query
                // below: board, class, subject, chapter, cache id 0, an empty type, user,
                // bookmarks 0, login 1, media type, API key, then the salt. Changing any value or
                // its order here without changing the URL makes the checksum disagree with the
                // request.
                String MD5EncryptedString = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString(getBoardId + ":" + getClassId + ":" + subjectId + ":" + getChapterId + ":" + "0::" + getUserId + ":" + "0:" + "1:" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
                // The domain's "/api/v1.0/" segment is swapped for "/api/v1.1/". A domain without
                // that segment is used unchanged. pInfo must be set before this runs, or the
                // NullPointerException is caught below and no request is made.
                String str = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist?board_id=" + getBoardId + "&class_id=" + getClassId + "&subject_id=" + subjectId + "&chapter_id=" + getChapterId + "&cache_id=" + "0" + "&apikey=" + "YOUR_API_KEY" + "&media_type=" + media_type + "&type=" + "" + "&user_id=" + getUserId + "&bookmarks_data=" + "0" + "&is_login=" + "1" + "&service_type=" + "practice" + "&checksum=" + MD5EncryptedString + "&app_version=" + pInfo.versionName;
                Log.e("practice_url", "practice url:::::::::::" + str);
                // If any step above throws, this assignment is skipped and model_practice keeps
                // its previous list.
                model_practice = new Model_Lpt_Updated().fetchPLT_LIST(str,PersonalizeActivityCanvas.this);
                Log.e("list_data", "practice response::::::" + model_practice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null, whether or not the fetch succeeded.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ContentValues", "onPostExecute: DownloadTask_Practice ");
            // An empty or null practice list adds no items. The session view appears only when
            // sessions are enabled, and the test task still runs below.
            if (model_practice != null && model_practice.size() > 0) {
                SharedPreferences SharedPreferences = SharedPrefrences.getPreferences_SubscritionInfo(PersonalizeActivityCanvas.this);
                System.out.println("subscription_ststus" + SharedPreferences.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                String subscription_ststus = SharedPreferences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                for (int i = 0; i < model_practice.size(); i++) {

                    // Service id "6585" is excluded whatever its name, and the three named
                    // services are excluded whatever their id. Name matches ignore case.
                    if (!model_practice.get(i).getServiceName().equalsIgnoreCase("Play Hub") && !model_practice.get(i).getServiceId().equalsIgnoreCase("6585") &&
                            !model_practice.get(i).getServiceName().equalsIgnoreCase("Virtual Lab")
                            && !model_practice.get(i).getServiceName().equalsIgnoreCase("NCERT QUESTION SOLUTION")) {
                        // subscription status "1" lists every remaining service; otherwise the adaptive test is skipped
                        if (subscription_ststus != null && subscription_ststus.equalsIgnoreCase("1")) {

                            PersonalizedModel personalizedModel = new PersonalizedModel();
                            personalizedModel.setIsHeading(0);
                            personalizedModel.setTitle(model_practice.get(i).getServiceName());
                            personalizedModel.setSerViceName(model_practice.get(i).getServiceName());
                            personalizedModel.setImgage(model_practice.get(i).getServiceIcon());
                            personalizedModel.setChapterName(getLeafName);
                            personalizedModel.setService_id(model_practice.get(i).getServiceId());
                            personalizedModel.setContainer_id(model_practice.get(i).getContainer_id());
                            if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                    personalizedModel.setContent_id(String.valueOf(model_content_data.getMediaData().get(0).getContentId()));
                                    personalizedModel.setVideo_url(String.valueOf(model_content_data.getMediaData().get(0).getUrl()));
                                    personalizedModel.setContent_feedback_status(String.valueOf(model_content_data.getMediaData().get(0).getContent_feedback_status()));
                                }
                            }

                            // Q&A is matched by name or by id "25335". Its access status comes
                            // from the service itself, not from its first media item.
                            if (model_practice.get(i).getServiceName().equalsIgnoreCase("Q&A") || model_practice.get(i).getServiceId().equalsIgnoreCase("25335")) {
                                if (model_practice.get(i).getAccess_status() == 0) {
                                    // Clearing isPoorQAClear makes only the items that come after
                                    // this one in model_practice get isNextAccess 0. Earlier items
                                    // were already built with the flag still true.
                                    isPoorQAClear = false;
                                    personalizedModel.setAccess_status(0);
                                } else personalizedModel.setAccess_status(1);
                                // subjectId must be an integer string by now. parseInt throws on
                                // its empty default, and on the main thread that exception is not
                                // caught.
                                personalizedModel.setSubject_id(Integer.parseInt(subjectId));
                                // Paths "1" and "2" gate Q&A on isLevel1Clear, and path "0" gates
                                // it on isPoorLessonClear.
                                switch (pathGoes) {
                                    case "1":
                                        if (isLevel1Clear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "0":
                                        if (isPoorLessonClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "2":
                                        if (isLevel1Clear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                }
                                // Q&A uses journey codes 2/6/5 in the subscribed branch. Other
                                // services use 3/7/6.
                                personalizedModel.setJourneyPoor(2);
                                personalizedModel.setJourneyAverage(6);
                                personalizedModel.setJourneyExcellent(5);
                            } else {
                                // Access status is set only when the first content entry has
                                // media. Otherwise it keeps the model's default, and isNcertClear
                                // is left untouched.
                                if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                    Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                    if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                        if (model_content_data.getMediaData().get(0).getAccess_status() == 0) {
                                            isNcertClear = false;
                                            personalizedModel.setAccess_status(0);
                                        } else personalizedModel.setAccess_status(1);
                                    }
                                }
                                // Every path gates non-Q&A items on isPoorQAClear, so the result
                                // depends on whether a locked Q&A appeared earlier in the list.
                                switch (pathGoes) {
                                    case "1":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "0":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                    case "2":
                                        if (isPoorQAClear) {
                                            personalizedModel.setIsNextAccess(1);
                                        } else {
                                            personalizedModel.setIsNextAccess(0);
                                        }
                                        break;
                                }
                                personalizedModel.setJourneyPoor(3);
                                personalizedModel.setJourneyAverage(7);
                                personalizedModel.setJourneyExcellent(6);
                            }
                            personalizedModelArrayList.add(personalizedModel);


                        } else {
                            // Without subscription status "1", the adaptive test is left out. All
                            // other items are built as in the subscribed branch, except for the
                            // Q&A journey codes.
                            if (!model_practice.get(i).getServiceName().equalsIgnoreCase("Mivinex Adaptive Test")) {
                                PersonalizedModel personalizedModel = new PersonalizedModel();
                                personalizedModel.setIsHeading(0);
                                personalizedModel.setTitle(model_practice.get(i).getServiceName());
                                personalizedModel.setSerViceName(model_practice.get(i).getServiceName());
                                personalizedModel.setImgage(model_practice.get(i).getServiceIcon());
                                personalizedModel.setChapterName(getLeafName);
                                personalizedModel.setService_id(model_practice.get(i).getServiceId());
                                personalizedModel.setContainer_id(model_practice.get(i).getContainer_id());
                                if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                    Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                    if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                        personalizedModel.setContent_id(String.valueOf(model_content_data.getMediaData().get(0).getContentId()));
                                        personalizedModel.setVideo_url(String.valueOf(model_content_data.getMediaData().get(0).getUrl()));
                                        personalizedModel.setContent_feedback_status(String.valueOf(model_content_data.getMediaData().get(0).getContent_feedback_status()));
                                    }
                                }

                                if (model_practice.get(i).getServiceName().equalsIgnoreCase("Q&A") || model_practice.get(i).getServiceId().equalsIgnoreCase("25335")) {
                                    if (model_practice.get(i).getAccess_status() == 0) {
                                        isPoorQAClear = false;
                                        personalizedModel.setAccess_status(0);
                                    } else personalizedModel.setAccess_status(1);

                                    personalizedModel.setSubject_id(Integer.parseInt(subjectId));
                                    switch (pathGoes) {
                                        case "1":
                                            if (isLevel1Clear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "0":
                                            if (isPoorLessonClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "2":
                                            if (isLevel1Clear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                    }
                                    // In the unsubscribed branch, Q&A gets 11 for all three
                                    // journeys instead of 2/6/5.
                                    personalizedModel.setJourneyPoor(11);
                                    personalizedModel.setJourneyAverage(11);
                                    personalizedModel.setJourneyExcellent(11);

                                } else {
                                    if (model_practice.get(i).getList_contentdata() != null && model_practice.get(i).getList_contentdata().size() > 0) {
                                        Model_Content_data model_content_data = model_practice.get(i).getList_contentdata().get(0);
                                        if (model_content_data.getMediaData() != null && model_content_data.getMediaData().size() > 0) {
                                            if (model_content_data.getMediaData().get(0).getAccess_status() == 0) {
                                                isNcertClear = false;
                                                personalizedModel.setAccess_status(0);
                                            } else personalizedModel.setAccess_status(1);
                                        }
                                    }
                                    switch (pathGoes) {
                                        case "1":
                                            if (isPoorQAClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "0":
                                            if (isPoorQAClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                        case "2":
                                            if (isPoorQAClear) {
                                                personalizedModel.setIsNextAccess(1);
                                            } else {
                                                personalizedModel.setIsNextAccess(0);
                                            }
                                            break;
                                    }
                                    personalizedModel.setJourneyPoor(3);
                                    personalizedModel.setJourneyAverage(7);
                                    personalizedModel.setJourneyExcellent(6);

                                }
                                personalizedModelArrayList.add(personalizedModel);

                            }
                        }
                    }
                }

            } else {
                if (PPUConstants.SESSION_ENABLED) showSessionView();
            }

            // The test task is chained here in every case, so it starts only after
            // personalizedModelArrayList has been built.
            new DownloadTask_Test().execute();
        }
    }


    private class DownloadTask_Learn extends AsyncTask<String, Void, String> {
        String media_type = "";
        String dup_media_type = "";


        @Override
        protected String doInBackground(String... params) {
            try {
                // This raises the priority of the pooled AsyncTask worker thread. The change stays
                // on that thread for later tasks that reuse it.
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Resetting first means a failed fetch leaves an empty list rather than the
                // previous chapter's data.
                model_lpt_updateds = new ArrayList<>();

                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";

                // The checksum fields must follow this order and separator. The empty field
                // between "0" and the user id matches the empty type= parameter. Media types are
                // joined with spaces here, while the URL uses '+', which a query string decodes as
                // a space. For example, board 1, class 2, subject 3, chapter 4 and user 9 give
                // "1:2:3:4:0::9:0:1:video html pdf webview:" followed by the api key, ":" and the
                // salt.
                String query = getBoardId + ":" + getClassId + ":" + subjectId + ":" + getChapterId + ":" + "0" + "::" + getUserId + ":0:1:"
                        + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                // The checksum parameter sends this digest, so any change to the query string
                // above changes the checksum.
                String queryKey = WebUtils.getMD5EncryptedString(query);

                // Only this request is moved from v1.0 to v1.1. If the domain has no "/api/v1.0/"
                // segment, replace() leaves it as it is. pInfo must be set before execute(); if it
                // is null, the exception is caught below and the list stays empty.
                String url = PPUConstants.Fetch_domainname(PersonalizeActivityCanvas.this).replace("/api/v1.0/", "/api/v1.1/")+"filecontentlist?board_id=" +
                        getBoardId + "&class_id=" + getClassId + "&" +
                        "subject_id=" + subjectId + "&chapter_id=" +
                        getChapterId + "&cache_id=0&apikey=" + "YOUR_API_KEY" + "&" +
                        "media_type=" + media_type + "&type=&user_id=" + getUserId + "&" +
                        "bookmarks_data=0&is_login=1&service_type=learn&checksum=" + queryKey
                        + "&app_version=" + pInfo.versionName;
                Log.e("learn_url", "learn url:::::::::::" + url);
                // Whatever this returns replaces the list. If it throws, the catch keeps the empty
                // list from the reset above.
                model_lpt_updateds = new Model_Lpt_Updated().fetchPLT_LIST(url, PersonalizeActivityCanvas.this);
                Log.e("list_data", "learn response::::" + model_lpt_updateds);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPreExecute() {
            // The dialog is shown on the main thread before doInBackground starts.
            showPrefDialog();
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {

            Log.e("ContentValues", "onPostExecute: DownloadTask_Learn");
            // personalized() runs whether or not the fetch succeeded, so it must cope with an
            // empty or null model_lpt_updateds.
            personalized();

        }

    }
}
