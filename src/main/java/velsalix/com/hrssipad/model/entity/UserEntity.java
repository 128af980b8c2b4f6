/*
 * Logged-in user: location down to the room, organization, profile fields, access and refresh
 * tokens, and photo settings. It extends BaseEntity<UserEntity>, so the same type serves as both
 * the envelope and its result. userId starts as "" rather than null, so reading it before a value
 * is set gives an empty string.
 */
package velsalix.com.hrssipad.model.entity;

public class UserEntity extends BaseEntity<UserEntity>{

    public String id;
    public String userId="";
    public String zoneId;
    public String unitId;
    public String floorId;
    public String storiedBuildingId;
    public String roomId;
    public String companyId;
    public String organizationId;
    public int userType;
    public String userName;
    public String userNo;
    public String projectId;
    public String parentOrganizationId;
    public String customerLevel;
    public String customerLevelName;
    public String telephone;
    public String birthdate;
    public String idCard;
    public String staffType;
    public int sex;
    public String remark;
    public String updateId;
    public String updateTime;
    public int enable;
    public String disableTime;
    public int onLine;
    public String accountId;
    public String token;
    public String staffVal;
    public String headImgUrl;
    /**
     * authTreeMap, isAdmin and email are declared Object, so they hold whatever value is assigned
     * and need a type check or cast before use.
     */
    public Object authTreeMap;
    public int isUpdatePasword;
    public PicSettingsVo picSettingsVo;
    public String refreshToken;
    public Object isAdmin;
    public String floorName;
    public String roomName;
    public String unitName;
    public String storiedBuildingName;
    public String projectName;
    public String organizationName;
    public String parentOrganizationName;
    public String companyName;
    public Object email;
    public int haveLogin;

    /**
     * Photo settings for the user's organization. The switches and watermark mode are strings, and
     * the audit fields are Object; all of the audit fields are null in the sample below.
     */
    public static class PicSettingsVo {
        /**
         * id : 2
         * organizationId : 5eaeefb94ab746a896216d5ded324eea
         * enablePhoto : 0
         * enableCamera : 0
         * enableGraffiti : 0
         * addWatermark : 3
         * watermarkContent : 详细地址
         * createId : null
         * createName : null
         * createTime : null
         * updateId : null
         * updateName : null
         * updateTime : null
         */

        public String id;
        public String organizationId;
        public String enablePhoto;
        public String enableCamera;
        public String enableGraffiti;
        public String addWatermark;
        public String watermarkContent;
        public Object createId;
        public Object createName;
        public Object createTime;
        public Object updateId;
        public Object updateName;
        public Object updateTime;
    }
}
