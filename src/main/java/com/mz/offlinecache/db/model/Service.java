/*
 * Stores a cached service entry tagged with non-null page code, service id and user id columns,
 * together with a non-null data string, an action-type flag, an extra tag, free value slots and an
 * array of attachments.
 */
package com.mz.offlinecache.db.model;

import com.litesuits.orm.db.enums.Relation;

import f.i.a.b.d.Column;
import f.i.a.b.d.Mapping;
import f.i.a.b.d.NotNull;
import f.i.a.b.d.Table;

@Table("service")
public class Service extends BaseModel {
    public static final String COL_ACTION_TYPE = "actionType";
    public static final String COL_DATA = "data";
    public static final String COL_EXTRA = "extra";
    public static final String COL_PAGE_CODE = "pageCode";
    public static final String COL_SERVICE_ID = "serviceId";
    public static final String COL_USER_ID = "userId";
    @Column(value = COL_PAGE_CODE)
    @NotNull
    public String pageCode;
    /**
     * 服务id
     */
    @Column(value = COL_SERVICE_ID)
    @NotNull
    public String serviceId;
    @Column(value = COL_USER_ID)
    @NotNull
    public String userId;
    public String api;

    /**
     * 存储的数据
     */
    @Column(value = "data")
    @NotNull
    public String data;
    /**
     * 服务机制标志位
     */
    @Column(value = "actionType")
    public String actionType;

    /**
     * This is a LiteOrm one-to-many relation held in an array field, which starts null until it is
     * filled.
     */
    @Mapping(Relation.OneToMany)
    public Attachment[] attachments;

    /**
     * 其它业务自设定值
     */
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;

    /**
     * 自定义业务标志
     */
    @Column(COL_EXTRA)
    public String extra;

}
