// Stand-in for io.realm.Property (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm;

public class Property {

    public Property(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
    }
}
