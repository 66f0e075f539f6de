// Stand-in for io.realm.RealmObjectSchema (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm;

public abstract class RealmObjectSchema {

    abstract void add(Property property);
}
