/*
 * A Realm-stored label record keyed by its label string, holding a last-used time and a list of
 * client strings. Each client string sits in a RealmString object because the list is typed to
 * hold RealmObject elements.
 */
package com.fendavel.focusbooster.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LabelSortModel extends RealmObject {
    /**
     * Because label is the primary key, Realm keeps one row per label; copyToRealm throws on a
     * duplicate key, while copyToRealmOrUpdate replaces the existing row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("label")
    private String label;

    /**
     * The boxed Long can be null when no time has been set.
     */
    Long last_used;

    /**
     * The JSON key "clients" maps onto this list.
     */
    @SerializedName("clients")
    RealmList<RealmString> realmStrings;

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
