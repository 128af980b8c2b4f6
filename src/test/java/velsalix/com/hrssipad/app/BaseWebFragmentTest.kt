/*
 * A fragment built on BasePresenterActivity is added to a plain AppCompatActivity, then hidden and
 * shown through committed transactions while it records the callbacks it receives. commitNow runs
 * each transaction at once, so events is in call order.
 */
package velsalix.com.hrssipad.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseWebFragmentTest {
    class PageFragment : BasePresenterActivity<com.jess.arms.mvp.b>() {
        val events = mutableListOf<String>()
        override fun onCreateView2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
        override fun onFirstVisible() { events += "first" }
        override fun onShow() { events += "show" }
        override fun onHide() { events += "hide" }
    }

    /** Tabs are hidden and shown: the first show loads once, every change is told to the page. */
    @Test
    fun tabHideAndShowReachThePageAndFirstShowLoadsOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PageFragment()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, page).commitNow()
        fm.beginTransaction().hide(page).commitNow()
        fm.beginTransaction().show(page).commitNow()
        fm.beginTransaction().hide(page).commitNow()
        fm.beginTransaction().show(page).commitNow()

        // Trace: the add gives nothing, the first hide gives hide, the first show gives first then
        // show, and later changes give only hide and show, so onFirstVisible runs once and not on
        // add.
        assertEquals(listOf("hide", "first", "show", "hide", "show"), page.events)
        assertSame(activity, page.activity2)
        // The view is exactly the FrameLayout from onCreateView2, not a wrapper around it.
        assertEquals(FrameLayout::class.java, page.view!!.javaClass)
    }
}
