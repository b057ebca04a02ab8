/*
 * Sends a follow request for the topic at a stored adapter position, giving FollowCallback this
 * listener so the reply reaches that row.
 */
package app.adapter;

import android.view.View;

import app.util.ApiClient;

class FollowClickListener implements View.OnClickListener {

    final SearchTopicAdapter adapter;
    final int position;

    FollowClickListener(SearchTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Passes 1 where UnfollowClickListener passes 0; the topic id is looked up only when the
        // button is clicked.
        ApiClient.getInstance()
                .followTopic(
                        adapter.filteredTopics.get(position).getTopicId(),
                        1,
                        new FollowCallback(this)
                );

    }
}
