/*
 * Lazily builds the single ApiService that every caller of getDefault shares: Retrofit over a
 * plain OkHttpClient, Gson for JSON bodies, and RxJava Observables as results.
 */
package cn.zallero.adandroidnativeapp.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService once. The system property api.host, when set, takes the place of HOST_URL.
 */
public class Api {
    private static ApiService apiService;

    public static synchronized ApiService getDefault() {
        // Because the method is synchronized, only one first caller can build the service. The
        // api.host property is read during that build, so it must be set before the first call.
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.host", ApiConstants.HOST_URL))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
