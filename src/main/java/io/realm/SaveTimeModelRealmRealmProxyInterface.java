/*
 * Accessor pairs for a saved session record: key, access_token, dateFor, label, start and end
 * times as strings, the sessionCompleted and bSession flags, zone and zoneName, minutes, tempSave
 * and client_id. Every value except tempSave is a reference type that can hold null; tempSave
 * alone is a primitive boolean, so it always reads true or false.
 */
package io.realm;

public interface SaveTimeModelRealmRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$access_token();
    public void realmSet$access_token(String value);
    public String realmGet$dateFor();
    public void realmSet$dateFor(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public Boolean realmGet$sessionCompleted();
    public void realmSet$sessionCompleted(Boolean value);
    public String realmGet$sessionStarted();
    public void realmSet$sessionStarted(String value);
    public String realmGet$sessionEnded();
    public void realmSet$sessionEnded(String value);
    public Boolean realmGet$bSession();
    public void realmSet$bSession(Boolean value);
    public Integer realmGet$zone();
    public void realmSet$zone(Integer value);
    public String realmGet$zoneName();
    public void realmSet$zoneName(String value);
    public Integer realmGet$minutes();
    public void realmSet$minutes(Integer value);
    public boolean realmGet$tempSave();
    public void realmSet$tempSave(boolean value);
    public String realmGet$client_id();
    public void realmSet$client_id(String value);
}
