/*
 * Static constants shared by the test screens: language codes, a flow switch, and integer
 * text-style codes that callers such as the start-test dialog pass to the font manager to pick a
 * font weight.
 */
package com.torvirix;

public class ConstantsTestEngine {

    /**
     * Mutable at runtime, unlike the constants around it; it starts at the English code.
     */
    public static String languageCode_new = "01";

    public static final String LANGUAGE_CODE_ENGLISH = "01";
    public static final String LANGUAGE_CODE_HINDI = "02";

    //Switch test flow from new to old
    public static final boolean isOldWeeklyTestFlow = false;


    /**
     * Weight codes 1 to 3; the category codes below reuse the same numbers, so a receiver must
     * know which group a value came from.
     */
    public static final int TEXT_TYPE_BOLD = 1;
    public static final int TEXT_TYPE_SEMI_BOLD = 2;
    public static final int TEXT_TYPE_REGULAR = 3;

    public static final int TEXT_TYPE_CAT_1 = 1;
    public static final int TEXT_TYPE_CAT_2 = 2;
    public static final int TEXT_TYPE_CAT_3 = 3;
    public static final int TEXT_TYPE_CAT_4 = 4;
    public static final int TEXT_TYPE_CAT_5 = 5;
    public static final int TEXT_TYPE_CAT_6 = 6;
    public static final int TEXT_TYPE_CAT_7 = 7;
    public static final int TEXT_TYPE_CAT_8 = 8;
    public static final int TEXT_TYPE_CAT_9 = 9;
    public static final int TEXT_TYPE_CAT_10 = 10;
    public static final int TEXT_TYPE_CAT_11 = 11;
    public static final int TEXT_TYPE_CAT_12 = 12;
    public static final int TEXT_TYPE_CAT_13 = 13;
    public static final int TEXT_TYPE_CAT_14 = 14;
    public static final int TEXT_TYPE_CAT_15 = 15;
    public static final int TEXT_TYPE_CAT_16 = 16;
    public static final int TEXT_TYPE_CAT_17 = 17;
    public static final int TEXT_TYPE_CAT_18 = 18;
    public static final int TEXT_TYPE_CAT_19 = 19;
    public static final int TEXT_TYPE_CAT_20 = 20;
    public static final int TEXT_TYPE_CAT_21 = 21;

}
