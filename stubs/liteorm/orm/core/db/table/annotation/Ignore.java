/* LiteOrm stand-in (no registry serves LiteOrm): @Ignore, a field that is not stored. Read by f.i.a.a. */
package orm.core.db.table.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {}
