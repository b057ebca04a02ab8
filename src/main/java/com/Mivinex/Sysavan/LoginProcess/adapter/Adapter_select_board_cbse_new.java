/*
 * Shows a list of class rows and lets the user pick one, then saves that pick when an outside
 * button is pressed. Tapping a row stores its position in select_pos and rebinds every row, so
 * exactly one row shows the selected background and white text. Each bind also points the button's
 * click handler at onNextClick with the current select_pos, so the button always acts on the
 * latest tap. onNextClick writes the chosen row's ids and names to shared preferences and the
 * app-wide Singleton.
 */
package com.Mivinex.Sysavan.LoginProcess.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Adapter_select_board_cbse_new extends RecyclerView.Adapter<Adapter_select_board_cbse_new.MyViewHolder>{

        private SharedPreferences pref;
        int lastPosition = -1;
        // 1990 marks that no class has been selected yet
        public int select_pos = 1990;
        private ArrayList<Model_classData> values;
        private String boardId;
        private Context mContext;
        private Button login_with_otp_signup_btn;

        /**
         * Keeps the caller's list and button by reference, so later changes to either are seen by
         * this adapter.
         */
        public Adapter_select_board_cbse_new(Context context,ArrayList<Model_classData> values,String boardId,Button login_with_otp_signup_btn) {
            this.mContext = context;
            this.values = values;
            this.boardId=boardId;
            pref= SharedPrefrences.getPreferences(mContext);
            this.login_with_otp_signup_btn=login_with_otp_signup_btn;
        }



       public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView class_txt,server_class_txt;
            LinearLayout main_linear_l;
            public MyViewHolder(View view) {
                super(view);
                class_txt = (TextView) view.findViewById(R.id.textview1);
                server_class_txt=(TextView)view.findViewById(R.id.textview2);
                main_linear_l=(LinearLayout)view.findViewById(R.id.main_linear_l);

                GenericFontManager.setFontFamily(mContext,class_txt,2);
                GenericFontManager.setFontFamily(mContext,server_class_txt,2);

            }

            public void clearAnimation()
            {
                itemView.clearAnimation();
            }

            @Override
            public void onClick(View view) {
               
            }
       }

        @Override
        public Adapter_select_board_cbse_new.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inflt_board_row, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                // Only the second text view gets the row's name.
                holder.server_class_txt.setText(values.get(position).getRack_name());

                holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click handler captures this bind's position, so a tap on row 2 sets
                        // select_pos to 2.
                        select_pos = position;
                        // Rebinding every row lets the check below clear the old highlight and
                        // paint the new one.
                        notifyDataSetChanged();

                        // Every model's selected flag is cleared, whichever row was tapped.
                        for (Model_classData model_classData : values) {
                            model_classData.setSelected(false);
                        }

                        // Marks the outside button as selected once any row is picked.
                        login_with_otp_signup_btn.setSelected(true);
                    }
                });


                 // Each bind sets this handler again. Every handler it replaces did the same
                 // thing, so only the last one matters.
                 login_with_otp_signup_btn.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         onNextClick(select_pos);
                     }
                 });


                // A row is highlighted only when its position equals select_pos. While the 1990
                // sentinel is set, every row shows the unselected look.
                if (select_pos == position) {
                    holder.server_class_txt.setBackgroundResource(R.drawable.in_selected);
                    holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.white_color));
                } else {
                    holder.server_class_txt.setBackgroundResource(R.drawable.in_class_unselected);
                    holder.server_class_txt.setTextColor(mContext.getResources().getColor(R.color.Grey_unselected));
                }

                holder.main_linear_l.setTag(position);

                lastPosition = position;
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are shown and onNextClick always shows the
            // prompt.
            return (values != null) ? values.size():0;
        }

        @Override
        public void onViewDetachedFromWindow(final MyViewHolder holder) {
            holder.clearAnimation();
        }


/**
 * Stores the row at pos as the chosen class and board. Until a row is tapped, select_pos holds the
 * 1990 sentinel, so when pos is not a row the user is asked to pick one and nothing is written.
 */
private void onNextClick(int pos) {
    // The sentinel fails this check for any list shorter than 1991 rows. With 5 rows, 1990 >= 5
    // shows the prompt, but after a tap on row 2, 2 < 5 lets the save go ahead.
    if (pos >= getItemCount()) {
        Toast.makeText(mContext, Constants.please_select_class, Toast.LENGTH_SHORT).show();
        return;
    }
    try {
        // Both flags are raised before any value is stored, so the values and flags are only
        // partly set if a later step throws.
        Singleton.getInstance().is_boardSelected = true;
        Singleton.getInstance().is_class_select = true;
        select_pos = pos;
        Singleton.getInstance().rackId = values.get(pos).getRack_id();
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
        editor.putString(PPUConstants.USER_CLASS_ID, values.get(pos).getRack_id());
        editor.putString(PPUConstants.USER_CLASS_NAME, values.get(pos).getRack_name());
        // CLASS_POSITION gets the rack id, the same value as USER_CLASS_ID, not the row index.
        editor.putString(PPUConstants.CLASS_POSITION, values.get(pos).getRack_id());
        editor.putString(PPUConstants.USER_BOARD_ID, values.get(pos).getBoardIdData());
        editor.putString(PPUConstants.USER_BOARD_NAME, values.get(pos).getBoardNameData());
        // commit writes the values to storage before returning, so they can be read as soon as
        // this method ends.
        editor.commit();
        notifyDataSetChanged();
    } catch (Exception e) {
        e.printStackTrace();
    }
}


}
