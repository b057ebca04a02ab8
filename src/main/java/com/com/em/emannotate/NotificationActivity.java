/*
 * Lists the user's notifications in a vertical RecyclerView and rebuilds the list when
 * onNotificationUpdated is called. getNotifications chooses its data source from Utility.Osname().
 * When that returns 1, it queries LoliPopCommentDataSource with the user id and licence id;
 * otherwise it queries CommentsDataSource with the user id only. Item taps and long presses only
 * log the position, and the bottom button closes the screen.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.adapters.NotificationAdapter;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * Activity to display notifications in the app inbox
 *
 */

public class NotificationActivity extends Activity implements
		onNotificationUpdated {

	private TextView txt_notification;
	private RecyclerView rv;
	private RecyclerView.LayoutManager mLayoutManager;
	private RecyclerView.Adapter mAdapter;
	private ArrayList<SchProTestNotificationMetaData> mnotifications;
	private ArrayList<SchProTestNotificationMetaData> notificationMDArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_notification_list);
		txt_notification = (TextView) findViewById(R.id.txt_header);
		rv = (RecyclerView) findViewById(R.id.recycler_notification_list);
		// Tells the RecyclerView that item changes will not change its own size, so it can skip
		// re-measuring.
		rv.setHasFixedSize(true);
		txt_notification.setText(Constants.txt_notification);
		mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
		rv.setLayoutManager(mLayoutManager);
		mnotifications = getNotifications();
		mAdapter = new NotificationAdapter(mnotifications, this);
		rv.setAdapter(mAdapter);
		rv.addOnItemTouchListener(new RecyclerItemClickListener(this, rv,
				new RecyclerItemClickListener.OnItemClickListener() {

					@Override
					public void onItemClick(View view, int position) {
						Log.e("EM", "Clicked position ::::" + position);
					}

					@Override
					public void onItemLongClick(View view, int position) {
						Log.e("EM", "Long Pressed position ::::" + position);
					}
				}));

		Button viewAll_btn = (Button) findViewById(R.id.btn_view_all);
		viewAll_btn.setText(Constants.txt_msg_close);
		viewAll_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NotificationActivity.this.finish();
			}
		});
	}

	/**
	 * Public so the refresh callback and onCreate share one loading path.
	 */
	public ArrayList<SchProTestNotificationMetaData> getNotifications() {

		// Because mnotifications refers to the same object, clearing it also empties the list held
		// by the current adapter. The field is then replaced by the list the data source returns.
		if (null != notificationMDArrayList) {
			notificationMDArrayList.clear();
		} else {
			notificationMDArrayList = new ArrayList<SchProTestNotificationMetaData>();
		}
		if (1 == Utility.Osname()) {
			LoliPopCommentDataSource loliCommentDataSource = new LoliPopCommentDataSource(
					this);

			notificationMDArrayList = loliCommentDataSource
					.getAllNotifications(Constants.userid,
							APIConstant.licenceid);

		} else {
			CommentsDataSource commentsDataSource = new CommentsDataSource(this);
			notificationMDArrayList = commentsDataSource
					.getAllNotifications(Constants.userid);

		}
		return notificationMDArrayList;
	}

	@Override
	public void onNotificationUpdated() {

		mnotifications = getNotifications();
		// Each refresh sets a new adapter rather than notifying the old one, which holds the list
		// emptied in getNotifications.
		rv.setAdapter(new NotificationAdapter(mnotifications, this));
		rv.invalidate();
	}
}
