/*
 * Shows a searchable country picker in a dialog and builds a sorted list of country names from the
 * device locales. country_Dialog takes the context and the full country list. It shows the whole
 * list at once, then on each edit of the search box builds a filtered copy and installs a new
 * adapter for it. The adapter receives the dialog and progress bar along with a mode flag: 1 for
 * the first full list, 0 for search results.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Country_list_international;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class Country_List_Dialog {

  ProgressBar progress_bar;
  Dialog dialog;
  RecyclerView recyclerview;
  /**
   * Holds the last lowercased search text. It starts empty, and an empty query matches every
   * country.
   */
  String query = "";
  private EditText searchData;
  private ArrayList<CountryModel> countryListData;
  ArrayList<CountryModel> countryListDataSearch;
  Adapter_Country_list_international adapter_country_list;
  Context cn;
  LinearLayoutManager linearLayoutManager;


  /**
   * Any exception thrown while building the dialog is caught and dropped, so in that case the
   * dialog does not appear.
   */
  public void country_Dialog(Context context, final ArrayList<CountryModel> countryListName) {
    try {
      this.countryListData = countryListName;
      cn = context;
      dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setContentView(R.layout.country_list_dialog_layout);
      // Taps outside the dialog do not close it; the cancel image dismisses it.
      dialog.setCanceledOnTouchOutside(false);

      recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);

      ImageView cancel_image = (ImageView) dialog.findViewById(R.id.img_cancel);

      progress_bar = (ProgressBar) dialog.findViewById(R.id.progress_bar);

      searchData = (EditText) dialog.findViewById(R.id.searchData);

      linearLayoutManager = new LinearLayoutManager(context);

      searchData.setHint(Constants.search_country);

      recyclerview.setLayoutManager(linearLayoutManager);

      cancel_image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });

      // With a null or empty list no adapter is set, and the list area stays blank, since no
      // search can find a match either.
      if (countryListName != null && countryListName.size() > 0) {
        adapter_country_list =
            new Adapter_Country_list_international(context, countryListName, dialog, progress_bar,
                1);
        recyclerview.setAdapter(adapter_country_list);
      }


      if (Device_info.isTablet(context)) {
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

      } else {
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);

      }


      searchData.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // Both sides are lowercased with the default locale, so matching is a case-insensitive
          // substring test: "IN" matches both "India" and "Finland". Clearing the field matches
          // every name again, but they are shown with flag 0 rather than 1.
          query = s.toString().toLowerCase();
          // A new list is built on each edit, and the filter reads the countryListName parameter,
          // not the countryListData field.
          countryListDataSearch = new ArrayList<>();
          if (countryListName != null && countryListName.size() > 0) {
            for (int i = 0; i < countryListName.size(); i++) {
              if (countryListName.get(i).getCountryName().toLowerCase().contains(query)) {
                countryListDataSearch.add(countryListName.get(i));
              }
            }
          }
          // When nothing matches, the adapter is removed, so the list area is cleared.
          if (countryListDataSearch != null && countryListDataSearch.size() > 0) {
            adapter_country_list =
                new Adapter_Country_list_international(context, countryListDataSearch, dialog,
                    progress_bar, 0);
            recyclerview.setAdapter(adapter_country_list);
          } else {
            recyclerview.setAdapter(null);
          }


        }
      });

      dialog.show();

    } catch (Exception e) {


    }
  }

  /**
   * Collects each distinct, non-blank country display name from the available locales, named in
   * the default locale's language. It sorts them in String natural order and prints each one to
   * standard output. Locales for English and Spanish in the United States both give the same name,
   * which is added only once. A language-only locale gives an empty name and is skipped. The
   * context argument is not used.
   */
  public ArrayList<String> country_list(Context context) {


    Locale[] locale = Locale.getAvailableLocales();
    ArrayList<String> countries = new ArrayList<String>();
    String country;
    for (Locale loc : locale) {
      country = loc.getDisplayCountry();
      if (country.trim().length() > 0 && !countries.contains(country)) {
        countries.add(country);
      }
    }
    Collections.sort(countries);
    for (String country_name : countries) {
      System.out.println(country_name);
    }
    return countries;
  }

}
