/*
 * Builds and shows a pre-test dialog that summarises a paper and waits for the user to begin. The
 * single method picks a tablet or phone dialog style, inflates the layout, fills the title,
 * question count, duration and an instruction list from the model's paper data, and applies fonts.
 * Adaptive modes get a different banner and lose the second info row. Tapping start dismisses the
 * dialog and then calls the listener; the close icon only dismisses, so the listener is not
 * called.
 */
package com.torvirix;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.adapters.AdapterInstructionStartTest;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.managers.GenericFontManager;
import com.torvirix.models.TestEngineModel;
import com.torvirix.utils.UtilsFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StartTestDialog {

    /**
     * Callback run when the user taps the start button, after the dialog has been dismissed.
     */
    public interface StartTestListener {
        void startTest();
    }

    /**
     * hideNote is unboxed, so it must not be null; the paper's instruction text must be non-null
     * because it is split directly.
     */
    public void showStartTestDialog(Boolean hideNote, Context context, TestEngineModel testEngineModel, TestEngineMode testEngineMode, StartTestListener listener) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the first dialog with one themed for tablet or phone; everything below
        // configures this instance.
        if (UtilsFunction.isTabletDevice(context)){
            dialog = new Dialog(context, R.style.TabLayoutDialog);
        } else {
            dialog = new Dialog(context, R.style.MobileDialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_start_test, null);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(dialogView);

        // Phones only: the content sits in a scroll view that is moved to the top; on tablets this
        // view is not looked up.
        if (!UtilsFunction.isTabletDevice(context)){
            NestedScrollView nestedScrollView = dialog.findViewById(R.id.nsvFullScroll);
            nestedScrollView.scrollTo(0,0);
        }

        ImageView bannerIcon = dialog.findViewById(R.id.banner_icon);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtSubSubject = dialog.findViewById(R.id.txt_sub_subject);
        TextView txtTotalQuestions = dialog.findViewById(R.id.txt_total_questions);
        TextView txtMin = dialog.findViewById(R.id.txt_min);
        TextView txtQuestion = dialog.findViewById(R.id.txt_question);
        TextView txtMinutes = dialog.findViewById(R.id.txt_minutes);
        TextView txtInstruction = dialog.findViewById(R.id.instruction_text);
        RecyclerView recyclerView = dialog.findViewById(R.id.rvInstruction);
        LinearLayout layerTwo = dialog.findViewById(R.id.layer_two);
        String message = testEngineModel.getPaperJsonModel().getInstruction();
        // Each CRLF-separated line becomes one row of the instruction list; text with no CRLF
        // yields a single row, and a bare LF does not split.
        String[] arrStr = message.split("\r\n");
        List instructionList = new ArrayList<>();
        instructionList = Arrays.asList(arrStr);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new AdapterInstructionStartTest(context, instructionList));
        // Both adaptive attempts hide the second info row and swap the banner image.
        if (testEngineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || testEngineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE){
            layerTwo.setVisibility(View.GONE);
            bannerIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.school_adaptive_test));
        }
        txtTitle.setText(testEngineModel.getPaperJsonModel().getTitle());
        txtTotalQuestions.setText(String.valueOf(testEngineModel.getPaperJsonModel().getTotalQuestion()));
        // Duration is in milliseconds and truncated to whole minutes, e.g. 1,800,000 gives 30 and
        // 90,000 gives 1.
        txtMin.setText(""+ TimeUnit.MILLISECONDS.toMinutes(testEngineModel.getPaperJsonModel().getTimeDuration()));
        txtSubSubject.setVisibility(View.GONE);

        GenericFontManager.setFontFamily(context, txtTitle, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
        GenericFontManager.setFontFamily(context, txtTotalQuestions, ConstantsTestEngine.TEXT_TYPE_BOLD);
        GenericFontManager.setFontFamily(context, txtMin, ConstantsTestEngine.TEXT_TYPE_BOLD);
        GenericFontManager.setFontFamily(context, txtQuestion, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
        GenericFontManager.setFontFamily(context, txtMinutes, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
        GenericFontManager.setFontFamily(context, txtInstruction, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);

        // Effectively final copy of the reassigned dialog so the click lambdas can capture it.
        Dialog finalDialog = dialog;
        ImageView closeIcon = dialog.findViewById(R.id.cross_icon);
        closeIcon.setOnClickListener((View v) -> finalDialog.dismiss());

        TextView startTest =  dialog.findViewById(R.id.start_test);
        GenericFontManager.setFontFamily(context, startTest, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);

        LinearLayout llNote = dialog.findViewById(R.id.llNote);

        if (hideNote) {
            llNote.setVisibility(View.GONE);
        }else {
            llNote.setVisibility(View.VISIBLE);
        }

        // Dismiss first, then notify the listener.
        startTest.setOnClickListener((View v) -> {
            finalDialog.dismiss();
            listener.startTest();
        });

        if (!dialog.isShowing()) {
            dialog.show();
            // Gravity is reapplied after show, keeping the window centred.
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

    }

}
