/*
 * Shows the formulas of one chapter of a subject, or the all-formulas view when the chapter index
 * is -1, inside a FragmentChapterFormulas fragment. onCreate reads the chapter formulas, the
 * subject model and the full subject list from the Intent. The SELECTED_CHAPTER_INDEX extra
 * decides whether the formulas arrive as FormulaModel or FormulaDetail objects. replacefragment
 * builds the fragment from that state and passes this activity to it. The two-argument
 * ChapterFormulaSelected callback then opens FormulaeDescriptionActivity for the picked formula.
 * The favourites icon runs LoadAllFavFormulaeBooklet2, and onFormulaListDownloaded handles the
 * result the same way FormulaeActivity does.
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Adapters.FormulaeTabView;
import com.Mivinex.Sysavan.Fragment.FragmentChapterFormulas;
import com.Mivinex.Sysavan.Interface.ChapterFormulaSelected;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.Tasks.LoadAllFavFormulaeBooklet2;
import com.appeaser.imagetransitionlibrary.ImageTransitionUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class FormulaeChapterList extends AppCompatActivity implements ChapterFormulaSelected,PaperDownloadListener {
    private FrameLayout frameLayout;
    private FormulaeTabView plannertabview;
    private ImageView btn_back, fav_formulas;
    private TextView txt_title;
    private Button login;
    /**
     * onCreate fills only one of arr_fd and arr_fm, depending on whether selected_chapter_index is
     * negative.
     */
    private ArrayList<FormulaDetail> arr_fd;
    private ArrayList<FormulaModel> arr_fm;
    private ArrayList<Formula_Subject_Model> list;
    private ComponentModel cm;
    private int icon_color;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * -1 selects the all-formulas view built in replacefragment. Values of 0 and above index the
     * subject's chapter list.
     */
    private int selected_chapter_index;
    private Formula_Subject_Model formula_subject_model;
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_list_formulas_activity);
        Intent i = getIntent();
        Bundle mivinex = i.getExtras();
        if (mivinex.containsKey("CHAPTER_FORMULAS")) {

            // The (int) cast unboxes the Integer stored in the extra. This extra must therefore be
            // present whenever CHAPTER_FORMULAS is, since unboxing a missing value throws.
            selected_chapter_index = (int) mivinex.get("SELECTED_CHAPTER_INDEX");

            // The same key carries different element types. An index of 0 or more means a
            // FormulaModel list, and anything lower means a FormulaDetail list.
            if(selected_chapter_index>-1)
                arr_fm = (ArrayList<FormulaModel>) mivinex.get("CHAPTER_FORMULAS");
            else
                arr_fd = (ArrayList<FormulaDetail>) mivinex.get("CHAPTER_FORMULAS");

            formula_subject_model = (Formula_Subject_Model) mivinex.get("SUBJECT_MODEL");

            // Kept for the favourites icon, which only starts the task when this list is
            // non-empty.
            list=(ArrayList<Formula_Subject_Model>)mivinex.get("ALL_CHAPTER_MODEL");
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);

        btn_back = (ImageView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_title = (TextView) findViewById(R.id.txt_title);
        // formula_subject_model is used without a check, so SUBJECT_MODEL must be supplied along
        // with CHAPTER_FORMULAS.
        txt_title.setText(formula_subject_model.getSubject_name());

        fav_formulas=(ImageView)findViewById(R.id.fav_formulas);
        fav_formulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty subject list gives the task nothing to search, so a short toast
                // is shown instead.
                if(list!=null && list.size()>0)
                {
                    ComponentModel cm2=cm;
                    // The task gets a copy of list, as in FormulaeActivity, so entries it adds or
                    // removes do not change this field.
                    ArrayList<Formula_Subject_Model> arr_formula_subject_Model2=new ArrayList<>();
                    arr_formula_subject_Model2.addAll(list);
                    new LoadAllFavFormulaeBooklet2(FormulaeChapterList.this,FormulaeChapterList.this,cm2,arr_formula_subject_Model2,1).execute();
                }
                else
                {
                    Toast.makeText(FormulaeChapterList.this,"Service offline",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Runs last because replacefragment reads selected_chapter_index, arr_fm or arr_fd, and
        // formula_subject_model, which are all set above.
        replacefragment();
    }

    @Override
    public void onBackPressed() {

        // Unlike the other formula screens, there is no count check here. A pop is requested, and
        // then the default back handling runs as well.
        getSupportFragmentManager().popBackStack();
        Log.e("EM", "------>COUNT:::::11::" + getFragmentManager().getBackStackEntryCount());
        super.onBackPressed();
    }

    /**
     * Prepares the fragment's input before committing. In the all-formulas case, the FormulaDetail
     * list is placed inside chapter 0 of the subject model, so the fragment receives it through
     * the usual chapter structure.
     */
    private void replacefragment() {
        FragmentChapterFormulas fragment=new FragmentChapterFormulas();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_id, fragment);
        if(selected_chapter_index==-1)
        {
            // Chapter 0 must exist. If it already has a formula list, that list needs at least one
            // entry, and arr_fd replaces that first formula's details. Otherwise, a new
            // FormulaModel wrapping arr_fd becomes the chapter's only formula.
            if(formula_subject_model.getSubject_arr_chapter_formulas().get(0).getChapter_arr_formulas()!=null)
                formula_subject_model.getSubject_arr_chapter_formulas().get(0).getChapter_arr_formulas().get(0).setArr_fd(arr_fd);
            else
            {
                ArrayList<FormulaModel> arr_formula_temp=new ArrayList<>();
                FormulaModel fm_t=new FormulaModel();
                fm_t.setArr_fd(arr_fd);
                arr_formula_temp.add(fm_t);
                formula_subject_model.getSubject_arr_chapter_formulas().get(0).setChapter_arr_formulas(arr_formula_temp);
            }
            // arr_fm is null in this branch, because onCreate only fills it for an index of 0 or
            // more. The details reach the fragment through chapter 0, and -1 is passed on as the
            // chapter index.
            fragment.setChapterFormulaArr(FormulaeChapterList.this,arr_fm,formula_subject_model.getSubject_arr_chapter_formulas().get(0),-1);
        }
        else
            fragment.setChapterFormulaArr(FormulaeChapterList.this,arr_fm,formula_subject_model.getSubject_arr_chapter_formulas().get(selected_chapter_index),selected_chapter_index);

        // The single unnamed entry that onBackPressed pops.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_fd, int selected_formula_index) {

        // Two-argument ChapterFormulaSelected callback that builds the Intent for the picked
        // formula.
        Intent i = new Intent(FormulaeChapterList.this, FormulaeDescriptionActivity.class);
        String chapter_name="";
        // For a real chapter, the name comes from the subject's chapter list and the chapter model
        // is sent along. In the all-formulas view, each FormulaDetail carries its own chapter
        // name, so the name is read from the picked entry.
        if(selected_chapter_index>-1)
        {

            Log.e("EM","Selected Formula------>"+formula_subject_model.getSubject_arr_chapter_formulas().get(selected_chapter_index).getChapter_name());

            chapter_name=selected_chapter_index>=0?formula_subject_model.getSubject_arr_chapter_formulas().get(selected_chapter_index).getChapter_name():"All Formulas";
            i.putExtra("CHAPTER_MODEL",formula_subject_model.getSubject_arr_chapter_formulas().get(selected_chapter_index));
        }
        else
        {
            // selected_formula_index must lie within arr_fd. For example, index 2 in a three-item
            // list reads the third entry's chapter name.
            chapter_name=arr_fd.get(selected_formula_index).getChapter_name();
        }

        // CHAPTER_MODEL is only added in the branch above, so it is absent from the Intent in the
        // all-formulas view.
        i.putExtra("ARR_FORMULA_DETAIL", arr_fd);
        i.putExtra("SELECTED_FORMULA_INDEX", selected_formula_index);
        i.putExtra("SUBJECT_NAME",formula_subject_model.getSubject_name());
        i.putExtra("CHAPTER_NAME",chapter_name);
        i.putExtra("SUBJECT_MODEL",formula_subject_model);
        startActivity(i);
    }

    /**
     * Three-argument variant of the callback; here it only logs and opens nothing.
     */
    @Override
    public void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_fd, int selected_formula_index, int selected_chapter_index) {
        Log.e("EM","--------FormulaChapterList.java---------->");
    }

    private void MangeToolBar() {


        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);


        RelativeLayout rl_topbanner_collapsing_toolbar_layout = (RelativeLayout) findViewById(R.id.rl_topbanner_collapsing_toolbar_layout);

        mCollapsingToolbarLayout.setTitle("");
        mCollapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        mCollapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        setEnterSharedElementCallback(ImageTransitionUtil.DEFAULT_SHARED_ELEMENT_CALLBACK);

        // parseColor throws on a malformed string, and cm is read here although onCreate never
        // assigns it, so cm must be set before this runs.
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor(cm.getColor_primary()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(Color.parseColor(cm.getColor_primary()), hsv);
            // Only brightness is lowered. For example, a value of 0.6 becomes 0.48 while hue and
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
        // Overrides the setting two lines up, leaving the action bar without title text.
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(false);

    }

    @Override
    public void onFormulaListDownloaded(ArrayList<Formula_Subject_Model> list, ComponentModel cm) {

        // Reads the static flag shared by every LoadAllFavFormulaeBooklet2 instance, as
        // FormulaeActivity does, so it holds whatever value was last written to it.
        if(LoadAllFavFormulaeBooklet2.hasFavFormula)
        {
            Intent i = new Intent(FormulaeChapterList.this, FavFormulaeActivity.class);
            // Opens FavFormulaeActivity with the two keys its onCreate reads.
            i.putExtra("ARR_ALL_SUB_FORMULAS", list);
            i.putExtra("COMPONENT_MODEL", cm);
            startActivity(i);
        }
        else
        {
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, "You don't have any favourite formula.", Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Intentionally empty: on this screen, only the favourites result from the task is acted on.
     */
    @Override
    public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> list, Formula_Subject_Model subject_list_item, int Passcount) {

    }

    @Override
    public void onPaperDownloaded(ArrayList<PaperModel> list, ComponentModel cm) {

    }

    @Override
    public void onUpdatePaperAdapter() {

    }

    public void LoadFormulaListingFragment()
    {
    }

}
