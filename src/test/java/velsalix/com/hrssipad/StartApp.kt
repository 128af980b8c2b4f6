/*
 * Robolectric drives the app screen by screen. The launcher activity is looked up in the package
 * manager, and each later activity is built from the Intent that the previous screen recorded as
 * started. Between steps the main looper runs in short steps while replies from the StubServer
 * arrive on other threads. Each screen goes through show, which prints its visible texts via texts
 * and composes a PNG via draw, with any dialog laid over the dimmed screen.
 */
package velsalix.com.hrssipad

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.dialog.ArrowDialog
import java.io.File

/**
 * The README's start command (kept out of the default test run): runs the app from its launcher the way a device
 * would, against the server stand-in on a loopback port: the consent dialog, the login of staff 13800000000, the main
 * shell. For each screen it prints the texts it shows and leaves a PNG in app/target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Resolved against the working directory and created when the test instance is built; shot
     * numbers the files in capture order, e.g. 1-consent.png, 2-login.png, 3-main.png.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        val server = StubServer.start(0)
        try {
            // Must come before SpUtils.getInstance below, because reset drops the settings
            // singleton that is still bound to an earlier test's Application.
            TestState.reset()
            SpUtils.getInstance().putString("java_ip", server.baseUrl())
            println("Server stand-in on ${server.baseUrl()} (stored as java_ip)")

            val app = RuntimeEnvironment.getApplication()
            // single() fails the run unless exactly one launcher activity of this package is
            // declared.
            val launcher = app.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0).single()
            val splash = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.packageName, launcher.activityInfo.name)) as FragmentActivity
            // Commits pending fragment transactions, so a dialog fragment that the splash screen
            // added is already in the fragment list searched next.
            splash.supportFragmentManager.executePendingTransactions()
            val consent = splash.supportFragmentManager.fragments.filterIsInstance<ArrowDialog>().single()
            show("consent", splash, consent.requireDialog())
            consent.requireView().findViewById<View>(R.id.arrow_agree).performClick()

            // Robolectric only records started activities, so the login screen is built here from
            // the Intent that the click above recorded.
            val login = launch(next())
            show("login", login)
            login.findViewById<EditText>(R.id.new_account_edit).setText("13800000000")
            login.findViewById<EditText>(R.id.new_password_edit).setText("Abc@1234")
            login.findViewById<CheckBox>(R.id.agreement_ck).isChecked = true
            login.findViewById<View>(R.id.new_login_btn).performClick()

            val main = launch(next())
            // Gives the main screen about 1.5 s of looper runs for its start-up replies; waitFor
            // idles the main looper every 20 ms until the deadline passes, within its default 10 s
            // limit.
            val settled = System.currentTimeMillis() + 1500
            TestState.waitFor { System.currentTimeMillis() > settled }
            show("main", main)
            // getShownDialogs also lists dialogs already dismissed, hence the isShowing filter;
            // each open dialog is saved as its own main-dialog shot.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { show("main-dialog", main, it) }
        } finally {
            server.stop()
        }
    }

    /** Waits for the activity the current screen starts next. */
    private fun next(): Intent {
        var intent: Intent? = null
        // started() drains the recorded starts on every poll; intents without a component are
        // passed over, and the newest one with a component ends the wait, for at most 20 s.
        TestState.waitFor(20) { intent = TestState.started().lastOrNull { it.component != null }; intent != null }
        return intent!!
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("\n== ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().get().also { TestState.waitFor { true } }
    }

    /** Prints the texts the screen shows (and the dialog over it) and writes the PNG. */
    private fun show(name: String, activity: Activity, dialog: Dialog? = null) {
        TestState.waitFor { true }
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        val bitmap = draw(root, null)
        dialog?.window?.decorView?.let { decor ->
            println("  [dialog]")
            texts(decor).forEach { println("    $it") }
            draw(decor, bitmap)
        }
        shot++
        val file = File(screens, "$shot-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${file.path}")
    }

    /** Draws the view, centred, over [onto] (dimmed, as under a dialog), or into a new bitmap. */
    private fun draw(view: View, onto: Bitmap?): Bitmap {
        val metrics = view.resources.displayMetrics
        // A new bitmap takes the display size; with w360dp at xhdpi (density 2) that is 720 pixels
        // wide.
        val bitmap = onto ?: Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (onto == null) {
            canvas.drawColor(Color.WHITE)
        } else {
            // The dim layer is black at alpha 100 of 255, drawn over the screen already in the
            // bitmap; the canvas is then shifted so the dialog's decor is centred, e.g. a 600 px
            // wide decor on 720 px starts at x = 60.
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
        }
        view.draw(canvas)
        return bitmap
    }

    private fun texts(view: View): List<String> = when {
        // Invisible or gone views yield nothing, and neither do their children.
        view.visibility != View.VISIBLE -> emptyList()
        // EditText is tested before TextView because it is one; an empty field prints its hint in
        // brackets, or [] when it has no hint.
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
