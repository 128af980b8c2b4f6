/*
 * Carries one unqualified check result for offline submission, with its value, parent name,
 * exception order, and image and user lists that start empty.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model.params;

import java.util.ArrayList;
import java.util.List;

public class OfflineUnqualifiedResultDTO {
    public String id = "";
    public String checkId = "";
    public int inspectionResult;
    public String offlineOperationTime = "";
    public String unqualifiedVal = "";
    public Object parentName = "";
    public List<Object> imgs = new ArrayList<>();
    public List<Object> liableUsers = new ArrayList<>();
    public List<Object> queryUsers = new ArrayList<>();
    public ExceptionOrder exceptinOrderDto;

    /**
     * Copies the arguments as given, so unlike the other DTOs a null checkId, unqualifiedVal or
     * offlineOperationTime stays null and replaces the empty default. exceptinOrderDto ends up
     * equal to the argument in both branches, null included. id is not a parameter and keeps its
     * empty default.
     */
    public OfflineUnqualifiedResultDTO(String checkId, int inspectionResult, String unqualifiedVal, String offlineOperationTime, Object parentName, ExceptionOrder exceptinOrderDto) {
        this.checkId = checkId;
        this.inspectionResult = inspectionResult;
        this.unqualifiedVal = unqualifiedVal;
        this.offlineOperationTime = offlineOperationTime;
        this.parentName = parentName;
        if (exceptinOrderDto != null) {
            this.exceptinOrderDto = exceptinOrderDto;
        } else {
            this.exceptinOrderDto = null;
        }
    }
}
