package com.mellaren.sun.mivinex.business;

import java.util.ArrayList;

/**
 * The class to get and set the user progress subjectwise
 */
public class ProgressInfo {

    /**
     * One static list shared process-wide; its contents persist until replaced or cleared.
     */
    public static ArrayList<SubjectInfo> progress = new ArrayList<>();
}
