/*
 * Parses one offline inspection order from JSON into OfflineInspectDataEntity, saves it after
 * InspectionDbUtils.init, and queries it back by order, space, point and equipment. Order o1 has
 * four parts: a type-1 point pt1, a type-3 point for equipment eq1, equipment eq1 with home
 * address pt1, and a check on point p1. deleteOrderData must remove all of them.
 */
package com.mz.offlinecache.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.mz.offlinecache.db.model.inspect.ClassEquipments;
import com.mz.offlinecache.db.model.inspect.Inspection;
import com.mz.offlinecache.db.model.inspect.OfflineInspectDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6.30: inspection orders kept for offline work. */
@RunWith(RobolectricTestRunner.class)
public class InspectionDbUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        DbUtil.getInstance(app).close();
    }

    @Test
    public void savesOrderFindsPointsPassesEquipmentStatusAndDeletesOrder() {
        InspectionDbUtils.init(app);
        OfflineInspectDataEntity data = new Gson().fromJson("{\"inspectionOrder\":{\"id\":\"o1\"},"
                + "\"inspectionOrderPoints\":[{\"id\":\"p1\",\"orderId\":\"o1\",\"pointId\":\"pt1\",\"spaceId\":\"sp1\",\"type\":1}],"
                + "\"classPoints\":[{\"id\":\"p2\",\"orderId\":\"o1\",\"pointId\":\"eq1\",\"spaceId\":\"sp1\",\"type\":3}],"
                + "\"classEquipments\":[{\"equipmentId\":\"eq1\",\"orderId\":\"o1\",\"homeAddress\":\"pt1\",\"locationIds\":[\"l1\"]}],"
                + "\"inspectionChecks\":[{\"id\":\"c1\",\"pointId\":\"p1\"}]}", OfflineInspectDataEntity.class);
        InspectionDbUtils.saveOfflineInspectData(data);

        // The only type-1 point of o1 carries point id pt1.
        assertEquals("pt1", InspectionDbUtils.getInspectionsByOrderType1("o1").get(0).getPointId());
        // Only the type-3 entry p2 lies in space sp1.
        assertEquals(1, InspectionDbUtils.getInspectionsByOrderSpaceType3("o1", "sp1").size());
        assertEquals(1, InspectionDbUtils.getInspectionOrderById("o1").size());
        ClassEquipments equipment = InspectionDbUtils.findClassEquipment("eq1", "o1");
        assertEquals("l1", equipment.getLocationIds().get(0));
        // The status "2" must come back as the int 2 in extInt2, and the reason in extStr4. Both
        // are read from the inspection found by the equipment's point id eq1.
        equipment.setEquipmentStatus("2");
        equipment.setStopReason("停机");
        InspectionDbUtils.updateEquipmentStatus(equipment);
        Inspection equipmentInspection = InspectionDbUtils.getEquipmentInspectionsByPoint("eq1").get(0);
        assertEquals(2, equipmentInspection.getExtInt2());
        assertEquals("停机", equipmentInspection.getExtStr4());

        // After deletion, points, checks, equipments and orders are all expected to be empty.
        InspectionDbUtils.deleteOrderData("o1");
        assertTrue(InspectionDbUtils.getInspectionsByOrder("o1").isEmpty());
        assertTrue(InspectionDbUtils.getInspectChecksByPoint("p1").isEmpty());
        assertTrue(InspectionDbUtils.getClassEquipmentsByHomeAddress("pt1", "o1").isEmpty());
        assertTrue(InspectionDbUtils.getAllInspectionOrders().isEmpty());
    }
}
