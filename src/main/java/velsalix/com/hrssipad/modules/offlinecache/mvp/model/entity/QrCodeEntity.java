/*
 * Pairs an equipment number with a location id, both as strings.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

public class QrCodeEntity {
    public String equipmentNo;
    public String locationId;
}
