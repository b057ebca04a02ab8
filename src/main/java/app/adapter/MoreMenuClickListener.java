/*
 * Opens the overflow popup menu for one answer card, anchored to that card's menu button, and
 * passes itself to MoreMenuItemListener. Its package-visible fields give the item listener the
 * adapter and the answer id.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.resources2.MenuIds;

class MoreMenuClickListener implements View.OnClickListener {

    final AnswersAdapter adapter;
    final AnswersAdapter.AnswerViewHolder holder;
    final int answerId;

    MoreMenuClickListener(
            AnswersAdapter adapter,
            AnswersAdapter.AnswerViewHolder holder,
            int answerId
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.answerId = answerId;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the holder's menu button and uses the holder's context.
        PopupMenu popupMenu = new PopupMenu(holder.context, holder.menuButton);
        popupMenu.getMenuInflater().inflate(MenuIds.answerMenu, popupMenu.getMenu());
        popupMenu.show();
        // The item listener is attached after show(); it gets this object so it can reach the
        // adapter and answer id.
        popupMenu.setOnMenuItemClickListener(new MoreMenuItemListener(this));
    }

}
