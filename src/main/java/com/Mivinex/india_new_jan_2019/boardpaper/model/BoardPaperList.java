package com.Mivinex.india_new_jan_2019.boardpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of the board paper list: the papers (content) of the chosen service.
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

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

    public List<Content> getContent() {
        return content;
    }

}
