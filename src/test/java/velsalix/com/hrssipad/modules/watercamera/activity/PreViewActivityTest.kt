/*
 * Runs the photo preview against real files: two small files in the external storage's water
 * folder, a provider registered under the "media" authority that returns no cursor and affects no
 * rows, and a pager whose page count follows the files. The test deletes the shown photo through
 * the confirm dialog, checks which file is gone, and then checks that choosing opens
 * ImageListActivity for a result.
 */
package velsalix.com.hrssipad.modules.watercamera.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import velsalix.com.hrssipad.R
import java.io.File

/** Job 10.8: page through the saved watermark photos, delete one after the confirm, choose from the list. */
@RunWith(RobolectricTestRunner::class)
class PreViewActivityTest {

    /** The device's media store, which holds no row for these files: the preview deletes them itself. */
    private class MediaStore : ContentProvider() {
        /**
         * onCreate returns true so the provider counts as started. Every other call answers null
         * or zero rows.
         */
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun pagesDeletesAndChooses() {
        // Registered under "media", the authority of the platform's MediaStore, so the preview's
        // resolver calls for media content reach this provider.
        ShadowContentResolver.registerProviderInternal("media", MediaStore())
        val folder = File(Environment.getExternalStorageDirectory(), "water").apply { mkdirs() }
        // Each file holds eight zero bytes, since the test only counts and deletes files. The
        // names differ only in the last digit, so the name ending in 2 sorts after the one ending
        // in 1.
        val photos = listOf("1700000000001", "1700000000002").map { File(folder, "$it.jpg").apply { writeBytes(ByteArray(8)) } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PreViewActivity::class.java)
            .putExtra("imageUrl", photos[0].path)
        val activity = Robolectric.buildActivity(PreViewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pre_pager)
        assertEquals(2, pager.adapter!!.count)

        activity.findViewById<View>(R.id.delete_imageButton).performClick()
        // The file is removed only after tv_confirm in the dialog is clicked, not on the delete
        // button alone.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(1, pager.adapter!!.count)
        assertFalse(photos[1].exists())   // the page shown: the newest photo comes first
        assertTrue(photos[0].exists())

        activity.findViewById<View>(R.id.choose_tv).performClick()
        val choose = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageListActivity::class.java.name, choose.intent.component!!.className)
        // Request code 19 is fixed here, so a change on the screen side must be repeated in this
        // check.
        assertEquals(19, choose.requestCode)
    }
}
