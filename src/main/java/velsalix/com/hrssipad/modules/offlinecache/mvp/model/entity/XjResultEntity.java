/*
 * Reply to an offline submission, with status and reason.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

import velsalix.com.hrssipad.model.entity.BaseEntity;

public class XjResultEntity extends BaseEntity<XjResultEntity> {
    public Object offlineStatus;
    public String submitReason;// 提交原因
    public int submitStatus;// 提交标志
    /**
     * True only when submitStatus is 1; any other value, including the default 0, counts as not
     * submitted.
     */
    public boolean submitSuccess(){
        return submitStatus==1;
    }
}
