/*
 * Wires the six annotated view fields of Quiz_Panel to views by id and class, and nulls them again
 * in unbind, which can run only once. When given only the activity, it looks the views up under
 * the window's decor view. The leaderboard button is not among these fields, because the panel
 * finds it itself with findViewById.
 */
package com.Mivinex.Sysavan.quiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class Quiz_Panel_ViewBinding implements Unbinder {
    private Quiz_Panel target;

    public Quiz_Panel_ViewBinding(Quiz_Panel quiz_Panel) {
        this(quiz_Panel, quiz_Panel.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of a different class, makes the lookup fail, and the error names the
     * field.
     */
    public Quiz_Panel_ViewBinding(Quiz_Panel quiz_Panel, View view) {
        this.target = quiz_Panel;
        quiz_Panel.mBackButton = Utils.findRequiredViewAsType(view, R.id.bck_img_btn_back, "field 'mBackButton'", ImageView.class);
        quiz_Panel.lay_tool_new = Utils.findRequiredViewAsType(view, R.id.lay_tool_new, "field 'lay_tool_new'", RelativeLayout.class);
        quiz_Panel.mTabChallng = Utils.findRequiredViewAsType(view, R.id.tab_challng, "field 'mTabChallng'", Button.class);
        quiz_Panel.mTitleTxt = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'mTitleTxt'", TextView.class);
        quiz_Panel.txt_title_new = Utils.findRequiredViewAsType(view, R.id.txt_title_new, "field 'txt_title_new'", TextView.class);
        quiz_Panel.mHeadingTxt = Utils.findRequiredViewAsType(view, R.id.heading_txt, "field 'mHeadingTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        Quiz_Panel quiz_Panel = this.target;
        if (quiz_Panel == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target makes any later unbind call throw at the check above.
        this.target = null;
        quiz_Panel.mBackButton = null;
        quiz_Panel.lay_tool_new = null;
        quiz_Panel.mTabChallng = null;
        quiz_Panel.mTitleTxt = null;
        quiz_Panel.txt_title_new = null;
        quiz_Panel.mHeadingTxt = null;
    }
}
