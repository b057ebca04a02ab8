/*
 * Lists a package's subjects with checkboxes and caps how many may be ticked at the count passed
 * in. Each accepted tick sets checkBoxState for the row, raises the static select_count and
 * appends the subject id plus a comma to Singleton.package_subject_id; unticking reverses all
 * three. For an already purchased package, subjects in the purchased id list are refused. When
 * subjects are already added, the checkboxes are hidden and the Singleton id is set to the
 * purchased unique id instead.
 */
package com.Mivinex.Sysavan.Adapters;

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
import com.Mivinex.Sysavan.Models.Model_packageSubject;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Adapter_Package_Subject extends RecyclerView.Adapter<Adapter_Package_Subject.ViewHolder> {

    private ArrayList<Model_packageSubject> values;
    private int rowLayout;
    private Context mContext;
    /**
     * Static: selct_subCount is the allowed number of ticks and select_count the current number;
     * the constructor leaves select_count as it was.
     */
    public static int selct_subCount, select_count;
    /**
     * Tick state per adapter position, so a recycled row is redrawn with its own state rather than
     * the previous row's.
     */
    boolean[] checkBoxState;
    Intent intent;
    String is_subjAdded = "";
    String is_purchased = "";
    String subject_purchasedList = "";
    String unique_purchased_id = "";

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txt_subjectname;
        CheckBox singleitemCheckBox;

        public ViewHolder(View v) {
            super(v);
            txt_subjectname = (TextView) v.findViewById(R.id.singleitemId);
            singleitemCheckBox = (CheckBox) v.findViewById(R.id.singleitemCheckBox);

            if (is_subjAdded.equalsIgnoreCase("yes")) {
                singleitemCheckBox.setVisibility(View.GONE);
            } else {
                singleitemCheckBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            int itemPosition = Integer.parseInt(v.getTag().toString());
            Bundle extras = new Bundle();
        }
    }

    public Adapter_Package_Subject(int rowLayout, Context context, ArrayList<Model_packageSubject> values,
                                   String is_subjAdded, String subCount, String is_purchased, String subject_purchasedList
            , String unique_purchased_id) {
        this.rowLayout = rowLayout;
        mContext = context;
        this.values = values;
        this.checkBoxState = new boolean[values.size()];

        this.is_subjAdded = is_subjAdded;
        // An empty subCount keeps whatever limit the static field already holds; a non-numeric one
        // throws NumberFormatException.
        if (subCount.length() > 0)
            selct_subCount = Integer.parseInt(subCount);
        this.is_purchased = is_purchased;
        this.subject_purchasedList = subject_purchasedList;
        this.unique_purchased_id = unique_purchased_id;
    }

    @Override
    public Adapter_Package_Subject.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);

        v.setTag(i);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.txt_subjectname.setText(values.get(i).getSubject_name());
        viewHolder.singleitemCheckBox.setChecked(checkBoxState[i]);

        // Runs on every bind, so the id list is overwritten with the purchased unique id each time
        // a row is shown.
        if (is_subjAdded.equalsIgnoreCase("yes")) {
            Singleton.getInstance().package_subject_id = unique_purchased_id;
        }

        viewHolder.singleitemCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox chk = (CheckBox) v;

                if (chk.isChecked()) {

                    if (is_purchased.equalsIgnoreCase("no")) {
                        // The limit is checked before the increment: with a limit of 2 and two
                        // boxes ticked, a third tick is undone and the toast shown.
                        if (select_count == selct_subCount) {
                            Custom_Toast.showCustomAlert_temp("You can select any " + selct_subCount + " subject only", mContext);
                            viewHolder.singleitemCheckBox.setChecked(false);
                        } else {
                            select_count++;
                            checkBoxState[i] = true;
                            // Builds a comma-terminated list, e.g. "" then "12," then "12,15,".
                            Singleton.getInstance().package_subject_id = Singleton.getInstance().package_subject_id +
                                    values.get(i).getSubject_id() + ",";
                        }
                    } else {
                        // For a purchased package a tick is only handled when the purchased list
                        // is non-empty; otherwise the box stays ticked on screen without being
                        // counted or stored.
                        if (subject_purchasedList.length() > 0) {
                            // Matching is exact string equality on the comma-split ids, so "12"
                            // matches in "3,12" but "1" does not.
                            List<String> list = Arrays.asList(subject_purchasedList.split(","));

                            if (list.contains(values.get(i).getSubject_id())) {
                                viewHolder.singleitemCheckBox.setChecked(false);
                                Custom_Toast.showCustomAlert_temp("You have already purchased this subject. please select another subject.", mContext);
                            } else if (select_count == selct_subCount) {
                                Custom_Toast.showCustomAlert_temp("You can select any " + selct_subCount + " subject only", mContext);
                                viewHolder.singleitemCheckBox.setChecked(false);
                            } else {
                                select_count++;
                                checkBoxState[i] = true;
                                Singleton.getInstance().package_subject_id = Singleton.getInstance().package_subject_id +
                                        values.get(i).getSubject_id() + ",";
                            }
                        }
                    }

                } else {
                    // Unchecking decrements the count only for a stored check, and drops this
                    // subject's id from the Singleton list.
                    if (checkBoxState[i])
                        select_count--;
                    checkBoxState[i] = false;

                    String sub_id = values.get(i).getSubject_id();

                    String local_id = Singleton.getInstance().package_subject_id;
                    // The leading comma lets the first id match ",id," too: with "12,15," and
                    // sub_id "12", ",12,15," becomes ",15," and substring(1) leaves "15,". An id
                    // not in the list leaves it unchanged.
                    local_id = ("," + local_id).replace("," + sub_id + ",", ",").substring(1);

                    Singleton.getInstance().package_subject_id = "";
                    Singleton.getInstance().package_subject_id = Singleton.getInstance().package_subject_id + local_id;

                    System.out.println(Singleton.getInstance().package_subject_id);
                }

            }

        });

    }

    @Override
    public int getItemCount() {
        // Same as values.size(); a null list would already have failed in the constructor when
        // sizing checkBoxState.
        return values.size() > 0 ? values.size() : 0;
    }

}
