/*
 * Gson target for the "functionality" object of UserResponse, pairing a CanHave and a DoesHave
 * parsed from the "canHave" and "doesHave" keys; the getters return those nested objects as they
 * are.
 */
package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Functionality {

    @SerializedName("canHave")
    @Expose
    private CanHave canHave;
    @SerializedName("doesHave")
    @Expose
    private DoesHave doesHave;

    /**
     *
     * @return
     * The canHave
     */
    public CanHave getCanHave() {
        // Null when the response has no "canHave" key, so check it before reading its flags.
        return canHave;
    }

    /**
     *
     * @param canHave
     * The canHave
     */
    public void setCanHave(CanHave canHave) {
        this.canHave = canHave;
    }

    /**
     *
     * @return
     * The doesHave
     */
    public DoesHave getDoesHave() {
        return doesHave;
    }

    /**
     *
     * @param doesHave
     * The doesHave
     */
    public void setDoesHave(DoesHave doesHave) {
        this.doesHave = doesHave;
    }

}
