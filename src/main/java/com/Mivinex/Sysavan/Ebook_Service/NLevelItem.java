package com.Mivinex.Sysavan.Ebook_Service;

import android.view.View;

/**
 * An entry of the NLevelAdapter's list: its parent entry (null at the top), whether it is
 * expanded, and the view that shows it.
 */
public class NLevelItem implements NLevelListItem {
    private final NLevelItem parent;
    private final NLevelView nLevelView;
    private boolean isExpanded = false;

    public NLevelItem(NLevelItem parent, NLevelView nLevelView) {
        this.parent = parent;
        this.nLevelView = nLevelView;
    }

    @Override
    public View getView() {
        return nLevelView.getView(this);
    }

    @Override
    public NLevelListItem getParent() {
        return parent;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void toggle() {
        isExpanded = !isExpanded;
    }
}
