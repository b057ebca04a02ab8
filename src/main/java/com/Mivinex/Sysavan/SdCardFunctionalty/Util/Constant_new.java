/*
 * Holds a mutable static board id string that every caller in the process shares.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Util;

public class Constant_new
{
    public static  String board_id = "2";

}
