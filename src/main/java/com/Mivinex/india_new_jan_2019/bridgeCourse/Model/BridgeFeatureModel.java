package com.Mivinex.india_new_jan_2019.bridgeCourse.Model;

/**
 * A feature of the bridge course shown on its intro screen: title, subtitle and icon.
 */
public class BridgeFeatureModel {

    private String title;
    private String subtitle;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
