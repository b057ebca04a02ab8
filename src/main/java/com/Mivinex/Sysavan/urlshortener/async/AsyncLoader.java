package com.Mivinex.Sysavan.urlshortener.async;

import android.os.AsyncTask;

import com.Mivinex.Sysavan.urlshortener.URLShortener;

/** Shortens a URL off the main thread and hands the short URL to the callback. */
public class AsyncLoader extends AsyncTask<Void, Void, String> {

    private final String url;
    private final URLShortener.LoadingCallback callback;

    public AsyncLoader(String url, URLShortener.LoadingCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.startedLoading();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return URLShortener.shortUrl(url);
    }

    @Override
    protected void onPostExecute(String shortUrl) {
        callback.finishedLoading(shortUrl);
    }
}
