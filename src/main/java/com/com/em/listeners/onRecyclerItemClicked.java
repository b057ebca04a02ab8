package com.com.em.listeners;

/**
 * Host of the class lists (dashboard, search, class selection): told which class row was picked.
 */
public interface onRecyclerItemClicked {

    void onClassSelected(int position);
}
