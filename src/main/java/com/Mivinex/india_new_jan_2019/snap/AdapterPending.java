/*
 * Recycler view adapter for pending worksheets that shows each item's title and assign date.
 * Tapping the download view opens WorksheetDownloadActivity for that item. The click handler
 * checks connectivity through Util, serialises the item's file detail with Gson and passes it,
 * with the item's id and title, as intent extras. The list passed in is held by reference.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.activities.WorksheetDownloadActivity;
import com.Mivinex.Sysavan.sma.models.AssignedWorksheetModel;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * mapping the data to the View
 */
public class AdapterPending extends RecyclerView.Adapter<AdapterPending.MyViewHolder> {
	
	
	
	private Context mContext;
	/**
	 * May be null; getItemCount then reports zero rows.
	 */
	private ArrayList<AssignedWorksheetModel> albumList;
	public AdapterPending(Context mContext,ArrayList<AssignedWorksheetModel> albumList) {
		this.mContext = mContext;
		this.albumList = albumList;
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pending_item, parent, false);
		return new MyViewHolder(itemView);
	}
	
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		try {
			// A null title or date is cleared, so a recycled row does not keep its old
			// text.
			AssignedWorksheetModel album = albumList.get(position);
			if (album != null) {
				String formattedDate;
				holder.worksheetName.setText(album.getTitle() != null ? album.getTitle() : "");
				// Cleared first, so an item whose date is null or fails to parse shows no old
				// text.
				holder.assignDate.setText("");
				if(album.getAssignDate()!=null) {
					
					// Long.parseLong throws on a non-numeric date, and the outer catch then skips
					// setting the click listener for this binding.
					formattedDate = Global_Date.getFormattedDate2(Long.parseLong(album.getAssignDate()));
					holder.assignDate.setText(": " + formattedDate);
				}

				
				// Replaced on every bind so a recycled row acts on the item now at its position.
				holder.ivSmaDownload.setOnClickListener(view -> {
					// With no connection, only a long toast is shown and no screen opens.
					if(!Util.checkInternetConnection(mContext))
						Toast.makeText(mContext, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
					else {
						// The file detail is sent as a JSON string under the download_url key, not
						// as a single URL.
						String ddjson = new Gson().toJson(albumList.get(position).getFileDetail());
						final Intent intent = new Intent(mContext, WorksheetDownloadActivity.class);
						intent.putExtra("id", albumList.get(position).getAssignAutoId());
						intent.putExtra("title", albumList.get(position).getTitle());
						intent.putExtra("download_url", ddjson);
						intent.putExtra("from_result", "pending_task");
						
						mContext.startActivity(intent);
					}
					
				});
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * @return the number of rows in the recycler View
	 */
	@Override
	public int getItemCount() {
		int itemCount = 0;
		if (albumList != null)
			itemCount = albumList.size();
		return itemCount;
	}
	
	/**
	 * ViewHolder class
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView assignDate, worksheetName,assign_text;
		private TextView ivSmaDownload;
		public MyViewHolder(View view) {
			super(view);
			 assignDate = view.findViewById(R.id.assignDate);
			worksheetName = view.findViewById(R.id.worksheetName);
			ivSmaDownload = view.findViewById(R.id.ivSmaDownload);
			 assign_text = view.findViewById(R.id.assign_text);
			
			
			// The holder is a non-static inner class, so it uses the adapter's mContext to apply
			// font family codes 2 and 3.
			GenericFontManager.setFontFamily(mContext, worksheetName, 2);
			GenericFontManager.setFontFamily(mContext, assign_text, 2);
			GenericFontManager.setFontFamily(mContext, assignDate, 3);
			GenericFontManager.setFontFamily(mContext, ivSmaDownload, 2);
			
		}
	}
	
}
