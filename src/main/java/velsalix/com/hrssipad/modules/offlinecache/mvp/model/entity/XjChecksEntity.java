/*
 * Groups check items under one parent name; XjPointLinkEntity holds lists of these groups.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity;

import java.util.List;

public class XjChecksEntity {
    public String parentName;
    public List<ChildrensEntity> childrens;
}
