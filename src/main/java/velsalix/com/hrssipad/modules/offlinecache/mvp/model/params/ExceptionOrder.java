/*
 * Exception order for an inspection location; every field starts as an empty string, so none is
 * null unless assigned.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

public class ExceptionOrder {
    public String exContent = "";
    public String id = "";
    public String insLevelTypeName = "";
    public String localtionId = "";
    public String localtionVal = "";
    public String organizationId = "";
}
