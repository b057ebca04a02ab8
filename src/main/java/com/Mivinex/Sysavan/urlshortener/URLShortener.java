package com.Mivinex.Sysavan.urlshortener;

import com.Mivinex.Sysavan.urlshortener.async.AsyncLoader;
import com.Mivinex.Sysavan.urlshortener.async.AsyncLoader2;
import com.Mivinex.Sysavan.urlshortener.model.RequestModel;
import com.Mivinex.Sysavan.urlshortener.model.ResponseModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wraps the URL shortener API: one blocking call, plus background variants that report through
 * LoadingCallback.
 */
public class URLShortener {

    /**
     * Posts the url to the shortener api synchronously.
     *
     * @param url_base the url to shorten
     * @return the shortened url, or null if the request failed
     */
    public static String shortUrl(String url_base) {
        OkHttpClient client = new OkHttpClient();
        String shortenUrl = null;
        Gson gson = new Gson();
        RequestModel requestModel = new RequestModel(url_base);
        String json = gson.toJson(requestModel);
        Request request = new Request.Builder()
                .url("https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY")
                .post(RequestBody.create(Utils.MEDIA_TYPE, json))
                .build();
        Response response = null;
        try {
            // Blocks the calling thread until the response arrives, so it must not run on the
            // Android main thread.
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // The body can be read only once. The raw JSON is kept here and parsed below.
                shortenUrl = response.body().string();
                ResponseModel responseModel = gson.fromJson(shortenUrl, ResponseModel.class);
                return responseModel.getId();
            } else {
                // A non-success status returns null, because shortenUrl has not been set yet.
                return shortenUrl;
            }
        } catch (IOException e) {
            // Network failures are only logged, and the method then returns null.
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return shortenUrl;
    }

    /**
     * Shortens the url in the background and reports through the callback.
     */
    public static void shortUrl(String url, LoadingCallback callback) {
        // The request runs in AsyncLoader, and the result arrives through the callback.
        new AsyncLoader(url, callback).execute();
    }

    /**
     * Expands the url in the background and reports through the callback.
     */
    public static void longUrl(String url, LoadingCallback callback) {
        new AsyncLoader2(url, callback).execute();
    }

    /**
     * Callback for the background url requests.
     */
    public interface LoadingCallback {
        /**
         * Called when the requested url has been received.
         *
         * @param longUrl the url returned by the request
         */
        public void finishedLoading(String longUrl);

        public void startedLoading();
    }
}
