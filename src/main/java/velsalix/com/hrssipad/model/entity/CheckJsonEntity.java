package velsalix.com.hrssipad.model.entity;

/**
 * 表单校验规则
 */
public class CheckJsonEntity {

    /**
     * 规则作用类型：normalNewValue-普通新值校验（）、normalOldValue-普通旧值校验、sectionNewValue-区间新值校验(左闭)...
     */

    public String controlType; // "controlType": "normalNewValue",
    /**
     * Every rule value is a string, including required and the bounds, so callers must parse them
     * before comparing.
     */
    public String controlValue; // "controlValue": "multiSelectWyfl",   规则作用字段
    public String defaultValue; // "defaultValue": "",  默认值
    public String normalType; // "normalType": "eq",  校验规则
    public String normalValue; // "normalValue": "",  校验值
    public String required; // "required": "0",  不用

    /**
     * Each side of a section rule pairs a comparison code with a value.
     */
    public String sectionTypeLeft; // "sectionTypeLeft": "le",
    public String sectionValueLeft; // "sectionValueLeft": "",
    public String sectionTypeRight; // "sectionTypeRight": "le",
    public String sectionValueRight; // "sectionValueRight": "",
}
