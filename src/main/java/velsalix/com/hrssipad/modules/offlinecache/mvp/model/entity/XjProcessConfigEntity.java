/*
 * One process configuration parameter of an organization as a code and value pair, with two flags;
 * Serializable.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

import java.io.Serializable;

public class XjProcessConfigEntity implements Serializable{
    public String checkItemFlag;
    public String id;
    public int isGenOrder;
    public String organizationId;
    public String paramCode;
    public String paramValue;
}
