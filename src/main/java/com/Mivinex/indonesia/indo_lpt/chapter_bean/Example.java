package com.Mivinex.indonesia.indo_lpt.chapter_bean;

/**
 * Reply of the chapter list request (ApiInterface.getChapterList). Nothing reads its fields.
 */
public class Example {
}
