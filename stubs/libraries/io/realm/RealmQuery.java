// Stand-in for io.realm.RealmQuery (Realm's database), written for this app: equality conditions
// on the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Results are a list taken once when findAll runs and never change afterwards, unlike Realm, whose
 * results are live and follow later writes.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Map<Field, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                conditions.put(field, value);
                return this;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + clazz.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (RealmModel object : Realm.all(realm.store, clazz)) {
            boolean matches = true;
            for (Map.Entry<Field, Object> condition : conditions.entrySet()) {
                matches &= Objects.equals(Realm.get(condition.getKey(), object), condition.getValue());
            }
            if (matches) {
                found.add((E) object);
            }
        }
        return new RealmResults<>(realm, found);
    }

    /**
     * @return the first object found, or null if none
     */
    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}
