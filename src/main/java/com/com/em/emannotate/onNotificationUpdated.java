package com.com.em.emannotate;

/**
 * Told by the notification list when a notification was deleted, so the screen reloads the list.
 */
public interface onNotificationUpdated {

    void onNotificationUpdated();
}
