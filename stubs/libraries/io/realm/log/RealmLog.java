// Stand-in for io.realm.log.RealmLog (Realm's database engine), written for this app:
// only the members the generated proxy in src/main/java calls; the store does not use it.
package io.realm.log;

public final class RealmLog {

    public static void debug(String message, Object... args) {
    }
}
