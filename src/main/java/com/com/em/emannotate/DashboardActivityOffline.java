/*
 * Shows the chapter screen for one subject: onCreate reads the chapter list and selected subject
 * index from the launching intent, takes colour and name from the global subject list at that
 * index, and uses them to theme the header, status bar and title and to pick a drawable icon by a
 * normalised name. It then places a ChapterTopicSelectionFragment, given the chapter list as
 * arguments, into the body container. When services arrive through onLPTServicesReceived,
 * startDashBoardFragment checks them and opens DashboardLPTActivityOffline with a shared-element
 * transition on the subject image. The activity publishes itself in
 * GlobalAppClass.Dashboard_act_ref while alive, and most listener callbacks here are empty.
 */
package com.com.em.emannotate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.amulyakhare.textdrawable.TextDrawable;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.appeaser.imagetransitionlibrary.TransitionImageView;
import com.com.em.api.fragments.ChapterTopicSelectionFragment;
import com.com.em.api.listeners.BackNavigator;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.LPTListener;
import com.com.em.api.listeners.SearchActionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.SubjectModel;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.listeners.SubjectSelectionListener;
import com.com.em.listeners.onProfileEditPressed;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/*
 * Chapter selection Activity
 */
public class DashboardActivityOffline extends AppCompatActivity implements
        onRecyclerItemClicked, SubjectSelectionListener, GetSubjectChapterTopicSelectionTaskListener,
        LPTListener, LicenseActivationListener, onTitleLogoClicked,
        SearchActionListener, BackNavigator, onProfileEditPressed {

    /**
     * Index into both the global subject list and the chapter list; it stays 0 when the intent
     * carries no chapter list, since it is only read together with that list.
     */
    private int selectedSubjectIndex = 0;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Colour string for Color.parseColor; falls back to #2E86C1 when the global list is null or
     * empty or the lookup throws.
     */
    private String subjectColorCode = "";
    /**
     * Static: the list set by the most recent onCreate that had the chapter-list extra stays in
     * place, so a later instance launched without the extra reuses it.
     */
    public static ArrayList<SubjectModel> al_chapterTopics;
    private Fragment chapterSelectionFrag;
    private TextView txt_title;
    private ArrayList<SubjectModel> arrList_subjecs;
    private ImageView backdrop;
    private ImageView img_back;
    private CoordinatorLayout main_content;
    /**
     * Starts as the lower-cased subject name and is then remapped and normalised into a drawable
     * resource name; it stays null when the subject list was null or empty.
     */
    private String sub_icon_name;

    private String selectedSubjectName = "";
    private String selectedSubjectId;

    private LinearLayout otherHeaders, layoutBak;
    private AppBarLayout appbar;
    private TransitionImageView subjectImg;
    SetImage setImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_IN_SCREEN lets the window lay out over the whole screen on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        setContentView(R.layout.dashboard_activity_offline);
        subjectImg = (TransitionImageView) findViewById(R.id.user_pic_editor1);
        main_content = (CoordinatorLayout) findViewById(R.id.main_content);
        img_back = (ImageView) findViewById(R.id.img_back);
        backdrop = (ImageView) findViewById(R.id.backdrop);
        txt_title = (TextView) findViewById(R.id.txt_title);
        layoutBak = (LinearLayout) findViewById(R.id.layoutBak);
        otherHeaders = (LinearLayout) findViewById(R.id.otherHeaders);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        arrList_subjecs = GlobalAppClass.arrSubjectBean;


        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("SUBSUBJECT_CHAPTERLIST")) {
            // The extra is read back as the ArrayList of SubjectModel it was put in as, under the
            // same key later used for the fragment arguments.
            al_chapterTopics = (ArrayList<SubjectModel>) bundle.get("SUBSUBJECT_CHAPTERLIST");
            Log.e("EM", "DATA RECEIVED:::::::" + al_chapterTopics.size());
            selectedSubjectIndex = bundle.getInt("selectedIndex");
            Log.e("EM", "Selected Index::::::" + selectedSubjectIndex);
        }

        try {
            // Any exception here, such as selectedSubjectIndex past the end of the list or a null
            // name, falls back to the default colour.
            if (arrList_subjecs != null && arrList_subjecs.size() > 0) {
                subjectColorCode = arrList_subjecs.get(selectedSubjectIndex).getmCode();
                sub_icon_name = arrList_subjecs.get(selectedSubjectIndex).getmName().toLowerCase();
            } else {
                subjectColorCode = "#2E86C1";
            }
        } catch (Exception e) {
            subjectColorCode = "#2E86C1";
        }
        otherHeaders.setBackgroundColor(Color.parseColor(subjectColorCode));

        setImage = new SetImage();
        // The title takes the lower-cased name before the icon remapping below, so the remapping
        // never changes the displayed title.
        selectedSubjectName = sub_icon_name;


        try {
            // Read from the chapter list, not the subject list, at the same index; on a null list
            // or an out-of-range index the exception is swallowed and the id stays null, and that
            // null is still passed on in startDashBoardFragment.
            selectedSubjectId = String.valueOf(al_chapterTopics.get(selectedSubjectIndex).getmRank_container_id());
        } catch (Exception e) {
        }

        // StringUtils.capitalize upper-cases only the first character, so physics becomes Physics;
        // a null name gives null.
        txt_title.setText(StringUtils.capitalize(selectedSubjectName));

        // Maps known subject names onto shared icon base names; the first checks ignore case,
        // while the later ones use exact equals, which the lower-cased name matches only when the
        // constant is itself lower case.
        if (Constants_Hindi.Sanskrit1.equalsIgnoreCase(sub_icon_name) || Constants_Hindi.Sanskrit2.equalsIgnoreCase(sub_icon_name) || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(sub_icon_name)) {
            sub_icon_name = "sanskrit";

        } else if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(sub_icon_name)) {
            sub_icon_name = "hindivyakran";
        } else if ("Sociology: Indian Society".equalsIgnoreCase(sub_icon_name)) {
            sub_icon_name = "sociologyindiansociety";
        } else if (Constants_Hindi.hindhiVyaA.equalsIgnoreCase(sub_icon_name) || Constants_Hindi.hindiVyaB.equalsIgnoreCase(sub_icon_name) || Constants_Hindi.hindiA.equalsIgnoreCase(sub_icon_name)
                || Constants_Hindi.hindiB.equalsIgnoreCase(sub_icon_name) || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(sub_icon_name)) {
            sub_icon_name = "hindi";
        } else if (Constants_Hindi.HindSahityA.equals(sub_icon_name) || Constants_Hindi.HindSahityB.equals(sub_icon_name)) {
            sub_icon_name = "hindi_a";
        } else if (Constants_Hindi.SanskritSahity.equals(sub_icon_name)) {
            sub_icon_name = "sanskritsahity";
        } else if (Constants_Hindi.science.equals(sub_icon_name)) {
            sub_icon_name = "science";
        } else if (Constants_Hindi.socialscience.equals(sub_icon_name)) {
            sub_icon_name = "social_science";
        } else if (Constants_Hindi.match.equals(sub_icon_name)) {
            sub_icon_name = "maths";
        } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(sub_icon_name)) {
            sub_icon_name = "environmental_science";
        }

        if (sub_icon_name != null) {
            // Every character other than letters, digits, dot and hyphen becomes an underscore,
            // then hyphens do too, and _1 is appended; for instance computer science reaching this
            // step unchanged becomes computer_science_1.
            sub_icon_name = sub_icon_name.replaceAll("[^a-zA-Z0-9.-]", "_");
            sub_icon_name = sub_icon_name.replaceAll("-","_");
            sub_icon_name = sub_icon_name + "_1";
            Log.e("EM", "Sub NameX After 2020: " + sub_icon_name + "\n");
            // getIdentifier returns 0 when no drawable has that name, and getResourceId returns -1
            // only when the lookup throws, so both values lead to the default icon.
            int localResourceId = DashboardActivityOffline.this.getResourceId(sub_icon_name,
                    "drawable", getPackageName());

            if (localResourceId != -1 && localResourceId != 0) {
                try {
                    Picasso.with(this).load(localResourceId).into(subjectImg);
                } catch (Exception e) {
                    e.printStackTrace();

                }


            } else {
                Picasso.with(this).load(R.drawable.default_icon).into(subjectImg);
            }
        }
        backdrop.setBackgroundColor(Color.parseColor(subjectColorCode));
        // A round TextDrawable with empty text paints the back button as a plain circle in the
        // subject colour.
        TextDrawable drawable1 = TextDrawable.builder().buildRound("",
                Color.parseColor(subjectColorCode));
        img_back.setImageDrawable(drawable1);

        MangeToolBar();
        // The fragment arguments carry the chapter list under the same key the intent used.
        Bundle argumentsx = new Bundle();
        argumentsx.putSerializable("SUBSUBJECT_CHAPTERLIST", al_chapterTopics);
        {

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The field is always null in a new instance, so each onCreate creates a fresh
            // fragment, and replace swaps out any fragment already in container_body.
            if (chapterSelectionFrag == null)
                chapterSelectionFrag = new ChapterTopicSelectionFragment(this, selectedSubjectIndex);
            chapterSelectionFrag.setArguments(argumentsx);

            ft.replace(R.id.container_body, chapterSelectionFrag);
            ft.commit();
        }

        // Tapping the header back area finishes the activity directly, without the screen-code
        // check of onBackPressed.
        layoutBak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Published globally while this instance lives; onDestroy clears it again.
        GlobalAppClass.Dashboard_act_ref = this;
    }

    /**
     * Sets the app bar's current layout params back unchanged and collapses it, so any height set
     * by collapseTitleShow stays in place.
     */
    public void collapseTitle() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar
                .getLayoutParams();
        appbar.setLayoutParams(params);
        appbar.setExpanded(false);
    }

    public void collapseTitleShow() {

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar
                .getLayoutParams();
        // Fixes the app bar height at 600 before expanding; layout param heights are raw pixels,
        // so the visible size varies with screen density.
        params.height = 600;
        appbar.setLayoutParams(params);
        appbar.setExpanded(true);

    }


    /**
     * Sets the collapsing toolbar title and colours from the selected subject, colours the status
     * bar, and installs the support action bar with its own title and up arrow turned off, so only
     * the collapsing title shows.
     */
    private void MangeToolBar() {
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        mCollapsingToolbarLayout.setTitle(selectedSubjectName);
        mCollapsingToolbarLayout
                .setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout
                .setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        // Installs the image-transition library's shared-element callback for the enter transition
        // of this screen.
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor(subjectColorCode));

        // Status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // To get Dark color from Subject color code
            float[] hsv = new float[3];
            // Scaling the HSV value by 0.8 keeps hue and saturation, giving a darker shade of the
            // same colour; for the default #2E86C1 each RGB channel drops to about 80%, so blue
            // 193 becomes about 154.
            int color = Color.parseColor(subjectColorCode);
            Color.colorToHSV(color, hsv);
            // darker
            hsv[2] *= 0.8f;

            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);

    }

    @Override
    public void onSubSubjectSelectionFinished(int position,
                                              ArrayList<SubjectModel> subjects) {

    }

    @Override
    public void onClassSelected(int position) {

    }

    @Override
    public void onLPTServicesReceived(ArrayList<ProductGroupsBean> Services,
                                      boolean showSchedule, int screenCode) {

        // Services are forwarded only on Lollipop and later; on older versions this callback does
        // nothing.
        LogEm.e("EM", "On LPT SERVICE RECEIVED:::::DashboardActivityOffline");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An empty breadcrumb is passed here; the search variant of this callback is empty in
            // this class.
            startDashBoardFragment(Services, showSchedule, screenCode, "");

        }
    }

    @Override
    public void onBackPressed() {
        // Screen code 114 finishes the activity outright; any other code goes to the default back
        // handling.
        int screencode = Constants.SCREEN_CODE;
        if (screencode == 114)
        {

            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSubjectSelected(int classPosition, SubjectModel Subject) {

    }

    @Override
    public void onLicenseActivated() {

    }

    /**
     * Checks the service list and opens the LPT services screen with the subject image as shared
     * element. A null or empty list shows the no-service dialog. The bean checks short-circuit, so
     * get(1) and get(2) are only reached while the earlier beans are null: a one-entry list with a
     * non-null bean opens the screen, while a one-entry list with a null bean throws at get(1),
     * which is caught and shows the same dialog.
     */
    private void startDashBoardFragment(ArrayList<ProductGroupsBean> Services,
                                        boolean showSchedule, int screen_code, String searchBreadCrumb) {

        if (Services != null && Services.size() > 0) {

            try {
                Log.e("EM", "LPT SERVICES RECEIVED::::::" + Services.size());
                if (Services.get(0).getmProductGroupServiceBean() == null && Services.get(1).getmProductGroupServiceBean() == null
                        && Services.get(2).getmProductGroupServiceBean() == null) {
                    Util.showDeafaulDialog(this, "Mivinex", Constants.no_service_available);
                } else {
                    Intent intent = new Intent(this, DashboardLPTActivityOffline.class);
                    intent.putExtra("AL_PRODUCT_GROUP_BEAN", Services);
                    intent.putExtra("isSchedule", showSchedule);
                    intent.putExtra("SCREEN_CODE", screen_code);
                    intent.putExtra("SEARCH_BREADCRUMB", searchBreadCrumb);
                    intent.putExtra("selectedSubjectId", selectedSubjectId);
                    intent.putExtra("selectedSubjectName", selectedSubjectName);
                    // For the shared-element animation to pair the views, the target screen's view
                    // needs this same transition name.
                    String transitionName = getString(com.android.em.process.R.string.blue_name);
                    startActivity(
                            intent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    DashboardActivityOffline.this, subjectImg,
                                    transitionName).toBundle());
                }
            } catch (Exception e) {
                Util.showDeafaulDialog(this, "Mivinex", Constants.no_service_available);
            }


        } else {
            Util.showDeafaulDialog(this, "Mivinex", Constants.no_service_available);
        }
    }

    @Override
    public void onkeySearchComplete(ArrayList<SubjectModel> subjectlist,
                                    String breadcrumb) {

    }

    @Override
    public void onTitleLogoClicked() {

    }

    @Override
    public void onLPTServicesReceived_Search(
            ArrayList<ProductGroupsBean> Services, boolean showSchedule,
            int screenCode, String searchBreadCrumb) {

    }


    /**
     * Returns getIdentifier's result, which is 0 when no resource matches, or -1 if the lookup
     * throws.
     */
    public int getResourceId(String res, String fromWhereVal, String packageName) {
        try {
            return getResources().getIdentifier(res, fromWhereVal, packageName);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return -1;
    }

    @Override
    protected void onDestroy() {

        // Clears the shared subject-click flag so it does not stay set once this screen is gone.
        PPUConstants.alreadyProcessingSubjectClick = false;
        // Clears the global reference only if it still points here, so a newer instance that
        // registered itself in the meantime keeps its entry.
        if (GlobalAppClass.Dashboard_act_ref == this) {
            GlobalAppClass.Dashboard_act_ref = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedNavigatorForSearch_SubjectChaterTopicListing() {

    }

    @Override
    public void onProfileLaunch() {

    }

    @Override
    public void onProfileEditPressed() {

    }

}
