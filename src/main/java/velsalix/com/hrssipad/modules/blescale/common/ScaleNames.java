/*
 * Holds name fragments that DeviceListActivity matches case-sensitively against device names for
 * connect types 5 and 6.
 */
package velsalix.com.hrssipad.modules.blescale.common;

/**
 * 电子秤名称 关键字，用于扫描电子秤设备
 */

public interface ScaleNames {

    String keywords[] = {"CC41","Holi" ,"HoLi" ,"BC" , "Furi" , "BT" , "HC"};

}
