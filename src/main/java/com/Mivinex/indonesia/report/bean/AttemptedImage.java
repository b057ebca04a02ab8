package com.Mivinex.indonesia.report.bean;

import java.io.Serializable;

/**
 * One image of a subjective answer: a URL or, for an answer not yet uploaded, the Base64 data.
 */
public class AttemptedImage implements Serializable {

    private String img_path;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
