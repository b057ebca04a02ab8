/*
 * Shows a list of class entries (rack names) as rows the user can pick, then moves the user on to
 * the next screen for the picked class. Tapping a row stores its index in select_pos, rebinds
 * every row so only that row is highlighted, and marks the host screen's button as selected.
 * Tapping that button calls onNextClick with the stored index. onNextClick saves the class id and
 * name to shared preferences and the Singleton. It then either opens a stream dialog for four
 * listed rack ids, or starts an onboarding or sign-in activity chosen from PPUConstants flags and
 * finishes the current one. The context passed in must be an Activity, since the constructor and
 * the navigation code cast it.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Stream_Selection;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_After_OPT;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.OnboardingActivityNew;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

public class Adapter_ICSE extends RecyclerView.Adapter<Adapter_ICSE.MyViewHolder> {
    int lastPosition = -1;
    /**
     * Index of the highlighted row; onBindViewHolder compares every row's position against it, and
     * the button handler reads it at click time.
     */
    public int select_pos= 125;
    private ArrayList<Model_classData> values;
    ArrayList<ModelSubjectList> list_data=new ArrayList<>();
    /**
     * Receives the chosen rack id, with an empty first argument, just before the adapter moves on
     * to onboarding.
     */
    private Class_Selection_After_OPT classSelect;
    private Context mContext;
    /**
     * Screen size in pixels, read once in the constructor and passed only to the stream dialog.
     */
    private int width, height;
    SharedPreferences pref;
    String boardId;
    Intent intent;
    /**
     * Button owned by the host screen; this adapter drives both its selected state and its click
     * listener.
     */
    private Button login_with_otp_signup_btn;

    public Adapter_ICSE(Context context, ArrayList<Model_classData> values, Class_Selection_After_OPT classSelect, String boardId, Button login_with_otp_signup_btn) {
        this.mContext = context;
        this.values = values;
        this.classSelect = classSelect;
        this.boardId = boardId;
        // Casting to Activity throws ClassCastException if a non-Activity context is passed, so
        // the adapter can only be built from an Activity.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        this.width = point.x;
        this.height = point.y;

        // Kept so the stream dialog can be handed the same preferences object.
        pref = SharedPrefrences.getPreferences(mContext);
        this.login_with_otp_signup_btn = login_with_otp_signup_btn;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView class_txt, server_class_txt;
        LinearLayout main_linear_l;

        public MyViewHolder(View view) {
            super(view);
            class_txt = (TextView) view.findViewById(R.id.textview1);
            server_class_txt = (TextView) view.findViewById(R.id.textview2);
            main_linear_l = (LinearLayout) view.findViewById(R.id.main_linear_l);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_board_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final  int position) {
        holder.server_class_txt.setText(values.get(position).getRack_name());




        // The listener captures the position of this bind; a tap records it as the selection.
        holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    select_pos = position;
                    // Rebinding all rows lets the select_pos comparison below remove the old
                    // highlight and draw the new one.
                    notifyDataSetChanged();
                    for (Model_classData data : values) {
                        data.setSelected(false);
                    }
                    // Puts the host button in its selected state once any row has been tapped.
                    login_with_otp_signup_btn.setSelected(true);

                }}
            );

        // Each bind installs the listener again; it reads select_pos only when clicked, so
        // whichever listener was set last acts on the current selection.
        login_with_otp_signup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceeds only when select_pos names a row; with 10 rows, 9 passes and 10 is
                // ignored.
                if (select_pos >= 0 && select_pos < values.size()) {
                    onNextClick(select_pos);
                }
            }
        });

        // Both branches set the background and text colour, so a recycled view never keeps the
        // previous row's highlight.
        if (select_pos==position){
            holder.server_class_txt.setBackgroundResource(R.drawable.in_selected);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.white_color));
        }else {
            holder.server_class_txt.setBackgroundResource(R.drawable.in_class_unselected);
            holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.Grey_unselected));
        }

        holder.main_linear_l.setTag(position);
        lastPosition = position;


    }

    /**
     * Persists the chosen class, then either asks for a stream or leaves this screen; position
     * must be a valid index into values.
     */
    private void onNextClick(int position) {
        try {
            Singleton.getInstance().is_boardSelected = true;
            Singleton.getInstance().is_class_select = true;
            select_pos = position;
            Singleton.getInstance().rackId = values.get(position).getRack_id();


            // commit writes synchronously, so the saved class is stored before the next activity
            // starts.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            editor.putString(PPUConstants.USER_CLASS_ID, values.get(position).getRack_id());
            editor.putString(PPUConstants.USER_CLASS_NAME, values.get(position).getRack_name());
            // CLASS_POSITION receives the rack id, the same value as USER_CLASS_ID, rather than
            // the row index.
            editor.putString(PPUConstants.CLASS_POSITION, values.get(position).getRack_id());
            editor.commit();

            notifyDataSetChanged();


            // These classes need a stream choice before continuing
            if (values.get(position).getRack_id().equalsIgnoreCase("393794") || values.get(position).getRack_id().equalsIgnoreCase("393795") ||
                    values.get(position).getRack_id().equalsIgnoreCase("37") || values.get(position).getRack_id().equalsIgnoreCase("38")) {
                // The current activity stays open here; the dialog takes over with the rack id,
                // row index and board id.
                new Stream_Selection().ShowStreamDailog(mContext, pref, height, width, 0, values.get(position).getRack_id(), "",position, boardId);
            } else {


                Bundle params = new Bundle();


                // Modes "1" and "2" differ from every other mode only in the sign-in screen used
                // when fromScreenWeCome is 1: Sign_in_new_main rather than Sign_In_New. Any other
                // fromScreenWeCome value goes to onboarding in both branches.
                if (!(PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2"))) {
                    if (PPUConstants.fromScreenWeCome !=1) {
                        // The callback runs before the activity is finished, so the host still
                        // receives the selection.
                        classSelect.class_selection("", values.get(position).getRack_id());
                        Intent intent = new Intent(mContext, OnboardingActivityNew.class);
                        intent.putExtra("fromback", Activity_SelectBoard_Class.fromback);
                        intent.putExtra("phn_no", Activity_SelectBoard_Class.phn_no);
                        intent.putExtra("extingdevice_with_new_number", Activity_SelectBoard_Class.extingdevice_with_new_number);
                        intent.putExtra("country_code", Activity_SelectBoard_Class.country_code);
                        intent.putExtra("country_short_name", Activity_SelectBoard_Class.country_short_name);
                        intent.putExtra("other_country_mob", Activity_SelectBoard_Class.other_country_mob);
                        intent.putExtra("countryId", Activity_SelectBoard_Class.country_Id);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        ((Activity) mContext).finish();
                    } else {
                        Intent intent = new Intent(mContext, Sign_In_New.class);
                        intent.putExtra("fromback", Activity_SelectBoard_Class.fromback);
                        intent.putExtra("phn_no", Activity_SelectBoard_Class.phn_no);
                        intent.putExtra("extingdevice_with_new_number", Activity_SelectBoard_Class.extingdevice_with_new_number);
                        intent.putExtra("country_code", Activity_SelectBoard_Class.country_code);
                        intent.putExtra("country_short_name", Activity_SelectBoard_Class.country_short_name);
                        intent.putExtra("other_country_mob", Activity_SelectBoard_Class.other_country_mob);
                        intent.putExtra("countryId", Activity_SelectBoard_Class.country_Id);
                        // Only this path clears the task, so back cannot return to the board and
                        // class screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        ((Activity) mContext).finish();
                    }
                } else {

                    if (PPUConstants.fromScreenWeCome !=1) {
                        classSelect.class_selection("", values.get(position).getRack_id());
                        Intent intent = new Intent(mContext, OnboardingActivityNew.class);
                        intent.putExtra("fromback", Activity_SelectBoard_Class.fromback);
                        intent.putExtra("phn_no", Activity_SelectBoard_Class.phn_no);
                        intent.putExtra("extingdevice_with_new_number", Activity_SelectBoard_Class.extingdevice_with_new_number);
                        intent.putExtra("country_code", Activity_SelectBoard_Class.country_code);
                        intent.putExtra("country_short_name", Activity_SelectBoard_Class.country_short_name);
                        intent.putExtra("other_country_mob", Activity_SelectBoard_Class.other_country_mob);
                        intent.putExtra("countryId", Activity_SelectBoard_Class.country_Id);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        ((Activity) mContext).finish();
                    } else {
                        Intent intent = new Intent(mContext, Sign_in_new_main.class);
                        intent.putExtra("fromback", Activity_SelectBoard_Class.fromback);
                        intent.putExtra("phn_no", Activity_SelectBoard_Class.phn_no);
                        intent.putExtra("extingdevice_with_new_number", Activity_SelectBoard_Class.extingdevice_with_new_number);
                        intent.putExtra("country_code", Activity_SelectBoard_Class.country_code);
                        intent.putExtra("country_short_name", Activity_SelectBoard_Class.country_short_name);
                        intent.putExtra("other_country_mob", Activity_SelectBoard_Class.other_country_mob);
                        intent.putExtra("countryId", Activity_SelectBoard_Class.country_Id);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        ((Activity) mContext).finish();
                    }

                }
            }


        } catch (Exception e) {
            // Any exception, including a failed cast, is only printed; preferences and Singleton
            // fields written before it stay changed, and the user remains on this screen.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

}
