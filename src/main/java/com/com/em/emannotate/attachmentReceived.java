package com.com.em.emannotate;

import android.widget.ProgressBar;

/**
 * Callbacks of a note's attachment and search-chip lists: an attachment removed (its position),
 * an attachment to download (its position and the row's progress bar), a search chip removed.
 */
public interface attachmentReceived {

    void onAttachmentReceived(int position);

    void onDownLoadUrl(int position, ProgressBar progressBar);

    void onSearchDelete(int position);
}
