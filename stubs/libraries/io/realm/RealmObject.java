// Stand-in for io.realm.RealmObject (Realm's database), written for this app: only the calls the
// app makes. Its one field is transient, so Gson output of the models is unchanged.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that holds this object; null while it is not stored. */
    transient Realm.Store store;

    public final boolean isLoaded() {
        return true;
    }

    /**
     * False once the stored object has been deleted; an object never stored is valid.
     */
    public final boolean isValid() {
        return isValid(this);
    }

    public static boolean isValid(RealmModel object) {
        Realm.Store store = ((RealmObject) object).store;
        return store == null || Realm.isStored(store, object);
    }

    /**
     * Deletes the stored object; must run inside a transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.delete(store, this);
    }
}
