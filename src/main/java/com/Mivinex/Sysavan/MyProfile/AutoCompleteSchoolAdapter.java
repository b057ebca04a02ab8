/*
 * Supplies school suggestions to an auto-complete view, with each row showing a school's name and
 * address from the SchoolModel list passed in. The count and the items come from that list, not
 * from ArrayAdapter's own storage, since super is given no items. getView reuses or inflates the
 * row layout, fills it from getItem and the list, and applies fonts. The list is stored by
 * reference, so later changes the caller makes to it show on the next getCount or getView.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Mivinex.Sysavan.Models.SchoolModel;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class AutoCompleteSchoolAdapter extends ArrayAdapter<String> {
    private ArrayList<SchoolModel> modelListAll;
    private Context context;
    private int resource;
    /**
     * This list is the only source for the row count, names and addresses. A null or empty list
     * yields zero rows.
     */
    private ArrayList<SchoolModel> modelList;
    private boolean isFirstTime;

    /**
     * LAYOUT_TO_BE_INFLATED is passed to ArrayAdapter and also kept as resource for getView to
     * inflate. That layout must contain tvCustomer and tvCustomer2.
     */
    public AutoCompleteSchoolAdapter(Context context, final int LAYOUT_TO_BE_INFLATED, final ArrayList<SchoolModel> selectAnswerList, String selectString) {
        super(context, LAYOUT_TO_BE_INFLATED);
        this.context = context;
        this.resource = LAYOUT_TO_BE_INFLATED;
        modelList = selectAnswerList;
        isFirstTime = true;
    }

    public int getCount() {
        if (modelList != null && modelList.size() > 0) {
            return modelList.size();
        }
        return 0;
    }

    /**
     * Never returns null. It returns an empty string when position is negative or past the end, or
     * when the list, the entry or the name is null. For example, on a two-item list getItem(2)
     * yields "".
     */
    public String getItem(int position) {

        String schoolName = "";
        try {
            if (position >= 0
                    && modelList != null && modelList.size() > position
                    && modelList.get(position) != null
                    && modelList.get(position).getSchoolName() != null) {
                schoolName = modelList.get(position).getSchoolName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return schoolName;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(resource, parent, false);
            }
            String model = getItem(position);

            TextView name = (TextView) convertView.findViewById(R.id.tvCustomer);
            TextView address = (TextView) convertView.findViewById(R.id.tvCustomer2);

            if (model == null) {
                model = "";
            }

            name.setText(model);
            String schooladdress = "";
            // A null address becomes an empty string. A null entry at this position throws here
            // and is caught below, so the row is returned as bound so far.
            if (modelList != null && modelList.size() > position) {
                if (modelList.get(position).getSchool_address() != null) {
                    schooladdress = modelList.get(position).getSchool_address();
                }
            }
            address.setText(schooladdress);
            // Fonts are applied on every bind, so reused rows are restyled as well.
            GenericFontManager.setFontFamily(context, name, 2);
            GenericFontManager.setFontFamily(context, address, 3);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
