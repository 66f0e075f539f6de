/*
 * A Realm-stored label record keyed by label, like LabelSortModel, with an added dateFor string.
 * Gson fills label and dateFor from their JSON keys and the client list from "clients", while
 * last_used has no JSON mapping and is set only through its setter.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LabelsModel extends RealmObject {
    /**
     * Kept as a plain string, so no date format is enforced here.
     */
    @Expose
    @SerializedName("dateFor")
    private String dateFor;
    /**
     * This is the primary key, so storing a second record with the same label either replaces the
     * first or throws, depending on the Realm copy method used.
     */
    @PrimaryKey
    @Expose
    @SerializedName("label")
    private String label;

    /**
     * A boxed Long that stays null until setLast_used is called.
     */
    Long last_used;

    /**
     * Client ids arrive under "clients", each one wrapped in a RealmString.
     */
    @SerializedName("clients")
    RealmList<RealmString> realmStrings;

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

    public RealmList<RealmString> getRealmStrings() {
        return realmStrings;
    }

    public void setRealmStrings(RealmList<RealmString> realmStrings) {
        this.realmStrings = realmStrings;
    }

    public Long getLast_used() {
        return last_used;
    }

    public void setLast_used(Long last_used) {
        this.last_used = last_used;
    }
}
