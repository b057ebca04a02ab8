/*
 * Builds and shows a dialog that lists purchasable packages. The constructor picks a '#'-separated
 * price string from Model_Chapter_PriceList by ID and splits it into the rows of the inner
 * Adapter_Package_Listing. The adapter shares the outer fields top_oine, singleitemId,
 * singleitemCheckBox and modelPrice, so the constructor must assign them before the user can tap a
 * row. When the user checks a row in the learn, practice or test category, the rows are replaced
 * with the matching all-chapters prices, and showLay fills a header row on the UI thread. The
 * value 120 in select_pos marks the state in which no list row is selected.
 */
package com.Mivinex.Sysavan.ContentLevelBuy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Package_Detail_Payment;
import com.Mivinex.Sysavan.Models.Model_Chapter_PriceList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;

import java.util.HashMap;

public class Dailog_PackageListing {

	Context context;
	RelativeLayout top_oine;
	RecyclerView list;
	TextView singleitemId;
	CheckBox singleitemCheckBox;
	View mDialogView;
	Model_Chapter_PriceList modelPrice;

	/**
	 * The whole dialog is built and shown inside the constructor. The context must be an Activity,
	 * because it is cast to one for inflation and for the transition animation.
	 */
	public Dailog_PackageListing ( Context context , Model_Chapter_PriceList model_Chapter_PriceList , String ID , String subject_name ) {
		this.context = context;
		this.modelPrice = model_Chapter_PriceList;
		// An ID that matches no case yields "", and "".split("#") gives a single empty row.
		String packageList = getPackageList(ID, model_Chapter_PriceList);
		final Dialog dialog = new Dialog( context );
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Touches outside the dialog do not close it, so it closes through its buttons or the back
		// key.
		dialog.setCanceledOnTouchOutside(false);
		mDialogView = ( ( Activity ) context ).getLayoutInflater().inflate(
		        R.layout.content_level_buy_detail, null);

		dialog.setContentView(mDialogView);
		list = ( RecyclerView ) mDialogView.findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(context));
		list.setItemAnimator(new DefaultItemAnimator());
		TextView btn_cancle = ( TextView ) mDialogView.findViewById(R.id.btn_cancel);
		TextView btn_continue = ( TextView ) mDialogView.findViewById(R.id.btn_continue);

		top_oine = ( RelativeLayout ) mDialogView.findViewById(R.id.top_oine);
		singleitemId = ( TextView ) mDialogView.findViewById(R.id.singleitemId);
		ImageView circle_img = ( ImageView ) mDialogView.findViewById(R.id.circle_img);
		singleitemCheckBox = ( CheckBox ) mDialogView
		        .findViewById(R.id.singleitemCheckBox);

		TextView txtCreate = ( TextView ) mDialogView.findViewById(R.id.txtcreate);
		// For example, "A#B#C" becomes three rows: A, B and C.
		String[] aar = packageList.split("#");
		final Adapter_Package_Listing adapter = new Adapter_Package_Listing(
		        R.layout.inflt_checkbox, context, aar, ID, top_oine, singleitemId,
		        subject_name);

		list.setAdapter(adapter);

		// Checking the header sets select_pos to 120 whatever argument is passed. No row index
		// matches it in lists of up to 120 rows, so every row box redraws unchecked.
		singleitemCheckBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

