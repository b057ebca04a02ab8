/*
 * Maps each constant to a service-type string, which toString returns in place of the constant
 * name. SEVEN and SIXTEEN both give "test", so that string alone cannot tell them apart, and
 * Enum.valueOf still expects constant names such as "SEVEN", not these strings.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Util;

public enum ServiceTypeEnum
{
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
        SIXTEEN("test"),
        SEVENTEEN("playhub"),
        EIGHTEEN("jam"),
        NINETEEN("iv"),
        TWENTY("FLASH2HTML"),
        TWENTYONE("JEE_SCT"),
        TWENTYTWO("JEE_MCT"),
        TWENTYTHREE("JEE_QAP"),
        TWENTYTFOURE("JEE_MMT"),
        TWENTYTFIVE("COMMON_TEST"),
        TWENTYTSIX("JEE_PYQ");
        private final String service_type;

        private ServiceTypeEnum(String type)
        {
                service_type = type;
        }

        @Override
        public String toString()
        {
                return service_type;
        }

}
