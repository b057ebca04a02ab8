/*
 * Shows the favourite formulas handed over by the screen that opened it. onCreate reads a subject
 * list and a ComponentModel from the Intent extras, passes the list to a Fav_FormulaeTabView
 * fragment and places that fragment in the container. The back icon and the system back key both
 * go through onBackPressed, which closes the activity once only that one fragment entry is left.
 * MangeToolBar colours the collapsing toolbar and status bar from the ComponentModel, so cm must
 * be set before it runs.
 */
package com.Mivinex.Sysavan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Adapters.Fav_FormulaeTabView;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

public class FavFormulaeActivity extends AppCompatActivity {
    private FrameLayout frameLayout;
    private Fav_FormulaeTabView plannertabview;
    private ImageView btn_back;
    private Button login;
    private ComponentModel cm;
    private int icon_color;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    private ArrayList<Formula_Subject_Model> fsm_fev;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_formula_activity);
        Intent i = getIntent();
        Bundle mivinex = i.getExtras();
        // getExtras() is used without a null check, so the launching Intent must carry extras.
        // When this key is absent, fsm_fev and cm stay null and the fragment is given a null list.
        if (mivinex.containsKey("ARR_ALL_SUB_FORMULAS")) {
            // Bundle.get returns Object, so the ArrayList that FormulaeActivity or
            // FormulaeChapterList put in with putExtra is cast back unchecked.
            fsm_fev = (ArrayList<Formula_Subject_Model>) mivinex.get("ARR_ALL_SUB_FORMULAS");
            cm = (ComponentModel) mivinex.get("COMPONENT_MODEL");
        }
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        plannertabview = new Fav_FormulaeTabView();
        plannertabview.setFormulaSubjectList(fsm_fev);
        replacefragment(plannertabview);
    }

    @Override
    public void onBackPressed() {
        // replacefragment adds exactly one back-stack entry. A count of 1 therefore means only the
        // favourites fragment is showing, and popping it would leave the container empty, so the
        // activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
        super.onBackPressed();
    }

    /**
     * Replaces whatever is in container_id and records the change as one unnamed back-stack entry.
     * commit is asynchronous, so the fragment is attached after onCreate has returned.
     */
    private void replacefragment(Fav_FormulaeTabView fragment) {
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

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so cm must
        // be non-null and hold a valid colour.
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor(cm.getColor_primary()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(Color.parseColor(cm.getColor_primary()), hsv);
            // Darkens the same hue for the status bar. For example, pure red #FF0000 has value
            // 1.0, which becomes 0.8, giving #CC0000.
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            // setStatusBarColor only takes effect while the window draws its own system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        // This later call sets the final state, so the action bar shows no title text and no up
        // arrow.
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(false);

    }

}
