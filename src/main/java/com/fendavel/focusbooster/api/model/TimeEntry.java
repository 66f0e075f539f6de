package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The time entry as the server stored it. Nothing reads its fields; it is only printed as JSON.
 */
public class TimeEntry {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("client_id")
    @Expose
    private String client_id;
    @SerializedName("minutes")
    @Expose
    private Integer minutes;
    @SerializedName("dateFor")
    @Expose
    private String dateFor;
}
