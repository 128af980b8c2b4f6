package velsalix.com.hrssipad

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.jess.arms.c.h_2
import com.mz.offlinecache.utils.DbUtil
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.EventBus
import velsalix.com.hrssipad.utils.SpUtils

/**
 * What the app keeps in statics outlives a Robolectric test: the settings singleton (bound to the previous test's
 * Application), the event bus's subscribers (screens of earlier tests), the global server address, the open
 * activities, the file provider's roots (the previous test's folders) and the offline store (the previous test's
 * database).
 */
object TestState {
    fun reset() {
        field(SpUtils::class.java, "mSpUtils").set(null, null)
        (field(EventBus::class.java, "subscribers").get(EventBus.getDefault()) as MutableList<*>).clear()
        field(RetrofitUrlManager::class.java, "globalDomain").set(RetrofitUrlManager.getInstance(), null)
        (field(h_2::class.java, "activities").get(h_2.g()) as MutableList<*>).clear()
        field(h_2::class.java, "current").set(h_2.g(), null)
        (field(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        field(DbUtil::class.java, "instance").set(null, null)
    }

    /** The activities started since the last call, oldest first. */
    fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** Waits (running the main looper) until an activity of [type] is started; its Intent. */
    fun waitForStart(type: Class<*>, seconds: Int = 15): Intent {
        var found: Intent? = null
        waitFor(seconds) { found = started().lastOrNull { it.component?.className == type.name }; found != null }
        return found!!
    }

    /** Runs the main looper until [done] holds (the server answers on other threads), at most [seconds]. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
