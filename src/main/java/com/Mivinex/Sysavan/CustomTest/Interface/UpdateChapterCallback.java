/*
 * Callback reporting a chapter item together with its position in a list.
 */
package com.Mivinex.Sysavan.CustomTest.Interface;

import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;

public interface UpdateChapterCallback {
    void updateChapter( ChapterListModelForCreateTest selectedItem ,int position );
}
