/*
 * Shows a modal dialog telling the user that homework submitted after 24 hours will not be
 * evaluated, with a single button to close it. On attach it logs a Firebase event for each of the
 * school-at-home and go-to-school modes that is on, and keeps the host as a
 * HomeworkSubmittedLatelyListener if it implements that interface. The button then hands the close
 * to that listener, or dismisses the dialog itself when there is none.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;

public class HomeworkSubmittedLatelyDialogFragment extends DialogFragment{

    /**
     * Bundle keys under which newInstance stores the two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TextView tvGotIt;
    private TextView tvHomeWorkNotEvaluated;
    private String mParam1;
    private String mParam2;


    private HomeworkSubmittedLatelyListener homeworkSubmittedLatelyListener;

    public HomeworkSubmittedLatelyDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The strings travel in the arguments Bundle, so a fragment the framework recreates gets them
     * back in onCreate.
     */
    public static HomeworkSubmittedLatelyDialogFragment newInstance(String param1, String param2) {
        HomeworkSubmittedLatelyDialogFragment fragment = new HomeworkSubmittedLatelyDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The two checks are separate ifs, so when both modes are set both events are logged.
        if(PPUConstants.isSchoolAtHomeMode)
        {
            UtilCommon.logFireBaseEvents(context,"school_at_home_upload_pending_homework","","","");
        }if(PPUConstants.isGoToSchoolMode){
            UtilCommon.logFireBaseEvents(context, "go_to_school_click_upload_pending_homework",  "","","");
        }

        // Only the context is checked, so a parent fragment that implements the listener is not
        // picked up.
        if (context instanceof HomeworkSubmittedLatelyListener){
            homeworkSubmittedLatelyListener = (HomeworkSubmittedLatelyListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The transparent window background lets the layout's own shape show, and touches outside
        // the dialog do not close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_homework_late_submission_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvGotIt = view.findViewById(R.id.tvGotIt);
        tvHomeWorkNotEvaluated = view.findViewById(R.id.tvHomeWorkNotEvaluated);
        String msg = "Your homework will <b> not be evaluated </b> as it was submitted after 24 hours";
        // Html.fromHtml renders the b tags, so the "not be evaluated" part appears in bold.
        tvHomeWorkNotEvaluated.setText(Html.fromHtml(msg));

        // With a listener, a click only calls onDismiss and leaves closing the dialog to the host.
        if (homeworkSubmittedLatelyListener != null){
            tvGotIt.setOnClickListener(view1 -> homeworkSubmittedLatelyListener.onDismiss());
        }else{
            tvGotIt.setOnClickListener(view1 -> dismiss());
        }
    }

    /**
     * Implemented by the host activity to take over the button click from the default dismiss.
     */
    public interface HomeworkSubmittedLatelyListener{
        void onDismiss();
    }


}
