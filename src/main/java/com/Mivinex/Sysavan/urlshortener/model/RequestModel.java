package com.Mivinex.Sysavan.urlshortener.model;

/** Body of a shorten request: {"longUrl": ...}. */
public class RequestModel {

    private final String longUrl;

    public RequestModel(String longUrl) {
        this.longUrl = longUrl;
    }
}
