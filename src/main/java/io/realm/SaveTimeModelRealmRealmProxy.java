/*
 * Maps a stored model with thirteen fields onto rows of the "class_SaveTimeModelRealm" table in a
 * Realm database, through a subclass whose getters and setters read and write the current row
 * instead of Java fields. SaveTimeModelRealmColumnInfo resolves each field name to a column index
 * once, and every accessor then uses those cached indices together with a ProxyState that holds
 * the Realm, the row and the construction flags. Static helpers create or check the schema and
 * table, build objects from JSON, copy or update plain instances into a Realm, bulk-insert through
 * native table calls, and turn managed rows back into detached instances. A proxy must be
 * constructed while the thread-local BaseRealm.objectContext holds its Realm and row, so the
 * helpers that wrap an existing row set that context, construct, and clear it in a finally block.
 * The string field "key" is the primary key: it is fixed when the row is created, and lookups on
 * it decide between inserting and updating.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one table row: no field values are kept in the Java object, so every read and
 * every write made after construction first calls checkIfValid on the owning Realm and then goes
 * to the Row held in proxyState.
 */
public class SaveTimeModelRealmRealmProxy extends SaveTimeModelRealm
        implements RealmObjectProxy, SaveTimeModelRealmRealmProxyInterface {

    /**
     * Holds the column position of each persisted field for one table, plus a name-to-index map
     * handed to the base class through setIndicesMap; it is Cloneable so a copy can be taken and
     * later refreshed in place with copyColumnInfoFrom.
     */
    static final class SaveTimeModelRealmColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column positions, one per persisted field, passed straight to Row and Table calls by the
         * accessors; they are only meaningful for the table they were resolved against, and a
         * wrong value reads or writes another column.
         */
        public long bSessionIndex;
        public long dateForIndex;
        public long minutesIndex;
        public long labelIndex;
        public long sessionCompletedIndex;
        public long tempSaveIndex;
        public long keyIndex;
        public long sessionEndedIndex;
        public long sessionStartedIndex;
        public long zoneIndex;
        public long zoneNameIndex;
        public long access_tokenIndex;
        public long client_idIndex;

        /**
         * Resolves each of the thirteen indices by field name through getValidColumnIndex, passing
         * along the Realm path, the table and the class name; because every lookup is by name, the
         * physical column order in the file does not have to match the order of these statements.
         */
        SaveTimeModelRealmColumnInfo(String path, Table table) {
            // A requested capacity of 13 rounds up to a 16-slot table whose 0.75 load factor gives
            // a threshold of 12, so the thirteenth put below grows it once to 32 slots.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);

            this.bSessionIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "bSession");
            indicesMap.put("bSession", this.bSessionIndex);

            this.dateForIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "dateFor");
            indicesMap.put("dateFor", this.dateForIndex);

            this.minutesIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "minutes");
            indicesMap
                    .put("minutes", this.minutesIndex);

            this.labelIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "label");
            indicesMap.put("label", this.labelIndex);

            this.sessionCompletedIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "sessionCompleted");
            indicesMap.put("sessionCompleted", this.sessionCompletedIndex);

            this.tempSaveIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "tempSave");
            indicesMap.put("tempSave", this.tempSaveIndex);

            this.keyIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm", "key");
            indicesMap.put("key", this.keyIndex);

            this.sessionEndedIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "sessionEnded");
            indicesMap.put("sessionEnded", this.sessionEndedIndex);

            this.sessionStartedIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "sessionStarted");
            indicesMap.put("sessionStarted", this.sessionStartedIndex);

            this.zoneIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm", "zone");
            indicesMap.put("zone", this.zoneIndex);

            this.zoneNameIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "zoneName");
            indicesMap.put("zoneName", this.zoneNameIndex);

            this.access_tokenIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "access_token");
            indicesMap.put("access_token", this.access_tokenIndex);

            this.client_idIndex = getValidColumnIndex(path, table, "SaveTimeModelRealm",
                    "client_id");
            indicesMap.put("client_id", this.client_idIndex);

            // Registered only after all thirteen fields are set, so the map the base class
            // receives holds the same name-to-index pairs as the fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index and the map with those of another instance; the cast throws
         * ClassCastException if other is a different ColumnInfo subclass. Because proxies keep a
         * reference to the instance taken in injectObjectContext, refreshing it in place lets
         * existing proxies use the new indices without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final SaveTimeModelRealmColumnInfo otherInfo = (SaveTimeModelRealmColumnInfo) other;
            this.bSessionIndex = otherInfo.bSessionIndex;
            this.dateForIndex = otherInfo.dateForIndex;
            this.minutesIndex = otherInfo.minutesIndex;
            this.labelIndex = otherInfo.labelIndex;
            this.sessionCompletedIndex = otherInfo.sessionCompletedIndex;
            this.tempSaveIndex = otherInfo.tempSaveIndex;
            this.keyIndex = otherInfo.keyIndex;
            this.sessionEndedIndex = otherInfo.sessionEndedIndex;
            this.sessionStartedIndex = otherInfo.sessionStartedIndex;
            this.zoneIndex = otherInfo.zoneIndex;
            this.zoneNameIndex = otherInfo.zoneNameIndex;
            this.access_tokenIndex = otherInfo.access_tokenIndex;
            this.client_idIndex = otherInfo.client_idIndex;

            // The map is taken from the same source as the fields, so lookups by name and by field
            // keep giving the same column for each of the thirteen names.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type so callers get a SaveTimeModelRealmColumnInfo
         * without casting.
         */
        @Override
        public final SaveTimeModelRealmColumnInfo clone() {
            return (SaveTimeModelRealmColumnInfo) super.clone();
        }

    }
    /**
     * Taken from the object context when the proxy is set up; it is shared with the Realm's schema
     * rather than built per object, so the accessors do no name lookups.
     */
    private SaveTimeModelRealmColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; every accessor checks for null and injects lazily,
     * because a superclass constructor may call an overridden accessor before this class's
     * constructor body runs.
     */
    private ProxyState<SaveTimeModelRealm> proxyState;
    /**
     * Field names in the same order as the columns added by initTable and the indices resolved in
     * the column-info constructor, returned unchanged by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once when the class is loaded; the thirteen entries are the same names checked by
        // validateTable and declared in createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("bSession");
        fieldNames.add("dateFor");
        fieldNames.add("minutes");
        fieldNames.add("label");
        fieldNames.add("sessionCompleted");
        fieldNames.add("tempSave");
        fieldNames.add("key");
        fieldNames.add("sessionEnded");
        fieldNames.add("sessionStarted");
        fieldNames.add("zone");
        fieldNames.add("zoneName");
        fieldNames.add("access_token");
        fieldNames.add("client_id");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list; add
        // or remove calls on it throw UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Java runs the SaveTimeModelRealm constructor first; if it calls an overridden realmSet$
     * method, that call has already injected the context, and since proxyState has no field
     * initializer the state set during super() is kept, so injection here happens only when it is
     * still missing. setConstructionFinished then ends the construction phase: from that point
     * setters take the normal validated path and realmSet$key throws.
     */
    SaveTimeModelRealmRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the per-thread context that the caller filled in just before constructing the proxy
     * and copies its Realm, row, default-value flag and exclude list into a new ProxyState; the
     * cast requires that the context holds column info for this class, otherwise it throws
     * ClassCastException.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SaveTimeModelRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SaveTimeModelRealm>(SaveTimeModelRealm.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Nullable boolean column: isNull is tested first because getBoolean returns a primitive and
     * cannot express a missing value, so a null cell reads as null and any other cell is boxed.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$bSession() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.bSessionIndex)) ? null : (Boolean) proxyState.getRow$realm().getBoolean(columnInfo.bSessionIndex);
    }

    /**
     * Setters work in two phases. While the proxy is under construction, for example when the
     * model's constructor assigns field defaults, the value is written through the row's table
     * with a trailing true flag, and only if the context accepted default values; otherwise the
     * value is dropped and the row keeps what it holds. After construction, the Realm is checked
     * and the Row setter is used instead.
     */
    public void realmSet$bSession(Boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // The construction path skips checkIfValid and writes through Table with the row's index
        // rather than through the Row setters used later.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, construction-time assignments are ignored so
            // that they cannot overwrite the contents of the row being wrapped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bSessionIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.bSessionIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity is checked only on the post-construction path, so any later write fails at this
        // check before the row is touched if the Realm is not usable.
        proxyState.getRealm$realm().checkIfValid();
        // The null branch is required because passing a null Boolean to setBoolean would
        // auto-unbox it and throw NullPointerException; null is stored as a null cell instead.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bSessionIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.bSessionIndex, value);
        }
    }

    /**
     * String columns are read without an isNull test; the result of getString is returned as it
     * is, and the cast only restates its type.
     */
    @SuppressWarnings("cast")
    public String realmGet$dateFor() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateForIndex);
    }

    /**
     * Same two-phase pattern as realmSet$bSession, storing strings; null goes to setNull in both
     * phases, which the nullable dateFor column created by initTable accepts.
     */
    public void realmSet$dateFor(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateForIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateForIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateForIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dateForIndex, value);
        }
    }

    /**
     * The column stores a long and the (int) cast keeps only its low 32 bits, so a stored
     * 4294967301 (2^32 + 5) reads back as 5; values written by realmSet$minutes are ints and read
     * back unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$minutes() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.minutesIndex)) ? null : (int) proxyState.getRow$realm().getLong(columnInfo.minutesIndex);
    }

    /**
     * The Integer is unboxed and widened to long when passed to setLong, so every int value
     * round-trips exactly through the getter; null takes the setNull branch to avoid the unboxing
     * NullPointerException.
     */
    public void realmSet$minutes(Integer value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minutesIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.minutesIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minutesIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.minutesIndex, value);
        }
    }

    /**
     * Read in the same way as dateFor: no null test, the string or null from the row is returned
     * directly.
     */
    @SuppressWarnings("cast")
    public String realmGet$label() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelIndex);
    }

    /**
     * Two-phase string setter like realmSet$dateFor; during construction the write is skipped
     * entirely when default values are not accepted.
     */
    public void realmSet$label(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.labelIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.labelIndex, value);
        }
    }

    /**
     * Same null handling as realmGet$bSession: a null cell reads as null rather than false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$sessionCompleted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.sessionCompletedIndex)) ? null : (Boolean) proxyState.getRow$realm().getBoolean(columnInfo.sessionCompletedIndex);
    }

    /**
     * Two-phase setter like realmSet$bSession; a null Boolean becomes a null cell instead of being
     * unboxed.
     */
    public void realmSet$sessionCompleted(Boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionCompletedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.sessionCompletedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionCompletedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.sessionCompletedIndex, value);
        }
    }

    /**
     * tempSave is a primitive boolean on a column that initTable creates as not nullable and
     * validateTable requires to stay so, which is why there is no isNull test here.
     */
    public boolean realmGet$tempSave() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.tempSaveIndex);
    }

    /**
     * Takes a primitive, so unlike the other setters there is no null branch in either phase; a
     * JSON null for this field is rejected before reaching this method.
     */
    public void realmSet$tempSave(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.tempSaveIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.tempSaveIndex, value);
    }

    /**
     * Returns the primary key string straight from the row, without a null test.
     */
    @SuppressWarnings("cast")
    public String realmGet$key() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    /**
     * The primary key can only be fixed when the row is created: after construction any call
     * throws RealmException, and during construction the value is ignored because the key was
     * already given when the row was made. copy and update therefore never call this setter on a
     * managed object.
     */
    public void realmSet$key(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // checkIfValid runs before the throw, so on an unusable Realm that check's failure is
        // reported instead of the primary-key message.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
        // This is a primary key
    }

    /**
     * Read like the other string fields; a null cell comes back as returned by getString.
     */
    @SuppressWarnings("cast")
    public String realmGet$sessionEnded() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sessionEndedIndex);
    }

    /**
     * Two-phase string setter identical in shape to realmSet$dateFor, targeting sessionEndedIndex.
     */
    public void realmSet$sessionEnded(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionEndedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sessionEndedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionEndedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sessionEndedIndex, value);
        }
    }

    /**
     * Plain string read of the sessionStarted column.
     */
    @SuppressWarnings("cast")
    public String realmGet$sessionStarted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sessionStartedIndex);
    }

    /**
     * Two-phase string setter targeting sessionStartedIndex; nulls are stored as null cells in
     * both phases.
     */
    public void realmSet$sessionStarted(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionStartedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sessionStartedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionStartedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sessionStartedIndex, value);
        }
    }

    /**
     * Same long-to-int read as realmGet$minutes: null cells read as null, and only the low 32 bits
     * of the stored long are kept.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$zone() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().isNull(columnInfo.zoneIndex)) ? null : (int) proxyState.getRow$realm().getLong(columnInfo.zoneIndex);
    }

    /**
     * Integer setter like realmSet$minutes: null goes to setNull, any other value is widened to
     * long before storing.
     */
    public void realmSet$zone(Integer value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.zoneIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zoneIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.zoneIndex, value);
        }
    }

    /**
     * Plain string read of the zoneName column.
     */
    @SuppressWarnings("cast")
    public String realmGet$zoneName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zoneNameIndex);
    }

    /**
     * Two-phase string setter targeting zoneNameIndex.
     */
    public void realmSet$zoneName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zoneNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.zoneNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zoneNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.zoneNameIndex, value);
        }
    }

    /**
     * Plain string read of the access_token column.
     */
    @SuppressWarnings("cast")
    public String realmGet$access_token() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.access_tokenIndex);
    }

    /**
     * Two-phase string setter targeting access_tokenIndex; the value is stored as given.
     */
    public void realmSet$access_token(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.access_tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.access_tokenIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.access_tokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.access_tokenIndex, value);
        }
    }

    /**
     * Plain string read of the client_id column.
     */
    @SuppressWarnings("cast")
    public String realmGet$client_id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.client_idIndex);
    }

    /**
     * Two-phase string setter targeting client_idIndex, the last of the thirteen fields.
     */
    public void realmSet$client_id(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.client_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.client_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.client_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.client_idIndex, value);
        }
    }

    /**
     * Returns the existing schema entry when the class is already known; otherwise declares the
     * thirteen properties. The three flags line up with initTable: key is the only property with
     * the first two set, matching its search index and primary key there, and tempSave is the only
     * one with the last set, matching its non-nullable column.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("SaveTimeModelRealm")) {
            realmObjectSchema = realmSchema.create("SaveTimeModelRealm");
            realmObjectSchema.add(new Property("bSession", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.add(new Property("dateFor", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("minutes", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("label", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sessionCompleted", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.add(new Property("tempSave", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("key", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("sessionEnded", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sessionStarted", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("zone", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("zoneName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("access_token", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("client_id", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("SaveTimeModelRealm");
    }

    /**
     * Creates the table and its columns only when no table of that name exists; asking for the
     * name in that case yields a new empty table. An existing table is returned untouched even if
     * its columns differ, which is left to validateTable to detect.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_SaveTimeModelRealm")) {
            table = sharedRealm.getTable("class_SaveTimeModelRealm");
            // The third argument marks a column nullable: every column gets true except tempSave,
            // which matches the primitive boolean getter and setter.
            table.addColumn(RealmFieldType.BOOLEAN, "bSession", true);
            table.addColumn(RealmFieldType.STRING, "dateFor", true);
            table.addColumn(RealmFieldType.INTEGER, "minutes", true);
            table.addColumn(RealmFieldType.STRING, "label", true);
            table.addColumn(RealmFieldType.BOOLEAN, "sessionCompleted", true);
            table.addColumn(RealmFieldType.BOOLEAN, "tempSave", false);
            table.addColumn(RealmFieldType.STRING, "key", true);
            table.addColumn(RealmFieldType.STRING, "sessionEnded", true);
            table.addColumn(RealmFieldType.STRING, "sessionStarted", true);
            table.addColumn(RealmFieldType.INTEGER, "zone", true);
            table.addColumn(RealmFieldType.STRING, "zoneName", true);
            table.addColumn(RealmFieldType.STRING, "access_token", true);
            table.addColumn(RealmFieldType.STRING, "client_id", true);
            // validateTable rejects a table without a search index on key or without a primary
            // key, so both calls are needed for a freshly created table to pass later validation.
            table.addSearchIndex(table.getColumnIndex("key"));
            table.setPrimaryKey("key");
            return table;
        }
        table = sharedRealm.getTable("class_SaveTimeModelRealm");
        return table;
    }

    /**
     * Checks an existing table against this class and returns resolved column info. The column
     * count must be at least 13: for example 12 throws, 14 with allowExtraColumns true only logs
     * and continues, and 14 with it false throws. Then the primary key, and each field's presence,
     * type and nullability, are checked in a fixed order, and the first failure throws
     * RealmMigrationNeededException.
     */
    public static SaveTimeModelRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_SaveTimeModelRealm")) {
            Table table = sharedRealm.getTable("class_SaveTimeModelRealm");
            long columnCount = table.getColumnCount();
            // Only the count is compared here; extra columns allowed through are still recorded in
            // columnTypes below but are otherwise not checked.
            if (columnCount != 13) {
                if (columnCount < 13) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
                }
            }
            // Name-to-type map of every column in the file, extra ones included, so each field
            // check is a map lookup rather than a scan.
            Map<String, RealmFieldType> columnTypes = new HashMap();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the field checks because the nullability and primary-key tests below
            // need the resolved index of each field.
            SaveTimeModelRealmColumnInfo columnInfo = new SaveTimeModelRealmColumnInfo(sharedRealm.getPath(), table);
            // Two primary-key failures are told apart: no primary key at all, or a primary key on
            // a column other than the one resolved for key, whose name is put into the message.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'key' in existing Realm file. @PrimaryKey was added.");
            } else if (table.getPrimaryKey() != columnInfo.keyIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field key");
            } else if (!columnTypes.containsKey("bSession")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bSession' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("bSession") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'bSession' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.bSessionIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bSession' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'bSession' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("dateFor")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateFor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("dateFor") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dateFor' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.dateForIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateFor' is required. Either set @Required to field 'dateFor' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("minutes")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'minutes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("minutes") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'minutes' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.minutesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'minutes' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'minutes' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("label")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("label") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.labelIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("sessionCompleted")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sessionCompleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("sessionCompleted") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'sessionCompleted' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.sessionCompletedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sessionCompleted' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'sessionCompleted' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("tempSave")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tempSave' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("tempSave") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'tempSave' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.tempSaveIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tempSave' does support null values in the existing Realm file. Use corresponding boxed type for field 'tempSave' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("key")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("key") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.keyIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'key' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!columnTypes.containsKey("sessionEnded")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sessionEnded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("sessionEnded") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sessionEnded' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.sessionEndedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sessionEnded' is required. Either set @Required to field 'sessionEnded' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("sessionStarted")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sessionStarted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("sessionStarted") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sessionStarted' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.sessionStartedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sessionStarted' is required. Either set @Required to field 'sessionStarted' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("zone")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("zone") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'zone' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.zoneIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zone' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'zone' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("zoneName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zoneName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("zoneName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'zoneName' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.zoneNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zoneName' is required. Either set @Required to field 'zoneName' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("access_token")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'access_token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("access_token") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'access_token' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.access_tokenIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'access_token' is required. Either set @Required to field 'access_token' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("client_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'client_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("client_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'client_id' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.client_idIndex)) {
                return columnInfo;
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'client_id' is required. Either set @Required to field 'client_id' or migrate using RealmObjectSchema.setNullable().");
            }
        }
        // Reached only when the table does not exist at all.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SaveTimeModelRealm' class is missing from the schema for this Realm.");
    }

    /**
     * Same literal table name used by initTable and validateTable: the model's class name with a
     * "class_" prefix.
     */
    public static String getTableName() {
        return "class_SaveTimeModelRealm";
    }

    /**
     * Returns the shared unmodifiable list built in the static block; callers get the same
     * instance each time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one object from a JSONObject. With update set, the row is looked up by
     * key and, if found, wrapped in a proxy; otherwise a new object is created with the JSON key,
     * and a JSON without "key" throws IllegalArgumentException. Each field present in the JSON is
     * then written through its setter; fields absent from the JSON are left as the row already
     * holds them.
     */
    @SuppressWarnings("cast")
    public static SaveTimeModelRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        SaveTimeModelRealmRealmProxy obj = null;
        // Because org.json's isNull is also true when the name is absent, a JSON without "key" and
        // with update set looks up the row whose key is null, and updates that row if one exists.
        if (update) {
            Table table = realm.getTable(SaveTimeModelRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A JSON null key is looked up with findFirstNull and a string key with
            // findFirstString; -1 means no matching row.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                // The context is set just before the constructor so injectObjectContext picks up
                // this row, and cleared in finally so a failure in construction leaves no stale
                // row in the per-thread context for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SaveTimeModelRealm.class), false, Collections.<String>emptyList());
                    obj = new io.realm.SaveTimeModelRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a JSON null key creates an object whose
        // key is null, and a JSON without "key" ends with an exception before any row is created.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.SaveTimeModelRealmRealmProxy) realm.createObjectInternal(SaveTimeModelRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SaveTimeModelRealmRealmProxy) realm.createObjectInternal(SaveTimeModelRealm.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // From here each field follows the same rule: absent names are skipped, JSON null sets the
        // field to null, and any other value is read with the typed getter, which throws
        // JSONException if the value cannot be read as that type.
        if (json.has("bSession")) {
            if (json.isNull("bSession")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$bSession(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$bSession((boolean) json.getBoolean("bSession"));
            }
        }
        if (json.has("dateFor")) {
            if (json.isNull("dateFor")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$dateFor(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$dateFor((String) json.getString("dateFor"));
            }
        }
        // json.getInt takes the integer part of a numeric value, so 7.9 is stored as 7.
        if (json.has("minutes")) {
            if (json.isNull("minutes")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$minutes(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$minutes((int) json.getInt("minutes"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$label(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("sessionCompleted")) {
            if (json.isNull("sessionCompleted")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionCompleted(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionCompleted((boolean) json.getBoolean("sessionCompleted"));
            }
        }
        // tempSave cannot be null; this exception is thrown after the row has been created or
        // found above, and after the fields before tempSave have been written to it.
        if (json.has("tempSave")) {
            if (json.isNull("tempSave")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tempSave' to null.");
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$tempSave((boolean) json.getBoolean("tempSave"));
            }
        }
        // The key itself is not written in this sequence: it was fixed when the object was
        // created, and realmSet$key would throw on a finished proxy.
        if (json.has("sessionEnded")) {
            if (json.isNull("sessionEnded")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionEnded(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionEnded((String) json.getString("sessionEnded"));
            }
        }
        if (json.has("sessionStarted")) {
            if (json.isNull("sessionStarted")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionStarted(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionStarted((String) json.getString("sessionStarted"));
            }
        }
        if (json.has("zone")) {
            if (json.isNull("zone")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zone(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zone((int) json.getInt("zone"));
            }
        }
        if (json.has("zoneName")) {
            if (json.isNull("zoneName")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zoneName(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zoneName((String) json.getString("zoneName"));
            }
        }
        if (json.has("access_token")) {
            if (json.isNull("access_token")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$access_token(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$access_token((String) json.getString("access_token"));
            }
        }
        if (json.has("client_id")) {
            if (json.isNull("client_id")) {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$client_id(null);
            } else {
                ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$client_id((String) json.getString("client_id"));
            }
        }
        // The proxy is returned as its model type; it is managed, so later changes to it go
        // straight to the row.
        return (SaveTimeModelRealm) obj;
    }

    /**
     * Reads one JSON object from a stream into a plain SaveTimeModelRealm and only then copies it
     * into the Realm, so no row is touched until the whole object has been read. Names are matched
     * one by one, unknown names are skipped, and the object is copied with copyToRealm only if a
     * "key" entry was seen.
     */
    @TargetApi(11)
    public static SaveTimeModelRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        SaveTimeModelRealm obj = new SaveTimeModelRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("bSession")) {
                // A null token has to be consumed with skipValue before moving on, otherwise the
                // next nextName call would fail on the unread null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$bSession(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$bSession((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dateFor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$dateFor(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$dateFor((String) reader.nextString());
                }
            } else if (name.equals("minutes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$minutes(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$minutes((int) reader.nextInt());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$label(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$label((String) reader.nextString());
                }
            } else if (name.equals("sessionCompleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionCompleted(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionCompleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tempSave")) {
                // A null tempSave throws here during parsing, before copyToRealm, so nothing has
                // been written to the Realm at that point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tempSave' to null.");
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$tempSave((boolean) reader.nextBoolean());
                }
            } else if (name.equals("key")) {
                // Unlike the other fields, the key is set on the plain object through
                // realmSet$key; the value only becomes the row's primary key when copyToRealm
                // creates the row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$key(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$key((String) reader.nextString());
                }
                // Set whether the key was a string or null, so {"key":null} passes the check after
                // the loop while an object without "key" does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sessionEnded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionEnded(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionEnded((String) reader.nextString());
                }
            } else if (name.equals("sessionStarted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionStarted(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$sessionStarted((String) reader.nextString());
                }
            } else if (name.equals("zone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zone(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zone((int) reader.nextInt());
                }
            } else if (name.equals("zoneName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zoneName(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$zoneName((String) reader.nextString());
                }
            } else if (name.equals("access_token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$access_token(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$access_token((String) reader.nextString());
                }
            } else if (name.equals("client_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$client_id(null);
                } else {
                    ((SaveTimeModelRealmRealmProxyInterface) obj).realmSet$client_id((String) reader.nextString());
                }
            } else {
                // Any other name has its whole value skipped, including nested objects or arrays,
                // so unexpected fields do not break parsing.
                reader.skipValue();
            }
        }
        // endObject is reached only after every name has been consumed; the primary-key check
        // comes after it, so the reader is left past this object even when the method then throws.
        reader.endObject();
        if (jsonHasPrimaryKey) {
            return (SaveTimeModelRealm) realm.copyToRealm(obj);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
    }

    /**
     * Brings a model into this Realm. An object managed by a Realm on another thread is rejected;
     * one already managed by a Realm with the same path is returned as is; one already copied
     * during this operation comes back from cache. Otherwise, with update set and a row holding
     * the same key, that row is wrapped and overwritten by update; in every other case copy
     * creates a new row.
     */
    public static SaveTimeModelRealm copyOrUpdate(Realm realm, SaveTimeModelRealm object, boolean update,
                                                  Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies with a Realm are checked; a plain model instance has no proxyState and
        // skips both this test and the same-path test below.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
        }
        // Comparison is by file path, so a proxy from another Realm instance opened on the same
        // file and thread is returned unchanged rather than copied.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath()
                .equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this call to their managed result, so
        // the same source object met again yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaveTimeModelRealm) cachedRealmObject;
        } else {
            SaveTimeModelRealm realmObject = null;
            // canUpdate starts as the caller's update flag and is cleared when no row holds the
            // key, turning the update into a plain copy; for example update=true with a key no row
            // has goes to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(SaveTimeModelRealm.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = -1L;
                String value = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$key();
                // A null key is searched with findFirstNull, so a null primary key is matched like
                // any other value.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(SaveTimeModelRealm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.SaveTimeModelRealmRealmProxy();
                        // The wrapped proxy is cached before update runs, so the source object
                        // maps to this row for the rest of the operation.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row whose primary key is the source object's key, caches it before filling
     * fields, then copies every other field through the proxy setters. The key is not set again
     * because realmSet$key throws on a finished proxy.
     */
    public static SaveTimeModelRealm copy(Realm realm, SaveTimeModelRealm newObject, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaveTimeModelRealm) cachedRealmObject;
        } else {
            // createObjectInternal receives the key up front, since the row's primary key cannot
            // be set afterwards.
            SaveTimeModelRealm realmObject = (SaveTimeModelRealm) realm.createObjectInternal(SaveTimeModelRealm.class, ((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
            // Caching before the field copies records the source-to-managed mapping as soon as the
            // row exists.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$bSession(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$bSession());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$dateFor(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$dateFor());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$minutes(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$minutes());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$label(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$label());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$sessionCompleted(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$sessionCompleted());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$tempSave(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$tempSave());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$sessionEnded(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$sessionEnded());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$sessionStarted(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$sessionStarted());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$zone(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$zone());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$zoneName(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$zoneName());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$access_token(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$access_token());
            ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$client_id(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$client_id());
            // The returned object is the managed proxy, not newObject; later changes to newObject
            // do not reach the row.
            return realmObject;
        }
    }

    /**
     * Inserts one object with native table calls instead of proxies and returns its row index. A
     * proxy already in a Realm with the same path just returns its existing row index. Otherwise
     * the key is looked up and, if no row has it, a row is added with that key; if a row does,
     * Table.throwDuplicatePrimaryKeyException is called. Null fields are skipped, tempSave is
     * always written, and cache records the row index.
     */
    public static long insert(Realm realm, SaveTimeModelRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaveTimeModelRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SaveTimeModelRealmColumnInfo columnInfo = (SaveTimeModelRealmColumnInfo) realm.schema.getColumnInfo(SaveTimeModelRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // Held as Object so both the null and the string case can be passed to
        // addEmptyRowWithPrimaryKey and throwDuplicatePrimaryKeyException; the String cast is only
        // applied on the non-null branch.
        Object primaryKeyValue = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is recorded before the fields are written, so the source object maps to
        // its row for the rest of the operation.
        cache.put(object, rowIndex);
        Boolean realmGet$bSession = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$bSession();
        // Only non-null values are written; a null field leaves the new row's cell as it was when
        // addEmptyRowWithPrimaryKey created it.
        if (realmGet$bSession != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bSessionIndex, rowIndex, realmGet$bSession, false);
        }
        String realmGet$dateFor = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$dateFor();
        if (realmGet$dateFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateForIndex, rowIndex, realmGet$dateFor, false);
        }
        Integer realmGet$minutes = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$minutes();
        if (realmGet$minutes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minutesIndex, rowIndex, realmGet$minutes, false);
        }
        String realmGet$label = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        }
        Boolean realmGet$sessionCompleted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionCompleted();
        if (realmGet$sessionCompleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sessionCompletedIndex, rowIndex, realmGet$sessionCompleted, false);
        }
        // tempSave is a primitive and has no null case, so it is written for every inserted
        // object.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tempSaveIndex, rowIndex, ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$tempSave(), false);
        String realmGet$sessionEnded = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionEnded();
        if (realmGet$sessionEnded != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionEndedIndex, rowIndex, realmGet$sessionEnded, false);
        }
        String realmGet$sessionStarted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionStarted();
        if (realmGet$sessionStarted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionStartedIndex, rowIndex, realmGet$sessionStarted, false);
        }
        Integer realmGet$zone = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zone();
        if (realmGet$zone != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.zoneIndex, rowIndex, realmGet$zone, false);
        }
        String realmGet$zoneName = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zoneName();
        if (realmGet$zoneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zoneNameIndex, rowIndex, realmGet$zoneName, false);
        }
        String realmGet$access_token = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_tokenIndex, rowIndex, realmGet$access_token, false);
        }
        String realmGet$client_id = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$client_id();
        if (realmGet$client_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_idIndex, rowIndex, realmGet$client_id, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and primary-key column are
     * fetched once and reused for each object. Objects already in cache are skipped; same-path
     * proxies only record their row index; every other object gets a new row unless its key
     * already exists, in which case throwDuplicatePrimaryKeyException is called.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SaveTimeModelRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SaveTimeModelRealmColumnInfo columnInfo = (SaveTimeModelRealmColumnInfo) realm.schema.getColumnInfo(SaveTimeModelRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        // rowIndex is shared across iterations but is reassigned by the key lookup before each
        // use, so no value leaks from one object into the next.
        long rowIndex = -1L;
        SaveTimeModelRealm object = null;
        while (objects.hasNext()) {
            object = (SaveTimeModelRealm) objects.next();
            // The containsKey check makes a source object already present in cache, from this or
            // an earlier call with the same map, be handled only once.
            if(!cache.containsKey(object)) {
                // Managed objects from a Realm with the same path are not written again; their
                // existing row index is all that is recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    Object primaryKeyValue = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$key();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }
                    // A key that is new gets a fresh row; any match goes to
                    // throwDuplicatePrimaryKeyException instead of being overwritten, which is the
                    // difference from insertOrUpdate.
                    if (rowIndex == -1L) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Boolean realmGet$bSession = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$bSession();
                    if (realmGet$bSession != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.bSessionIndex, rowIndex, realmGet$bSession, false);
                    }
                    String realmGet$dateFor = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$dateFor();
                    if (realmGet$dateFor != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dateForIndex, rowIndex, realmGet$dateFor, false);
                    }
                    Integer realmGet$minutes = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$minutes();
                    if (realmGet$minutes != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.minutesIndex, rowIndex, realmGet$minutes, false);
                    }
                    String realmGet$label = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$label();
                    if (realmGet$label != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                    }
                    Boolean realmGet$sessionCompleted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionCompleted();
                    if (realmGet$sessionCompleted != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.sessionCompletedIndex, rowIndex, realmGet$sessionCompleted, false);
                    }
                    // As in the single-object insert, tempSave is written without a null check
                    // while the other fields skip nulls.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.tempSaveIndex, rowIndex, ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$tempSave(), false);
                    String realmGet$sessionEnded = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionEnded();
                    if (realmGet$sessionEnded != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sessionEndedIndex, rowIndex, realmGet$sessionEnded, false);
                    }
                    String realmGet$sessionStarted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionStarted();
                    if (realmGet$sessionStarted != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sessionStartedIndex, rowIndex, realmGet$sessionStarted, false);
                    }
                    Integer realmGet$zone = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zone();
                    if (realmGet$zone != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.zoneIndex, rowIndex, realmGet$zone, false);
                    }
                    String realmGet$zoneName = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zoneName();
                    if (realmGet$zoneName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.zoneNameIndex, rowIndex, realmGet$zoneName, false);
                    }
                    String realmGet$access_token = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$access_token();
                    if (realmGet$access_token != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.access_tokenIndex, rowIndex, realmGet$access_token, false);
                    }
                    String realmGet$client_id = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$client_id();
                    if (realmGet$client_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.client_idIndex, rowIndex, realmGet$client_id, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row that already holds the key is reused instead of rejected, and every
     * field is written, nulls included, so the row ends up matching the object. For example, a row
     * with minutes 25 and an object whose minutes is null leaves the row with a null minutes cell.
     */
    public static long insertOrUpdate(Realm realm, SaveTimeModelRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaveTimeModelRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SaveTimeModelRealmColumnInfo columnInfo = (SaveTimeModelRealmColumnInfo) realm.schema.getColumnInfo(SaveTimeModelRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key adds a row; an existing row index from the lookup is kept and
        // overwritten below.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Boolean realmGet$bSession = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$bSession();
        if (realmGet$bSession != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.bSessionIndex, rowIndex, realmGet$bSession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bSessionIndex, rowIndex, false);
        }
        String realmGet$dateFor = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$dateFor();
        if (realmGet$dateFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateForIndex, rowIndex, realmGet$dateFor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateForIndex, rowIndex, false);
        }
        Integer realmGet$minutes = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$minutes();
        if (realmGet$minutes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minutesIndex, rowIndex, realmGet$minutes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minutesIndex, rowIndex, false);
        }
        String realmGet$label = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
        }
        Boolean realmGet$sessionCompleted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionCompleted();
        if (realmGet$sessionCompleted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sessionCompletedIndex, rowIndex, realmGet$sessionCompleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionCompletedIndex, rowIndex, false);
        }
        // tempSave is always overwritten with the object's primitive value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.tempSaveIndex, rowIndex, ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$tempSave(), false);
        String realmGet$sessionEnded = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionEnded();
        if (realmGet$sessionEnded != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionEndedIndex, rowIndex, realmGet$sessionEnded, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionEndedIndex, rowIndex, false);
        }
        String realmGet$sessionStarted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionStarted();
        if (realmGet$sessionStarted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionStartedIndex, rowIndex, realmGet$sessionStarted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionStartedIndex, rowIndex, false);
        }
        Integer realmGet$zone = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zone();
        if (realmGet$zone != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.zoneIndex, rowIndex, realmGet$zone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zoneIndex, rowIndex, false);
        }
        String realmGet$zoneName = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zoneName();
        if (realmGet$zoneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zoneNameIndex, rowIndex, realmGet$zoneName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zoneNameIndex, rowIndex, false);
        }
        String realmGet$access_token = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_tokenIndex, rowIndex, realmGet$access_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.access_tokenIndex, rowIndex, false);
        }
        String realmGet$client_id = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$client_id();
        if (realmGet$client_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.client_idIndex, rowIndex, realmGet$client_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.client_idIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same one-time table setup as the bulk insert; for each
     * object not already in cache it either records a same-path proxy's row index or finds or adds
     * the row for its key and overwrites every field, writing nulls explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SaveTimeModelRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        SaveTimeModelRealmColumnInfo columnInfo = (SaveTimeModelRealmColumnInfo) realm.schema.getColumnInfo(SaveTimeModelRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        SaveTimeModelRealm object = null;
        while (objects.hasNext()) {
            object = (SaveTimeModelRealm) objects.next();
            // Objects already in cache are skipped, so an object appearing twice in the iterator
            // is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    Object primaryKeyValue = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$key();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    }
                    // An existing row with the same key is reused; no duplicate-key check is made
                    // here.
                    if (rowIndex == -1L) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    cache.put(object, rowIndex);
                    Boolean realmGet$bSession = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$bSession();
                    if (realmGet$bSession != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.bSessionIndex, rowIndex, realmGet$bSession, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.bSessionIndex, rowIndex, false);
                    }
                    String realmGet$dateFor = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$dateFor();
                    if (realmGet$dateFor != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.dateForIndex, rowIndex, realmGet$dateFor, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.dateForIndex, rowIndex, false);
                    }
                    Integer realmGet$minutes = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$minutes();
                    if (realmGet$minutes != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.minutesIndex, rowIndex, realmGet$minutes, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.minutesIndex, rowIndex, false);
                    }
                    String realmGet$label = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$label();
                    if (realmGet$label != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
                    }
                    Boolean realmGet$sessionCompleted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionCompleted();
                    if (realmGet$sessionCompleted != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.sessionCompletedIndex, rowIndex, realmGet$sessionCompleted, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sessionCompletedIndex, rowIndex, false);
                    }
                    // tempSave has no null branch and is overwritten for every object processed.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.tempSaveIndex, rowIndex, ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$tempSave(), false);
                    String realmGet$sessionEnded = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionEnded();
                    if (realmGet$sessionEnded != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sessionEndedIndex, rowIndex, realmGet$sessionEnded, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sessionEndedIndex, rowIndex, false);
                    }
                    String realmGet$sessionStarted = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$sessionStarted();
                    if (realmGet$sessionStarted != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sessionStartedIndex, rowIndex, realmGet$sessionStarted, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sessionStartedIndex, rowIndex, false);
                    }
                    Integer realmGet$zone = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zone();
                    if (realmGet$zone != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.zoneIndex, rowIndex, realmGet$zone, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.zoneIndex, rowIndex, false);
                    }
                    String realmGet$zoneName = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$zoneName();
                    if (realmGet$zoneName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.zoneNameIndex, rowIndex, realmGet$zoneName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.zoneNameIndex, rowIndex, false);
                    }
                    String realmGet$access_token = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$access_token();
                    if (realmGet$access_token != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.access_tokenIndex, rowIndex, realmGet$access_token, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.access_tokenIndex, rowIndex, false);
                    }
                    String realmGet$client_id = ((SaveTimeModelRealmRealmProxyInterface) object).realmGet$client_id();
                    if (realmGet$client_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.client_idIndex, rowIndex, realmGet$client_id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.client_idIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object. Depth limits recursion: with maxDepth 0,
     * a call at currentDepth 0 copies and one at currentDepth 1 returns null. The cache keeps each
     * copy with the smallest depth it was made at, so an object reached again at the same or
     * greater depth reuses the earlier copy, while one reached at a shallower depth refills that
     * same copy and lowers its recorded depth.
     */
    public static SaveTimeModelRealm createDetachedCopy(SaveTimeModelRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SaveTimeModelRealm unmanagedObject;
        if (cachedObject != null) {
            // Reaching an object again at a depth no smaller than before cannot give a fuller
            // copy, so the cached one is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (SaveTimeModelRealm) cachedObject.object;
            }
            // An earlier copy made at a deeper level is refilled in place, so references to it
            // already handed out see the new values.
            unmanagedObject = (SaveTimeModelRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SaveTimeModelRealm();
            // The new copy is cached before its fields are filled, recording the depth it was made
            // at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$bSession(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$bSession());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$dateFor(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$dateFor());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$minutes(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$minutes());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$label(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$label());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$sessionCompleted(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$sessionCompleted());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$tempSave(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$tempSave());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$key(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$key());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$sessionEnded(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$sessionEnded());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$sessionStarted(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$sessionStarted());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$zone(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$zone());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$zoneName(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$zoneName());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$access_token(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$access_token());
        ((SaveTimeModelRealmRealmProxyInterface) unmanagedObject).realmSet$client_id(((SaveTimeModelRealmRealmProxyInterface) realmObject).realmGet$client_id());
        // Unlike copy and update, this also copies the key, because the target is an unmanaged
        // object rather than a finished proxy.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except the key of a managed object with the values of newObject,
     * through the proxy setters, so each write runs checkIfValid first; nulls are copied as nulls.
     * The cache argument is not read or written here, and realmObject itself is returned.
     */
    static SaveTimeModelRealm update(Realm realm, SaveTimeModelRealm realmObject, SaveTimeModelRealm newObject,
                                     Map<RealmModel, RealmObjectProxy> cache) {
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$bSession(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$bSession());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$dateFor(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$dateFor());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$minutes(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$minutes());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$label(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$label());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$sessionCompleted(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$sessionCompleted());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$tempSave(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$tempSave());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$sessionEnded(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$sessionEnded());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$sessionStarted(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$sessionStarted());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$zone(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$zone());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$zoneName(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$zoneName());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$access_token(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$access_token());
        ((SaveTimeModelRealmRealmProxyInterface) realmObject).realmSet$client_id(((SaveTimeModelRealmRealmProxyInterface) newObject).realmGet$client_id());
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading any field when the object is not valid. Otherwise
     * it lists every field in schema order, for example "SaveTimeModelRealm =
     * [{bSession:null},{dateFor:...},...]", with null values printed as the text null; each
     * non-null field is read twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SaveTimeModelRealm = [");
        stringBuilder.append("{bSession:");
        stringBuilder.append(realmGet$bSession() != null ? realmGet$bSession() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateFor:");
        stringBuilder.append(realmGet$dateFor() != null ? realmGet$dateFor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minutes:");
        stringBuilder.append(realmGet$minutes() != null ? realmGet$minutes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionCompleted:");
        stringBuilder.append(realmGet$sessionCompleted() != null ? realmGet$sessionCompleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tempSave:");
        stringBuilder.append(realmGet$tempSave());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionEnded:");
        stringBuilder.append(realmGet$sessionEnded() != null ? realmGet$sessionEnded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionStarted:");
        stringBuilder.append(realmGet$sessionStarted() != null ? realmGet$sessionStarted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zone:");
        stringBuilder.append(realmGet$zone() != null ? realmGet$zone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zoneName:");
        stringBuilder.append(realmGet$zoneName() != null ? realmGet$zoneName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access_token:");
        stringBuilder.append(realmGet$access_token() != null ? realmGet$access_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{client_id:");
        stringBuilder.append(realmGet$client_id() != null ? realmGet$client_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static helpers use to find the Realm and row of a proxy; it is
     * non-null after the constructor, which injects it if it is still missing.
     */
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three parts equals compares: Realm path, table name and row index, combined
     * with 17 and 31. The row index is folded with its upper half, so index 5 contributes 5 while
     * 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point to the same row: same Realm
     * path, same table name and same row index, even if they are different Java objects. Field
     * values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain SaveTimeModelRealm is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SaveTimeModelRealmRealmProxy aSaveTimeModelRealm = (SaveTimeModelRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSaveTimeModelRealm.proxyState.getRealm$realm().getPath();
        // Path and table name comparisons treat two nulls as equal and a null against a non-null
        // as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSaveTimeModelRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSaveTimeModelRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
