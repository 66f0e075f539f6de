package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to sign-up. Gson reads the JSON boolean as the text "true" or "false".
 */
public class SignupResponseModel {

    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }
}
