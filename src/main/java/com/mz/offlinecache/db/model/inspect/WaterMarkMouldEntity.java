/*
 * Describes a watermark template and its nested items. Most String fields start as empty strings
 * rather than null, but orderId, listStr and list start unset.
 */
package com.mz.offlinecache.db.model.inspect;

import com.mz.offlinecache.db.model.BaseModelV2;

import f.i.a.b.d.f_2;
import f.i.a.b.d.k;

import java.io.Serializable;
import java.util.ArrayList;

@k("water_mark")
public class WaterMarkMouldEntity extends BaseModelV2 implements Serializable {
    public String businessCode="";
    public String businessName="";
    public String createId="";
    public String createName="";
    public String createTime="";
    public boolean editStatus;
    public String id="";
    public String orgId="";
    public String status="";
    public String templateName="";
    public String updateId="";
    public String updateName="";
    public String updateTime="";
    public String orderId;
    /**
     * list and listStr are stored side by side, and nothing here converts one into the other, so
     * keeping them consistent falls to the caller.
     */
    @f_2
    public ArrayList<WaterMarkListEntity> list;
    public String listStr;

    /**
     * WaterMarkListEntity is a non-static inner class, so each item can only be created through an
     * existing WaterMarkMouldEntity instance.
     */
    @k("water_mark_list")
    public class WaterMarkListEntity implements Serializable {

        public boolean selectStatus;
        public boolean allSelectStatus; //默认是没有全选
        public boolean selectAllStatus;
        public String id="";
        public String itemContent="";
        public String itemTitile="";
        public String orgId="";
        public String subCode="";
        public String subType="";
        public String templateId="";

        /**
         * itemContent is the only item field with a setter; the other fields are written directly
         * through their public declarations.
         */
        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }
    }
}
