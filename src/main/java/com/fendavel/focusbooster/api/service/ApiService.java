/*
 * Declares the remote API's HTTP endpoints as a Retrofit interface, and each call returns an
 * RxJava Observable of the parsed response. Most reads send the token as an access_token query
 * parameter. Several methods share a path and differ only in the query parameters they add, so
 * choosing the method chooses the server-side filter.
 */
package com.fendavel.focusbooster.api.service;

import com.fendavel.focusbooster.api.model.LaModel;
import com.fendavel.focusbooster.api.model.LoginModel;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.SaveTimeModel;
import com.fendavel.focusbooster.api.model.SaveTimeResponse;
import com.fendavel.focusbooster.api.model.SignupModel;
import com.fendavel.focusbooster.api.model.SignupResponseModel;
import com.fendavel.focusbooster.api.model.clients.AddClient;
import com.fendavel.focusbooster.api.model.clients.AddClientResp;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.api.model.user.UserResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * These fixed headers apply only to the sign-up request; no other method here declares
     * headers.
     */
    @Headers({
            "fb-key:YOUR_FB_KEY",
            "fb-device-platform:ios",
            "Content-Type:application/json"
    })
    @POST("sign-up")
    Observable<SignupResponseModel> getSignUp(@Body SignupModel signupModel);

    /**
     * Posts the login model as the JSON body and takes no access_token parameter.
     */
    @POST("rest/oauth/token")
    Observable<LoginResponse> signin(@Body LoginModel loginModel);

    @GET("api/v1.1.0/user/{id}")
    Observable<UserResponse> userDetails(@Path("id") String user_id, @Query("payments") String payments,
                                         @Query("access_token") String access_token);

    /**
     * Overload of userDetails that sends only the token, to the profile path instead of a user id
     * path.
     */
    @GET("api/v1.1.0/profile")
    Observable<UserResponse> userDetails(@Query("access_token") String access_token);

    @GET("api/v1.1.0/labels/recent")
    Observable<List<LaModel>> labels(@Query("access_token") String access_token);

    /**
     * Retrofit omits a query parameter whose value is null, so a null client_id sends the same
     * request as the one-argument overload.
     */
    @GET("api/v1.1.0/labels/recent")
    Observable<List<LaModel>> labels(@Query("access_token") String access_token, @Query("client_id") String client_id);

    @GET("api/v1.1.0/labels/recent")
    Observable<List<LaModel>> labelsClientTrue(@Query("access_token") String access_token, @Query("client") String client);

    /**
     * The withoutClient=1 filter is fixed in the relative URL, and Retrofit appends access_token
     * after it.
     */
    @GET("api/v1.1.0/labels/recent?withoutClient=1")
    Observable<List<LaModel>> labelsClientTrueWithout(@Query("access_token") String access_token);

    @GET("api/v1.1.0/labels/auto-suggest")
    Observable<List<LaModel>> searchClientTrue(@Query("access_token") String access_token, @Query("label") String label, @Query("client") String client);

    @GET("api/v1.1.0/labels/auto-suggest")
    Observable<List<LaModel>> searchClientFalse(@Query("access_token") String access_token, @Query("label") String label);

    @GET("api/v1.1.0/labels/auto-suggest?withoutClient=1")
    Observable<List<LaModel>> searchClientTrueWithout(@Query("access_token") String access_token, @Query("label") String label);

    /**
     * Unlike its neighbours, this puts the typed text in the path, authenticates through an
     * Authorization header, and yields plain strings instead of label models.
     */
    @GET("api/v1.1.0/labels/auto-suggest/{char}")
    Observable<List<String>> searchClientsFalse(@Path("char") String label, @Header("Authorization") String authHeader);

    @GET("api/v1.1.0/clients")
    Observable<List<ClientList>> getClients(@Query("access_token") String access_token);

    @POST("api/v1.1.0/timeentries")
    Observable<SaveTimeResponse> saveTime(@Body SaveTimeModel model);

    @POST("api/v1.1.0/clients")
    Observable<AddClientResp> addClient(@Body AddClient client);
}
