/*
 * Static queries over cached work-order details and work-order level rows through the DbUtil
 * singleton, using the Context stored by init.
 */
package com.mz.offlinecache.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.litesuits.orm.db.assit.d_2;
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails;
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo;

import java.util.List;

public class WorkOrderDbUtils {
    /**
     * Handed to DbUtil.getInstance on every call, so init must run first.
     */
    private static Context context;

    public static void init(Context context) {
        WorkOrderDbUtils.context = context;
    }

    public static List<WorkOrderDetails> getWorkOrderDetailsByUser(String workOrderId, String userId) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<WorkOrderDetails> where = new d_2<>(WorkOrderDetails.class);
        where.a("userId", userId);
        return db.query(where);
    }

    /**
     * Takes the first row, so at least one must exist, or get(0) throws IndexOutOfBoundsException;
     * it then calls zh() on that row and logs it as JSON under the MVPArms tag before returning
     * it.
     */
    public static WorkOrderDetails getWorkOrderDetails(String id) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<WorkOrderDetails> where = new d_2<>(WorkOrderDetails.class);
        where.a("id", id);
        final List<WorkOrderDetails> workOrderDetailsList = db.query(where);

        final WorkOrderDetails workOrderDetails = workOrderDetailsList.get(0);

        workOrderDetails.zh();
        LogUtils.logDebugDefault("data==>" + new Gson().toJson(workOrderDetails));
        return workOrderDetails;

    }

    /**
     * The level argument is passed as the value of the type pair, with workId as the other pair.
     */
    public static List<WorkOrderLevelEntityVo> getWorkOrderLevels(String workId, int level) {
        DbUtil db = DbUtil.getInstance(context);
        d_2<WorkOrderLevelEntityVo> where = new d_2<>(WorkOrderLevelEntityVo.class);
        where.a("workId", workId);
        where.d();
        where.a("type", level);
        return db.query(where);
    }
}
