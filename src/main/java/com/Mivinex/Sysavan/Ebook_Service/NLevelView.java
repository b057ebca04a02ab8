/*
 * Turns one NLevelItem into the View that displays it.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import android.view.View;

public interface NLevelView {

    View getView(NLevelItem item);
}
