/*
 * Holds plain int attribute constants plus a shared two-element id array.
 */
package app.resources2;

public final class AttrIds {
    public static final int attrIdZero = 0;
    public static final int attrIdOne = 1;
    public static final int[] attrIdArray = {
            2130969807, 2130969808
    };
}
