/*
 * Shows one formula from a list of formula details passed in the launching intent, inside a
 * FormulaDescriptionFragment placed in the container view. It also offers a floating menu that
 * starts the learn or test flow in Indo_Activity_LPT. onCreate reads the extras into fields, wires
 * the back button and floating buttons, and on a fresh start commits the first fragment; after
 * recreation it hands the same data to the fragment the fragment manager restored. attemptSchedule
 * and attemptTest both rebuild the shared Constants.eGlobalExamModelDetails and refill the
 * Singleton's arr_lpt_frgmnt list before starting the next activity, differing only in the
 * schedule label and the entries put in that list. Every fragment shown here goes on the back
 * stack, and onBackPressed pops it, closing the activity when one or no entries remain.
 */
package com.Mivinex.Sysavan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Adapters.FormulaeTabView;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Fragment.FormulaDescriptionFragment;
import com.Mivinex.Sysavan.Interface.ChapterFormulaSelected;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.EMTestPrepExamModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

/**
 * Of the two ChapterFormulaSelected callbacks, only the two-argument one changes what is shown; it
 * swaps in a new detail fragment for the given list and index.
 */
public class FormulaeDescriptionActivity extends AppCompatActivity implements ChapterFormulaSelected {
    private FrameLayout frameLayout;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private FormulaeTabView plannertabview;
    private ComponentModel cm;
    private TextView txt_title;
    private ImageView btn_back;
    private Button login;
    private int icon_color;
    private FloatingActionMenu menu_red;
    private FloatingActionButton takeTest;
    private FloatingActionButton learn_more;

    //VARIABLE FOR FORMULA DETAIL
    private ArrayList<FormulaDetail> arr_fd;
    /**
     * Position within arr_fd of the formula to show first; it is passed unchanged to the fragment.
     */
    private int selected_formula_index;
    private String SUBJECT_NAME;
    private String CHAPTER_NAME;

