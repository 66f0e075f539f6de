/*
 * Realm-stored record of a time entry's client, date, minutes, label, session start and end, and
 * zone, plus an access token, keyed by a string key; it has no Gson annotations, so it is filled
 * and read only through its setters and getters.
 */
package com.fendavel.focusbooster.api.model.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SaveTimeModelRealm extends RealmObject{

    /**
     * Primary key: Realm rejects a second object with the same key on a plain insert, while an
     * insert-or-update call replaces the stored one.
     */
    @PrimaryKey
	private String key;
    private String client_id;
    /**
     * Wrapper Boolean, so it can be null when never set, unlike tempSave.
     */
    private Boolean bSession;
    private String dateFor;
    private Integer minutes;
    private String label;
    private Boolean sessionCompleted;
    /**
     * Start and end times are kept as strings; nothing here checks their format or that the end
     * comes after the start.
     */
    private String sessionEnded;
    private String sessionStarted;
    private Integer zone;
    private String zoneName;
    /**
     * Primitive boolean, so a new record is false until setTempSave(true) is called.
     */
    private boolean tempSave;
	private String access_token;
	
	public SaveTimeModelRealm() {

	}

	public boolean isTempSave() {
		return tempSave;
	}

	public void setTempSave(boolean tempSave) {
		this.tempSave = tempSave;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getClient_id() {
		return client_id;
	}

	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}

	public Boolean getBSession() {
		return bSession;
	}

	public void setBSession(Boolean bSession) {
		this.bSession = bSession;
	}

	public String getDateFor() {
		return dateFor;
	}

	public void setDateFor(String dateFor) {
		this.dateFor = dateFor;
	}

	public Integer getMinutes() {
		return minutes;
	}

	public void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Boolean getSessionCompleted() {
		return sessionCompleted;
	}

	public void setSessionCompleted(Boolean sessionCompleted) {
		this.sessionCompleted = sessionCompleted;
	}

	public String getSessionEnded() {
		return sessionEnded;
	}

	public void setSessionEnded(String sessionEnded) {
		this.sessionEnded = sessionEnded;
	}

	public String getSessionStarted() {
		return sessionStarted;
	}

	public void setSessionStarted(String sessionStarted) {
		this.sessionStarted = sessionStarted;
	}

	public Integer getZone() {
		return zone;
	}

	public void setZone(Integer zone) {
		this.zone = zone;
	}

	public String getZoneName() {
		return zoneName;
	}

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
