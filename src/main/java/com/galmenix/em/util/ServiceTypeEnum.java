/*
 * Names each service type by a constant whose toString returns the string passed to its
 * constructor, not the constant name.
 */
package com.galmenix.em.util;

public enum ServiceTypeEnum {

    ONE("file"),
    TWO("crs-title"),
    THREE("crs"),
    FOUR("question"),
    FIVE("paper"),
    SIX("test-multi"),
    SEVEN("test"),
    EIGHT("lo"),
    NINE("gsg"),
    TEN("ebook"),
    ELEVEN("LMS"),
    TWELVE("work sheet"),
    THIRTEEN("question_answer"),
    FOURTEEN("json_activity"),
    /**
     * SEVEN and SIXTEEN both return "test", so that string alone cannot tell them apart.
     */
    SIXTEEN("test"),
    SEVENTEEN("playhub"),
    EIGHTEEN("jam"),
    NINETEEN("iv")
    ;


    private final String service_type;

    private ServiceTypeEnum(String service_type) {
        this.service_type = service_type;
    }

    public String toString() {
        return this.service_type;
    }


}
