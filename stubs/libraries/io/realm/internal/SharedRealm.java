// Stand-in for io.realm.internal.SharedRealm (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm.internal;

public abstract class SharedRealm {

    public abstract String getPath();

    public abstract boolean hasTable(String name);

    public abstract Table getTable(String name);
}
