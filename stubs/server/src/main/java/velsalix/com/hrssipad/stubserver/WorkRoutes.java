/*
 * Part of the server stand-in: the work family: file upload and download (zuul/ftp, the app's "upload"
 * domain; ftp/downloadTest, the network speed test), offline inspection (ins), work orders (wfs), equipment
 * and upkeep orders (ewo, ewo-new), transport (tms), medical waste (mws) and water marks (mzai). Submissions
 * are kept by collection and listed back; reference lists come from the seed. OCR is not done: its calls
 * keep the image and answer an empty recognition.
 */
package velsalix.com.hrssipad.stubserver;

import static velsalix.com.hrssipad.stubserver.AccountRoutes.string;
import static velsalix.com.hrssipad.stubserver.AccountRoutes.toArray;
import static velsalix.com.hrssipad.stubserver.AccountRoutes.where;
import static velsalix.com.hrssipad.stubserver.StubServer.fail;
import static velsalix.com.hrssipad.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Registers the work endpoints in the shared route map. Submissions are appended to Store
 * collections, either by record, which keeps the whole JSON body or else the query and form
 * fields, or by records, which keeps each item of an array body. Lookups filter seed lists with
 * where and take the first match. Uploaded bytes go into store.files under a fresh id, and the
 * download routes serve them by the path's last segment. The OCR routes run the upload route and
 * answer an empty object when it succeeds.
 */
final class WorkRoutes {

