/* LiteOrm stand-in (no registry serves LiteOrm): the kind of a @Mapping relation. Read by f.i.a.a. */
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToMany
}
