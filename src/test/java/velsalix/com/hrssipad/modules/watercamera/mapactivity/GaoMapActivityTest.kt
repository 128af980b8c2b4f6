/*
 * Drives the map picker without any network. After the second category button is selected, the
 * test calls the activity's geocoder and POI search callbacks itself with results it builds. It
 * then checks the list rows and the place returned when the title is tapped. The privacy settings
 * are set first because the screen builds AMap search objects while it starts.
 */
package velsalix.com.hrssipad.modules.watercamera.mapactivity

import android.app.Activity
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.R

/**
 * Job 10.9: pick the 学校 category; the geocoder and the POI search answer (called as AMap's search services call
 * back); the list shows the centre's address and the schools; tapping the title returns the chosen place.
 */
@RunWith(RobolectricTestRunner::class)
class GaoMapActivityTest {

    @Test
    fun categoryResultsAndTitleReturnThePlace() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // AMap's search SDK will not build its search objects until privacy display and agreement
        // are reported, so these calls come before buildActivity.
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
        val activity = Robolectric.buildActivity(GaoMapActivity::class.java).setup().get()
        activity.findViewById<RadioButton>(R.id.button_two).performClick()

        val address = RegeocodeAddress().apply {
            formatAddress = "北京市海淀区"; province = "北京市"; city = ""; district = "海淀区"; township = "中关村街道"
        }
        // 1000 is AMap's success code. This address gives the list its centre entry.
        activity.onRegeocodeSearched(RegeocodeResult(null, address), 1000)
        // A query for the 学校 category with a page size of 20, asking for the first page.
        val query = PoiSearch.Query("", "学校", "").apply { cityLimit = true; pageSize = 20; pageNum = 0 }
        val school = PoiItem("p1", LatLonPoint(39.98, 116.31), "第一中学", "中关村大街1号")
        activity.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 20, 1, arrayListOf(school)), 1000)

        val list = activity.findViewById<ListView>(R.id.list)
        // There are two rows: the centre's address at position 0 and the one school at position 1.
        assertEquals(2, list.adapter.count)
        assertEquals("第一中学", (list.adapter.getItem(1) as PoiItem).title)
        activity.findViewById<TextView>(R.id.title).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned title is the centre's address text followed by its township.
        assertEquals("北京市海淀区中关村街道", shadowOf(activity).resultIntent.getStringExtra("locationTitle"))
    }
}
