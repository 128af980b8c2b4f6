/*
 * Shows the details of an inspection backlog passed in the "data" extra, with tabbed fragment
 * pages and a submit button. The component built in setupActivityComponent injects the pager
 * adapter and both dialogs, and this has to happen before initView and initData use them.
 * Confirming the dialog asks the presenter to upload for the current user and the backlog's ids.
 * The presenter then drives the screen through the DialogHostView callbacks for loading, messages
 * and finishing. Two event-bus subscribers react to tagged events: one closes the screen and the
 * other relabels the button.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jess.arms.widget.CommonDialog
import com.jess.arms.widget.ProgresDialog

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter
import velsalix.com.hrssipad.model.entity.BacklogEntity
import velsalix.com.hrssipad.di.offlinecache.component.XjDetailComponent
import velsalix.com.hrssipad.di.dialog.provider.XjDetailModule
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogHostView
import velsalix.com.hrssipad.modules.offlinecache.mvp.presenter.XjDetailPresenter
import velsalix.com.hrssipad.utils.ResUtils

import kotlinx.android.synthetic.main.activity_xj_detail.*

import org.simple.eventbus.Subscriber

class XjDetailActivity : BaseActivity<XjDetailPresenter>(), DialogHostView {
    @Inject
    lateinit var pagerAdapter: FragmentTabAdapter

    @Inject
    lateinit var tabTitles: Array<String>

    @Inject
    lateinit var commonDialog: CommonDialog
    @Inject
    lateinit var progressDialog: ProgresDialog
    private lateinit var backlog: BacklogEntity
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        XjDetailComponent //如找不到该类,请编译一下项目
            .builder()
            .setAppComponent(appComponent)
            .setXjDetailModule(
                XjDetailModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The dialog asks whether to submit the inspected point data and unlock the work order.
        // The click relies on backlog having been assigned in initData from the "data" extra.
        bt_submit.setOnClickListener {
            commonDialog.setMessage("是否确定提交已经巡检的点位数据，并解除锁定工单？")
                .setOnClickListener(object : CommonDialog.OnClickListener {
                    override fun onConfirmClick(dialog: CommonDialog?) {
                        // Because of the safe call, nothing is uploaded if the presenter is null.
                        mPresenter?.uploadImgAndOrder(
                            mUser.userId,
                            backlog.businessId, backlog.doingId
                        )
                    }

                    // Cancelling only closes the dialog and leaves the button usable.
                    override fun onCancelClick() {
                    }
                })
                .show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        title = "巡检详情"
        viewPager.adapter = pagerAdapter
        // Keeps one fragment on each side of the current tab alive.
        viewPager.offscreenPageLimit = 1
        tabs.setupWithViewPager(viewPager)

        var data = intent.getSerializableExtra("data")
        com.jess.arms.e.i_2.a("SJZ", "点击进去巡检详情:${com.jess.arms.e.d_2.a(data)}")
        if (data != null) {
            backlog = data as BacklogEntity
            // Example: status "101" hides the button, and its text is still set to the anomaly
            // label below. Status "200" shows the button labelled submit_all, and any other status
            // shows it with the anomaly label.
            if (backlog.singleStatusCode == "101") {
                bt_submit.visibility = View.GONE
            } else {
                bt_submit.visibility = View.VISIBLE
            }
            bt_submit.text =
                if (backlog.singleStatusCode == "200") ResUtils.getString(R.string.submit_all) else ResUtils.getString(
                    R.string.sure_shebei_anomaly
                )
        }
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_xj_detail
    }

    override fun launchActivity(intent: Intent) {
        com.jess.arms.e.b.a(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * The activity serves as its own host for dialogs the presenter opens.
     */
    override fun getDialog(): androidx.appcompat.app.AppCompatActivity? {
        return this
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.a(message)
    }

    override fun showLoading(msg: String) {
        progressDialog.setText(msg)
        progressDialog.show()
    }

    override fun hideLoading() {
        // hide keeps the dialog so it can be reused, while onDestroy dismisses it so it does not
        // outlive the activity.
        progressDialog.hide()
    }

    override fun onDestroy() {
        progressDialog.dismiss()
        super.onDestroy()
    }

    @Subscriber(tag = "closeXjDetail")
    fun finishEvent(isFinish: Boolean) {
        killMyself()
    }

    @Subscriber(tag = "xjComplete")
    fun refreshEvent(boo: Boolean) {
        // Only the label changes; the button's visibility stays as initData set it.
        bt_submit.text = ResUtils.getString(R.string.submit_all)
    }
}
