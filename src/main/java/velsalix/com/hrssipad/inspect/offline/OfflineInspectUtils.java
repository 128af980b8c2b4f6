/*
 * Works on the offline inspection cache that InspectionDbUtils keeps for one work order.
 * handleScanCode turns a scanned code into the start or end of a point's task. buildUploadParams
 * gathers the order's points, checks, equipment states and image paths into a nested map for
 * upload. A point's task progress is held in each Inspection's extInt3: 0 before start, 1 once
 * started, 2 or 3 once ended. That value is written by updateInspectionStatus, which also copies
 * it onto the inspections in the same space, and allPointsFinished guards the step that ends a
 * task.
 */
package velsalix.com.hrssipad.inspect.offline;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jess.arms.util.f_2;
import com.jess.arms.util.j_2;
import com.mz.offlinecache.db.model.Attachment;
import com.mz.offlinecache.db.model.inspect.ClassEquipments;
import com.mz.offlinecache.db.model.inspect.InspectCheck;
import com.mz.offlinecache.db.model.inspect.Inspection;
import com.mz.offlinecache.db.model.inspect.InspectionOrder;
import com.mz.offlinecache.utils.InspectionDbUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velsalix.com.hrssipad.utils.SpUtils;

public class OfflineInspectUtils {

    /**
     * handleScanCode fires at most one of these per call, and none when the order id has no stored
     * order.
     */
    public interface ScanCallback {
        void onStart(String message);

        void onFinish(String message);

        void onFail(String message);
    }

