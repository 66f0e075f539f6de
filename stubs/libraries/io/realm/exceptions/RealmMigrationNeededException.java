// Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm's database engine),
// written for this app: only the members the generated proxy in src/main/java calls.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage);
    }
}
