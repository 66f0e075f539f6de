// Stand-in for io.realm.internal.Row (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm.internal;

public interface Row {

    Table getTable();

    long getIndex();

    boolean isNull(long columnIndex);

    boolean getBoolean(long columnIndex);

    long getLong(long columnIndex);

    String getString(long columnIndex);

    void setNull(long columnIndex);

    void setBoolean(long columnIndex, boolean value);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);
}
