// Stand-in for io.realm.BaseRealm (Realm's database), written for this app: only the members that
// Realm and the generated proxy in src/main/java use. The engine parts just throw.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    RealmSchema schema;

    /**
     * Throws IllegalStateException once the instance is closed.
     */
    abstract void checkIfValid();

    public String getPath() {
        throw new UnsupportedOperationException();
    }

    /**
     * What the engine hands to a proxy being constructed.
     */
    static final class RealmObjectContext {
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                        List<String> excludeFields) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }

        public BaseRealm getRealm() {
            throw new UnsupportedOperationException();
        }

        public Row getRow() {
            throw new UnsupportedOperationException();
        }

        public ColumnInfo getColumnInfo() {
            throw new UnsupportedOperationException();
        }

        public boolean getAcceptDefaultValue() {
            throw new UnsupportedOperationException();
        }

        public List<String> getExcludeFields() {
            throw new UnsupportedOperationException();
        }
    }
}
