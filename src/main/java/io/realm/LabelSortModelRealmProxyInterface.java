/*
 * Accessor pairs for a label record holding its name, a boxed Long last_used that can be null, and
 * a RealmList of RealmString values.
 */
package io.realm;

import com.fendavel.focusbooster.api.model.RealmString;

public interface LabelSortModelRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public Long realmGet$last_used();
    public void realmSet$last_used(Long value);
    public RealmList<RealmString> realmGet$realmStrings();
    public void realmSet$realmStrings(RealmList<RealmString> value);
}
