package com.com.em.api.listeners;

/**
 * Told the 1-based position of the search result row being bound (SearchAdapter).
 */
public interface PageScrolled {

    void onPageScrolled(int position);
}
