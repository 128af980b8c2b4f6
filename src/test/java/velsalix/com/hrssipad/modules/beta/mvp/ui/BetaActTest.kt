/*
 * Creates BetaAct through its full lifecycle and checks that the first child of the content root
 * has no children and that the private mPresenter field holds a BetaPresenter. getDeclaredField
 * sees only fields declared on the class it is called on, so the lookup goes through
 * com.jess.arms.base.b and not BetaAct.
 */
package velsalix.com.hrssipad.modules.beta.mvp.ui

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velsalix.com.hrssipad.modules.beta.mvp.presenter.BetaPresenter

/** Job 3.17: the beta screen opens from its Intent, empty, with its presenter. */
@RunWith(RobolectricTestRunner::class)
class BetaActTest {
    @Test
    fun opensEmpty() {
        val activity = Robolectric.buildActivity(BetaAct::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(0, content.childCount)
        val presenter = com.jess.arms.base.b::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(activity)
        assertTrue(presenter is BetaPresenter)
    }
}
