/*
 * Holds one check item of an inspection point, grouped in XjChecksEntity, with its result,
 * unqualified value and offline operation time.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.params.ExceptionOrder;

public class ChildrensEntity {
    public String checkId;
    public String functionVal;
    public String id;
    public int importance;
    public int inspectionResult;
    public int isCheck;
    public int level;
    public String name;
    public String offlineOperationTime;
    public Object parentId;
    public Object parentName;
    public String pointId;
    public Object seq;
    public Object updateBy;
    public String updateTime;
    public String unqualifiedVal;
    /**
     * A boxed Boolean that starts false; it is null only if assigned so.
     */
    public Boolean whetherSubmit = false;
    /**
     * Created up front so exception order fields can be filled without a null check.
     */
    public ExceptionOrder exceptinOrderDto = new ExceptionOrder();
}
