/* LiteOrm stand-in (no registry serves LiteOrm): @f_2, a field that is not stored (ignore). Read by f.i.a.a. */
package f.i.a.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface f_2 {}
