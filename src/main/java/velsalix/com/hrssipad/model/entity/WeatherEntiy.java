/*
 * Holds two text values, wea and tem, with no parsing.
 */
package velsalix.com.hrssipad.model.entity;

public class WeatherEntiy {
    public String wea;
    public String tem;
}
