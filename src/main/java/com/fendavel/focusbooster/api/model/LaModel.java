package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A label as the server lists it. The keys are those of LabelsModel, so the JSON of one reads as
 * the other.
 */
public class LaModel {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("dateFor")
    @Expose
    private String dateFor;
    /**
     * The ids of the clients the label was used with.
     */
    @SerializedName("clients")
    @Expose
    private List<String> clients;

    public String getLabel() {
        return label;
    }

    public String getDateFor() {
        return dateFor;
    }

    public List<String> getClients() {
        return clients;
    }
}
