/*
 * Callback that delivers a finished task's list of chapter-title beans.
 */
package com.com.em.listeners;

import com.com.em.bean.GSGChapterTitlesBean;

import java.util.ArrayList;

public interface GSGTaskStatusListener {

    void onTaskComplete(ArrayList<GSGChapterTitlesBean> paganationData);
    
}
