/*
 * Single-method callback receiving a video id, subject id and faculty id.
 */
package com.Mivinex.india_new_jan_2019.download.DownloadUtil;

public interface OnDeleteListener {
    void onDelete(String videoId, String subject_id, String faculty_id);


}
