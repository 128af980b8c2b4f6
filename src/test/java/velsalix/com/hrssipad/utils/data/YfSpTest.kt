/*
 * Checks the ship-tool cache in SpUtils across a change of organization. signIn switches the
 * current user and organization, checkReqShipToolSelect says whether a request is due, and the
 * saved list is kept per organization.
 */
package velsalix.com.hrssipad.utils.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.model.entity.ShippingToolSelectEntity
import velsalix.com.hrssipad.modules.yf_transport.signIn
import velsalix.com.hrssipad.utils.SpUtils

/** Job 9.10: the transport reference caches are kept per user and organization, saved once a day. */
@RunWith(RobolectricTestRunner::class)
class YfSpTest {

    @Test
    fun shipToolsAreCachedPerOrganizationAndSavedOnceADay() {
        val sp = SpUtils.getInstance()
        signIn("u1", "org1")
        assertTrue(sp.checkReqShipToolSelect())
        sp.saveShipToolSelect(listOf(ShippingToolSelectEntity("s1", "轮椅")))
        assertEquals("轮椅", sp.getShipToolSelect().single().shippingToolName)
        // Once a list is saved, no further request is due for this organization.
        assertFalse(sp.checkReqShipToolSelect())

        signIn("u1", "org2")
        // After switching to org2 the list is empty and a request is due again, because org1's
        // cached list is not seen here.
        assertTrue(sp.getShipToolSelect().isEmpty())
        assertTrue(sp.checkReqShipToolSelect())
    }
}
