/*
 * User profile sent inside an organization-switch response: identity, contact details,
 * organization and department, job, and task counts. It does not extend BaseEntity, so it carries
 * no response code of its own. Int fields such as enable, onLine and the task counts stay 0 when
 * not set, while string fields stay null.
 */
package velsalix.com.hrssipad.model.entity;

/*
 用户权限表
 */
public class UserAuthorityVo {

    public String userId;
    public String accountId;
    public String password;
    public String userName;
    public String telephone;
    public String qq;
    public String wechat;
    public String email;
    public String idCard;
    public String sex;
    public String birthdate;
    public String entryDate;
    public String remark;
    public String jobId;
    public String jobName;
    public String customerLevel;
    public int enable;
    public String disableTime;
    public String deviceCode;

    public String companyId;
    public String createTime;
    public String updateTime;
    public String createId;
    public String createName;
    public String updateId;
    public String updateName;
    public String zoneId;
    public String organizationName;
    public String organizationId;
    public String parentOrganizationId;
    public String parentOrganizationName;
    public String companyName;

    public String userLocationName;


    /**
     * isLead and groupIsLeader are plain ints, not booleans, and this class gives no meaning to
     * their values.
     */
    public int isLead;
    public String deptId;
    public String deptName;
    public int groupIsLeader;
    public String headImgUrl;

    public int userType;
    public String educationVal;

    public String staffType;

    public String staffVal;
public String projectId;
    public String staffValCode;

    public String offLock;
//子啊线总任务数
    public int numberOfCompletedTasks;
    //在线任务数
    public int numberOfUnfinishedTasks;
    public String  userNo ;
//在线状态
    public int onLine;
    public int workingYears;
    public String education;


    public String userNamePinyin;

    public int notFinishNum;
    /**
     * Int switch that stays 0 when not set.
     */
    public int netJpushSwitch;
}
