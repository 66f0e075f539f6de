// Stand-in for io.realm.RealmModel (Realm's database), written for this app: marks a class whose
// objects the store in Realm keeps.
package io.realm;

public interface RealmModel {
}
