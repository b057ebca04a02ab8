/*
 * Lists subjects in a RecyclerView with a checkbox per row and caps how many can be checked at
 * once at selct_subCount, three by default. Checked state is kept per position in a boolean array,
 * so recycled rows rebind with the right tick. The ids of checked subjects are kept in the shared
 * Singleton field package_subject_idtle as a comma-terminated string. That string is emptied when
 * the adapter is built, then appended to on each check and trimmed on each uncheck.
 */
package com.Mivinex.Sysavan.IntroduceOtherApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Models.ModelTecherList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

public class AdapterTleActivateSubject extends RecyclerView.Adapter<AdapterTleActivateSubject.ViewHolder>{




    private Context mContext;
    private ArrayList<ModelTecherList> values;
    Intent intent;
    /**
     * Sized to values.size() in the constructor, so the list must not grow afterwards or binding a
     * new position indexes past the array.
     */
    boolean checkBoxState[];
    /**
     * Number of currently checked boxes; raised on each accepted check and lowered on each
     * uncheck.
     */
    public int select_count;
    /**
     * Public cap on checked subjects; the limit toast quotes this value.
     */
    public int selct_subCount=3;
    private int rowLayout;

    /**
     * When it equals "yes", ignoring case, each ViewHolder created from then on hides its
     * checkbox; rows already created keep their visibility.
     */
    String is_subjAdded="";
    String subject_purchasedList="";
    String unique_purchased_id="";



    public AdapterTleActivateSubject(int rowLayout, Context context, ArrayList<ModelTecherList> values) {

        this.rowLayout=rowLayout;
        this.mContext = context;
        this.values = values;
        //values.size() for initializing
        checkBoxState=new boolean[values.size()];
        // Starts every new adapter with an empty id string so selections from an earlier instance
        // do not carry over.
        Singleton.getInstance().package_subject_idtle="";
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout,parent,false);
        // The tag stores the view type as an Integer; ViewHolder.onClick reads it back by parsing
        // its string form.
        view.setTag(viewType);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.txt_class_name.setText(values.get(position).getBoard_name()+" "+values.get(position).getClass_name());
        viewHolder.txt_subject_name.setText(values.get(position).getSubject_name());


        //this block for checkBox state
        viewHolder.singleitemCheckBox.setChecked(checkBoxState[position]);
        // An OnClickListener reacts only to user taps, so the programmatic setChecked during
        // rebinding does not change the count or the id string.
        viewHolder.singleitemCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {

                    // With three boxes already checked, a fourth tap shows the limit toast and
                    // unticks that box; the count stays at 3 and no id is added.
                    if(select_count==selct_subCount){
                        Custom_Toast.showCustomAlert_temp("You can select any "+selct_subCount+" subject only",mContext);
                        viewHolder.singleitemCheckBox.setChecked(false);
                    } else {
                        select_count++;
                        checkBoxState[position] = true;
                        // Each id is appended with a trailing comma; checking ids 4 then 11 gives
                        // "4,11,".
                        Singleton.getInstance().package_subject_idtle+=values.get(position).getSubject_id()+",";
                    }

                } else {
                    select_count--;
                    checkBoxState[position] = false;
                    // Match whole ids only, so removing "1" leaves "11" intact
                    String new_sub=(","+Singleton.getInstance().package_subject_idtle).replace(","+values.get(position).getSubject_id()+",",",").substring(1);
                    // Worked example: "4,11," with id 4 unchecked becomes ",4,11,", then ",11,",
                    // then "11," after dropping the leading comma.
                    Singleton.getInstance().package_subject_idtle="";
                    Singleton.getInstance().package_subject_idtle+=new_sub;

                    System.out.println(Singleton.getInstance().package_subject_idtle);
                }
                System.out.println("Singleton.getInstance().package_subject_idtle"+Singleton.getInstance().package_subject_idtle);

            }
        });



    }


    @Override
    public int getItemCount() {
        // Equals values.size(), since a size is never negative; an empty list shows no rows.
        return values.size() > 0 ? values.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_class_name,txt_subject_name;
        CheckBox singleitemCheckBox;


        public ViewHolder(View itemView) {
            super(itemView);

            txt_class_name = (TextView) itemView.findViewById(R.id.singleitemId);
            txt_subject_name = (TextView) itemView.findViewById(R.id.txt_info);
            singleitemCheckBox = (CheckBox) itemView.findViewById(R.id.singleitemCheckBox);

            // Visibility is decided once, when the holder is created, not on each bind.
            if(is_subjAdded.equalsIgnoreCase("yes")){
                singleitemCheckBox.setVisibility(View.GONE);
            }
            else {
                singleitemCheckBox.setVisibility(View.VISIBLE);
            }




        }

        @Override
        public void onClick(View view) {
            int position = Integer.parseInt(view.getTag().toString());
            Bundle b = new Bundle();



        }
    }

}
