/*
 * Holds a site account with non-null user id, name and password columns, plus free data and extra
 * strings.
 */
package com.mz.offlinecache.db.model;

import f.i.a.b.d.Column;
import f.i.a.b.d.NotNull;
import f.i.a.b.d.Table;

@Table("user")
public class User extends BaseModel {
    /**
     * 站点账号
     */
    @Column(value = COL_USERID)
    @NotNull
    public String userId;
    @Column(value = COL_NAME)
    @NotNull
    public String name;
    @Column(value = COL_PASSWORD)
    @NotNull
    public String password;
    /**
     * 独立数据
     */
    public String data;
    /**
     * 自定义业务标志
     */
    public String extra;

    /**
     * These are compile-time constants, so the annotations above can refer to them even though
     * they are declared later.
     */
    public static final String COL_USERID = "userId";
    public static final String COL_NAME = "name";
    public static final String COL_PASSWORD = "password";
}
