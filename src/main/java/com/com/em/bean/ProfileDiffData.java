/*
 * Holds three Strings, a title and two descriptions, each empty until set. The accessor names
 * differ from the field names: desc_one is read and written through getDescOne and setDescOne, and
 * desc_two through getDescTwo and setDescTwo.
 */
package com.com.em.bean;

public class ProfileDiffData {

    private String titalData = "";

    private String desc_one = "";

    private String desc_two = "";

    public String getTitalData() {
        return titalData;
    }

    public void setTitalData(String titalData) {
        this.titalData = titalData;
    }

    public String getDescOne() {
        return desc_one;
    }

    public void setDescOne(String desc_one) {
        this.desc_one = desc_one;
    }

    public String getDescTwo() {
        return desc_two;
    }

    public void setDescTwo(String desc_two) {
        this.desc_two = desc_two;
    }

}
