package velsalix.com.hrssipad.modules.yf_transport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.mz.offlinecache.db.model.yfys.Yfys
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.model.entity.OrgEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.utils.SpUtils

/** The signed-in user and organization, as the login stores them. */
fun signIn(userId: String = "u1", organizationId: String = "org1") {
    SpUtils.getInstance().setUser(UserEntity().apply { this.userId = userId })
    SpUtils.getInstance().putString("orgRecord", Gson().toJson(OrgEntity().apply { this.organizationId = organizationId }))
}

/** A local transport task of the user, from D0 to D1, with two codes to deliver. */
fun task(status: Int = 0, projectId: String = "org1") = Yfys().apply {
    this.projectId = projectId
    createUserId = "u1"
    this.status = status
    departureId = "D0"; departureName = "门诊"
    destinationId = "D1"; destinationName = "检验科"
    shippingType = "t1"; shippingTypeName = "CT检查"; categoryId = "c1"; categoryName = "检查"
    shippingToolId = "s1"; shippingToolName = "轮椅"
    inputAmount = 2; limitTime = 30
    trackStartTime = "2024-01-01 08:00:00"; planEndTime = "2024-01-01 08:30:00"
    orderTaskCodeListStr = """[{"taskCode":"BC001","isScan":0},{"taskCode":"BC002","isScan":0}]"""
}

/** Taps the view that starts a screen for a result, and answers it as that screen would. */
fun answer(activity: Activity, viewId: Int, data: Intent, resultCode: Int = Activity.RESULT_OK) {
    activity.findViewById<View>(viewId).performClick()
    val started = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(started.intent, resultCode, data)
}

/** What the scan screen returns for a code. */
fun scanned(contents: String): Intent = Intent().putExtra("SCAN_RESULT", contents)

/** A photo chosen from the album through the screen's picture widget. */
fun choosePhoto(activity: Activity, path: String) {
    activity.findViewById<View>(R.id.add_img_ll).performClick()
    val pick = ShadowDialog.getLatestDialog().findViewById<View>(R.id.choose_photo_tv)
    pick.performClick()
    val started = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(path)))
}

/** Runs the main looper until check holds (background uploads post back to it). */
fun waitFor(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!check() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(check())
}

/** The text of the latest toast (the app's toasts carry their text in their own view). */
fun toastText(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

/** The codes of a returned list with their marks, in order. */
fun marks(json: String): List<Pair<String, Int>> =
    Gson().fromJson(json, Array<Yfys.OrderTaskCodeListBean>::class.java).map { it.taskCode to it.isScan }
