/* LiteOrm stand-in (no registry serves LiteOrm): @Table under a third name, the table an entity class is stored in. Read by f.i.a.a. */
package orm.core.db.table.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table { String value(); }
