package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account's subscription. Nothing reads it yet; "trial" is null when absent.
 */
public class Subscription {

    @SerializedName("trial")
    @Expose
    private Trial trial;
}
