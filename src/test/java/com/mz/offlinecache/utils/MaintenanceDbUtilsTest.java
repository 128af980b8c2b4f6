/*
 * Rows are written straight through DbUtil, then read and deleted through the MaintenanceDbUtils,
 * WorkOrderDbUtils and YfysDbUtils helpers, so the tests check the helpers' queries rather than
 * the writes. The first test builds a three-level chain and checks that the cascade delete follows
 * it: upkeep order m1, then equipment e1 pointing at m1 through upkeepOrderId, then maintenance
 * order i1 pointing at e1 through upkeepOrderEquipmentId. The second stores a work order with a
 * nested dealer list, a level row and a transport record with a photo list, and reads each back by
 * its keys.
 */
package com.mz.offlinecache.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mz.offlinecache.db.model.maintenance.MaintenanceEquipmentUpkeepOrderVo;
import com.mz.offlinecache.db.model.maintenance.MaintenanceOfflineEquipmentVo;
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderVo;
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails;
import com.mz.offlinecache.db.model.work_order.WorkOrderLevelEntityVo;
import com.mz.offlinecache.db.model.work_order.WorkOrderUser;
import com.mz.offlinecache.db.model.yfys.Yfys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Job 6.31: upkeep orders, work orders and transport kept for offline work. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceDbUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        // Runs after every test, so the database that getInstance opened for this test's
        // application is closed before the next test starts.
        DbUtil.getInstance(app).close();
    }

    @Test
    public void findsUpkeepOrderAndDeletesItWithItsEquipmentAndOrders() {
        // The helper is given the application before its first query; the inserts below go through
        // DbUtil itself.
        MaintenanceDbUtils.init(app);
        DbUtil db = DbUtil.getInstance(app);
        MaintenanceEquipmentUpkeepOrderVo upkeepOrder = new MaintenanceEquipmentUpkeepOrderVo();
        upkeepOrder.id = "m1";
        MaintenanceOfflineEquipmentVo equipment = new MaintenanceOfflineEquipmentVo();
        equipment.id = "e1";
        equipment.upkeepOrderId = "m1";
        equipment.equipmentNo = "NO-1";
        MaintenanceOrderVo order = new MaintenanceOrderVo();
        order.id = "i1";
        order.upkeepOrderEquipmentId = "e1";
        db.insert(upkeepOrder);
        db.insert(equipment);
        // The order goes in through saveAll with a one-element list while the other two rows use
        // insert, so both write calls feed the queries.
        db.saveAll(Collections.singletonList(order));

        assertEquals("m1", MaintenanceDbUtils.getUpkeepOrderById("m1").id);
        assertEquals("e1", MaintenanceDbUtils.getOfflineEquipmentsByNo("NO-1").get(0).id);
        assertEquals("i1", MaintenanceDbUtils.getMaintenanceOrdersByEquipment("e1").get(0).id);

        // The entity passed in is the one loaded back from the store, not the local object built
        // above.
        MaintenanceDbUtils.deleteUpkeepOrderCascade(MaintenanceDbUtils.getUpkeepOrderById("m1"));
        assertTrue(MaintenanceDbUtils.getAllUpkeepOrders().isEmpty());
        assertTrue(MaintenanceDbUtils.getOfflineEquipmentsByUpkeepOrder("m1").isEmpty());
        assertTrue(MaintenanceDbUtils.getMaintenanceOrdersByEquipment("e1").isEmpty());
    }

    @Test
    public void findsWorkOrderByItsOwnIdLevelsByTypeAndTransportByProject() {
        WorkOrderDbUtils.init(app);
        YfysDbUtils.init(app);
        DbUtil db = DbUtil.getInstance(app);
        WorkOrderDetails details = new WorkOrderDetails();
        details.id = "w1";
        details.userId = "u1";
        WorkOrderUser dealer = new WorkOrderUser();
        dealer.userId = "u2";
        // The dealer list is set only through its setter; the read-back further down checks that
        // nested user u2 survives storage.
        details.setCurrentDealUserList(Collections.singletonList(dealer));
        db.insert(details);
        WorkOrderLevelEntityVo level = new WorkOrderLevelEntityVo();
        level.workId = "w1";
        // The level lookups filter on this type: (w1, 3) must find this row and (w1, 2) must find
        // nothing.
        level.type = 3;
        db.insert(level);
        Yfys transport = new Yfys();
        transport.setProjectId("p1");
        transport.setCreateUserId("u1");
        transport.setOrderPhotoList(Collections.singletonList(new Yfys.OrderPhotoListBean()));
        db.insert(transport);

        WorkOrderDetails found = WorkOrderDbUtils.getWorkOrderDetails("w1");
        assertEquals("u2", found.getCurrentDealUserList().get(0).userId);
        assertEquals(1, WorkOrderDbUtils.getWorkOrderLevels("w1", 3).size());
        assertTrue(WorkOrderDbUtils.getWorkOrderLevels("w1", 2).isEmpty());
        // After the delete, the lookup by work id w1 and user u1 must come back empty.
        db.delete(found);
        assertTrue(WorkOrderDbUtils.getWorkOrderDetailsByUser("w1", "u1").isEmpty());
        // The test never sets base_id; it is taken from the row found by project p1 and creator u1
        // and then used for the id lookup.
        Yfys stored = YfysDbUtils.getYfysByProjectAndUser("p1", "u1").get(0);
        assertEquals(1, stored.getOrderPhotoList().size());
        assertEquals(1, YfysDbUtils.getYfysById(stored.base_id).size());
    }
}
