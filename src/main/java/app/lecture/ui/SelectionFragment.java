/*
 * Shows a list of strings with some marked as selected, using SelectableStringAdapter. newInstance
 * puts both lists in the arguments bundle, onCreate reads them back, and onActivityCreated hands
 * them to the adapter once the view exists.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.adapter.SelectableStringAdapter;

import java.util.ArrayList;

public class SelectionFragment extends Fragment {
	ArrayList<String> items;
	ArrayList<String> selectedItems;
	SelectableStringAdapter adapter;
	RecyclerView recyclerView;
	public static SelectionFragment newInstance(ArrayList<String> items, ArrayList<String> selectedItems) {
		SelectionFragment fragment = new SelectionFragment();
		Bundle args = new Bundle();
		// The keys are "hashmap" and "selectedhashmap" even though the values are ArrayLists;
		// onCreate reads the same keys.
		args.putSerializable("hashmap", items);
		args.putSerializable("selectedhashmap", selectedItems);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		adapter = new SelectableStringAdapter(getContext());
		adapter.setData(items,selectedItems);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments both lists stay null and are passed to setData as null.
		if (bundle != null) {
			items = (ArrayList<String>) bundle.getSerializable("hashmap");
			selectedItems = (ArrayList<String>) bundle.getSerializable("selectedhashmap");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_selection, container, false);
	}
}
