/*
 * Accessor pairs for two stored strings, loginName and loginPass.
 */
package io.realm;

public interface LoginPrefillRealmProxyInterface {
    public String realmGet$loginName();
    public void realmSet$loginName(String value);
    public String realmGet$loginPass();
    public void realmSet$loginPass(String value);
}
