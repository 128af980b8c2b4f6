/* LiteOrm stand-in (no registry serves LiteOrm): how a primary key is assigned. Read by f.i.a.a. */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** the entity holds its own key (a field named id or _id without @PrimaryKey) */
    BY_MYSELF,
    /** SQLite assigns the key on insert; 0 means not yet saved */
    AUTO_INCREMENT
}