    /**
     * Route orders (getOrderRoute() == 1) must be scanned in list order, meaning the order in
     * which getInspectionsByOrderType1 returns them. A non-matching inspection whose extInt3 is
     * neither 2 nor 3 blocks every later match. Example: for [A with extInt3 2, B with extInt3 1,
     * C], scanning C's code passes A, sets allFinish false at B, then fails at C with "无合适数据".
     * Other orders accept any matching inspection.
     */
    public static void handleScanCode(String orderId, String scanCode, ScanCallback callback) {
        List<InspectionOrder> orderitems = InspectionDbUtils.getInspectionOrderById(orderId);
        // An unknown order id returns with no callback. When several rows come back, only the
        // first order row is used.
        if (orderitems == null || orderitems.size() <= 0) {
            return;
        }
        InspectionOrder mInspectionOrder = orderitems.get(0);
        List<Inspection> localInspections = InspectionDbUtils.getInspectionsByOrderType1(orderId);
        if (mInspectionOrder.getOrderRoute() == 1) {
            boolean allFinish = true;
            boolean found = false;
            for (Inspection inspection : localInspections) {
                if (allFinish) {
                    // Matching uses String.contains, so a code that is a substring of a longer
                    // location or equipment id also matches. The first match in list order is the
                    // one acted on.
                    if ((inspection.getLocationId().contains(scanCode) || inspection.getEquipmentIds().contains(scanCode))) {
                        found = true;
                        //点位二维码或者设备二维码
                        if (inspection.getExtInt3() == 0) {
                            // Not started yet: sets 1 on this inspection and on its space's
                            // inspections, then reports the start.
                            updateInspectionStatus(orderId, inspection, 1);
                            callback.onStart("开始任务");
                        } else if (inspection.getExtInt3() == 1) {
                            //判断是否全部点位都结束
                            boolean result = allPointsFinished(orderId, inspection.getPointId());
                            // Ending is refused unless allPointsFinished holds. On refusal extInt3
                            // stays 1, so a later scan can try to end the task again.
                            if (result) {
                                // Combines the point's own type-1 inspections with those under its
                                // space. Either query may return null or an empty list, and is
                                // then skipped.
                                List<Inspection> inspectionList = new ArrayList<>();
                                List<Inspection> finalLocalInspections = InspectionDbUtils.getInspectionsByOrderPointType1(orderId, inspection.getPointId());
                                if (finalLocalInspections != null && finalLocalInspections.size() > 0) {
                                    inspectionList.addAll(finalLocalInspections);
                                }
                                List<Inspection> finalInspectionsBySpace = InspectionDbUtils.getInspectionsByOrderAndSpace(orderId, inspection.getPointId());
                                if (finalInspectionsBySpace != null && finalInspectionsBySpace.size() > 0) {
                                    inspectionList.addAll(finalInspectionsBySpace);
                                }
                                // any point with status 5 sets 3, otherwise 2
                                int orderStatus = 2;
                                for (Inspection inspection1 : inspectionList) {
                                    if (inspection1.getStatus() == 5) {
                                        orderStatus = 3;
                                        break;
                                    }
                                }
                                updateInspectionStatus(orderId, inspection, orderStatus);
                                callback.onFinish("结束任务");
                            } else {
                                callback.onFail("结束失败,有点位待巡检或待检查");
                            }
                        } else {
                            // Any extInt3 other than 0 or 1 counts as already ended, and the
                            // method returns at once.
                            callback.onFail("任务已完成");
                            return;
                        }
                        // Ends the walk after the first match, so a single scan changes at most
                        // one point's task.
                        break;
                    } else if (inspection.getExtInt3() == 2 || inspection.getExtInt3() == 3) {
                        // Non-matching points that have ended keep the walk going to the next
                        // inspection.
                        allFinish = true;
                    } else {
                        // an unfinished point ahead of the scanned one stops the scan
                        allFinish = false;
                    }
                } else {
                    // Reached on the inspection that follows an unfinished non-matching one.
                    callback.onFail("无合适数据");
                    return;
                }
            }
            // Also reached when localInspections is empty, or when the only unfinished
            // non-matching point is the last one in the list.
            if (!found) {
                callback.onFail("该码对于此工单无效");
            }
        } else {
            // Non-route orders use the same start and end handling, but any matching inspection
            // can be acted on whatever the state of the ones before it.
            boolean found = false;
            for (Inspection inspection : localInspections) {
                if ((inspection.getLocationId().contains(scanCode) || inspection.getEquipmentIds().contains(scanCode))) {
                    found = true;
                    //点位二维码或者设备二维码
                    if (inspection.getExtInt3() == 0) {
                        updateInspectionStatus(orderId, inspection, 1);
                        callback.onStart("开始任务");
                    } else if (inspection.getExtInt3() == 1) {
                        //判断是否全部点位都结束
                        boolean result = allPointsFinished(orderId, inspection.getPointId());
                        if (result) {
                            List<Inspection> inspectionList = new ArrayList<>();
                            List<Inspection> finalLocalInspections = InspectionDbUtils.getInspectionsByOrderPointType1(orderId, inspection.getPointId());
                            if (finalLocalInspections != null && finalLocalInspections.size() > 0) {
                                inspectionList.addAll(finalLocalInspections);
                            }
                            List<Inspection> finalInspectionsBySpace = InspectionDbUtils.getInspectionsByOrderAndSpace(orderId, inspection.getPointId());
                            if (finalInspectionsBySpace != null && finalInspectionsBySpace.size() > 0) {
                                inspectionList.addAll(finalInspectionsBySpace);
                            }
                            // any point with status 5 sets 3, otherwise 2
                            int orderStatus = 2;
                            for (Inspection inspection1 : inspectionList) {
                                if (inspection1.getStatus() == 5) {
                                    orderStatus = 3;
                                    break;
                                }
                            }
                            updateInspectionStatus(orderId, inspection, orderStatus);
                            callback.onFinish("结束任务");
                        } else {
                            callback.onFail("结束失败,有点位待巡检或待检查");
                        }
                    } else {
                        // For the same ended state, this message differs from the one the route
                        // branch gives.
                        callback.onFail("扫码失败,任务已结束");
                        return;
                    }
                    break;
                }
            }
            if (!found) {
                callback.onFail("该码对于此工单无效");
            }
        }
    }


