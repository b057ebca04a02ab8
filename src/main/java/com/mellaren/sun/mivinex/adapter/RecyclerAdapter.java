/*
 * Shows a list of McqTestBean test results as rows of the mcq_history layout, each with a
 * zero-padded serial number, difficulty level, date with a 12-hour time, percentage and a rating
 * band whose labels come from Constants_Hindi. ViewHolder finds each row's views once when the row
 * is inflated, and onBindViewHolder fills them for whichever position is being shown. Tapping a
 * row builds a DetailsFragment carrying the rack id, the row position and the level id, then swaps
 * it into container_body on the activity's back stack.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.DetailsFragment;
import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.db.beans.McqTestBean;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecyclerAdapter extends  RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    public SharedPreferences settings;
    Fragment fragment;

    FragmentActivity fragmentactivity;


    private ArrayList<McqTestBean> arraylisttestbean;

    private Context context;

    private int percentage,levelid;
    private String data;

    private Date start;

    static String  date = "",time = "";

    /**
     * The data string is the rack id; every row's detail fragment receives this same value under
     * the "Rackid" key.
     */
    public RecyclerAdapter(Context context, ArrayList<McqTestBean> listdata, String data, FragmentActivity Fragmentactivity) {
        this.context = context;
        this.arraylisttestbean = listdata;
        this.data = data;
        this.fragmentactivity = Fragmentactivity;
        Log.e("Em","rack id in adapter "+data);
    }

    @Override
    public int getItemCount() {
        return arraylisttestbean.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final McqTestBean mcqtestbean = arraylisttestbean.get(position);

        Log.e("Em","setid in recycler adapter "+mcqtestbean.getSetId());

        // Even and odd positions alternate between two background colours, giving striped rows
        // that stay correct as views are recycled.
        if (position % 2 == 0)
        {
            holder.linear_layout.setBackgroundColor(Color.parseColor("#E3E7E8"));
        }
        else
        {
            holder.linear_layout.setBackgroundColor(Color.parseColor("#ECF0F1"));
        }

        // Positions 0 to 8 get a leading "0", so rows one to nine read "01" to "09"; position 9
        // shows "10".
        if(position==0||position==1||position==2||position==3||position==4||position==5||position==6||position==7||position==8){
            holder.text_S_No.setText(Integer.toString(0)
                    + Integer.toString(position+1));
        }else {

            holder.text_S_No.setText(Integer.toString(position + 1));
        }

        // The levelid field is overwritten on every bind, so it holds the level of the most
        // recently bound row, not of any particular row.
        levelid = mcqtestbean.getLevelId();

        Log.e("Em","Constants_Hindi.txt_difficulty_level "+Constants_Hindi.txt_difficulty_level);
        // The level is prefixed with "0", so level 3 shows as "03".
        holder.text_Test_Level.setText(Constants_Hindi.txt_difficulty_level+" "+Integer.toString(0)
                + mcqtestbean.getLevelId());

        Log.e("Em","mcqtestbean.getSetDate() "+mcqtestbean.getSetDate());
        // getSetDate must hold a date and a time separated by a space; for "<date> 14:30:00",
        // datetime[1] is "14:30:00" and the row shows "<date> <at> 2:30pm". With no space,
        // datetime[1] throws an index error.
        String datetime[] = mcqtestbean.getSetDate().split(" ");
        holder.text_Test_Date.setText(datetime[0]+" "+Constants_Hindi.txt_at+" "+get12HourFormate(datetime[1]) );

          // getSetStatus must be numeric or parseDouble throws; the int cast then truncates, so
          // "69.9" becomes 69.
          double i = Double.parseDouble(mcqtestbean.getSetStatus());

        int percentage = (int)i;

        holder.text_Test_Level_01_percentage.setText(Integer.toString(percentage)+" %");

        Log.e("Em","percentage "+percentage);
        Log.e("Em","i "+i);

        // Bands are 60–70 Good, 71–80 Very good and 81–100 Excellent; anything else, including
        // below 60 or above 100, is Poor. For "70.5", the truncated value 70 gives Good.
        if (percentage>=60&&percentage<=70)
        {
            Log.e("Em","Good");
            holder.text_Test_Result.setText(Constants_Hindi.text_good);
        }
        else if(percentage>70&&percentage<=80)
        {
            Log.e("Em","Very good");
            holder.text_Test_Result.setText(Constants_Hindi.text_very_good);
        }
        else if(percentage>80&&percentage<=100)
        {
            Log.e("Em","Excellent");
            holder.text_Test_Result.setText(Constants_Hindi.text_excellent);
        }
        else
        {
            Log.e("Em","Poor");
            holder.text_Test_Result.setText(Constants_Hindi.text_poor);
        }

        // The listener captures position, mcqtestbean and data as they were at bind time, so the
        // click sends the values of the row that was bound.
        holder.linear_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                fragment = new DetailsFragment();
                if (fragment != null)
                {
                    DetailsFragment toolbandfragment = new DetailsFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("Rackid",data);
                    bundle.putInt("position",position);

                    bundle.putInt("levelid", mcqtestbean.getLevelId());

                    Log.e("Em","chapterTestRackId "+data);
                    toolbandfragment.setArguments(bundle);
                    replacefragment(toolbandfragment);
                    FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

                }

                Log.e("Em", "layout clicked!!");
            }
        });

    }

    /**
     * Replaces containerMp with the fragment under the given tag and records the expected
     * back-stack depth. Example: depth 2 gives 3. The commit raises the depth to 3, which the
     * listener ignores. A later Back drops it to 2, so the listener unregisters and pops once
     * more, to 1. This leaves both this entry and the one beneath it. If the depth grows instead,
     * the listener only unregisters.
     */
    public void performNoBackStackTransaction(final FragmentManager fragmentManager,
                                              String tag, Fragment fragment) {
        final int newBackStackLength = fragmentManager.getBackStackEntryCount() + 1;
        FragmentTransaction ft0 = fragmentManager.beginTransaction()
                .replace(R.id.containerMp, fragment , tag)
                .addToBackStack(tag);
        ft0.commit();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                int backStackLength = fragmentManager.getBackStackEntryCount();
                if (newBackStackLength == backStackLength) {

                } else {
                    fragmentManager.removeOnBackStackChangedListener(this);

                    if (newBackStackLength > backStackLength) {  // going back
                        fragmentManager.popBackStackImmediate();
                    }
                }
            };
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while still applying
        // the parent's layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_history, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    /**
     * Uses the FragmentActivity passed to the constructor for its fragment manager.
     * addToBackStack(null) lets Back return to the list. commitAllowingStateLoss lets the commit
     * go ahead even after the activity has saved its state, at the cost of the change being lost
     * if that state is restored.
     */
    private void replacefragment(DetailsFragment problemStatementFragment) {


        FragmentManager fragmentManager = fragmentactivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_body,problemStatementFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Turns a "HH:mm:ss" time into a lower-case 12-hour time, e.g. "09:05:00" becomes "9:05am" in
     * an English locale. Any parse failure returns an empty string rather than throwing.
     */
    public String get12HourFormate(String time )
    {
        try {
            SimpleDateFormat input = new SimpleDateFormat("HH:mm:ss");
            //mm a => a == AM/PM , small "a"
            SimpleDateFormat output = new SimpleDateFormat("h:mma");

            Date dt = input.parse(time);

            return output.format(dt).toLowerCase();

        } catch (Exception e) {
            return "";
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView text_Test_Level_01_percentage,text_S_No,text_Test_Result,text_Test_Level,text_Test_Date,txtSubChaProClassNameInHeader;
        public ImageView imageheader;

        public LinearLayout linear_layout;

        public ViewHolder(final View itemView) {
            super(itemView);


            // linear_second is the row's outer layout, so it is both the striped background and
            // the tap target set in onBindViewHolder.
            linear_layout =  (LinearLayout) itemView.findViewById(R.id.linear_second);
            text_Test_Level_01_percentage =  (TextView) itemView.findViewById(R.id.text_Test_Level_01_percentage);
            txtSubChaProClassNameInHeader = (TextView) itemView.findViewById(R.id.txtSubChaProClassNameInHeader);
            text_S_No = (TextView) itemView.findViewById(R.id.textS_No_01);
            text_Test_Level = (TextView) itemView.findViewById(R.id.text_Test_Level_01);
            text_Test_Result = (TextView) itemView.findViewById(R.id.text_Test_result1);
            text_Test_Date = (TextView) itemView.findViewById(R.id.text_Test_Date_01);


        }
    }
}
