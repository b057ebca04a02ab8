package com.Mivinex.Sysavan.sma.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One file of a homework paper (file_detail entry): where to download it and its media type.
 * filePath is where the file was downloaded on this device.
 * Serializable because the model that holds a list of these travels in Intents.
 */
public class FileDetail implements Serializable {

    @SerializedName("download_url")
    @Expose
    private String downloadUrl;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    private String filePath;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
