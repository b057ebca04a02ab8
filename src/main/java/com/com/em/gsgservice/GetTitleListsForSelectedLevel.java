/*
 * Collects the chapter ids of the given GSGBean list on a background thread and loads the titles
 * of those chapters from the "resource_rack" database. The query is built by
 * SqlQueriesSingletonEnum. The resulting list is handed to the listener's onTaskComplete on the
 * main thread.
 */
package com.com.em.gsgservice;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.com.em.bean.GSGBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.GSGTaskStatusListener;

import java.util.ArrayList;

public class GetTitleListsForSelectedLevel extends AsyncTask<Void, Void, ArrayList<GSGChapterTitlesBean>> {

	private Context mContext;
	private GSGTaskStatusListener objGSGTaskStatusListener;
	private ArrayList<GSGBean> arrObjGSGBean;
	public GetTitleListsForSelectedLevel(Context context,GSGTaskStatusListener objGSGTaskStatusListener,ArrayList<GSGBean> arrObjGSGBean){
		this.mContext = context;
		this.objGSGTaskStatusListener = objGSGTaskStatusListener;
		this.arrObjGSGBean = arrObjGSGBean;
	}
	@Override
	protected ArrayList<GSGChapterTitlesBean> doInBackground(Void... params) {
		// Ids keep the order of the input list, and duplicates are kept.
		ArrayList<String> arrChapterList = new ArrayList<>();
		for(GSGBean obj : arrObjGSGBean){
			arrChapterList.add(obj.getmChapterId());
		}
		return getAllTitlesFromSelectedChapter(arrChapterList);
	}

	@Override
	protected void onPostExecute(ArrayList<GSGChapterTitlesBean> result) {
		super.onPostExecute(result);
		objGSGTaskStatusListener.onTaskComplete(result);

	}// onPostExecute

	/**
	 * Loads the titles of the given chapters from the resource rack database.
	 * */
	private ArrayList<GSGChapterTitlesBean> getAllTitlesFromSelectedChapter(ArrayList<String> arrChapterId) {
		// Chapter ids are joined with commas, so ["3", "7"] becomes "3,7", and an empty list gives
		// an empty string.
		String queryTitles = SqlQueriesSingletonEnum.getInstance().getQueries().getGSGTitles(TextUtils.join(",", arrChapterId));
		CommentsDataSource datasource = new CommentsDataSource(mContext, queryTitles, "resource_rack");
		// The datasource is opened just before the single read and closed right after it.
		datasource.open();
		ArrayList<GSGChapterTitlesBean> arrObjGSGChapterTitlesBean = datasource.getGSGSelectedChapterTopics();
		datasource.close();

		return arrObjGSGChapterTitlesBean;
	}
}
