// Stand-in for io.realm.RealmFieldType (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING
}
