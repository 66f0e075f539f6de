/*
 * Request body describing one timed session: when it was and for how long, its label and client,
 * the timezone, and the access token. The fields carry Gson names, but SaveTimeSerializer builds
 * its own JSON from the getters and writes nine of the eleven fields, leaving out client_id and
 * label. Every value is a boxed or string type, so any field may be null and nothing here checks
 * values or how fields relate to one another.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveTimeModel {


    /**
     * This field is not among those SaveTimeSerializer writes.
     */
    @SerializedName("client_id")
    @Expose
     private String client_id;

    /**
     * The token is sent inside the body, which is why DataManager.saveTime takes no separate token
     * argument.
     */
    @SerializedName("access_token")
    @Expose
    private String access_token;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * The getter and setter are named BSession, while the JSON key stays "bSession".
     */
    @Expose
    @SerializedName("bSession")
    private Boolean bSession;
    /**
     * A plain string; this class does not parse or check its format.
     */
    @Expose
    @SerializedName("dateFor")
    private String dateFor;
    /**
     * An Integer, so a missing value stays null rather than defaulting to 0.
     */
    @Expose
    @SerializedName("minutes")
    private Integer minutes;
    /**
     * Like client_id, this is skipped by SaveTimeSerializer.
     */
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("sessionCompleted")
    private Boolean sessionCompleted;
    /**
     * Both session times are strings, and nothing checks that the end comes after the start.
     */
    @Expose
    @SerializedName("sessionEnded")
    private String sessionEnded;
    @Expose
    @SerializedName("sessionStarted")
    private String sessionStarted;
    /**
     * A numeric zone sent together with zoneName; neither is checked against the other.
     */
    @Expose
    @SerializedName("zone")
    private Integer zone;
    @Expose
    @SerializedName("zoneName")
    private String zoneName;

    /**
     *
     * @return
     *     The bSession
     */
    public Boolean getBSession() {
        return bSession;
    }

    /**
     *
     * @param bSession
     *     The bSession
     */
    public void setBSession(Boolean bSession) {
        this.bSession = bSession;
    }

    /**
     *
     * @return
     *     The dateFor
     */
    public String getDateFor() {
        return dateFor;
    }

    /**
     *
     * @param dateFor
     *     The dateFor
     */
    public void setDateFor(String dateFor) {
        this.dateFor = dateFor;
    }

    /**
     *
     * @return
     *     The minutes
     */
    public Integer getMinutes() {
        return minutes;
    }

    /**
     *
     * @param minutes
     *     The minutes
     */
    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    /**
     *
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     *
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     *
     * @return
     *     The sessionCompleted
     */
    public Boolean getSessionCompleted() {
        return sessionCompleted;
    }

    /**
     *
     * @param sessionCompleted
     *     The sessionCompleted
     */
    public void setSessionCompleted(Boolean sessionCompleted) {
        this.sessionCompleted = sessionCompleted;
    }

    /**
     *
     * @return
     *     The sessionEnded
     */
    public String getSessionEnded() {
        return sessionEnded;
    }

    /**
     *
     * @param sessionEnded
     *     The sessionEnded
     */
    public void setSessionEnded(String sessionEnded) {
        this.sessionEnded = sessionEnded;
    }

    /**
     *
     * @return
     *     The sessionStarted
     */
    public String getSessionStarted() {
        return sessionStarted;
    }

    /**
     *
     * @param sessionStarted
     *     The sessionStarted
     */
    public void setSessionStarted(String sessionStarted) {
        this.sessionStarted = sessionStarted;
    }

    /**
     *
     * @return
     *     The zone
     */
    public Integer getZone() {
        return zone;
    }

    /**
     *
     * @param zone
     *     The zone
     */
    public void setZone(Integer zone) {
        this.zone = zone;
    }

    /**
     *
     * @return
     *     The zoneName
     */
    public String getZoneName() {
        return zoneName;
    }

    /**
     *
     * @param zoneName
     *     The zoneName
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

}
