package com.mellaren.sun.mivinex.enm;

/**
 * Values shared by the scheduler screens: the colour code of the subject the scheduler was
 * opened for.
 */
public enum ConstentEnum {
    ;
    public static String colorcode = "";
}
