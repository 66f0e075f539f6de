/*
 * Gson target for the "preferences" object inside UserResponse; each field is filled from the JSON
 * key named in its annotation and read back unchanged through its getter, with no parsing or
 * checks.
 */
package com.fendavel.focusbooster.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Preferences {

    /**
     * Boolean wrappers rather than boolean, so a missing key leaves null instead of false.
     */
    @SerializedName("useClients")
    @Expose
    private Boolean useClients;
    @SerializedName("useBilling")
    @Expose
    private Boolean useBilling;
    /**
     * Kept as raw text; no set of allowed values is enforced here.
     */
    @SerializedName("timeEntryReportingMeasurement")
    @Expose
    private String timeEntryReportingMeasurement;
    /**
     * The JSON key is "_id" while the Java field is id, so renaming the field is harmless but
     * changing the annotation breaks the mapping.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Stored as the raw string from JSON; Gson does no date parsing on it, so callers must parse
     * it themselves.
     */
    @SerializedName("dateCreated")
    @Expose
    private String dateCreated;

    /**
     *
     * @return
     * The useClients
     */
    public Boolean getUseClients() {
        return useClients;
    }

    /**
     *
     * @param useClients
     * The useClients
     */
    public void setUseClients(Boolean useClients) {
        this.useClients = useClients;
    }

    /**
     *
     * @return
     * The useBilling
     */
    public Boolean getUseBilling() {
        return useBilling;
    }

    /**
     *
     * @param useBilling
     * The useBilling
     */
    public void setUseBilling(Boolean useBilling) {
        this.useBilling = useBilling;
    }

    /**
     *
     * @return
     * The timeEntryReportingMeasurement
     */
    public String getTimeEntryReportingMeasurement() {
        return timeEntryReportingMeasurement;
    }

    /**
     *
     * @param timeEntryReportingMeasurement
     * The timeEntryReportingMeasurement
     */
    public void setTimeEntryReportingMeasurement(String timeEntryReportingMeasurement) {
        this.timeEntryReportingMeasurement = timeEntryReportingMeasurement;
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The dateCreated
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     *
     * @param dateCreated
     * The dateCreated
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

}
