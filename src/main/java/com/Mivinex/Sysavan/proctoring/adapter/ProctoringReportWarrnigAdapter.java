/*
 * Shows one row per proctoring warning, with a numbered label, a bold detected count and an
 * optional marks line. The list starts empty, so nothing shows until updtateList supplies data and
 * triggers a full rebind. onBindViewHolder builds each row in three steps: getWarning turns the
 * warning code into a label, setStyle adds the count in bold, and getDedectedMarks chooses the
 * singular or plural marks wording.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.model.WarningParameter;

import java.util.ArrayList;

public class ProctoringReportWarrnigAdapter extends RecyclerView.Adapter<ProctoringReportWarrnigAdapter.ProctoringReportWarrnigViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy; updtateList swaps the whole reference.
     */
    ArrayList<WarningParameter> mWarrnigList;

    Context mContext;

    public ProctoringReportWarrnigAdapter(Context context) {
        mContext = context;
        mWarrnigList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ProctoringReportWarrnigViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.proct_report_custom_ui, parent, false);
        return new ProctoringReportWarrnigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProctoringReportWarrnigViewHolder holder, final int position) {
        Log.d("positionposition", " " + position);
        // For position 0, code "mobile_found" and count "3", the row reads "1. Mobile Detected
        // Count -3", and only the "3" is bold.
        setStyle(holder.mTvWarrning, (position + 1 + ". " + getWarning(mWarrnigList.get(position)) + " Detected Count -"), mWarrnigList.get(position).getWarningCount());
        // Marks are skipped both when the value is a null reference and when it is the literal
        // text "null".
        if (mWarrnigList.get(position).getDedectedMarks() != null && !mWarrnigList.get(position).getDedectedMarks().equals("null")) {
            holder.mTvMarksDetected.setText(mWarrnigList.get(position).getDedectedMarks() + " ");
            holder.mTvMarksDetectedText.setText(getDedectedMarks(mWarrnigList.get(position).getDedectedMarks()));
        } else {
            // Both views are cleared because holders are recycled; without this, a row with no
            // marks would show the previous row's marks.
            holder.mTvMarksDetected.setText("");
            holder.mTvMarksDetectedText.setText("");
        }
    }

    /**
     * "0" and "1" use the singular wording and any other value uses the plural, so "2" shows as "2
     * " followed by " Marks Detected".
     */
    private String getDedectedMarks(String marks) {
        if (marks == null)
            return "";
        else {
            if (marks.equalsIgnoreCase("0") || marks.equalsIgnoreCase("1"))
                return " Mark Detected";
            else
                return " Marks Detected";
        }
    }

    @Override
    public int getItemCount() {
        return mWarrnigList != null ? mWarrnigList.size() : 0;
    }

    /**
     * After replacing the list, notifyDataSetChanged rebinds every visible row, because no
     * item-level change is reported.
     */
    public void updtateList(ArrayList<WarningParameter> mTestDataModelArrayList) {
        mWarrnigList = mTestDataModelArrayList;
        notifyDataSetChanged();
    }

    /**
     * Codes are matched exactly and case-sensitively, and "tab switch" contains a space; any code
     * not listed falls through to "No Face".
     */
    private String getWarning(WarningParameter warningParameter) {
        Log.d("getWarning", "getWarning " + warningParameter.getWarning());
        if (warningParameter.getWarning().equals("mobile_found")) {
            return "Mobile";
        } else if (warningParameter.getWarning().equals("multi_face")) {
            return "Multi Face";
        } else if (warningParameter.getWarning().equals("no_face")) {
            return "No Face";
        } else if (warningParameter.getWarning().equals("book_found")) {
            return "Book";
        } else if (warningParameter.getWarning().equals("partial_face")) {
            return "Partial Face";
        } else if (warningParameter.getWarning().equals("face_mismatch")) {
            return "Face Mismatch";
        } else if (warningParameter.getWarning().equals("tab switch")) {
            return "Tab Switch";
        }
        return "No Face";
    }

    public static class ProctoringReportWarrnigViewHolder extends RecyclerView.ViewHolder {
        TextView mTvWarrning, mTvMarksDetected, mTvMarksDetectedText;

        public ProctoringReportWarrnigViewHolder(View view) {
            super(view);
            mTvWarrning = view.findViewById(R.id.tv_warrning);
            mTvMarksDetected = view.findViewById(R.id.tv_marks_detected);
            mTvMarksDetectedText = view.findViewById(R.id.tv_marks_detected_text);
        }
    }

    /**
     * The bold span runs from the end of text to the end of the combined string, so only the
     * appended count is bold.
     */
    private void setStyle(TextView view, String text, String style) {
        String stringToDisplay = text + style;
        SpannableString styledContent = new SpannableString(stringToDisplay);
        styledContent.setSpan(new StyleSpan(Typeface.BOLD), text.length(), styledContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(styledContent);
    }

}
