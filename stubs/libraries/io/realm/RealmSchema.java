// Stand-in for io.realm.RealmSchema (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {

    public abstract boolean contains(String className);

    public abstract RealmObjectSchema create(String className);

    public abstract RealmObjectSchema get(String className);

    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
