/*
 * Fetches every subject's formulas from the server in the background, keeps only the ones marked
 * favourite, and writes them back into the subject models passed in. onPreExecute shows a spinner
 * on the UI thread. doInBackground sends one signed request per subject and parses the JSON reply
 * into chapter and formula models. onPostExecute hands the updated list to the listener or shows a
 * toast, then dismisses the spinner. The static hasFavFormula flag is reset at the start of each
 * run and set whenever a favourite is found.
 */
package com.Mivinex.Sysavan.Tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.PaperDownloadListener;
import com.Mivinex.Sysavan.Models.ComponentModel;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.FormulaModel;
import com.Mivinex.Sysavan.Models.Formula_Chapter_Model;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;
import com.Mivinex.Sysavan.Models.PaperModel;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadAllFavFormulaeBooklet2 extends AsyncTask <Void,Void,Integer>
{
	private ComponentModel cm;
	private ArrayList<PaperModel> arr_paper_model;
	private Context mContext;
	private int selected_index;
	private ArrayList<Formula_Subject_Model> arr_formula_subject_model;
	private Formula_Subject_Model formula_subject_model_SingleSubject;

	private ArrayList<FormulaModel> al_fm;
	private ProgressDialog progress;
	/**
	 * A value of 1 selects the all-subjects fetch. Any other value makes doInBackground return 0
	 * straight away, so the run ends in the "Service not available" toast.
	 */
	private int formula_mode = 0;

	/**
	 * Rebuilt for each subject. It holds only the chapters that have at least one favourite, and
	 * is stored on that subject.
	 */
	private ArrayList<Formula_Chapter_Model >subject_arr_chapter_favourite_formulas;

	private ArrayList<FormulaModel >arr_chapter_formulas_fav;

	/**
	 * Static, so every instance reads and writes the same flag.
	 */
	public static boolean hasFavFormula=false;

	/**
	 * Defaults, used only when the stored board name is two characters or shorter.
	 */
	String board_id="124", class_id="33";





	private PaperDownloadListener pdl;

	/**
	 * Leaves arr_formula_subject_model null, so a mode-1 run started from this constructor returns
	 * 2.
	 */
	public LoadAllFavFormulaeBooklet2(PaperDownloadListener pdl, Context mContext, ComponentModel cm, Formula_Subject_Model formula_subject_model_SingleSubject, int formula_mode){

		this.pdl = pdl;
		this.mContext = mContext;
		this.cm = cm;
		this.formula_subject_model_SingleSubject = formula_subject_model_SingleSubject;
		this.formula_mode = formula_mode;
	}
	/**
	 * The given list is changed in place and handed back through the listener, so the caller's own
	 * models receive the parsed data.
	 */
	public LoadAllFavFormulaeBooklet2(PaperDownloadListener pdl, Context mContext, ComponentModel cm, ArrayList<Formula_Subject_Model> arr_all_subject, int formula_mode){

		this.pdl = pdl;
		this.mContext = mContext;
		this.cm = cm;
		this.arr_formula_subject_model = arr_all_subject;
		this.formula_mode = formula_mode;


	}

	@Override
	protected void onPreExecute() {
		progress = new ProgressDialog(mContext);
		progress.setMessage("Please wait");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.setIndeterminate(true);
		// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
		progress.setCancelable(false);
		progress.show();
		super.onPreExecute();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		Log.e("EM", "Started DIB GetPrevious yr papers--->"+formula_mode);

		hasFavFormula=false;

		SharedPreferences settings;
		settings = SharedPrefrences.getPreferences(mContext);
		String user_id = settings.getString(PPUConstants.USERID,"");


		// A board name longer than two characters is taken to mean the user chose a board. Both
		// ids are then read from preferences, and an id missing there becomes an empty string.
		if(settings!=null && settings.getString(PPUConstants.USER_BOARD_NAME,"").length() > 2 ){
			board_id = settings.getString(PPUConstants.USER_BOARD_ID,"");
			class_id = settings.getString(PPUConstants.USER_CLASS_ID,"");
		}

		// 0: nothing loaded, 1: at least one subject loaded, 2: failure
		int result = 0;

		// Any single failure aborts the whole loop with 2, even if earlier subjects were already
		// updated.
		if(formula_mode == 1){
			if(arr_formula_subject_model == null)
				return 2;

			// Chapter id and name keep their last value across chapters and subjects
			String chapter_id="", chapter_name="";

			for(int i = 0; i < arr_formula_subject_model.size(); i++){

				subject_arr_chapter_favourite_formulas = new ArrayList<Formula_Chapter_Model >();
				try {

					String formula_subject_id=arr_formula_subject_model.get(i).getSubject_id(),
							fomula_subject_name=arr_formula_subject_model.get(i).getSubject_name();

					Log.e("EM",":::::::::::::::Subject Name::::::::::::" +arr_formula_subject_model.get(i).getSubject_name());
					// The checksum is the MD5 of the same values the URL sends (action, board,
					// class, subject, user, key), joined by colons in that order, plus a trailing
					// salt that is not sent.
					String checksum_formula = WebUtils.getMD5EncryptedString((new StringBuilder()).append("subject_formula").append(":")
							.append(board_id).append(":")
							.append(class_id).append(":")
							.append(formula_subject_id).append(":")
							.append(user_id).append(":")
							.append("API_KEY_PLACEHOLDER").append(":")
							.append(PPUConstants.SALT_NAME)
							.toString());

					String url_allsub_formula = PPUConstants.Fetch_domain_WithoutVersion(mContext) +
							"/api/v1.0/getstudentcalendar?action=subject_formula"
							+ "&board_id=" + board_id
							+ "&class_id=" + class_id
							+ "&container_id=" + formula_subject_id
							+ "&user_id=" + user_id
							+ "&apikey=" + "API_KEY_PLACEHOLDER"
							+ "&checksum=" + checksum_formula;

					Log.e("EM", "Get All Formulas:"+formula_subject_id);

					HttpConnector hc = new HttpConnector(url_allsub_formula);
					String data = hc.fetchData_dummy(mContext, url_allsub_formula);

					arr_formula_subject_model.get(i).getSubject_arr_chapter_formulas().size();



					try{
						al_fm = new ArrayList<FormulaModel>();
						arr_chapter_formulas_fav =new ArrayList<FormulaModel>();

						// Expects an object with a "subjects" object holding a "chapters" array. A
						// reply of any other shape throws and returns 2.
						JSONObject job = new JSONObject(data);
						JSONObject obj = job.getJSONObject("subjects");

						// Only keys present in the reply overwrite the subject. The id and name
						// used for the request and for tagging formulas were read before this.
						if(obj.has("rack_id"))arr_formula_subject_model.get(i).setSubject_id(obj.getString("rack_id"));
						if(obj.has("rack_type_id"))arr_formula_subject_model.get(i).setSubject_rack_type_id(obj.getString("rack_type_id"));
						if(obj.has("rack_name"))arr_formula_subject_model.get(i).setSubject_name(obj.getString("rack_name"));
						if(obj.has("rack_type_name"))arr_formula_subject_model.get(i).setRack_type_name(obj.getString("rack_type_name"));
						if(obj.has("formula_cout"))arr_formula_subject_model.get(i).setFormula_count(obj.getInt("formula_cout"));

						JSONArray ja_chapter = obj.getJSONArray("chapters");

						for(int jci=0; jci<ja_chapter.length();jci++){

							Formula_Chapter_Model fcm = new Formula_Chapter_Model();

							JSONObject jo_sub = ja_chapter.getJSONObject(jci);

							FormulaModel fm = new FormulaModel();

							ArrayList<FormulaDetail> arr_fd = new ArrayList<>();

							if(jo_sub.has("rack_id")){chapter_id=jo_sub.getString("rack_id");fm.setRack_id(chapter_id);fcm.setChapter_id(chapter_id);}
							if(jo_sub.has("rack_name")){chapter_name=jo_sub.getString("rack_name");fm.setRack_name(chapter_name);fcm.setChapter_name(chapter_name);}
							if(jo_sub.has("rack_type_id")){fm.setRack_type_id(jo_sub.getString("rack_type_id"));fcm.setChapter_rack_type_id(jo_sub.getString("rack_type_id"));}

							if(jo_sub.has("formulas")) {
								JSONArray ja_chapters = jo_sub.getJSONArray("formulas");


								// Each formula is tagged with the subject id and name that were
								// requested and with the current chapter id and name.
								for (int jcc = 0; jcc < ja_chapters.length(); jcc++) {
									FormulaDetail fd = new FormulaDetail();
									fd.setSubject_name(fomula_subject_name);
									fd.setSubject_id(formula_subject_id);
									fd.setChapter_id(chapter_id);
									fd.setChapter_name(chapter_name);
									JSONObject jo_formula = ja_chapters.getJSONObject(jcc);

									if(jo_formula.has("formula_id"))fd.setFormula_id(jo_formula.getInt("formula_id"));
									if(jo_formula.has("formula_name"))fd.setFormula_name(jo_formula.getString("formula_name"));
									if(jo_formula.has("formula_teacher_desc"))fd.setFormula_teacher_desc(jo_formula.getString("formula_teacher_desc"));
									if(jo_formula.has("formula_data_type"))fd.setFormula_data_type(jo_formula.getString("formula_data_type"));
									if(jo_formula.has("formula_data"))fd.setFormula_data(jo_formula.getString("formula_data"));


									// Only is_favorite equal to 1 keeps a formula. For example,
									// three formulas flagged 1, 0 and missing leave arr_fd with
									// one entry.
									if(jo_formula.has("is_favorite")) {
										Log.e("EM", "is Favourite:::::" + (jo_formula.getInt("is_favorite") == 1));
										if(jo_formula.getInt("is_favorite")==1){
											fd.setIs_favorite(jo_formula.getInt("is_favorite"));
											arr_fd.add(fd);
											hasFavFormula = true;
										}
									}
								}

								// fm gets its formula list only when a favourite exists, so
								// chapters without one add nothing below.
								if(arr_fd.size()>0)
								{
									fm.setArr_fd(arr_fd);
									ArrayList<FormulaModel> arr_fm = new ArrayList<>();
									arr_fm.add(fm);
									fcm.setChapter_arr_formulas(arr_fm);
								}

							}
							// al_fm and the favourites list grow only with chapters that contain a
							// favourite.
							if(arr_fd.size()>0){
								this.al_fm.add(fm);
								subject_arr_chapter_favourite_formulas.add(fcm);

							}else {
								Log.e("EM", "ARR Formula Description not found------->" + arr_formula_subject_model.get(i).getSubject_name());
							}

							// al_fm builds up across the chapters of one subject. A chapter with a
							// favourite gets only its own favourite formulas. Indexing by jci
							// requires the stored chapter list to be at least
							// as long as the response's chapter array. A shorter list throws, and
							// the catch below returns 2.
							if(arr_fd.size()>0){
								ArrayList<FormulaModel> chapter_fm = new ArrayList<>();
								chapter_fm.add(fm);
								arr_formula_subject_model.get(i).getSubject_arr_chapter_formulas().get(jci).setChapter_arr_formulas(chapter_fm);
								//Setting Fav Formulas
								arr_formula_subject_model.get(i).setSubject_arr_chapter_favourite_formulas(subject_arr_chapter_favourite_formulas);

							}



						}

						// Set once any subject parses fully. A later failure still overrides it
						// with 2.
						result = 1;

					}
					catch (Exception e) {
						// The list is cleared, so a later onPostExecute cannot pass partial data;
						// it shows the toast instead.
						arr_formula_subject_model = null;
						return 2;

					}

					Log.e("EM","ArrayList of Chapters Size:::::"+arr_formula_subject_model.get(i).getSubject_arr_chapter_formulas().size());

				}
				catch (Exception e) {
					// Catches failures outside the JSON parse, such as building the URL or
					// fetching the data.
					return 2;
				}
			}
		}

		return result;


	}

	@Override
	protected void onPostExecute(Integer result) {
		Log.e("EM", "Started OnPostExecute GetPrevious yr papers");
		// The listener is called only when at least one subject loaded in mode 1. A result of 0 or
		// 2 ends in the toast.
		if(result == 1){
			if(formula_mode == 1)
			pdl.onFormulaListDownloaded(arr_formula_subject_model, cm);
			else
				Toast.makeText(mContext, "Service not available", Toast.LENGTH_LONG).show();

		}

		else
			Toast.makeText(mContext, "Service not available", Toast.LENGTH_LONG).show();
		// Dismissed after the listener call, so the spinner stays visible while the listener runs
		// on the UI thread.
		progress.dismiss();
		super.onPostExecute(result);
	}
}
