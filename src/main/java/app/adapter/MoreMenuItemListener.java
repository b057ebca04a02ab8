/*
 * Handles choices from an answer's overflow menu. Only the delete item does anything, passing the
 * stored answer id to AnswersAdapter.deleteAnswer.
 */
package app.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.resources2.ViewIds;

class MoreMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final MoreMenuClickListener clickListener;

    MoreMenuItemListener(
            MoreMenuClickListener clickListener
    ) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete item acts; the server call and list removal happen in deleteAnswer.
        if (item.getItemId() == ViewIds.menuDelete) {
            clickListener.adapter.deleteAnswer(clickListener.answerId);
        }
        // Returns true for every item, marking each click as handled.
        return true;
    }

}
