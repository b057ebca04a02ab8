package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Internation_Country_List;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.MyProfile.ProfileDetailModel;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * Profile update for users outside the default country: mobile number with a country code chosen
 * from the country list, e-mail and city. The city comes from the address the profile screen
 * resolved (setAddressInfo / updateCity); submit saves it all through Update_Profile_Task.
 */
public class international_login_profile_update {
    private Context context;
    private Dialog dialog;
    private View mDialogView;
    private TextView txtCode;
    private EditText mobile_edt, et_email, city_edt;
    private String countryCode = "";
    private ArrayList<CountryModel> countryListData = new ArrayList<>();
    private ProfileDetailModel addressInfo = new ProfileDetailModel();

    /** The address the profile screen resolved, sent with the update. */
    public void setAddressInfo(ProfileDetailModel addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void updateCity(String cityName) {
        if (city_edt != null) {
            city_edt.setText(cityName);
        }
    }

    /** Called by the country list with the chosen entry. */
    public void countryPos(int position, ArrayList<CountryModel> countryList, int index) {
        countryCode = countryList.get(position).getCountryCode();
        txtCode.setText("+" + countryCode);
    }

    public void show_create_profile_Dialog(Context c, String mobileNo, String msg, int frm, String stdName,
                                           ArrayList<CountryModel> countryModels, Application application) {
        context = c;
        if (countryModels != null) {
            countryListData = countryModels;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        mDialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.in_dialog_createprofile, null);
        dialog.setContentView(mDialogView);

        TextView tvUpdateProfile = mDialogView.findViewById(R.id.tv_update_profile);
        TextView img_moveahead = mDialogView.findViewById(R.id.img_moveahead);
        txtCode = mDialogView.findViewById(R.id.txtCode);
        mobile_edt = mDialogView.findViewById(R.id.mobile_edt);
        et_email = mDialogView.findViewById(R.id.et_email);
        city_edt = mDialogView.findViewById(R.id.city_edt);
        tvUpdateProfile.setText(msg != null && msg.length() > 0 ? msg : Constants.update_profile);
        img_moveahead.setText(Constants.txt_submit);
        mobile_edt.setHint(Constants.enter_mobile_no);
        city_edt.setHint(Constants.city);
        if (mobileNo != null) {
            mobile_edt.setText(mobileNo);
        }
        countryCode = SharedPrefrences.getPreferences(context).getString(PPUConstants.COUNTY_CODE, "").replace("+", "");
        txtCode.setText("+" + countryCode);
        city_edt.setText(addressInfo.getReg_city_name());
        txtCode.setOnClickListener(v -> new Internation_Country_List().country_Dialog(context, this, countryListData));
        img_moveahead.setOnClickListener(v -> {
            String mobile = mobile_edt.getText().toString().trim();
            if (mobile.isEmpty()) {
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.please_enter_mobile_no);
            } else if (city_edt.getText().toString().trim().isEmpty()) {
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.enter_your_city);
            } else {
                String userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
                new Update_Profile_Task(context, "+" + countryCode, mobile, stdName, et_email.getText().toString().trim(), mDialogView,
                        dialog, userId, frm, city_edt.getText().toString().trim(), "", addressInfo.getCity_area(), "",
                        addressInfo.getState_names(), addressInfo.getFormatted_address()).execute();
            }
        });
        dialog.show();
    }
}
