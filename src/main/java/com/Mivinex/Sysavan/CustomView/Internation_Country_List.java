/*
 * Shows a searchable country picker in a dialog. country_Dialog lists the given CountryModel
 * entries in a RecyclerView through an adapter that also receives the dialog and its progress bar.
 * Each change to the search field is passed, lowercased, to the adapter's filter. country_list
 * builds a separate sorted list of country display names from the locales installed on the device.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Country_for_profile;
import com.Mivinex.Sysavan.LoginProcess.international_login_profile_update;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Each call to country_Dialog replaces the stored context, dialog and views with new ones.
 */
public class Internation_Country_List {



    Context cn;
    Dialog dialog;
    RecyclerView recyclerview;

    Adapter_Country_for_profile adapter_country_list;
    LinearLayoutManager linearLayoutManager;
    international_login_profile_update interContext;
    ProgressBar progress_bar;
    private ArrayList<CountryModel> countryListData;
    private EditText searchData;
    private String query = "";
    private ArrayList<CountryModel> countryListDataSearch;

    /**
     * Exceptions thrown while the dialog is being built are swallowed, so a failure shows nothing
     * and reports nothing.
     */
    public void country_Dialog(Context ct ,international_login_profile_update con,ArrayList<CountryModel> countryListData) {

        try {
            this.countryListData=countryListData;
            interContext = con;
            this.cn=ct;
             dialog = new Dialog(ct);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.country_list_dialog_layout);
            dialog.setCanceledOnTouchOutside(false);

            recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);
            progress_bar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
            searchData = dialog.findViewById(R.id.searchData);


            linearLayoutManager = new LinearLayoutManager(ct);
            recyclerview.setLayoutManager(linearLayoutManager);

            ImageView img_cancel=(ImageView)dialog.findViewById(R.id.img_cancel);
            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The adapter exists only for a non-empty list. For a null or empty list the
            // RecyclerView stays blank and the search watcher below does nothing.
            if(countryListData!=null&&countryListData.size()>0)
            {
                adapter_country_list = new Adapter_Country_for_profile(ct, con, countryListData, dialog, progress_bar);

                recyclerview.setAdapter(adapter_country_list);

            }
            // Tablets and phones get the same size here: full width, with height wrapping the
            // content.
            if (Device_info.isTablet(cn))
            {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            else
            {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            searchData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s,
                                              int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s,
                                          int start, int before, int count) {
                    // The query is lowercased before filtering, and the adapter's own filter
                    // decides how rows match.
                    if (adapter_country_list != null) {
                        adapter_country_list.getFilter().filter( s.toString().toLowerCase());
                        adapter_country_list.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            dialog.show();
        }catch (Exception e){}
    }
    /**
     * The ct argument is not used. Names come from the device's locales, in the default locale's
     * language.
     */
    public ArrayList<String> country_list( Context ct) {

        Locale[] locales = Locale.getAvailableLocales();
        ArrayList<String> countries = new ArrayList<String>();
        for (Locale locale : locales) {
            String country = locale.getDisplayCountry();
            // Locales that specify only a language have an empty display country and are skipped.
            // Many locales share a country, so duplicate names are dropped. For example, en_US and
            // es_US both add "United States" only once.
            if (country.trim().length()>0 && !countries.contains(country)) {
                countries.add(country);
            }
        }

        // The sort uses String natural order, which compares characters by code value and does not
        // use locale-aware collation.
        Collections.sort(countries);
        for (String country : countries) {
            System.out.println(country);
        }


        return countries;

    }
}
