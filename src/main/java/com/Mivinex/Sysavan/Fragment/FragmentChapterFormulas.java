/*
 * Shows the formula details of one chapter, or of all chapters, as a vertical list, with a
 * floating menu whose "learn more" button opens Indo_Activity_LPT. The host has to call
 * setChapterFormulaArr before the view is created, because onCreateView reads arr_formulas,
 * formula_chapter_model and selectedChapterIndex directly. A selectedChapterIndex above -1 takes
 * the details of the first FormulaModel passed in and the chapter model's name as the title.
 * Otherwise it takes the first formula list of the chapter model itself and the title "All
 * Formulas". setUpView then either attaches an adapter or shows the empty-list text.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Fav_Adapter_Fragment_Chapter_Formulas;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.ChapterFormulaSelected;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;

public class FragmentChapterFormulas extends Fragment {

    /**
     * Only element 0 is read, and only when selectedChapterIndex is above -1.
     */
    ArrayList<FormulaModel> arr_formulas;
    private RecyclerView recyclerviewformulaedescription;
    private LinearLayoutManager linearlayoutmanager;
    private FragmentActivity fragmentactivity = null;
    /**
     * Handed unchanged to each adapter built in setUpView, so item taps reach whoever called
     * setChapterFormulaArr.
     */
    private ChapterFormulaSelected chapterSelectionListener;
    private FloatingActionMenu menuLabelsRight;
    private FloatingActionButton fab1, takeTest, learn_more;
    private TextView txtNoFormula;
    private Boolean isFabOpen = false;
    private Fav_Adapter_Fragment_Chapter_Formulas adapterforformulae;
    private Formula_Chapter_Model fcm;
    private TextView chapter_name;
    private Formula_Chapter_Model formula_chapter_model;
    /**
     * Defaults to 0, the single-chapter mode, until setChapterFormulaArr sets it. -1 or lower
     * selects the all-formulas mode.
     */
    private int selectedChapterIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_chapter_formulas_list, container, false);

        recyclerviewformulaedescription = (RecyclerView) rootView.findViewById(R.id.recyclerviewformulaedescription);
        txtNoFormula = (TextView) rootView.findViewById(R.id.txtNoFormula);
        Log.e("Em", "<-----------------Fragment/FragmentChapterFormulas------------->");
        // The same test as the title below picks the source. For index 2, arr_formulas.get(0)
        // supplies the details. For -1, the chapter model's first formula entry does instead.
        setUpView(selectedChapterIndex > -1 ?arr_formulas.get(0).getArr_fd():formula_chapter_model.getChapter_arr_formulas().get(0).getArr_fd());

        chapter_name = rootView.findViewById(R.id.chapter_name);
        // The title branch must match the data branch above, so that a single chapter shows its
        // own name and the other mode shows the fixed label.
        if (selectedChapterIndex > -1)
            chapter_name.setText(formula_chapter_model.getChapter_name());
        else
            chapter_name.setText("All Formulas");

        menuLabelsRight = (FloatingActionMenu) rootView.findViewById(R.id.menu_red);

        takeTest = (FloatingActionButton) rootView.findViewById(R.id.taketest);
        learn_more = (FloatingActionButton) rootView.findViewById(R.id.learn_more);


        takeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The tap only logs and then delegates to attemptSchedule.
        learn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Log.e("EM","------>Learn More<-------------");
                attemptSchedule();
            }
        });



        return rootView;
    }

    /**
     * Launches the LPT screen with fixed extras: the chapter name from the static
     * PPUConstants.Indo_ChapterName, pager position 0, an ARGB int parsed from the hex colour, and
     * the status string. overridePendingTransition follows startActivity because it only affects
     * the transition that was just started.
     */
    public void attemptSchedule()
    {
        Intent learn_more = new Intent(getActivity(), Indo_Activity_LPT.class);
        learn_more.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
        learn_more.putExtra("pager_position",  0);
        learn_more.putExtra("icon_color", Color.parseColor("#7E2FD8"));
        learn_more.putExtra("lpt_status", "1,1,1");
        startActivity(learn_more);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * An empty or null list hides the RecyclerView and shows txtNoFormula in its place. The layout
     * manager is set in both cases, so the view stays ready for an adapter.
     */
    private void setUpView(ArrayList<FormulaDetail> arr_Formulas) {
        linearlayoutmanager = new LinearLayoutManager(getActivity());
        recyclerviewformulaedescription.setLayoutManager(linearlayoutmanager);
        fragmentactivity = getActivity();

        if (arr_Formulas != null && arr_Formulas.size() > 0) {

            recyclerviewformulaedescription.setVisibility(View.VISIBLE);
            txtNoFormula.setVisibility(View.GONE);
            // The adapter gets the caller's listener and a literal 0 as its last argument.
            adapterforformulae = new Fav_Adapter_Fragment_Chapter_Formulas(getActivity(), arr_Formulas, chapterSelectionListener,0);
            recyclerviewformulaedescription.setAdapter(adapterforformulae);
        } else {

            recyclerviewformulaedescription.setVisibility(View.GONE);
            txtNoFormula.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only stores references and does not refresh any view, so calling it after onCreateView
     * changes nothing on screen until the view is rebuilt.
     */
    public void setChapterFormulaArr(ChapterFormulaSelected chapterSelectionListener, ArrayList<FormulaModel> _arr_Formulas, Formula_Chapter_Model chapter_model, int chapter_position) {
        this.arr_formulas = _arr_Formulas;
        this.chapterSelectionListener = chapterSelectionListener;
        this.formula_chapter_model = chapter_model;
        this.selectedChapterIndex = chapter_position;
    }
}
