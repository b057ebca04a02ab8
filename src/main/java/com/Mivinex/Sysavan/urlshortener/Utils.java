package com.Mivinex.Sysavan.urlshortener;

import okhttp3.MediaType;

/** What the shortener requests share. */
public class Utils {

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
}
