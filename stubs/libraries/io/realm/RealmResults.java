// Stand-in for io.realm.RealmResults (Realm's database), written for this app: the objects a query
// found when it ran.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, Collection<E> objects) {
        super(objects);
        this.realm = realm;
    }

    /**
     * Reading the results throws IllegalStateException once the instance that found them is
     * closed (its last reference released).
     */
    @Override
    public int size() {
        realm.checkIfValid();
        return super.size();
    }

    @Override
    public E get(int index) {
        realm.checkIfValid();
        return super.get(index);
    }

    /**
     * Deletes the found objects still stored (inside a transaction) and empties the results.
     *
     * @return true if there was anything to delete
     */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E object : this) {
            if (RealmObject.isValid(object)) {
                ((RealmObject) object).deleteFromRealm();
            }
        }
        clear();
        return any;
    }
}
