/*
 * Static data-access helpers for the cached inspection data: they read and write ClassEquipments,
 * Inspection, InspectCheck, InspectionOrder and WaterMarkMouldEntity rows through the DbUtil
 * singleton, using the Context stored by init. Each read builds a fresh d_2 for one entity class,
 * feeds it column names and values through a() with d() between pairs, and hands it to
 * DbUtil.query. Every update stamps t_updatetime with formatTime before writing.
 * updateEquipmentStatus and updateInspectionWithStop copy a status and stop reason between an
 * equipment row and its inspections in opposite directions, while deleteOrderData and
 * saveOfflineInspectData remove or insert an order's rows as a group.
 */
package com.mz.offlinecache.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.assit.d_2;
import com.mz.offlinecache.db.model.inspect.ClassEquipments;
import com.mz.offlinecache.db.model.inspect.InspectCheck;
import com.mz.offlinecache.db.model.inspect.Inspection;
import com.mz.offlinecache.db.model.inspect.InspectionOrder;
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity;
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 巡检
 */
public class InspectionDbUtils {
    /**
     * Shared by every method here and handed to DbUtil.getInstance on each call, so init must run
     * before any query or update; until then the value passed is null.
     */
    private static Context context;

    /**
     * Keeps the reference in a static field until init is called again.
     */
    public static void init(Context context) {
        InspectionDbUtils.context = context;
        new d_2(ClassEquipments.class);
    }

    /**
     * Passes homeAddress and orderId with their column names, joined by d(), then queries;
     * deleteOrderData calls this with a type-1 inspection's pointId as the homeAddress value.
     */
    public static List<ClassEquipments> getClassEquipmentsByHomeAddress(String homeAddress, String orderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<ClassEquipments> where = new d_2<>(ClassEquipments.class);
        where.a("homeAddress", homeAddress);
        where.d();
        where.a("orderId", orderId);
        return db.query(where);
    }

    public static List<ClassEquipments> getClassEquipmentsByThirdlyType(String thirdlyType, String orderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<ClassEquipments> where = new d_2<>(ClassEquipments.class);
        where.a("thirdlyType", thirdlyType);
        where.d();
        where.a("orderId", orderId);
        return db.query(where);
    }

    /**
     * Same pattern as getInspectionsByOrderAndSpace plus a third pair, type 2; the type 3 and 4
     * siblings differ only in that constant, and the type 1 variant uses pointId instead of
     * spaceId.
     */
    public static List<Inspection> getInspectionsByOrderSpaceType2(String orderId, String spaceId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        where.d();
        where.a("spaceId", spaceId);
        where.d();
        where.a("type", 2);
        return db.query(where);
    }

