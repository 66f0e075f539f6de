// Stand-in for io.realm.Realm (Realm's database), written for this app: only the calls the app
// makes. The app's store lives in memory; Realm.init opens a new, empty one.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends BaseRealm {

    /**
     * The work run by executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * The stored objects by class, and the open instance of each thread.
     */
    static final class Store {
        Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        final Map<Thread, Realm> instances = new HashMap<>();
    }

    private static Store current;

    final Store store;
    private final Thread thread = Thread.currentThread();
    private int references;
    /** The tables and the field values when the open transaction began; null outside one. */
    private Map<Class<?>, List<RealmModel>> tablesBefore;
    private Map<RealmModel, RealmModel> valuesBefore;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Opens the app's store. Every call starts an empty one, as a newly installed app does.
     */
    public static synchronized void init(Context context) {
        current = new Store();
    }

    /**
     * Returns this thread's instance and counts one more reference to it.
     */
    public static synchronized Realm getDefaultInstance() {
        if (current == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = current.instances.get(Thread.currentThread());
        if (realm == null) {
            realm = new Realm(current);
            current.instances.put(Thread.currentThread(), realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Releases one reference; releasing the last closes this instance. Closing a closed instance
     * does nothing.
     */
    public void close() {
        synchronized (Realm.class) {
            if (references > 0 && --references == 0) {
                store.instances.remove(thread);
            }
        }
    }

    @Override
    void checkIfValid() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        checkIfValid();
        return tablesBefore != null;
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Begins a write transaction, keeping a snapshot that cancelTransaction goes back to.
     */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        synchronized (Realm.class) {
            tablesBefore = new HashMap<>();
            valuesBefore = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                tablesBefore.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmModel object : table.getValue()) {
                    valuesBefore.put(object, copyFields(object, (RealmModel) newInstance(object.getClass()), false));
                }
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        tablesBefore = null;
        valuesBefore = null;
    }

    /**
     * Undoes every change made since beginTransaction: added objects become invalid, deleted
     * ones come back and changed ones get their old values.
     */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (Realm.class) {
            store.tables = tablesBefore;
            for (Map.Entry<RealmModel, RealmModel> before : valuesBefore.entrySet()) {
                copyFields(before.getValue(), before.getKey(), false);
            }
        }
        commitTransaction();
    }

    /**
     * Runs the transaction and commits it; if it throws, the changes are undone.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object and returns the stored one. A stored object with the same
     * @PrimaryKey value is overwritten instead; an object that is itself stored keeps its
     * changes and is returned as it is.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copy(object, true));
        }
        return stored;
    }

    /**
     * Like copyToRealmOrUpdate, but an already stored @PrimaryKey value is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkInTransaction();
        synchronized (Realm.class) {
            List<RealmModel> table = store.tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            if (contains(table, object)) {
                return object;
            }
            E stored = null;
            for (Field field : fields(object.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    for (RealmModel other : table) {
                        if (Objects.equals(get(field, other), get(field, object))) {
                            stored = (E) other;
                        }
                    }
                    if (stored != null && !update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + get(field, object));
                    }
                }
            }
            if (stored == null) {
                stored = (E) newInstance(object.getClass());
                ((RealmObject) stored).store = store;
                table.add(stored);
            }
            return copyFields(object, stored, true);
        }
    }

    /**
     * Copies every stored field. A list is always a new list (never null); a deep copy also
     * stores the objects the fields and lists refer to.
     */
    private <T> T copyFields(Object from, T to, boolean deep) {
        for (Field field : fields(from.getClass())) {
            Object value = get(field, from);
            if (field.getType() == RealmList.class) {
                RealmList<RealmModel> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (RealmList<?>) value) {
                        list.add(deep ? copy((RealmModel) item, true) : (RealmModel) item);
                    }
                }
                value = list;
            } else if (deep && value instanceof RealmModel) {
                value = copy((RealmModel) value, true);
            }
            try {
                field.set(to, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return to;
    }

    /**
     * The stored fields of a model: those of its classes below RealmObject that are neither
     * static nor transient.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(List<?> list, Object object) {
        for (Object item : list) {
            if (item == object) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the objects of a class now stored.
     */
    static synchronized List<RealmModel> all(Store store, Class<?> clazz) {
        List<RealmModel> table = store.tables.get(clazz);
        return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table);
    }

    static synchronized boolean isStored(Store store, RealmModel object) {
        List<RealmModel> table = store.tables.get(object.getClass());
        return table != null && contains(table, object);
    }

    /**
     * Deletes a stored object, inside a transaction of this thread's instance.
     */
    static synchronized void delete(Store store, RealmModel object) {
        Realm realm = store.instances.get(Thread.currentThread());
        if (realm == null || !realm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        List<RealmModel> table = store.tables.get(object.getClass());
        if (table == null || !table.removeIf(item -> item == object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    // Engine members called only by the generated proxy in src/main/java; the store above does
    // not use them.

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue,
                                                  boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }
}
