/* LiteOrm stand-in (no registry serves LiteOrm): @PrimaryKey, the key field and how it is assigned. Read by f.i.a.a. */
package f.i.a.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.litesuits.orm.db.enums.AssignType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey { AssignType value(); }
