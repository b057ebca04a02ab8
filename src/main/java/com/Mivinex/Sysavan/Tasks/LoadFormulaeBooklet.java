package com.Mivinex.Sysavan.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches every chapter of one subject with its formulas ("subject_formula" of the calendar API)
 * and hands them, one FormulaModel per chapter, to the listener with the chapter index the user
 * picked. Mode 2 is the chapter list; other modes load nothing.
 */
public class LoadFormulaeBooklet extends AsyncTask<Void, Void, ArrayList<FormulaModel>> {
    private final PaperDownloadListener pdl;
    private final Context mContext;
    private final Formula_Subject_Model subject;
    private final int selected_index;
    private final int formula_mode;
    private ProgressDialog progress;

    public LoadFormulaeBooklet(PaperDownloadListener pdl, Context mContext, Formula_Subject_Model subject, int selected_index, int formula_mode) {
        this.pdl = pdl;
        this.mContext = mContext;
        this.subject = subject;
        this.selected_index = selected_index;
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
    protected ArrayList<FormulaModel> doInBackground(Void... params) {
        if (formula_mode != 2 || subject == null) {
            return null;
        }
        try {
            ArrayList<FormulaModel> chapters = fetchChapters(mContext, subject, null);
            // The chapter list shows the first chapter handed to it: the one picked goes first.
            ArrayList<Formula_Chapter_Model> picked = subject.getSubject_arr_chapter_formulas();
            for (int i = 0; picked != null && selected_index >= 0 && selected_index < picked.size() && i < chapters.size(); i++) {
                if (chapters.get(i).getRack_id().equals(picked.get(selected_index).getChapter_id())) {
                    chapters.add(0, chapters.remove(i));
                }
            }
            return chapters;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The chapters of the subject with their formulas; every formula found is also added to
     * allFormulas when that list is given.
     */
    static ArrayList<FormulaModel> fetchChapters(Context context, Formula_Subject_Model subject, ArrayList<FormulaDetail> allFormulas) throws Exception {
        SharedPreferences settings = SharedPrefrences.getPreferences(context);
        String user_id = settings.getString(PPUConstants.USERID, "");
        String board_id = settings.getString(PPUConstants.USER_BOARD_ID, "");
        String class_id = settings.getString(PPUConstants.USER_CLASS_ID, "");
        String subject_id = subject.getSubject_id();
        String checksum = WebUtils.getMD5EncryptedString("subject_formula" + ":" + board_id + ":" + class_id + ":" + subject_id + ":"
                + user_id + ":" + "API_KEY_PLACEHOLDER" + ":" + PPUConstants.SALT_NAME);
        String url = PPUConstants.Fetch_domain_WithoutVersion(context) + "/api/v1.0/getstudentcalendar?action=subject_formula"
                + "&board_id=" + board_id + "&class_id=" + class_id + "&container_id=" + subject_id + "&user_id=" + user_id
                + "&apikey=" + "API_KEY_PLACEHOLDER" + "&checksum=" + checksum;
        String data = new HttpConnector(url).fetchData_dummy(context, url);

        ArrayList<FormulaModel> chapters = new ArrayList<>();
        JSONArray ja_chapter = new JSONObject(data).getJSONObject("subjects").getJSONArray("chapters");
        for (int i = 0; i < ja_chapter.length(); i++) {
            JSONObject jo_chapter = ja_chapter.getJSONObject(i);
            FormulaModel fm = new FormulaModel();
            fm.setRack_id(jo_chapter.optString("rack_id"));
            fm.setRack_name(jo_chapter.optString("rack_name"));
            fm.setRack_type_id(jo_chapter.optString("rack_type_id"));
            ArrayList<FormulaDetail> arr_fd = new ArrayList<>();
            JSONArray ja_formulas = jo_chapter.optJSONArray("formulas");
            for (int j = 0; ja_formulas != null && j < ja_formulas.length(); j++) {
                JSONObject jo_formula = ja_formulas.getJSONObject(j);
                FormulaDetail fd = new FormulaDetail();
                fd.setSubject_name(subject.getSubject_name());
                fd.setSubject_id(subject_id);
                fd.setChapter_id(fm.getRack_id());
                fd.setChapter_name(fm.getRack_name());
                fd.setFormula_id(jo_formula.optInt("formula_id"));
                fd.setFormula_name(jo_formula.optString("formula_name"));
                fd.setFormula_teacher_desc(jo_formula.optString("formula_teacher_desc"));
                fd.setFormula_data_type(jo_formula.optString("formula_data_type"));
                fd.setFormula_data(jo_formula.optString("formula_data"));
                fd.setIs_favorite(jo_formula.optInt("is_favorite"));
                arr_fd.add(fd);
            }
            fm.setArr_fd(arr_fd);
            chapters.add(fm);
            if (allFormulas != null) {
                allFormulas.addAll(arr_fd);
            }
        }
        return chapters;
    }

    @Override
    protected void onPostExecute(ArrayList<FormulaModel> result) {
        progress.dismiss();
        if (result != null) {
            pdl.onAllFormulasWithDetailsDownloaded(result, subject, selected_index);
        } else {
            Toast.makeText(mContext, "Service not available", Toast.LENGTH_LONG).show();
        }
        super.onPostExecute(result);
    }
}