					adapter.selectStandartPackage(120);
			}
		});

		btn_continue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick( View v ) {
				dialog.dismiss();
				
			}
		});

		/* call buy button */

		btn_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick( View v ) {
				// The view with id btn_cancel closes the dialog and then opens
				// Package_Detail_Payment with a slide animation.
				dialog.dismiss();


				Intent intent = new Intent(context, Package_Detail_Payment.class);
				context.startActivity(intent);
				( ( Activity ) context ).overridePendingTransition( R.anim.slide_in, R.anim.slide_out);

			}
		});

		// On tablets the window gets a fixed size of 500 by 570 pixels. Other devices keep the
		// size from the layout.
		if ( Device_info.isTablet(context)) {
			dialog.getWindow().setLayout(500, 570);
		
		}
		dialog.show();
	}

	/**
	 * The cases "subject", "full_chapter" and "learn_practice_test" all read the full-chapter
	 * price. An unmatched id returns "", and a null id throws NullPointerException from the string
	 * switch.
	 */
	public String getPackageList( String id , Model_Chapter_PriceList modelChapterPriceList ) {
		String s = "";
		switch ( id ) {
			case "subject":
				s = modelChapterPriceList.getFull_Chapter_price();
				break;
			case "full_chapter":
				s = modelChapterPriceList.getFull_Chapter_price();
				break;
			case "learn":
				s = modelChapterPriceList.getLearn_for_particular_chapter_price();
				break;
			case "practice":
				s = modelChapterPriceList.getPractice_for_perticular_chapter_price();
				break;
			case "test":
				s = modelChapterPriceList.getTest_for_perticular_chapter_price();
				break;
			case "learn_all_chapters":
				s = modelChapterPriceList.getLearn_all_chapter_price();
				break;
			case "practice_all_chapters":
				s = modelChapterPriceList.getPractice_for_all_chapter_price();
				break;
			case "test_all_chapters":
				s = modelChapterPriceList.getTest_for_all_chapter_price();
				break;
			case "learn_practice_test":
				s = modelChapterPriceList.getFull_Chapter_price();
				break;
		}
		return s;
	}

	/**
	 * posi indexes the new array. If the user clicked row 1 and s is "X#Y#Z", the header shows
	 * "Y". The UI work runs through runOnUiThread, and the split array is returned at once so that
	 * it can replace the rows.
	 */
	public String[] showLay( String s , final Context context , final int posi ) {
		final String[] aar = s.split("#");
		( ( Activity ) context ).runOnUiThread(new Runnable() {
			public void run() {
				top_oine.setVisibility(View.VISIBLE);
				singleitemId.setText(aar[posi]);
				singleitemCheckBox.setChecked(true);
			}
		});

		return aar;

	}

	public class Adapter_Package_Listing extends RecyclerView.Adapter<Adapter_Package_Listing.ViewHolder> {
		Context mContext;
        String[] aar;
		/**
		 * The starting value of 0 shows the first row checked on the first bind.
		 */
		int select_pos = 0;
		String cat = "";
		String subject_name = "";
		private HashMap<String, String> chk_value = new HashMap<String, String>();
		boolean[] checkBoxState;
		boolean is_standard = false;
		private int rowLayout;

		public class ViewHolder extends RecyclerView.ViewHolder {
			CheckBox singleitemCheckBox;
			public TextView txt_subjectname;
			public TextView txt_info;

			public ViewHolder( View view ) {
				super(view);
				txt_subjectname = (TextView) view.findViewById(R.id.singleitemId);
				singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
				txt_info = (TextView) view.findViewById(R.id.txt_info);
				// Because && binds tighter than ||, the hint appears for learn or practice
				// whatever select_pos is, and for test only when select_pos is 120. With cat
				// "learn" and subject "Maths", the hint reads "Learn all chapter in Maths".
				if ( cat.equalsIgnoreCase("learn") 
						|| cat.equalsIgnoreCase("practice")
						|| cat.equalsIgnoreCase("test") && select_pos == 120) {
					txt_info.setVisibility(View.VISIBLE);
					txt_info.setText(cat.substring(0, 1).toUpperCase()
					        + cat.substring(1) + " all chapter in " + subject_name);
				}

			}

		}

		public Adapter_Package_Listing( int rowLayout , Context context , String[] aar , String id ,
		        RelativeLayout lay , TextView tvv , String sub_name ) {

			this.rowLayout = rowLayout;
			this.mContext = context;
			this.aar = aar;
			chk_value.put("0", "1");
			// cat holds the dialog's ID. It controls both the hint text and whether checking a row
			// swaps in the all-chapters list.
			cat = id;
			subject_name = sub_name;
		}

		public void selectStandartPackage( int i ) {
			select_pos = 120;
			notifyDataSetChanged();
		}

		@Override
		public ViewHolder onCreateViewHolder( ViewGroup viewGroup , final int pos ) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(
			        rowLayout, viewGroup, false);
			v.setTag(pos);
			ViewHolder viewHolder = new ViewHolder(v);

			return viewHolder;
		}

		@Override
		public void onBindViewHolder( ViewHolder viewHolder , final int pos ) {
			viewHolder.txt_subjectname.setText(aar[pos]);
			// Checking the matching row unchecks the header box, so the header and a list row are
			// not left checked together by a bind.
			if ( select_pos == pos ) {
				viewHolder.singleitemCheckBox.setChecked(true);
				singleitemCheckBox.setChecked(false);
			} else {
				viewHolder.singleitemCheckBox.setChecked(false);
			}

			viewHolder.singleitemCheckBox
			        .setOnClickListener(new View.OnClickListener() {
				        @Override
				        public void onClick( View v ) {
					        boolean isCheck = ( (CheckBox) v ).isChecked();

					        // Unchecking does nothing here, and the next full redraw restores the
					        // state that select_pos describes.
					        if ( isCheck ) {
						        chk_value.put("" + pos, "1");
						        // The value 120 stays set for learn, practice and test, so all
						        // rows redraw unchecked while showLay checks the header. Other
						        // categories overwrite it with pos, which selects the clicked row.
						        select_pos = 120;

						        if ( cat.equalsIgnoreCase("learn") ) {
							        is_standard = true;
							        aar = showLay(getPackageList("learn_all_chapters", modelPrice), mContext, pos);
						        } else if ( cat.equalsIgnoreCase("practice") ) {
							        is_standard = true;
							        aar = showLay(getPackageList("practice_all_chapters", modelPrice), mContext, pos);
						        } else if ( cat.equalsIgnoreCase("test") ) {
							        is_standard = true;
							        aar = showLay(getPackageList("test_all_chapters", modelPrice), mContext, pos);
						        } else {
							        select_pos = pos;
						        }
								// Clearing cat makes the all-chapters swap happen only once. Later
								// checks take the else branch and simply select the clicked row.
								cat = "";
						        notifyDataSetChanged();
					        }
				        }
			        });

		}

		@Override
		public int getItemCount() {
			// The row count follows aar, which the click handler can replace with the all-chapters
			// list.
			return aar.length > 0 ? aar.length : 0;

		}
	}

}
