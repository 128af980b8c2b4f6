/*
 * Permission response. Per the sample, result.permissionType holds [0, 1]. Entries are boxed
 * Integers, so any of them can be null.
 */
package velsalix.com.hrssipad.model.entity;

import java.util.List;

public class YFAuthorizeEntity extends BaseEntity<YFAuthorizeEntity>{

    /**
     * {"code":0,"result":{"permissionType":[0,1]},"message":"操作成功"}
     */
    /**
     *  1调拨，0装车，-1-右侧菜单（公用） 3代表入库出库有操作权限
     *
     */
    public String userId;
    public List<Integer> permissionType;

}
