package velsalix.com.hrssipad.model.entity;

/**
 * 极光推送消息更新主体
 **/
public class JPushUpdateEntity {
    /*
     * 极光协议
     *
     * {"appUpgrade":{"appVersion":10,"H5Version":100,"APPUPDATE":true,"H5UPDATE":true}}
     * */
    /**
     * appVersion : 10
     * H5Version : 100
     * APPUPDATE : true
     * H5UPDATE : true
     */

    public int appVersion;
    /**
     * Field names match the JSON keys case for case, so H5Version and APPUPDATE must not be
     * renamed.
     */
    public int H5Version;
    public boolean APPUPDATE;
    public boolean H5UPDATE;
}
