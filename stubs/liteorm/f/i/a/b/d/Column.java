/* LiteOrm stand-in (no registry serves LiteOrm): @Column, the column a field is stored in (default: the field name). Read by f.i.a.a. */
package f.i.a.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column { String value(); }
