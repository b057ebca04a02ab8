/*
 * Does the same job as InstructionFragment: it shows a list of strings in a vertical RecyclerView.
 * It inflates the same fragment_instruction layout and uses the same InstructionAdapter. The list
 * comes in through the constructor and is handed to the adapter once onCreateView has inflated the
 * layout. It is a separate class, so the two lists can be shown by different fragment types.
 */
package com.Mivinex.Sysavan.proctoring.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.adapter.InstructionAdapter;

import java.util.ArrayList;

public class ProcinstructionInstructionFragment extends Fragment {
    /**
     * The strings to display. They are kept from construction until inItView passes them to the
     * adapter.
     */
    private ArrayList<String> mInstructionList;

    View mRootView;
    private RecyclerView mRvInstruction;
    private InstructionAdapter mInstructionAdapter;


    public ProcinstructionInstructionFragment(ArrayList<String> mInstructionList){
        this.mInstructionList = mInstructionList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_instruction layout, so this screen looks the same as
        // InstructionFragment.
        mRootView = inflater.inflate(R.layout.fragment_instruction, container, false);
        inItView();
        return mRootView;
    }

    /**
     * Init the view in this method
     */
    private void inItView() {
        // The RecyclerView has to be found in mRootView, which is why this runs only after
        // onCreateView has inflated it.
        mRvInstruction = (RecyclerView) mRootView.findViewById(R.id.rv_instruction);
        mInstructionAdapter = new InstructionAdapter(getActivity());
        LinearLayoutManager llmAnswers = new LinearLayoutManager(getActivity());
        mRvInstruction.setLayoutManager(llmAnswers);
        mRvInstruction.setAdapter(mInstructionAdapter);
        // Called after the layout manager and adapter are both attached, so the list is shown as
        // soon as it is supplied.
        mInstructionAdapter.updtateList(mInstructionList);

    }
}
