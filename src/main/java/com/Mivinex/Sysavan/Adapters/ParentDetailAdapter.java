/*
 * Shows one row per stored parent or guardian, with a heading and prefilled name, email, mobile
 * number and city fields. Each holder hides the city block, sets the field hints from Constants
 * and applies font style 3 as it is created, and onBindViewHolder fills the heading and fields
 * from the ParentInfoModel at that position. Because the holder reads the adapter's context, it
 * can only be created through this adapter.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.ParentInfoModel;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class ParentDetailAdapter extends RecyclerView.Adapter<ParentDetailAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ParentInfoModel> parentList;

    public ParentDetailAdapter(Context context, ArrayList<ParentInfoModel> parentList) {
        this.context = context;
        this.parentList = parentList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_parent_detail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A type that is neither empty nor "1" is shown as given, e.g. "Mother"; "" or "1" shows
        // the guardian label instead, and a null type throws NullPointerException here.
        if (!parentList.get(position).getParentType().equalsIgnoreCase("") && !parentList.get(position).getParentType().equalsIgnoreCase("1")) {
            holder.parent_name.setText(parentList.get(position).getParentType());
        } else {
            holder.parent_name.setText(Constants.guardian);
        }

        // The model values are written straight into the edit fields; city_edt is filled even
        // though its block is hidden by the holder.
        holder.f_name_edt.setText(parentList.get(position).getParentName());
        holder.email.setText(parentList.get(position).getParentEmail());
        holder.mobile_no.setText(parentList.get(position).getParentMobileNumber());
        holder.city_edt.setText(parentList.get(position).getParentCity());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so a null list shows nothing instead of failing.
        if (parentList != null && parentList.size() > 0) {
            return parentList.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView parent_name;
        private EditText f_name_edt, email, mobile_no, city_edt;
        private LinearLayout city_layout1;
        private ImageView iv_icon;
        private TextInputLayout f_name_edt1, email_edt1, mobile_no_tl;

        public MyViewHolder(View itemView){
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            parent_name = itemView.findViewById(R.id.parent_name);
            f_name_edt = itemView.findViewById(R.id.f_name_edt);
            email = itemView.findViewById(R.id.email);
            mobile_no = itemView.findViewById(R.id.mobile_no);
            city_edt = itemView.findViewById(R.id.city_edt);
            city_layout1 = itemView.findViewById(R.id.city_layout1);
            f_name_edt1 = itemView.findViewById(R.id.f_name_edt1);
            email_edt1 = itemView.findViewById(R.id.email_edt1);
            mobile_no_tl = itemView.findViewById(R.id.mobile_no_tl);

            // Hidden once when the holder is created, so binding never needs to hide it again.
            city_layout1.setVisibility(View.GONE);

            // Hints are set on the TextInputLayout wrappers, not on the EditTexts, so they take
            // over the layout's own hints.
            f_name_edt1.setHint(Constants.name);
            email_edt1.setHint(Constants.title_email);
            mobile_no_tl.setHint(Constants.mobile_number);

            // Uses the outer adapter's context, which the constructor must have set before any
            // holder is created.
            GenericFontManager.setFontFamily(context, parent_name, 3);
            GenericFontManager.setFontFamily(context, f_name_edt, 3);
            GenericFontManager.setFontFamily(context, email, 3);
            GenericFontManager.setFontFamily(context, mobile_no, 3);
            GenericFontManager.setFontFamily(context, city_edt, 3);
        }
    }
}
