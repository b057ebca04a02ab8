/*
 * Backs a list view with only those NLevelItem entries whose ancestors are all expanded, and each
 * row supplies its own View. The visible list is computed once in the constructor and recomputed
 * only when getFilter().filter() runs; that work happens on a background thread, and the result is
 * swapped in on the UI thread. toggle flips an item's state but leaves the visible list untouched
 * until such a filter run.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class NLevelAdapter extends BaseAdapter {

	private List<NLevelListItem> filtered;
	private List<NLevelItem> list;

	public NLevelAdapter(final List<NLevelItem> aList) {
		this.list = aList;
		this.filtered = this.filterItems();
	}

	private void setFiltered(final ArrayList<NLevelListItem> aList) {
		this.filtered = aList;
	}

	@Override
	public int getCount() {
		return this.filtered.size();
	}

	@Override
	public NLevelListItem getItem(final int pos) {
		return this.filtered.get(pos);
	}

	@Override
	public long getItemId(final int pos) {
		return 0L;
	}

	@Override
	public View getView(final int pos, final View convertView, final ViewGroup group) {
		return this.getItem(pos).getView();
	}

	public NLevelFilter getFilter() {
		return new NLevelFilter();
	}

	/**
	 * Keeps an item when walking up its parent chain reaches null without meeting a collapsed
	 * ancestor; the item's own expanded state is not consulted. Example: C under B under root A is
	 * shown only if both B and A are expanded, while A itself is always kept.
	 */
	private List<NLevelListItem> filterItems() {
		final List<NLevelListItem> currentResults = new ArrayList<NLevelListItem>();
		// Iterating the NLevelItem list as NLevelListItem compiles only because NLevelItem is an
		// NLevelListItem.
		for (final NLevelListItem item : this.list) {
			if (item.getParent() == null) {
				currentResults.add(item);
			} else {
				NLevelListItem aParent = item;
				while (aParent != null) {
					aParent = aParent.getParent();
					if (aParent == null) {
						currentResults.add(item);
						break;
					} else if (aParent.isExpanded() == false) {
						break;
					}
				}

			}
		}
		return currentResults;
	}

	public class NLevelFilter {

		public void filter() {
			// Each call starts a new task; its result replaces the visible list and refreshes the
			// view once it completes.
			new AsyncFilter().execute(new Void[0]);
		}

		class AsyncFilter extends AsyncTask<Void, Void, ArrayList<NLevelListItem>> {

			@Override
			protected ArrayList<NLevelListItem> doInBackground(final Void... params) {
				return (ArrayList<NLevelListItem>) NLevelAdapter.this.filterItems();
			}

			@Override
			protected void onPostExecute(final ArrayList<NLevelListItem> results) {
				NLevelAdapter.this.setFiltered(results);
				NLevelAdapter.this.notifyDataSetChanged();
			}

		}

	}

	/**
	 * Index in refers to the currently visible rows, not to the full item list.
	 */
	public void toggle(final int in) {
		this.filtered.get(in).toggle();
	}

}