    private WorkRoutes() {
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        StubServer.Route upload = r -> {
            Multipart form = r.multipart;
            if (form == null || form.fileBytes == null) return fail(500, "没有文件");
            String id = UUID.randomUUID().toString().replace("-", "");
            String directory = form.fields.getOrDefault("remoteDirectory", "data");
            String remote = directory + "/" + id + "_" + form.fileName;
            String prefix = "http://" + r.host + "/gateway/zuul/ftp/files/";
            JsonObject file = new JsonObject();
            file.addProperty("id", id);
            file.addProperty("fileId", id);
            file.addProperty("fileName", form.fileName);
            file.addProperty("suffix", form.fileName.contains(".") ? form.fileName.substring(form.fileName.lastIndexOf('.') + 1) : "");
            file.addProperty("fileIntranetUrl", remote);
            file.addProperty("fileWebPrefix", prefix);
            file.addProperty("fileWebProxyUrl", prefix + id);
            synchronized (store) {
                store.files.put(id, form.fileBytes);
            }
            store.add("files", file);
            return ok(file);
        };
        routes.put("zuul/ftp/api/fileOperator/uploadFile", upload);
        StubServer.Route download = r -> {
            synchronized (store) {
                byte[] bytes = store.files.get(r.tail());
                return bytes != null ? bytes : fail(404, "文件不存在");
            }
        };
        routes.put("zuul/ftp/files/*", download);
        routes.put("ftp/downloadTest/*", download);   // the speed test, on java_ip without gateway/
        routes.put("zuul/ftp/api/fileOperator/deleteFileByRemoteFileName", r -> {
            for (JsonElement file : store.list("files")) {
                if (r.param("remoteFileName").equals(string(file.getAsJsonObject(), "fileIntranetUrl"))) {
                    synchronized (store) {
                        store.files.remove(string(file.getAsJsonObject(), "fileId"));
                    }
                    return ok(null);
                }
            }
            return fail(500, "文件不存在");
        });
        StubServer.Route ocr = r -> {
            Object stored = upload.handle(r);
            return stored instanceof Map && Integer.valueOf(200).equals(((Map<?, ?>) stored).get("code")) ? ok(new JsonObject()) : stored;
        };
        routes.put("mzai/api/ocr/getCompanyLicenceInfo", ocr);
        routes.put("mzai/api/ocr/getIdCardInfo", ocr);

        routes.put("ins/api/inspectionOfflineUserOrder/offlineOrderSubmission", r -> {
            store.add("inspectionOrders", r.json());
            JsonObject result = new JsonObject();
            result.addProperty("submitStatus", 1);
            result.addProperty("submitReason", "");
            return ok(result);
        });
        record(routes, store, "ins/api/inspectionOfflineUserOrder/offlineOrderLock", "inspectionLocks");
        // an order as the app stores it offline: inspectionOrder with its points, checks and equipment
        routes.put("ins/api/spaceInfo/queryOrderAllDetailById", r -> {
            for (JsonElement detail : store.seedList("inspectionDetails")) {
                if (r.param("id").equals(string(detail.getAsJsonObject().getAsJsonObject("inspectionOrder"), "id"))) return ok(detail);
            }
            return fail(500, "工单不存在");
        });
        record(routes, store, "wfs/api/workorder/disposeOrder", "workOrders");
        routes.put("ewo/api/equipmentInfo/getEquipmentDetails", r -> {
            String id = r.param("equipmentId"), no = r.param("equipmentNo");
            if ("".equals(id)) id = null;   // an empty id is no id (the scan screen searches by number alone)
            JsonElement found = first(where(store.seedList("equipments"), id != null ? "id" : "equipmentNo", id != null ? id : no));
            if (id == null && no == null) found = null;
            return found != null ? found : fail(500, "设备不存在");   // EqDetailEntity is read without a wrapper
        });
        routes.put("ewo/api/equipmentInfo/checkCode",
                r -> ok(r.param("code") != null && first(where(store.seedList("equipments"), "equipmentNo", r.param("code"))) != null));
        // the work order goes offline: kept, and answered with its devices (what the app caches as GD_DETAIL_LIST)
        routes.put("ewo/api/equipmentOffline/equipmentOfflineCaching", r -> {
            JsonObject fields = new JsonObject();
            r.params.forEach(fields::addProperty);
            store.add("equipmentCaching", fields);
            return ok(where(store.seedList("workOrderEquipments"), "equipmentWorkOrderId", r.param("equipmentWorkOrderId")));
        });
        record(routes, store, "ewo/api/equipmentOffline/offlineUploadingCachingData", "equipmentOrders");
        record(routes, store, "ewo-new/api/equipmentOfflineUpkeepOrder/updateOfflineUpkeepOrderStatus", "upkeepLocks");
        record(routes, store, "ewo-new/api/equipmentOfflineUpkeepOrder/unlockOfflineUpkeepOrder", "upkeepOrders");
        routes.put("ewo-new/api/equipmentOfflineUpkeepOrder/queryPage", r -> ok(toArray(store.list("upkeepOrders"))));
        record(routes, store, "tms/order/synOfflineOrder", "transportOrders");
        routes.put("tms/shippingType/getOrderLargerTypes", r -> ok(store.seed("motionTypes")));
        routes.put("tms/shippingTool/select", r -> ok(store.seed("shippingTools")));

        routes.put("mws/api/offlineManage/getProcessConfig/*", r -> ok(store.seed("processConfig")));
        routes.put("mws/api/pc/authorize/getAuthorizeUser", r -> ok(store.seed("authorizeUsers")));
        routes.put("mws/api/offlineManage/getAuthorizeUserList/*", r -> ok(store.seed("authorizeUsers")));
        routes.put("mws/api/pc/wasteConfig/queryHardwareConfig/*", r -> ok(store.seed("hardwareConfig")));
        routes.put("mws/api/pc/wasteConfig/queryWasteConfig", r -> ok(store.seed("wasteConfig")));
        routes.put("mws/api/offlineManage/submit", r -> ok(store.seed("offlineManage")));
        routes.put("mws/api/offlineManage/queryMultiTypeSubList", r -> ok(store.seed("medicalSubTypes")));
        routes.put("mws/api/offlineManage/getMedicalCodeList", r -> ok(store.seed("medicalCodes")));
        records(routes, store, "mws/api/offlineManage/syncWasteInput", "wasteInputs");
        records(routes, store, "mws/api/offlineManage/syncWasteInStorage", "wasteInStorages");
        StubServer.Route wasteEvent = r -> {
            JsonObject event = new JsonObject();
            event.addProperty("action", r.tail());
            r.params.forEach(event::addProperty);
            store.add("wasteOrderEvents", event);
            return ok(null);
        };
        routes.put("mws/api/offlineManage/cancelOrder", wasteEvent);
        routes.put("mws/api/offlineManage/confirmOrder", wasteEvent);
        routes.put("mws/api/offlineManage/updateStatus", wasteEvent);
        routes.put("mws/api/offlineManage/queryDetail", r -> {
            JsonArray all = toArray(store.list("wasteInputs"));
            store.list("wasteInStorages").forEach(all::add);
            JsonElement found = first(where(all, "id", r.param("id")));
            if (found == null) found = first(where(all, "processId", r.param("id")));
            return found != null ? ok(found) : fail(500, "记录不存在");
        });

        records(routes, store, "mzai/api/mark/appMark/saveWatermark", "watermarks");
        routes.put("mzai/api/mark/appMark/queryWaterMark", r -> {
            JsonArray saved = toArray(store.list("watermarks"));
            return ok(saved.size() > 0 ? saved : store.seed("watermarks"));
        });
        routes.put("mzai/api/mark/appMark/updateLastTemplate", r -> {
            JsonObject last = new JsonObject();
            r.params.forEach(last::addProperty);
            store.add("lastTemplates", last);
            return ok(null);
        });
    }

    /** An endpoint that keeps its body (or its query and form fields) under collection. */
    private static void record(Map<String, StubServer.Route> routes, Store store, String path, String collection) {
        routes.put(path, r -> {
            JsonElement body = r.json();
            if (body.isJsonNull()) {
                JsonObject fields = new JsonObject();
                r.params.forEach(fields::addProperty);
                body = fields;
            }
            store.add(collection, body);
            return ok(null);
        });
    }

    /** An endpoint whose body is a list: each item is kept under collection. */
    private static void records(Map<String, StubServer.Route> routes, Store store, String path, String collection) {
        routes.put(path, r -> {
            JsonArray items = r.json().getAsJsonArray();
            items.forEach(item -> store.add(collection, item));
            return ok(items.size());
        });
    }

    private static JsonElement first(JsonArray items) {
        return items.size() == 0 ? null : items.get(0);
    }
}
