/*
 * A ListView adapter that shows schedule entries, one ScheduleMetadata per row of the
 * row_schedular layout. getView inflates a row or reuses one, and keeps its child views in a
 * Holder stored as the row's tag. It then fills in the event name, the date range, status colours
 * from comparing today with the end date, a subject bar colour read from CommentsDataSource, a
 * type colour and icon, and an optional suggestion line. Button clicks call the OnScheduleListener
 * with the row position and the entry's uuid or plan id. The static selectedViewPosition, together
 * with isFromSechedular, decides which single row shows its action buttons.
 */
package com.mellaren.sun.mivinex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchedularAdapterCalender extends BaseAdapter {
	private Context context;

	/**
	 * Static, so every instance shares it. getView compares it with the row position. Since
	 * positions start at 0, the default -1 matches no row.
	 */
	public static int selectedViewPosition = -1;

	/**
	 * Reassigned on every getView call, so click listeners must not read this field. They capture
	 * a final local copy instead.
	 */
	private Holder holder;

	/**
	 * Set at the top of getView and read at its end to choose whether the button holder is
	 * visible.
	 */
	private int absPostion = 0;

	/**
	 * When true, the status strip is hidden and the selected row may show its buttons. When false,
	 * the status strip shows and the buttons stay hidden.
	 */
	private boolean isFromSechedular = false;

	private LayoutInflater inflater;

	private ArrayList<ScheduleMetadata> lessonPlanArrayList;

	/**
	 * Indexed by month number minus one in getDateold.
	 */
	private String[] months = { "Jan", "Feb", "Mar", "April", "May", "Jun",
			"Jul", "Aug", "Sept", "Oct", "Nov", "Dec" };

	private OnScheduleListener listner;

	public SchedularAdapterCalender(Context context,
			ArrayList<ScheduleMetadata> lessonPlanArrayList, OnScheduleListener listner, boolean isFromSechedular) {
		this.context = context;
		this.isFromSechedular = isFromSechedular;
		try {
			this.listner = (OnScheduleListener) listner;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reads "class_name" from the default shared preferences, falling back to an empty string
		// when the key is absent.
		SharedPreferences m_app_preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		userClassNameInRomman = m_app_preferences.getString(
				"class_name", "");

		this.lessonPlanArrayList = lessonPlanArrayList;
		// The context must be an Activity, because this cast throws ClassCastException otherwise.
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

	private String userClassNameInRomman;

	@Override
	public View getView(final int position, View psconvertView, ViewGroup parent) {

		absPostion = position;

		final ScheduleMetadata scheduleMetadata = lessonPlanArrayList
				.get(position);

		// This must not be null, since the equals check further down runs outside any try block.
		String packageUsageId = scheduleMetadata.getPackageUsageId();

		holder = null;
		View convertView2 = psconvertView;
		// Only a freshly inflated row looks up its views and sets the button captions. A recycled
		// row gets its Holder back from the tag.
		if (convertView2 == null) {
			holder = new Holder();
			convertView2 = inflater.inflate(R.layout.row_schedular, parent, false);
			Log.e("Em", ":::::::::::::::::::::::::::::;;Em");
			holder.txtmaster = (LinearLayout) convertView2
					.findViewById(R.id.txtmaster);
			holder.txtgridCell = (LinearLayout) convertView2
					.findViewById(R.id.txtgridCell);

			holder.txtName = (TextView) convertView2
					.findViewById(R.id.txtRowSchName);
			holder.txtDate = (TextView) convertView2
					.findViewById(R.id.txtRowSchDate);
			holder.txtDateto = (TextView) convertView2
					.findViewById(R.id.txtRowSchDateto);
			holder.schstatus = (LinearLayout) convertView2
					.findViewById(R.id.schstatus);
			holder.txtType = (TextView) convertView2
					.findViewById(R.id.txtRowSchType);
			holder.txtSuggestedBy = (TextView) convertView2
					.findViewById(R.id.txtRowSchSuggestedBy);

			// this is leafet for learn, pratice and test to define their color

			holder.lytDone = (LinearLayout) convertView2
					.findViewById(R.id.layoutRowSchDone);
			holder.ltypeimg = (ImageView) convertView2
					.findViewById(R.id.ltypeimg);
			holder.ltypeimg2 = (ImageView) convertView2
					.findViewById(R.id.ltypeimg2);

			holder.lytButtonHolder = (LinearLayout) convertView2
					.findViewById(R.id.layoutRowSchButtonHolder);

			holder.btnCompleted = (Button) convertView2
					.findViewById(R.id.btnRowSchCompleted);
			holder.btnSiftTask = (Button) convertView2
					.findViewById(R.id.btnRowSchShiftTask);
			holder.btnDoItNow = (Button) convertView2
					.findViewById(R.id.btnRowSchDoItNow);
			
			holder.btnDelete = (Button) convertView2
					.findViewById(R.id.btnRowSchDelete);

			holder.layoutSubjectBar = (View) convertView2
					.findViewById(R.id.layoutSchRowSubjectBar);

			Log.e("Em", "::::attempt:::: "+ Constants_Hindi.txt_attempt );
			holder.btnDoItNow.setText("HELLLLLOOOOO");
			
			holder.btnDoItNow.setText(Constants_Hindi.txt_attempt);
			holder.btnCompleted.setText(Constants_Hindi.txt_completed);
			holder.btnSiftTask.setText(Constants_Hindi.txt_edit);
			holder.btnDelete.setText(Constants_Hindi.txt_delete);

			holder.txtmaster.setBackgroundColor(Color.parseColor("#ffffff"));
			holder.txtgridCell.setBackgroundColor(Color.parseColor("#ffffff"));

			convertView2.setTag(holder);

			// The delete button carries the Holder so its listener reads the row's current pos at
			// click time.
			holder.btnDelete.setTag(holder);
		} else {
			holder = (Holder) convertView2.getTag();
		}

		// Refreshed on every bind, so a recycled row reports the position it shows now rather than
		// the one it was created for.
		holder.pos = position;
		holder.btnDoItNow.setVisibility(packageUsageId.equals("") ? View.GONE : View.VISIBLE);

		try {
			// The listeners are set again on each bind and replace the old ones. They capture this
			// bind's position and metadata, so a recycled row never calls back for its previous
			// entry.
			final Holder rowHolder = holder;
			holder.btnCompleted.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The done layout is shown at once, before the listener is told the entry is
					// complete.
					rowHolder.lytDone.setVisibility(View.VISIBLE);

					listner.onScheduleCompleted(position,
							scheduleMetadata.getUuid(), true);
				}
			});
			holder.btnSiftTask.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					listner.onScheduleSifted(position,
							scheduleMetadata.getUuid(), true);
				}
			});

			holder.btnDoItNow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listner.onDoItNow(position,
							scheduleMetadata.getPlanID(), true, scheduleMetadata);
				}
			});
			
			
			holder.btnDelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The position comes from the tag, and the uuid is looked up in the list at
					// click time instead of being captured at bind time.
					Holder holder = (Holder) v.getTag();
					final int position = holder.pos;

					listner.onDeleted(position, lessonPlanArrayList.get(position)
							.getUuid(), true);
				}
			});

			// Only the exact string "1" counts as completed. Any other value, including null, goes
			// to the date comparison.
			if ("1".equals(scheduleMetadata.getIsCompleted())) {
				holder.txtType.setBackgroundColor(context.getResources()
						.getColor(R.color.sch_completed_color));
				holder.txtDate.setTextColor(context.getResources().getColor(
						R.color.sch_completed_color));
				holder.txtDateto.setTextColor(context.getResources().getColor(
						R.color.sch_completed_color));
			} else {
				// sdf.parse throws java.text.ParseException, which this catch takes. A malformed
				// end date leaves these colours unset, and the rest of the binding still
				// runs.
				try {
					// Today is formatted and then parsed again to drop the time of day, so both
					// dates compare as midnight. An end date equal to today compares as 0 and
					// stays pending; only the next day turns it overdue.
					String today = new SimpleDateFormat("yyyy-MM-dd")
							.format(new Date());

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Date date1 = sdf.parse(today);

					Date date2 = sdf.parse(scheduleMetadata.getEndDate());
					System.out.println(sdf.format(date1));
					System.out.println(sdf.format(date2));

					// overdue when today is past the end date
					if (date1.compareTo(date2) > 0) {
						holder.txtType.setBackgroundColor(context.getResources()
								.getColor(R.color.sch_overdue_color));
						holder.txtDate.setTextColor(context.getResources()
								.getColor(R.color.sch_overdue_color));
						holder.txtDateto.setTextColor(context.getResources()
								.getColor(R.color.sch_overdue_color));
					} else {
						holder.txtType.setBackgroundColor(context
								.getResources().getColor(
										R.color.sch_pending_color));
						holder.txtDate.setTextColor(context.getResources()
								.getColor(R.color.sch_pending_color));

						holder.txtDateto.setTextColor(context.getResources()
								.getColor(R.color.sch_pending_color));
					}
				} catch (java.text.ParseException e) {
					e.printStackTrace();
				}
			}
			new CommentsDataSource(context)
					.getSubjectNameByRackId(scheduleMetadata
							.getPackageUsageId());
			// Looked up by package usage id, then applied to the subject bar further down.
			String subjectBarColor = new CommentsDataSource(context)
					.getResourceColor(scheduleMetadata.getPackageUsageId());
			holder.txtName.setText(scheduleMetadata.getEvent());

			// A null time, the literal text "null" or an empty string all become midnight before
			// conversion to 12-hour form.
			String startTime = scheduleMetadata.getStartTime();
			String endTime = scheduleMetadata.getEndTime();
			if (startTime == null || startTime.equalsIgnoreCase("null")
					|| startTime.length() == 0) {
				startTime = "00:00:00";
			}
			if (endTime == null || endTime.equalsIgnoreCase("null")
					|| endTime.length() == 0) {
				endTime = "00:00:00";
			}

			// Both sides are compared as dd-MM-yyyy strings. If a date fails to parse, getDate
			// returns "", so two unparseable dates also count as the same day and take the
			// one-line form.
			if (getDate(scheduleMetadata.getStartDate()).trim()
					.equalsIgnoreCase(getDate(scheduleMetadata.getEndDate()))) {

				// Same-day entries show a single "date + txt_at + start time" line and hide the
				// second date and its image. Otherwise the start line ends with " To " and the end
				// line shows the end date and end time.
				holder.txtDate.setText(getDate(scheduleMetadata.getStartDate())
						+ Constants_Hindi.txt_at
						+ DateUtility.convert24To12hourFormate(startTime));
				holder.ltypeimg2.setVisibility(View.GONE);
				holder.txtDateto.setVisibility(View.GONE);
			} else {
				holder.ltypeimg2.setVisibility(View.VISIBLE);
				holder.txtDateto.setVisibility(View.VISIBLE);
				holder.txtDate.setText(getDate(scheduleMetadata.getStartDate())
						+ Constants_Hindi.txt_at
						+ DateUtility.convert24To12hourFormate(startTime)
						+ " To ");
				holder.txtDateto.setText(getDate(scheduleMetadata.getEndDate())
						+ Constants_Hindi.txt_at
						+ DateUtility.convert24To12hourFormate(endTime));
			}
			// txtType gets its text only here. The branch above only sets its background colour,
			// so in scheduler mode the label text is whatever the layout or a recycled row left.
			if (!isFromSechedular) {
				if ("1".equals(scheduleMetadata.getIsCompleted())) {
					holder.schstatus.setVisibility(View.VISIBLE);
					holder.schstatus.setBackgroundColor(context.getResources()
							.getColor(R.color.sch_completed_color));
					holder.txtType.setText(Constants_Hindi.txt_completed);
				} else {
					try {
						String today = new SimpleDateFormat("yyyy-MM-dd")
								.format(new Date());

						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date date1 = sdf.parse(today);

						Date date2 = sdf.parse(scheduleMetadata.getEndDate());
						System.out.println(sdf.format(date1));
						System.out.println(sdf.format(date2));

						if (date1.compareTo(date2) > 0) {
							holder.schstatus.setVisibility(View.VISIBLE);
							holder.schstatus.setBackgroundColor(context
									.getResources().getColor(
											R.color.sch_overdue_color));
							holder.txtType.setText(Constants_Hindi.txt_overdue);
							System.out.println("Date1 is after Date2");
						} else {
							holder.schstatus.setVisibility(View.VISIBLE);
							holder.schstatus.setBackgroundColor(context
									.getResources().getColor(
											R.color.sch_pending_color));
							holder.txtType.setText(Constants_Hindi.txt_pending);
							System.out.println("How to get here?");
						}
					} catch (java.text.ParseException e) {
						e.printStackTrace();
					}
				}
			} else {
				holder.schstatus.setVisibility(View.GONE);
			}

			// Color.parseColor throws IllegalArgumentException on a malformed colour string, and
			// the outer catch takes it. A null or empty value falls back to the fixed blue.
			if (subjectBarColor != null && subjectBarColor.length() > 0) {
				holder.layoutSubjectBar.setBackgroundColor(Color
						.parseColor(subjectBarColor));

			} else {
				holder.layoutSubjectBar.setBackgroundColor(Color
						.parseColor("#2251C9"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The match is case-insensitive. A non-empty value other than learn, practice or test
		// changes no colour or icon, so a recycled row keeps the previous entry's.
		String lessonPlanitemType = scheduleMetadata.getScheduleFor();
		if (lessonPlanitemType != null && lessonPlanitemType.length() > 0) {
			holder.txtType.setVisibility(View.VISIBLE);
			if (lessonPlanitemType.equalsIgnoreCase("learn")) {
				holder.lytDone.setBackgroundColor(Color
						.parseColor("#7F2FD9"));
				holder.ltypeimg.setBackgroundResource(R.drawable.learn_icon_small);
			} else if (lessonPlanitemType
					.equalsIgnoreCase("practice")) {
				holder.lytDone.setBackgroundColor(Color
						.parseColor("#E14190"));
				holder.ltypeimg.setBackgroundResource(R.drawable.practice_icon_small);
			} else if (lessonPlanitemType.equalsIgnoreCase("test")) {
				holder.lytDone.setBackgroundColor(Color
						.parseColor("#4EB212"));
				holder.ltypeimg.setBackgroundResource(R.drawable.test_icon_small);
			}
		} else {
			holder.txtType.setVisibility(View.GONE);
		}

		// getSuggestion must not return null, since this call is outside the try block. Only "1"
		// (case-insensitive) shows the suggester's name.
		if (scheduleMetadata.getSuggestion().equalsIgnoreCase("1")) {
			holder.txtSuggestedBy.setText("( Suggested by: "
					+ scheduleMetadata.getSuggestionBy() + " )");
			holder.txtSuggestedBy.setVisibility(View.VISIBLE);
		} else {
			holder.txtSuggestedBy.setVisibility(View.GONE);
		}

		// Buttons appear only in scheduler mode and only on the row whose position equals
		// selectedViewPosition. With the default -1, no row shows them.
		if (!isFromSechedular) {
			holder.lytButtonHolder.setVisibility(View.GONE);
		} else
			if (absPostion == selectedViewPosition) {
				holder.lytButtonHolder.setVisibility(View.VISIBLE);
			} else {
				holder.lytButtonHolder.setVisibility(View.GONE);
			}

		return convertView2;
	}

	/**
	 * Expects a year-month-day string split on "-" and returns the day, a space, the month
	 * abbreviation and a period. A month field outside 1 to 12 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String getDateold(String str_receivedDate) {
		final String[] arr_receivedDate = str_receivedDate.split("-");

		return arr_receivedDate[2] + " "
				+ months[Integer.parseInt(arr_receivedDate[1]) - 1] + ".";

	}

	/**
	 * Converts yyyy-MM-dd into dd-MM-yyyy. When parsing fails, the exception is printed and an
	 * empty string is returned.
	 */
	private String getDate(String str_receivedDate) {

		String strDate = "";

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = sdf.parse(str_receivedDate);
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			strDate = dateFormat.format(date);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return strDate.toString();

	}

	/**
	 * Caches a row's child views so a recycled row skips findViewById. pos holds the last bound
	 * position and is read by the delete listener.
	 */
	static class Holder {
		private LinearLayout txtmaster;
		private LinearLayout txtgridCell;

		private TextView txtName;
		private TextView txtDate;
		private TextView txtDateto;
		private LinearLayout schstatus;
		private TextView txtType;
		private TextView txtSuggestedBy;
		private LinearLayout lytDone;
		private LinearLayout lytButtonHolder;
		private Button btnCompleted;
		private Button btnSiftTask;
		private Button btnDoItNow,btnDelete;
		int pos;

		private ImageView ltypeimg;
		private ImageView ltypeimg2;
		private LinearLayout lyt_NoEvent;
		View layoutSubjectBar;

	}
}
