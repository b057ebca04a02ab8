/*
 * Binds a list of ScheduleMetadata items to list rows, reusing inflated rows through a Holder kept
 * in each row's tag. getView fills a row's title, date text, type icon and status colours. Each
 * status colour comes from the item's completion flag or from comparing today with its end date.
 * Button clicks go to the OnScheduleListener with the row position and the item's uuid. The action
 * buttons appear only when isFromSechedular is true and the row's position equals the static
 * selectedViewPosition, which callers set and then refresh the list to apply.
 */
package com.mellaren.sun.mivinex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.mellaren.sun.mivinex.utility.OnScheduleListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchedularAdapter extends BaseAdapter {

	/**
	 * Taken from the Activity in the constructor, so the context passed in must be an Activity or
	 * the cast throws ClassCastException.
	 */
	private LayoutInflater inflater;
	
	/**
	 * Held by reference. getCount and getItem read it directly, and the delete, accept and decline
	 * handlers index it when clicked, so it must still hold the same items at click time.
	 */
	private ArrayList<ScheduleMetadata> lessonPlanArrayList;

	// button listner variable
	private OnScheduleListener listner;
	
	/**
	 * Reassigned on every getView call, so between calls it only refers to the row bound last.
	 */
	private Holder holder ;

	private Context context ;
	
	  /**
	   * Set to the position of the row being bound, then compared with selectedViewPosition to
	   * decide whether that row shows its buttons.
	   */
	  private int absPostion = 0;
	  /**
	   * Static, so every instance shares it. -1 matches no position, so no row shows buttons until
	   * a caller stores a real position here.
	   */
	  public static int selectedViewPosition = -1;
	  /**
	   * When true, the status strip is hidden and the selected row can show buttons. When false,
	   * the strip is shown and both button groups stay hidden.
	   */
	  private boolean isFromSechedular = false;
	  private  String userClassNameInRomman;

	public SchedularAdapter(Context context,ArrayList<ScheduleMetadata> lessonPlanArrayList,OnScheduleListener listner,	boolean isFromSechedular) {

		this.context = context;
		
		this.isFromSechedular = isFromSechedular;
		
		try{
		this.listner = listner;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		// Read once at construction from the default shared preferences under "class_name", with
		// "" when the key is absent.
		userClassNameInRomman = PreferenceManager.getDefaultSharedPreferences(context).getString("class_name", "");
		
		this.lessonPlanArrayList = lessonPlanArrayList;
		inflater = ((Activity) context).getLayoutInflater(); 
	}

	@Override
	public int getCount() {
		return lessonPlanArrayList.size();
	}

	@Override
	public ScheduleMetadata getItem(int position) {
		return lessonPlanArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View mRow, ViewGroup parent) {
	
		// getView keeps no other per-position state, so this value is current only while that row
		// is being bound.
		absPostion = position;
		
		final ScheduleMetadata scheduleMetadata = lessonPlanArrayList.get(position);
		
		String packageId = scheduleMetadata.getPackageUsageId();

		
		holder = null;
		
		
		// A new row looks up its views once. The holder is stored on the row and on the delete,
		// accept and decline buttons, so their click handlers can reach it from the clicked view.
		if (mRow == null)
		{

			holder = new Holder();

			mRow = inflater.inflate(R.layout.row_schedular, parent, false);
			holder.txtName = (TextView) mRow.findViewById(R.id.txtRowSchName);
			holder.txtDate = (TextView) mRow.findViewById(R.id.txtRowSchDate);
			holder.txtDateto = (TextView) mRow.findViewById(R.id.txtRowSchDateto);
			holder.schstatus = (LinearLayout) mRow.findViewById(R.id.schstatus);
			holder.txtType = (TextView) mRow.findViewById(R.id.txtRowSchType);
			holder.txtSuggestedBy = (TextView) mRow.findViewById(R.id.txtRowSchSuggestedBy);

			
			holder.lytDone = (LinearLayout) mRow.findViewById(R.id.layoutRowSchDone);
			holder.ltypeimg = (ImageView) mRow.findViewById(R.id.ltypeimg);
			holder.ltypeimg2 = (ImageView) mRow.findViewById(R.id.ltypeimg2);

			 holder.lytButtonHolder = (LinearLayout) mRow.findViewById(R.id.layoutRowSchButtonHolder);
			 
			 holder.btnCompleted = (Button) mRow.findViewById(R.id.btnRowSchCompleted);
			 holder.btnSiftTask = (Button) mRow.findViewById(R.id.btnRowSchShiftTask);
			 holder.btnDoItNow = (Button) mRow.findViewById(R.id.btnRowSchDoItNow);
			 holder.btnDelete = (Button) mRow.findViewById(R.id.btnRowSchDelete);
			 holder.layoutSubjectBar = mRow.findViewById(R.id.layoutSchRowSubjectBar);
			 
			 holder.layoutRowSchButtonHolderStudentParent=(LinearLayout)mRow.findViewById(R.id.layoutSchButtonHolderStudentParent);
			 holder.btnRowAccept=(Button)mRow.findViewById(R.id.btnAccept);
			 holder.btnRowSchDecline=(Button)mRow.findViewById(R.id.btnSchDecline);
			 
			
			 // The labels are fixed, so they are set only when a row is first inflated and stay on
			 // recycled rows.
			 holder.btnDoItNow.setText(Constants_Hindi.txt_attempt);
			 holder.btnCompleted.setText(Constants_Hindi.txt_completed);
			 holder.btnSiftTask.setText(Constants_Hindi.txt_edit);
			 holder.btnDelete.setText(Constants_Hindi.txt_delete);
			
			mRow.setTag(holder);
			holder.btnDelete.setTag(holder);
			holder.btnRowAccept.setTag(holder);
			holder.btnRowSchDecline.setTag(holder);
		
			
		} else {
			// view already defined, retrieve view holder
			holder = (Holder) mRow.getTag();
		}

		// Refreshed on every bind, so a recycled row's delete, accept and decline handlers read
		// the position of the item it now shows.
		holder.pos = position;
		// A final local is needed because the holder field is overwritten by later getView calls,
		// and the completed handler must keep this row's holder.
		final Holder rowHolder = holder;

		// An empty package usage id hides the attempt button, since onDoItNow would have no target
		// for that item.
		if(packageId.equals("")){
			holder.btnDoItNow.setVisibility(View.GONE);
		}else{
			holder.btnDoItNow.setVisibility(View.VISIBLE);
		}
		
		try {

			// These three handlers capture this bind's position and item. They are replaced on
			// every bind so a recycled row never reports its previous item.
			holder.btnCompleted.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					rowHolder.lytDone.setVisibility(View.VISIBLE);
					listner.onScheduleCompleted(position,scheduleMetadata.getUuid(), true);
				}
			});

			holder.btnSiftTask.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listner.onScheduleSifted(position,scheduleMetadata.getUuid(), true);
				}
			});

			holder.btnDoItNow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listner.onDoItNow(position, scheduleMetadata.getPlanID(), true,scheduleMetadata);
				}
			});

			// Unlike the handlers above, this one reads pos from the clicked button's tag and
			// looks up the item at click time.
			holder.btnDelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View clickedView) {
					Holder  viewHolder= (Holder) clickedView.getTag();
					int pos=viewHolder.pos;
					listner.onDeleted(pos,lessonPlanArrayList.get(pos).getUuid(), true);
				}
			});
			
			holder.btnRowAccept.setOnClickListener(new  View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					Holder  viewHolder= (Holder) clickedView.getTag();
					int pos=viewHolder.pos;
					listner.onAccept(pos,lessonPlanArrayList.get(pos).getUuid(), true);
				}
			});
		
			holder.btnRowSchDecline.setOnClickListener(new  View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					Holder  viewHolder= (Holder) clickedView.getTag();
					int pos=viewHolder.pos;
					listner.onDecline(pos,lessonPlanArrayList.get(pos).getUuid(), true);
				}
			});

			
			// A completion flag of exactly "1" gives the completed colours. Any other value,
			// including null, is judged by comparing dates.
			if("1".equals(scheduleMetadata.getIsCompleted()))
			{
				holder.txtType.setBackgroundColor(context.getResources().getColor(R.color.sch_completed_color));
				holder.txtDate.setTextColor(context.getResources().getColor(R.color.sch_completed_color));
				
			}else{
				
			try{
				// Formatting today to yyyy-MM-dd and parsing it back drops the time of day. An
				// item ending today therefore compares equal and counts as pending, not overdue.
				String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date date1 = format.parse(currentDate);
				Date date2 = format.parse(scheduleMetadata.getEndDate());
				
				System.out.println(format.format(date1));
				System.out.println(format.format(date2));
				
				 // compareTo is positive only when today is strictly after the end date. Example:
				 // end date yesterday gives overdue, end date today gives pending.
				 if (date1.compareTo(date2) > 0) {
					 
					 holder.txtType.setBackgroundColor(context.getResources().getColor(R.color.sch_overdue_color));
					 holder.txtDate.setTextColor(context.getResources().getColor(R.color.sch_overdue_color));
					 
				} else
				{
					holder.txtType.setBackgroundColor(context.getResources().getColor(R.color.sch_pending_color));
					holder.txtDate.setTextColor(context.getResources().getColor(R.color.sch_pending_color));
				}
			
			}catch (java.text.ParseException e) {
				e.printStackTrace();
			}

			}
			
			
			CommentsDataSource commentsDataSource = new CommentsDataSource(context);
			commentsDataSource.getSubjectNameByRackId(scheduleMetadata.getPackageUsageId());
			
			// Custom items show only the event, with a leading space. Other items are prefixed
			// with the super subject and " : ".
			if ( "custom".equalsIgnoreCase(scheduleMetadata.getScheduleFor())) {
				holder.txtName.setText(" "+scheduleMetadata.getEvent());
			}else{
				holder.txtName.setText(scheduleMetadata.getSuperSubject()+" : "+scheduleMetadata.getEvent());
			}
			
			
			String sTime = scheduleMetadata.getStartTime();
			// A null start time, the literal text "null", or an empty string falls back to
			// midnight, so the 12-hour conversion always receives a time.
			if(sTime==null || sTime.equalsIgnoreCase("null") || sTime.length()==0)
				sTime="00:00:00";
			String eTime = scheduleMetadata.getEndTime();
			if(eTime==null ||  eTime.equalsIgnoreCase("null") || eTime.length()==0) {
			}
			
			// When start and end reformat to the same day, only one date and the start time are
			// shown. Otherwise " - " and the end date are appended. A date that fails to parse
			// becomes "".
			if(getDate(scheduleMetadata.getStartDate()).trim().equalsIgnoreCase(getDate(scheduleMetadata.getEndDate()))) {
				holder.txtDate.setText(Constants_Hindi.schedule_for+getDate(scheduleMetadata.getStartDate())+Constants_Hindi.txt_at+DateUtility.convert24To12hourFormate(sTime));
			} else {
				holder.txtDate.setText(Constants_Hindi.schedule_for+getDate(scheduleMetadata.getStartDate())+Constants_Hindi.txt_at+DateUtility.convert24To12hourFormate(sTime )+" - "+getDate(scheduleMetadata.getEndDate()));
			}
			
		 
			// The status strip duplicates the completed, overdue and pending decision above, and
			// also sets the matching label in txtType.
			if (!isFromSechedular) {
				if("1".equals(scheduleMetadata.getIsCompleted()))
				{
					holder.schstatus.setVisibility(View.VISIBLE);
							holder.schstatus.setBackgroundColor(context.getResources().getColor(R.color.sch_completed_color));
							holder.txtType.setText(Constants_Hindi.txt_completed);
				}else {	
						try{
							String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							Date date1 = format.parse(currentDate);
							Date date2 = format.parse(scheduleMetadata.getEndDate());
							
							System.out.println(format.format(date1));
							System.out.println(format.format(date2));
							
							 if (date1.compareTo(date2) > 0) {
								 holder.schstatus.setVisibility(View.VISIBLE);
								 holder.schstatus.setBackgroundColor(context.getResources().getColor(R.color.sch_overdue_color));
								 holder.txtType.setText(Constants_Hindi.txt_overdue);
								 
								
								 System.out.println("Date1 is after Date2");
							}
							 else
							{
								 holder.schstatus.setVisibility(View.VISIBLE);
								 holder.schstatus.setBackgroundColor(context.getResources().getColor(R.color.sch_pending_color));
								 holder.txtType.setText(Constants_Hindi.txt_pending);
							
								 System.out.println("How to get here?");
							}
						
						}catch (ParseException e) {
							e.printStackTrace();
						}

					}
						
			   }else {
				   holder.schstatus.setVisibility(View.GONE);
			   }
				
		} catch (Exception e) {
			e.printStackTrace();
		}

		// set lesson plan view
		String sType = scheduleMetadata.getScheduleFor();
		// A null or empty type hides txtType. The colour and icon of lytDone and ltypeimg are then
		// left as they were on this row's last bind.
		if (sType == null || sType.length() <= 0) {
			holder.txtType.setVisibility(View.GONE);
		} else {
			holder.txtType.setVisibility(View.VISIBLE);
			
			// Type matching ignores case. Any type other than learn, practice or test falls
			// through to the purple colour with the larger learn drawable.
			if(sType.equalsIgnoreCase("learn")) {
				holder.lytDone.setBackgroundColor(Color.parseColor("#7F2FD9"));
				holder.ltypeimg.setBackgroundResource(R.drawable.learn_icon_small);
				
			}
			else if (sType.equalsIgnoreCase("practice")) {
				holder.lytDone.setBackgroundColor(Color.parseColor("#E14190"));
				holder.ltypeimg.setBackgroundResource(R.drawable.practice_icon_small);
				holder.ltypeimg.getLayoutParams().width = 36;
				holder.ltypeimg.getLayoutParams().width = 29;
				
			}
			else if (sType.equalsIgnoreCase("test")) {
				holder.lytDone.setBackgroundColor(Color.parseColor("#4EB212"));
				holder.ltypeimg.setBackgroundResource(R.drawable.test_icon_small);
				holder.ltypeimg.getLayoutParams().width = 36;
				holder.ltypeimg.getLayoutParams().width = 29;
				
			}else {
				holder.lytDone.setBackgroundColor(Color.parseColor("#7F2FD9"));
				holder.ltypeimg.setBackgroundResource(R.drawable.learn);
				holder.ltypeimg.getLayoutParams().width = 36;
				holder.ltypeimg.getLayoutParams().width = 29;
				
			}
		}
		
		// set SuggestedBy text
		if(scheduleMetadata.getSuggestion().equalsIgnoreCase("1")) {
			holder.txtSuggestedBy.setText("("+ Constants_Hindi.suggested+scheduleMetadata.getSuggestionBy()+" )");
			holder.txtSuggestedBy.setVisibility(View.VISIBLE);
		} else {
			holder.txtSuggestedBy.setText("");
			holder.txtSuggestedBy.setVisibility(View.GONE);
		}

		if(!isFromSechedular){
			 holder.lytButtonHolder.setVisibility(View.GONE);
			 holder.layoutRowSchButtonHolderStudentParent.setVisibility(View.GONE);
		 }else{
			 
			// Only the row whose position equals selectedViewPosition shows buttons. Every other
			// row hides both groups, so recycled rows do not keep buttons from an earlier
			// selection.
			if (absPostion == selectedViewPosition) {
				
				// A suggestion value of "2" shows accept and decline instead of the regular action
				// buttons.
				if(scheduleMetadata.getSuggestion().equalsIgnoreCase("2")){
					holder.layoutRowSchButtonHolderStudentParent.setVisibility(View.VISIBLE);
					 holder.lytButtonHolder.setVisibility(View.GONE);
				}else{
					holder.layoutRowSchButtonHolderStudentParent.setVisibility(View.GONE);
					holder.lytButtonHolder.setVisibility(View.VISIBLE);
				}
				
				}else{
					holder.lytButtonHolder.setVisibility(View.GONE);
					 holder.layoutRowSchButtonHolderStudentParent.setVisibility(View.GONE);
				}
			
		 }
		
		// set row button state
		String completedKey = scheduleMetadata.getIsCompleted();		
		// Completed items get muted buttons that cannot be clicked. Their listeners stay attached,
		// but a non-clickable view does not receive clicks.
		if (completedKey.equalsIgnoreCase("1")) {
			holder.btnCompleted.setBackgroundColor(context.getResources().getColor(R.color.sch_completed_color));
			holder.btnSiftTask.setBackgroundColor(context.getResources().getColor(R.color.sch_with_completed_color));
			holder.btnDoItNow.setBackgroundColor(context.getResources().getColor(R.color.sch_with_completed_color));
			holder.btnDelete.setBackgroundColor(context.getResources().getColor(R.color.sch_with_completed_color));
			
			holder.btnCompleted.setClickable(false);
			holder.btnSiftTask.setClickable(false);
			holder.btnDoItNow.setClickable(false);
			holder.btnDelete.setClickable(false);
		}
		else{
			
			// The null check on sType above only hides txtType. A null sType on an item that is
			// not completed is treated as not custom here.
			if("custom".equalsIgnoreCase(sType))
			{
				// Custom items keep complete, edit and delete active, but their attempt button is
				// muted and not clickable.
				holder.btnCompleted.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
				holder.btnSiftTask.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
				holder.btnDoItNow.setBackgroundColor(context.getResources().getColor(R.color.sch_with_completed_color));
				holder.btnDelete.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
				
				holder.btnCompleted.setClickable(true);
				holder.btnSiftTask.setClickable(true);
				holder.btnDoItNow.setClickable(false);
				holder.btnDelete.setClickable(true);
			
			}else{
		
			holder.btnCompleted.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
			holder.btnSiftTask.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
			holder.btnDoItNow.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
			holder.btnDelete.setBackgroundColor(context.getResources().getColor(R.color.dynamic_button_color));
			
			holder.btnCompleted.setClickable(true);
			holder.btnSiftTask.setClickable(true);
			holder.btnDoItNow.setClickable(true);
			holder.btnDelete.setClickable(true);
			}
			
			}
			
		return mRow;
	}

	
	/**
	 * Indexed by month number minus one, so "03" in the month field selects index 2, "Mar".
	 */
	private String[] months = { "Jan", "Feb", "Mar", "April", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec" };

	/**
	 * Splits on "-" and expects year, month and day in that order. The result is the day, the
	 * short month name and a trailing dot.
	 */
	private String getDateold(String dateInString) {
		String[] date = dateInString.split("-");
		int monthValue = Integer.parseInt(date[1]);
		return date[2] + " " + months[monthValue - 1] + ".";
	}

	/**
	 * Reorders a yyyy-MM-dd string into dd-MM-yyyy. When parsing fails, the stack trace is printed
	 * and "" is returned, so callers get an empty date, not an exception.
	 */
	private String getDate(String dateInString) {
		String date = "";
		try{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date formatDate = formatter.parse(dateInString);
		 date = new SimpleDateFormat("dd-MM-yyyy").format(formatDate);
		}catch(java.text.ParseException e){
			e.printStackTrace();
		}
		return date.toString();
		
	}
	
	/**
	 * Caches one row's view lookups. It is shared between the row's tag and three of its buttons'
	 * tags, so updating pos updates what all of them see.
	 */
	static class Holder {
		private LinearLayout lyt_NoEvent;
		private TextView txtType;
		private TextView txtName;
		private TextView txtSuggestedBy;
		private TextView txtDate;
		private TextView txtDateto;
		private LinearLayout schstatus;
		private LinearLayout lytDone;
		private LinearLayout lytButtonHolder;
		private ImageView ltypeimg;
		private ImageView ltypeimg2;
		private Button btnCompleted;
		private Button btnSiftTask;
		private Button btnDoItNow;
		private Button btnDelete;
		View layoutSubjectBar;
		/**
		 * The adapter position currently bound to this row. It is rewritten on each bind and read
		 * by the tag-based click handlers.
		 */
		int pos;

		private LinearLayout layoutRowSchButtonHolderStudentParent;
		private Button btnRowAccept;
		private Button btnRowSchDecline;

		
	}

}
