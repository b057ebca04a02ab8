package com.Mivinex.Sysavan.Interface;

import com.Mivinex.Sysavan.Models.CountryModel;

import java.util.ArrayList;

public interface InterfaceCountrySelected {
    void countryPos(int position, ArrayList<CountryModel> countryList, int fromWhere);
}
