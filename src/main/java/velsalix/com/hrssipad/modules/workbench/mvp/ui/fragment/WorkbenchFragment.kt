/*
 * Hosts the workbench screen: inflates fragment_workbench, has DaggerWorkbenchComponent inject it,
 * and wires viewPager to tabs. setupViewPager binds pagerAdapter to the pager. setupTabLayout adds
 * a listener that passes the selected position and a flag to l.a() under string tags. Two
 * @Subscriber methods handle "backlogTabCount" and "appToBacklog" by redrawing the first tab or
 * jumping to page 0. titles and pagerAdapter are lateinit, so they must be assigned before the
 * setup methods run or a tab count event arrives.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.jess.arms.d.l
import com.jess.arms.f.b
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseFragment
import velsalix.com.hrssipad.app.MzApplication
import velsalix.com.hrssipad.app.ui.adapter.TabPagerAdapter
import velsalix.com.hrssipad.feature.workbench.di.component.DaggerWorkbenchComponent
import velsalix.com.hrssipad.feature.workbench.di.module.WorkbenchModule
import velsalix.com.hrssipad.feature.workbench.mvp.contract.WorkbenchView
import velsalix.com.hrssipad.modules.workbench.mvp.presenter.WorkbenchPresenter
import kotlinx.android.synthetic.main.fragment_workbench.*
import org.simple.eventbus.Subscriber

class WorkbenchFragment : BaseFragment<WorkbenchPresenter>(), WorkbenchView {

    companion object

    /**
     * Entry 0 is compared with each selected tab's text, so the array needs at least one label;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var titles: Array<String>
    /**
     * Supplies the pages and, through getTabView, the custom view for tab 0.
     */
    lateinit var pagerAdapter: TabPagerAdapter

    override fun initView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_workbench, container, false)
    }

    /**
     * The module is built with this fragment as its argument before inject runs.
     */
    override fun setupFragmentComponent(appComponent: com.jess.arms.b.a.a) {
        DaggerWorkbenchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .workbenchModule(WorkbenchModule(this))
                .build()
                .inject(this)
    }

    override fun gethostActivity(): FragmentActivity? {
        // Null while the fragment is not attached.
        return activity
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun lazyLoad() {
    }

    override fun showMessage(message: String) {
        b.c(message)
    }

    override fun launchActivity(intent: Intent) {
        b.a(intent)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun showError(msg: String) {

    }

    override fun setupTabLayout(savedInstanceState: Bundle?) {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is null if the callback receives a null tab; reselecting a tab goes
                // to onTabReselected and passes nothing.
                l.a().a(tab?.position, "tabShowBottom")
                // Example: with titles ["A","B"], selecting "B" passes 1 and then true, while
                // selecting "A" passes only 0.
                if (titles[0] != tab?.text) {
                    l.a().a(true, "hideYsMulit")
                }
            }

        })
    }

    override fun setupViewPager(savedInstanceState: Bundle?) {
        viewPager.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive, so with three pages none is
        // destroyed while swiping.
        viewPager.offscreenPageLimit = 2
        // Must follow the adapter assignment, because the tabs are rebuilt from the adapter's
        // pages.
        tabs.setupWithViewPager(viewPager)
    }

    @Subscriber(tag = "backlogTabCount")
    fun onTabCountEvent(event: String) {
        val tab = tabs.getTabAt(0)
        val tabView = tab?.customView
        val parent: ViewParent? = tabView?.parent
        if (parent != null) { // detach the old custom view before a new one is set
            (parent as ViewGroup).removeView(tabView)
        }
        tabs.getTabAt(0)?.customView = pagerAdapter.getTabView(context, 0, event)
        // event must parse as an integer such as "12"; otherwise toInt throws
        // NumberFormatException after tab 0 has already been redrawn.
        MzApplication.setBacklogCount(event.toInt())
    }

    @Subscriber(tag = "appToBacklog")
    fun onToBacklogEvent(event: Boolean) {
        // The Boolean is ignored; any event selects page 0.
        viewPager.setCurrentItem(0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Called only on show/hide changes, not on first display, so "workbenchVisible" is passed
        // only when a hidden fragment is shown again.
        if(!hidden){
            l.a().a(true, "workbenchVisible");
        }
    }

}
