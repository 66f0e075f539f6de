/*
 * Gson target for a "finishes" and "started" pair, both kept as raw strings with plain getters and
 * setters.
 */
package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trial {

    /**
     * Gson does no date parsing on these fields, so each stays null if its key is absent and
     * otherwise holds the JSON text unchanged.
     */
    @SerializedName("finishes")
    @Expose
    private String finishes;
    @SerializedName("started")
    @Expose
    private String started;

    /**
     *
     * @return
     * The finishes
     */
    public String getFinishes() {
        return finishes;
    }

    /**
     *
     * @param finishes
     * The finishes
     */
    public void setFinishes(String finishes) {
        this.finishes = finishes;
    }

    /**
     *
     * @return
     * The started
     */
    public String getStarted() {
        return started;
    }

    /**
     *
     * @param started
     * The started
     */
    public void setStarted(String started) {
        this.started = started;
    }

}
