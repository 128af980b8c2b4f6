/*
 * Covers the splash screen's first-launch consent dialog, an ArrowDialog fragment, and where the
 * splash sends the user once consent is stored. Each test starts from TestState.reset(). Within
 * one test, SpUtils keeps the consent flag and isLogin across the screens built, which is why the
 * second launch in the first test asks again after a refusal. TestState.waitForStart waits for the
 * given screen to be started and hands back its intent.
 */
package velsalix.com.hrssipad.modules.splash

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.TestState
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.modules.main.mvp.MainActivity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.PrivacyWebAct
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.widget.dialog.ArrowDialog

/** Jobs 1.4 and 1.5: the consent dialog of the first launch and the route after the splash. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val sp get() = SpUtils.getInstance()

    @Before
    fun setUp() = TestState.reset()

    private fun consent(splash: SplashActivity): View {
        // Dialog fragments are added through a pending transaction, so without executing it the
        // fragment list can still be empty. single() fails when no dialog, or more than one, is
        // shown.
        splash.supportFragmentManager.executePendingTransactions()
        return splash.supportFragmentManager.fragments.filterIsInstance<ArrowDialog>().single().requireView()
    }

    @Test
    fun consentIsAskedOnceThenLoginFollows() {   // 1.4
        val refused = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        consent(refused).findViewById<View>(R.id.arrow_refuse).performClick()
        assertTrue(refused.isFinishing)
        // A refusal leaves the flag unset, so the next launch shows the dialog again.
        assertFalse(sp.showArrowDialog())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = consent(splash).findViewById<TextView>(R.id.arrow_content)
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // Invoking the first ClickableSpan of the consent text is how the first link is tapped.
        // The dialog must still be there afterwards for the agree click.
        links[0].onClick(content)
        TestState.waitForStart(PrivacyWebAct::class.java)
        consent(splash).findViewById<View>(R.id.arrow_agree).performClick()
        // Agreeing stores the flag that showArrowDialog reads back as true. After that comes the
        // login screen, because isLogin is not set.
        assertTrue(sp.showArrowDialog())
        TestState.waitForStart(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun afterConsentTheSplashRoutesByTheLoginFlag() {   // 1.5
        sp.setBooleanArrowDialog()
        sp.putBoolean("isLogin", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the flag stored before launch, no dialog fragment is added at all.
        assertTrue(splash.supportFragmentManager.fragments.none { it is ArrowDialog })
        TestState.waitForStart(MainActivity::class.java)
        assertTrue(splash.isFinishing)

        sp.putBoolean("isLogin", false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The intent handed back by waitForStart names the started screen in its component.
        assertEquals(LoginActivity::class.java.name, TestState.waitForStart(LoginActivity::class.java).component!!.className)
    }
}
