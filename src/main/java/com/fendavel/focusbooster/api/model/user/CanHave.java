package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Account capability flags read from JSON. Any key absent from the payload leaves its field null.
 */
public class CanHave {

    @SerializedName("clients")
    @Expose
    private Boolean clients;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds here: a map, a list, a string, a
     * boolean, or a Double for any number.
     */
    @SerializedName("sessions")
    @Expose
    private Object sessions;
    @SerializedName("billing")
    @Expose
    private Boolean billing;
    @SerializedName("export")
    @Expose
    private Boolean export;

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
     * The sessions
     */
    public Object getSessions() {
        return sessions;
    }

    /**
     *
     * @param sessions
     * The sessions
     */
    public void setSessions(Object sessions) {
        this.sessions = sessions;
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

    /**
     *
     * @return
     * The export
     */
    public Boolean getExport() {
        return export;
    }

    /**
     *
     * @param export
     * The export
     */
    public void setExport(Boolean export) {
        this.export = export;
    }

}
