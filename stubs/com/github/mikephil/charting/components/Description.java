/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the chart's description text. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
