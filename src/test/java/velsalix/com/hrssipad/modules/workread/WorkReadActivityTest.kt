/*
 * Robolectric test of the document-reading screen: given a url extra, it either hands an already
 * stored file straight to a viewer app or downloads the file first and then opens it. Setup starts
 * the stub server, points "java_ip" at it, and makes the public Downloads folder part of external
 * storage. FileProvider's static cache is emptied before and after each test, because it keeps the
 * path configuration from its first lookup, and that would carry one storage layout into the next
 * test. The stored name comes from saved(), which hashes the whole url, so the test and the screen
 * agree on it only when given the same string.
 */
package velsalix.com.hrssipad.modules.workread

import android.app.Application
import android.content.Intent
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import androidx.core.content.FileProvider
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WorkReadActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        // as on a device, the public Download folder lies in external storage (not so by default under Robolectric)
        val publicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ShadowEnvironment.setExternalStorageDirectory(publicDownloads.parentFile!!.toPath())
        // FileProvider keeps its parsed path roots per authority in this static map; emptying it
        // makes the content uri be built from the storage root just set.
        ReflectionHelpers.setStaticField(FileProvider::class.java, "sCache", HashMap<String, Any>())
    }

    @After
    fun stop() {
        server.stop()
        // Emptied again so the roots cached during this test do not reach a later one.
        ReflectionHelpers.setStaticField(FileProvider::class.java, "sCache", HashMap<String, Any>())
    }

    /** The name a document is stored under: one per url. */
    private fun saved(url: String, extension: String) = "scfile_" + Integer.toHexString(url.hashCode()) + "." + extension

    /**
     * setup() runs create, start, resume and visible with the url as the only extra; the screen
     * starts its work from there, so the returned activity may already be finishing.
     */
    private fun open(url: String) = Robolectric.buildActivity(
        WorkReadActivity::class.java, Intent(app, WorkReadActivity::class.java).putExtra("url", url)
    ).setup().get()

    /** 5.18: a document already stored opens at once; another is downloaded, then opened. */
    @Test
    fun opensStoredOrDownloadedDocument() {
        // The stored copy goes in a subfolder of public Downloads under the name saved() derives
        // from the url, so the screen finds it and skips the download.
        val stored = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "samplecorp/" + saved("http://127.0.0.1/docs/a.pdf", "pdf"))
        stored.parentFile!!.mkdirs()
        stored.writeText("pdf")
        val first = open("http://127.0.0.1/docs/a.pdf")
        // The viewer intent is already started when setup returns, so no looper pumping is needed
        // before reading it.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertTrue(first.isFinishing)

        // Uploads a docx to the stub first so there is a real url to download; its text is the
        // content compared at the end, after the round trip.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "a.docx", RequestBody.create(MediaType.parse("*/*"), "作业指导书".toByteArray()))
            .build()
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "gateway/zuul/ftp/api/fileOperator/uploadFile").post(upload).build()
        ).execute().body()!!.string()
        // Pulls the download url out of the upload answer with a regex rather than parsing the
        // JSON; the !! fails the test if the field is absent.
        val url = Regex("\"fileWebProxyUrl\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        // The name parameter carries the file name and so the docx extension; the whole url, query
        // included, is hashed, so saved() must be given this same string.
        val second = open("$url?name=a.docx")
        // Polls at most 100 × 20 ms = 2 s while the download runs, idling the main looper so its
        // completion can start the viewer.
        for (i in 0 until 100) {
            if (second.isFinishing) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val opened = shadowOf(app).nextStartedActivity
        // Only the end of the uri is checked, since the part before the file name depends on the
        // FileProvider path configuration.
        assertTrue(opened.data.toString(), opened.data.toString().endsWith("/" + saved("$url?name=a.docx", "docx")))
        // The download is read from the app's own external Downloads folder, not the public one
        // used for the pdf, and must hold exactly the uploaded text.
        assertEquals("作业指导书", File(second.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), saved("$url?name=a.docx", "docx")).readText())
    }
}
