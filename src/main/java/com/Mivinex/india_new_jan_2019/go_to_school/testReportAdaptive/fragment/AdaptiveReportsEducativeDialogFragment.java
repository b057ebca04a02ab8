/*
 * Shows an explanatory dialog for an adaptive report with a title, up to three instruction lines,
 * three explanation texts and three images, all taken from an EducativeDialogModel passed in as a
 * Parcelable argument. newInstance stores the model under the key "EducativeDialogModel", and
 * onCreate reads it back under that key. onViewCreated binds the views and wires the cancel icon,
 * and onActivityCreated, which runs after it, fills those views from the model. Blank strings keep
 * the layout's own text, a blank third instruction hides its whole row, and an image resource of
 * -1 keeps the layout's own image.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EducativeDialogModel;

public class AdaptiveReportsEducativeDialogFragment extends DialogFragment {

    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set, and then
     * onActivityCreated fills nothing and the layout's defaults show.
     */
    private EducativeDialogModel educativeDialogModel;

    private TextView tv_title, one_ins, second_ins, third_ins;
    private TextView textView1, textView2, textView3;
    private ImageView imageView1, imageView2, imageView3;
    private ImageView iv_cancel;
    private LinearLayout containerLayout3;

    /**
     * The Bundle key written here must match the one read in onCreate, or the model comes back
     * null.
     */
    public static AdaptiveReportsEducativeDialogFragment newInstance(EducativeDialogModel educativeDialogModel) {
        AdaptiveReportsEducativeDialogFragment fragment = new AdaptiveReportsEducativeDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("EducativeDialogModel", educativeDialogModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            educativeDialogModel = getArguments().getParcelable("EducativeDialogModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn around the content.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.fragment_adaptive_reports_educative_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeViews must run first because setTextsAndListeners uses tv_title and iv_cancel,
        // which are null until bound.
        initializeViews(view);
        setTextsAndListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Report;
        }

        // Relies on onViewCreated having already bound every view field; each text view is set
        // only when its string has data according to StringHandler, otherwise the layout text
        // stays.
        if (educativeDialogModel != null) {
            String headerText = educativeDialogModel.getHeaderText();
            String instructions1 = educativeDialogModel.getInstruction1();
            String instructions2 = educativeDialogModel.getInstruction2();
            String instructions3 = educativeDialogModel.getInstruction3();
            String explanation1 = educativeDialogModel.getExplanation1();
            String explanation2 = educativeDialogModel.getExplanation2();
            String explanation3 = educativeDialogModel.getExplanation3();

            int imageResource1 = educativeDialogModel.getImageResource1();
            int imageResource2 = educativeDialogModel.getImageResource2();
            int imageResource3 = educativeDialogModel.getImageResource3();

            if (StringHandler.doesStringContainData(headerText))
                tv_title.setText(headerText);

            if (StringHandler.doesStringContainData(instructions1))
                one_ins.setText(instructions1);

            if (StringHandler.doesStringContainData(instructions2))
                second_ins.setText(instructions2);

            // The third instruction is optional: when it has no data its container is set to GONE
            // so it takes no space, e.g. a model with two instructions shows exactly two rows.
            if (StringHandler.doesStringContainData(instructions3))
                third_ins.setText(instructions3);
            else {
                containerLayout3.setVisibility(View.GONE);
            }

            if (StringHandler.doesStringContainData(explanation1)) {
                textView1.setText(explanation1);
            }

            if (StringHandler.doesStringContainData(explanation2)) {
                textView2.setText(explanation2);
            }

            if (StringHandler.doesStringContainData(explanation3)) {
                textView3.setText(explanation3);
            }


            // -1 marks "no image" for each slot; any other value is passed to setImageResource as
            // a drawable id.
            if (imageResource1 != -1) {
                imageView1.setImageResource(imageResource1);
            }

            if (imageResource2 != -1) {
                imageView2.setImageResource(imageResource2);
            }

            if (imageResource3 != -1) {
                imageView3.setImageResource(imageResource3);
            }
        }
    }

    private void setTextsAndListeners() {
        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing, since a
        // TextView only runs a marquee while selected.
        tv_title.setSelected(true);

        iv_cancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Looks up every view from fragment_adaptive_reports_educative_dialog; onActivityCreated
     * dereferences these fields without null checks, so each id must exist in that layout.
     */
    private void initializeViews(View view) {
        tv_title = view.findViewById(R.id.tv_title);

        one_ins = view.findViewById(R.id.one_ins);
        second_ins = view.findViewById(R.id.second_ins);
        third_ins = view.findViewById(R.id.third_ins);

        textView1 = view.findViewById(R.id.sma_intro_textview1);
        textView2 = view.findViewById(R.id.sma_intro_textview2);
        textView3 = view.findViewById(R.id.sma_intro_textview3);

        imageView1 = view.findViewById(R.id.sma_intro_imageview1);
        imageView2 = view.findViewById(R.id.sma_intro_imageview2);
        imageView3 = view.findViewById(R.id.sma_intro_imageview3);

        iv_cancel = view.findViewById(R.id.iv_cancel);

        containerLayout3 = view.findViewById(R.id.containerLayout3);
    }

}
