/*
 * Links an inspection point in an order to its contacts and to two lists of check groups,
 * needChecks and otherChecks.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

import java.util.List;

public class XjPointLinkEntity {
    public String dutyPhone;
    public String managerName;
    public String managerPhone;
    public List<XjChecksEntity> needChecks;
    public String orderId;
    public List<XjChecksEntity> otherChecks;
    public String pointId;
}
