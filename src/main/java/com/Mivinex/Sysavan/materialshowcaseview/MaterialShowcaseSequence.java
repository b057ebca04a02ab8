package com.Mivinex.Sysavan.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows MaterialShowcaseViews one after another, each when the previous one is dismissed. A
 * sequence with an id is shown once: when its last item is dismissed it is marked as fired, and
 * it stays silent until MaterialShowcaseView.resetSingleUse clears the mark.
 */
public class MaterialShowcaseSequence {
    private final Activity activity;
    private final String sequenceID;
    private final Queue<MaterialShowcaseView> items = new LinkedList<>();
    private ShowcaseConfig config;
    private boolean showing;
    private int shownCount;
    private OnSequenceItemShownListener onItemShownListener;

    /** Told each time an item of the sequence is shown, with its position in the sequence. */
    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceID) {
        this.activity = activity;
        this.sequenceID = sequenceID;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        if (config != null) {
            item.setConfig(config);
        }
        item.sequence = this;
        items.add(item);
        return this;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        this.onItemShownListener = listener;
    }

    /** Adds an item for a target view with its text and dismiss button text. */
    public MaterialShowcaseSequence addSequenceItem(View targetView, String content, String dismissText) {
        return addSequenceItem(new MaterialShowcaseView.Builder(activity).setTarget(targetView)
                .setContentText(content).setDismissText(dismissText).build());
    }

    /** Shows the next waiting item unless one is on screen already. */
    public void connectToSubSequence() {
        if (!showing) {
            showNext();
        }
    }

    public void start() {
        connectToSubSequence();
    }

    private void showNext() {
        if (activity.isFinishing() || (sequenceID != null && MaterialShowcaseView.hasFired(activity, sequenceID))) {
            items.clear();
            return;
        }
        final MaterialShowcaseView next = items.poll();
        showing = next != null;
        if (next != null) {
            final int position = shownCount++;
            long delay = config != null ? config.delay : 0;
            next.postDelayedOnWindow(activity, new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    next.show(activity);
                    if (onItemShownListener != null) {
                        onItemShownListener.onShow(next, position);
                    }
                }
            }, delay);
        }
    }

    void onItemDismissed() {
        showing = false;
        if (items.isEmpty()) {
            if (sequenceID != null) {
                MaterialShowcaseView.resetSingleUse(activity, sequenceID, true);
            }
        } else {
            showNext();
        }
    }
}
