/*
 * Shows a list of classes as rows with a name and a radio button, and reports a tap on either to
 * the host through onClassSelected with the row position. The row whose position equals
 * lastCheckedPosition, which starts as the selected_class passed in, is drawn checked. Binding
 * that row also stores its position and a selected flag in the shared Singleton, so those globals
 * are set again every time it is bound. IsClassuse is a separate helper that reads usage history
 * for a user and standard from the local database into a Model_UsesClass.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.EMTestPrepDataBaseValues;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Interface.Class_Selection_Interface;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Models.Model_UsesClass;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

public class Adapter_ClassSelection_Dashboard extends RecyclerView.Adapter<Adapter_ClassSelection_Dashboard.MyViewHolder> {


    Context context;
    ArrayList<ClassModel> classList;
    int selected_class;
    String user_id = "";
    private ArrayList<Model_UserSubscription> subscription_list;
    SharedPreferences pref_sub;
    MyDataBaseManager_PPU dbhlpr;
    /**
     * Row drawn checked, or -1 for none; within this class it is only assigned in the constructor,
     * so taps do not move it.
     */
    private int lastCheckedPosition = -1;
    Class_Selection_Interface classAndStreamSelectionInterface;
    AlertDialog dialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parent_layout, seekbar_layout;
        RadioButton radioButton;
        TextView class_txt, trial_txt;
        SeekBar seekBar;

        public MyViewHolder(View view) {
            super(view);

            parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
            seekbar_layout = (LinearLayout) view.findViewById(R.id.seekbar_layout);
            radioButton = (RadioButton) view.findViewById(R.id.radio_btn);
            class_txt = (TextView) view.findViewById(R.id.class_txt);
            trial_txt = (TextView) view.findViewById(R.id.trial_txt);
            seekBar = (SeekBar) view.findViewById(R.id.seekbar);
            // The seek bar is made non-interactive, so it can only display a value and never takes
            // touch or focus.
            seekBar.setClickable(false);
            seekBar.setFocusable(false);
            seekBar.setEnabled(false);
        }


    }

    public Adapter_ClassSelection_Dashboard(Context context, Class_Selection_Interface classAndStreamSelectionInterface, ArrayList<ClassModel> classList, int selected_class) {
        this.context = context;
        this.classList = classList;
        this.selected_class = selected_class;
        // selected_class is used as an adapter index, so it must be a position in classList (0 to
        // size-1) for any row to appear checked.
        this.lastCheckedPosition = selected_class;
        dbhlpr = new MyDataBaseManager_PPU(context);
        this.user_id = user_id;
        this.classAndStreamSelectionInterface = classAndStreamSelectionInterface;
        this.dialog = dialog;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_dialog_row_dashboard, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.class_txt.setText(classList.get(position).getRack_name());


        holder.class_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks only this row's radio; other rows are not unchecked here and change
                // only when rebound against lastCheckedPosition.
                holder.radioButton.setChecked(true);
                classAndStreamSelectionInterface.onClassSelected(position);
            }
        });

        // Only the row at lastCheckedPosition is checked; every other row is explicitly unchecked,
        // because recycled holders keep the checked state of the row they last showed.
        if (lastCheckedPosition == position) {

            // A side effect of binding: with selected_class 2, binding row 2 sets class_position
            // to 2 and is_class_selected to true.
            Singleton.getInstance().class_position = position;
            Singleton.getInstance().is_class_selected = true;
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);

        }


        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.radioButton.setChecked(true);
                classAndStreamSelectionInterface.onClassSelected(position);
            }
        });


        // Stores the adapter position on the row so code holding the view can recover which class
        // it shows.
        holder.parent_layout.setTag(position);
    }


    @Override
    public int getItemCount() {
        return classList.size();
    }

    /**
     * Walks every matching row and builds a new model for each, so the result holds the values of
     * the last row only. It returns null when there are no rows or when any exception is caught.
     */
    public Model_UsesClass IsClassuse(String _Usese_standard, String user_id) {
        Model_UsesClass modal = null;
        Cursor mCursor = null;
        try {
            mCursor = dbhlpr.IsExitUsese_Class_History(user_id, _Usese_standard);
            // If the helper returns a null cursor, this call throws a NullPointerException, which
            // is caught below, and null is returned.
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                while (!mCursor.isAfterLast()) {
                    modal = new Model_UsesClass();

                    modal.setGroup_strem(mCursor.getString(mCursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_STREAM)));
                    modal.setUser_id(mCursor.getString(mCursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_USER_IDE)));
                    modal.setUsage(mCursor.getString(mCursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_CONSUME_VALUE)));
                    modal.setClass_id(mCursor.getString(mCursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_CLASS_ID)));
                    modal.setBoard_id(mCursor.getString(mCursor
                            .getColumnIndex(EMTestPrepDataBaseValues.USESCLASS_BOARD_ID)));
                    mCursor.moveToNext();
                }
                mCursor.close();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on the paths that skip the close above, such as zero rows or an
            // exception thrown while reading columns.
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return modal;
    }

}
