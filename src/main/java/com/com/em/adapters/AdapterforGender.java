/*
 * Fills a spinner with a fixed array of gender labels, each shown in black in the profilegender
 * layout. getView builds the closed spinner's view and getDropDownView builds each row of the open
 * list, both indexing the array passed to the constructor.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ProfileBean;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class AdapterforGender extends ArrayAdapter {

    Context context;
    LicenseDbManager licensedbmanager;
    ArrayList<ProfileBean> listtoreadinfo;
    ArrayList<ProfileBean> listread;
    ProfileBean profilebean;
    String[] gender;

    public AdapterforGender(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // The array is kept here because both view methods read labels from it directly by
        // position.
        gender = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call, even when convertView is given. The label is also
        // truncated with an ellipsis so it stays on one line.
        View row = inflater.inflate(R.layout.profilegender, parent, false);
        TextView label = (TextView) row.findViewById(R.id.text_profile_gender);

        label.setText(gender[position]);
        label.setTextColor(Color.BLACK);
        // This single-argument form of setTextSize takes scaled pixels, so the size follows the
        // user's font-size setting.
        label.setTextSize(15);
        label.setEllipsize(TextUtils.TruncateAt.END);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The drop-down reuses a recycled row when one is offered and only inflates when
        // convertView is null.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.profilegender, parent, false);
        }
        LogEm.e("Em", "postion of select gender " + position);
        TextView label = (TextView) convertView.findViewById(R.id.text_profile_gender);

        label.setText(gender[position]);
        label.setTextColor(Color.BLACK);

        return convertView;
    }

}
