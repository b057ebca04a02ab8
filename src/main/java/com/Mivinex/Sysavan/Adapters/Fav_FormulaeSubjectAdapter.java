/*
 * Shows a subject's favourite formulas as a list of chapters, each row holding its own nested list
 * of formula entries. The constructor picks one subject by tab index and reads its
 * favourite-chapter list, which sizes the outer list. Every bind re-reads that list from the same
 * subject and builds a child adapter for the row's first formula group. Taps in a child list come
 * back through ChapterFormulaSelected, and this adapter then opens FormulaeDescriptionActivity
 * with the subject, the chapter and the formula list. The download callback
 * onAllFormulasWithDetailsDownloaded opens FormulaeChapterList instead.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.FormulaeChapterList;
import com.Mivinex.Sysavan.FormulaeDescriptionActivity;
import com.Mivinex.Sysavan.Fragment.Fav_TabFragment_Formulae;
import com.Mivinex.Sysavan.Fragment.FragmentChapterFormulas;
import com.Mivinex.Sysavan.Interface.ChapterFormulaSelected;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Tasks.LoadFormulaeBooklet;

import java.util.ArrayList;

public class Fav_FormulaeSubjectAdapter extends RecyclerView.Adapter<Fav_FormulaeSubjectAdapter.ViewHolder> implements PaperDownloadListener, ChapterFormulaSelected {

    private FragmentChapterFormulas fragmentalltheorem;
    private ArrayList<Formula_Subject_Model> list;
    private Context context;
    private FragmentActivity fragmentactivity;
    private Formula_Chapter_Model fcm;
    private ArrayList<Formula_Chapter_Model> arr_formula_chapter_model;
    private LinearLayoutManager linearlayoutmanager;
    private int Current_Tab_Index;
    private Fav_FormulaePagerAdapter pagerAdapter;
    private Fav_TabFragment_Formulae tabFragment_formulae;


    /**
     * The context is cast to FragmentActivity, so it must be an activity context or a
     * ClassCastException is thrown, and Tab_Index must be a valid index into list.
     */
    public Fav_FormulaeSubjectAdapter(Context context, ArrayList<Formula_Subject_Model> list, Fav_TabFragment_Formulae f, int Tab_Index, Fav_FormulaePagerAdapter pagerAdapter) {
        this.context = context;
        this.list = list;
        this.fragmentactivity = (FragmentActivity) context;
        this.Current_Tab_Index = Tab_Index;
        this.pagerAdapter = pagerAdapter;
        this.tabFragment_formulae = f;
        Log.e("EM", "Current_Tab_Index:::>>>>" + Current_Tab_Index);
        // Seeded here so getItemCount has a list before any row is bound; a null favourite list
        // would make getItemCount throw.
        arr_formula_chapter_model = list.get(Tab_Index).getSubject_arr_chapter_favourite_formulas();
        linearlayoutmanager = new LinearLayoutManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.fav_formulae, parent, false);
        ViewHolder viewholder = new ViewHolder(v);
        Log.e("Em", "FormulaeSubjectAdapter is called");
        return viewholder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Re-read on every bind so rows follow the subject's current favourite list;
            // getItemCount also reads this field.
            arr_formula_chapter_model = list.get(Current_Tab_Index).getSubject_arr_chapter_favourite_formulas();
            final int pos = position;

            // fcm is overwritten by each bind, so it only describes the row being bound at this
            // moment.
            fcm = arr_formula_chapter_model.get(pos);
            // The count is the number of entries in the chapter's first formula group, e.g. three
            // favourite details give "Name (3)"; a chapter with no formula groups throws here and
            // the catch below stops the bind.
            holder.txt_chapter_name.setText(fcm.getChapter_name() + " (" + fcm.getChapter_arr_formulas().get(0).getArr_fd().size() + ")");

            // The child adapter gets this adapter as its listener and the row position; the
            // three-argument onChapterFormulaSelected looks its chapter up in
            // arr_formula_chapter_model by a parent index.
            Fav_Adapter_Fragment_Chapter_Formulas adapter = new Fav_Adapter_Fragment_Chapter_Formulas(context, fcm.getChapter_arr_formulas().get(0).getArr_fd(), this, 1, position);
            // A fresh layout manager per bind is needed because a LinearLayoutManager can be
            // attached to only one RecyclerView, and RecyclerView rejects one already attached
            // elsewhere.
            linearlayoutmanager = new LinearLayoutManager(context);
            holder.recyclerviewformulaedescription.setLayoutManager(linearlayoutmanager);
            holder.recyclerviewformulaedescription.setAdapter(adapter);

        } catch (Exception e) {
        }

    }

    private void replacefragment(FragmentChapterFormulas f, int selected_index) {
        new LoadFormulaeBooklet(this, context, list.get(Current_Tab_Index), selected_index, 2).execute();
    }

    /**
     * Sizes the list from the constructor's copy or the one refreshed by the latest bind.
     */
    @Override
    public int getItemCount() {
        return arr_formula_chapter_model.size();
    }

    @Override
    public void onFormulaListDownloaded(ArrayList<Formula_Subject_Model> arr_fsm, ComponentModel component) {

    }

    @Override
    public void onPaperDownloaded(ArrayList<PaperModel> arr_PaperModel, ComponentModel component) {

    }

    /**
     * Opens the chapter list screen; the ArrayList goes into the Intent as a Serializable extra,
     * so its elements must be serializable.
     */
    @Override
    public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> arr_fm, Formula_Subject_Model selected_formula_chapter_model, int selected_index) {
        Log.e("EM", "--------->OnAllFormulasDownloaded------------>");
        Intent intent = new Intent(context, FormulaeChapterList.class);

        intent.putExtra("CHAPTER_FORMULAS", arr_fm);
        intent.putExtra("SUBJECT_MODEL", selected_formula_chapter_model);
        intent.putExtra("SELECTED_CHAPTER_INDEX", selected_index);
        context.startActivity(intent);

    }

    @Override
    public void onUpdatePaperAdapter() {

    }

    /**
     * Takes the subject and chapter names from the tapped detail itself, and the chapter model
     * from the subject's full chapter list at selected_formaula_index.
     */
    @Override
    public void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_formula_details, int selected_formaula_index) {
        Intent intent = new Intent(context, FormulaeDescriptionActivity.class);
        intent.putExtra("ARR_FORMULA_DETAIL", arr_formula_details);
        intent.putExtra("SELECTED_FORMULA_INDEX", selected_formaula_index);
        intent.putExtra("SUBJECT_NAME", arr_formula_details.get(selected_formaula_index).getSubject_name());
        intent.putExtra("CHAPTER_NAME", arr_formula_details.get(selected_formaula_index).getChapter_name());
        intent.putExtra("SUBJECT_MODEL", list.get(Current_Tab_Index));
        intent.putExtra("CHAPTER_MODEL", list.get(Current_Tab_Index).getSubject_arr_chapter_formulas().get(selected_formaula_index));
        context.startActivity(intent);


    }

    /**
     * Takes the subject name from the current tab's subject and the chapter name and model from
     * the favourite chapter at Selected_Parent_Index, e.g. parent 2 with formula 0 opens the first
     * formula of the third favourite chapter.
     */
    @Override
    public void onChapterFormulaSelected(ArrayList<FormulaDetail> arr_formula_details, int selected_formaula_index, int Selected_Parent_Index) {
        Log.e("EM", "-------->Selected Parent Index--111-->" + Selected_Parent_Index);
        Log.e("EM", "-------->Selected Parent Index--222-->" + arr_formula_chapter_model.get(Selected_Parent_Index).getChapter_name());
        Intent intent = new Intent(context, FormulaeDescriptionActivity.class);
        intent.putExtra("ARR_FORMULA_DETAIL", arr_formula_details);
        intent.putExtra("SELECTED_FORMULA_INDEX", selected_formaula_index);
        intent.putExtra("SUBJECT_NAME", list.get(Current_Tab_Index).getSubject_name());
        intent.putExtra("CHAPTER_NAME", arr_formula_chapter_model.get(Selected_Parent_Index).getChapter_name());
        intent.putExtra("SUBJECT_MODEL", list.get(Current_Tab_Index));
        intent.putExtra("CHAPTER_MODEL", arr_formula_chapter_model.get(Selected_Parent_Index));
        context.startActivity(intent);
        Log.e("EM", "----------->Fav_formulasSubjectAdapter.java-------------->");
    }

    /**
     * Holds the title and the nested RecyclerView for one favourite chapter row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_chapter_name;
        private LinearLayout linearhidden;
        private RecyclerView recyclerviewformulaedescription;


        public ViewHolder(View itemView) {
            super(itemView);
            recyclerviewformulaedescription = itemView.findViewById(R.id.recyclerviewformulaedescription);
            linearhidden = itemView.findViewById(R.id.linearhidden);
            txt_chapter_name = itemView.findViewById(R.id.textchaptername);
        }


    }
}
