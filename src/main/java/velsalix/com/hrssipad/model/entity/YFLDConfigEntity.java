package velsalix.com.hrssipad.model.entity;

public class YFLDConfigEntity extends BaseEntity<YFLDConfigEntity>  {

    /****
     *  organizationId	企业编码
     *  转移方式outMethod：0扫码转移： 1拍摄转移  2按码
     *  签收方式inMethod：0-拍摄签收；1-扫码签收；2按码
     *  isInPhotoGraph 拍照签收
     *  isReportedHistory 是否可以查询往日的历史日期   0 可以，1不可以
     *  协同与职能配置   0 否，1是
     */
    public String organizationId;
    public int isInPhotoGraph;
    public int isOutPhotoGraph;
    public int isCoPhotoGraph;
    /**
     * Named inSign here rather than isInSign as in ProcessConfigEntity, so the two classes do not
     * match field for field.
     */
    public int inSign;
    public int isCoFillWeight;	//  协同角色录入重量
    public int isInFillWeight;	//   职能录入重量
    public int processType;
    public int isReportedHistory;//是否可以查询往日的历史日期   0 可以，1不可以
/**
 * makeInventoryFlag is a string while the other flags are ints.
 */
public  String makeInventoryFlag;

    public int inMethod;//拍摄签收；1-扫码签收；2按码
    public int outMethod;//转移方式
    public int isReported;

    public int isScan;
    public int isPrint;
    public int isPrintDeptCode;
    public int isReceive;


}
