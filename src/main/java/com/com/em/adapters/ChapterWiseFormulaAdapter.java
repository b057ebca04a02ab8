/*
 * Binds a list of formula beans to RecyclerView rows, each showing a serial number, a title, a
 * star icon and the formula rendered as MathML inside a WebView. Tapping the star flips the icon
 * and writes or removes a row in the jee_user_formula table through LoliPopCommentsDataSource. It
 * may then call ShowAllFormulas or ShowStarredFormulas on the owning ChapterWiseFormulaActivity,
 * chosen by that activity's static starred_status. Tapping the expand area starts
 * DetailedFormulaActivity with the row's fields as intent extras. UpdateList swaps in a new list
 * and redraws every row.
 */
package com.com.em.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DetailedFormulaActivity;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class ChapterWiseFormulaAdapter extends RecyclerView.Adapter<ChapterWiseFormulaAdapter.CustomViewHolder>
{
	
	/**
	 * Backing list for every row; a row's position indexes into it for the icon, the text, the
	 * database ID and the intent extras.
	 */
	private ArrayList<FormulaDetailBean> formuladetailbean;
	private Context ctx;
	private ChapterWiseFormulaActivity chapterWiseFormula;
	private String formula_detail="";
	private String Formula_template_html="<!doctype html>\n" +
			"<html>\n" +
			"\n" +
			"   <head>\n" +
			"      <meta charset=\"UTF-8\">\n" +
			"      <title>Pythagorean theorem</title>\n" +
			"   </head>\n" +
			"\t\n" +
			"   <body>\n" +
			"\t\n" +
			"      <math xmlns=\"http://www.w3.org/1998/Math/MathML\">\n" +
			"\t\t\n" +formula_detail +
			"\t\t\t\n" +
			"      </math>\n" +
			"\t\t\n" +
			"   </body>\n" +
			"</html>";

	private String chatpterName;
	
	public ChapterWiseFormulaAdapter(Context ctx,
			                           ChapterWiseFormulaActivity chapterWiseFormula,
			                          ArrayList<FormulaDetailBean> fmlaList,
			                          String chapter_name)
	{
		// Copies the caller's entries into a new list, so later adds or removes on fmlaList do not
		// change the rows. UpdateList, by contrast, keeps the passed list itself.
		this.formuladetailbean=new ArrayList<FormulaDetailBean>();
		formuladetailbean.addAll(fmlaList);
		this.chatpterName=chapter_name;
		this.ctx=ctx;
		this.chapterWiseFormula=chapterWiseFormula;
	}
	
	@Override
	public ChapterWiseFormulaAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		
		    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_formuladetail,null);
		    CustomViewHolder viewHolder = new CustomViewHolder(view);
		    return viewHolder;
	}

	@Override
	public void onBindViewHolder(final CustomViewHolder customViewHolder, 
			                     final int position) 
	{
		
		try 
		{
			// The star icon reflects the stored status: 0 means unstarred and any other value
			// means starred. A failure while loading the drawable is only printed, which leaves
			// whatever icon a recycled row already had.
			int userstar_status=formuladetailbean.get(position).getUserFormulaStatus();
			Log.e("EM", "USER-ID:::::::::"+userstar_status);
			if(userstar_status==0)
			{
				Drawable drawable=
						ctx.getResources()
				           .getDrawable(R.drawable.img_unstarred_test);
				customViewHolder.img_star.setImageDrawable(drawable);
	
			}else 
			{
				Drawable drawable=
						ctx.getResources()
				           .getDrawable(R.drawable.img_starred_test);
				customViewHolder.img_star.setImageDrawable(drawable);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		try
		{
			customViewHolder.wv_formuladetail
							.getSettings()
							.setRenderPriority(WebSettings.RenderPriority.HIGH);
			
			// Devices at API 19 (KitKat) or newer draw the WebView on a hardware layer; older ones
			// use a software layer.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
			{
				customViewHolder.wv_formuladetail.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	        }
	        else 
	        {
	        	customViewHolder.wv_formuladetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	        }
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		// Serial numbers are 1-based, so position 0 shows "1." and position 4 shows "5.".
		customViewHolder.txt_sno.setText(String.valueOf(position+1)+".");
		customViewHolder.txt_formulatitle
		               .setText(formuladetailbean.get(position).getFormulaTitle());
		
		customViewHolder.img_downarrow.setColorFilter(Color.parseColor("#3C6ECF"));
		
		

		String formula=formuladetailbean.get(position).getFormulaDetail();
		
		// Wraps the bean's formula text inside a MathML math element without escaping it, so that
		// text must already be valid content for the math element.
		String Formula_template_html="<!doctype html>\n" +
				"<html>\n" +
				"\n" +
				"   <head>\n" +
				"      <meta charset=\"UTF-8\">\n" +
				"      <title>Pythagorean theorem</title>\n" +
				"   </head>\n" +
				"\t\n" +
				"   <body>\n" +
				"\t\n" +
				"      <math xmlns=\"http://www.w3.org/1998/Math/MathML\">\n" +
				"\t\t\n" + formula +
				"\t\t\t\n" +
				"      </math>\n" +
				"\t\t\n" +
				"   </body>\n" +
				"</html>";
		
		// Loads the page with a fixed base URL and an empty history URL; the template's UTF-8
		// charset matches the encoding argument.
		customViewHolder.wv_formuladetail
		                .loadDataWithBaseURL("http://localhost:8087",
												   Formula_template_html,
												   "text/html",
												   "UTF-8", 
												   "");
		
		customViewHolder.img_star.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// The current state is read from the icon itself. If its ConstantState matches a
				// freshly loaded unstarred drawable, the tap stars the formula and inserts a row;
				// otherwise it unstars and deletes. The bean's status field is not changed here.
				if(customViewHolder.img_star.getDrawable().getConstantState()==
				   ctx
				  .getResources()
				  .getDrawable(R.drawable.img_unstarred_test).getConstantState())
				{
					Drawable drawable=ctx
						              .getResources()
						              .getDrawable(R.drawable.img_starred_test);
					customViewHolder.img_star.setImageDrawable(drawable);
					// The formula ID comes from the position captured when this row was bound.
					int formulaID=formuladetailbean.get(position).getFormulaID();
					InsertJeeUserFormulaInDB(formulaID);
				}else
				{
					Drawable drawable=ctx
							          .getResources()
							          .getDrawable(R.drawable.img_unstarred_test);
					customViewHolder.img_star.setImageDrawable(drawable);
					
					int formulaID=formuladetailbean.get(position).getFormulaID();
					DeleteJeeUserFormulaFromDB(formulaID);
				}
				
			}
		});
		
		
		customViewHolder.layout_expandformula.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				int formulaID=formuladetailbean.get(position).getFormulaID();
				// The serial number and title are read back from the row's TextViews, so
				// SERIAL_NUMBER carries the displayed text, such as "3.".
				String serialNo=customViewHolder.txt_sno.getText().toString();
				String title=customViewHolder.txt_formulatitle.getText().toString();
				String formulaDetail=formuladetailbean.get(position).getFormulaDetail();
				String formulaExample=formuladetailbean.get(position).getFormulaExample();
				
				boolean star_status ;
				int user_star_status=formuladetailbean.get(position).getUserFormulaStatus();
				
				// The detail screen gets a boolean taken from the bean, not from the current icon:
				// status 0 becomes false and any other value becomes true.
				if(user_star_status==0)
				{
					star_status=false;
					
				}else
				{
					star_status=true;
				}

				
				// Starts the detail screen from ctx with seven string-keyed extras, including the
				// chapter name given to the constructor.
				Intent formulaIntent=new Intent(ctx, DetailedFormulaActivity.class);
				formulaIntent.putExtra("SERIAL_NUMBER", serialNo);
				formulaIntent.putExtra("FORMULA_TITLE", title);
				formulaIntent.putExtra("FORMULA_DETAIL", formulaDetail);
				formulaIntent.putExtra("FORMULA_EXAMPLE", formulaExample);
			    formulaIntent.putExtra("STAR_STATUS",star_status);
			    formulaIntent.putExtra("FORMULA_ID", formulaID);
			    formulaIntent.putExtra("CHAPTER_NAME", chatpterName);
				ctx.startActivity(formulaIntent);
				
			}
		});
		
		
	}
	
	
	 /**
	  * Removes the starred entry for formulaID, using a data source that is opened and closed for
	  * this one call. It then reloads the activity's list: all formulas when starred_status is 0,
	  * otherwise the starred formulas.
	  */
	 protected void DeleteJeeUserFormulaFromDB(int formulaID)
	 {
		LoliPopCommentsDataSource dbHelper;
		dbHelper = new LoliPopCommentsDataSource
				      (ctx, "", "");
		dbHelper.open();
		dbHelper.deleteJeeUserFormula(formulaID);
		dbHelper.close();
		
		if(ChapterWiseFormulaActivity.starred_status==0)
		{
			chapterWiseFormula.ShowAllFormulas();
		}else 
		{
			chapterWiseFormula.ShowStarredFormulas();
		}
	}




	/**
	 * Stores one (formula_id, user_id) row in jee_user_formula. The user ID is parsed from
	 * Constants.licenseId: "1024" gives 1024, while a non-numeric or null value is caught and
	 * leaves 0. The list is reloaded only when starred_status is 0; in the other mode only the
	 * icon change shows the new star.
	 */
	protected void InsertJeeUserFormulaInDB(int formulaID)
	 {
	
		 String licenseid = Constants.licenseId; int userid=0;
		 try
		 {
			 userid = Integer.parseInt(licenseid);
		 }catch(Exception e)
		 {
			 e.printStackTrace();
		 }
		 
		 // The insert call takes a list of ContentValues; here it always holds exactly one entry.
		 ArrayList<ContentValues> cArrayName = new ArrayList<ContentValues>();
		 ContentValues jee_userformula_value = new ContentValues();
		 jee_userformula_value.put( "formula_id", formulaID);
		 jee_userformula_value.put("user_id", userid);
		 cArrayName.add(jee_userformula_value);
		 
		 
		LoliPopCommentsDataSource dbHelper; 
		dbHelper = new LoliPopCommentsDataSource
				           (ctx, 
				           "INSERT INTO 'jee_user_formula' VALUES",
				            "jee_user_formula");
		dbHelper.open();
		dbHelper.insertJeeUserFormula("jee_user_formula",cArrayName);
		dbHelper.close();
		
		if(ChapterWiseFormulaActivity.starred_status==0)
		{
			chapterWiseFormula.ShowAllFormulas();
		}
	}


	@Override
	public int getItemCount() 
	{
		// Gives the same result as returning size(), because a size is never negative; an empty
		// list yields 0 rows.
		if(formuladetailbean.size()>0)
		{
			return formuladetailbean.size();
		}else
		{
			return 0;
		}
	}
	
	
	public void UpdateList(ArrayList<FormulaDetailBean> formulaList)
	{
		// Keeps a reference to formulaList instead of copying it, then redraws every row. Any
		// later edits the caller makes to that list appear the next time a row is bound.
		this.formuladetailbean=formulaList;
      notifyDataSetChanged();
	}
	
	
	
	
	/**
	 * Looks up each view of rowlayout_formuladetail once per holder, so onBindViewHolder reuses
	 * these references for every position the row is recycled into.
	 */
	public class CustomViewHolder extends RecyclerView.ViewHolder
	{
		private TextView txt_sno;
		private TextView txt_formulatitle;
		private TextView txt_more;
		private ImageView img_downarrow;
		private ImageView img_star;
		private LinearLayout layout_expandformula;
		private WebView wv_formuladetail;
		
		public CustomViewHolder(View view) 
		{
			super(view);
			
			txt_sno=(TextView) itemView.findViewById(R.id.txt_sno);
			txt_formulatitle=(TextView) itemView.findViewById(R.id.txt_formulatitle);
			txt_more=(TextView) itemView.findViewById(R.id.txt_more);
			img_downarrow=(ImageView) itemView.findViewById(R.id.img_downarrow);
			img_star=(ImageView) itemView.findViewById(R.id.img_star);
			layout_expandformula=(LinearLayout) itemView.findViewById(R.id.layout_expandformula);
			wv_formuladetail=(WebView) itemView.findViewById(R.id.wv_formuladetail);
		}
	}

}
