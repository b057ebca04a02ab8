/*
 * Draws the row of numbered question dots for a question screen and gives each dot a fill colour
 * from the current question index and the static answer maps on QuestionActivity_new. Every bind
 * repaints one dot through the shared tvIcon field, so the two setBackGroundColor overloads only
 * work after onBindViewHolder has pointed tvIcon at that holder's view. A dot tap reports a
 * 1-based question number back to the hosting activity. Holders are kept out of recycling, and
 * each position gets its own view type, so a dot's view stays tied to its question. exit shows a
 * confirm dialog that can end the process.
 */
package com.Mivinex.Sysavan.Assesment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class MoveIndicatorAdapter extends RecyclerView.Adapter<MoveIndicatorAdapter.MyViewHolder> {

    /**
     * Only its size is read here, and it sets how many dots are drawn.
     */
    private ArrayList<Final_Question> assesments = new ArrayList<>();
    private ArrayList<String> alloptions = new ArrayList<>();
    Context context;
    public MyViewHolder holder;
    /**
     * 0-based index of the current question, compared against each bind position.
     */
    private int selected_position = 0;
    /**
     * When it equals "previous" (any case), bind takes the first branch.
     */
    private String que_status = "";
    /**
     * Set from the constructor's context, so that context must implement Current_Question_Click or
     * construction throws ClassCastException.
     */
    private Current_Question_Click current_question_click;
    /**
     * When true, a tap goes to QuestionActivity_new.attemptedDataUpdate instead of the click
     * callback.
     */
    private boolean isObjectiveSubjective = false;
    private TextView tvIcon;


    public MoveIndicatorAdapter(Context ctx, ArrayList<Final_Question> assesment, int selected_postion, ArrayList<String> alloptions, String que_status, boolean isObjectiveSubjective) {
        this.context = ctx;
        this.assesments = assesment;
        this.selected_position = selected_postion;
        this.alloptions = alloptions;
        this.que_status = que_status;
        // The cast is on the Context given to the constructor, so an Activity that lacks the
        // interface fails here and not on the first tap.
        this.current_question_click = (Current_Question_Click) context;
        this.isObjectiveSubjective = isObjectiveSubjective;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Marks the holder non-recyclable once it leaves the screen, so RecyclerView will not
        // reuse it for another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeats the flag on attach, which covers holders that were never detached.
        holder.setIsRecyclable(false);
    }

    /**
     * Draws through the shared tvIcon field, which each MyViewHolder constructor overwrites. The
     * bind points it at the bound holder's dot before painting.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        this.holder = holder;
        tvIcon = (TextView) holder.itemView.findViewById(R.id.tvIcon);
        // Dot label is 1-based: position 0 shows "1".
        tvIcon.setText("" + (position + 1));
        try {
            System.out.println("POSITIONN " + position + "  selected_position  " + selected_position + " que_status   " + que_status);
            if (que_status.equalsIgnoreCase("previous")) {
                if (position == selected_position) {
                    //SelectedItem
                    setBackGroundColor(context.getResources().getColor(R.color.DarkOrange), context.getResources().getColor(R.color.DarkOrange));
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.animate_indicator);
                    tvIcon.startAnimation(anim);
                } else if (position == selected_position + 1) {
                    // your_answer_id is keyed by 1-based question number, so position 4 checks key
                    // 5. Blue marks an answered question and hard_dot_color an unanswered one.
                    if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                        setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                    else
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                } else if (position > selected_position)
                    if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                        setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                    else
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));

                else {
                    System.out.println("POSITIONN " + position);

                    if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                        setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                    else
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                }

            } else {
                // A non-empty attpemd_count picks the same paint rules as the "previous" branch:
                // orange for the current dot, blue or hard_dot_color by answer for every other
                // dot.
                if (QuestionActivity_new.attpemd_count.size() > 0) {
                    if (position == selected_position) {
                        //SelectedItem
                        setBackGroundColor(context.getResources().getColor(R.color.DarkOrange), context.getResources().getColor(R.color.DarkOrange));
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.animate_indicator);
                        tvIcon.startAnimation(anim);
                    } else if (position == selected_position - 1) {
                        if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                            setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                        else
                            setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                    } else if (position > selected_position)
                        if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                            setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                        else
                            setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));

                    else {
                        System.out.println("POSITIONN " + position);

                        if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                            setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                        else
                            setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                    }

                } else {
                    // With no attempts recorded, dots after the current one are always
                    // hard_dot_color. Earlier dots are painted only when your_answer_id has
                    // entries; otherwise no colour is set and the layout's own background stays.
                    if (position == selected_position) {
                        //SelectedItem
                        setBackGroundColor(context.getResources().getColor(R.color.DarkOrange), context.getResources().getColor(R.color.DarkOrange));
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.animate_indicator);
                        tvIcon.startAnimation(anim);
                    } else if (position > selected_position)
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                    else {
                        if (QuestionActivity_new.your_answer_id.size() > 0) {
                            if (QuestionActivity_new.your_answer_id.containsKey(position + 1))
                                setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                            else
                                setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                        }
                    }
                }
            }

            // position is final and captured, so each dot reports its own index even though tvIcon
            // is later reassigned.
            tvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isObjectiveSubjective) {
                        // Sends the 1-based number, e.g. tapping the third dot sends 3.
                        current_question_click.current_ques_click(position + 1);
                    } else {

                        // Only the current or later dots react. With selected_position 3, tapping
                        // position 1 does nothing and tapping position 5 calls
                        // attemptedDataUpdate(6).
                        if (selected_position <= position) {
                            ((QuestionActivity_new) context).attemptedDataUpdate(position + 1);
                        }
                    }
                }
            });
            // Stores the 0-based index on the view itself.
            tvIcon.setTag(position);


        } catch (Exception e) {
            // Any failure during painting is only printed, so the dot may be left partly set up.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every dot a distinct view type, so RecyclerView never hands
        // one position's holder to another.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.indicator_adapter, parent, false);
        } catch (Exception e) {
            // An inflation failure is only printed.
            e.printStackTrace();
        }
        return new MyViewHolder(view);
    }

    /**
     * Builds an untitled, transparent-backed dialog from themedailog that showing the message
     * cannot be closed by touching outside it.
     */
    public void exit(final Context context, String message) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.themedailog);
            dialog.setCanceledOnTouchOutside(false);
            TextView tv = (TextView) dialog.findViewById(R.id.txt_title);
            Button btnback = (Button) dialog.findViewById(R.id.btn_OK);
            tv.setText(message);
            Button btncancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btnback.setText("Ok");
            btncancel.setText("Cancel");
            btnback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        Activity act = (Activity) context;
                        // Finishes the activity passed in as context and then kills this app's
                        // process. A context that is not an Activity throws, and the empty catch
                        // drops it.
                        act.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {

                    }
                }
            });
            btncancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // dismiss already closes the dialog; cancel after it also runs any cancel
                    // listener.
                    dialog.cancel();
                }
            });
            // A freshly built dialog is not yet showing, so show is always reached here.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ex) {
        }

    }


    /**
     * Sets the adapter-wide tvIcon rather than a holder field; the bind points it at its own holder's
     * dot again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View parentView) {
            super(parentView);

            tvIcon = (TextView) parentView.findViewById(R.id.tvIcon);
            parentView.findViewById(R.id.viewline);

            // Applies the font to the dot that was just found, before tvIcon is reassigned
            // elsewhere.
            GenericFontManager.setFontFamily(context, tvIcon, 1);
        }
    }

    @Override
    public int getItemCount() {
        // One dot per question in the list given to the constructor.
        return assesments.size();
    }

    /**
     * Color.parseColor takes strings such as "#FF8800" or named colours and throws
     * IllegalArgumentException on anything else. The stroke is 1 pixel.
     */
    public void setBackGroundColor(String fillcolor, String bordercolor) {
        GradientDrawable bacgroud_btn;
        bacgroud_btn = new GradientDrawable();
        bacgroud_btn.setShape(GradientDrawable.OVAL);
        bacgroud_btn.setStroke(1, Color.parseColor(bordercolor));
        // Corner radius applies only to rectangle shapes, so it has no effect on this oval.
        bacgroud_btn.setCornerRadius(1);
        bacgroud_btn.setColor(Color.parseColor(fillcolor));
        tvIcon.setBackground(bacgroud_btn);
    }

    /**
     * Takes resolved ARGB ints, as bind passes from getColor, and needs no parsing.
     */
    public void setBackGroundColor(int fillcolor, int bordercolor) {
        GradientDrawable bacgroud_btn;
        bacgroud_btn = new GradientDrawable();
        bacgroud_btn.setShape(GradientDrawable.OVAL);
        bacgroud_btn.setStroke(1, bordercolor);
        bacgroud_btn.setCornerRadius(1);
        bacgroud_btn.setColor(fillcolor);
        tvIcon.setBackground(bacgroud_btn);
    }

}
