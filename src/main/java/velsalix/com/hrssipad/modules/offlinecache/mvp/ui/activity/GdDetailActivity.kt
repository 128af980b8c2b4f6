/*
 * Shows one work order's detail in tabs and lets the user submit its inspected points and unlock
 * the order. The order arrives as a BacklogEntity in the "data" extra, and initData asks the
 * presenter to load that order's devices for the current user. On each resume, dismissProgress
 * reads WorkOrderCache.workOrders to choose a status and button text, then saves the order to the
 * offline cache through DbUtil. The submit button later sends that same status to the presenter,
 * so the status is only set once dismissProgress has run.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.widget.CommonDialog
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter
import velsalix.com.hrssipad.enums.GdPointStatus
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.di.offlinecache.component.GdDetailComponent
import velsalix.com.hrssipad.di.dialog.provider.GdDetailModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.ProgressView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.WorkOrderCache
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.GdDetailPresenter
import velsalix.com.hrssipad.widget.ParentViewPager
import org.simple.eventbus.Subscriber
import javax.inject.Inject

class GdDetailActivity: BaseActivity<GdDetailPresenter>(), ProgressView {
    @Inject
    lateinit var tabTitles: Array<String>
    @Inject
    lateinit var pagerAdapter: FragmentTabAdapter
    @Inject
    lateinit var commonDialog: CommonDialog
    @Inject
    lateinit var mApplication: Application
    /**
     * Set from the "data" extra in initData and used by the presenter calls and by
     * saveOfflineService; it is also given the chosen status before each save.
     */
    private lateinit var backlog: BacklogEntity
    /**
     * Starts as an empty string and is replaced only by dismissProgress; the submit click passes
     * it on with !!, which holds because it is never set to null.
     */
    private var status: String? = ""
    private var submitText: String? = ""

    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        GdDetailComponent.builder()
            .appComponent(appComponent)
            .module(GdDetailModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 2131492928
    }

    override fun initData(savedInstanceState: Bundle?) {
        title = "工单详情"
        findViewById<ParentViewPager>(R.id.viewPager).adapter = pagerAdapter
        findViewById<ParentViewPager>(R.id.viewPager).offscreenPageLimit = 1

        // Links the tabs to the pager so each tab title follows a page of pagerAdapter.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ParentViewPager>(R.id.viewPager))
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            backlog = serializableExtra as BacklogEntity
        }
        // Loading starts only once backlog is set, because it supplies the work order id.
        mPresenter?.loadDevices(mUser.userId, backlog.equipmentWorkOrderId)
    }

    override fun setListeners(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.bt_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If the check on mApplication fails, the user gets a message and no dialog opens,
                // so nothing is submitted.
                if (!com.jess.arms.e.k.a(mApplication)) {
                    showMessage("正处于无网络状态，请到网络顺畅的地方解锁工单")
                    return
                }
                commonDialog.setMessage("是否确定提交已经巡检的点位数据，并解除锁定工单？")
                    .setOnClickListener(object : CommonDialog.OnClickListener {
                        override fun onConfirmClick(dialog: CommonDialog) {
                            // Sends whatever status the latest dismissProgress chose, so a resume
                            // after the cache changes also changes what is submitted.
                            mPresenter?.loadAndSubmit(mUser.userId, backlog.equipmentWorkOrderId, status!!)

                        }

                        override fun onCancelClick() {}
                    }).show()
            }
        })
    }

    override fun getDialog(): AppCompatActivity {
        return this
    }

    override fun s() {
        super<ProgressView>.s()
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun launchActivity(intent: Intent?) {
        super.launchActivity(intent)
    }

    override fun k(s: String?) {
        super.k(s)
    }

    /**
     * The cases are checked in order: police "Y" picks BJZZ, a WXJ equipment status picks WXJ, and
     * anything else picks XJWC. Only the first two cases stop the loop. For example, [A plain, B
     * police "Y"] saves A as XJWC, then saves B as BJZZ and stops. An empty list leaves status and
     * the button unchanged.
     */
    override fun dismissProgress() {
        for (entity in WorkOrderCache.workOrders) {
            if (entity.police == "Y") {
                status = GdPointStatus.BJZZ.label
                submitText = "提交已巡检的点位数据，并解除锁定工单"
                findViewById<Button>(R.id.bt_submit).setText(submitText)
                saveOfflineService()
                return
            }
            if (entity.equipmentStatusName == GdPointStatus.WXJ.label) {
                status = GdPointStatus.WXJ.label
                submitText = "提交已巡检的点位数据，并解除锁定工单"
                findViewById<Button>(R.id.bt_submit).setText(submitText)
                saveOfflineService()
                return
            } else {
                status = GdPointStatus.XJWC.label
                submitText = GdPointStatus.XJWC.label
                findViewById<Button>(R.id.bt_submit).setText(submitText)
                saveOfflineService()
            }
        }
    }

    /**
     * 保存录入的工单巡检数据
     */
    private fun saveOfflineService() {
        // The chosen status is written into backlog before saving, so the stored data carries it.
        backlog.statusName = status.toString()

        val service = Service()
        service.pageCode = "OFFLINE_CACHE_LIST"
        service.extra = "cache"
        service.userId = mUser.userId
        // The work order id is used as the service id, so repeated saves refer to the same order.
        service.serviceId = backlog.equipmentWorkOrderId
        service.value7 = "离线列表"
        service.data = com.jess.arms.e.d_2.a(backlog)
        val ret = DbUtil.getInstance(mApplication)
            .saveService(service)
        // Only a result above zero counts as saved. Only then does it log success and pass true
        // with the "refreshOffline" tag.
        if (ret > 0) {
            com.jess.arms.e.i_2.a("DEV", "保存成功")
            com.jess.arms.c.j_2.a().a(true, "refreshOffline")
        } else {
            com.jess.arms.e.i_2.a("DEV", "保存失败")
        }
    }

    /**
     * Runs when an event tagged "closeGdDetail" arrives. The Boolean value is ignored, and the
     * screen always closes.
     */
    @Subscriber(tag = "closeGdDetail")
    fun finishEvent(close: Boolean) {
        killMyself()
    }

    /**
     * Recomputes the status and saves again each time the screen comes back, after the normal
     * resume work.
     */
    override fun onResume() {
        super.onResume()
        dismissProgress()
    }

    override fun killMyself() {
        finish()
    }
}
