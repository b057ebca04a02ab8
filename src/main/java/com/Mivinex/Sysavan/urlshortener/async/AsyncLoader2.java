package com.Mivinex.Sysavan.urlshortener.async;

import android.os.AsyncTask;
import android.net.Uri;

import com.Mivinex.Sysavan.urlshortener.URLShortener;
import com.Mivinex.Sysavan.urlshortener.model.ResponseModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Expands a short URL off the main thread and hands the long URL to the callback (null on failure). */
public class AsyncLoader2 extends AsyncTask<Void, Void, String> {

    private static final String API_URL = "https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY";

    private final String url;
    private final URLShortener.LoadingCallback callback;

    public AsyncLoader2(String url, URLShortener.LoadingCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.startedLoading();
    }

    @Override
    protected String doInBackground(Void... voids) {
        Request request = new Request.Builder().url(API_URL + "&shortUrl=" + Uri.encode(url)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().string(), ResponseModel.class).getLongUrl();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String longUrl) {
        callback.finishedLoading(longUrl);
    }
}
