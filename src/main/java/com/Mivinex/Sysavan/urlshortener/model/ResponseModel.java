package com.Mivinex.Sysavan.urlshortener.model;

/** Answer of the shortener: the short URL (id) and the long one. */
public class ResponseModel {

    private String id;
    private String longUrl;

    public String getId() {
        return id;
    }

    public String getLongUrl() {
        return longUrl;
    }
}
