package velsalix.com.hrssipad.model.entity;

/**
 * serviceCode is not defaulted here, so whoever uploads must set it.
 */
public class LDHistoryEntity extends BaseEntity<LDHistoryEntity> {

    /**
     * id 根据模板id生成
     * userId 用户id
     * url h5传来的地址
     * serviceCode 上传时默认"WEB_H5"
     * createTime 创建时间
     * createId 创建Id
     * updateTime 更新时间
     * updateId 更新Id
     */

    public String id;
    public String userId;
    public String url;
    public String serviceCode;
    public String createTime;
    public String createId;
    public String updateTime;
    public String updateId;
}
