package velsalix.com.hrssipad.model.entity;

/**
 * Fields are package-private with no accessors, so only reflection or same-package code can reach
 * them. Int flags read as 0 when never set.
 */
public class ProcessConfigEntity  {

    String organizationId;
    int isScan;
    int isReceive;
    int isPrint;
    int isPrintDeptCode;
    /**
     * 是否显示识别码 0否 1是
     */
    int isSmallNumber;
    /**
     * 是否启用批量选择 0否 1是
     */
    int isBatchInByType;
    /**
     * 是否显示标签类型 0否 1是
     */
    int isTypeSub;
    int isReported;
    int isOuSign;
    int isInSign;
    int isCoSign;
    int isOutByInDate;
    int isOutByInBatch;
    int isOutPhotoGraph;
    int isInPhotoGraph;
    int isCoPhotoGraph;
    int isInFillWeight;
    int isCoFillWeight;
    int isCoWeigh;//协同单位是否自动称重 0：关闭 1：开启
    /**
     * 机构：感控工作配置并开启：0关，1开
     * 了机构是否强制称重：0关，1开
     * 了职能部门是否可以确认床位数：0关，1开
     */
    int isDepartmentWeigh;//开启后，职能部门确认报告床位数


    /**
     * liquidVolume stays null if never set, unlike the list and deviation strings below, which
     * start empty.
     */
    String liquidVolume;
    /**
     * 转移方式 0扫码转移： 1拍摄转移  2按码转移
     */
    int outMethod;
    /**
     * 签收方式；   //(0拍摄签收；1扫码签收；2按码签收；)
     */
    int inMethod;
    /**
     * 出库配置：0-普通版；1-出割接口
     */
    int processType;
    /**
     * 是否可以查询往日的历史日期   0 可以，1不可以
     */
    int isReportedHistory ;
//业务违规类型
    int exceptionOvertime;
//转运超时
    int outOvertime;
//签收超时
    int inOvertime;
//称重超时
    int approveOvertime;

    int wasteType;


    /**
     * departmentVoList and departmentIdList start as empty strings, not null.
     */
    String departmentVoList ="";
    int isInReviewWeight;
    //人工复测
    String  weightDeviation = "";
    String departmentIdList="";
    String  makeInventoryFlag;
    int isDisplayActualWeight;

    int isReceiveSign;

    int overtimeConfigIsEnable;


}
