/*
 * Gson target for the "doesHave" object inside a user's "functionality" JSON, holding two flags
 * read and written through plain getters and setters; Functionality holds the instance.
 */
package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoesHave {

    /**
     * Wrapper Booleans stay null when the JSON omits the key, so callers must tell null apart from
     * false.
     */
    @SerializedName("clients")
    @Expose
    private Boolean clients;
    @SerializedName("billing")
    @Expose
    private Boolean billing;

    /**
     *
     * @return
     * The clients
     */
    public Boolean getClients() {
        return clients;
    }

    /**
     *
     * @param clients
     * The clients
     */
    public void setClients(Boolean clients) {
        this.clients = clients;
    }

    /**
     *
     * @return
     * The billing
     */
    public Boolean getBilling() {
        return billing;
    }

    /**
     *
     * @param billing
     * The billing
     */
    public void setBilling(Boolean billing) {
        this.billing = billing;
    }

}
