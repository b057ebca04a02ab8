/*
 * A PopupWindow subclass with no added members or behaviour.
 */
package com.com.em.emannotate;

import android.widget.PopupWindow;

public class PopupWindowHelp extends PopupWindow {
}
