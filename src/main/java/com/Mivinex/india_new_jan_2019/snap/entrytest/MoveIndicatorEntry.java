/*
 * Renders one numbered oval marker per Final_Question in a RecyclerView. Each marker is coloured
 * by whether it is the current question and whether its 1-based number is a key in
 * EntryTestActivity.your_answer_id. onBindViewHolder chooses the colour and hands it to
 * setBackGroundColor, which paints whatever view the shared tvIcon field points at, so each bind
 * must reassign tvIcon before painting. Tapping a marker reports its 1-based number to the hosting
 * context, which the constructor casts to Current_Question_Click. exit separately offers a
 * confirmation dialog that ends the activity and the process.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

public class MoveIndicatorEntry extends RecyclerView.Adapter<MoveIndicatorEntry.MyViewHolder> {

    ArrayList<Final_Question> assesments = new ArrayList<>();
    /**
     * Points at the marker view being styled. It is rewritten by every holder creation and every
     * bind, and read by both setBackGroundColor overloads.
     */
    TextView tvIcon;
    View viewline;
    Context context;
    ArrayList<String> alloptions = new ArrayList<>();
    /**
     * 0-based index of the current question; bind compares adapter positions against it directly.
     */
    int selected_position = 0;
    /**
     * Compared case-insensitively against "previous" in onBindViewHolder. Any other value,
     * including the empty default, takes the other branch.
     */
    String que_status = "";
    Current_Question_Click current_question_click;

    public MoveIndicatorEntry(Context context, ArrayList<Final_Question> assesments, int selected_position, ArrayList<String> alloptions, String que_status) {
        this.context = context;
        this.assesments = assesments;
        this.selected_position = selected_position;
        this.alloptions = alloptions;
        this.que_status = que_status;
        // The context must implement Current_Question_Click; otherwise this cast throws
        // ClassCastException and the adapter cannot be built.
        current_question_click = (Current_Question_Click) context;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    /**
     * Holds the most recently bound holder, replaced on every onBindViewHolder call.
     */
    public MyViewHolder holder;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;
        // If inflation fails the exception is only printed and v stays null, which the
        // RecyclerView.ViewHolder constructor rejects with an IllegalArgumentException.
        try {
            v = LayoutInflater.from(context).inflate(R.layout.indicator_adapter, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder S_holder, final int position) {
        holder = S_holder;
        // Re-point the shared tvIcon at this holder's view before any styling, since
        // setBackGroundColor paints the field rather than a parameter.
        tvIcon = S_holder.itemView.findViewById(R.id.tvIcon);
        // Labels are 1-based: position 0 shows "1".
        tvIcon.setText((position + 1) + "");


        try {

            System.out.println("POSITIONN " + position + "  selected_position  " + selected_position + " que_status   " + que_status);

          // In "previous" mode every position other than the current one gets the same answered
          // check on key position + 1, whether it lies before or after the current one. Example:
          // with selected_position 2, position 3 takes the selected_position + 1 case and looks up
          // key 4, turning blue if present and hard_dot_color otherwise.
          if (que_status.equalsIgnoreCase("previous")) {
                if (position == (selected_position)) {
                    // The current marker is drawn dark orange on both fill and stroke and animated
                    // with animate_indicator.
                    setBackGroundColor(context.getResources().getColor(com.android.em.process.R.color.DarkOrange), context.getResources().getColor(com.android.em.process.R.color.DarkOrange));
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.animate_indicator);
                    tvIcon.startAnimation(animation);
                } else if (position == (selected_position + 1)) {
                    if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                        setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                    } else {
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                    }
                } else if (position > selected_position) {
                    if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                        setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                    } else {
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                    }

                } else {
                    System.out.println("POSITIONN " + position);
                    if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                        setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                    } else {
                        setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                    }

                }
            }
            else {
              // When EntryTestActivity.attpemd_count has entries, colouring matches the "previous"
              // branch, except that the named neighbour case is selected_position - 1. Each
              // non-current position is still blue when answered.
              if (EntryTestActivity.attpemd_count.size() > 0) {
                  if (position == (selected_position)) {
                      setBackGroundColor(context.getResources().getColor(com.android.em.process.R.color.DarkOrange), context.getResources().getColor(com.android.em.process.R.color.DarkOrange));
                      Animation animation = AnimationUtils.loadAnimation(context, R.anim.animate_indicator);
                      tvIcon.startAnimation(animation);
                  } else if (position == (selected_position - 1)) {
                      if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                          setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                      } else {
                          setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                      }
                  } else if (position > selected_position) {
                      if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                          setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                      } else {
                          setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                      }

                  } else {
                      System.out.println("POSITIONN " + position);
                      if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                          setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                      } else {
                          setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                      }

                  }
              } else {
                  // With no attempts recorded, markers after the current one are always
                  // hard_dot_color, regardless of answers.
                  if (position == selected_position) {
                      setBackGroundColor(context.getResources().getColor(com.android.em.process.R.color.DarkOrange), context.getResources().getColor(com.android.em.process.R.color.DarkOrange));
                      Animation animation = AnimationUtils.loadAnimation(context, R.anim.animate_indicator);
                      tvIcon.startAnimation(animation);
                  } else if (position > selected_position) {
                      setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                  } else {
                      // Earlier markers are styled only when your_answer_id has entries. If it is
                      // empty, no new background is set here, so the view keeps whatever it had.
                      if (EntryTestActivity.your_answer_id.size() > 0) {

                          if (EntryTestActivity.your_answer_id.containsKey(position + 1)) {
                              setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
                          } else {
                              setBackGroundColor(context.getResources().getColor(R.color.hard_dot_color), context.getResources().getColor(R.color.hard_dot_color));
                          }

                      }
                  }
              }

          }

            // The listener captures this bind's position and reports position + 1 to the host, so
            // the callback receives 1-based question numbers.
            tvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = position + 1;
                    current_question_click.current_ques_click(p);
                }
            });

            // The tag stores the 0-based position, unlike the 1-based value sent to the click
            // callback.
            tvIcon.setTag(position);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        // One marker per entry in assesments, the same list object passed to the constructor.
        return assesments.size();
    }


    // Each position gets its own view type, so holders are not shared between positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites tvIcon and viewline, and onBindViewHolder points them at
            // the bound holder's views again. onBindViewHolder styles whatever tvIcon
            // holds at that moment.
            tvIcon = itemView.findViewById(R.id.tvIcon);
            viewline = itemView.findViewById(R.id.viewline);

        }
    }


    /**
     * Parses both colours with Color.parseColor, which throws IllegalArgumentException on a string
     * it cannot read. It then draws an oval with a 1-pixel stroke on tvIcon, so tvIcon must
     * already point at the target view.
     */
    public void setBackGroundColor(String bgColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(1, Color.parseColor(strokeColor));
        drawable.setCornerRadius(1);
        drawable.setColor(Color.parseColor(bgColor));
        // Below API 16 View.setBackground is not available, so the older setBackgroundDrawable is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvIcon.setBackgroundDrawable(drawable);
        } else {
            tvIcon.setBackground(drawable);
        }
    }

    /**
     * Same drawing as the String overload, but takes resolved ARGB ints such as those
     * onBindViewHolder gets from getColor.
     */
    public void setBackGroundColor(int bgColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(1);
        drawable.setColor(bgColor);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvIcon.setBackgroundDrawable(drawable);
        } else {
            tvIcon.setBackground(drawable);
        }
    }


    /**
     * Shows a confirmation with the given message. The dialog is built on the context argument,
     * but OK finishes the adapter's own context field, cast to Activity, and then kills the
     * current process.
     */
    public void exit(final Context context, String message) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.themedailog);
            // Touches outside do not close it; only the two buttons act.
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_title = dialog.findViewById(R.id.txt_title);
            Button btn_OK = dialog.findViewById(R.id.btn_OK);
            txt_title.setText(message);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            btn_OK.setText("Ok");

            btn_cancel.setText("Cancel");

            btn_OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((Activity) MoveIndicatorEntry.this.context).finish();
                        // Killing the process ends everything running in it, not only the finished
                        // activity.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                    }
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            // Shown only if not already showing. Any exception from building or showing the dialog
            // is caught and ignored, leaving no dialog on screen.
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
        }

    }
}
