/*
 * QR code payload, matching the sample in the class comment: a type, a method name, its parameter,
 * an optional url and an int version v.
 */
package velsalix.com.hrssipad.model.entity;

public class QrcodeEntity extends BaseEntity<QrcodeEntity> {

    /**
     * "method":"floorFindPage",
     * "param":"404b6bb6d35f11e8b8b000163e0750b3",
     * "type":"function",
     * "url":"",
     * "v":1
     */
    public String id;
    public String param;
    public String method;
    public String type;
    public String url;
    public int v;
}