    /**
     * Writes extInt3 to every inspection returned for this order and space, then to the scanned
     * inspection itself, saving each one through updateInspection.
     */
    private static void updateInspectionStatus(String orderId, Inspection inspection, int extInt3) {
        List<Inspection> finalInspectionsBySpace = InspectionDbUtils.getInspectionsByOrderAndSpace(orderId, inspection.getPointId());
        // When the space has no inspections, only the scanned inspection changes.
        if (finalInspectionsBySpace == null || finalInspectionsBySpace.size() == 0) {
            //没有点位,更新空间
        } else {
            //如果更新空间，更新空间下点位
            for (Inspection space : finalInspectionsBySpace) {
                space.setExtInt3(extInt3);
                InspectionDbUtils.updateInspection(space);
            }
        }
        inspection.setExtInt3(extInt3);
        InspectionDbUtils.updateInspection(inspection);
    }

    /**
     * Returns true when the space query gives null, or when every entry counts as finished:
     * extInt2 == 3, or status 2, or status 5. The first entry that meets none of the three returns
     * false at once. An empty list also gives true, since a count of 0 equals a size of 0.
     * Example: statuses [2, 5, 1] with extInt2 0 return false at the third entry.
     */
    private static boolean allPointsFinished(String orderId, String id) {
        List<Inspection> finalInspectionsBySpace = InspectionDbUtils.getInspectionsByOrderAndSpace(orderId, id);
        if (finalInspectionsBySpace == null) {
            return true;
        }
        int count = 0;
        for (Inspection inspection : finalInspectionsBySpace) {
            // Logs each entry as JSON under the tag TAG before testing it.
            Gson gson = new Gson();
            Log.i("TAG", "data===>" + gson.toJson(inspection));
            //需要全部点位和空间都完成了
            if (inspection.getExtInt2() == 3 || inspection.getStatus() == 2 || inspection.getStatus() == 5) {
                count += 1;
            } else {
                return false;
            }
        }
        // Always true when reached, since any entry that fails has already returned false.
        return finalInspectionsBySpace.size() == count;
    }

