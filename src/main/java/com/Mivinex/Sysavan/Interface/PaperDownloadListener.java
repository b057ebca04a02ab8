/*
 * Callback contract for paper and formula loading. Results arrive as lists paired with the
 * ComponentModel or Formula_Subject_Model they belong to, plus a position for formula details.
 * onUpdatePaperAdapter asks the implementer to refresh its paper list without passing new data.
 */
package com.Mivinex.Sysavan.Interface;

import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;

import java.util.ArrayList;

public interface PaperDownloadListener {
    public void onPaperDownloaded(ArrayList<PaperModel> data, ComponentModel primary_component);

    public void onUpdatePaperAdapter();

    public void onFormulaListDownloaded(ArrayList<Formula_Subject_Model> formulaSubjectModels, ComponentModel primary_component);

    public void onAllFormulasWithDetailsDownloaded(ArrayList<FormulaModel> arrayList, Formula_Subject_Model formula_subject_model, int pos);
}
