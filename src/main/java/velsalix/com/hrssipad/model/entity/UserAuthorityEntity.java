package velsalix.com.hrssipad.model.entity;

import java.util.List;

/**
 * Same shape as ChildAuthorityList but nests itself; the two are separate types, so neither can be
 * assigned to the other.
 */
public class UserAuthorityEntity extends BaseEntity<List<UserAuthorityEntity>> {

    /**
     * parentId : 5105
     * id : 41639
     * isCheck : Y
     * authName : 派件
     * isAllCheck : N
     * authType : 2
     * authLevel : 1
     * authParam :
     * authUrl : /ord/dispatch/list?subsystemCode=SYYW_3&navigatId=1&buttonId=19&orderWayCode=PTPJ&orderWayName=普通派件
     * enable : 1
     * sort : 19
     * authCode : web_dispatch
     * childAuthorityList :
     */

    public String parentId;
    public String id;
    public String isCheck;
    public String authName;
    public String isAllCheck;
    public int authType;//1为菜单
    public int authLevel;
    public String authParam;
    public String authUrl;
    public String enable;
    public int sort;
    public String authCode;
    public List<UserAuthorityEntity> childAuthorityList;
}
