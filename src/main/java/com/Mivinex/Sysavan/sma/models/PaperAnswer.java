/*
 * Holds one answer file reference, a path and a media type, decoded by Gson from an element of a
 * paper_answer array. It is Serializable so it can be carried inside a serialized HomeworkModel.
 */
package com.Mivinex.Sysavan.sma.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaperAnswer implements Serializable {

    @SerializedName("file_path")
    @Expose
    private String file_path;
    @SerializedName("media_type")
    @Expose
    private String mediaType;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

}