    private Formula_Subject_Model formula_subject_model;
    /**
     * Null when the screen was opened from a subject rather than a chapter; the attempt methods
     * then take the chapter from the first formula in arr_fd.
     */
    private Formula_Chapter_Model formula_chapter_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formula_description_activity);

        Bundle bndl = getIntent().getExtras();
        // Extras are read only when the formula list is present; otherwise every field here keeps
        // its default (null or 0) and those defaults flow into the title and the fragment.
        if(bndl.containsKey("ARR_FORMULA_DETAIL")){
            arr_fd = (ArrayList<FormulaDetail>) bndl.get("ARR_FORMULA_DETAIL");
            // The cast unboxes an Integer, so the launcher must have stored this extra as an int.
            selected_formula_index = (int) bndl.get("SELECTED_FORMULA_INDEX");
            SUBJECT_NAME = (String) bndl.get("SUBJECT_NAME");
            CHAPTER_NAME = (String) bndl.get("CHAPTER_NAME");
            formula_subject_model = (Formula_Subject_Model) bndl.get("SUBJECT_MODEL");
            formula_chapter_model = (Formula_Chapter_Model) bndl.get("CHAPTER_MODEL");
        }


        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txt_title = (TextView) findViewById(R.id.txt_title);
        // The header shows the subject name, not the chapter name.
        txt_title.setText(SUBJECT_NAME);

        ImageView fav_formulas = (ImageView) findViewById(R.id.fav_formulas);
        fav_formulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        menu_red = (FloatingActionMenu) findViewById(R.id.menu_red);
        // Tapping outside the menu closes it, and the menu icon does not rotate when opened
        // because icon animation is turned off.
        menu_red.setClosedOnTouchOutside(true);
        menu_red.setIconAnimated(false);
        menu_red.getMenuIconView().setImageResource(R.mipmap.more);

        takeTest = (FloatingActionButton) findViewById(R.id.taketest);
        learn_more = (FloatingActionButton) findViewById(R.id.learn_more);
        // All three label colors are white, so the label background does not change when pressed;
        // the text is dark grey.
        takeTest.setLabelColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        takeTest.setLabelTextColor(Color.parseColor("#575757"));
        learn_more.setLabelColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        learn_more.setLabelTextColor(Color.parseColor("#575757"));
        takeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptTest();
            }
        });
        learn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before launching so it is not left open on return; the
                // take-test button goes straight to attemptTest without closing it.
                menu_red.close(true);
                Log.e("EM", "------>Learn More<-------------");
                attemptSchedule();
            }
        });

        // On a fresh start the first fragment is added here. After recreation the fragment manager
        // rebuilds the fragment itself rather than going through replacefragment, so the same
        // list, index and names are handed to it again.
        if (savedInstanceState == null) {
            replacefragment();
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container_id);
            if (restored instanceof FormulaDescriptionFragment) {
                ((FormulaDescriptionFragment) restored).setFormulaModel(arr_fd, selected_formula_index, SUBJECT_NAME, CHAPTER_NAME);
            }
        }
    }

    public void attemptSchedule(){
        // A new model replaces the global one on each attempt, so no subject, chapter or schedule
        // value from an earlier attempt carries over.
        Constants.eGlobalExamModelDetails = new EMTestPrepExamModel();
        Constants.eGlobalExamModelDetails.setSubjectName(formula_subject_model.getSubject_name());
        Constants.eGlobalExamModelDetails.setSubjectId(formula_subject_model.getSubject_id());
        if(formula_chapter_model != null){//BRANCHED FROM CHAPTER
            Constants.eGlobalExamModelDetails.setEvent(formula_chapter_model.getChapter_name());
            Constants.eGlobalExamModelDetails.setPackageUsageId(formula_chapter_model.getChapter_id());
        }else{//BRANCHED FROM SUBJECT
            // Without a chapter model the first formula's chapter is used, so this branch needs
            // arr_fd to hold at least one element.
            Constants.eGlobalExamModelDetails.setEvent(arr_fd.get(0).getChapter_name());
            Constants.eGlobalExamModelDetails.setPackageUsageId(arr_fd.get(0).getChapter_id());
        }

        Constants.eGlobalExamModelDetails.setScheduleFor("Learn");
        // The shared list is cleared before filling, so the next activity sees exactly the three
        // entries "1", "2" and "3"; attemptTest leaves only "3".
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        Singleton.getInstance().arr_lpt_frgmnt.add("1");
        Singleton.getInstance().arr_lpt_frgmnt.add("2");
        Singleton.getInstance().arr_lpt_frgmnt.add("3");
        Intent  k_indonesia = new Intent(this,Indo_Activity_LPT.class);
        k_indonesia.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
        // The next activity is asked to open at page 0 and is given the same colour and status
        // string in both attempt methods.
        k_indonesia.putExtra("pager_position",0);
        k_indonesia.putExtra("icon_color",Color.parseColor("#7E2FD8"));
        k_indonesia.putExtra("lpt_status", "1,1,1");
        startActivity(k_indonesia);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
    public void attemptTest(){
        Constants.eGlobalExamModelDetails = new EMTestPrepExamModel();
        Constants.eGlobalExamModelDetails.setSubjectName(formula_subject_model.getSubject_name());
        Constants.eGlobalExamModelDetails.setSubjectId(formula_subject_model.getSubject_id());
        if(formula_chapter_model != null){//BRANCHED FROM CHAPTER
            Constants.eGlobalExamModelDetails.setEvent(formula_chapter_model.getChapter_name());
            Constants.eGlobalExamModelDetails.setPackageUsageId(formula_chapter_model.getChapter_id());
        }else{//BRANCHED FROM SUBJECT
            Constants.eGlobalExamModelDetails.setEvent(arr_fd.get(0).getChapter_name());
            Constants.eGlobalExamModelDetails.setPackageUsageId(arr_fd.get(0).getChapter_id());
        }

        // The test path differs from attemptSchedule only in this label and in the single list
        // entry below.
        Constants.eGlobalExamModelDetails.setScheduleFor("Test");
        Singleton.getInstance().arr_lpt_frgmnt.clear();
        Singleton.getInstance().arr_lpt_frgmnt.add("3");
        Intent  k_indonesia = new Intent(this,Indo_Activity_LPT.class);
        k_indonesia.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
        k_indonesia.putExtra("pager_position", 0);
        k_indonesia.putExtra("icon_color", Color.parseColor("#7E2FD8"));
        k_indonesia.putExtra("lpt_status", "1,1,1");
        startActivity(k_indonesia);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
        public void onBackPressed() {
            // Queues a pop of the top fragment transaction; the default back handling runs only
            // when the last entry is popped, so the activity then closes.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            getSupportFragmentManager().popBackStack();
            Log.e("EM","------>COUNT:::::11::"+getFragmentManager().getBackStackEntryCount());
            // The count is read before the pop, and popBackStack is only queued, so this tests the
            // depth as it was. With only the first fragment stacked, count is 1, and the activity
            // closes. After one onChapterFormulaSelected, count is 2, so only the top fragment is
            // popped and the previous formula shows again.
            if (count <= 1) {
                super.onBackPressed();
            }
        }

        //---------*******************DISPLAY FRAGMENT SECTION***********************-------------

        public void LoadFormulaListingFragment(){
      }
    //---------*******************REPLACE FRAGMENT SECTION***********************-------------
    private void replacefragment() {
        // setFormulaModel is called before the commit. Because the commit is carried out later,
        // the data is set before the fragment builds its views.
        FormulaDescriptionFragment frag = new FormulaDescriptionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_id, frag);
        // The first fragment also goes on the back stack, which is why onBackPressed treats a
        // count of 1 as the last page.
        transaction.addToBackStack(null);
        frag.setFormulaModel(arr_fd,selected_formula_index,SUBJECT_NAME,CHAPTER_NAME);
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, but then the change may be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Tints the collapsing toolbar scrim with cm's primary colour and the status bar with a darker
     * shade of it; cm must be set before this runs.
     */
    private void MangeToolBar() {

        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        RelativeLayout rl_collapsing_toolbar = (RelativeLayout) findViewById(R.id.rl_topbanner_collapsing_toolbar_layout);

        mCollapsingToolbarLayout.setTitle("");
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor(cm.getColor_primary()));
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            int color = Color.parseColor(cm.getColor_primary());
            Color.colorToHSV(color, hsv);
            // Scaling the HSV value by 0.8 darkens the colour by a fifth; a colour with value 1.0
            // becomes 0.8, with the same hue and saturation.
            hsv[2] *= 0.8f; // value component
            color = Color.HSVToColor(hsv);

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The later setDisplayShowTitleEnabled(false) is the one that takes effect, so the toolbar
        // shows no title.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

    }

    /**
     * Replaces the current page with a fresh detail fragment and stacks it, so back returns to the
     * previously shown formula. The subject and chapter names still come from the launching
     * intent.
     */
    @Override
    public void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_fd, int selected_formula_index){
        FormulaDescriptionFragment frag = new FormulaDescriptionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_id, frag);
        transaction.addToBackStack(null);
        frag.setFormulaModel(arr_fd,selected_formula_index,SUBJECT_NAME,CHAPTER_NAME);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_fd, int selected_formula_index, int chapter_id) {
        Log.e("EM","--------FormulaDescriptionActivity.java---------->");
    }

    /**
     * Same steps as the two-argument onChapterFormulaSelected, so either can be called to push a
     * new detail page.
     */
    public void LoadDetailFragment(ArrayList<FormulaDetail> arr_fd, int selected_formula_index){
        FormulaDescriptionFragment frag = new FormulaDescriptionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_id, frag);
        transaction.addToBackStack(null);
        frag.setFormulaModel(arr_fd, selected_formula_index, SUBJECT_NAME, CHAPTER_NAME);
        transaction.commitAllowingStateLoss();
    }

}
