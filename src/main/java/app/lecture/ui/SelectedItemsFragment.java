/*
 * Shows a list of strings with some of them marked as selected. newInstance stores both lists as
 * serializable arguments, onCreate reads them back, and onActivityCreated hands them to a
 * SelectableStringAdapter.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectableStringAdapter;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

import java.util.ArrayList;

public class SelectedItemsFragment extends Fragment {

    ArrayList<String> items;
    ArrayList<String> selectedItems;
    RecyclerView list;
    SelectableStringAdapter adapter;

    public static SelectedItemsFragment newInstance(ArrayList<String> hashMap,
                                                    ArrayList<String> selectedItems) {
        SelectedItemsFragment f = new SelectedItemsFragment();

        Bundle args = new Bundle();
        // The keys are "hashmap" and "selectedhashmap" even though the values are ArrayLists;
        // onCreate must read back the same keys.
        args.putSerializable("hashmap", hashMap);
        args.putSerializable("selectedhashmap", selectedItems);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is looked up here because onCreateView returns the inflated layout without
        // keeping a reference to it.
        list = getView().findViewById(ViewIds.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);

        adapter = new SelectableStringAdapter(getContext());
        // items and selectedItems are set in onCreate, which runs before this; without arguments
        // both stay null.
        adapter.setData(items, selectedItems);
        list.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Unchecked casts; they hold because newInstance put ArrayList<String> values under
            // these keys.
            items = (ArrayList<String>) bundle.getSerializable("hashmap");
            selectedItems = (ArrayList<String>) bundle.getSerializable("selectedhashmap");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.selectedItemsFragment, container, false);
    }
}
