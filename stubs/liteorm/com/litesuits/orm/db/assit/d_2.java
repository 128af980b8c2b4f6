/* LiteOrm stand-in (no registry serves LiteOrm): d_2 is the query builder, where-clauses with values as parameters. Run by f.i.a.a. */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class d_2<T> {
    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public d_2(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    /** appends: column = value (IS NULL for null) */
    public d_2<T> a(String column, Object value) {
        where.append('"').append(column).append('"');
        if (value == null) {
            where.append(" IS NULL");
        } else {
            where.append(" = ?");
            args.add(String.valueOf(value));
        }
        return this;
    }

    /** appends AND */
    public d_2<T> d() {
        where.append(" AND ");
        return this;
    }

    /** appends: column IN (values) */
    public d_2<T> b(String column, Object... values) {
        where.append('"').append(column).append("\" IN (");
        for (int i = 0; i < values.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(values[i]));
        }
        where.append(')');
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getWhere() {
        return where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
