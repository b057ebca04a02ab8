/*
 * Binds one numbered oval indicator per question in the assessment list. Each indicator is
 * coloured by where it sits relative to the current question and by whether the static maps in
 * WeeklyObjectvieQuestion record an answer for it. onBindViewHolder stores the bound TextView in
 * the adapter-wide tvIcon field and then calls setBackGroundColor, which paints whatever tvIcon
 * holds, so the field must be assigned before each paint. Labels and answer-map keys are one-based
 * (position + 1), while selected_position is zero-based. Taps go to the hosting context through
 * Current_Question_Click unless objective-subjective mode is on, and exit offers a confirm dialog
 * that ends the activity and the process.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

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

import com.Mivinex.Sysavan.Assesment.Current_Question_Click;
import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.android.em.process.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class MoveIndicatorWeekly extends RecyclerView.Adapter<MoveIndicatorWeekly.MyViewHolder> {
    /**
     * Last holder passed to onBindViewHolder, overwritten on every bind.
     */
    public MyViewHolder holder;
    /**
     * Shared by every row: each holder constructor and each bind reassign it, and both
     * setBackGroundColor overloads paint it, so it points at the row most recently created or
     * bound.
     */
    private TextView tvIcon;
    private ArrayList<Final_Question> assesments = new ArrayList<>();
    private ArrayList<String> alloptions = new ArrayList<>();
    /**
     * Zero-based index of the current question; the row at this index is drawn DarkOrange and
     * animated.
     */
    private int selected_position = 0;
    /**
     * Compared case-insensitively with "previous" to choose which colouring rules apply; any other
     * value, including the empty default, takes the other branch.
     */
    private String que_status = "";
    /**
     * When true, taps on indicators are ignored.
     */
    private boolean isObjectiveSubjective =false;
    Context context;
    private Current_Question_Click current_question_click;

    //constructor
    public MoveIndicatorWeekly(Context context, ArrayList<Final_Question> assesments1, int selected_position1,
                               ArrayList<String> alloptions1, String que_status1, boolean isObjectiveSubjective) {
        this.context = context;
        assesments = assesments1;
        selected_position = selected_position1;
        alloptions = alloptions1;
        que_status = que_status1;
        // The context must implement Current_Question_Click, otherwise this cast throws
        // ClassCastException and the adapter cannot be built.
        current_question_click = (Current_Question_Click) context;
        this.isObjectiveSubjective = isObjectiveSubjective;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Marking the holder non-recyclable on both detach and attach keeps RecyclerView from
        // putting it back in its pool for reuse.
        holder.setIsRecyclable(false);
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.setIsRecyclable(false);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        this.holder = holder;
        // Bind finds the icon again and stores it in the shared field; every setBackGroundColor
        // call below paints this view, so this assignment must come first.
        tvIcon = (TextView) holder.itemView.findViewById(com.Mivinex.Sysavan.R.id.tvIcon);
        // Label is one-based: position 0 shows "1".
        tvIcon.setText("" + (position + 1));
        //SET BACKGROUND COLOR ON DIFFRENT CONDTIONS
        try {
            System.out.println("POSITIONN " + position + "  selected_position" + "  " + selected_position + " que_status" + "   " + que_status);
            // In previous mode every non-selected row uses the same test: report_blue_light if
            // your_answer_id has key position + 1, else hard_dot_color; e.g. with
            // selected_position 2, the row at position 3 shows "4" and checks key 4.
            if (que_status.equalsIgnoreCase("previous")) {
                if (position == selected_position) {
                    setBackGroundColor(context.getResources().getColor(R.color.DarkOrange),
                            context.getResources().getColor(R.color.DarkOrange));

                    // Only the current indicator gets the animate_indicator animation.
                    Animation startAnimationcur = AnimationUtils.loadAnimation(context, com.Mivinex.Sysavan.R.anim.animate_indicator);
                    tvIcon.startAnimation(startAnimationcur);

                } else if (position == (selected_position + 1)) {

                    if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                    } else {
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                    }
                } else if (position > selected_position) {

                    if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                    } else {
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                    }

                } else {
                    System.out.println("POSITIONN " + position);

                    if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {

                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                    } else {
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                    }
                }
            } else {
                // Outside previous mode, a non-empty attpemd_count makes every non-selected row
                // use the same answer-map test as previous mode.
                if (WeeklyObjectvieQuestion.attpemd_count.size() > 0) {
                    if (position == selected_position) {
                        setBackGroundColor(context.getResources().getColor(R.color.DarkOrange),
                                context.getResources().getColor(R.color.DarkOrange));
                        Animation startAnimationcur = AnimationUtils.loadAnimation(context, com.Mivinex.Sysavan.R.anim.animate_indicator);
                        tvIcon.startAnimation(startAnimationcur);
                    } else if (position == (selected_position - 1)) {
                        if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                        } else {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                        }
                    } else if (position > selected_position) {
                        if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                        } else {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                        }
                    } else {
                        System.out.println("POSITIONN " + position);
                        if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                        } else {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                        }
                    }
                } else {
                    // With attpemd_count empty, rows after the current one are always
                    // hard_dot_color.
                    if (position == selected_position) {
                        setBackGroundColor(context.getResources().getColor(R.color.DarkOrange),
                                context.getResources().getColor(R.color.DarkOrange));
                        Animation startAnimationcur = AnimationUtils.loadAnimation(context, com.Mivinex.Sysavan.R.anim.animate_indicator);
                        tvIcon.startAnimation(startAnimationcur);
                    } else if (position > selected_position) {
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                    } else if (WeeklyObjectvieQuestion.your_answer_id.size() > 0) {
                        if (WeeklyObjectvieQuestion.your_answer_id.containsKey(position + 1)) {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.report_blue_light));
                        } else {
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color),
                                    context.getResources().getColor(com.Mivinex.Sysavan.R.color.hard_dot_color));
                        }
                    }
                }
            }

            // The listener captures this bind's position, so a tap on the row labelled n reports n
            // to current_ques_click.
            tvIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isObjectiveSubjective) {
                        current_question_click.current_ques_click(position + 1);
                    }
                }
            });

            // Tag keeps the zero-based position on the icon.
            tvIcon.setTag(position);
        } catch (Exception e) {
            // Any exception, such as a missing colour resource, is printed and the bind stops,
            // keeping whatever had been applied so far.
            e.printStackTrace();
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        try {
            // If inflation throws, the stack trace is printed and the holder is then built with a
            // null view.
            view = android.view.LayoutInflater.from(context).inflate(com.Mivinex.Sysavan.R.layout.indicator_adapter, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MyViewHolder(view);
    }

    /**
     * Non-static so its constructor can reach the adapter's context and tvIcon field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View view) {
            super(view);
            // Writes the adapter-wide tvIcon rather than a holder field, so creating a holder also
            // retargets setBackGroundColor until the next bind.
            tvIcon = (TextView) view.findViewById(com.Mivinex.Sysavan.R.id.tvIcon);
            view.findViewById(com.Mivinex.Sysavan.R.id.viewline);
            // Applies font style 1 from GenericFontManager to the number text.
            GenericFontManager.setFontFamily(context, tvIcon, 1);
        }

    }

    //close alert  Themedailog
    public void exit(final Context _mContext, String text) {
        // Builds a title-less dialog on a transparent window showing the given text; touches
        // outside do not close it, and any exception while building or showing it is swallowed.
        try {
            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.Mivinex.Sysavan.R.layout.themedailog);
            dialog.setCanceledOnTouchOutside(false);

            TextView tv_title = (TextView) dialog.findViewById(com.Mivinex.Sysavan.R.id.txt_title);
            final Button btn_ok = (Button) dialog.findViewById(com.Mivinex.Sysavan.R.id.btn_OK);
            tv_title.setText(text);
            final Button btn_cancel = (Button) dialog.findViewById(com.Mivinex.Sysavan.R.id.btn_cancel);
            btn_ok.setText("Ok");
            btn_cancel.setText("Cancel");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // OK casts _mContext to Activity, finishes it and then kills the app's own
                    // process; any exception here is ignored.
                    try {
                        ((Activity) _mContext).finish();

                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancel closes the dialog and leaves the app running.
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {//check count
        // One indicator per question in assesments.
        return assesments.size();
    }


    /**
     * Both colours go through Color.parseColor, e.g. "#FF8C00"; an unparseable string throws
     * IllegalArgumentException before tvIcon is touched.
     */
    public void setBackGroundColor(String getColor, String StrokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(1, Color.parseColor(StrokeColor));
        shape.setCornerRadius(1);
        shape.setColor(Color.parseColor(getColor));
        tvIcon.setBackground(shape);
    }

    /**
     * Same oval as the string overload but takes resolved colour ints; every bind in this adapter
     * uses this overload and passes one colour for both fill and stroke.
     */
    public void setBackGroundColor(int getColor, int StrokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Stroke width 1 is in pixels.
        shape.setStroke(1, StrokeColor);
        shape.setCornerRadius(1);
        shape.setColor(getColor);
        tvIcon.setBackground(shape);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each index its own view type, so the pool never hands a
        // holder made for one index to another; onCreateViewHolder ignores the type.
        return position;
    }


}
