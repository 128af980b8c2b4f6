package velsalix.com.hrssipad.model.entity;

import java.util.List;

/**
 * Recursive node: childAuthorityList nests this same type, so code walking it must handle any
 * depth, and leaves with no list.
 */
public class ChildAuthorityList extends BaseEntity<List<ChildAuthorityList>> {

    /**
     *  描述
     * "authCode": "web_dispatch", //权限编码
     * "authLevel": 1,//权限等级
     * "authName": "派件",//权限名称
     * "authParam": "",//权限参数
     * "authType": 2,//权限类型
     * "authUrl":
     * "/ord/dispatch/list?subsystemCode=SYYW_3&orderWayCode=PTPJ&orderWayName=普通派件",
     * 权限编码
     * "childAuthorityList": [ ], 子权限列表
     * "enable": 1, // 是否启用
     * "id": "41639", //主键
     * "isAllCheck": "N", //是否全选
     * "isCheck": "Y", //是否选中
     * "parentId": "5105", //父级权限主键
     * "sort": 19 //排序
     */

    public String parentId;
    public String id;
    /**
     * isCheck and isAllCheck hold Y/N strings, not booleans.
     */
    public String isCheck;
    public String authName;
    public String isAllCheck;
    public int authType;// 1为菜单
    public int authLevel;
    public String authParam;
    public String authUrl;
    public String enable;
    public int sort;
    public String authCode;
    public List<ChildAuthorityList> childAuthorityList;
}
