package com.com.em.listeners;

/**
 * Host of the profile screens: opens the profile, or its edit form.
 */
public interface onProfileEditPressed {

    void onProfileEditPressed();

    void onProfileLaunch();
}
