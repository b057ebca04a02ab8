package com.Mivinex.Sysavan.sma.models;

/**
 * One image of the device gallery: its file path and whether it is checked ("true" or "false").
 */
public class ImageModel {

    private String imagePath;
    private String checked;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

}
