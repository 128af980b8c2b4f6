/*
 * Each test starts from reset statics and a new StubServer. The first test reads the configuration
 * modules from the manifest and compares default settings with those in effect once java_ip points
 * at the server. The second clears the markers that start-up work sets and checks that running the
 * lifecycles sets them again. The third registers Heard on the default EventBus and checks which
 * lifecycle events a plain toolbar screen and MainActivity post.
 */
package velsalix.com.hrssipad.app

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jess.arms.a.b.q
import com.jess.arms.base.BaseApplication
import com.jess.arms.base.k.e_2
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.integration.ManifestParser
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.api.CommonApi2
import velsalix.com.hrssipad.broadcasts.JPushReceiver
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.modules.main.mvp.MainActivity
import velsalix.com.hrssipad.stubserver.StubServer
import velsalix.com.hrssipad.utils.SpUtils

/** Jobs 1.1-1.3: what the manifest's ConfigModule sets up when the app starts. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter, so each use reads the Application that Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private lateinit var server: StubServer

    /**
     * Records the tags it hears, in order of arrival; each handler takes the Boolean that comes
     * with its tag.
     */
    class Heard {
        val events = mutableListOf<String>()
        @Subscriber(tag = "onActivityResumed") fun resumed(b: Boolean) { events.add("onActivityResumed") }
        @Subscriber(tag = "onActivityPaused") fun paused(b: Boolean) { events.add("onActivityPaused") }
        @Subscriber(tag = "appUpdate") fun update(b: Boolean) { events.add("appUpdate") }
        @Subscriber(tag = "h5Update") fun h5(b: Boolean) { events.add("h5Update") }
    }

    /** A screen with the toolbar ids every screen may have. */
    class ToolbarActivity : androidx.appcompat.app.AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The title is set before the content view; the test later expects it in the
            // toolbar_title view.
            title = "标题"
            setContentView(LinearLayout(this).apply {
                addView(Toolbar(this@ToolbarActivity).apply { id = R.id.toolbar })
                addView(TextView(this@ToolbarActivity).apply { id = R.id.toolbar_title })
                addView(TextView(this@ToolbarActivity).apply { id = R.id.back })
            })
        }
    }

    @Before
    fun setUp() {
        // Reset comes first, so SpUtils, the event bus and the other statics belong to this test's
        // Application before any of them is used.
        TestState.reset()
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun configurationComesFromTheManifestAndTheStoredServer() {   // 1.1
        val modules = ManifestParser(app).parse()
        assertTrue(modules.single() is GlobalConfiguration)
        val fresh = q.b().also { modules[0].a(app, it) }.a()
        // Before java_ip is stored, the default base URL and no HTTP logging are expected.
        assertEquals("https://www.server.example/", fresh.baseUrl)
        assertEquals(RequestInterceptor.Level.NONE, fresh.printHttpLogLevel)

        // The request below must reach the StubServer, so its address is stored before the call is
        // made.
        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        assertEquals(10_000, app.appComponent.h().writeTimeoutMillis())
        val answer = app.appComponent.i().a(CommonApi2::class.java).getDataValueByFieldCode("SJHJY").blockingFirst()
        assertEquals(200, answer.code)
        // The result arrives as the string false, not as a Boolean.
        assertEquals("false", answer.result)
    }

    @Test
    fun startWorkOfTheAppLifecycles() {   // 1.2
        val lifecycles = mutableListOf<e_2>().also { GlobalConfiguration().b(app, it) }
        assertTrue(lifecycles.any { it is AppLifecyclesImpl })
        assertNotNull(RxJavaPlugins.getErrorHandler())
        val pushInit = Class.forName("cn.jpush.android.api.d_2").getDeclaredField("initialized").apply { isAccessible = true }
        val statStarted = Class.forName("com.baidu.mobstat.StatService").getDeclaredField("started").apply { isAccessible = true }
        // Both markers and the RxJava error handler are cleared, so the assertions after the
        // lifecycles run show that running them set each one again.
        pushInit.set(null, false)
        statStarted.set(null, false)
        RxJavaPlugins.setErrorHandler(null)

        lifecycles.forEach { it.a(app) }
        assertTrue(pushInit.getBoolean(null))
        assertTrue(statStarted.getBoolean(null))
        assertNotNull(RxJavaPlugins.getErrorHandler())
    }

    @Test
    fun everyScreenGetsItsToolbarAndTheMainScreenAsksForUpdates() {   // 1.3
        // Heard is never unregistered here; TestState.reset in the next setUp clears the bus's
        // subscribers.
        val heard = Heard().also { EventBus.getDefault().register(it) }
        val screen = Robolectric.buildActivity(ToolbarActivity::class.java).setup().get()
        assertNotNull(screen.supportActionBar)
        assertEquals("标题", screen.findViewById<TextView>(R.id.toolbar_title).text)
        screen.findViewById<TextView>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
        assertTrue(heard.events.contains("onActivityResumed"))

        SpUtils.getInstance().putString("java_ip", server.baseUrl())
        SpUtils.getInstance().user = UserEntity().apply { token = "t1"; userType = 2 }
        // Drops the events the toolbar screen produced, so the order checked below is
        // MainActivity's alone.
        heard.events.clear()
        // The static flag is raised only around MainActivity's create, pause and stop and lowered
        // right after, so it does not leak into later tests. While it was raised, appUpdate is
        // expected as the first event and h5Update as the last, with the resume and pause events
        // between them.
        JPushReceiver.h5UpdateFlag = true
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        JPushReceiver.h5UpdateFlag = false
        assertEquals("appUpdate", heard.events.first())
        assertTrue(heard.events.containsAll(listOf("onActivityResumed", "onActivityPaused")))
        assertEquals("h5Update", heard.events.last())
    }
}