    /**
     * Returns a list rather than a single row; deleteOrderData passes an order id here and deletes
     * whatever comes back.
     */
    public static List<InspectionOrder> getInspectionOrderById(String id) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<InspectionOrder> where = new d_2<>(InspectionOrder.class);
        where.a("id", id);
        return db.query(where);
    }

    public static List<Inspection> getInspectionsByOrderAndSpace(String orderId, String spaceId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        where.d();
        where.a("spaceId", spaceId);
        return db.query(where);
    }

    /**
     * Deletes whatever getInspectChecksByPoint returns; deleteOrderData passes an Inspection id as
     * pointId here.
     */
    public static void deleteInspectChecksByPoint(String pointId) {
        DbUtil.getInstance(context).deleteAll(getInspectChecksByPoint(pointId));
    }

    public static List<Inspection> getInspectionsByOrderPointType1(String orderId, String pointId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        where.d();
        where.a("pointId", pointId);
        where.d();
        where.a("type", 1);
        return db.query(where);
    }

    public static List<Inspection> getInspectionsByOrderSpaceType3(String orderId, String spaceId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        where.d();
        where.a("spaceId", spaceId);
        where.d();
        where.a("type", 3);
        return db.query(where);
    }

    public static List<Inspection> getInspectionsByOrderSpaceType4(String orderId, String spaceId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        where.d();
        where.a("spaceId", spaceId);
        where.d();
        where.a("type", 4);
        return db.query(where);
    }

    /**
     * A d_2 given only the entity class and no column pairs is passed straight to query.
     */
    public static List<InspectionOrder> getAllInspectionOrders() {
        DbUtil db = DbUtil.getInstance(context);
        return db.query(new d_2<>(InspectionOrder.class));
    }

    /**
     * Returns the first row of the result, or null when DbUtil returns null or an empty list;
     * updateInspectionWithStop calls this with an inspection's pointId as the equipmentId value.
     */
    public static ClassEquipments findClassEquipment(String equipmentId, String orderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<ClassEquipments> where = new d_2<>(ClassEquipments.class);
        where.a("equipmentId", equipmentId);
        where.d();
        where.a("orderId", orderId);
        List<ClassEquipments> equipments = db.query(where);
        if (equipments == null || equipments.size() == 0) {
            return null;
        }
        return equipments.get(0);
    }

    /**
     * 查询被点
     */
    public static List<Inspection> getEquipmentInspectionsByPoint(String pointId) {
        // Besides pointId this passes type with the two values 3 and 4 through b();
        // updateEquipmentStatus calls it with an equipmentId, and types 3 and 4 are also the ones
        // updateInspectionWithStop mirrors back onto ClassEquipments.
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("pointId", pointId);
        where.d();
        where.b("type", 3, 4);
        return db.query(where);
    }

    /**
     * 查询所有点
     */
    public static List<Inspection> getInspectionsByOrderType1(String orderId) {
        // Only orderId and type 1 are passed; deleteOrderData uses these rows to find the
        // equipment to remove.
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        where.d();
        where.a("type", 1);
        return db.query(where);
    }

    /**
     * Fills each returned mould's list from its listStr JSON, so callers get parsed entries;
     * deleteOrderData also goes through here, so a malformed listStr makes Gson throw
     * JsonSyntaxException and aborts that deletion midway.
     */
    public static List<WaterMarkMouldEntity> getWaterMarkMoulds(String orderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<WaterMarkMouldEntity> where = new d_2<>(WaterMarkMouldEntity.class);
        where.a("orderId", orderId);
        List<WaterMarkMouldEntity> waterMarkMouldEntities = db.query(where);
        if (waterMarkMouldEntities != null) {
            for (WaterMarkMouldEntity waterMarkMouldEntity : waterMarkMouldEntities) {
                // The TypeToken keeps the element type so Gson builds WaterMarkListEntity objects
                // rather than maps; Gson creates an ArrayList for a List target, which the cast
                // relies on, and a null listStr gives a null list.
                waterMarkMouldEntity.list = (ArrayList<WaterMarkMouldEntity.WaterMarkListEntity>) new Gson().
                        fromJson(waterMarkMouldEntity.listStr, new TypeToken<List<WaterMarkMouldEntity.WaterMarkListEntity>>() {
                        }.getType());
            }
        }
        return waterMarkMouldEntities;
    }


    /**
     * Unlike the typed variants, no type pair is passed here.
     */
    public static List<Inspection> getInspectionsByOrder(String orderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<Inspection> where = new d_2<>(Inspection.class);
        where.a("orderId", orderId);
        return db.query(where);
    }

    /**
     * Deletes in a fixed order: equipment found via type-1 inspections, then each inspection's
     * checks, the inspections, the order rows for this id, and finally the watermark moulds.
     */
    public static void deleteOrderData(String orderId) {
        // These inspections are read from the database, so this step has to run before the
        // inspections are deleted further down.
        List<Inspection> inspectionsByOrderType1 = getInspectionsByOrderType1(orderId);
        if (null != inspectionsByOrderType1) {
            for (Inspection pointInspection : inspectionsByOrderType1) {
                List<ClassEquipments> equipments = getClassEquipmentsByHomeAddress(pointInspection.getPointId(), pointInspection.getOrderId());
                DbUtil.getInstance(context).deleteAll(equipments);
            }
        }
        List<Inspection> inspections = getInspectionsByOrder(orderId);
        for (Inspection i : inspections) {
            // Each inspection's id is used as the pointId of its InspectCheck rows.
            deleteInspectChecksByPoint(i.getId());
        }
        DbUtil.getInstance(context).deleteAll(inspections);
        List<InspectionOrder> inspectionOrderById = getInspectionOrderById(orderId);
        DbUtil.getInstance(context).deleteAll(inspectionOrderById);
        //水印传递
        List<WaterMarkMouldEntity> waterMarkMouldEntities = getWaterMarkMoulds(orderId);
        DbUtil.getInstance(context).deleteAll(waterMarkMouldEntities);
    }

    /**
     * Pushes an equipment's status and stop reason onto its type 3 and 4 inspections, then saves
     * the equipment; one currTime stamps every row, so they all carry the same t_updatetime.
     */
    public static void updateEquipmentStatus(ClassEquipments classEquipments) {
        Date date = new Date();
        long currTime = date.getTime();
        String classHardware = classEquipments.getEquipmentId();
        // Inspections are touched only when both equipmentId and equipmentStatus are non-empty;
        // otherwise only the equipment row is stamped and saved below.
        if (!TextUtils.isEmpty(classHardware) && !TextUtils.isEmpty(classEquipments.getEquipmentStatus())) {
            List<Inspection> equipmentInspections = InspectionDbUtils.getEquipmentInspectionsByPoint(classHardware);
            if (equipmentInspections != null && equipmentInspections.size() != 0) {
                for (Inspection pointInspection : equipmentInspections) {
                    // equipmentStatus must be a decimal integer string: "2" becomes extInt2 = 2,
                    // while "stop" makes Integer.parseInt throw NumberFormatException, leaving the
                    // remaining inspections and the equipment unsaved.
                    pointInspection.setExtInt2(Integer.parseInt(classEquipments.getEquipmentStatus()));
                    pointInspection.setExtStr4(classEquipments.getStopReason());
                    pointInspection.t_updatetime = formatTime(currTime);
                    DbUtil.getInstance(context).update(pointInspection);
                }
            }
        }
        // Runs even when the status branch above was skipped.
        classEquipments.t_updatetime = formatTime(currTime);
        DbUtil.getInstance(context).update(classEquipments);
    }

    /**
     * Callers in this class pass an Inspection id as pointId.
     */
    public static List<InspectCheck> getInspectChecksByPoint(String pointId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<InspectCheck> where = new d_2<>(InspectCheck.class);
        where.a("pointId", pointId);
        return db.query(where);
    }

    /**
     * Stamps t_updatetime with the current time before DbUtil.update; updateInspection below does
     * the same for an Inspection.
     */
    public static void updateInspectCheck(InspectCheck inspectCheck) {
        Date date = new Date();
        long currTime = date.getTime();
        inspectCheck.t_updatetime = formatTime(currTime);
        DbUtil.getInstance(context).update(inspectCheck);
    }

    public static void updateInspection(Inspection pointInspection) {
        Date date = new Date();
        long currTime = date.getTime();
        pointInspection.t_updatetime = formatTime(currTime);
        DbUtil.getInstance(context).update(pointInspection);
    }

    /**
     * Saves an inspection and, for types 3 and 4, mirrors its stop state onto the matching
     * ClassEquipments, the reverse of updateEquipmentStatus: extInt2 2 becomes equipmentStatus
     * "2", extStr4 becomes stopReason, and the three time strings are stored as given.
     */
    public static void updateInspectionWithStop(Inspection pointInspection, String stopStartTime, String stopEndTime, String countDateTime) {
        Date date = new Date();
        long currTime = date.getTime();

        if (pointInspection.getType() == 3 || pointInspection.getType() == 4) {
            ClassEquipments classEquipments = InspectionDbUtils.findClassEquipment(pointInspection.getPointId(), pointInspection.getOrderId());
            // When findClassEquipment returns null, only the inspection itself is stamped and
            // updated.
            if (classEquipments != null) {
                classEquipments.setEquipmentStatus(pointInspection.getExtInt2() + "");
                classEquipments.setStopReason(pointInspection.getExtStr4());
                classEquipments.setStopCountDate(countDateTime);
                classEquipments.setStopStartTime(stopStartTime);
                classEquipments.setStopEndTime(stopEndTime);
                classEquipments.t_updatetime = formatTime(currTime);
                DbUtil.getInstance(context).update(classEquipments);
            }
        }
        pointInspection.t_updatetime = formatTime(currTime);
        DbUtil.getInstance(context).update(pointInspection);
    }


    /**
     * A new SimpleDateFormat is built per call because instances are not thread-safe; it uses the
     * device's default time zone and locale, giving 24-hour text with second precision.
     */
    public static String formatTime(long dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(dateTime));
    }

    /**
     * Inserts the bundle's ten parts in this order, order row first, each through its own
     * DbUtil.insert call.
     */
    public static void saveOfflineInspectData(OfflineInspectDataEntity offlineInspectData) {

        DbUtil.getInstance(context).insert(offlineInspectData.getInspectionOrder());
        DbUtil.getInstance(context).insert(offlineInspectData.getClassChecks());
        DbUtil.getInstance(context).insert(offlineInspectData.getClassEquipments());
        DbUtil.getInstance(context).insert(offlineInspectData.getClassPoints());
        DbUtil.getInstance(context).insert(offlineInspectData.getDetailChecks());
        DbUtil.getInstance(context).insert(offlineInspectData.getDetailPoints());
        DbUtil.getInstance(context).insert(offlineInspectData.getInspectionOrderPoints());
        DbUtil.getInstance(context).insert(offlineInspectData.getInspectionChecks());
        DbUtil.getInstance(context).insert(offlineInspectData.getRunChecks());
        DbUtil.getInstance(context).insert(offlineInspectData.getRunPoints());

    }

}
