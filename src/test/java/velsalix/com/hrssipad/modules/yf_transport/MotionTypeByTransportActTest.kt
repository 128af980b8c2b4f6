/*
 * Robolectric test of the type picker for transport tasks: it reads the category list from the
 * SpUtils cache, shows the categories in one list and the chosen category's types in a second, and
 * finishes with RESULT_OK once a type card is tapped. The test signs in, seeds two categories,
 * taps the first category and then its second type, and decodes both result extras with Gson.
 */
package velsalix.com.hrssipad.modules.yf_transport

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.MotionTypeEntity
import velsalix.com.hrssipad.model.entity.MotionTypeRightEntity
import velsalix.com.hrssipad.modules.yf_transport.mvp.ui.MotionTypeByTransportAct
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.saveYfOrderLargerTypesCache

/** Job 9.4: pick a category from the cached types, then a shipping type: both come back as JSON. */
@RunWith(RobolectricTestRunner::class)
class MotionTypeByTransportActTest {

    @Test
    fun categoryThenTypeIsReturned() {
        signIn()
        // The cache is written before the activity starts, since the screen reads it when it is
        // created.
        SpUtils.getInstance().saveYfOrderLargerTypesCache(listOf(
            MotionTypeEntity("c1", "检查", listOf(MotionTypeRightEntity("t1", "CT检查", 30, 0), MotionTypeRightEntity("t2", "B超", 20, 0))),
            MotionTypeEntity("c2", "标本", listOf(MotionTypeRightEntity("t3", "血液", 15, 0)))))
        val activity = Robolectric.buildActivity(MotionTypeByTransportAct::class.java).setup().get()
        // Idles the main looper so the category list binds its rows before a holder is requested.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is category c1, which has two types.
        activity.findViewById<RecyclerView>(R.id.type_rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val types = activity.findViewById<RecyclerView>(R.id.type_details_rv)
        shadowOf(Looper.getMainLooper()).idle()
        // Only c1's two types are shown; the single type of c2 is not.
        assertEquals(2, types.adapter!!.itemCount)
        // The click listener sits on the card view inside the row, not on the row itself; position
        // 1 is B超, the second type of c1.
        types.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card_view).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("B超", Gson().fromJson(result.getStringExtra("data"), MotionTypeRightEntity::class.java).shippingTypeName)
        // The category extra carries the whole category object; only its id is compared.
        assertEquals("c1", Gson().fromJson(result.getStringExtra("categoryData"), MotionTypeEntity::class.java).id)
    }
}
