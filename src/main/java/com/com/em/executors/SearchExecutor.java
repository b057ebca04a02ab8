/*
 * Runs a keyword search against the local database off the main thread and reports the matches to
 * the component that launched it. The constructor casts the context to SearchActionListener, and
 * onPostExecute hands that listener both the results and the original search string.
 */
package com.com.em.executors;

import android.content.Context;
import android.os.AsyncTask;

import com.com.em.api.listeners.SearchActionListener;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.LogEm;

import java.util.ArrayList;

/**
 * @Description It has all Overridden method of Asynctask which will do async
 *              task which will get the data matching a search keyword
 * 
 */

public class SearchExecutor extends AsyncTask<Integer, String, ArrayList<SubjectModel>> {
	
	private Context context;
	private ArrayList<SubjectModel> al_chapterTopics;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private SearchActionListener sal;
	private String search_params;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param strSearch
	 */
	public SearchExecutor(Context context, String strSearch) {
		this.context = context;
		// The context must implement SearchActionListener; otherwise this cast throws
		// ClassCastException as soon as the task is created, before it runs.
		this.sal=(SearchActionListener) context;
		this.search_params=strSearch;

		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected ArrayList<SubjectModel> doInBackground(Integer... params) {
		
		LogEm.e("EM", "Search String is:::::"+this.search_params);

		String query = sqlQueriesSingleton.getQueries().getSearchedKeywordData(
				this.search_params);
		CommentsDataSource cds = new CommentsDataSource(context, query,
				"resource_rack");

		cds.open();
		this.al_chapterTopics = cds.getSearchData();
		cds.close();

		return this.al_chapterTopics;
	}

	@Override
	protected void onPostExecute(ArrayList<SubjectModel> result) {

		LogEm.e("EM", "OPE :: Search String is:::::");
		// The search string is passed back with the results so the listener can match them to the
		// query that produced them.
		this.sal.onkeySearchComplete(result,this.search_params);
		super.onPostExecute(result);
	}

}
