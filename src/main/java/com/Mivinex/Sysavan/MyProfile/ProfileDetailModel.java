/*
 * Plain data holder for a location-based profile detail. It keeps coordinates as doubles, plus
 * country name, state names, country short name, formatted address, city area and registration
 * city name as strings. Each field has a getter and setter with no checks or conversion. Unset
 * numbers read 0.0 and unset strings read null.
 */
package com.Mivinex.Sysavan.MyProfile;

public class ProfileDetailModel {
    /**
     * Coordinates are stored exactly as set, with no range check.
     */
    private double latitude;
    private double longitude;
    private String country_name;
    private String state_names;
    private String country_short_name;
    private String formatted_address;
    private String city_area;
    private String reg_city_name;


    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getState_names() {
        return state_names;
    }

    public void setState_names(String state_names) {
        this.state_names = state_names;
    }

    public String getCountry_short_name() {
        return country_short_name;
    }

    public void setCountry_short_name(String country_short_name) {
        this.country_short_name = country_short_name;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getReg_city_name() {
        return reg_city_name;
    }

    public void setReg_city_name(String reg_city_name) {
        this.reg_city_name = reg_city_name;
    }
}
