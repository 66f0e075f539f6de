// Stand-in for io.realm.internal.Table (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every instance method here is abstract and has no body, so any behaviour comes from a subclass;
 * Realm's own Table is a concrete class whose methods act on the native engine's table.
 */
public abstract class Table {

    public abstract String getName();

    public abstract long getNativeTablePointer();

    public abstract long addColumn(RealmFieldType type, String name, boolean isNullable);

    public abstract long getColumnCount();

    public abstract long getColumnIndex(String columnName);

    public abstract String getColumnName(long columnIndex);

    public abstract RealmFieldType getColumnType(long columnIndex);

    public abstract boolean isColumnNullable(long columnIndex);

    public abstract void addSearchIndex(long columnIndex);

    public abstract boolean hasSearchIndex(long columnIndex);

    public abstract void setPrimaryKey(String columnName);

    public abstract boolean hasPrimaryKey();

    public abstract long getPrimaryKey();

    public abstract long findFirstNull(long columnIndex);

    public abstract long findFirstString(long columnIndex, String value);

    public abstract Row getUncheckedRow(long index);

    public abstract long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation);

    public abstract void setNull(long columnIndex, long rowIndex, boolean isDefault);

    public abstract void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault);

    public abstract void setLong(long columnIndex, long rowIndex, long value, boolean isDefault);

    public abstract void setString(long columnIndex, long rowIndex, String value, boolean isDefault);

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Value already exists: " + value);
    }

    // The engine's native calls; no native library is loaded, so calling one fails.

    public static native long nativeFindFirstNull(long nativeTablePtr, long columnIndex);

    public static native long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value);

    public static native void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault);

    public static native void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault);

    public static native void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault);
}
