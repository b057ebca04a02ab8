/*
 * Callback through which a chosen list position is reported to the hosting screen.
 */
package com.com.em.emannotate;

public interface FileBrowserlistner {
    public void onFileBrowserReceived(int position);
}
