package com.com.em.api.fragments;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.NotificationAdapter;
import com.com.em.emannotate.onNotificationUpdated;
import com.com.em.util.Constants;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

/**
 * The notification inbox inside the home screen: the user's notifications, each with a close
 * icon that deletes it, after which the list is reloaded. The close button leaves the inbox.
 */
public class NotificationListFragment extends Fragment {

	private RecyclerView rv;

	/** The adapter's context: the activity, told here when a notification was deleted. */
	private class UpdateContext extends ContextWrapper implements onNotificationUpdated {
		UpdateContext() {
			super(getActivity());
		}

		@Override
		public void onNotificationUpdated() {
			showNotifications();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_notification_list, container, false);
		((TextView) view.findViewById(R.id.txt_header)).setText(Constants.txt_notification);
		rv = (RecyclerView) view.findViewById(R.id.recycler_notification_list);
		rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		Button close = (Button) view.findViewById(R.id.btn_view_all);
		close.setText(Constants.txt_msg_close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getParentFragmentManager().popBackStack();
			}
		});
		showNotifications();
		return view;
	}

	private void showNotifications() {
		ArrayList<SchProTestNotificationMetaData> notifications;
		if (1 == Utility.Osname()) {
			notifications = new LoliPopCommentDataSource(getActivity()).getAllNotifications(Constants.userid, APIConstant.licenceid);
		} else {
			notifications = new CommentsDataSource(getActivity()).getAllNotifications(Constants.userid);
		}
		rv.setAdapter(new NotificationAdapter(notifications, new UpdateContext()));
	}
}
