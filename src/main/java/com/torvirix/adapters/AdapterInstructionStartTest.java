/*
 * Shows a list of instruction strings in a RecyclerView, one row per string. When a row is bound,
 * each literal "<br />" is removed from its string, the rest is parsed as HTML, and only the plain
 * text is shown. Each row's TextView gets a semi-bold font once, when its holder is created.
 */
package com.torvirix.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.ConstantsTestEngine;
import com.torvirix.R;
import com.torvirix.managers.GenericFontManager;

import java.util.List;

public class AdapterInstructionStartTest extends RecyclerView.Adapter<AdapterInstructionStartTest.QuestionIndexViewHolder> {

    /**
     * Kept by reference, so the row count and the text shown always come from the caller's list.
     */
    private List<String> instructionList;

    Context mContext;

    public AdapterInstructionStartTest(Context context, List<String> instructionList) {
        this.instructionList = instructionList;
        mContext = context;
    }

    @Override
    public QuestionIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instruction_layout, parent, false);

        return new QuestionIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionIndexViewHolder holder, final int position) {
        String currentQuestion = instructionList.get(position);

        // This removes only the exact spelling "<br />" ("<br>" and "<br/>" still pass to the
        // parser), so those breaks never become line breaks in the shown text.
        currentQuestion = currentQuestion.replaceAll("<br />", "");
        // toString() drops the spans that fromHtml builds, so bold text and links lose their
        // styling, but entities such as &amp; still come out decoded.
        holder.instructions_text.setText(Html.fromHtml(currentQuestion).toString());

    }

    @Override
    public int getItemCount() {
        return instructionList.size();
    }

    public class QuestionIndexViewHolder extends RecyclerView.ViewHolder {

        private TextView instructions_text;

        public QuestionIndexViewHolder(View itemView) {
            super(itemView);
            instructions_text = itemView.findViewById(R.id.instructions_text);

            // Runs once per holder, not on each bind, so recycled rows keep the font; it reads the
            // outer adapter's mContext, which is why this holder is an inner, non-static class.
            GenericFontManager.setFontFamily(mContext, instructions_text, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
        }
    }


    public interface OnRowItemClickListener {
        public void onItemClick(int position);
    }
}
