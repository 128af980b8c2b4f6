/*
 * Checks the photo preview, which receives the photo row's list and opens on the tapped index. The
 * list's trailing null is the add slot. The title reads position over count, and both count only
 * the non-null photos.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.mz.offlinecache.db.model.Attachment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velsalix.com.hrssipad.R

/** Job 6.25: the photo row's preview opens at the tapped photo and counts photos only. */
@RunWith(RobolectricTestRunner::class)
class PicPreviewActivityTest {
    @Test
    fun opensAtTheTappedPhotoAndCountsWithoutTheAddSlot() {
        // Four slots with the last left null, like a photo row that still has room.
        val photos = arrayListOf<Attachment?>(null, null, null, null)
        for (i in 0..2) photos[i] = Attachment().apply { localPath = "/sdcard/p$i.jpg" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity::class.java)
            .putExtra("index", 1).putExtra("picList", photos)
        val controller = Robolectric.buildActivity(PicPreviewActivity::class.java, intent).setup()
        val a = controller.get()
        val pager = a.findViewById<ViewPager>(R.id.viewPager)
        // Index 1 shows as 2/3, a one-based position over three real photos; the null slot adds no
        // page.
        assertEquals("2/3", a.title.toString())
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.count)
        // Paging to the last photo updates the toolbar title to 3/3.
        pager.currentItem = 2
        assertEquals("3/3", a.findViewById<TextView>(R.id.toolbar_title).text.toString())
        controller.destroy()
    }
}