    /**
     * Builds the upload body. taskMap holds attachments (local image paths), offlineOperationTime
     * and data. data holds the order and task ids, equipmentUseDtos, offlineInsPointDTO,
     * offlineUnqualifiedResultDTO, an empty offlineInsJumpDTO and offlineUserOrderInfoDto. Each
     * list is put into its map before it is filled, so later add calls still reach the returned
     * map.
     */
    public static Map<String, Object> buildUploadParams(String orderId) {
        List<InspectionOrder> orderitems = InspectionDbUtils.getInspectionOrderById(orderId);
        Map<String, Object> taskMap = new HashMap<>();
        List<Attachment> attachments = new ArrayList<>();
        taskMap.put("attachments", attachments);
        String currentTime = f_2.a(new Date().getTime());
        taskMap.put("offlineOperationTime", currentTime);
        Map<String, Object> taskData = new HashMap<>();
        taskMap.put("data", taskData);
        // Needs a stored order: an empty result from getInspectionOrderById throws
        // IndexOutOfBoundsException here, with no early return.
        InspectionOrder mInspectionOrder = orderitems.get(0);
        taskData.put("orderId", mInspectionOrder.getId());
        taskData.put("taskId", mInspectionOrder.getTaskId());
        List<Map<String, Object>> equipmentUseDtos = new ArrayList<>();
        taskData.put("equipmentUseDtos", equipmentUseDtos);
        List<Inspection> inspections = InspectionDbUtils.getInspectionsByOrderType1(orderId);
        for (Inspection inspection : inspections) {
            // Equipment rows are looked up per type-1 inspection by point id and order id. Each
            // row becomes one equipmentUseDtos entry.
            List<ClassEquipments> classEquipmentsList = InspectionDbUtils.getClassEquipmentsByHomeAddress(inspection.getPointId(), inspection.getOrderId());
            for (ClassEquipments classEquipments : classEquipmentsList) {
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put("equipmentId", classEquipments.getEquipmentId());
                infoMap.put("equipmentName", classEquipments.getEquipmentName());
                infoMap.put("equipmentStatus", classEquipments.getEquipmentStatus());
                infoMap.put("stopCountDate", classEquipments.getStopCountDate());
                infoMap.put("stopEndTime", classEquipments.getStopEndTime());
                infoMap.put("stopReason", classEquipments.getStopReason());
                infoMap.put("stopStartTime", classEquipments.getStopStartTime());
                equipmentUseDtos.add(infoMap);
            }
        }
        Gson gson2 = new Gson();
        j_2.a("TAG", "equipmentUseDtos==>" + gson2.toJson(equipmentUseDtos));
        List<Map<String, Object>> offlineInsJumpDTO = new ArrayList<>();
        taskData.put("offlineInsJumpDTO", offlineInsJumpDTO);
        List<Map<String, Object>> offlineInsPointDTO = new ArrayList<>();
        taskData.put("offlineInsPointDTO", offlineInsPointDTO);
        List<Map<String, Object>> offlineUnqualifiedResultDTO = new ArrayList<>();
        taskData.put("offlineUnqualifiedResultDTO", offlineUnqualifiedResultDTO);
        //点位数据
        for (Inspection inspection : InspectionDbUtils.getInspectionsByOrder(orderId)) {
            if (inspection.getExtInt2() == 3) {
                continue;
            }
            Map<String, Object> taskPoint = new HashMap<>();
            taskPoint.put("locationId", inspection.getLocationId());
            taskPoint.put("locationName", inspection.getLocationInfoVal());
            taskPoint.put("orderPointId", inspection.getId());
            taskPoint.put("status", inspection.getStatus());
            taskPoint.put("offlineOperationTime", inspection.getT_updatetime());
            taskPoint.put("orderId", inspection.getOrderId());
            taskPoint.put("planType", "space");
            taskPoint.put("taskId", mInspectionOrder.getTaskId());
            // Image fields hold comma-separated local paths. Each usable piece becomes an
            // Attachment whose value1 tags its kind and whose extra holds the inspection id, or
            // the check id for INSPECTIONRESULTS.
            if (!TextUtils.isEmpty(inspection.getSignin_img())) {
                String signin_img = inspection.getSignin_img();
                List<String> signinImgs = Arrays.asList(signin_img.split(","));
                for (String img : signinImgs) {
                    // "null".contains(img) drops any piece that is a substring of the word null,
                    // such as "nu" or "l", not only the literal "null".
                    if (!TextUtils.isEmpty(img) && !"null".contains(img)) {
                        Attachment attachment = new Attachment();
                        attachment.localPath = img;
                        attachment.extra = inspection.getId();
                        attachment.value1 = "spaceStartImg";
                        attachments.add(attachment);
                    }
                }
            }
            if (!TextUtils.isEmpty(inspection.getSignout_img())) {
                String signout_img = inspection.getSignout_img();
                List<String> signoutImgs = Arrays.asList(signout_img.split(","));
                for (String img : signoutImgs) {
                    if (!TextUtils.isEmpty(img) && !"null".contains(img)) {
                        Attachment attachment2 = new Attachment();
                        attachment2.localPath = img;
                        attachment2.extra = inspection.getId();
                        attachment2.value1 = "spaceEndImg";
                        attachments.add(attachment2);
                    }
                }
            }
            //巡检项目
            {
                List<Map<String, Object>> pointChecks = new ArrayList<>();
                List<InspectCheck> inspectCheckList = InspectionDbUtils.getInspectChecksByPoint(inspection.getId());
                // Each check adds one pointChecks entry and one offlineUnqualifiedResultDTO entry.
                // The latter is added whatever the check's inspectionResult is.
                for (InspectCheck inspectCheck : inspectCheckList) {
                    Map<String, Object> pointCheck = new HashMap<>();
                    pointCheck.put("checkId", inspectCheck.getCheckId());
                    pointCheck.put("inspectionResult", inspectCheck.getInspectionResult());
                    pointCheck.put("unqualifiedVal", inspectCheck.getUnqualifiedVal());
                    pointChecks.add(pointCheck);

                    String img = inspectCheck.getImgs();
                    // Check images are attached only when inspectionResult is not 1.
                    if (inspectCheck.getInspectionResult() != 1 && !TextUtils.isEmpty(img)) {
                        List<String> img2s = Arrays.asList(img.split(","));
                        for (String img2 : img2s) {
                            if (!TextUtils.isEmpty(img2) && !"null".contains(img2)) {
                                Attachment attachment2 = new Attachment();
                                attachment2.localPath = img2;
                                attachment2.extra = inspectCheck.getCheckId();
                                attachment2.value1 = "INSPECTIONRESULTS";
                                attachments.add(attachment2);
                            }
                        }
                    }
                    Map<String, Object> unqualifiedResultDTO = new HashMap<>();
                    unqualifiedResultDTO.put("checkId", inspectCheck.getCheckId());
                    unqualifiedResultDTO.put("inspectionResult", inspectCheck.getInspectionResult());
                    unqualifiedResultDTO.put("equipmentId", inspectCheck.getEquipmentId());
                    unqualifiedResultDTO.put("offlineActon", "INSPECTIONRESULTS");
                    unqualifiedResultDTO.put("offlineOperationTime", inspectCheck.getT_updatetime());
                    unqualifiedResultDTO.put("orderId", orderId);

                    unqualifiedResultDTO.put("planType", "space");
                    unqualifiedResultDTO.put("taskId", mInspectionOrder.getTaskId());
                    unqualifiedResultDTO.put("unqualifiedVal", inspectCheck.getUnqualifiedVal());
                    offlineUnqualifiedResultDTO.add(unqualifiedResultDTO);
                }
                taskPoint.put("pointChecks", pointChecks);//关联项目

            }
            // Every point entry carries the offlineActon value SIGNIN, set after its checks and
            // before the entry is added to the list.
            taskPoint.put("offlineActon", "SIGNIN");
            offlineInsPointDTO.add(taskPoint);
            // The point's general images are tagged SIGNIN with the inspection id.
            String img = inspection.getImg();
            if (!TextUtils.isEmpty(img)) {
                List<String> imgs = Arrays.asList(img.split(","));
                for (String img2 : imgs) {
                    if (!TextUtils.isEmpty(img2) && !"null".contains(img2)) {
                        Attachment attachment2 = new Attachment();
                        attachment2.localPath = img2;
                        attachment2.extra = inspection.getId();
                        attachment2.value1 = "SIGNIN";
                        attachments.add(attachment2);
                    }
                }
            }
        }


        // The user block fixes offLineStatus at 3, offLock at N and unlockMark at 1. It uses the
        // stored user's id for both offlineAttributionUser and userId.
        Map<String, Object> lastUserOrderInfoDto = new HashMap<>();

        lastUserOrderInfoDto.put("offLineStatus", 3);
        lastUserOrderInfoDto.put("offLock", "N");
        lastUserOrderInfoDto.put("orderId", orderId);
        // SpUtils.getInstance().getUser() must return a user, otherwise this line throws
        // NullPointerException.
        lastUserOrderInfoDto.put("offlineAttributionUser", SpUtils.getInstance().getUser().userId);
        lastUserOrderInfoDto.put("userId", SpUtils.getInstance().getUser().userId);
        lastUserOrderInfoDto.put("unlockMark", 1);
        taskData.put("offlineUserOrderInfoDto", lastUserOrderInfoDto);
        return taskMap;
    }
}
