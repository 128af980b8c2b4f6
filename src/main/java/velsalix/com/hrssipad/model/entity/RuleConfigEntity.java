package velsalix.com.hrssipad.model.entity;

import java.util.List;

public class RuleConfigEntity extends BaseEntity<RuleConfigEntity> {


    public String closeScanCode;//关单扫码 0 ：不扫  1：必扫"
    public String createScanCode; // 建单扫码 0 ：不扫  1：必扫
    public String startPreWarningTime;//	 开始预警时间
    public String closeOrderTimeUnits;//	 闭单时间 单位

    /**
     * Times and counts are strings; parse them before arithmetic and expect null when absent.
     */
    public String closeOrderTime;//	 闭单时间:   单位小时时， 24、48、72、96
    public String vieForPreWarningTime;//	 待抢单预警时间

    public String scanCodeSetting;//	 扫码配置: 0 :建单 1：关单 2:建、关单

    public String dispatchPreWarningTime;//	 待派单预警时间: 单位小时时， 1 、2、4、8

    public  String cameraRequired;//	 照相必须是否必须(0-不用拍照，1-必须拍照)

    public String cameraDisplay ;// 照相展示(0-大按钮，1-小拍照)

    public String  photosMaxNumber;// 照片张数限制

    /**
     * largerType holds its codes as strings, not ints.
     */
    public  List<String> largerType;//大类类型0:非减员化疗药物 1:减员化疗药物 2:可重复使用医疗物品'


}
