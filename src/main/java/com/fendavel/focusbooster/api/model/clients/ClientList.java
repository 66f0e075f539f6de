package com.fendavel.focusbooster.api.model.clients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored client record that Gson also fills from JSON. Realm needs the public no-args
 * constructor below.
 */
public class ClientList extends RealmObject {

    /**
     * This is the primary key, so a second record with the same "_id" does not add a row. The
     * insert either fails or, with an update call, overwrites the stored one.
     */
    @PrimaryKey
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * This is a primitive, so a missing "hourlyRate" key leaves 0.0, and Realm never stores null
     * here.
     */
    @SerializedName("hourlyRate")
    @Expose
    private double hourlyRate;

    /**
     * No args constructor for use in serialization
     */
    public ClientList() {
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return The user
     */
    public String getUser() {
        return user;
    }

    /**
     * @param user The user
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * @return The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * @param active The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * @return The hourlyRate
     */
    public Double getHourlyRate() {
        return hourlyRate;
    }

    /**
     * @param hourlyRate The hourlyRate
     */
    public void setHourlyRate(Double hourlyRate) {
        // A null argument throws NullPointerException when it is unboxed into the primitive field.
        this.hourlyRate = hourlyRate;
    }

}
