/*
 * Static queries and a cascading delete over the cached maintenance tables through the DbUtil
 * singleton, using the Context stored by init. The single-row getters take the first element of a
 * query result. deleteUpkeepOrderCascade walks from an upkeep order down through its offline
 * equipment to their maintenance orders and removes children before parents.
 */
package com.mz.offlinecache.utils;

import android.content.Context;

import com.litesuits.orm.db.assit.d_2;
import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo;
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo;
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderVo;

import java.util.List;

/**
 * 运维工单
 */
public class MaintenanceDbUtils {
    /**
     * Handed to DbUtil.getInstance on every call, so init must run before any other method.
     */
    private static Context context;

    public static void init(Context context) {
        MaintenanceDbUtils.context = context;
    }

    /**
     * Requires at least one row: get(0) on an empty result throws IndexOutOfBoundsException, and
     * when several rows share the id only the first is returned; getUpkeepOrderById and
     * getMaintenanceOrderById follow the same rule.
     */
    public static MaintenanceOfflineEquipmentVo getOfflineEquipmentById(String id) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<MaintenanceOfflineEquipmentVo> where = new d_2<>(MaintenanceOfflineEquipmentVo.class);
        where.a("id", id);
        final List<MaintenanceOfflineEquipmentVo> maintenanceOfflineEquipmentVos = db.query(where);
        return maintenanceOfflineEquipmentVos.get(0);
    }

    public static List<MaintenanceOfflineEquipmentVo> getOfflineEquipmentsByUpkeepOrder(String upkeepOrderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<MaintenanceOfflineEquipmentVo> where = new d_2<>(MaintenanceOfflineEquipmentVo.class);
        where.a("upkeepOrderId", upkeepOrderId);

        return db.query(where);
    }

    public static MaintenanceEquipmentUpkeepOrderVo getUpkeepOrderById(String upkeepOrderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<MaintenanceEquipmentUpkeepOrderVo> where = new d_2<>(MaintenanceEquipmentUpkeepOrderVo.class);
        where.a("id", upkeepOrderId);
        final List<MaintenanceEquipmentUpkeepOrderVo> maintenanceEquipmentUpkeepOrderVos = db.query(where);
        return maintenanceEquipmentUpkeepOrderVos.get(0);
    }


    public static MaintenanceOrderVo getMaintenanceOrderById(String maintenanceOrderId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<MaintenanceOrderVo> where = new d_2<>(MaintenanceOrderVo.class);
        where.a("id", maintenanceOrderId);
        final List<MaintenanceOrderVo> maintenanceOrderVos = db.query(where);
        return maintenanceOrderVos.get(0);
    }

    public static List<MaintenanceOrderVo> getMaintenanceOrdersByEquipment(String upkeepOrderEquipmentId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<MaintenanceOrderVo> where = new d_2<>(MaintenanceOrderVo.class);
        where.a("upkeepOrderEquipmentId", upkeepOrderEquipmentId);
        return db.query(where);
    }

    public static List<MaintenanceEquipmentUpkeepOrderVo> getAllUpkeepOrders() {
        DbUtil db = DbUtil.getInstance(context);

        return db.query(new d_2<>(MaintenanceEquipmentUpkeepOrderVo.class));

    }

    public static List<MaintenanceOfflineEquipmentVo> getOfflineEquipmentsByNo(String equipmentNo) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<MaintenanceOfflineEquipmentVo> where = new d_2<>(MaintenanceOfflineEquipmentVo.class);
        where.a("equipmentNo", equipmentNo);
        return db.query(where);
    }

    /**
     * Children are looked up by the parent's id before the parent is deleted: for each piece of
     * equipment found via upkeepOrderVo.id, its maintenance orders go first, then the equipment,
     * and finally the upkeep order.
     */
    public static void deleteUpkeepOrderCascade(MaintenanceEquipmentUpkeepOrderVo upkeepOrderVo) {

        List<MaintenanceOfflineEquipmentVo> equipmentVos = getOfflineEquipmentsByUpkeepOrder(upkeepOrderVo.id);

        for (MaintenanceOfflineEquipmentVo equipmentVo : equipmentVos) {
            List<MaintenanceOrderVo> orderVos = getMaintenanceOrdersByEquipment(equipmentVo.id);
            for (MaintenanceOrderVo orderVo : orderVos)
                DbUtil.getInstance(context).delete(orderVo);

            DbUtil.getInstance(context).delete(equipmentVo);
        }

        DbUtil.getInstance(context).delete(upkeepOrderVo);
    }

}
