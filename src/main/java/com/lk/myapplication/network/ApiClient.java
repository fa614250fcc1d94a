/*
 * Lazily builds one Retrofit instance on the first call and returns that same instance afterwards,
 * so its base URL is fixed once built.
 */
package com.lk.myapplication.network;

import com.lk.myapplication.model.BaseURL;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * This class creates a retrofit api builder instance
 */
public class ApiClient {


    private static Retrofit retrofit;
    private static Retrofit storeRetrofit;

    public final static String BASE_ADDRESS = "http://sms-gateway.example/";

    public static Retrofit getClient() {

        if (retrofit == null) {

            // Scalars is registered first so String responses stay plain text; Gson then handles
            // everything else.
            retrofit = new Retrofit.Builder()
                    .baseUrl(new BaseURL().getBaseURL())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }


}
