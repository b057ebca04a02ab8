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

/**
 * Personalized journey screen. It draws a path of content icons and loads the learner's journey
 * data when it opens. Many fields are public static, so they are shared with the custom views and
 * reset each time the screen is set up.
 */
public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener{

    private Dialog dialog;

    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private ExplosionField mExplosionField;

    public static ArrayList<DrawModelMotion> animation_list;
    public static float Alpha;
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
    private Comparator<PersonalizedModel> averageComparator = (s1, s2) -> {
        Integer average = s2.getJourneyAverage();
        return Integer.valueOf(s1.getJourneyAverage()).compareTo(average);
    };
    /**
     * Sorts in ascending order of getJourneyExcellent(), the same way as poorComparator.
     */
    private Comparator<PersonalizedModel> excellentComparator = (s1, s2) -> {
        Integer excellent = s2.getJourneyExcellent();
        return Integer.valueOf(s1.getJourneyExcellent()).compareTo(excellent);
    };
    private ValueAnimator mValueAnimator;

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

    private int animationCount = 0;
    private int readAnimation = 0;
    private int path = 0;

    private boolean isPoorConceptClear=true;
    private boolean isQuickTestClear=true;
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
    private ArrayList<PersonalizedModel> quickTestArraylist;
    private int ic_size, view_Height, view_Width;
    public static float text_size;
    private static int Animation_Duration;
    List<ImageView> imageViewList;
    List<TextView> textViewList;
    private ImageView img_move_rocet;
    private DrawModelMotion modelMotion;
    public static boolean flag3, start_Bitmap, flag_scroll;
    private int prev_pos;
    private int start_scroll;
    private int pager_position = 0;
    private FrameLayout rel_library;
    private TextView personalized_mode;
    private TextView personalized_mode_title;
    public static  float device_specific;
    public static float BZ_FACTOR, BzSize;
    public static float density, personalise_height;
    private PackageInfo pInfo;

    private float alex_px;
    private float alex_py;
    private View alexnew;
    private boolean flag_quik = false;
    private int alexMovePos = 2;
    private int next_pos;
    private String isIRT = "";
    FrameLayout frameLayout, frameMainLayout;
    private LinearLayout linearLayout;
    CustomPathView customPathView;
    Dialog dialog_pj;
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
    private int alexMovePosTrack = 0;
    private String pathGoes = "0";
    private boolean isLastLearn = true;
    private RelativeLayout start_journey_rl;
    private int lesson =-1,mindmap =-1,animation_service =-1,concept =-1,others =-1,Fun_with_knowlly =-1,just_a_minute =-1;
    private TextView start_journey;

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
}
