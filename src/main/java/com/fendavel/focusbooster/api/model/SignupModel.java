/*
 * Signup request body: Gson nests the SignUpUserModel under a "user" key, so the request takes the
 * form {"user": {...}}.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.SerializedName;

public class SignupModel {


    @SerializedName("user")
    SignUpUserModel signUpUserModel;

    public SignUpUserModel getSignUpUserModel() {
        return signUpUserModel;
    }

    public void setSignUpUserModel(SignUpUserModel signUpUserModel) {
        this.signUpUserModel = signUpUserModel;
    }
}
