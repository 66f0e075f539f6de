// Stand-in for io.realm.RealmResults (Realm's database), written for this app: the objects a query
// found when it ran.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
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
