// Stand-in for io.realm.annotations.PrimaryKey (Realm's database), written for this app: marks the
// field by whose value io.realm.Realm's store replaces an object.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
