/*
 * Lazily creates one shared Retrofit client and its GitHubService proxy on the first getInstance
 * call. The method is synchronized, so concurrent first calls still build only one client.
 */
package com.galvefen.moible.gyrc_ee.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static RetrofitManager instance;
    private final GitHubService service;

    private RetrofitManager() {
        // BASE_URL is read once here, so later changes to URLConfig do not reach the client that
        // has been built.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(GitHubService.class);
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public GitHubService getService() {
        return service;
    }
}
