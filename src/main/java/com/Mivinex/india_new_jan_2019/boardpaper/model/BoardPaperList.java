package com.Mivinex.india_new_jan_2019.boardpaper.model;

import com.Mivinex.india_new_jan_2019.mct.bean.Chapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of the board paper list: the papers (content) of the chosen service, or for an MCT its
 * chapters (chapter_list).
 * status 0 with session_out 0 means the session ended.
 */
public class BoardPaperList {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;
    @SerializedName("content")
    @Expose
    private List<Content> content;
    @SerializedName("chapter_list")
    @Expose
    private List<Chapter> chapter_list;

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

    public List<Content> getContent() {
        return content;
    }

    public List<Chapter> getChapter_list() {
        return chapter_list;
    }

}
