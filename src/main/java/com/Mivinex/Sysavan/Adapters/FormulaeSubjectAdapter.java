/*
 * Lists the chapters of one subject, chosen by tab index, as tappable cards showing each chapter's
 * name and formula count. A tap is passed to TabFragment_Formulae.onChapterSelected with the
 * subject list, tab index and row position, so the fragment decides what to open. The adapter also
 * acts as a PaperDownloadListener; when all formulas with details arrive it logs them and opens
 * FormulaeChapterList with the formula groups, the subject, the chapter index and the full subject
 * list.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.FormulaeChapterList;
import com.Mivinex.Sysavan.Fragment.FragmentChapterFormulas;
import com.Mivinex.Sysavan.Fragment.TabFragment_Formulae;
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
import java.util.Iterator;

public class FormulaeSubjectAdapter extends RecyclerView.Adapter<FormulaeSubjectAdapter.ViewHolder> implements PaperDownloadListener {

    private FragmentChapterFormulas fragmentalltheorem;
    private ArrayList<Formula_Subject_Model> list;
    private Context context;
    private FragmentActivity fragmentactivity;
    private Formula_Chapter_Model fcm;
    private ArrayList<Formula_Chapter_Model> arr_formula_chapter_model;
    private int Current_Tab_Index;
    private FormulaePagerAdapter pagerAdapter;
    private TabFragment_Formulae tabFragment_formulae;

    /**
     * context must be a FragmentActivity or the cast throws, and Tab_Index must index list.
     */
    public FormulaeSubjectAdapter(Context context, ArrayList<Formula_Subject_Model> list, TabFragment_Formulae f, int Tab_Index, FormulaePagerAdapter pagerAdapter) {
        this.context = context;
        this.list = list;
        this.fragmentactivity = (FragmentActivity) context;
        this.Current_Tab_Index = Tab_Index;
        this.pagerAdapter = pagerAdapter;
        this.tabFragment_formulae = f;
        Log.e("EM", "Current_Tab_Index:::>>>>" + Current_Tab_Index);
        // Seeded so getItemCount has a list before the first bind.
        arr_formula_chapter_model = list.get(Current_Tab_Index).getSubject_arr_chapter_formulas();
        // Logs every subject and its chapters; a subject whose chapter list is null would throw
        // here.
        for (Formula_Subject_Model fsm : list) {
            Log.e("EM", "*********Subject NAme:::" + fsm.getSubject_name());
            Iterator iterator = fsm.getSubject_arr_chapter_formulas().iterator();
            while (iterator.hasNext()) {
                Log.e("EM", "***********CHAPTERS NAme:::>>>>" + ((Formula_Chapter_Model) iterator.next()).getChapter_name());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.formulae, parent, false);
        ViewHolder viewholder = new ViewHolder(v);
        Log.e("Em", "FormulaeSubjectAdapter is called");
        return viewholder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Re-read on each bind so rows track the subject's current chapter list.
        arr_formula_chapter_model = list.get(Current_Tab_Index).getSubject_arr_chapter_formulas();
        final int pos = position;

        fcm = arr_formula_chapter_model.get(pos);
        holder.imageofarrow.setColorFilter(Color.parseColor("#282828"));

        // A new listener per bind captures this row's position; the fragment receives the shared
        // list and tab index, not the chapter model itself.
        holder.formulaecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabFragment_formulae.onChapterSelected(list, Current_Tab_Index, position);
            }
        });

        // The count comes from the model's stored formula count, not from a list size, e.g. a
        // stored count of 12 gives "Name (12)".
        holder.txt_chapter_name.setText(fcm.getChapter_name() + " (" + fcm.getFormula_count() + ")");

    }

    private void replacefragment(FragmentChapterFormulas f, int selected_index) {
        new LoadFormulaeBooklet(this, context, list.get(Current_Tab_Index), selected_index, 2).execute();
    }

    @Override
    public int getItemCount() {
        // Counts the list from the constructor or from the latest bind.
        return arr_formula_chapter_model.size();
    }

    @Override
    public void onFormulaListDownloaded(ArrayList<Formula_Subject_Model> arr_fsm, ComponentModel component) {

    }

    @Override
    public void onPaperDownloaded(ArrayList<PaperModel> arr_PaperModel, ComponentModel component) {

    }

    /**
     * Receives the downloaded formula groups for selected_index; each group's name and every
     * detail's name, data and teacher description are logged before navigating.
     */
    @Override
    public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> arr_fm, Formula_Subject_Model selected_formula_chapter_model, int selected_index) {
        Log.e("EM", "--------->OnAllFormulasDownloaded------------>");
        for (FormulaModel fm : arr_fm) {
            Log.e("EM", "-Formula Chapter Name---------->" + fm.getRack_name());
            for (FormulaDetail fd : fm.getArr_fd()) {
                Log.e("EM", "-Formula Fromula NAme--------->" + fd.getFormula_name());
                Log.e("EM", "-Formula Fromula data--------->" + fd.getFormula_data());
                Log.e("EM", "-Formula Teacher Desc---------->" + fd.getFormula_teacher_desc());
            }
        }
        Intent intent = new Intent(context, FormulaeChapterList.class);

        // ArrayLists go in as Serializable extras, so every element of arr_fm and list must be
        // serializable.
        intent.putExtra("CHAPTER_FORMULAS", arr_fm);
        intent.putExtra("SUBJECT_MODEL", selected_formula_chapter_model);
        intent.putExtra("SELECTED_CHAPTER_INDEX", selected_index);
        intent.putExtra("ALL_CHAPTER_MODEL", list);
        context.startActivity(intent);


    }

    @Override
    public void onUpdatePaperAdapter() {

    }

    /**
     * Finds the card, arrow, hidden layout and title views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_chapter_name;
        private CardView formulaecard;
        private ImageView imageofarrow;
        private LinearLayout linearhidden;


        public ViewHolder(View itemView) {
            super(itemView);
            formulaecard = itemView.findViewById(R.id.formulaecard);
            linearhidden = itemView.findViewById(R.id.linearhidden);
            imageofarrow = itemView.findViewById(R.id.imageofarrow);
            txt_chapter_name = itemView.findViewById(R.id.textchaptername);
        }
    }
}
