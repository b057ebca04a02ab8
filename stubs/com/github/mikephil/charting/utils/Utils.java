/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the class that the code imports (it calls none of its members). */
package com.github.mikephil.charting.utils;

public abstract class Utils {
}
