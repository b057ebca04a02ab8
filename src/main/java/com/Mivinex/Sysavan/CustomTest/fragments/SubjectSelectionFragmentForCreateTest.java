/*
 * Shows the subjects available for a custom test in a grid, with three columns on tablets and two
 * otherwise, and passes the user's picks to the host. The host must implement
 * FragmentChangeListener; onAttach stores it and onDetach clears it. The fragment is itself the
 * adapter's ClickListener and forwards both subject selection and overlay visibility to the host
 * without changing them.
 */
package com.Mivinex.Sysavan.CustomTest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.Interface.FragmentChangeListener;
import com.Mivinex.Sysavan.CustomTest.adapter.SubjectSelectionAdapter;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class SubjectSelectionFragmentForCreateTest extends CreateTestBaseFragment implements SubjectSelectionAdapter.ClickListener {
    /**
     * Attach-time context, used only to apply the heading font.
     */
    private Context mContext;

    private ArrayList<SubjectListModelForCreateTest> allSubjectList;
    private TextView select_subject_text;
    private SubjectSelectionAdapter subjectSelectionAdapter;
    private FragmentChangeListener fragmentChangeListener;

    public static SubjectSelectionFragmentForCreateTest newInstance(Bundle bundle) {
        SubjectSelectionFragmentForCreateTest subjectSelectionFragment = new SubjectSelectionFragmentForCreateTest();
        subjectSelectionFragment.setArguments(bundle);
        return subjectSelectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_selection_custom_test, container, false);
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(mContext, select_subject_text, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        Bundle data = getArguments();
        if (data != null) {
            // The subjects arrive as a serializable list under "subject_list_key".
            allSubjectList = (ArrayList<SubjectListModelForCreateTest>) data.getSerializable("subject_list_key");
        }

        select_subject_text = view.findViewById(R.id.select_subject_text);
        select_subject_text.setText(Constants.select_subject);
        RecyclerView customSubjectRecycler = view.findViewById(R.id.subject_list_recycler);
        // Without a list the adapter stays null, and setAdapter(null) below leaves the grid empty
        // instead of failing.
        if (allSubjectList != null) {
            subjectSelectionAdapter = new SubjectSelectionAdapter(getContext(), allSubjectList, SubjectSelectionFragmentForCreateTest.this);
        }
        if (Device_info.isTablet(getContext())) {
            customSubjectRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            customSubjectRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        customSubjectRecycler.setAdapter(subjectSelectionAdapter);
        setCustomFont();

    }

    @Override
    public void onClickListener(SubjectListModelForCreateTest subjectListModelForCreateTest, boolean isSelected) {
        // The model and its new selection state go to the host unchanged as step one.
        fragmentChangeListener.fragmentChangeStepOne(subjectListModelForCreateTest, isSelected);
    }

    @Override
    public void isOverlayVisible(boolean isVisible) {
        fragmentChangeListener.isOverlayVisible(isVisible);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so any adapter callback that arrives after detach would dereference
        // null.
        fragmentChangeListener = null;
    }
}
