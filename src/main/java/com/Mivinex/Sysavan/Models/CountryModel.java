package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryModel implements Serializable {
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_short_name")
    private String countryShortName;
    @SerializedName("image_url")
    private String imageUrl;

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
