package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One element of a content item's media_data array. Model_Lpt_Updated reads the array with Gson,
 * so the JSON keys (those Model_Lpt_Updated also reads by hand: url, file_type, title, content_id,
 * access_status, content_feedback_status) name the fields.
 */
public class MediaData implements Serializable {
    @SerializedName("content_id")
    private long contentId;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("icon_path")
    private String iconPath;
    private int access_status;
    private String content_feedback_status;
    @SerializedName("content_length")
    private String contentLength;
    @SerializedName("lpt_status")
    private String lptStatus;
    @SerializedName("subject_name")
    private String subjectName;
    private String is_content_vfx;

    public long getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFileType() {
        return fileType;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getAccess_status() {
        return access_status;
    }

    public String getContent_feedback_status() {
        return content_feedback_status;
    }

    public String getContentLength() {
        return contentLength;
    }

    public String getLptStatus() {
        return lptStatus;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getIs_content_vfx() {
        return is_content_vfx;
    }
}
