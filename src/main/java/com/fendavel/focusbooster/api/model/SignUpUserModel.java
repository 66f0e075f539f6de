/*
 * Write-only Gson body for account creation: callers fill it through setters, and Gson writes each
 * field under the key named in its @SerializedName. Fields left unset stay null, and Gson's
 * default settings leave null fields out of the JSON. agreedMarketing is a Boolean object, so it
 * can be absent rather than false.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The new account's fields, sent nested under "user" by SignupModel.
 */
public class SignUpUserModel {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("agreedMarketing")
    @Expose
    private Boolean agreedMarketing;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAgreedMarketing(Boolean agreedMarketing) {
        this.agreedMarketing = agreedMarketing;
    }
}
