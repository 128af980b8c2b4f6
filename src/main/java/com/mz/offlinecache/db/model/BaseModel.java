/*
 * Base for records that need a numeric primary key, kept in column _id and auto-incremented
 * through the LiteOrm AssignType setting.
 */
package com.mz.offlinecache.db.model;

import com.litesuits.orm.db.enums.AssignType;

import f.i.a.b.d.Column;
import f.i.a.b.d.PrimaryKey;

/**
 * [数据库操作基类]
 */
public class BaseModel {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = ID)
    public long id;
    public static final String ID = "_id";

    /**
     * 返回数据库自增Id
     */
    public long getId() {
        return id;
    }
}
