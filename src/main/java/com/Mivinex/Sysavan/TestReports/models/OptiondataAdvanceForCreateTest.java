/*
 * Bundles a list of right options, a list of attempted options and a section-wise flag as
 * serializable data. There is no no-argument constructor, so every instance must be built with all
 * three values at once. The lists are stored as given, without copying, and may be null.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;
import java.util.ArrayList;

public class OptiondataAdvanceForCreateTest implements Serializable {

    private ArrayList<ModelOptionForCreateTest> right_option;
    private ArrayList<ModelOptionForCreateTest> attempted_option;

    /**
     * The flag is package-private, so code in the same package can read or change it without going
     * through isSectionWise or setSectionWise.
     */
    boolean isSectionWise;


    public OptiondataAdvanceForCreateTest(ArrayList<ModelOptionForCreateTest> right_option, ArrayList<ModelOptionForCreateTest> attempted_option, boolean isSectionWise) {
        this.right_option = right_option;
        this.attempted_option = attempted_option;
        this.isSectionWise = isSectionWise;
    }

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    public ArrayList<ModelOptionForCreateTest> getRight_option() {
        return right_option;
    }

    public void setRight_option(ArrayList<ModelOptionForCreateTest> right_option) {
        this.right_option = right_option;
    }

    public ArrayList<ModelOptionForCreateTest> getAttempted_option() {
        return attempted_option;
    }

    public void setAttempted_option(ArrayList<ModelOptionForCreateTest> attempted_option) {
        this.attempted_option = attempted_option;
    }
}
