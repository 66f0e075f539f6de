/*
 * Realm-stored login name and password pair, keyed by the login name so each name has at most one
 * stored row.
 */
package com.fendavel.focusbooster.api.model.prefill;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoginPrefill extends RealmObject{

    @PrimaryKey
    String loginName;
    String loginPass;


    /**
     * Realm needs a public no-argument constructor to build instances when reading rows back.
     */
    public LoginPrefill() {

    }


    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }
}
