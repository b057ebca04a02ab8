package com.Mivinex.indonesia.api;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for ApiInterface. With a context the base URL is the server of the user's region and the
 * stored session id goes out as the "SessionId" header when sessions are enabled, as
 * ApiClientOverallReport does; without one it is the app's server.
 */
public class ApiClient {

    public static Retrofit getClient(Context context) {
        final String sessionId = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        if (PPUConstants.SESSION_ENABLED) {
                            requestBuilder.addHeader("SessionId", sessionId);
                        }
                        return chain.proceed(requestBuilder.build());
                    }
                })
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(PPUConstants.Fetch_Prefixdomainname(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(PPUConstants.ServerUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
