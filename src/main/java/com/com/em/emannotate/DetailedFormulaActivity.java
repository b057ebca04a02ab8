/*
 * Shows one formula's title, serial number, chapter and two MathML fragments (detail and example),
 * all read from the intent, and lets the user star or unstar it. Each fragment is wrapped in a
 * full HTML page whose head comes from Util.getMathMlData() and is loaded into its own WebView.
 * Tapping the star checks which icon is showing and swaps it. It then inserts or deletes a
 * jee_user_formula row through LoliPopCommentsDataSource and calls ShowAllFormulas on a
 * ChapterWiseFormulaActivity instance. Failures in each stage are caught and printed, so a failing
 * stage leaves the screen partly filled.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.util.Util;

import java.util.ArrayList;

public class DetailedFormulaActivity extends Activity implements View.OnClickListener {

	private TextView txt_chaptername, txt_serialno, txt_formulatitle;
	private ImageView img_star;
	private WebView wv_detailedformula, wv_formulaexample;
	/**
	 * The "" defaults are replaced by getStringExtra, which returns null for a missing key, so
	 * these can be null after onCreate.
	 */
	private String chapter_name = "", serial_no = "", formula_title = "",
			formula_detail = "",formula_example="";
	private int formula_id = 0;
	/**
	 * Only picks the first icon; after that, the drawable on img_star alone records whether the
	 * formula is starred.
	 */
	boolean starred_status = false;
	ChapterWiseFormulaActivity cwfa;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailed_formula);

		try {
			Intent intent = getIntent();
			chapter_name = intent.getStringExtra("CHAPTER_NAME");
			serial_no = intent.getStringExtra("SERIAL_NUMBER");
			formula_title = intent.getStringExtra("FORMULA_TITLE");
			formula_detail = intent.getStringExtra("FORMULA_DETAIL");
			formula_example = intent.getStringExtra("FORMULA_EXAMPLE"); 
			formula_id = intent.getIntExtra("FORMULA_ID", 0);
			starred_status = intent.getBooleanExtra("STAR_STATUS", false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			// Must run before the WebView blocks because it assigns wv_detailedformula and
			// wv_formulaexample; if it throws, the outer catch skips both renders.
			InItViews();
			
			try {
				wv_detailedformula.getSettings().setRenderPriority(
						WebSettings.RenderPriority.HIGH);

				// Hardware layer from KITKAT (API 19) up, software layer on older versions.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					wv_detailedformula.setLayerType(View.LAYER_TYPE_HARDWARE,
							null);

				} else {
					wv_detailedformula.setLayerType(View.LAYER_TYPE_SOFTWARE,
							null);
				}
				
				// formula_detail is inserted raw inside the math element, so it must already be
				// MathML markup; a null value would show as the text null.
				String math = "<!doctype html>\n"+
				"<html>\n\n"+
				                
				   "   <head>\n"+ 
				      "      <meta charset=\"UTF-8\">\n"+
				      "      <title>Pythagorean theorem</title>\n" +
				    		  Util.getMathMlData()+ 
				   "   </head>\n\t\n"+
				                
				   "   <body>\n\t\n"+
				      "      <math xmlns=\"http://www.w3.org/1998/Math/MathML\">\n\t\t\n"+
				      formula_detail +"\t\t\t\n"+
				      "      </math>\n\t\t\n"+
				   "   </body>\n"+
				"</html>";
						
				// Relative references in the page resolve against the local base URL; the last
				// argument is the history URL.
				wv_detailedformula.loadDataWithBaseURL("http://localhost:8087",
						math, "text/html", "UTF-8", "");

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A separate try, so a failure in the detail view does not stop the example view from
			// rendering.
			try {
				wv_formulaexample.getSettings().setRenderPriority(
						WebSettings.RenderPriority.HIGH);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					wv_formulaexample.setLayerType(View.LAYER_TYPE_HARDWARE,
							null);

				} else {
					wv_formulaexample.setLayerType(View.LAYER_TYPE_SOFTWARE,
							null);
				}
				
				String math = "<!doctype html>\n"+
				"<html>\n\n"+
				                
				   "   <head>\n"+ 
				      "      <meta charset=\"UTF-8\">\n"+
				      "      <title>Pythagorean theorem</title>\n" +
				    		  Util.getMathMlData()+ 
				   "   </head>\n\t\n"+
				                
				   "   <body>\n\t\n"+
				      "      <math xmlns=\"http://www.w3.org/1998/Math/MathML\">\n\t\t\n"+
				      formula_example +"\t\t\t\n"+
				      "      </math>\n\t\t\n"+
				   "   </body>\n"+
				"</html>";
						
				wv_formulaexample.loadDataWithBaseURL("http://localhost:8087",
						math, "text/html", "UTF-8", "");

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
		// STEP1 : INITILIZE VIEWS
		private void InItViews() {
			txt_serialno = (TextView) findViewById(R.id.txt_sno);
			txt_formulatitle = (TextView) findViewById(R.id.txt_formulatitle);
			img_star = (ImageView) findViewById(R.id.img_star);
			wv_detailedformula = (WebView) findViewById(R.id.wv_detailedformula);
			wv_formulaexample = (WebView) findViewById(R.id.wv_formulaexample);
			txt_chaptername = (TextView) findViewById(R.id.txt_chaptername);
			
			img_star.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Drawables loaded from the same resource share a constant state, so this
					// tests whether the unstarred icon is showing. For example, with
					// starred_status false the first tap inserts the row and shows the starred
					// icon, and a second tap deletes it again.
					if (img_star.getDrawable().getConstantState() == getResources()
							.getDrawable(R.drawable.img_unstarred_test)
							.getConstantState()) {

						Drawable drawable = getResources().getDrawable(
								R.drawable.img_starred_test);
						img_star.setImageDrawable(drawable);
						
						InsertJeeUserFormulaInDB(formula_id);
						// cwfa is assigned further down in this method, before any tap can run
						// this listener.
						cwfa.ShowAllFormulas();

					} else {
						Drawable drawable = getResources().getDrawable(
								R.drawable.img_unstarred_test);
						img_star.setImageDrawable(drawable);
						DeleteJeeUserFormulaFromDB(formula_id);
						cwfa.ShowAllFormulas();

					}

				}
			});

			txt_serialno.setText(serial_no);
			txt_formulatitle.setText(formula_title);
			txt_chaptername.setText(chapter_name);
			cwfa = new ChapterWiseFormulaActivity();
			if (starred_status) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.img_starred_test);
				img_star.setImageDrawable(drawable);
			} else {

				Drawable drawable = getResources().getDrawable(
						R.drawable.img_unstarred_test);
				img_star.setImageDrawable(drawable);

			}

		}
		

		/**
		 * method to delete formula in db
		 * 
		 * @param mFormulaId
		 */
		private void DeleteJeeUserFormulaFromDB(int mFormulaId) {

			// A new data source is created and opened for each tap and closed right after; the
			// delete call gets empty query and table arguments.
			LoliPopCommentsDataSource dataSourceCD = new LoliPopCommentsDataSource(
					DetailedFormulaActivity.this, "", "");
			dataSourceCD.open();

			dataSourceCD.deleteJeeUserFormula(mFormulaId);

			dataSourceCD.close();

		}

		/**
		 * method to insert formula in to db
		 * 
		 * @param formula_id
		 */

		private void InsertJeeUserFormulaInDB(int formula_id) {
			ArrayList<ContentValues> cvArrayList = new ArrayList<ContentValues>();
			ContentValues cv = new ContentValues();
			cv.put("formula_id", formula_id);
			// The user id is always 0, so every starred row has that same user.
			cv.put("user_id", 0);
			cvArrayList.add(cv);
			// The one-element list gives one inserted row per tap, with the insert statement
			// prefix and table name passed to the constructor.
			LoliPopCommentsDataSource dataSourceCD = new LoliPopCommentsDataSource(
					DetailedFormulaActivity.this, "INSERT INTO 'jee_user_formula' VALUES",
					"jee_user_formula");

			dataSourceCD.open();

			dataSourceCD.insertJeeUserFormula("jee_user_formula", cvArrayList);

			dataSourceCD.close();

		}

	@Override
	public void onClick(View v) {

	}

}
