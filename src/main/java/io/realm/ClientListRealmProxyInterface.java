/*
 * Getter and setter pairs for a client record's id, user, label, active and hourlyRate; active is
 * a boxed Boolean that can hold null, hourlyRate a primitive double.
 */
package io.realm;

public interface ClientListRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public Boolean realmGet$active();
    public void realmSet$active(Boolean value);
    public double realmGet$hourlyRate();
    public void realmSet$hourlyRate(double value);
}
