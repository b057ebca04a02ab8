/*
 * Lists formulas grouped by subject and offers a shortcut to the user's favourites. onCreate reads
 * the subject list and a ComponentModel from the Intent, shows the list in a FormulaeTabView
 * fragment, and wires the favourites icon to start a LoadAllFavFormulaeBooklet2 task. The activity
 * is a PaperDownloadListener, and its onFormulaListDownloaded checks the task's static
 * hasFavFormula flag. If the flag is set it opens FavFormulaeActivity with the returned list;
 * otherwise it shows a Snackbar in the coordinator layout. The remaining listener callbacks are
 * empty or only log.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Adapters.FormulaeTabView;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.Tasks.LoadAllFavFormulaeBooklet2;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class FormulaeActivity extends AppCompatActivity implements PaperDownloadListener {
    private FrameLayout frameLayout;
    private FormulaeTabView plannertabview;
    private ImageView btn_back, fav_formulas;
    private Button login;
    private ArrayList<Formula_Subject_Model> arr_formula_subject_Model;
    private ComponentModel cm;
    private int icon_color;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * Anchor view for the Snackbar in onFormulaListDownloaded, looked up once in onCreate.
     */
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_list_formulas_activity);
        coordinatorLayout = findViewById(R.id.main_content);

        Intent i = getIntent();
        Bundle mivinex = i.getExtras();
        // Without this key, arr_formula_subject_Model stays null. The fragment setter would then
        // receive null, and the favourites click handler's addAll would throw.
        if (mivinex.containsKey("ARR_ALL_SUB_FORMULAS")) {
            arr_formula_subject_Model = (ArrayList<Formula_Subject_Model>) mivinex.get("ARR_ALL_SUB_FORMULAS");
            cm = (ComponentModel) mivinex.get("COMPONENT_MODEL");
        }
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        plannertabview = new FormulaeTabView();
        plannertabview.setFormulaSubjectList(arr_formula_subject_Model);
        replacefragment(plannertabview);

        fav_formulas = (ImageView) findViewById(R.id.fav_formulas);
        fav_formulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task gets a fresh ArrayList holding the same model objects. Entries it adds
                // to or removes from that list do not change arr_formula_subject_Model, but
                // changes made inside the models themselves are still shared.
                ComponentModel cm1 = cm;
                ArrayList<Formula_Subject_Model> arr_formula_subject_Model_1 = new ArrayList<>();
                arr_formula_subject_Model_1.addAll(arr_formula_subject_Model);
                // This activity is passed in two positions. As a PaperDownloadListener, its
                // onFormulaListDownloaded is where the favourites result is handled.
                new LoadAllFavFormulaeBooklet2(FormulaeActivity.this, FormulaeActivity.this, cm1, arr_formula_subject_Model_1, 1).execute();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Logs both the framework and the support back-stack counts. Only the support count, which
        // replacefragment fills, drives the decision below.
        Log.e("EM", "------>COUNT:::::11::" + getFragmentManager().getBackStackEntryCount());
        Log.e("EM", "------>COUNT::::22:::" + getSupportFragmentManager().getBackStackEntryCount());

        // One entry means only the tab fragment added in onCreate remains. The activity closes
        // rather than popping that entry and leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            Log.e("EM", "------>COUNT:::::::" + getFragmentManager().getBackStackEntryCount());
            finish();

        } else {
            getSupportFragmentManager().popBackStack();
        }

        super.onBackPressed();
    }

    /**
     * Uses the same transaction shape as FavFormulaeActivity: a replace in container_id plus one
     * unnamed back-stack entry. This is what makes the count-of-one check in onBackPressed hold.
     */
    private void replacefragment(FormulaeTabView fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_id, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    public void LoadFormulaListingFragment() {
    }

    private void MangeToolBar() {


        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);


        RelativeLayout rl_topbanner_collapsing_toolbar_layout = (RelativeLayout) findViewById(R.id.rl_topbanner_collapsing_toolbar_layout);

        mCollapsingToolbarLayout.setTitle("Jordan Sample");
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);

        // parseColor throws on a malformed colour string, and cm is dereferenced here, so cm must
        // be set and valid before this runs.
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor(cm.getColor_primary()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(Color.parseColor(cm.getColor_primary()), hsv);
            // Only brightness changes. For example, a value of 0.5 becomes 0.4 while hue and
            // saturation stay the same.
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        // Overrides the setting two lines up, so no title text is shown.
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(false);

    }

    @Override
    public void onPaperDownloaded(ArrayList<PaperModel> list, ComponentModel cm) {

    }

    @Override
    public void onUpdatePaperAdapter() {

    }

    @Override
    public void onFormulaListDownloaded(ArrayList<Formula_Subject_Model> list, ComponentModel cm) {

        // hasFavFormula is static on the task class and shared by every instance. This check reads
        // the last value written to it, not a value tied to this particular callback.
        if (LoadAllFavFormulaeBooklet2.hasFavFormula) {
            Intent i = new Intent(FormulaeActivity.this, FavFormulaeActivity.class);
            // The list goes in through the Serializable overload of putExtra, under the same keys
            // that FavFormulaeActivity.onCreate reads.
            i.putExtra("ARR_ALL_SUB_FORMULAS", list);
            i.putExtra("COMPONENT_MODEL", cm);
            startActivity(i);
        } else {
            // Shown when the flag is false; the list passed to this callback is not used in that
            // case.
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "You don't have any favourite formula.", Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> list, Formula_Subject_Model subject_list_item, int Passcount) {
        Log.e("EM", "Formula List Downloaded:::::::::222222222222222::::::::::::::");
    }

}
