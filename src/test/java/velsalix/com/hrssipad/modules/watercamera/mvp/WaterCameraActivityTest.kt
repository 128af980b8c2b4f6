/*
 * Exercises the watermark camera screen against the StubServer. Before each test, two templates
 * with business code XJ are saved through the server's save endpoint. open() then starts the
 * screen with extras naming an institution, an address, a city and the code list. Tests use
 * waitFor until the template list has loaded, then drive the shutter, the surface callbacks, the
 * camera shadow, the template list and the permission results by hand. controller keeps the last
 * screen's ActivityController so a test can pause and resume it.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.hzw.doodle.DoodleActivityV2
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import java.io.ByteArrayOutputStream
import java.io.File

/** Jobs 10.1 to 10.4, 10.6 and 10.7: the watermark camera against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WaterCameraActivityTest {
    private lateinit var server: StubServer
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<WaterCameraActivity>
    /**
     * open() grants these together, and the later-permission test grants them afterwards. The same
     * array is passed back to onRequestPermissionsResult.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)

    @Before
    fun start() {
        server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        // two templates kept by the server (its save endpoint keeps what it is sent)
        val templates = listOf("w1" to "默认水印", "w2" to "巡检水印").joinToString(",", "[", "]") { (id, name) ->
            """{"id":"$id","businessCode":"XJ","templateName":"$name","list":[{"subCode":"weather","itemTitile":"天气",
                "selectStatus":true},{"subCode":"location","itemTitile":"地点"}]}"""
        }
        // The templates are stored before any screen opens, so the list that open() loads holds
        // these two.
        save(templates)
    }

    /**
     * A synchronous OkHttp POST of the JSON array. The response is closed at once, since only what
     * the server stores matters.
     */
    private fun save(templates: String) =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "gateway/mzai/api/mark/appMark/saveWatermark")
            .post(RequestBody.create(MediaType.parse("application/json"), templates)).build()).execute().close()

    @After
    fun stop() = server.stop()

    /** moulds: an inspection's templates, handed over as the inspection screen does. */
    private fun open(granted: Boolean = true, city: String = "深圳市", moulds: String? = null): WaterCameraActivity {
        // With granted false nothing is granted, which the two permission tests need.
        if (granted) shadowOf(app).grantPermissions(*permissions)
        val intent = Intent(app, WaterCameraActivity::class.java).putExtra("orgId", "org1").putExtra("address", "南山区科技园")
            .putExtra("city", city).putExtra("codeArray", arrayListOf("XJ")).putExtra("h5ToAndroid", true)
        // Only an inspection's moulds add the WaterMarkMould and inspect extras. Otherwise the
        // screen takes its templates from the server.
        if (moulds != null) intent.putExtra("WaterMarkMould", moulds).putExtra("inspect", "5")
        controller = Robolectric.buildActivity(WaterCameraActivity::class.java, intent).setup()
        return controller.get()
    }

    private fun waitFor(check: () -> Boolean) {
        // Waits up to 10 s, idling the main looper every 20 ms so replies posted to it are
        // handled. The final assertTrue fails the test if the check is still false when time runs
        // out.
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun templates(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view)
    private fun maskName(activity: Activity) = activity.findViewById<TextView>(R.id.info_one).text.toString()

    /** First shutter tap: the preview opens on the surface. */
    private fun openPreview(activity: WaterCameraActivity): Camera {
        activity.findViewById<View>(R.id.img_take_photo).performClick()
        val holder = activity.findViewById<SurfaceView>(R.id.camera_sv).holder
        // The test calls the surface callbacks itself: creation, then a change to 1080x1920. The
        // screen's camera is read only after both have run.
        activity.surfaceCallback!!.surfaceCreated(holder)
        activity.surfaceCallback!!.surfaceChanged(holder, 0, 1080, 1920)
        return activity.camera!!
    }

    /** Shutter: the preview opens on the surface, focus succeeds, the camera takes the picture and hands its JPEG. */
    private fun takePhoto(activity: WaterCameraActivity) {
        openPreview(activity)
        // This second shutter tap, with the preview now open, asks the camera to focus.
        activity.findViewById<View>(R.id.img_take_photo).performClick()
        val camera = activity.camera!!
        // Reports a successful focus. Idling then runs whatever the screen posted in response.
        shadowOf(camera).invokeAutoFocusCallback(true, camera)
        shadowOf(Looper.getMainLooper()).idle()
        // A blank 120x160 bitmap compressed as JPEG at quality 90 gives real JPEG bytes for the
        // save callback.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // PictureSaveCallback is an inner class of the activity. It is called directly with the
        // JPEG, as the camera would call it.
        activity.PictureSaveCallback().onPictureTaken(jpeg, camera)
    }

    @Test
    fun weatherThenTemplatesTheFirstOnTheMask() {
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 2 }
        // The first saved template, w1, is the one shown on the mask.
        assertEquals("默认水印", maskName(activity))
        val tags = activity.findViewById<RecyclerView>(R.id.tag_rv)
        shadowOf(Looper.getMainLooper()).idle()
        val weather = tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.mark_item_content)
        // The weather item sits at position 0 of tag_rv, and the expected text fixes how the
        // screen formats the weather it gets for the 深圳市 city extra.
        assertEquals("25 晴℃", weather.text.toString())
    }

    @Test
    fun choosingATemplateSavesItAsTheLast() {
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 2 }
        // Opens the template list, and idling lets its rows be bound before a view holder is
        // looked up.
        activity.findViewById<View>(R.id.water_list_show).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 holds w2, 巡检水印.
        templates(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { maskName(activity) == "巡检水印" }
        // The choice is sent to the server's lastTemplates store with the template id and the
        // business code. single() fails on no save or on repeated saves.
        val last = server.store.list("lastTemplates").single().asJsonObject
        assertEquals("w2", last["templateId"].asString)
        assertEquals("XJ", last["businessCode"].asString)
    }

    @Test
    fun movedMaskKeepsItsPlace() {
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 2 }
        val mask = activity.findViewById<View>(R.id.water_mask_view)
        val t = SystemClock.uptimeMillis()
        // A down at (10, 10), a move to (40, 50) and an up there make a drag of 30 to the right
        // and 40 down.
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40f, 50f, 0))
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40f, 50f, 0))
        // The stored position is the view's layout position plus the drag: left + 30 and top + 40.
        assertEquals(mask.left + 30, SpUtils.getInstance().waterMaskX)
        assertEquals(mask.top + 40, SpUtils.getInstance().waterMaskY)
    }

    @Test
    fun photoWithMaskIsReturnedCompressed() {
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 2 }
        takePhoto(activity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.photo_layout).visibility)
        // The photo is written into the water folder of the screen's external files directory.
        // listFiles() gives null if that folder does not exist, which would fail here.
        val saved = File(activity.getExternalFilesDir(null), "water").listFiles()!!
        assertTrue(saved.isNotEmpty())
        // Confirming must return RESULT_OK together with a result path to a file that exists.
        activity.findViewById<View>(R.id.water_sure_ll).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(File(shadowOf(activity).resultIntent.getStringExtra("result")!!).exists())
    }

    @Test
    fun doodleReturnsThePictureToThePreview() {
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 2 }
        takePhoto(activity)
        // Tapping the preview starts the doodle editor for a result.
        activity.findViewById<View>(R.id.water_image_preview).performClick()
        val doodle = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DoodleActivityV2::class.java.name, doodle.intent.component!!.className)
        // The editor runs on the very intent the screen sent, and its own result carries
        // key_image_path to a file that exists.
        val editor = Robolectric.buildActivity(DoodleActivityV2::class.java, doodle.intent).setup().get()
        val edited = shadowOf(editor).resultIntent.getStringExtra("key_image_path")!!
        assertTrue(File(edited).exists())
        // receiveResult feeds the editor's reply back to the screen as a finished editor would.
        // The confirm that follows must return a path that exists.
        shadowOf(activity).receiveResult(doodle.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        activity.findViewById<View>(R.id.water_sure_ll).performClick()
        assertTrue(File(shadowOf(activity).resultIntent.getStringExtra("result")!!).exists())
    }

    @Test
    fun previewTakesSizesTheCameraOffers() {
        val activity = open()
        // The sizes picked during surfaceChanged must be among the ones the camera supports.
        val params = openPreview(activity).parameters
        assertTrue(params.supportedPreviewSizes.contains(params.previewSize))
        assertTrue(params.supportedPictureSizes.contains(params.pictureSize))
    }

    @Test
    fun cameraOpenAcrossAPauseIsKeptAndStillShoots() {
        val activity = open()
        val camera = openPreview(activity)
        // The preview is already open when the pause and resume happen.
        controller.pause().resume()
        Thread.sleep(300) // onResume's thread
        activity.findViewById<View>(R.id.img_take_photo).performClick()
        // The shutter still reaches the same camera object, which asks for focus and has not been
        // released.
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
        assertFalse(shadowOf(camera).isReleased)
    }

    @Test
    fun cameraIsReleasedWhenTheSurfaceGoesWhileTheEditorIsOpen() {
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 2 }
        val camera = openPreview(activity)
        activity.findViewById<View>(R.id.water_list_show).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // mould_delete_button on the first row is expected to start EditWaterActivity, while the
        // camera stays open behind it.
        templates(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mould_delete_button).performClick()
        assertEquals(EditWaterActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        // Losing the surface while the editor is up must release the camera.
        activity.surfaceCallback!!.surfaceDestroyed(activity.findViewById<SurfaceView>(R.id.camera_sv).holder)
        assertTrue(shadowOf(camera).isReleased)
    }

    @Test
    fun templateWithoutItemsCanBeChosen() {
        // w3 has no item list. The endpoint keeps it next to w1 and w2, so the list grows to three
        // and w3 sits at position 2.
        save("""[{"id":"w3","businessCode":"XJ","templateName":"空白水印"}]""")
        val activity = open()
        waitFor { templates(activity).adapter?.itemCount == 3 }
        activity.findViewById<View>(R.id.water_list_show).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        templates(activity).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { maskName(activity) == "空白水印" }
    }

    @Test
    fun inspectionTemplateWithoutItemsOpens() {
        // The inspection's moulds come straight from the WaterMarkMould extra, here a template
        // without items. The test only checks that the screen builds its template adapter.
        val activity = open(moulds = """[{"id":"w3","businessCode":"XJ","templateName":"空白水印"}]""")
        assertTrue(templates(activity).adapter != null)
    }

    @Test
    fun permissionsGrantedLaterLoadTheScreensTemplatesAndWeather() {
        // Opened without permissions and with a different city from the other tests.
        val activity = open(granted = false, city = "广州市")
        shadowOf(app).grantPermissions(*permissions)
        // An IntArray of zeros means every result is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, permissions, IntArray(permissions.size))
        waitFor { templates(activity).adapter?.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        val weather = activity.findViewById<RecyclerView>(R.id.tag_rv).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.mark_item_content)
        // The expected text differs from the 深圳市 case, which ties the weather shown to the city
        // extra.
        assertEquals("26 多云℃", weather.text.toString())
    }

    @Test
    fun deniedPermissionOffersTheSettings() {
        val activity = open(granted = false)
        // -1 is PERMISSION_DENIED for the camera.
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The dialog's positive button must open the app details settings and finish the screen.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
