/*
 * Runs the chapter screen for one subject. onCreate reads the launching intent, finds the views,
 * loads the subject's services from the license database into the shared
 * PPUConstants.modelServiceListList, and puts Fragmnet_Chapter into the container. Scrolling the
 * NestedScrollView switches between a back arrow with subject label and a gradient toolbar. A
 * floating button opens three rows that launch BoardPaper or MCT. Hosted fragments call back
 * through public methods and the static INSTANCE and txtMsg. setId must run before Intview and
 * getSubjectLevelService, because both use views that setId finds.
 */
package com.Mivinex.indonesia.indo_lpt._Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_Topic;
import com.Mivinex.Sysavan.Fragment.Fragmnet_Chapter;
import com.Mivinex.Sysavan.Interface.Interface_FullChapterPrice;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.TextActivity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.india_new_jan_2019.mct.MCT;
import com.Mivinex.india_new_jan_2019.modelPaper.AdapterServiceSequence;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Modechange;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelServiceList;
import com.amulyakhare.textdrawable.TextDrawable;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.appeaser.imagetransitionlibrary.TransitionImageView;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class Indo_Activity_Chapter extends AppCompatActivity implements Interface_FullChapterPrice,View.OnClickListener {
    SharedPreferences pref;
    Animation animation2;
    private String service_Name2, serviceId2;
    private String service_Name3,serviceId3;
    /**
     * serviceId starts as an empty string, so the board-paper intent gets "" rather than null
     * until it is assigned.
     */
    private String service_Name,serviceId="";
    Context _context;
    private List<ModelServiceList> modelServiceListList_new;
    /**
     * Header colour read from the "Img Color" extra; it drives the toolbar gradient and the status
     * bar, and is copied into Singleton for the last-visit screen.
     */
    int icon_color;
    /**
     * Holds 0 when the "Color_For_Gradient" extra is missing, and the scroll listener treats 0 as
     * "use icon_color for both gradient ends".
     */
    int colorForGradient;
    private TextView serviceName2, serviceName3,serviceName;
    CoordinatorLayout coordinatorLayout;
    ImageView header_bg;
    private AppBarLayout appbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    private TextView btn_video, btn_test,tv_mode;
    private TextView subToolbar;
    private RecyclerView rv_service_list;
    /**
     * Static so fragments can change the prompt text without a reference to this activity; it
     * points at the view of the most recently created instance.
     */
    public static TextView txtMsg;
    private LicenseDbManager licenseDbManager;
    /**
     * Set at the start of onCreate, so it refers to the most recently created instance of this
     * screen.
     */
    public static Context INSTANCE;
    private LinearLayout li_model_paper, li_board_paper, li_mct,mode_change;
    private GradientDrawable drawable1;
    private GradientDrawable drawable2;
    private NestedScrollView nestedScrollViewSubject;
    private ImageButton imgalex;
    private LinearLayout serviceControl,li_last_visit;
    TextView txt_chapter_name_journy;
    private TextView alexCount;
    String sma_title;
    /**
     * Header image URL built in Intview; it stays empty when the source URL cannot be rewritten,
     * and an empty value selects the bundled header drawable.
     */
    private String finlaUrl="";
    private AdapterServiceSequence adapterServiceSequence;
    private LinearLayoutManager linearLayoutManager;
    TransitionImageView chapter_icon;
    private TextView sub;
    ImageView back_img_btn,backBtn;
    String worksheetServiceId,subscriptionSubjects;
    private Toolbar toolbar;
    String subj_name = "",chapter_name="";
    private FloatingActionButton fabSettings;
    private FrameLayout fabFrame;
    /**
     * True while the three shortcut rows under the floating button are shown; onClick reads it to
     * choose between opening and closing the rows.
     */
    private boolean fabExpanded = false;
    Modechange in_modeChanged;

    /**
     * Returns the context stored in onCreate, or null before any instance has been created.
     */
    public static Context getInstance() {
        return INSTANCE;
    }

    /**
     * Any exception in the main try block skips the remaining setup steps, but the survey check
     * after the block still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_chapter);
        try {
            INSTANCE = this;
            Util.setOrientation(this);
            pref = SharedPrefrences.getPreferences(this);
            PreventScreenCapture pact = new PreventScreenCapture(this);
            // Must come first, because Intview and getSubjectLevelService both use view fields
            // that are assigned here.
            setId();
            Intview();
            try {
                // Wrapped in its own try block so that a failed service load does not stop the
                // chapter fragment from being placed.
                getSubjectLevelService();
            } catch (Exception e) {
                e.printStackTrace();
            }

            fragment_call();
            // The Alex button and its counter are looked up only on non-tablet layouts, so imgalex
            // and alexCount stay null on tablets; alexStatus keeps the same tablet check for that
            // reason.
            if(!Device_info.isTablet(this)){
                imgalex=(ImageButton) findViewById(R.id.imgAlex);
                alexCount=(TextView) findViewById(R.id.alexCount);
                alexCount.setVisibility(View.GONE);

                // Starts hidden; alexStatus decides later whether to show it.
                imgalex.setVisibility(View.GONE);
                imgalex.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Opens TextActivity only when the connection check passes; otherwise a
                        // short toast shows the shared no-internet message.
                        if(Check_Connection.checkingMyNetworkConncetion(Indo_Activity_Chapter.this)){
                            Intent intent_web=new Intent(Indo_Activity_Chapter.this, TextActivity.class);
                            startActivity(intent_web);
                        }else{
                            Toast.makeText(Indo_Activity_Chapter.this,Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();;
                        }
                    }
                });
            }

            // Starts the screen scrolled to the top, where the scroll listener's y ≤ 5 branch
            // applies.
            nestedScrollViewSubject.scrollTo(0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the survey when PPUConstants.PACKAGE_EXPIRY_TIME is 7 or lower, including zero
        // and negative values.
        if (PPUConstants.PACKAGE_EXPIRY_TIME <= 7) {
            LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this, PPUConstants.PACKAGE_EXPIRY_CONSTANT);
        }
    }


    /**
     * Sets or clears the given flag bits on the window's layout params and writes them back. For
     * example, with flags 0x5 and bits 0x4, on=true leaves 0x5 and on=false gives 0x1.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Fills PPUConstants.modelServiceListList from a JSON array of {service_name, service_id}
     * objects returned by the license database for the selected board, class and subject. The
     * shared list and the test-visibility flag are reset on every call, so an empty or failed
     * query leaves them empty and false.
     */
    public void getSubjectLevelService() {
        String response = "";
        licenseDbManager = new LicenseDbManager(Indo_Activity_Chapter.this);
        licenseDbManager.openDatabase();
        try {
            // The query runs only when the session bean, its selected subject and that subject's
            // id are all present; otherwise response stays empty.
            if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null) {
                response = licenseDbManager.getChaptersLevelServiceData(
                        GlobalAppClass.studentObjSessionBean.getSelected_board_id(),
                        GlobalAppClass.studentObjSessionBean.getSelected_class_id(),
                        GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id());
            }
        } catch (Exception e) {
            response = "";
            e.printStackTrace();
        }

        PPUConstants.isSubjectLayerTestVisibel = false;
        PPUConstants.modelServiceListList = new ArrayList<>();
        // An empty or null response skips parsing and the list update, which leaves the freshly
        // reset empty list.
        if(response != null && response.length() > 0) {
            try {
                JSONObject jsonObject;
                if (PPUConstants.modelServiceListList.size() > 0) {
                    PPUConstants.modelServiceListList.clear();
                }
                JSONArray jsonArray = new JSONArray(response);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ModelServiceList modelServiceList = new ModelServiceList();
                        // If an entry is not a JSON object, optJSONObject returns null and the
                        // next call throws. The catch below then ends the loop and keeps the
                        // entries parsed so far.
                        jsonObject = jsonArray.optJSONObject(i);
                        modelServiceList.setService_name(jsonObject.optString("service_name"));
                        modelServiceList.setService_id(jsonObject.optString("service_id"));

                        // The flag becomes true as soon as any service name other than MCT (case
                        // ignored) appears. For example, ["MCT", "Model Paper"] sets it, while
                        // ["mct"] alone leaves it false.
                        if (!jsonObject.optString("service_name").equalsIgnoreCase("MCT")) {
                            PPUConstants.isSubjectLayerTestVisibel = true;
                        }
                        PPUConstants.modelServiceListList.add(modelServiceList);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (PPUConstants.modelServiceListList != null && PPUConstants.modelServiceListList.size() > 0) {
                // When the stored board id is the string "584", the service row is not filled,
                // even though the shared list is.
                if (!pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("584")) {
                    updateServiceControl(PPUConstants.modelServiceListList,false);
                }
            }
        }
    }

    /**
     * Writes counts into the header labels. For example, ("12", "30") gives "12 Video |" and "30
     * Latihan Soal". The counts are not parsed, so any text passes through.
     */
    public void setData(String putExtra,String putExtra1) {
        try{
            header_bg.setVisibility(View.VISIBLE);
            btn_video.setText(putExtra+" Video"+" |");
            btn_test.setText(putExtra1 +" Latihan Soal");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty list. On tablets it only hides the service row; elsewhere
     * it shows the row and attaches a new adapter. canShowAnimation is not read.
     */
    public void updateServiceControl(List<ModelServiceList> modelServiceList, boolean canShowAnimation) {
        if (modelServiceList != null && modelServiceList.size() > 0) {
            if (Device_info.isTablet(this)) {
                rv_service_list.setVisibility(View.GONE);
            } else {
                rv_service_list.setVisibility(View.VISIBLE);
                setAdapter(modelServiceList);
            }
        }
    }
    private void setAdapter(List<ModelServiceList> modelServiceList) {
        // A horizontal row. Nested scrolling is switched off so that the outer NestedScrollView
        // keeps handling vertical scrolling.
        linearLayoutManager = new LinearLayoutManager(Indo_Activity_Chapter.this, RecyclerView.HORIZONTAL, false);
        rv_service_list.setLayoutManager(linearLayoutManager);
        rv_service_list.setNestedScrollingEnabled(false);
        // A new adapter is built on every call and receives the subject name taken from the
        // intent.
        adapterServiceSequence = new AdapterServiceSequence(this, modelServiceList,subj_name);
        rv_service_list.setAdapter(adapterServiceSequence);
    }

    public void show() {

    }

    /**
     * Adds the two counts and writes the total. For example, "5" and "7" give "12 Learning
     * Modules". Both labels are then hidden, so the text is set but not shown. Text that is not a
     * number throws NumberFormatException, which is caught, and the labels stay unchanged.
     */
    public void in_setData(String video_count, String quizcount) {
        try {
            int temp_total_count=0;
            temp_total_count=Integer.parseInt(video_count)+Integer.parseInt(quizcount);
            btn_video.setText(temp_total_count + " Learning Modules");
            btn_video.setVisibility(View.GONE);
            btn_test.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void getChapterPrice(ArrayList<ModelChapterList> chapterList, String id) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Failures while logging the analytics event are printed and ignored, so they never
            // block resuming the screen.
            UtilCommon.logFireBaseEvents(this, pref, "dashboard_screen", subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever fragment is in the container without adding to the back stack, so each
     * call gives a fresh chapter fragment.
     */
    private void fragment_call() {
        getSupportFragmentManager().beginTransaction().replace(com.android.em.process.R.id.container, new Fragmnet_Chapter()).commit();
    }

    private void setId() {
        rv_service_list = (RecyclerView) findViewById(R.id.rv_service_list);
        btn_video = (TextView) findViewById(R.id.btn_video);
        btn_test = (TextView) findViewById(R.id.test);
        nestedScrollViewSubject = (NestedScrollView) findViewById(R.id.nestedScrollViewSubject);
        sub = (TextView) findViewById(R.id.sub);
        subToolbar = (TextView) findViewById(R.id.subToolbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_video = (TextView) findViewById(R.id.btn_video);
        btn_test = (TextView) findViewById(R.id.test);
        header_bg = (ImageView) findViewById(R.id.header_bg);
        li_last_visit = (LinearLayout) findViewById(R.id.li_last_visit);
        li_last_visit.setOnClickListener(this);
        // The last-visit row stays hidden until ShowLastLearn or fragementCallRequire shows it.
        li_last_visit.setVisibility(View.GONE);
        tv_mode = (TextView) findViewById(R.id.tv_mode);
        mode_change = (LinearLayout) findViewById(R.id.mode_change);
        txt_chapter_name_journy = (TextView) findViewById(R.id.txt_chapter_name_journy);
        fabSettings = (FloatingActionButton) findViewById(R.id.fabSetting);
        fabSettings.setOnClickListener(this);
        li_model_paper = (LinearLayout) findViewById(R.id.li_model_paper);
        li_model_paper.setOnClickListener(this);
        li_board_paper = (LinearLayout) findViewById(R.id.li_board_paper);
        li_board_paper.setOnClickListener(this);
        li_mct = (LinearLayout) findViewById(R.id.li_mct);
        li_mct.setOnClickListener(this);
        fabFrame = (FrameLayout) findViewById(R.id.fabFrame);
        txtMsg = (TextView) findViewById(R.id.txtMsg);
        txtMsg.setText(Constants.select_chapter);

        GenericFontManager.setFontFamily(getBaseContext(), txtMsg, 3);
        GenericFontManager.setFontFamily(getBaseContext(), subToolbar, 3);
        GenericFontManager.setFontFamily(getBaseContext(), sub, 3);
        // The "start from" label is only looked up on non-tablet layouts.
        if(!Device_info.isTablet(Indo_Activity_Chapter.this)) {
            TextView tv_start_from=(TextView)findViewById(R.id.tv_start_from);
            tv_start_from.setText(Constants.start_from_where);
        }
        serviceControl = (LinearLayout) findViewById(R.id.serviceControl);
        serviceName= (TextView) findViewById(R.id.serviceName);
        serviceName2= (TextView) findViewById(R.id.serviceName2);
        serviceName3= (TextView) findViewById(R.id.serviceName3);

        // Header height depends on the approximate screen resolution
        if(Device_info.getScreenResolution(this)<(double) 1400){
            // For example, a resolution value of 1600 falls in the middle band and gives a height
            // of 620 px. The last else is reached only when the value fails all three comparisons,
            // such as NaN.
            header_bg.getLayoutParams().height = 450;
        }else if(Device_info.getScreenResolution(this)>=1400 && Device_info.getScreenResolution(this)<1920)
        {
            header_bg.getLayoutParams().height = 620;

        }
        else if(Device_info.getScreenResolution(this)>=1920)
        {
            header_bg.getLayoutParams().height = 650;

        }else {
            header_bg.getLayoutParams().height = 620;

        }

    }
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Reads the current fragment before the default back handling, which may replace it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.android.em.process.R.id.container);

        try {
            LogEm.e("EM", "::::::::::::Back from:::::::" + fragment);
            // When leaving the topic list, the prompt goes back to the chapter-selection text,
            // because fragments may have changed the static txtMsg.
            if (fragment instanceof Fragment_Topic) {
                txtMsg.setText(Constants.select_chapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }


    /**
     * Reads the launching intent's extras, so it needs extras to be present; without them
     * getString throws, and onCreate's catch skips the remaining setup. It also sets the status
     * bar colour, the scroll behaviour, the header image URL and the back buttons.
     */
    private void Intview() {
        mode_change.setOnClickListener(this);
        PreventScreenCapture pact = new PreventScreenCapture(this);
        Bundle extra = getIntent().getExtras();
        String url = extra.getString("Img URL");
        icon_color = extra.getInt("Img Color");
        colorForGradient = extra.getInt("Color_For_Gradient");
        System.out.println("colorForGradient===>"+colorForGradient);
        subj_name = extra.getString("SUBJECT_NAME");
        // Copied into shared constants so other screens can use the same gradient colour.
        PPUConstants.colorForGradient = colorForGradient;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            android.graphics.Color.colorToHSV(colorForGradient, hsv);
            // Scaling the HSV value by 0.8 darkens the colour by a fifth; for example, a value of
            // 1.0 becomes 0.8 while hue and saturation stay the same. A missing extra gives colour
            // 0, which stays black.
            hsv[2] *= 0.8f;
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.HSVToColor(hsv));
        }

        nestedScrollViewSubject.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldx, int oldy) {
                System.out.println("xxx===>"+x);
                System.out.println("xxy===>"+y);
                System.out.println("xxoldx===>"+oldx);
                System.out.println("xxoldy===>"+oldy);
                // Three scroll bands. For y from 6 to 299 the toolbar shows a gradient whose
                // second stop has 50% alpha. For y ≥ 300 that stop has 90% alpha. For y ≤ 5 the
                // toolbar is hidden and the back arrow and subject label return. A new drawable is
                // built on every scroll event.
                if (y >5 && y< 300) {
                    toolbar.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    sub.setVisibility(View.GONE);
                    // A colorForGradient of 0 means no gradient extra was given, so icon_color
                    // supplies both ends.
                    if(colorForGradient == 0){
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.5f)});

                    }else{
                        drawable1 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)});
                    }
                    toolbar.setBackgroundDrawable(drawable1);
                }else if(y >=300){
                    toolbar.setVisibility(View.VISIBLE);
                    back_img_btn.setVisibility(View.GONE);
                    sub.setVisibility(View.GONE);
                    if(colorForGradient == 0){
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.9f)});

                    }else{
                        drawable2 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{icon_color, Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)});

                    }
                    toolbar.setBackgroundDrawable(drawable2);
                }else {
                    toolbar.setVisibility(View.GONE);
                    back_img_btn.setVisibility(View.VISIBLE);
                    sub.setVisibility(View.VISIBLE);

                }
            }
        });

        try {
                // Inserts the screen-size folder and "/subject_header" after "ess_icons". For
                // example, "a/ess_icons/x.png" with SCREEN_SIZE "hdpi" becomes
                // "a/ess_icons/hdpi/subject_header/x.png". A URL without "ess_icons" splits into
                // one part, so split[1] throws, the catch runs, and finlaUrl stays empty. A null
                // URL also ends in the catch.
                String[] split = url.split("ess_icons");
                // When the screen size is unknown, the URL is used unchanged.
                if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                    finlaUrl = split[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + "/subject_header" + split[1];
                } else {
                    finlaUrl = url;
                }
                PPUConstants.In_Header_bg=finlaUrl;
                header_bg.setVisibility(View.VISIBLE);
                LogEm.e("EM", ":::::::::Image Url:::::" + finlaUrl);
            }
        catch (Exception e) {
        e.printStackTrace();
        }
        // The header image is loaded only when Constants.isLicenseActivated is not 1; otherwise
        // header_bg keeps whatever the layout gives it.
        if (Constants.isLicenseActivated != 1) {
            try {
                if (!finlaUrl.equalsIgnoreCase("")) {
                    Picasso picasso_instance = Picasso.with(Indo_Activity_Chapter.this);
                    // The placeholder shows while loading. Both callbacks are empty, so a failed
                    // download leaves the placeholder in place.
                    picasso_instance.load(finlaUrl).placeholder(R.drawable.leader_board_header).into(header_bg, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                } else {
                    header_bg.setImageResource(R.drawable.leader_board_header);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        _context = this;
        // Null or empty subject names leave both labels and the shared subject name as they were.
        if (subj_name != null && !subj_name.equalsIgnoreCase("")) {
            sub.setText(subj_name);
            subToolbar.setText(subj_name);
            PPUConstants.Indo_SubjectName = subj_name;
        }
        pref = SharedPrefrences.getPreferences(_context);

        TextDrawable drawable = TextDrawable.builder().buildRound("", icon_color);

        animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_open);
        // Publishes the header colour and app bar through the Singleton. The last-visit click
        // later reads icon_color back from it.
        Singleton.getInstance().icon_color = icon_color;
        Singleton.getInstance().appbar = appbar;
        // Both back controls go through onBackPressed, so the topic-list prompt reset applies to
        // them as well.
        back_img_btn.setOnClickListener(view -> onBackPressed());
        backBtn.setOnClickListener(view -> onBackPressed());
    }
    /**
     * Styles the collapsing toolbar with icon_color as its scrim, darkens the status bar in the
     * same way as Intview, and installs the toolbar as the action bar with the title and up arrow
     * hidden. requireNonNull throws if no action bar results.
     */
    private void MangeToolBar() {

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar_indo);

        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);

        mCollapsingToolbarLayout.setContentScrimColor(icon_color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            android.graphics.Color.colorToHSV(icon_color, hsv);
            hsv[2] *= 0.8f;
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.HSVToColor(hsv));
        }

        Toolbar toolbar_layout = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar_layout);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);


    }

    /**
     * Shows or hides the Alex button on non-tablets only, because imgalex exists only there.
     * Permission code 520 must pass first. The stored "alex" value "1" hides the button and badge.
     * "0" shows the button and shows the unread count when it is non-zero. Any other value leaves
     * the views unchanged.
     */
    public void alexStatus() {
        int temp = 520;
        if (!Device_info.isTablet(Indo_Activity_Chapter.this)) {
        if (Util.checkWebGatePermission(temp, "Indo_Activity_Chapter")) {
            String alex = SharedPrefrences.getPreferencesAlex(this).getString("alex", "0");
            if (Objects.requireNonNull(alex).equals("1")) {
                imgalex.setVisibility(View.GONE);
                alexCount.setVisibility(View.GONE);
            } else if (SharedPrefrences.getPreferencesAlex(this).getString("alex", "0").equals("0")) {
                imgalex.setVisibility(View.VISIBLE);
                if(PPUConstants.TOTALUNREADMSGALEX != 0) {
                    alexCount.setVisibility(View.VISIBLE);
                    alexCount.setText(PPUConstants.TOTALUNREADMSGALEX + "");
                }else{
                    alexCount.setVisibility(View.GONE);
                }
            }
        }else{
                imgalex.setVisibility(View.GONE);
        }
       }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabSetting:
                animationRotate();
                // The rotation plays on every tap; fabExpanded then picks whether to collapse or
                // expand the rows.
                if (fabExpanded == true) {
                    closeSubMenusFab();
                } else {
                    openSubMenusFab();
                }
                break;

            // Board paper and model paper both open BoardPaper. Only testType and the service name
            // and id extras differ between them.
            case R.id.li_board_paper:
                Intent intent_bpaper=new Intent(Indo_Activity_Chapter.this,BoardPaper.class);
                intent_bpaper.putExtra("subjectName",subj_name);
                intent_bpaper.putExtra("serviceName",service_Name);
                intent_bpaper.putExtra("testType","board_paper_list");
                intent_bpaper.putExtra("serviceId",serviceId);
                startActivity(intent_bpaper);
                    break;
            case R.id.li_mct:
                Intent  intent_mct=new Intent(Indo_Activity_Chapter.this,MCT.class);
                intent_mct.putExtra("subjectName",subj_name);
                intent_mct.putExtra("serviceName",service_Name3);
                intent_mct.putExtra("serviceId",serviceId3);
                intent_mct.putExtra("testType","mct_chapter_list");
                startActivity(intent_mct);
                break;
            case R.id.li_model_paper:
                Intent intent=new Intent(Indo_Activity_Chapter.this, BoardPaper.class);
                intent.putExtra("subjectName",subj_name);
                intent.putExtra("serviceName",service_Name2);
                intent.putExtra("testType","model_paper_list");
                intent.putExtra("serviceId",serviceId2);
                startActivity(intent);
                break;
            case R.id.li_last_visit:
                // Clears the milestone flag before opening the personalised canvas, and passes the
                // chapter name stored by ShowLastLearn.
                PPUConstants.isFromMilestone = false;
                Intent intent_player=new Intent(Indo_Activity_Chapter.this, PersonalizeActivityCanvas.class);
                intent_player.putExtra("chapter_name_indo", chapter_name);
                intent_player.putExtra("icon_color",Singleton.getInstance().icon_color);
                startActivity(intent_player);
                break;
        }
    }

    /**
     * A callIt of "hide" (case ignored) hides the last-visit row and shows the personalised-mode
     * label. Any other value shows the row with the library-mode label. In both cases the chapter
     * fragment is then reloaded.
     */
    public void fragementCallRequire(String callIt) {
        if (callIt.equalsIgnoreCase("hide")) {
            li_last_visit.setVisibility(View.GONE);
            tv_mode.setText(Constants.personalized_mode);

        } else {
            li_last_visit.setVisibility(View.VISIBLE);
            tv_mode.setText(Constants.library_mode);
        }
        fragment_call();
    }

    /**
     * With setView "show", this stores the chapter name for the last-visit click and saves the
     * chapter id with apply, which writes in the background. LEARNING_MODE 1 then shows the row,
     * and any other mode hides it. Any other setView only hides the row.
     */
    public void ShowLastLearn(String setView, String chapter_id, String chapter_name) {
        if (setView.equalsIgnoreCase("show")) {
            txt_chapter_name_journy.setText(chapter_name);
            this.chapter_name = chapter_name;
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.USER_CHAPTER_ID, chapter_id);
            editor.apply();
            if (PPUConstants.LEARNING_MODE == 1) {
                li_last_visit.setVisibility(View.VISIBLE);
                tv_mode.setText(Constants.library_mode);
            } else {
                li_last_visit.setVisibility(View.GONE);
                tv_mode.setText(Constants.personalized_mode);
            }
        } else {
            li_last_visit.setVisibility(View.GONE);
        }
    }
    /**
     * Reverses openSubMenusFab: it removes the dim background, hides all three rows, restores the
     * menu icon and clears fabExpanded.
     */
    private void closeSubMenusFab(){
        fabFrame.setBackground(null);
        if(li_mct.getVisibility() ==  View.VISIBLE) {
            li_mct.setVisibility(View.GONE);
        }
        if (li_model_paper.getVisibility() == View.VISIBLE) {
            li_model_paper.setVisibility(View.GONE);
        }
        if(li_board_paper.getVisibility() == View.VISIBLE) {
            li_board_paper.setVisibility(View.GONE);
        }
        fabSettings.setImageResource(R.drawable.ic_menu_more_fab);
        fabExpanded = false;
    }
    private void animationRotate(){
        // Rotates the button by 180° around its centre over 300 ms. Fill-after is not set, so the
        // view returns to its original angle afterwards.
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setInterpolator(new LinearInterpolator());
        fabSettings.startAnimation(rotate);
    }
    private void openSubMenusFab(){
        // Refreshes the service row from modelServiceListList_new before showing the menu;
        // updateServiceControl ignores a null or empty list.
        updateServiceControl(modelServiceListList_new,false);
        // The semi-transparent black backdrop dims the screen behind the open rows.
        fabFrame.setBackgroundColor(getResources().getColor(R.color.transparent_15_black));
        li_mct.setVisibility(View.VISIBLE);
        li_model_paper.setVisibility(View.VISIBLE);
        li_board_paper.setVisibility(View.VISIBLE);
        fabSettings.setImageResource(R.drawable.cancel_indo_n);
        fabExpanded = true;
    }

    /**
     * Fades the view in over 100 ms and then plays the fade once in reverse, 200 ms in all.
     */
    private void blink_animation(TextView txtMsg) {
        Animation animation = new AlphaAnimation((float) 0.0, 1); //fade from invisible to visible
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE); //play the repeat in reverse direction
        txtMsg.startAnimation(animation);
    }
    /**
     * Public so fragments can reset the scroll. Scrolling to 0 brings the listener's y ≤ 5 branch
     * into effect, which hides the toolbar and shows the back arrow.
     */
    public void scrollToTOPP(){
        nestedScrollViewSubject.scrollTo(0,0);
    }
}
