/*
 * Callback told when a showcase view is detached and whether it was dismissed.
 */
package com.com.em.showcase;

import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;

public interface IDetachedListener {

    void onShowcaseDetached(MaterialShowcaseView showcaseView, boolean wasDismissed);
}
