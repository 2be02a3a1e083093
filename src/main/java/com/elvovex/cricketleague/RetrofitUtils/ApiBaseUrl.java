/*
 * Builds and caches the Retrofit client for the backend. getClient reuses the cached client until
 * baseUrl no longer matches that client's base URL, then rebuilds it through create.
 * LiveApiBaseUrl also calls create for the cricket data service.
 */
package com.elvovex.cricketleague.RetrofitUtils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiBaseUrl {

    // the backend's address: a run or a test points it at another server
    public static String baseUrl = Constant.baseurl;
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = create(baseUrl);
        }
        return retrofit;
    }

    public static Retrofit create(String url) {
        // Callbacks are posted to the main looper, so onResponse and onFailure run on the UI
        // thread and may touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
