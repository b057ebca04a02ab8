/*
 * Lists class (rack) names from Model_classData and drives an outside Button that commits the
 * choice. Tapping a row sets select_pos and selectedclassPosition, rotates the class arrow and
 * clears every item's selected flag. It also styles the Button as active and tells SchoolInfo
 * through setClassName. Tapping the Button runs onNextClick on the current select_pos. That saves
 * the chosen class and board ids and names to SharedPreferences, Singleton and
 * GlobalAppClass.studentObjSessionBean, then calls gotonextlevel with the index. The value 1999990
 * is sent to gotonextlevel instead when select_pos equals it or when saving throws.
 */
package com.Mivinex.Sysavan.LoginProcess.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.Fragment_For_ICSE;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.SchoolInfo;
import com.Mivinex.Sysavan.LoginProcess.School_info_Listener;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class Adapter_icse_new extends RecyclerView.Adapter<Adapter_icse_new.MyViewHolder> {

    String boardId;
    boolean selectedclassPosition;
    Intent intent;
    int lastPosition = -1;
    ArrayList<ModelSubjectList> list_data;
    /**
     * The 125 initializer is replaced by the constructor's select_pos argument.
     */
    public int select_pos = 125;
    private School_info_Listener listener;
    Fragment_For_ICSE classSelect;
    private Context mContext;
    private ArrayList<Model_classData> values;
    SharedPreferences pref;
    private Button login_with_otp_signup_btn;
    int width;
    int height;

    /**
     * Empty override: unlike the other adapters here, rows keep any running animation when
     * detached.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
    }

    public Adapter_icse_new(Context context, ArrayList<Model_classData> values, String type,
                            Button login_with_otp_signup_btn, int select_pos, boolean selectedclassPosition, School_info_Listener schoolInfo) {
        this.list_data = new ArrayList<ModelSubjectList>();
        this.select_pos = select_pos;
        this.listener = schoolInfo;
        this.mContext = context;
        this.values = values;
        this.selectedclassPosition = selectedclassPosition;
        pref = SharedPrefrences.getPreferences(mContext);
        this.login_with_otp_signup_btn = login_with_otp_signup_btn;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_board_class_language_adater, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            holder.server_class_txt.setText(values.get(position).getRack_name());
            holder.main_linear_l.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only select_pos decides what the Button later saves, so the last row tapped
                    // is the one committed.
                    select_pos = position;
                    notifyDataSetChanged();
                    selectedclassPosition = true;
                    listener.RotateArrowClass();
                    for (Model_classData item : values) {
                        item.setSelected(false);
                    }
                    // Gives the shared Button the gradient background and selected state once any
                    // row is tapped.
                    login_with_otp_signup_btn.setBackground(mContext.getResources().getDrawable(R.drawable.rectangular_gradient));
                    login_with_otp_signup_btn.setSelected(true);
                    ((SchoolInfo) mContext).setClassName(position, values.get(position).getRack_name(), select_pos);

                }
            });
            // When PPUConstants.list_class is non-empty, the Button is marked selected on every
            // bind, even before any row is tapped.
            if (PPUConstants.list_class.size() > 0) {
                login_with_otp_signup_btn.setSelected(true);
            }

            // The Button's listener is replaced on each bind. Each one calls this adapter's
            // onNextClick and reads select_pos when tapped, not when bound.
            login_with_otp_signup_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNextClick(select_pos);
                }
            });

            holder.main_linear_l.setTag(position);
            lastPosition = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return values.size();

    }

    private void onNextClick(int position) {
        // If any step throws, for example select_pos outside values, the catch sends
        // gotonextlevel(1999990) instead.
        try {
            this.select_pos = position;
            // Any position other than 1999990 is saved. Example: select_pos 2 takes
            // values.get(2)'s rack id, rack name, board id and board name.
            if (!(position == 1999990)) {
                Singleton.getInstance().is_boardSelected = true;
                Singleton.getInstance().is_class_select = true;
                // The same rack id goes into Singleton.rackId here and into both USER_CLASS_ID and
                // CLASS_POSITION below. CLASS_POSITION therefore holds the rack id, not the list
                // index.
                Singleton.getInstance().rackId = values.get(position).getRack_id();


                SharedPreferences.Editor edt = SharedPrefrences.setPreferences(mContext);
                edt.putString(PPUConstants.USER_CLASS_ID, values.get(position).getRack_id());
                edt.putString(PPUConstants.USER_CLASS_NAME, values.get(position).getRack_name());
                edt.putString(PPUConstants.CLASS_POSITION, values.get(position).getRack_id());
                edt.putString(PPUConstants.USER_BOARD_ID, values.get(position).getBoardIdData());
                edt.putString(PPUConstants.USER_BOARD_NAME, values.get(position).getBoardNameData());
                // commit writes synchronously, so the saved class and board are on disk before the
                // session bean is set and gotonextlevel runs.
                edt.commit();
                notifyDataSetChanged();
                // Mirrors the board and class just saved to preferences into the in-memory session
                // bean.
                GlobalAppClass.studentObjSessionBean.setSelected_board_id(values.get(position).getBoardIdData());
                GlobalAppClass.studentObjSessionBean.setSelected_board_name(values.get(position).getBoardNameData());

                GlobalAppClass.studentObjSessionBean.setSelected_class_id(values.get(position).getRack_id());
                GlobalAppClass.studentObjSessionBean.setSelected_class_name(values.get(position).getRack_name());

                ((SchoolInfo) mContext).gotonextlevel(position);
            } else {

                ((SchoolInfo) mContext).gotonextlevel(1999990);
            }
        } catch (Exception e) {
            ((SchoolInfo) mContext).gotonextlevel(1999990);
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView server_class_txt;
        LinearLayout main_linear_l;

        public MyViewHolder(View view) {
            super(view);
            server_class_txt = (TextView) view.findViewById(R.id.cbChapterItem);
            GenericFontManager.setFontFamily(mContext, server_class_txt, 3);
            main_linear_l = (LinearLayout) view.findViewById(R.id.main_linear_l);

        }

        public void clearAnimation() {
            // Guards against a null itemView before clearing its animation.
            if (itemView != null) {
                itemView.clearAnimation();
            }

        }
    }
}
