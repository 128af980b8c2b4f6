/*
 * Serializable data holder for a watermark template and its list of items. String fields start as
 * "" and booleans as false, so nothing is null unless it is set that way later.
 */
package velsalix.com.hrssipad.model.entity;

import java.io.Serializable;
import java.util.List;

public class WaterMarkMouldEntity implements Serializable {
    public String businessCode = "";

    public String businessName = "";

    public String createId = "";
    public String createName = "";
    public String createTime = "";

    public String id = "";
    public String orgId = "";
    public String status = "";
    public String templateName = "";
    public String updateId = "";
    public String updateName = "";
    public String updateTime = "";

    public boolean editStatus;

    public List<WaterMarkListEntity> list;


    /**
     * Non-static inner class: each item holds a reference to its enclosing template, and
     * serializing an item also serializes that template.
     */
    public class WaterMarkListEntity implements Serializable {
        public String id = "";
        /**
         * New items start with the content "编辑" until setItemContent replaces it.
         */
        public String itemContent = "编辑";
        public String itemTitile = "";
        public String orgId = "";
        public String subCode = "";
        public String subType = "";
        public String templateId = "";

        public boolean selectStatus;

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }
    }
}
