/*
 * Handles a choice in a comment's popup menu: the delete item sends the id and position saved in
 * the owning CommentMenuListener to its adapter's deleteComment.
 */
package app.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.resources2.Resources2;

class CommentMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final CommentMenuListener menuListener;

    CommentMenuItemListener(CommentMenuListener listener) {
        menuListener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case Resources2.ViewIds.menuDelete:
                menuListener.adapter.deleteComment(menuListener.id, menuListener.position);
                break;
        }

        // Returns true for every item, marking the click handled even when no case matched.
        return true;
    }
}
