/*
 * One check id with its inspection result inside OfflineInsPointDTO; a null id becomes an empty
 * string.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

public class PointChecks {
    public String checkId= "";
    public int inspectionResult;
    public PointChecks(String checkId, int inspectionResult) {
        this.checkId= checkId==null?"":checkId;
        this.inspectionResult= inspectionResult;
    }
}
