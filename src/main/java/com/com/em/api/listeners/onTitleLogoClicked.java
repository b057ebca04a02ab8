package com.com.em.api.listeners;

/**
 * A screen that goes back to the subject selection when the title logo is tapped.
 */
public interface onTitleLogoClicked {

    void onTitleLogoClicked();
}
