// Stand-in for io.realm.RealmList (Realm's database), written for this app: a plain list that the
// store in Realm copies with the object holding it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
