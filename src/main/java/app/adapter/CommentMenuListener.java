/*
 * When a row's menu button is clicked, opens the comment popup menu anchored to that button.
 * Choices go to a CommentMenuItemListener, which reads the adapter, id and position kept here.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.resources2.Resources2;

class CommentMenuListener implements View.OnClickListener {

    final CommentAdapter.CommentViewHolder holder;
    /**
     * Comment id and list position as they were when the row was bound.
     */
    final int id;
    final int position;
    final CommentAdapter adapter;

    CommentMenuListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder holder, int id, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.id = id;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(holder.cardView.getContext(), holder.menuButton);
        //Inflate your menu into popup
        popup.getMenuInflater().inflate(Resources2.MenuIds.commentMenu, popup.getMenu());

        popup.show();
        // The listener is set right after show. A choice can only come from a later tap, so it is
        // in place in time.
        popup.setOnMenuItemClickListener(new CommentMenuItemListener(this));
    }

}
