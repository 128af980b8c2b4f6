/*
 * Opens PersonalDataActivity for a user logged in through MyScreens, with that user from SP passed
 * as the userInfo extra. It checks the avatar upload, the staff card's QR code and masked phone,
 * and the tower, floor and room picker. The test instance carries a @Subscriber method for
 * refreshUser that counts deliveries in refreshed, which tests wait on as the sign that a save
 * finished. serverUser logs in again to read back the user as the server now holds it. pick and
 * views walk the latest dialog's view tree to drive its NumberPicker and confirm button.
 */
package velsalix.com.hrssipad.modules.my

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.my.mvp.ui.activity.PersonalDataActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import java.io.File
import java.util.Random

/** Jobs 11.17-11.19: personal data (started with the user as extra "userInfo"). */
@RunWith(RobolectricTestRunner::class)
class PersonalDataActivityTest {
    private val server: StubServer = MyScreens.server()
    /**
     * Counts refreshUser deliveries; tests wait for it to reach 1.
     */
    private var refreshed = 0

    @Subscriber(tag = "refreshUser")
    fun onRefreshUser(refresh: Boolean) {
        refreshed++
    }

    @After
    fun stop() {
        // The instance is handed to b before the server stops.
        com.jess.arms.c.j_2.a().b(this)
        server.stop()
    }

    private fun open(account: String, userType: Int): PersonalDataActivity {
        // Logging in first puts the user into SP before the Intent's extra is read from there.
        MyScreens.login(server, account, userType)
        com.jess.arms.c.j_2.a().a(this)
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity::class.java)
            .putExtra("userInfo", SpUtils.getInstance().getUser())
        return Robolectric.buildActivity(PersonalDataActivity::class.java, intent).setup().get()
    }

    /** The user as the server now holds it. */
    private fun serverUser(account: String, userType: Int) =
        MyScreens.login(server, account, userType).let { SpUtils.getInstance().getUser() }

    /** 11.17: a picked picture is compressed, uploaded and set as the head image; the user is refreshed. */
    @Test
    fun avatarIsUploadedAndSetOnTheServer() {
        val activity = open("13800000000", 1)
        // 200 KiB of bytes from Random(1), so the picture's content is the same on every run.
        val picture = File(activity.cacheDir, "pick.jpg").apply { writeBytes(ByteArray(200 * 1024).also { Random(1).nextBytes(it) }) }

        val result = Intent().putStringArrayListExtra("result", arrayListOf(picture.absolutePath))
        // The header row starts the gallery for a result; the picked paths return as a string list
        // under "result".
        activity.findViewById<View>(R.id.ll_header).performClick()
        val gallery = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult.intent
        org.robolectric.Shadows.shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, result)
        MyScreens.waitUntil { refreshed == 1 }
        val uploaded = server.store.list("files").last().asJsonObject
        // The stored file records an intranet path under data/uac/.
        assertTrue(uploaded.get("fileIntranetUrl").asString.startsWith("data/uac/"))
        // The head image the server now holds is the file's web proxy URL.
        assertEquals(uploaded.get("fileWebProxyUrl").asString, serverUser("13800000000", 1).headImgUrl)
    }

    /** 11.18: the staff card shows the QR of Base64 JSON ids and the phone the page decrypts, masked. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun staffCardShowsQrAndMaskedPhone() {
        val activity = open("13800000000", 1)
        val qr = activity.findViewById<ImageView>(R.id.iv_qr_code)
        MyScreens.waitUntil { qr.drawable != null }
        val image = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        // The bitmap's pixels are decoded with ZXing's QR reader, giving the Base64 payload.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
        val json = String(android.util.Base64.decode(text, android.util.Base64.DEFAULT))
        val user = SpUtils.getInstance().getUser()
        // The JSON keeps a fixed key order, and userId is expected as the literal u1.
        assertEquals("{\"accountId\":\"${user.accountId}\",\"userName\":\"${user.userName}\",\"projectName\":\"${user.projectName}\"," +
            "\"projectId\":\"${user.projectId}\",\"userId\":\"u1\"}", json)

        // smPage.html decrypts the phone and calls the bridge named "android"
        PersonalDataActivity.EcbJsBridge().decryptEcb("13800000000")
        // The phone is filled in after the bridge call, so the test waits for it.
        MyScreens.waitUntil { activity.findViewById<TextView>(R.id.tv_phone).text.isNotEmpty() }
        // The mask keeps the first three and last four digits: 13800000000 becomes 138****0000.
        assertEquals("138****0000", activity.findViewById<TextView>(R.id.tv_phone).text.toString())
    }

    /** 11.19: tower, floor and room picked from the server's lists and saved for the client. */
    @Test
    fun clientPicksAnAddressAndSavesIt() {
        // userType 2 is the client user, whose screen offers the address picker.
        val activity = open("13700000000", 2)
        MyScreens.waitUntil { activity.towerList.isNotEmpty() }
        pick(activity, R.id.tv_tower, "门诊楼")
        // Each list is loaded from the server after the previous pick, so each step waits for its
        // size.
        MyScreens.waitUntil { activity.floorList.size == 2 }
        pick(activity, R.id.tv_floor, "1层")
        MyScreens.waitUntil { activity.roomList.size == 1 }
        pick(activity, R.id.tv_room, "101")
        activity.findViewById<EditText>(R.id.et_user_name).setText("张三")
        activity.findViewById<View>(R.id.bt_save).performClick()
        MyScreens.waitUntil { refreshed == 1 }

        val user = serverUser("13700000000", 2)
        // The save sends the entered name and the ids behind the three picked labels.
        assertEquals(listOf("张三", "b1", "f1", "r1"), listOf(user.userName, user.storiedBuildingId, user.floorId, user.roomId))
    }

    /** Opens the picker of field, confirms its first item, and checks the field shows it. */
    private fun pick(activity: PersonalDataActivity, field: Int, expected: String) {
        activity.findViewById<View>(field).performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Setting the value to 0 selects the first item of the list.
        views(root).filterIsInstance<NumberPicker>().single().value = 0
        views(root).filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        assertEquals(expected, activity.findViewById<TextView>(field).text.toString())
    }

    /**
     * Flattens the tree depth-first, each parent before its children, so the filters see every
     * view.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
