/*
 * Service query body. The constructor sets id and projectId, flowSubsystemCode and startId start
 * with fixed defaults, and projectIds, serviceType and showPlatfromId stay null until assigned.
 */
package velsalix.com.hrssipad.model.entity;

public class ServiceByQuery {
    public String id;

    public String projectId;
    public String[] projectIds; // "projectIds": [],
    public String serviceType;// 单号枚举
    public String showPlatfromId;// "id": "20",
    public String flowSubsystemCode = "SYYW_1"; // "flowSubsystemCode": "SYYW_1",
    public String startId = "1";// "startId": "1",

    public ServiceByQuery(String id, String projectId) {
        this.id = id;
        this.projectId = projectId;
    }
}
