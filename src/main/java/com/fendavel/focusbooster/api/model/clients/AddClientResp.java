package com.fendavel.focusbooster.api.model.clients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The client the server created; only its id and label are read.
 */
public class AddClientResp {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
