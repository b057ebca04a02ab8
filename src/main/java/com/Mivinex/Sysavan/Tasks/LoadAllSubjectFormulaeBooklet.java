package com.Mivinex.Sysavan.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;

import java.util.ArrayList;

/**
 * Fetches all formulas of one subject across its chapters (the "All Formulas" entry) into the
 * subject's all-chapter formula list, and hands the subject to the listener. Mode 1 loads; other
 * modes load nothing.
 */
public class LoadAllSubjectFormulaeBooklet extends AsyncTask<Void, Void, Boolean> {
    private final PaperDownloadListener pdl;
    private final Context mContext;
    private final ComponentModel cm;
    private final Formula_Subject_Model subject;
    private final int formula_mode;
    private ProgressDialog progress;

    public LoadAllSubjectFormulaeBooklet(PaperDownloadListener pdl, Context mContext, ComponentModel cm, Formula_Subject_Model subject, int formula_mode) {
        this.pdl = pdl;
        this.mContext = mContext;
        this.cm = cm;
        this.subject = subject;
        this.formula_mode = formula_mode;
    }

    @Override
    protected void onPreExecute() {
        progress = new ProgressDialog(mContext);
        progress.setMessage("Please wait");
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.show();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (formula_mode != 1 || subject == null) {
            return false;
        }
        try {
            ArrayList<FormulaDetail> allFormulas = new ArrayList<>();
            LoadFormulaeBooklet.fetchChapters(mContext, subject, allFormulas);
            subject.setAll_chapter_arr_formulas(allFormulas);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        progress.dismiss();
        if (loaded) {
            ArrayList<Formula_Subject_Model> result = new ArrayList<>();
            result.add(subject);
            pdl.onFormulaListDownloaded(result, cm);
        } else {
            Toast.makeText(mContext, "Service not available", Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(loaded);
    }
}
