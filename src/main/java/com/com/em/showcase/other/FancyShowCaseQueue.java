package com.com.em.showcase.other;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows showcases one after another: when the one on screen is hidden, the next is shown.
 */
public class FancyShowCaseQueue {

    private final Queue<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        current = queue.poll();
        if (current != null) {
            current.setDismissListener(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            current.show();
        }
    }

    /** The showcase on screen (null once the queue has run out). */
    public FancyShowCaseView getCurrent() {
        return current;
    }
}
