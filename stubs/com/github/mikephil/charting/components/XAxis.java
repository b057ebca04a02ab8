/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the x axis, its position and (2.x API) its label values. */
package com.github.mikephil.charting.components;

import java.util.List;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private List<String> values;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setSpaceBetweenLabels(int spaceCharacters) {
    }

    public void setAdjustXLabels(boolean enabled) {
    }
}
