/*
 * Sends an unfollow request for the topic at a stored TopicAdapter position, with an
 * UnfollowCallback built from this listener.
 */
package app.adapter;

import android.view.View;

import app.util.ApiClient;

class UnfollowClickListener implements View.OnClickListener {

    final TopicAdapter adapter;
    final int position;

    UnfollowClickListener(TopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Passes 0 where FollowClickListener passes 1; the callback is built here, which fixes
        // which topic it will remove.
        ApiClient.getInstance()
                .followTopic(
                        adapter.topics.get(position).getTopicId(),
                        0,
                        new UnfollowCallback(this)
                );
    }
}
