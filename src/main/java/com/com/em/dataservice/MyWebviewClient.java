package com.com.em.dataservice;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * Client of the content player's page view. MP3 files the page asks for are handed to the
 * UrlListener (which plays them in the separate audio view) instead of being loaded by the page,
 * and the audio view is stopped whenever the page view starts a new page.
 */
public class MyWebviewClient extends WebViewClient {

    public interface UrlListener {
        void onMp3Url(String url);
    }

    private final Context context;
    private UrlListener urlListener;
    private WebView audioPlayerWebview;

    public MyWebviewClient(Context context) {
        this.context = context;
    }

    public void setUrlListener(UrlListener urlListener) {
        this.urlListener = urlListener;
    }

    public void setAudioPlayerWebview(WebView audioPlayerWebview) {
        this.audioPlayerWebview = audioPlayerWebview;
    }

    private static boolean isMp3(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.toLowerCase().endsWith(".mp3");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isMp3(url)) {
            if (urlListener != null) {
                urlListener.onMp3Url(url);
            }
            return true;
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (isMp3(url)) {
            if (urlListener != null) {
                urlListener.onMp3Url(url);
            }
            return new WebResourceResponse("audio/mpeg", null, new ByteArrayInputStream(new byte[0]));
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (audioPlayerWebview != null && audioPlayerWebview != view) {
            audioPlayerWebview.post(new Runnable() {
                @Override
                public void run() {
                    audioPlayerWebview.loadUrl("about:blank");
                }
            });
        }
    }
}
