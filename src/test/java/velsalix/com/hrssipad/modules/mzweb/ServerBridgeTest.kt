package velsalix.com.hrssipad.modules.mzweb

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.InspectionDbUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheActivity
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.data.getShipToolSelect
import java.io.File

/** The page's calls that reach the server stand-in. */
class ServerBridgeTest : WebPageTest() {

    private fun picture(name: String) = File(activity.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }

    /** The user has accepted the agreement, so the pickers open. */
    private fun agreed() = SpUtils.getInstance().run { arrowAppAgreement(); setBooleanArrowDialog() }

    /** The picker the page opened answers with result. */
    private fun pickerAnswers(result: Intent) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }

    /** 4.12: a picture picked from the gallery is uploaded; the page gets the file. */
    @Test
    fun galleryPictureIsUploaded() {
        agreed()
        call("appGalleryUpload", """{"remoteDirectory":"data/mws"}""", "onUp", "g1")
        pickerAnswers(Intent().putStringArrayListExtra("result", arrayListOf(picture("a.jpg").absolutePath)))
        waitFor("upload") { loaded.startsWith("javascript:onUp(") }
        assertEquals(1, server.store.list("files").size)
        assertTrue(loaded, loaded.contains("fileIntranetUrl") && loaded.contains("g1"))
    }

    /** 4.13: a licence picture goes to OCR; the page gets the recognition. */
    @Test
    fun licencePictureGoesToOcr() {
        agreed()
        call("appCredentialsGalleryUpload", "{}", "onOcr")
        pickerAnswers(Intent().putStringArrayListExtra("result", arrayListOf(picture("licence.jpg").absolutePath)))
        waitFor("ocr") { loaded.startsWith("javascript:onOcr(") }
        assertTrue(loaded, loaded.contains("200"))
        assertEquals("licence.jpg", server.store.list("files")[0].asJsonObject["fileName"].asString)
    }

    /** 4.14: a picked picture comes back to the page as Base64. */
    @Test
    fun pictureComesBackAsBase64() {
        call("appGetFileBase64")
        val media = LocalMedia().apply { path = picture("b.jpg").absolutePath }
        pickerAnswers(Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        val (name, arg) = reply()
        assertEquals("appResFileBase64", name)
        assertEquals(android.util.Base64.encodeToString(ByteArray(64) { it.toByte() }, android.util.Base64.NO_WRAP), (arg as Map<*, *>)["file"])
    }

    /** 4.16: an audio recording is stopped and uploaded to the page's callback. */
    @Test
    fun audioRecordingIsUploaded() {
        call("appAudioStartRecord")
        val presenter = activity.javaClass.superclass.superclass.superclass.getDeclaredField("mPresenter").apply { isAccessible = true }.get(activity)
        val file = presenter.javaClass.getDeclaredField("recordFile").apply { isAccessible = true }.get(presenter) as File
        file.writeBytes(ByteArray(32))   // what the recorder writes on a device
        call("appAudioStopRecord", "{}", "onRec")
        waitFor("upload") { loaded.startsWith("javascript:onRec(") }
        assertTrue(server.store.list("files")[0].asJsonObject["fileName"].asString.endsWith(".aac"))
    }

    /** 4.17: the page has a file downloaded; it gets the file's path. */
    @Test
    fun fileIsDownloaded() {
        call("appDownloadFile", """{"url":"${server.baseUrl()}gateway/uac/api/appVersion/getNewVersion?appTypeCode=a","fileName":"v.json"}""", "onDown")
        waitFor("download") { loaded.startsWith("javascript:onDown(") }
        val path = Regex("filePath\\\\\":\\\\\"([^\\\\]+)").find(loaded)!!.groupValues[1]
        assertTrue(File(path).readText().contains("code"))
    }

    /** 4.19: logout at the server, then the login screen. */
    @Test
    fun logoutOpensLogin() {
        call("appLogout")
        waitFor("login") { shadowOf(activity.application).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertEquals("", SpUtils.getInstance().token)
    }

    /** 4.20: an inspection order is stored for offline work, the page told, the order locked. */
    @Test
    fun inspectionOrderIsCachedAndLocked() {
        InspectionDbUtils.init(activity.application)   // as MainActivity does
        call("offlineInspectData", """{"id":"xj1","orgId":"org1","planType":"1"}""")
        waitFor("lock") { server.store.list("inspectionLocks").isNotEmpty() }
        assertEquals("xj1", server.store.list("inspectionLocks")[0].asJsonObject["id"].asString)
        assertEquals("javascript:appOfflineInspectData(\"Y\")", loaded)
        assertEquals("2024-01-02 10:00:00", InspectionDbUtils.getInspectionOrderById("xj1").single().createTime)
        assertEquals("r1", InspectionDbUtils.getInspectionsByOrderType1("xj1").single().locationId)
    }

    /** 4.21: a work order goes offline at the server, then the offline list opens. */
    @Test
    fun workOrderGoesOffline() {
        call("gdOfflineSaveData", """{"equipmentWorkOrderId":"w1"}""")
        waitFor("list") { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertEquals(NewOfflineCacheActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
        assertEquals("w1", server.store.list("equipmentCaching")[0].asJsonObject["equipmentWorkOrderId"].asString)
        val cached = DbUtil.getInstance(activity.application).queryServices("u1", "GD_DETAIL_LIST", "w1", "cache").single()
        assertTrue(cached.data, cached.data.contains("\"equipmentNo\":\"E1\""))
        assertTrue(activity.isFinishing)
    }

    /** 4.23: transport reference data is kept for the transport screens. */
    @Test
    fun transportReferenceDataIsCached() {
        call("transportCache")
        waitFor("tools") { SpUtils.getInstance().getShipToolSelect().size == 2 }
    }

    /** 4.35: the second watermark image event uploads the picture to the last gallery callback. */
    @Test
    fun watermarkImageIsUploaded() {
        call("appGalleryUpload", "{}", "onMark")
        val image = listOf(picture("w.jpg").absolutePath)
        org.simple.eventbus.EventBus.getDefault().post(image, "h5WaterMaskImage")
        org.simple.eventbus.EventBus.getDefault().post(image, "h5WaterMaskImage")
        waitFor("upload") { loaded.startsWith("javascript:onMark(") }
    }
}
