package velsalix.com.hrssipad

import android.os.Looper
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.robolectric.Shadows.shadowOf
import org.simple.eventbus.EventBus
import velsalix.com.hrssipad.utils.SpUtils

/**
 * What the app keeps in statics outlives a Robolectric test: the settings singleton (bound to the previous test's
 * Application), the event bus's subscribers (screens of earlier tests) and the global server address.
 */
object TestState {
    fun reset() {
        field(SpUtils::class.java, "mSpUtils").set(null, null)
        (field(EventBus::class.java, "subscribers").get(EventBus.getDefault()) as MutableList<*>).clear()
        field(RetrofitUrlManager::class.java, "globalDomain").set(RetrofitUrlManager.getInstance(), null)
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
