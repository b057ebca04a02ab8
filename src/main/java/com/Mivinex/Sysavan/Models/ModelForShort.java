/*
 * Plain holder pairing a name with a double value and two int resource ids, one for a background
 * and one for an image; the fields stay null or 0 until set.
 */
package com.Mivinex.Sysavan.Models;

public class ModelForShort {
    private String nameValue ;
    /**
     * A double, so fractional values such as 72.5 keep their fraction.
     */
    private double valueData;
    private int backGroundResource;
    private int imgResource;

    private String user_id;
    private String email;
    private String phone;
    private String profile_pic;

    public String getNameValue() {
        return nameValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public double getValueData() {
        return valueData;
    }

    public void setValueData(double valueData) {
        this.valueData = valueData;
    }

    public int getBackGroundResource() {
        return backGroundResource;
    }

    public void setBackGroundResource(int backGroundResource) {
        this.backGroundResource = backGroundResource;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }
}
