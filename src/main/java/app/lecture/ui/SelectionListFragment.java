/*
 * Shows a list of strings with a preselected subset through SelectableStringAdapter. newInstance
 * stores both lists as Serializable arguments under the keys "hashmap" and "selectedhashmap".
 * onCreate reads them back, and onActivityCreated binds them to the RecyclerView.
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

import java.util.ArrayList;

import app.adapter.SelectableStringAdapter;
import app.R;

public class SelectionListFragment extends Fragment{
    RecyclerView recyclerView;
    SelectableStringAdapter adapter;

    ArrayList<String> items,selectedItems;
    /**
     * Neither list is checked for null here.
     */
    public static SelectionListFragment newInstance(ArrayList<String> hashMap, ArrayList<String> selectedhashMap){
        SelectionListFragment fragment =new SelectionListFragment();
        Bundle args = new Bundle();
        args.putSerializable("hashmap",hashMap);
        args.putSerializable("selectedhashmap",selectedhashMap);

        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = (RecyclerView)getView().findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Built here, after onCreate has filled items and selectedItems.
        adapter=new SelectableStringAdapter(getContext());
        adapter.setData(items,selectedItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, items and selectedItems stay null and reach setData as null.
        Bundle args = getArguments();
        if(args!=null){
            items = (ArrayList<String>) args.getSerializable("hashmap");
            selectedItems =(ArrayList<String>) args.getSerializable("selectedhashmap");


        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_selection_list, container, false);


        return rootView;
    }
}
