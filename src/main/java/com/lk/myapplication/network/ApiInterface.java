/*
 * Declares the server endpoints as a Retrofit service whose methods each make an HTTP POST. The
 * caller's map is sent as URL query parameters, not as a request body, and each path resolves
 * against the base URL set in ApiClient.
 */
package com.lk.myapplication.network;

import com.lk.myapplication.model.BalanceReportResponse;
import com.lk.myapplication.model.DashBordLoginResponse;
import com.lk.myapplication.model.GrouppResponse;
import com.lk.myapplication.model.RegisterMainResponse;
import com.lk.myapplication.model.SMSReportResponse;
import com.lk.myapplication.model.SenderListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * THis interface defines endpoints with params that are to be used in calling apis
 */
public interface ApiInterface {

    /**
     * Login and dashboard both decode into DashBordLoginResponse.
     */
    @POST(NetworkConstants.URL_LOGIN)
    Call<DashBordLoginResponse> login(@QueryMap Map<String, String> params);


    @POST(NetworkConstants.URL_DASH_BOARD)
    Call<DashBordLoginResponse> dashboard(@QueryMap Map<String, String> params);

    @POST(NetworkConstants.URL_SENDER)
    Call<SenderListResponse> getSenderIds(@QueryMap Map<String, String> params);

    @POST(NetworkConstants.URL_GROUP)
    Call<GrouppResponse> getGroup(@QueryMap Map<String, String> params);

    @POST(NetworkConstants.URL_SMS_REPORT)
    Call<SMSReportResponse> GetSmsReport(@QueryMap Map<String, String> params);

    @POST(NetworkConstants.URL_BAL_REPORT)
    Call<BalanceReportResponse> GetBalanceReport(@QueryMap Map<String, String> params);

    @POST(NetworkConstants.URL_REGISTER)
    Call<RegisterMainResponse> register(@QueryMap Map<String, String> params);



    /**
     * Returns the raw response body as text, which ApiClient's scalars converter handles because
     * no model class is given.
     */
    @POST(NetworkConstants.URL_SEND_SMS)
    Call<String> sendSms(@QueryMap Map<String, String> params);
}
