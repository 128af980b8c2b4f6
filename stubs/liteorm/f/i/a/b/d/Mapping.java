/* LiteOrm stand-in (no registry serves LiteOrm): @Mapping, a field holding related entities (array or List), kept in a key table. Read by f.i.a.a. */
package f.i.a.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.litesuits.orm.db.enums.Relation;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping { Relation value(); }
