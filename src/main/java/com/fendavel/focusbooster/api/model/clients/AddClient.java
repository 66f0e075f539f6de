/*
 * Gson request body for creating a client, filled through setters; the access token travels in the
 * JSON body with the label and rate, not in a header. Unset fields stay null and are left out by
 * Gson's default settings.
 */
package com.fendavel.focusbooster.api.model.clients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the add-client request. The rate is sent as typed text.
 */
public class AddClient {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("hourlyRate")
    @Expose
    private String hourlyRate;
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHourlyRate(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
