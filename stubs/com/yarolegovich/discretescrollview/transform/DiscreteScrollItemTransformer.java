/* Replacement for DiscreteScrollView's DiscreteScrollItemTransformer (served by no registry here): changes an item by its place, 0 at the centre, -1 or 1 one item away. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
