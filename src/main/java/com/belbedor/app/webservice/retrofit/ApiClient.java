/*
 * Holds one Retrofit, built lazily on the first getClient call. Gson converts the bodies. Posting
 * callbacks through a main-looper Handler lets listeners touch views directly.
 */
package com.belbedor.app.webservice.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.belbedor.app.webservice.base.ApiBase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on ApiBase.WEBSERVICE_URL, with callbacks on the main thread.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        // Because the method is synchronized, two threads making the first call cannot both build
        // a client.
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiBase.WEBSERVICE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
