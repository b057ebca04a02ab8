/*
 * Plain holder pairing the strings myanswer and corectanswer. It has no Gson annotations and does
 * not compare the two.
 */
package com.Mivinex.indonesia.report.bean;

public class JawabdanBean {

    private String myanswer;
    private String corectanswer;

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }

    public String getCorectanswer() {
        return corectanswer;
    }

    public void setCorectanswer(String corectanswer) {
        this.corectanswer = corectanswer;
    }

    /**
     * This is the only constructor, so every instance gets both values at creation. Either may
     * still be null.
     */
    public JawabdanBean(String myanswer, String corectanswer) {
        this.myanswer = myanswer;
        this.corectanswer = corectanswer;
    }


}
