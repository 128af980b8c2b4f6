/* LiteOrm stand-in (no registry serves LiteOrm): @k, the table an entity class is stored in (second name of @Table). Read by f.i.a.a. */
package f.i.a.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface k { String value(); }
