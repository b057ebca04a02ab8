/*
 * Shows one formula from a list handed in beforehand: its one-based position, title, chapter
 * heading and an HTML body rendered in a WebView, plus a star that toggles its favourite status.
 * setFormulaModel must run before the view is built, because onCreateView reads arr_fd and
 * selected_index straight away. A star tap starts a FavoutiteFormulasManagerTask with this
 * fragment as its FavouriteFormulaMarker, and the result comes back through onFormulaMarked, which
 * updates the icon and the shared model. A main floating button shows or hides two secondary
 * buttons with open and close animations, tracked by isFabOpen.
 */
package com.Mivinex.Sysavan.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.FavouriteFormulaMarker;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Tasks.FavoutiteFormulasManagerTask;

import java.util.ArrayList;

public class FormulaDescriptionFragment extends Fragment implements FavouriteFormulaMarker {

    private String[] description = {"Lebinitz theorem", "Calculus theorem", "Lebinitz theorem", "Calculus theorem", "Lebinitz theorem"};
    private FragmentActivity fragmentactivity = null;
    private WebView textdescription;
    private Animation fab_open, fab_close;
    private ImageView fab, fab1, fab2;
    /**
     * Starts false, so the first tap on fab runs the opening branch of animateFAB.
     */
    private Boolean isFabOpen = false;
    private ArrayList<String> list;
    private LinearLayoutManager linearlayoutmanager;
    private ImageView downarrow, fav;
    private LinearLayout linearcontract;
    private ArrayList<FormulaDetail> arr_fd;
    private TextView formula_index, formulatitle;
    private int selected_index;
    private TextView allformulae;
    private String SUBJECT_NAME, CHAPTER_NAME;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Em","<-----------------Fragment/FormulaDescriptionFragment.java------------->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.singleformulaedescription, container, false);

        textdescription = (WebView) v.findViewById(R.id.textdescription);
        formula_index = (TextView) v.findViewById(R.id.formula_index);
        // The index is zero-based but shown one-based, so selected_index 2 displays "3".
        formula_index.setText("" + (selected_index + 1));
        formulatitle = (TextView) v.findViewById(R.id.formulatitle);
        // arr_fd must already be set through setFormulaModel and hold an entry at selected_index,
        // or this lookup fails.
        formulatitle.setText(arr_fd.get(selected_index).getFormula_name());
        allformulae = (TextView) v.findViewById(R.id.allformulae);

        // The chapter name is used only when it is longer than one character; null, empty or
        // one-character names fall back to the fixed heading.
        if (CHAPTER_NAME != null && CHAPTER_NAME.length() > 1) {
            allformulae.setText(CHAPTER_NAME);
        } else {
            allformulae.setText("Formula Detail");
        }

        // The body is loaded only when the data type is "HTML" in any letter case; any other type
        // leaves the WebView blank.
        if ("HTML".equalsIgnoreCase(arr_fd.get(selected_index).getFormula_data_type())) {

            // The test is a case-insensitive search for "http" anywhere in the stored data.
            if (arr_fd.get(selected_index).getFormula_data().toLowerCase().contains("http")) {

                try {

                    // Strip the absolute content host so resources resolve against the content domain prefix
                    String s = arr_fd.get(selected_index).getFormula_data();
                    String replacedString = s.replace("http://content.example", "");
                    // Html.fromHtml(...).toString() decodes entities and drops tags, so a body
                    // stored as escaped markup becomes real markup before the WebView loads it;
                    // relative links resolve against the content domain prefix.
                    textdescription.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getActivity()), Html.fromHtml(replacedString).toString(), "text/html", "UTF-8", "");

                } catch (Exception e) {
                }

            } else {
                textdescription.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getActivity()), Html.fromHtml(arr_fd.get(selected_index).getFormula_data()).toString(), "text/html", "UTF-8", "");
            }

        }

        downarrow = (ImageView) v.findViewById(R.id.downarrow);
        fav = (ImageView) v.findViewById(R.id.fav);

        linearcontract = (LinearLayout) v.findViewById(R.id.linearcontract);

        fab = (ImageView) v.findViewById(R.id.fab);
        fab1 = (ImageView) v.findViewById(R.id.fab1);
        fab2 = (ImageView) v.findViewById(R.id.fab2);

        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateFAB();
            }
        });

        list = new ArrayList<String>();
        for (int i = 0; i < description.length; i++) {
            list.add(description[i]);
        }

        downarrow.setColorFilter(Color.parseColor("#3C6ECF"));

        // A flag of 1 shows the filled star, and any other value keeps the default image tinted
        // orange.
        if (arr_fd.get(selected_index).getIs_favorite() == 1) {
            fav.setImageResource(R.mipmap.star_fav);
        } else {
            fav.setColorFilter(Color.parseColor("#FFBA62"));
        }

        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests the opposite state: 0 becomes 1, and any non-zero flag becomes 0.
                int is_favoutite = 0;

                if (arr_fd.get(selected_index).getIs_favorite() == 0) {
                    is_favoutite = 1;
                }

                // The model is not changed here; the task reports back through onFormulaMarked on
                // this fragment.
                new FavoutiteFormulasManagerTask(FormulaDescriptionFragment.this, getActivity(), is_favoutite, arr_fd.get(selected_index).getFormula_id(), 0).execute();
            }
        });

        linearcontract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen through the activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        return v;
    }



    /**
     * Puts the given fragment in container_id and adds the change to the back stack;
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state.
     */
    private void replacefragment(FragmentChapterFormulas mfragment) {
        FragmentTransaction ftransaction = getActivity().getSupportFragmentManager().beginTransaction();
        ftransaction.replace(R.id.container_id, mfragment);
        ftransaction.addToBackStack(null);
        ftransaction.commitAllowingStateLoss();
    }


    /**
     * Opening makes both buttons visible before animating them so the animation can be seen;
     * closing only plays the close animation and disables clicks, without changing visibility
     * here.
     */
    public void animateFAB() {
        if (isFabOpen) {
            fab1.startAnimation(fab_close);
            fab2.startAnimation(fab_close);
            fab1.setClickable(false);
            fab2.setClickable(false);
            isFabOpen = false;
            Log.e("Em", "close");

        } else {
            fab1.setVisibility(View.VISIBLE);
            fab2.setVisibility(View.VISIBLE);

            fab1.startAnimation(fab_open);
            fab2.startAnimation(fab_open);
            fab1.setClickable(true);
            fab2.setClickable(true);
            isFabOpen = true;
            Log.e("Em", "open");
        }
    }


    /**
     * Stores the list reference itself, so the favourite flag written in onFormulaMarked lands in
     * the same objects the caller holds.
     */
    public void setFormulaModel(ArrayList<FormulaDetail> arr_fd, int selected_index, String SUBJECT_NAME, String CHAPTER_NAME) {

        this.arr_fd = arr_fd;
        this.selected_index = selected_index;
        this.SUBJECT_NAME = SUBJECT_NAME;
        this.CHAPTER_NAME = CHAPTER_NAME;
    }

    /**
     * The formula, subject and chapter ids are not used; only markedfavourite drives the icon,
     * with the tint cleared so the filled star shows its own colours.
     */
    @Override
    public void onFormulaMarked(int formulaId, int subjectId, int chapterId, int markedfavourite) {

        if (markedfavourite == 1) {
            fav.clearColorFilter();
            fav.setImageResource(R.mipmap.star_fav);
        } else {
            fav.setImageResource(R.drawable.star);
            fav.setColorFilter(Color.parseColor("#FFBA62"));
        }

        // Writes the new flag back so the next star tap toggles from the updated state.
        arr_fd.get(selected_index).setIs_favorite(markedfavourite);
    }
}
