/*
 * Wraps one string in a RealmObject so that strings can be kept in a RealmList.
 */
package com.fendavel.focusbooster.api.model;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    private String val;

    /**
     * Realm needs this public no-argument constructor to create instances itself.
     */
    public RealmString() {
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public RealmString(String val) {
        this.val = val;
    }
}
