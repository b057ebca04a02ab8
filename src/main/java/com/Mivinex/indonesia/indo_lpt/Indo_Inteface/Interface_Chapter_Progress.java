/*
 * Callback contract handing an implementer a list of Model_Chapter_Progress entries.
 */
package com.Mivinex.indonesia.indo_lpt.Indo_Inteface;

import com.Mivinex.indonesia.indo_lpt.lptbean.Model_Chapter_Progress;

import java.util.ArrayList;

public interface Interface_Chapter_Progress {

    public void getIndoChapterProgress(ArrayList<Model_Chapter_Progress> arr_chapter_progress);
}
