/*
 * Accessor pairs for the same fields as LabelSortModelRealmProxyInterface, label, a boxed Long
 * last_used and a RealmList of RealmString values, plus a dateFor string.
 */
package io.realm;

import com.fendavel.focusbooster.api.model.RealmString;

public interface LabelsModelRealmProxyInterface {
    public String realmGet$dateFor();
    public void realmSet$dateFor(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public Long realmGet$last_used();
    public void realmSet$last_used(Long value);
    public RealmList<RealmString> realmGet$realmStrings();
    public void realmSet$realmStrings(RealmList<RealmString> value);
}
