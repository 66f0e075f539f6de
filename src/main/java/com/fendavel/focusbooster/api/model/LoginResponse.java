/*
 * Gson target for the token endpoint's reply, exposing the access token, token type, refresh token
 * and user id through read-only getters. With no setters, the fields are filled only by Gson
 * reflection and cannot be changed after parsing.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the token request. Absent keys leave null.
 */
public class LoginResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("id")
    @Expose
    private String id;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getId() {
        return id;
    }
}
