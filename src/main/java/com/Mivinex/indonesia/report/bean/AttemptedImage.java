package com.Mivinex.indonesia.report.bean;

/**
 * One image of a subjective answer: a URL or, for an answer not yet uploaded, the Base64 data.
 */
public class AttemptedImage {

    private String img_path;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
