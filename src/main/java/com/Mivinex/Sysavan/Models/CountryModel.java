package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CountryModel implements Serializable {
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("image_url")
    private String imageUrl;

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
